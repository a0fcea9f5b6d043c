/*
 * Holds state for returning products from an order as mutable live data. Each field is exposed
 * read-only through a LiveData getter. OrderDetailsCallback and OrderDetailsLoader fill the order
 * and policy fields, and updateReturnProduct edits the chosen products.
 */
package app.orders2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.giftcard.errors.ErrorHandler
import com.selvovo.android.core.client.models.CancelPolicy
import com.selvovo.android.core.client.models.RefundPolicy
import com.selvovo.android.core.client.models.ReturnProducts
import unnamed.OnlineOrderDetail
import unnamed.StoreOrderDetail

class ReturnProductsViewModel : ErrorHandler() {

  val onlineOrderDetail: MutableLiveData<OnlineOrderDetail?> = MutableLiveData()

  val onlineOrderDetailView: LiveData<OnlineOrderDetail?>
    get() = onlineOrderDetail

  val storeOrderDetail: MutableLiveData<StoreOrderDetail?> = MutableLiveData()

  val storeOrderDetailView: LiveData<StoreOrderDetail?>
    get() = storeOrderDetail

  val orderList: MutableLiveData<List<*>?> = MutableLiveData()

  val orderListView: LiveData<List<*>?>
    get() = orderList

  /**
   * Starts as an empty list rather than null, so observers see a list before any product is
   * chosen.
   */
  val returnProducts: MutableLiveData<List<ReturnProducts?>> =
    MutableLiveData(emptyList<ReturnProducts?>())

  val returnProductsView: LiveData<List<ReturnProducts?>>
    get() = returnProducts

  // Adds the product with a quantity of one, or removes every entry with that id.
  fun updateReturnProduct(productId: String, addProduct: Boolean) {
    // The elvis fallback only applies if null was posted; postValue delivers asynchronously, so
    // value may not yet show a post made just before.
    val list = returnProducts.value ?: emptyList()
    if (addProduct) {
      // Adding the same id twice appends a second entry instead of raising the quantity, e.g.
      // adding "A" twice gives two entries of quantity 1.
      returnProducts.postValue(
        list + ReturnProducts(productId, 1)
      )
    } else {
      // Drops every entry with this id, so one removal undoes any number of adds; null entries
      // survive because their id never equals a non-null productId.
      returnProducts.postValue(
        list.filter { product -> product?.productId != productId }
      )
    }
  }

  /**
   * Kinds 5 and above, and negatives, post StoreList.storeList here.
   */
  val storeList: MutableLiveData<List<*>?> = MutableLiveData()

  val storeListView: LiveData<List<*>?>
    get() = storeList

  val deliveryOptions: MutableLiveData<Any?> = MutableLiveData()

  val deliveryOptionsView: LiveData<Any?>
    get() = deliveryOptions

  val refundPolicy: MutableLiveData<RefundPolicy?> = MutableLiveData()

  val refundPolicyView: LiveData<RefundPolicy?>
    get() = refundPolicy

  val cancelPolicy: MutableLiveData<CancelPolicy?> = MutableLiveData()

  val cancelPolicyView: LiveData<CancelPolicy?>
    get() = cancelPolicy
}
