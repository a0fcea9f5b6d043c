/*
 * Handles a WishLists result in three steps, in this order. It calls
 * ShopComposables.addItemToWishList with the scope, x2_2, three e1_2 values, context, view model
 * and wish list id. It then passes a ResumeSuspendLambda over the Coordinator to f0_2.z on the
 * same scope, and registers a StateSetterCallback over the fourth e1_2 on the object returned.
 * Finally it calls onDone if one was given.
 */
package app.cart4;

import android.content.Context;

import app.ui.home.c0_2;
import app.ui.home.f0_2;

import com.selvovo.android.core.client.models.WishLists;

import app.ui2.Coordinator;
import app.ui2.ResumeSuspendLambda;

import app.cloud.e1_2;
import app.cloud.x2_2;

import app.delivery.StateSetterCallback;

import qr.a_2;
import qr.c_2;

import app.gratis.compose.ShopComposables;

import app.cart3.CartViewModel;

public final class WishListsHandler implements c_2 {
    public final a_2 onDone;
    public final e1_2 stateA;
    public final c0_2 scope;
    public final x2_2 repository;
    public final Context context;
    public final CartViewModel callbackB;
    public final e1_2 stateB;
    public final Coordinator request;
    public final String wishListId;
    public final e1_2 onCompletion;
    public final e1_2 stateC;

    /**
     * Parameters map as follows: mutableState goes to stateA, mutableState2 to stateB,
     * mutableState3 to stateC, mutableState4 to onCompletion, and selectedCartItemId to request.
     */
    public WishListsHandler(
            String wishListId,
            a_2 onDone,
            c0_2 composeCoroutineScope,
            x2_2 repository,
            e1_2 mutableState,
            Context compositionContext,
            e1_2 mutableState2,
            CartViewModel cartViewModel,
            e1_2 mutableState3,
            Coordinator selectedCartItemId,
            e1_2 mutableState4
    ) {
        this.wishListId = wishListId;
        this.onDone = onDone;
        this.scope = composeCoroutineScope;
        this.repository = repository;
        this.stateA = mutableState;
        this.context = compositionContext;
        this.stateB = mutableState2;
        this.callbackB = cartViewModel;
        this.stateC = mutableState3;
        this.request = selectedCartItemId;
        this.onCompletion = mutableState4;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException for any non-null argument that is not a WishLists.
        WishLists lists = (WishLists) obj;
        c0_2 p0 = this.scope;
        x2_2 p1 = this.repository;
        e1_2 p2 = this.stateA;
        Context p3 = this.context;
        e1_2 p4 = this.stateB;
        CartViewModel p5 = this.callbackB;
        e1_2 p6 = this.stateC;
        String p7 = this.wishListId;

        // The add call happens before the f0_2.z call, so anything that call starts follows the
        // add request.
        ShopComposables.addItemToWishList(p0, p1, p2, p3, p4, p5, p6, p7);

        c0_2 component1 = this.scope;
        Coordinator request = this.request;
        e1_2 onCompletion = this.onCompletion;

        // The completion callback is attached to whatever f0_2.z returns, so it depends on that
        // return value not being null.
        f0_2.z(
                component1,
                null,
                null,
                new ResumeSuspendLambda(request, null, 19),
                3).invokeOnCompletion(new StateSetterCallback(onCompletion, 8));

        a_2 function0 = this.onDone;

        // onDone is optional. It runs as soon as f0_2.z returns, not when the completion callback
        // fires.
        if (function0 != null) {
            function0.invoke();
        }
        return cr.c0_2.a;
    }
}
