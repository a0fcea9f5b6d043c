package pipeline

import com.google.firebase.firestore.model.MutableDocument
import com.google.firestore.v1.Value

/** Sorts input items by the given list of [SortOrder]s. */
class SortStage(
  /**
   * The lexicographic ordering keys. The first key is the primary sort order; each
   * subsequent key breaks ties in all preceding keys.
   */
  val orders: Array<SortOrder>,
  options: EvalResult
) : PipelineStage("sort", options) {
  companion object {
    // Default sort: ascending on the default key expression.
    val DEFAULT = SortStage(arrayOf(SortOrder(KeyExpr.DEFAULT, Direction.ASCENDING)), EvalResult.EMPTY)
  }

  override fun toStage(arg: q8.i_2): Sequence<Value> {
    // One encoded value per sort key, with the primary key first.
    return orders.asSequence().map { order -> encodeSortOrder(order, arg) }
  }

  override fun describe(): String {
    return name + "(" + orders.joinToString { order -> order.expr.toDisplayString() + " " + order.dir } + ")"
  }

  override fun evaluate(context: dh.i_2, inputs: List<MutableDocument>): List<MutableDocument> {
    // sortedWith is stable, so inputs that tie on every key keep their input order, and the input
    // list itself is not reordered.
    return inputs.sortedWith(OrderComparator(orders, context))
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is SortStage) {
      return false
    }
    // Arrays are compared element by element, because == on an Array would only match the same
    // instance.
    if (!orders.contentEquals(other.orders)) {
      return false
    }
    if (options != other.options) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    // contentHashCode stays consistent with the contentEquals check in equals.
    return orders.contentHashCode() * 31 + options.hashCode()
  }
}
