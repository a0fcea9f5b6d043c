/*
 * Error for unimplemented operations, with a default message when none is given.
 */
package coroutines;

public final class NotImplementedError extends Error {
    public NotImplementedError() {
        super("An operation is not implemented.");
    }

    public NotImplementedError(String str) {
        super(str);
    }
}
