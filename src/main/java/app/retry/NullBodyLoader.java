/*
 * A single shared ErrorHandler subclass adding no members; the private constructor makes INSTANCE
 * its only instance.
 */
package app.retry;

import app.giftcard.errors.ErrorHandler;

public final class NullBodyLoader extends ErrorHandler {
   public static final NullBodyLoader INSTANCE = new NullBodyLoader();

   private NullBodyLoader() {
   }
}
