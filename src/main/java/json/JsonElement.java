/*
 * Base of the JSON tree types. toString renders any element as JSON text by writing it through
 * TypeAdapters.JSON_ELEMENT into a lenient JsonWriter.
 */
package json;

import adapters.TypeAdapters;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;

public abstract class JsonElement {
    public JsonElement() {
    }

    /**
     * Throws IllegalStateException for any non-primitive element, with the element's JSON text in
     * the message.
     */
    public JsonPrimitive getAsJsonPrimitive() {
        if (this instanceof JsonPrimitive)
        {
            return (JsonPrimitive) this;
        } else {
            throw new IllegalStateException("Not a JSON Primitive: " + this);
        }
    }

    public String toString() {
        try {
            StringWriter stringWriter = new StringWriter();
            JsonWriter jsonWriter = new JsonWriter(stringWriter);
            // Lenient mode lets values such as NaN be written instead of rejected.
            jsonWriter.setLenient(true);
            TypeAdapters.JSON_ELEMENT.write(jsonWriter, this);
            return stringWriter.toString();
        } catch (IOException e) {
            // StringWriter itself never throws IOException, so one reaching here is turned into an
            // AssertionError.
            throw new AssertionError(e);
        }
    }
}
