/*
 * Suspend block with no arguments that launches a SyncTask for the purchase view model on the
 * captured scope and finishes at once without awaiting it. ProductDetailJob creates it with its UI
 * state and detail state, which arrive here as purchasedItems and detailState. invoke goes through
 * create, so every run uses a fresh instance holding the same captures.
 */
package app.purchase;

import android.content.Context;

import app.ui.home.c0_2;
import app.ui.home.f0_2;

import app.cloud.e1_2;

import app.ui.helpers2.UiHelpers;

import ir.i_2;

import app.ui2.SyncTask;

public final class PurchaseSyncJob extends i_2 implements qr.c_2 {

    // Kept references for the launched sync task
    public final c0_2 scope;
    public final PurchaseViewModel viewModel;
    /**
     * Despite the name, ProductDetailJob fills this with its uiState.
     */
    public final e1_2 purchasedItems;
    public final e1_2 detailState;
    public final Context context;

    public PurchaseSyncJob(c0_2 scope, PurchaseViewModel viewModel, e1_2 purchasedItems, e1_2 detailState,
            Context context, gr.d_2 completion) {
        super(1, completion);
        this.scope = scope;
        this.viewModel = viewModel;
        this.purchasedItems = purchasedItems;
        this.detailState = detailState;
        this.context = context;
    }

    @Override
    public final gr.d_2 create(final gr.d_2 continuation) {
        // Only the continuation changes; the captured references are reused as they are.
        final PurchaseSyncJob next = new PurchaseSyncJob(scope, viewModel, purchasedItems, detailState, context, continuation);
        return next;
    }

    // No suspension point: the work runs directly
    @Override
    public final Object invokeSuspend(final Object result) {
        hr.a_2 suspended = hr.a_2.COROUTINE_SUSPENDED;
        // Any failure carried in result is checked before the task is built.
        UiHelpers.throwOnFailure(result);

        // Create and launch the sync task under the captured scope
        final SyncTask task = new SyncTask(
                viewModel,
                purchasedItems,
                detailState,
                context,
                null,
                17
        );
        f0_2.z(
                scope,   // scope
                null,    // context
                null,    // start
                task,    // block
                3        // mask (scope + block only)
        );

        final cr.c0_2 unit = cr.c0_2.a;
        return unit;
    }

    // Invoke wrapper with create(...)
    @Override
    public final Object invoke(final Object continuation) {
        final PurchaseSyncJob instance = (PurchaseSyncJob) create((gr.d_2) continuation);
        return instance.invokeSuspend(cr.c0_2.a);
    }

}
