/*
 * Signals a failure while reading JSON. The message constructors pass 2 on to JsonException, while
 * the cause-only one passes just the cause.
 */
package json;

import errors.JsonException;

public final class JsonDeserializationException extends JsonException {
    public JsonDeserializationException(String message) {
        super(message, 2);
    }

    public JsonDeserializationException(String message, Throwable cause) {
        super(message, cause, 2);
    }

    public JsonDeserializationException(Throwable cause) {
        super(cause);
    }
}
