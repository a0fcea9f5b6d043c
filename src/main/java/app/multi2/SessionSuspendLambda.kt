/*
 * Hand-built two-argument suspend lambda whose behaviour is chosen by an integer branch. create
 * copies branch and callback into a fresh instance and stores in it either the captured Result
 * (branches 0 and 1) or the incoming argument (all others). invoke then runs invokeSuspend on that
 * copy directly. Branches 0 and 1 unwrap the stored Result into its value or its exception, 2 and
 * 3 pass the rawConnection of a RawConnectionAccessor, and the rest pass the stored value
 * unchanged.
 */
package app.multi2

import androidx.room.coroutines.RawConnectionAccessor
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class SessionSuspendLambda(
    private val branch: Int,
    completion: Continuation<Any?>?,
    private val callback: Function1<Any?, Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Continuation<Any?>, Any?> {
    /**
     * Holds the Result captured by the four-argument constructor for branches 0 and 1, or the
     * lambda argument written by create for the others.
     */
    private var result: Any? = null

    /**
     * Defaults to branch 4, which falls into the else path of every when below.
     */
    constructor(callback: Function1<Any?, Any?>?, completion: Continuation<Any?>?) : this(4, completion, callback)

    /**
     * Used only for branches 0 and 1, where the Result must be known before create runs because
     * create ignores its value argument there.
     */
    constructor(callback: Function1<Any?, Any?>?, result: Result<Any?>, completion: Continuation<Any?>?, branch: Int) : this(branch, completion, callback) {
        this.result = result
    }

    /**
     * The result parameter is ignored and every branch reads the stored field instead.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (branch) {
            0 -> {
                // getOrNull()!! throws NullPointerException when the stored Result is a failure or
                // holds a null value.
                callback?.invoke((this.result as Result<Any?>).getOrNull()!!)
                return Unit
            }

            1 -> {
                callback?.invoke((this.result as Result<Any?>).exceptionOrNull())
                return Unit
            }

            2 -> {
                // Branches 2 and 3 return whatever the callback returns, while the other branches
                // return Unit.
                return callback!!.invoke((this.result as RawConnectionAccessor).rawConnection)
            }

            3 -> {
                return callback!!.invoke((this.result as RawConnectionAccessor).rawConnection)
            }

            else -> {
                callback!!.invoke(this.result)
                return Unit
            }
        }
    }

    /**
     * Each call builds a new instance rather than reusing this one, so the stored result of one
     * run is not shared with another.
     */
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        when (branch) {
            0 -> {
                return SessionSuspendLambda(callback, this.result as Result<Any?>, completion as Continuation<Any?>, 0)
            }

            1 -> {
                return SessionSuspendLambda(callback, this.result as Result<Any?>, completion as Continuation<Any?>, 1)
            }

            2 -> {
                val lambda = SessionSuspendLambda(2, completion as Continuation<Any?>, callback)
                lambda.result = value
                return lambda
            }

            3 -> {
                val lambda = SessionSuspendLambda(3, completion as Continuation<Any?>, callback)
                lambda.result = value
                return lambda
            }

            else -> {
                val lambda = SessionSuspendLambda(callback, completion as Continuation<Any?>)
                lambda.result = value
                return lambda
            }
        }
    }

    /**
     * invoke never suspends: it creates the copy and calls invokeSuspend synchronously with a
     * success Unit, which that method ignores.
     */
    override fun invoke(value: Any?, completion: Continuation<Any?>): Any? {
        when (branch) {
            0 -> {
                (create(value, completion) as SessionSuspendLambda).invokeSuspend(Result.success(Unit))
                return Unit
            }

            1 -> {
                (create(value, completion) as SessionSuspendLambda).invokeSuspend(Result.success(Unit))
                return Unit
            }

            2 -> return (create(value, completion) as SessionSuspendLambda).invokeSuspend(Result.success(Unit))

            3 -> return (create(value, completion) as SessionSuspendLambda).invokeSuspend(Result.success(Unit))

            else -> {
                (create(value, completion) as SessionSuspendLambda).invokeSuspend(Result.success(Unit))
                return Unit
            }
        }
    }
}
