package app.purchase;

import androidx.lifecycle.g0_2;

import app.giftcard.errors.ErrorHandler;

public final class PurchaseViewModel extends ErrorHandler {
   public final g0_2 purchasedItems = new g0_2();
   public final g0_2 purchasedItemsLive;
   public final g0_2 isLoading = new g0_2();
   public final g0_2 isLoadingLive;

   public PurchaseViewModel() {
      // Each Live field is the same object as its backing field, not a copy.
      this.purchasedItemsLive = this.purchasedItems;
      this.isLoadingLive = this.isLoading;
   }
}
