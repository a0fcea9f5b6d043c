/*
 * Runs as a one-step coroutine that reads an HTTP response body as text and gives it, wrapped in a
 * ProductResult, to a stored ApiCallback. invoke uses create to build a copy bound to the new
 * continuation and runs it at once. invokeSuspend checks the incoming result, reads the body,
 * calls the callback and returns Unit without suspending.
 */
package app.retry;

import core.Unit;
import coroutines.Continuation;
import functions.Function2;
import app.ui.helpers2.UiHelpers;
import app.net.retrofit.HttpResult;
import internal.SuspendLambda;
import app.coroutine2.CoroutineSingletons;
import java.io.IOException;
import okhttp3.ResponseBody;
import app.selraren.ProductResult;
import app.ui.home.CoroutineScope;

/**
 * Coroutine job that passes a response body's text to a callback.
 */
public final class ResponseBodyCallbackJob extends SuspendLambda implements Function2 {
   // Call site variant; both variants behave the same.
   public final int $srcCase;
   
   public final ApiCallback callback;
   
   /**
    * Shared by the copies that create makes; an OkHttp body yields its text once, so a second run
    * on the same source cannot read it again.
    */
   public final HttpResult source;

   public ResponseBodyCallbackJob(ApiCallback callback, HttpResult source, Continuation completion, int $srcCase) {
      super(2, completion);
      this.$srcCase = $srcCase;
      this.callback = callback;
      this.source = source;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      switch(this.$srcCase) {
      case 0:
         return new ResponseBodyCallbackJob(this.callback, this.source, completion, 0);
      default:
         return new ResponseBodyCallbackJob(this.callback, this.source, completion, 1);
      }
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      // The new copy runs with Unit as its result, so throwIfFailure is handed Unit on this path.
      switch(this.$srcCase) {
      case 0:
         return ((ResponseBodyCallbackJob)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
      default:
         return ((ResponseBodyCallbackJob)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      switch(this.$srcCase) {
      case 0:
         CoroutineSingletons coroutineSingletons0 = CoroutineSingletons.COROUTINE_SUSPENDED;
         UiHelpers.throwIfFailure(result);
         ApiCallback callback0 = this.callback;
         ResponseBody responseBody0 = this.source.responseBody;
         try {
            // A null body produces null text; the read happens before invoke, so if it fails the
            // callback is not called.
            callback0.invoke(new ProductResult((responseBody0 != null) ? responseBody0.string() : null, 0));
         } catch (IOException e) {
            // Read failures leave through BodyTextReader.rethrow, whose result is thrown with a
            // RuntimeException static type, which keeps checked exceptions off invokeSuspend.
            throw BodyTextReader.<RuntimeException>rethrow(e);
         }
         return Unit.INSTANCE;
      default:
         CoroutineSingletons coroutineSingletons1 = CoroutineSingletons.COROUTINE_SUSPENDED;
         UiHelpers.throwIfFailure(result);
         ApiCallback callback1 = this.callback;
         ResponseBody responseBody1 = this.source.responseBody;
         try {
            callback1.invoke(new ProductResult((responseBody1 != null) ? responseBody1.string() : null, 0));
         } catch (IOException e) {
            throw BodyTextReader.<RuntimeException>rethrow(e);
         }
         return Unit.INSTANCE;
      }
   }
}
