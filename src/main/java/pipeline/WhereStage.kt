/*
 * A pipeline stage that keeps the documents for which the predicate evaluates to a true boolean.
 * It encodes the predicate as its only Value and compares equal by predicate and options.
 */
package pipeline

import com.google.firebase.firestore.model.MutableDocument
import com.google.firestore.v1.Value

/**
 * Filters the input documents by an arbitrary expression predicate.
 *
 * @property predicate The predicate expression. An input passes when its evaluated value is a
 *   true boolean.
 */
class WhereStage(
  val predicate: EvalExpr,
  options: EvalResult
) : PipelineStage("where", options) {

  override fun toStage(arg: q8.i_2): Sequence<Value> {
    return sequenceOf(predicate.toProto(arg))
  }

  override fun describe(): String {
    return name + "(" + predicate.toDisplayString() + ")"
  }

  override fun evaluate(context: dh.i_2, inputs: List<MutableDocument>): List<MutableDocument> {
    // The evaluator is built once per call and reused for every input.
    val expression: (MutableDocument) -> dh.j_2 = predicate.evaluateFunction(context)

    return inputs.filter { pipelineInput ->
      val evaluated: dh.j_2 = expression.invoke(pipelineInput)
      val value: Value? = evaluated.a()
      // A null result keeps the document out. A non-boolean Value also reads as false, because the
      // protobuf getter returns its default.
      value?.booleanValue ?: false
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is WhereStage) {
      return false
    }
    if (predicate != other.predicate) {
      return false
    }
    if (options != other.options) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    return predicate.hashCode() * 31 + options.hashCode()
  }
}
