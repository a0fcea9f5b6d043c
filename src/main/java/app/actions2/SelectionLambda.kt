/*
 * Runs one of many one-argument callbacks, chosen by classId. One writes a tapped category into a
 * PageViewModel, one divides a number before calling a wrapped function, one resumes a
 * ContinuationHolder and one sets a ToggleHolder flag. The rest hand a response body or result to
 * the handler stored in target. In the response branches the body is forwarded only when non-null,
 * and AppUtils.stopLoading() follows whether or not a body was present, except in branch 19. The
 * target must be the type the chosen branch casts it to, or the call fails with a
 * ClassCastException.
 */
package app.actions2

import app.retry.ResultCallback2
import app.retry.ResultMapper
import app.selraren.CoroutineContext
import app.selraren.ResponseHolder
import app.ui.home.ContinuationHolder
import app.transform.ResultHandler
import app.home2.SelectionCallback
import app.ui4.MultiLambda
import app.delivery.NavigationCallbacks
import app.homepage.content.HomeStateUpdater
import app.content.ContentResponseHandler
import app.form.OtpResponseHandler
import app.dispatch3.DispatchFunction
import app.orders2.OrderDetailsCallback
import app.cart3.CartResponseHandler
import app.viewmodel2.PageViewModel
import app.settings2.AppUtils
import checkout.JqResultHandler
import checkout.StateUpdateHandler
import app.toggle.ToggleHolder
import com.selvovo.android.core.client.models.Category

// classId selects which of the merged callbacks this instance runs; target is the captured receiver.
class SelectionLambda(
    var target: Any?,
    val classId: Int
) : (Any?) -> Any? {
    /**
     * With no arguments the target is null and classId is 3. invoke then only checks that its
     * argument is a Boolean, and the null check skips the write.
     */
    constructor() : this(null, 3)
    /**
     * Wraps a function of Long as classId 1, so invoke divides its argument before calling it.
     */
    constructor(callback: (Long) -> Any?) : this(callback, 1)

    /**
     * Every branch except 1 returns Unit; branch 1 returns whatever the wrapped function returns.
     */
    override fun invoke(arg: Any?): Any? {
        when (classId) {
            0 -> {
                // HomeSectionContent branch 0 uses this for unselected category rows: tapping one
                // passes that Category to _selectedSubCategory.k.
                val category = arg as Category
                val viewModel = target as PageViewModel
                viewModel._selectedSubCategory.k(category)
                return Unit
            }

            1 -> {
                // The argument may be any Number and is converted with toLong first, dropping any
                // fraction. The division then truncates toward zero: 2,500,000 gives 2, 999,999
                // gives 0 and -1,500,000 gives -1.
                val time = (arg as Number).toLong()
                // The wrapped callback receives the value divided by 1,000,000.
                val mainStr = (target as (Long) -> Any?).invoke(
                    time / 1000000L
                )
                return mainStr
            }

            2 -> {
                // The Throwable is never inspected, so the holder is resumed with Unit whether or
                // not an error arrived.
                val error = arg as Throwable?
                (target as ContinuationHolder).resumeWith(Unit)
                return Unit
            }

            3 -> {
                val bool = arg as Boolean
                // A null target makes this a no-op, but a null arg still fails the non-null
                // Boolean cast.
                val activity = target as ToggleHolder?
                if (activity != null) {
                    activity.flag = bool
                }
                return Unit
            }

            4 -> {
                val response = arg as ResponseHolder
                // Branches 4 through 26 and the else branch follow this pattern: a null body skips
                // the handler, and AppUtils.stopLoading() still runs afterwards, except in branch
                // 19.
                val body = response.body
                if (body != null) {
                    (target as ResultMapper).invoke(body as Any?)
                }
                // stopLoading runs only after the handler returns, so if the handler throws, it is
                // not reached.
                AppUtils.stopLoading()
                return Unit
            }

            5 -> {
                val response = arg as ResponseHolder
                val body2 = response.body
                if (body2 != null) {
                    (target as StateUpdateHandler).invoke(body2 as Any?)
                }
                AppUtils.stopLoading()
                return Unit
            }

            6 -> {
                val response = arg as ResponseHolder
                val body3 = response.body
                if (body3 != null) {
                    (target as app.tasks2.Callback2).invoke(body3 as Any?)
                }
                AppUtils.stopLoading()
                return Unit
            }

            7 -> {
                val response = arg as ResponseHolder
                val body4 = response.body
                if (body4 != null) {
                    (target as OrderDetailsCallback).invoke(body4 as Any?)
                }
                AppUtils.stopLoading()
                return Unit
            }

            8 -> {
                val response = arg as ResponseHolder
                val body5 = response.body
                if (body5 != null) {
                    (target as SelectionCallback).invoke(body5 as Any?)
                }
                AppUtils.stopLoading()
                return Unit
            }

            // Several classIds cast to the same handler type with identical code, so they behave
            // the same. MultiLambda appears in 9, 12, 17, 18, 21 and 25; ContentResponseHandler in
            // 15 and 16; OrderDetailsCallback in 7 and 14; ResultCallback2 in 10 and 26;
            // ResultHandler in 20, 22 and else.
            9 -> {
                val response = arg as ResponseHolder
                val body6 = response.body
                if (body6 != null) {
                    (target as MultiLambda).invoke(body6 as Any?)
                }
                AppUtils.stopLoading()
                return Unit
            }

            10 -> {
                val response = arg as ResponseHolder
                val body7 = response.body
                if (body7 != null) {
                    (target as ResultCallback2).invoke(body7 as Any?)
                }
                AppUtils.stopLoading()
                return Unit
            }

            11 -> {
                val response = arg as ResponseHolder
                val body8 = response.body
                if (body8 != null) {
                    (target as NavigationCallbacks).invoke(body8 as Any?)
                }
                AppUtils.stopLoading()
                return Unit
            }

            12 -> {
                val response = arg as ResponseHolder
                val body9 = response.body
                if (body9 != null) {
                    (target as MultiLambda).invoke(body9 as Any?)
                }
                AppUtils.stopLoading()
                return Unit
            }

            13 -> {
                val response = arg as ResponseHolder
                val body10 = response.body
                if (body10 != null) {
                    (target as HomeStateUpdater).invoke(body10 as Any?)
                }
                AppUtils.stopLoading()
                return Unit
            }

            14 -> {
                val response = arg as ResponseHolder
                val body11 = response.body
                if (body11 != null) {
                    (target as OrderDetailsCallback).invoke(body11 as Any?)
                }
                AppUtils.stopLoading()
                return Unit
            }

            15 -> {
                val response = arg as ResponseHolder
                val body12 = response.body
                if (body12 != null) {
                    (target as ContentResponseHandler).invoke(body12 as Any?)
                }
                AppUtils.stopLoading()
                return Unit
            }

            16 -> {
                val response = arg as ResponseHolder
                val body13 = response.body
                if (body13 != null) {
                    (target as ContentResponseHandler).invoke(body13 as Any?)
                }
                AppUtils.stopLoading()
                return Unit
            }

            17 -> {
                val response = arg as ResponseHolder
                val body14 = response.body
                if (body14 != null) {
                    (target as MultiLambda).invoke(body14 as Any?)
                }
                AppUtils.stopLoading()
                return Unit
            }

            18 -> {
                val response = arg as ResponseHolder
                val body15 = response.body
                if (body15 != null) {
                    (target as MultiLambda).invoke(body15 as Any?)
                }
                AppUtils.stopLoading()
                return Unit
            }

            19 -> {
                val response = arg as ResponseHolder
                val body16 = response.body
                if (body16 != null) {
                    (target as CartResponseHandler).invoke(body16 as Any?)
                }
                // Branch 19 forwards the body like the others but never calls
                // AppUtils.stopLoading(), even when the body is null.
                return Unit
            }

            20 -> {
                val response = arg as ResponseHolder
                val body17 = response.body
                if (body17 != null) {
                    (target as ResultHandler).invoke(body17 as Any?)
                }
                AppUtils.stopLoading()
                return Unit
            }

            21 -> {
                val response = arg as ResponseHolder
                val body18 = response.body
                if (body18 != null) {
                    (target as MultiLambda).invoke(body18 as Any?)
                }
                AppUtils.stopLoading()
                return Unit
            }

            22 -> {
                val response = arg as ResponseHolder
                val body19 = response.body
                if (body19 != null) {
                    (target as ResultHandler).invoke(body19 as Any?)
                }
                AppUtils.stopLoading()
                return Unit
            }

            23 -> {
                val response = arg as ResponseHolder
                val body20 = response.body
                if (body20 != null) {
                    (target as OtpResponseHandler).invoke(body20 as Any?)
                }
                AppUtils.stopLoading()
                return Unit
            }

            24 -> {
                val response = arg as ResponseHolder
                val body21 = response.body
                if (body21 != null) {
                    (target as DispatchFunction).invoke(body21 as Any?)
                }
                AppUtils.stopLoading()
                return Unit
            }

            25 -> {
                val response = arg as ResponseHolder
                val body22 = response.body
                if (body22 != null) {
                    (target as MultiLambda).invoke(body22 as Any?)
                }
                AppUtils.stopLoading()
                return Unit
            }

            26 -> {
                val response = arg as ResponseHolder
                val body23 = response.body
                if (body23 != null) {
                    (target as ResultCallback2).invoke(body23 as Any?)
                }
                AppUtils.stopLoading()
                return Unit
            }

            27 -> {
                // Branches 27 and 28 pass the whole CoroutineContext to the handler with no null
                // check, then call stopLoading. A null arg fails the non-null cast before either
                // happens.
                val result = arg as CoroutineContext
                (target as JqResultHandler).invoke(result as Any?)
                AppUtils.stopLoading()
                return Unit
            }

            28 -> {
                val result = arg as CoroutineContext
                (target as JqResultHandler).invoke(result as Any?)
                AppUtils.stopLoading()
                return Unit
            }

            else -> {
                // Any classId above 28 or below 0 ends here and treats target as a ResultHandler,
                // the same as 20 and 22.
                val response = arg as ResponseHolder
                val body24 = response.body
                if (body24 != null) {
                    (target as ResultHandler).invoke(body24 as Any?)
                }
                AppUtils.stopLoading()
                return Unit
            }
        }
    }
}
