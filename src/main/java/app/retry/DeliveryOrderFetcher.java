/*
 * Sends an "Order" request for one order id through the shared ActivityRio sender, inside a
 * suspending call, and reports the outcome through the callbacks the caller supplies. The single
 * instance passes itself, as an ErrorHandler, to both the success handler and the error handler.
 * The delivery type only decides which ResultHandler code and which CloudCallHandler constructor
 * are used.
 */
package app.retry;

import unnamed.DeliveryType;
import app.functions.Callback;
import app.coroutines.SafeContinuation;
import app.coroutines.internal.SuspendLambda;
import app.coroutine2.CoroutineSingletons;
import app.transform.ResultHandler;
import app.cloud.CloudCallHandler;
import app.di.ActivityRio;
import app.selraren.ApiRequest;
import app.settings2.AppUtils;
import app.ui.support2.ComposeUtils;
import app.giftcard.errors.ErrorHandler;
import app.giftcard.errors.ErrorCallback;
import app.lang.Unit;
import app.exceptions.NoWhenBranchMatchedException;

public final class DeliveryOrderFetcher extends ErrorHandler {
   /**
    * This is the only instance, because the constructor is private.
    */
   public static final DeliveryOrderFetcher instance = new DeliveryOrderFetcher();

   private DeliveryOrderFetcher() {
   }

   public final Object fetchOrdersByDeliveryType(String orderId, DeliveryType type, Callback onSuccess, Callback onError, SuspendLambda continuation) {
      // A null type throws NullPointerException at this switch. Any constant other than ONLINE or
      // STORE reaches the default branch.
      switch (type) {
         case ONLINE: {
            ResultHandler handler = new ResultHandler(9, onSuccess);
            SafeContinuation safeContinuation = new SafeContinuation(ComposeUtils.intercepted(continuation));
            AppUtils.beforeRequest();
            // On success the response goes to ResultHandler(9), wrapped in CloudCallHandler, which
            // also holds onError. Failures go to ErrorCallback.
            ActivityRio.get().send(new ApiRequest("Order", orderId, null, null, null, 3804), new CloudCallHandler(handler, this, onError), new ErrorCallback(this, onError, true, 0));
            // Resumed once the request is sent; the result is delivered through the callbacks.
            safeContinuation.resumeWith(Unit.INSTANCE);
            Object result = safeContinuation.getOrThrow();
            // The COROUTINE_SUSPENDED marker is handed back so the caller suspends; any other
            // value falls through to return Unit.
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
               return result;
            }
            break;
         }
         case STORE: {
            ResultHandler handler = new ResultHandler(10, onSuccess);
            SafeContinuation safeContinuation = new SafeContinuation(ComposeUtils.intercepted(continuation));
            AppUtils.beforeRequest();
            // This matches ONLINE except for ResultHandler code 10 and the CloudCallHandler
            // overload that takes an extra byte.
            ActivityRio.get().send(new ApiRequest("Order", orderId, null, null, null, 3804), new CloudCallHandler(handler, this, onError, (byte) 0), new ErrorCallback(this, onError, true, 0));
            safeContinuation.resumeWith(Unit.INSTANCE);
            Object result = safeContinuation.getOrThrow();
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
               return result;
            }
            break;
         }
         default:
            throw new NoWhenBranchMatchedException();
      }

      return Unit.INSTANCE;
   }
}
