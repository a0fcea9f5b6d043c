/*
 * Sends requests about the current user. Each method reads the user id from UserSession at call
 * time and sends a "User" ApiRequest for it through ActivityRio, using a success handler chosen
 * per method and, in the suspending methods, an ErrorCallback built around onError. The suspending
 * methods differ only in that handler: ItemLoader carries a request body, UserCallHandler takes a
 * trailing int, and CloudCallHandler wraps a ResultHandler. Some ItemLoaders receive onSuccess
 * directly and others a ResultHandler around it. fetchUserProfile is the only method that neither
 * suspends nor reports errors.
 */
package app.retry;

import com.selvovo.android.core.client.models.AddAddressBody;
import com.selvovo.android.core.client.models.AddProductToListBody;
import com.selvovo.android.core.client.models.AddToMarketingListBody;
import com.selvovo.android.core.client.models.DeleteAddressBody;
import com.selvovo.android.core.client.models.DeleteProductFromListBody;
import com.selvovo.android.core.client.models.UpsertListBody;
import app.giftcard.errors.ErrorHandler;
import app.giftcard.errors.ErrorCallback;
import app.coroutines.Continuation;
import app.coroutines.SafeContinuation;
import app.coroutines.internal.SuspendLambda;
import app.coroutine2.CoroutineSingletons;
import app.transform.ResultHandler;
import app.cloud.CloudCallHandler;
import app.defaults.UserSession;
import app.di.ActivityRio;
import app.selraren.ApiRequest;
import app.settings2.AppUtils;
import app.ui.support2.ComposeUtils;
import app.functions.Callback;
import app.lang.Unit;

public final class UserAccountApi extends ErrorHandler {
   /**
    * The single shared instance. It is passed as this into every handler and ErrorCallback that
    * the suspending methods build.
    */
   public static final UserAccountApi instance = new UserAccountApi();

   private UserAccountApi() {
   }

   /**
    * Returns as soon as the request is handed to send; the result reaches onSuccess only through
    * the ResultHandler.
    */
   public static void fetchUserProfile(Callback onSuccess) {
      // This uses request code 3836 where every other method uses 3804. It wraps onSuccess in
      // ResultHandler(14) and passes null as the third argument, so no error callback is supplied.
      ActivityRio.get().send(new ApiRequest("User", UserSession.getUserId(), null, null, null, 3836), new ResultHandler(14, onSuccess), null);
   }

   /**
    * Accepts any Continuation. The body and onSuccess go straight into ItemLoader, with no
    * ResultHandler in between.
    */
   public final Object addAddress(AddAddressBody body, Callback onSuccess, Callback onError, Continuation continuation) {
      // The id is read on each call, so a session change between calls changes the id that is
      // sent.
      String userId = UserSession.getUserId();
      // Every suspending method follows the same pattern: wrap the caller's continuation, send,
      // resume it once the request is sent (the result is delivered through the handlers), then
      // ask getOrThrow for the outcome.
      SafeContinuation safeContinuation = new SafeContinuation(ComposeUtils.intercepted(continuation));
      // beforeRequest runs after the continuation is wrapped and before the send, an order that
      // every suspending method here follows.
      AppUtils.beforeRequest();
      // ErrorCallback(this, onError, true, 0) is built the same way in every suspending method.
      ActivityRio.get().send(new ApiRequest("User", userId, null, null, null, 3804), new ItemLoader(body, onSuccess, this, onError), new ErrorCallback(this, onError, true, 0));
      safeContinuation.resumeWith(Unit.INSTANCE);
      Object result = safeContinuation.getOrThrow();
      // Either the COROUTINE_SUSPENDED marker goes back to the caller so it suspends, or the
      // method completes.
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }

      // Reached when getOrThrow returns anything other than the marker; that value itself is
      // discarded.
      return Unit.INSTANCE;
   }

   /**
    * Declares SuspendLambda rather than Continuation, but it passes through
    * ComposeUtils.intercepted in the same way.
    */
   public final Object addProductToList(AddProductToListBody body, Callback onSuccess, Callback onError, SuspendLambda continuation) {
      String userId = UserSession.getUserId();
      // Unlike addAddress, onSuccess reaches ItemLoader only through ResultHandler code 15.
      ResultHandler handler = new ResultHandler(15, onSuccess);
      SafeContinuation safeContinuation = new SafeContinuation(ComposeUtils.intercepted(continuation));
      AppUtils.beforeRequest();
      ActivityRio.get().send(new ApiRequest("User", userId, null, null, null, 3804), new ItemLoader(body, handler, this, onError), new ErrorCallback(this, onError, true, 0));
      safeContinuation.resumeWith(Unit.INSTANCE);
      Object result = safeContinuation.getOrThrow();
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }

      return Unit.INSTANCE;
   }

   public final Object addToMarketingList(AddToMarketingListBody body, Callback onSuccess, Callback onError, SuspendLambda continuation) {
      String userId = UserSession.getUserId();
      SafeContinuation safeContinuation = new SafeContinuation(ComposeUtils.intercepted(continuation));
      AppUtils.beforeRequest();
      // Same shape as addAddress: the body and onSuccess are given to ItemLoader unwrapped.
      ActivityRio.get().send(new ApiRequest("User", userId, null, null, null, 3804), new ItemLoader(body, onSuccess, this, onError), new ErrorCallback(this, onError, true, 0));
      safeContinuation.resumeWith(Unit.INSTANCE);
      Object result = safeContinuation.getOrThrow();
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }

      return Unit.INSTANCE;
   }

   /**
    * Takes no body; only the user id identifies what is requested.
    */
   public final Object fetchAddresses(Callback onSuccess, Callback onError, SuspendLambda continuation) {
      String userId = UserSession.getUserId();
      SafeContinuation safeContinuation = new SafeContinuation(ComposeUtils.intercepted(continuation));
      AppUtils.beforeRequest();
      // UserCallHandler receives onSuccess and onError itself. Its trailing int is 0 here, 1 in
      // fetchOrderList and 2 in fetchProfileDetails.
      ActivityRio.get().send(new ApiRequest("User", userId, null, null, null, 3804), new UserCallHandler(onSuccess, this, onError, 0), new ErrorCallback(this, onError, true, 0));
      safeContinuation.resumeWith(Unit.INSTANCE);
      Object result = safeContinuation.getOrThrow();
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }

      return Unit.INSTANCE;
   }

   public final Object deleteAddress(DeleteAddressBody body, Callback onSuccess, Callback onError, SuspendLambda continuation) {
      String userId = UserSession.getUserId();
      SafeContinuation safeContinuation = new SafeContinuation(ComposeUtils.intercepted(continuation));
      AppUtils.beforeRequest();
      ActivityRio.get().send(new ApiRequest("User", userId, null, null, null, 3804), new ItemLoader(body, onSuccess, this, onError), new ErrorCallback(this, onError, true, 0));
      safeContinuation.resumeWith(Unit.INSTANCE);
      Object result = safeContinuation.getOrThrow();
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }

      return Unit.INSTANCE;
   }

   public final Object deleteProductFromList(DeleteProductFromListBody body, Callback onSuccess, Callback onError, SuspendLambda continuation) {
      String userId = UserSession.getUserId();
      // ResultHandler code 18 wraps onSuccess, and ItemLoader carries the body, as in
      // addProductToList.
      ResultHandler handler = new ResultHandler(18, onSuccess);
      SafeContinuation safeContinuation = new SafeContinuation(ComposeUtils.intercepted(continuation));
      AppUtils.beforeRequest();
      ActivityRio.get().send(new ApiRequest("User", userId, null, null, null, 3804), new ItemLoader(body, handler, this, onError), new ErrorCallback(this, onError, true, 0));
      safeContinuation.resumeWith(Unit.INSTANCE);
      Object result = safeContinuation.getOrThrow();
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }

      return Unit.INSTANCE;
   }

   public final Object fetchOrderList(Callback onSuccess, Callback onError, SuspendLambda continuation) {
      String userId = UserSession.getUserId();
      SafeContinuation safeContinuation = new SafeContinuation(ComposeUtils.intercepted(continuation));
      AppUtils.beforeRequest();
      // Differs from fetchAddresses only in the trailing int, which is 1.
      ActivityRio.get().send(new ApiRequest("User", userId, null, null, null, 3804), new UserCallHandler(onSuccess, this, onError, 1), new ErrorCallback(this, onError, true, 0));
      safeContinuation.resumeWith(Unit.INSTANCE);
      Object result = safeContinuation.getOrThrow();
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }

      return Unit.INSTANCE;
   }

   public final Object fetchWishlist(Callback onSuccess, Callback onError, Continuation continuation) {
      String userId = UserSession.getUserId();
      // No body is sent; ResultHandler(19) is wrapped in the three-argument CloudCallHandler.
      ResultHandler handler = new ResultHandler(19, onSuccess);
      SafeContinuation safeContinuation = new SafeContinuation(ComposeUtils.intercepted(continuation));
      AppUtils.beforeRequest();
      ActivityRio.get().send(new ApiRequest("User", userId, null, null, null, 3804), new CloudCallHandler(handler, this, onError), new ErrorCallback(this, onError, true, 0));
      safeContinuation.resumeWith(Unit.INSTANCE);
      Object result = safeContinuation.getOrThrow();
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }

      return Unit.INSTANCE;
   }

   public final Object fetchRecentItems(Callback onSuccess, Callback onError, Continuation continuation) {
      String userId = UserSession.getUserId();
      ResultHandler handler = new ResultHandler(20, onSuccess);
      SafeContinuation safeContinuation = new SafeContinuation(ComposeUtils.intercepted(continuation));
      AppUtils.beforeRequest();
      // Same as fetchWishlist except for code 20 and the CloudCallHandler overload with an extra
      // byte argument.
      ActivityRio.get().send(new ApiRequest("User", userId, null, null, null, 3804), new CloudCallHandler(handler, this, onError, (byte) 0), new ErrorCallback(this, onError, true, 0));
      safeContinuation.resumeWith(Unit.INSTANCE);
      Object result = safeContinuation.getOrThrow();
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }

      return Unit.INSTANCE;
   }

   public final Object fetchProfileDetails(Callback onSuccess, Callback onError, SuspendLambda continuation) {
      String userId = UserSession.getUserId();
      SafeContinuation safeContinuation = new SafeContinuation(ComposeUtils.intercepted(continuation));
      AppUtils.beforeRequest();
      // The trailing int 2 is the only difference from fetchAddresses.
      ActivityRio.get().send(new ApiRequest("User", userId, null, null, null, 3804), new UserCallHandler(onSuccess, this, onError, 2), new ErrorCallback(this, onError, true, 0));
      safeContinuation.resumeWith(Unit.INSTANCE);
      Object result = safeContinuation.getOrThrow();
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }

      return Unit.INSTANCE;
   }

   public final Object upsertList(UpsertListBody body, Callback onSuccess, Callback onError, SuspendLambda continuation) {
      String userId = UserSession.getUserId();
      // ResultHandler code 16 wraps onSuccess, and ItemLoader carries the body.
      ResultHandler handler = new ResultHandler(16, onSuccess);
      SafeContinuation safeContinuation = new SafeContinuation(ComposeUtils.intercepted(continuation));
      AppUtils.beforeRequest();
      ActivityRio.get().send(new ApiRequest("User", userId, null, null, null, 3804), new ItemLoader(body, handler, this, onError), new ErrorCallback(this, onError, true, 0));
      safeContinuation.resumeWith(Unit.INSTANCE);
      Object result = safeContinuation.getOrThrow();
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }

      return Unit.INSTANCE;
   }
}
