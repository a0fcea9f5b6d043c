package pipeline

import com.google.firebase.firestore.model.MutableDocument
import com.google.firestore.v1.Value
import java.util.Comparator

/**
 * Orders documents by each sort key in turn; the first key that differs decides.
 *
 * @property orders The lexicographic list of sort keys.
 * @property context The request-scoped [dh.i_2].
 */
class OrderComparator(val orders: Array<SortOrder>, val context: dh.i_2) : Comparator<MutableDocument> {
  override fun compare(doc1: MutableDocument, doc2: MutableDocument): Int {
    for (order in orders) {
      val expr: EvalExpr = order.expr
      // The key function is built twice per key on every comparison, once for each document.
      val action: (MutableDocument) -> dh.j_2 = expr.evaluateFunction(context)
      val get1: dh.j_2 = action.invoke(doc1)
      val action2: (MutableDocument) -> dh.j_2 = expr.evaluateFunction(context)
      val result1: dh.j_2 = action2.invoke(doc2)
      // Results without a usable value compare as ah.u_2.c
      val value1: Value = if (get1.b() || get1.d()) ah.u_2.c else get1.a()!!
      val value2: Value = if (result1.b() || result1.d()) ah.u_2.c else result1.a()!!

      val cmp: Int = ah.u_2.c(value1, value2)
      if (cmp != 0) {
        // Any direction other than ASCENDING reverses the key's result.
        return if (order.dir == Direction.ASCENDING) cmp else -cmp
      }
    }
    // All keys tied gives 0, so the stable sort in SortStage keeps these documents in input order.
    return 0
  }
}
