/*
 * Runs one of two coroutine bodies for product screens, picked by kind, which each constructor
 * fixes. Kind 0 is built from purchase state and receives its coroutine scope through create. It
 * hands the current purchased items, plus a new PurchaseSyncJob, to AppUtils.launchIfNull. Kind 1
 * carries a variant view model and navigation data, and runs the variant selection only for a
 * logged-in user with a pending selection before clearing that pending value. Fields are reused
 * across kinds with different meanings, so the casts in create and invokeSuspend must match kind.
 */
package app.purchase;

import android.content.Context;

import androidx.lifecycle.g0_2;

import app.ui.home.c0_2;

import com.selvovo.android.core.client.models.LastPurchasedItemsResponse;
import com.selvovo.android.core.client.models.ProductDetail;

import app.cloud.e1_2;
import app.cloud.x2_2;

import app.ui.helpers2.UiHelpers;

import ir.i_2;

import q8.z_2;

import qr.e_2;

import app.ui5.AppScreensKt;

import app.defaults.UserSession;

import settings.AppUtils;

import variant.vm.VariantViewModel;

// Two suspend lambdas share this class; kind selects which one runs.
public final class ProductDetailJob extends i_2 implements e_2 {
   public final int kind;
   /**
    * For kind 1 this holds the Boolean flag, viewModel holds the ProductDetail and detailState
    * holds the navigation controller.
    */
   public final Object purchasedItems;
   public final c0_2 scope;
   public final Object viewModel;
   public final e1_2 uiState;
   public final Object detailState;
   public final Context context;
   /**
    * Kind 0 stores here the scope passed to create; kind 1 stores the VariantViewModel from its
    * constructor.
    */
   public Object receiver;

   public ProductDetailJob(x2_2 purchasedItems, c0_2 scope, PurchaseViewModel viewModel, e1_2 uiState, e1_2 detailState, Context context, gr.d_2 completion) {
      super(2, completion);
      this.kind = 0;
      this.purchasedItems = purchasedItems;
      this.scope = scope;
      this.viewModel = viewModel;
      this.uiState = uiState;
      this.detailState = detailState;
      this.context = context;
   }

   @Override
   public final gr.d_2 create(Object value, gr.d_2 completion) {
      switch (this.kind) {
         case 0: {
            ProductDetailJob job = new ProductDetailJob((x2_2) this.purchasedItems, this.scope, (PurchaseViewModel) this.viewModel, this.uiState, (e1_2) this.detailState, this.context, completion);
            // The argument to create becomes the receiver, so invokeSuspend can launch into that
            // scope.
            job.receiver = value;
            return job;
         }
         default:
            // Kind 1 ignores value and rebuilds from its own fields, mapping each back to its
            // constructor slot.
            return new ProductDetailJob((VariantViewModel) this.receiver, (Boolean) this.purchasedItems, (ProductDetail) this.viewModel, (z_2) this.detailState, this.scope, this.context, this.uiState, completion);
      }
   }

   @Override
   public final Object invoke(Object scopeArg, Object completion) {
      c0_2 receiverScope = (c0_2) scopeArg;
      gr.d_2 continuation = (gr.d_2) completion;
      switch (this.kind) {
         case 0:
            // Both kinds build a fresh job through create and run it at once, so the scope given
            // to invoke is the one kind 0 launches into.
            return ((ProductDetailJob) this.create(receiverScope, continuation)).invokeSuspend(cr.c0_2.a);
         default:
            return ((ProductDetailJob) this.create(receiverScope, continuation)).invokeSuspend(cr.c0_2.a);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      switch (this.kind) {
         case 0: {
            c0_2 receiverScope = (c0_2) this.receiver;
            hr.a_2 suspended = hr.a_2.COROUTINE_SUSPENDED;
            UiHelpers.throwOnFailure(result);
            AppUtils instance = AppUtils.INSTANCE;
            // The value is read when the job runs, not when it was created.
            final LastPurchasedItemsResponse items = (LastPurchasedItemsResponse) ((x2_2) this.purchasedItems).getValue();
            // The new PurchaseSyncJob gets uiState and detailState as its purchased-items and
            // detail arguments, with a null completion.
            AppUtils.launchIfNull(items, receiverScope, new PurchaseSyncJob(this.scope, (PurchaseViewModel) this.viewModel, this.uiState, (e1_2) this.detailState, this.context, null));
            return cr.c0_2.a;
         }
         default: {
            hr.a_2 suspended = hr.a_2.COROUTINE_SUSPENDED;
            UiHelpers.throwOnFailure(result);
            VariantViewModel variantViewModel = (VariantViewModel) this.receiver;
            Boolean flag = (Boolean) this.purchasedItems;
            ProductDetail detail = (ProductDetail) this.viewModel;
            z_2 navController = (z_2) this.detailState;
            g0_2 pending = variantViewModel.pendingSelection;
            // Both conditions must hold; a null pending value skips the selection even for a
            // logged-in user.
            if (UserSession.isLoggedIn() && (String) pending.d() != null) {
               AppScreensKt.handleVariantSelection(flag, detail, variantViewModel, navController, this.scope, this.context, this.uiState);
            }
            // The pending value is consumed either way
            pending.j(null);
            return cr.c0_2.a;
         }
      }
   }

   public ProductDetailJob(VariantViewModel variantViewModel, Boolean flag, ProductDetail detail, z_2 navController, c0_2 scope, Context context, e1_2 uiState, gr.d_2 completion) {
      super(2, completion);
      this.kind = 1;
      this.receiver = variantViewModel;
      this.purchasedItems = flag;
      this.viewModel = detail;
      this.detailState = navController;
      this.scope = scope;
      this.context = context;
      this.uiState = uiState;
   }
}
