/*
 * Packs three unrelated callbacks into one function object, and kind picks which one runs. Kind 0
 * registers a HomeLifecycleObserver on a lifecycle owner and returns a disposable built from the
 * same values. Kind 1 adds one lazy-list item per product. Any other kind, such as the 2 set by
 * the Worker constructor, handles a worker finishing. The payload fields are untyped and cast back
 * on every call, so what is passed at construction must match the kind.
 */
package app.homepage.content

import android.content.SharedPreferences
import android.os.Build
import android.os.Trace
import androidx.lifecycle.LifecycleOwner
import androidx.work.Worker
import contenttypes.ContentTypeLambda
import itemkeys.ItemKeyFactory
import lambdas.ComposableLambda
import lazylist.LazyListScope
import listkeys.IndexKeyLambda
import rowitems.RowItemContent
import tracing.TraceApi29
import app.ui.helpers2.UiHelpers
import workrunner.WorkRunner
import workrunner.WorkStoppedError

class HomeEffects(
    val kind: Int,
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
    val flag: Boolean
) : (Any?) -> Any? {

    /**
     * Maps the worker values onto the generic slots: primary is the worker, secondary the trace
     * name, tertiary the runner, and flag says whether tracing is on.
     */
    constructor(worker: Worker, traced: Boolean, traceName: String?, runner: WorkRunner) :
        this(2, worker, traceName, runner, traced)

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val owner = primary as LifecycleOwner
                val preferences = secondary as SharedPreferences
                val isLoggedIn = tertiary as Boolean?
                val showNonLoggedIn = flag
                val observer = HomeLifecycleObserver(preferences, isLoggedIn, showNonLoggedIn)
                owner.lifecycle.addObserver(observer)
                return HomeObserverDisposable(preferences, isLoggedIn, showNonLoggedIn, owner, observer)
            }
            1 -> {
                val products = primary as List<*>
                val title = secondary as String?
                val onClick = tertiary as (Any?, Any?) -> Any?
                val listScope = arg as LazyListScope
                val keyFactory = ItemKeyFactory(6)
                val size = products.size
                val key = IndexKeyLambda(13, keyFactory, products)
                val contentType = ContentTypeLambda(5, products)
                val content = RowItemContent(products, title, onClick, flag)
                // The item count, the keys from IndexKeyLambda and the content types from
                // ContentTypeLambda all come from the same products list, so each index lines up
                // across the three.
                listScope.items(size, key, contentType, ComposableLambda(-632812321, content, true))
                return Unit
            }
            else -> {
                val worker = primary as Worker
                val traceName = secondary as String?
                val runner = tertiary as WorkRunner
                val error = arg as Throwable?
                if (error is WorkStoppedError) {
                    val reason = error.reason
                    // -256 marks a worker that has not been stopped yet.
                    worker.c.compareAndSet(-256, reason)
                }
                if (flag && traceName != null) {
                    // Android ends an async trace section by matching name and cookie, so both
                    // must equal the values the section began with; here the cookie is the hash of
                    // the runner's spec.
                    val cookie = runner.spec.hashCode()
                    if (Build.VERSION.SDK_INT >= 29) {
                        TraceApi29.endAsyncSection(cookie, UiHelpers.truncatedTraceLabel(traceName))
                    } else {
                        val label = UiHelpers.truncatedTraceLabel(traceName)
                        try {
                            // Trace.asyncTraceEnd is hidden before API 29 and is looked up reflectively.
                            if (UiHelpers.asyncTraceEndMethod == null) {
                                val types = arrayOf<Class<*>>(java.lang.Long.TYPE, String::class.java, Integer.TYPE)
                                // The Method is cached in UiHelpers so that later calls skip the
                                // lookup; its parameters are long, String and int.
                                UiHelpers.asyncTraceEndMethod = Trace::class.java.getMethod("asyncTraceEnd", *types)
                            }
                            // The method is static, so it is invoked with a null receiver; any
                            // lookup or invocation exception goes to handleTraceFailure instead of
                            // propagating.
                            UiHelpers.asyncTraceEndMethod!!.invoke(null, UiHelpers.traceTag, label, cookie)
                        } catch (e: Exception) {
                            UiHelpers.handleTraceFailure("asyncTraceEnd", e)
                        }
                    }
                }
                return Unit
            }
        }
    }
}
