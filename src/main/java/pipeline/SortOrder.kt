package pipeline

/**
 * A single `(expression, direction)` pair within a [SortStage]'s multi-key ordering.
 *
 * @property expr The expression evaluated to extract the sort key for each input.
 * @property dir The direction of the order this key imposes.
 */
data class SortOrder(
  val expr: EvalExpr,
  val dir: Direction
)
