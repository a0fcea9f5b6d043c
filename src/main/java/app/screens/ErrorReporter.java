/*
 * Shows a Throwable through AppUtils.showThrowableError with the stored context, and kind chooses
 * only the third argument. Kinds 5, 9, 18, 19, 27 and 28 pass a fixed tag string. Every other
 * kind, including any value above 28 or below 0 through default, passes null. Each path returns
 * c0_2.a.
 */
package app.screens;

import android.content.Context;

import app.settings2.AppUtils;

import cr.c0_2;

public final class ErrorReporter implements qr.c_2 {
   /**
    * Only selects which tag string, if any, reaches showThrowableError.
    */
   public final int kind;
   public final Context context;

   public ErrorReporter(Context context, int kind) {
      this.kind = kind;
      this.context = context;
   }

   // some kinds pass a tag for the error popup
   @Override
   public final Object invoke(Object value) {
      int kind = this.kind;
      c0_2 result = c0_2.a;
      Context context = this.context;
      // A value that is not a Throwable fails this cast with ClassCastException; a null value
      // passes the cast and is handed on as null.
      Throwable error = (Throwable)value;
      switch (kind) {
         // Cases 0 to 4, 6 to 8, 10 to 17 and 20 to 26 have identical bodies, so giving one of
         // them a tag means editing only that case.
         case 0:
            AppUtils.showThrowableError(error, context, null);
            break;
         case 1:
            AppUtils.showThrowableError(error, context, null);
            break;
         case 2:
            AppUtils.showThrowableError(error, context, null);
            break;
         case 3:
            AppUtils.showThrowableError(error, context, null);
            break;
         case 4:
            AppUtils.showThrowableError(error, context, null);
            break;
         case 5: {
            AppUtils instance = AppUtils.INSTANCE;
            // Kind 5 alone passes productAddToCartError.
            AppUtils.showThrowableError(error, context, "productAddToCartError");
            break;
         }
         case 6:
            AppUtils.showThrowableError(error, context, null);
            break;
         case 7:
            AppUtils.showThrowableError(error, context, null);
            break;
         case 8:
            AppUtils.showThrowableError(error, context, null);
            break;
         case 9: {
            AppUtils instance = AppUtils.INSTANCE;
            // Kind 9 alone passes sigUpOtpErrorPopup.
            AppUtils.showThrowableError(error, context, "sigUpOtpErrorPopup");
            break;
         }
         case 10:
            AppUtils.showThrowableError(error, context, null);
            break;
         case 11:
            AppUtils.showThrowableError(error, context, null);
            break;
         case 12:
            AppUtils.showThrowableError(error, context, null);
            break;
         case 13:
            AppUtils.showThrowableError(error, context, null);
            break;
         case 14:
            AppUtils.showThrowableError(error, context, null);
            break;
         case 15:
            AppUtils.showThrowableError(error, context, null);
            break;
         case 16:
            AppUtils.showThrowableError(error, context, null);
            break;
         case 17:
            AppUtils.showThrowableError(error, context, null);
            break;
         case 18: {
            AppUtils instance = AppUtils.INSTANCE;
            // Kinds 18 and 19 differ only in their tags, loginOtpCodeSentErrorPopup and
            // loginOtpCodeErrorPopup, so the two failures reach showThrowableError
            // distinguishable.
            AppUtils.showThrowableError(error, context, "loginOtpCodeSentErrorPopup");
            break;
         }
         case 19: {
            AppUtils instance = AppUtils.INSTANCE;
            AppUtils.showThrowableError(error, context, "loginOtpCodeErrorPopup");
            break;
         }
         case 20:
            AppUtils.showThrowableError(error, context, null);
            break;
         case 21:
            AppUtils.showThrowableError(error, context, null);
            break;
         case 22:
            AppUtils.showThrowableError(error, context, null);
            break;
         case 23:
            AppUtils.showThrowableError(error, context, null);
            break;
         case 24:
            AppUtils.showThrowableError(error, context, null);
            break;
         case 25:
            AppUtils.showThrowableError(error, context, null);
            break;
         case 26:
            AppUtils.showThrowableError(error, context, null);
            break;
         case 27: {
            AppUtils instance = AppUtils.INSTANCE;
            // Kinds 27 and 28 form a similar pair, campaignJoinError and campaignJoinErrorPopup.
            AppUtils.showThrowableError(error, context, "campaignJoinError");
            break;
         }
         case 28: {
            AppUtils instance = AppUtils.INSTANCE;
            AppUtils.showThrowableError(error, context, "campaignJoinErrorPopup");
            break;
         }
         // Reached for any kind without a case, and it behaves like the untagged cases.
         default:
            AppUtils.showThrowableError(error, context, null);
      }

      return result;
   }
}
