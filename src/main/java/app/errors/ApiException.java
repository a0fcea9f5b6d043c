/*
 * Checked exception carrying a numeric status code; both constructors reject a null or empty
 * message through Preconditions.checkNotEmpty, which throws IllegalArgumentException.
 */
package app.errors;

import com.google.android.gms.common.internal.Preconditions;

public final class ApiException extends Exception {

    public final int statusCode;

    public ApiException(String message, int statusCode) {
        super(message);
        Preconditions.checkNotEmpty(message, "Provided message must not be empty.");

        this.statusCode = statusCode;
    }

    /**
     * Keeps e as the cause and sets a fixed status code instead of taking one from the caller.
     */
    public ApiException(String message, Exception e) {
        super(message, e);
        Preconditions.checkNotEmpty(message, "Provided message must not be empty.");

        // status code used when wrapping another exception
        this.statusCode = 13;
    }
}
