/*
 * Routes a fetched result into one of ReturnProductsViewModel's live data fields, chosen by kind.
 * It uses postValue, so the callback may be invoked off the main thread.
 */
package app.orders2

import com.selvovo.android.core.client.models.CancelPolicy
import com.selvovo.android.core.client.models.RefundPolicy
import com.selvovo.android.core.client.models.StoreList
import unnamed.OnlineOrderDetail
import unnamed.StoreOrderDetail

// The kind selects which live data of the view model receives the result.
class OrderDetailsCallback(private val target: ReturnProductsViewModel, private val kind: Int) :
  Function1<Any?, Unit> {

  override fun invoke(value: Any?) {
    when (kind) {
      // Each cast is unchecked against kind: a value of another type, or null, makes the cast
      // throw instead of posting.
      0 -> target.refundPolicy.postValue(value as RefundPolicy)
      1 -> target.storeOrderDetail.postValue(value as StoreOrderDetail)
      2 -> target.cancelPolicy.postValue(value as CancelPolicy)
      3 -> target.onlineOrderDetail.postValue(value as OnlineOrderDetail)
      // Kind 4 posts the raw list; every other kind not matched above, including negatives,
      // unwraps StoreList to its storeList.
      4 -> target.orderList.postValue(value as List<*>)
      else -> target.storeList.postValue((value as StoreList).storeList)
    }
  }
}
