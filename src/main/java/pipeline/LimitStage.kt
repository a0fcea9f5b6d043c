/*
 * A pipeline stage that passes on only the first limit documents and encodes itself as one integer
 * Value. It compares equal when both limit and options match.
 */
package pipeline

import com.google.firebase.firestore.model.MutableDocument
import com.google.firestore.v1.Value

/**
 * `limit(n)` — keeps at most the first [limit] inputs, in order.
 */
class LimitStage(
  /** Maximum number of inputs to emit. */
  val limit: Int,
  options: EvalResult
) : PipelineStage("limit", options) {

  override fun toStage(arg: q8.i_2): Sequence<Value> {
    val proto: Value = Value.newBuilder().setIntegerValue(limit.toLong()).build()

    return sequenceOf(proto)
  }

  override fun describe(): String {
    return "$name($limit)"
  }

  override fun evaluate(context: dh.i_2, inputs: List<MutableDocument>): List<MutableDocument> {
    return when {
      // With limit 3 and five inputs the result is the first three, and fewer inputs are returned
      // whole. A limit of 0 gives an empty list.
      limit > 0 -> inputs.take(limit)
      limit < 0 -> throw IllegalArgumentException("Requested element count $limit is less than zero.")
      else -> emptyList()
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is LimitStage) {
      return false
    }
    if (limit != other.limit) {
      return false
    }
    if (options != other.options) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    return limit * 31 + options.hashCode()
  }
}
