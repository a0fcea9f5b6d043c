/*
 * Sends item-list view tracking for one of two product sources read from a shared state holder,
 * with kind choosing which. Kind 0 reads a LastPurchasedItemsResponse and tracks its items. Kind 1
 * reads BtcProducts and tracks the products of its first tier with fixed list labels. Each run
 * reads the state's current value and does nothing when that value, or for kind 1 the tier, is
 * null.
 */
package app.purchase;

import app.analytics2.CartManager;

import app.ui.home.c0_2;

import com.selvovo.android.core.client.models.BtcProducts;
import com.selvovo.android.core.client.models.LastPurchasedItemsResponse;
import com.selvovo.android.core.client.models.Tier;

import app.cloud.e1_2;
import app.cloud.x2_2;

import app.ui.helpers2.UiHelpers;

import ir.i_2;

import qr.e_2;

// Two tracking lambdas share this class; kind selects which one runs.
public final class TierProductsJob extends i_2 implements e_2 {
   public final int kind;
   /**
    * The same holder is read as a different type for each kind, so it must contain the type that
    * kind expects, or the cast in invokeSuspend throws.
    */
   public final e1_2 purchasedItems;

   public TierProductsJob(e1_2 purchasedItems, gr.d_2 completion, int kind) {
      super(2, completion);
      this.kind = kind;
      this.purchasedItems = purchasedItems;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      x2_2 state = this.purchasedItems;
      switch (this.kind) {
         case 0: {
            hr.a_2 suspended = hr.a_2.COROUTINE_SUSPENDED;
            UiHelpers.throwOnFailure(result);
            LastPurchasedItemsResponse items = (LastPurchasedItemsResponse) state.getValue();
            if (items != null) {
               // Passes the item list with false and 831 as its trailing arguments, leaving the
               // other parameters null.
               CartManager.trackViewItemList(null, null, null, null, null, null, items.getItems(), false, null, 831);
            }
            return cr.c0_2.a;
         }
         default: {
            hr.a_2 suspended = hr.a_2.COROUTINE_SUSPENDED;
            UiHelpers.throwOnFailure(result);
            BtcProducts products = (BtcProducts) state.getValue();
            if (products != null) {
               Tier tier = products.getTier1();
               // Only tier 1 is tracked.
               if (tier != null) {
                  CartManager.trackViewItemList("null", "null", "kasa arkas\u0131 \u00fcr\u00fcnler", "kasa arkas\u0131 \u00fcr\u00fcnler", null, null, tier.getProducts(), false, null, 880);
               }
            }
            return cr.c0_2.a;
         }
      }
   }

   @Override
   public final gr.d_2 create(Object value, gr.d_2 completion) {
      // The value argument is ignored; only kind and the state holder carry over to the new job.
      switch (this.kind) {
         case 0:
            return new TierProductsJob(this.purchasedItems, completion, 0);
         default:
            return new TierProductsJob(this.purchasedItems, completion, 1);
      }
   }

   @Override
   public final Object invoke(Object scopeArg, Object completion) {
      c0_2 scope = (c0_2) scopeArg;
      gr.d_2 continuation = (gr.d_2) completion;
      switch (this.kind) {
         case 0:
            return ((TierProductsJob) this.create(scope, continuation)).invokeSuspend(cr.c0_2.a);
         default:
            return ((TierProductsJob) this.create(scope, continuation)).invokeSuspend(cr.c0_2.a);
      }
   }
}
