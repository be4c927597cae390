/*
 * A JSON array node that keeps its elements in an ArrayList in insertion order. Two arrays are
 * equal when their lists are equal element by element, and the hash code follows the list.
 */
package json;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class JsonArray extends JsonElement implements Iterable<JsonElement>
{
    public final List<JsonElement> elements;

    public JsonArray() {
        elements = new ArrayList<>();
    }

    @Override
    public boolean equals(Object o) {
        return o == this || o instanceof JsonArray && ((JsonArray) o).elements.equals(elements);
    }

    @Override
    public int hashCode() {
        return elements.hashCode();
    }

    @Override
    public Iterator<JsonElement> iterator() {
        // Returns the list's own iterator, so calling remove on it changes this array.
        return elements.iterator();
    }
}
