/*
 * Turns one source object of a given reflected type into a JsonElement, with a serialization
 * context passed alongside.
 */
package json;

import java.lang.reflect.Type;

public interface JsonSerializer<T> {
    JsonElement serialize(T src, Type typeOfSrc, JsonSerializationContext context);
}
