/*
 * Declares no members of its own, so it behaves as ErrorHandler does.
 */
package app.screens;

import app.giftcard.errors.ErrorHandler;

public final class CheckoutState extends ErrorHandler {
}
