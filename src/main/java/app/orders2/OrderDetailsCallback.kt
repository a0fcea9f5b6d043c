package app.orders2

import com.selvovo.android.core.client.models.CancelPolicy
import com.selvovo.android.core.client.models.RefundPolicy
import com.selvovo.android.core.client.models.StoreList
import unnamed.OnlineOrderDetail
import unnamed.StoreOrderDetail

// The kind selects which live data of the view model receives the result.
class OrderDetailsCallback(private val target: ReturnProductsViewModel, private val kind: Int) :
  Function1<Any?, Unit> {

  /**
   * Casts are not checked against the kind, so a null or wrongly typed value throws. Any kind
   * above 4 is treated as a StoreList and only its storeList is posted.
   */
  override fun invoke(value: Any?) {
    when (kind) {
      0 -> target.refundPolicy.k(value as RefundPolicy)
      1 -> target.storeOrderDetail.k(value as StoreOrderDetail)
      2 -> target.cancelPolicy.k(value as CancelPolicy)
      3 -> target.onlineOrderDetail.k(value as OnlineOrderDetail)
      4 -> target.orderList.k(value as List<*>)
      else -> target.storeList.k((value as StoreList).storeList)
    }
  }
}
