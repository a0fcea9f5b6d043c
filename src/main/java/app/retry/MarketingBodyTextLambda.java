/*
 * Turns the body of a held HttpResult into a String for a TransformCallback, running as a
 * coroutine body. invoke calls create to get a copy tied to the supplied completion and runs that
 * copy's invokeSuspend with Unit. create hands the same callback and response to each copy, so the
 * body they read is one shared object.
 */
package app.retry;

import java.io.IOException;
import java.io.UncheckedIOException;

import okhttp3.ResponseBody;
import app.coroutines.Continuation;
import app.coroutines.internal.SuspendLambda;
import app.functions.Function2;
import app.lang.Unit;
import app.net.retrofit.HttpResult;
import app.selraren.ProductResult;
import app.ui.helpers2.UiHelpers;
import app.ui.home.CoroutineScope;
import app.transform.TransformCallback;

public final class MarketingBodyTextLambda extends SuspendLambda implements Function2 {
   // Lambda id, passed on to the copies made by create
   public final int variant;

   public final TransformCallback callback;

   public final HttpResult response;

   public MarketingBodyTextLambda(TransformCallback callback, HttpResult response, Continuation completion, int variant) {
      super(2, completion);
      this.variant = variant;
      this.callback = callback;
      this.response = response;
   }

   public final Continuation create(Object value, Continuation completion) {
      // Any value other than 0, say 7, is stored as 1 in the new copy.
      switch (this.variant) {
         case 0:
            return new MarketingBodyTextLambda(this.callback, this.response, completion, 0);
         default:
            return new MarketingBodyTextLambda(this.callback, this.response, completion, 1);
      }
   }

   public final Object invoke(Object scope, Object completion) {
      // The cast to CoroutineScope fails with ClassCastException for any other scope type, before
      // create runs.
      return ((MarketingBodyTextLambda)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   // Hands the text of the response body, or null, to the callback
   public final Object invokeSuspend(Object result) {
      UiHelpers.throwIfFailure(result);
      TransformCallback callback = this.callback;
      HttpResult response = this.response;
      String text = null;
      ResponseBody body = response.responseBody;
      if (body != null) {
         try {
            // string() reads the whole body into memory and closes it.
            text = body.string();
         } catch (IOException e) {
            // The IOException is wrapped in UncheckedIOException so it propagates out of
            // invokeSuspend, and callback.invoke is skipped.
            throw new UncheckedIOException(e);
         }
      }

      callback.invoke(new ProductResult(text, 0));
      // Unit is always returned, never a suspension marker, so the body finishes in one step.
      return Unit.INSTANCE;
   }
}
