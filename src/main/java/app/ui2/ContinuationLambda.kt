package app.ui2

import kotlin.jvm.internal.Ref

/**
 * Flow collector whose handling of each emitted value is selected by [caseIndex].
 */
class ContinuationLambda(
    val state: Any?,
    val next: Any?,
    val block: Any?,
    val caseIndex: Int
) : es.j_2<Any?> {

    /**
     * Builds case 2. While the flag is false, values are checked against the predicate. Once it is
     * true, every value passes through.
     */
    constructor(
        dropping: Ref.BooleanRef,
        collector: es.j_2<Any?>,
        predicate: suspend (Any?) -> Boolean
    ) : this(dropping, collector, predicate, 2)

    constructor(collector: es.j_2<Any?>, context: gr.i_2) :
        this(context, gs.b_2.m(context), a2.w_2(collector, null, 22), 4)

    @Suppress("UNCHECKED_CAST")
    override suspend fun e(value: Any?) {
        when (caseIndex) {
            0 -> {
                // Cancel the job started for the previous value and wait for it before launching a new one.
                val jobRef = state as Ref.ObjectRef<Any?>
                val previous = jobRef.element as bs.i1_2?
                if (previous != null) {
                    previous.cancel(SupersededJobException())
                    previous.join()
                }
                val scope = next as bs.c0_2
                // The job is stored so the next value can cancel it. UNDISPATCHED starts it in the
                // calling thread and runs it until its first suspension.
                jobRef.element = bs.f0_2.z(
                    scope,
                    null,
                    bs.d0_2.UNDISPATCHED,
                    a2.c_2(block as (Any?, Any?) -> Any?, value, scope, null, 4),
                    1
                )
            }

            1 -> {
                val enabled = value as Boolean
                val source = next as f1.j1_2
                (state as d2.t1_2<Boolean>).value = if (enabled) {
                    ((block as d2.e1_2<*>).value as (Any?, Any?) -> Any?)
                        .invoke(source.a.w(), source.d.value) as Boolean
                } else {
                    // When disabled, the result is false and the block is never invoked.
                    false
                }
            }

            2 -> {
                // Values are dropped while the predicate holds; from the first failing value on, all are passed through.
                val dropping = state as Ref.BooleanRef
                // Once set, the flag never goes back to false, so the predicate is not invoked
                // again.
                if (dropping.element) {
                    (next as es.j_2<Any?>).e(value)
                } else if (!(block as suspend (Any?) -> Boolean).invoke(value)) {
                    dropping.element = true
                    (next as es.j_2<Any?>).e(value)
                }
            }

            3 -> {
                val collector = state as es.j_2<Any?>
                // The emitted value must be a Set; it is not used otherwise.
                value as Set<*>
                val result = w9.y_2.B(next as d9.u_2, true, block as e4.w_2)
                collector.e(result)
            }

            4 -> fs.c_2.a(state as gr.i_2, value, next, block as a2.w_2)

            else -> {
                val event = value as c.a_2
                // With zero or one element, the event is ignored and nothing is written.
                if (((state as d2.e1_2<*>).value as List<*>).size > 1) {
                    (next as d2.e1_2<Any?>).value = true
                    (block as d2.i1_2).i(event.c)
                }
            }
        }
    }
}
