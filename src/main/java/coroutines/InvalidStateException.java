/*
 * Unchecked exception carrying only a message, for invalid-state errors.
 */
package coroutines;

public final class InvalidStateException extends RuntimeException {
    public InvalidStateException(String str) {
        super(str);
    }
}
