/*
 * Holds observable purchased items and a loading flag for purchase screens. Each Live field is the
 * same object as its backing field, so both names reach the same data.
 */
package app.purchase;

import androidx.lifecycle.MutableLiveData;

import app.giftcard.errors.ErrorHandler;

public final class PurchaseViewModel extends ErrorHandler {
   public final MutableLiveData purchasedItems = new MutableLiveData();
   public final MutableLiveData purchasedItemsLive;
   public final MutableLiveData isLoading = new MutableLiveData();
   public final MutableLiveData isLoadingLive;

   public PurchaseViewModel() {
      this.purchasedItemsLive = this.purchasedItems;
      this.isLoadingLive = this.isLoading;
   }
}
