/*
 * Signals a failure while writing JSON. The message constructors pass 2 on to JsonException, while
 * the cause-only one passes just the cause.
 */
package json;

import errors.JsonException;

public final class JsonSerializationException extends JsonException {
    public JsonSerializationException(String message) {
        super(message, 2);
    }

    public JsonSerializationException(String message, Throwable cause) {
        super(message, cause, 2);
    }

    public JsonSerializationException(Throwable cause) {
        super(cause);
    }
}
