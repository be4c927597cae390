/*
 * A JSON object node whose members sit in a LinkedTreeMap keyed by name. Equality and hash code
 * are those of the member map, so two objects holding the same members compare equal.
 */
package json;

import internal.LinkedTreeMap;

public final class JsonObject extends JsonElement {
    public final LinkedTreeMap<String, JsonElement> members;

    public JsonObject() {
        members = new LinkedTreeMap<String, JsonElement>();
    }

    @Override
    public boolean equals(Object o) {
        return (o == this) || (o instanceof JsonObject && ((JsonObject) o).members.equals(members));
    }

    @Override
    public int hashCode() {
        return members.hashCode();
    }
}
