/*
 * Single shared ErrorHandler instance with no state of its own.
 */
package app.retry;

import app.giftcard.errors.ErrorHandler;

public final class EmptyHandler extends ErrorHandler {
    public static final EmptyHandler INSTANCE = new EmptyHandler();

    private EmptyHandler() {
    }
}
