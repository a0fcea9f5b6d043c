/*
 * Pointer input handler whose kind chooses what runs in the scope. Kind 0 detects gestures for a
 * layout node through a Callback2, kind 1 runs a ResetSuspendLambda for a checkout view model
 * inside awaitPointerEventScope, and every other kind does the same for a cart view model. The
 * target must match the kind, or its cast throws ClassCastException.
 */
package app.ui3;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.cart3.CartViewModel;

import app.coroutine2.CoroutineSingletons;

import app.coroutines.Continuation2;

import app.tasks2.Callback2;

import checkout.CheckoutViewModel;
import checkout.ResetSuspendLambda;

import lang.Unit;

import gestures.PointerInputScopeHelper;

import pointer.PointerInputScope;
import pointer.PointerInputScopeImpl;

import layout.LayoutModifierNode;

public final class PointerEventHandler implements PointerInputEventHandler {
    public final Object target;
    public final int kind;

    public PointerEventHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation2 continuation) {
        switch (this.kind) {
            case 0:

                LayoutModifierNode node = (LayoutModifierNode) this.target;
                Callback2 callback = new Callback2(node, 29);
                Object dResult = PointerInputScopeHelper.detectGestures(pointerInputScope, callback, continuation);
                // The coroutine suspended marker is passed through unchanged so the caller sees
                // the suspension; any finished result is replaced by Unit.
                if (dResult != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    dResult = Unit.INSTANCE;
                }
                return dResult;
            case 1:
                CheckoutViewModel viewModel = (CheckoutViewModel) this.target;
                ResetSuspendLambda _lambda = new ResetSuspendLambda(viewModel, null, 0);
                // Variant 0 of ResetSuspendLambda clears the checkout view model's flag. The scope
                // is cast to PointerInputScopeImpl, so any other implementation throws
                // ClassCastException.
                Object result = ((PointerInputScopeImpl) pointerInputScope).awaitPointerEventScope(_lambda, continuation);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                return result;
            default:
                CartViewModel cartViewModel = (CartViewModel) this.target;
                // Variant 1 calls resetFlags on the cart view model.
                ResetSuspendLambda suspendLambda = new ResetSuspendLambda(cartViewModel, null, 1);
                Object invoked = ((PointerInputScopeImpl) pointerInputScope).awaitPointerEventScope(suspendLambda, continuation);
                if (invoked != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    invoked = Unit.INSTANCE;
                }
                return invoked;
        }
    }

}
