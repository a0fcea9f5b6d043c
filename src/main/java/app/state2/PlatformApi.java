/*
 * Declares an ErrorHandler subclass that adds no members of its own.
 */
package app.state2;

import app.giftcard.errors.ErrorHandler;

public final class PlatformApi extends ErrorHandler {
}
