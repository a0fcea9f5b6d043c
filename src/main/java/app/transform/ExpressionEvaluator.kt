/*
 * Evaluates one of four three-operand expressions against an ExpressionInput, with kind choosing
 * the operation: a conditional, a code-point or byte substring, or adding or subtracting an amount
 * of time units to a timestamp. Each operand is itself a function from the input to an EvalResult,
 * so evaluators nest and their results flow upward. Value kinds are turned into small branch codes
 * through a mapping table for each operation, and a null value or kind 0 becomes -1. A failing
 * operand, an unsupported value kind or an exception thrown inside the try yields
 * EvalResults.failure.
 */
package app.transform

import app.expression.ExpressionInput
import app.expression.ValueUtils
import app.ui.helpers3.FieldValue
import app.ui.helpers3.UiUtils
import com.google.protobuf.Timestamp
import inapp.ValueType
import java.time.Instant

/* kind 0: conditional, 1: substring, 2: timestamp plus amount, otherwise timestamp minus amount. */
class ExpressionEvaluator(
    @JvmField val operand: (Any?) -> Any?,
    @JvmField val secondOperand: (Any?) -> Any?,
    @JvmField val thirdOperand: (Any?) -> Any?,
    @JvmField val kind: Int
) : (Any?) -> Any? {

    /**
     * Returns an EvalResult for the input. The cast of p1 to ExpressionInput sits outside each
     * try, so an argument of the wrong type throws ClassCastException instead of producing
     * failure.
     */
    override fun invoke(p1: Any?): Any? {
        // In the conditional, operand is the condition, secondOperand the then-branch and
        // thirdOperand the else-branch.
        val s = operand
        val t = secondOperand
        val u = thirdOperand
        return when (kind) {
            0 -> {
                val x = p1 as ExpressionInput
                try {
                    // Only the condition is evaluated up front, and afterwards just one branch is
                    // invoked, so the side effects and failures of the other branch never happen.
                    val condResult = s.invoke(x) as EvalResult
                    if (condResult.isFailure()) EvalResults.failure
                    else {
                        val cond = condResult.value()
                        val condType = cond?.kind() ?: 0
                        // A null or kind-0 condition maps to -1 and is handled like branch 1,
                        // which selects thirdOperand. Branch 2 reads booleanValue, and any other
                        // kind fails.
                        val branch = if (condType == 0) -1 else ConditionalWhenMapping.mapping[ValueType.ordinal(condType)]
                        val v = when (branch) {
                            -1, 1 -> u.invoke(x)
                            2 -> if (cond!!.booleanValue()) t.invoke(x) else u.invoke(x)
                            else -> EvalResults.failure
                        }
                        // The chosen branch's result is returned unchanged, so a failure from that
                        // branch passes straight through.
                        v as EvalResult
                    }
                } catch (e: Exception) { EvalResults.failure }
            }
            // For substring, secondOperand gives the start and thirdOperand the length, both read
            // through LongValues.asLong. A null or negative length fails before the string operand
            // is evaluated.
            1 -> {
                val x = p1 as ExpressionInput
                try {
                    val mRes = t.invoke(x) as EvalResult
                    val mStart = LongValues.asLong(mRes)
                    if (mStart == null) EvalResults.failure
                    else {
                        val mEnd = LongValues.asLong(u.invoke(x) as EvalResult)
                        if (mEnd == null) EvalResults.failure
                        else if (mEnd < 0) EvalResults.failure
                        else {
                            val strRes = s.invoke(x) as EvalResult
                            val strVal = strRes.value()
                            val strType = strVal?.kind() ?: 0
                            // Branch 1 reads stringValue and counts code points, branch 2 reads
                            // bytesValue and counts bytes, and -1 or any other kind falls to
                            // failure.
                            val mBranch = if (strType == 0) -1 else SubstringWhenMapping.mapping[ValueType.ordinal(strType)]
                            when (mBranch) {
                                1 -> {
                                    var mStartVal = mStart
                                    val s0 = strVal!!.stringValue
                                    // A negative start counts back from the end and is clamped to
                                    // 0. With 5 code points, start -2 becomes 3 and start -9
                                    // becomes 0.
                                    if (mStartVal < 0) {
                                        mStartVal = Math.max(0L, mStartVal + s0.codePointCount(0, s0.length))
                                    }
                                    // A start at or beyond the code-point count returns an empty
                                    // string rather than running past the end.
                                    if (mStartVal >= s0.codePointCount(0, s0.length)) {
                                        EvalSuccess(ValueUtils.ofString(""))
                                    } else {
                                        val b = StringBuilder()
                                        // Converts the start from a code-point index to a UTF-16
                                        // offset, so a surrogate pair counts as one character. The
                                        // earlier check keeps the start below the count, which
                                        // already fits in Int.
                                        var v = s0.offsetByCodePoints(0, Math.min(mStartVal, Int.MAX_VALUE.toLong()).toInt())
                                        var mEndVal = mEnd
                                        var m = 0L
                                        // Copies up to mEnd code points. If the string runs out
                                        // first, it returns early with what was collected, so for
                                        // "héllo" with start 1 and length 10 the result is "éllo".
                                        while (m < mEndVal) {
                                            if (v < s0.length) {
                                                b.append(Character.toChars(s0.codePointAt(v)))
                                                v = s0.offsetByCodePoints(v, 1)
                                                m++
                                            } else {
                                                return EvalSuccess(ValueUtils.ofString(b.toString()))
                                            }
                                        }
                                        EvalSuccess(ValueUtils.ofString(b.toString()))
                                    }
                                }
                                2 -> {
                                    val codes = strVal!!.bytesValue()
                                    val cSize = codes.size()
                                    var mStartVal = mStart
                                    // maxIdx is the last valid byte index. For empty bytes it is
                                    // -1, so every start, which is clamped to at least 0, gives an
                                    // empty result.
                                    val maxIdx = cSize - 1
                                    if (mStartVal < 0) {
                                        mStartVal = Math.max(0L, mStartVal + cSize.toLong())
                                    }
                                    if (maxIdx < mStartVal) {
                                        EvalSuccess(ValueUtils.ofBytes(ByteArray(0)))
                                    } else {
                                        val mEndVal = mEnd
                                        // The end offset is start plus length after passing
                                        // through UiUtils.clampToInt, then capped at the byte
                                        // count. With 10 bytes, start 4 and length 20, the end is
                                        // 10.
                                        val endOffset = Math.min(
                                            Int.MAX_VALUE,
                                            Math.min(UiUtils.clampToInt(UiUtils.clampToInt(mStartVal).toLong() + UiUtils.clampToInt(mEndVal)), cSize)
                                        )
                                        // The end offset is exclusive, so the slice holds
                                        // endOffset minus start bytes, here bytes 4 to 9.
                                        val slice = codes.substring(mStartVal.toInt(), endOffset)
                                        android.support.v4.media.session.b_2.w(slice, "Provided ByteString must not be null.")
                                        // The slice is stored as the bytes value of a new
                                        // FieldValue, which is wrapped in EvalSuccess.
                                        val fv = FieldValue.newBuilder()
                                        fv.m()
                                        FieldValue.setBytesValue(fv.b as FieldValue, slice)
                                        EvalSuccess(fv.k() as FieldValue)
                                    }
                                }
                                else -> EvalResults.failure
                            }
                        }
                    }
                } catch (e: Exception) { EvalResults.failure }
            }
            // Each operand is checked for failure before its value is read. operand must be a
            // timestamp (branch 3) or absent, secondOperand must be branch 4 and supplies a string
            // passed to TimeUnitMapper.unitOf, and thirdOperand must be a number (branch 5) or
            // absent and supplies the amount.
            2 -> {
                val x = p1 as ExpressionInput
                try {
                    if ((s.invoke(x) as EvalResult).isFailure()) EvalResults.failure
                    else {
                        val base = (s.invoke(x) as EvalResult).value()
                        if ((t.invoke(x) as EvalResult).isFailure()) EvalResults.failure
                        else {
                            val n = (t.invoke(x) as EvalResult).value()
                            if ((u.invoke(x) as EvalResult).isFailure()) EvalResults.failure
                            else {
                                val unitV = (u.invoke(x) as EvalResult).value()
                                val baseType = base?.kind() ?: 0
                                val baseV = if (baseType == 0) -1 else TimestampWhenMapping.mapping[ValueType.ordinal(baseType)]
                                var ts: Timestamp? = null
                                var dur: Number? = null
                                // An absent base leaves ts null, and any other non-timestamp kind
                                // returns failure at once.
                                when (baseV) {
                                    -1, 1 -> {}
                                    3 -> ts = base!!.timestampValue()
                                    else -> return EvalResults.failure
                                }
                                val nType = n?.kind() ?: 0
                                val nV = if (nType == 0) -1 else TimestampWhenMapping.mapping[ValueType.ordinal(nType)]
                                // The unit operand has no absent case: null or any kind other than
                                // branch 4 fails.
                                if (nV != 4) EvalResults.failure
                                else {
                                    val unit = n!!.stringValue
                                    val uV = unitV?.kind() ?: 0
                                    val uVV = if (uV == 0) -1 else TimestampWhenMapping.mapping[ValueType.ordinal(uV)]
                                    when (uVV) {
                                        -1, 1 -> {}
                                        5 -> dur = unitV!!.numberValue()
                                        else -> return EvalResults.failure
                                    }
                                    // A missing base or amount gives EvalResult.empty, not
                                    // failure, so absent data carries through as empty.
                                    if (ts == null || dur == null) EvalResult.empty
                                    else {
                                        val plus = dur.toLong()
                                        // Rebuilds the protobuf Timestamp as an Instant from
                                        // seconds and nanos and shifts it by the amount in the
                                        // mapped unit. Instant.plus throws for unsupported units
                                        // or overflow, and the catch turns that into failure.
                                        val inst = Instant.ofEpochSecond(ts.seconds, ts.nanos.toLong())
                                            .plus(plus, TimeUnitMapper.unitOf(unit))
                                        // A timestamp is produced only when
                                        // TimeUnitMapper.isInRange accepts the new nanos and
                                        // seconds. Otherwise the result is failure.
                                        if (TimeUnitMapper.isInRange(inst.getNano(), inst.getEpochSecond()))
                                            ResultFactory.ofTimestamp(inst.getNano(), inst.getEpochSecond())
                                        else EvalResults.failure
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) { EvalResults.failure }
            }
            else -> {
                // Same checks and value rules as kind 2, but the amount is subtracted instead of
                // added.
                val x = p1 as ExpressionInput
                try {
                    if ((s.invoke(x) as EvalResult).isFailure()) EvalResults.failure
                    else {
                        val base = (s.invoke(x) as EvalResult).value()
                        if ((t.invoke(x) as EvalResult).isFailure()) EvalResults.failure
                        else {
                            val n = (t.invoke(x) as EvalResult).value()
                            if ((u.invoke(x) as EvalResult).isFailure()) EvalResults.failure
                            else {
                                val unitV = (u.invoke(x) as EvalResult).value()
                                val baseType = base?.kind() ?: 0
                                val baseV = if (baseType == 0) -1 else TimestampWhenMapping.mapping[ValueType.ordinal(baseType)]
                                var ts: Timestamp? = null
                                var dur: Number? = null
                                when (baseV) {
                                    -1, 1 -> {}
                                    3 -> ts = base!!.timestampValue()
                                    else -> return EvalResults.failure
                                }
                                val nType = n?.kind() ?: 0
                                val nV = if (nType == 0) -1 else TimestampWhenMapping.mapping[ValueType.ordinal(nType)]
                                if (nV != 4) EvalResults.failure
                                else {
                                    val unit = n!!.stringValue
                                    val uV = unitV?.kind() ?: 0
                                    val uVV = if (uV == 0) -1 else TimestampWhenMapping.mapping[ValueType.ordinal(uV)]
                                    when (uVV) {
                                        -1, 1 -> {}
                                        5 -> dur = unitV!!.numberValue()
                                        else -> return EvalResults.failure
                                    }
                                    if (ts == null || dur == null) EvalResult.empty
                                    else {
                                        val minus = dur.toLong()
                                        // For a base of 100 seconds, a unit that maps to seconds
                                        // and an amount of 30, the result is 70 seconds with the
                                        // nanos unchanged.
                                        val inst = Instant.ofEpochSecond(ts.seconds, ts.nanos.toLong())
                                            .minus(minus, TimeUnitMapper.unitOf(unit))
                                        if (TimeUnitMapper.isInRange(inst.getNano(), inst.getEpochSecond()))
                                            ResultFactory.ofTimestamp(inst.getNano(), inst.getEpochSecond())
                                        else EvalResults.failure
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) { EvalResults.failure }
            }
        }
    }
}
