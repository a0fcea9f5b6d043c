// Stand-in for Anko's view DSL (org.jetbrains.anko verticalLayout, linearLayout, textView, editText,
// spinner, lparams; Anko sdk/commons, not served by Maven Central).
package org.jetbrains.anko

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

/** The context a ViewManager creates its views in. */
val ViewManager.ankoContext: Context
    get() = when (this) {
        is ViewGroup -> context
        is AnkoContext<*> -> ctx
        else -> throw IllegalArgumentException("$this is not a ViewGroup or an AnkoContext")
    }

/** Creates a view, runs init on it, then adds it to this manager (as Anko does). */
inline fun <T : View> ViewManager.ankoView(factory: (Context) -> T, init: T.() -> Unit): T {
    val view = factory(ankoContext)
    view.init()
    when (this) {
        is ViewGroup -> addView(view) // the parent's default layout params, unless init set some
        else -> addView(view, null)
    }
    return view
}

/** A LinearLayout whose children can set LinearLayout params with lparams. */
open class _LinearLayout(ctx: Context) : LinearLayout(ctx) {

    fun <T : View> T.lparams(
        width: Int = wrapContent,
        height: Int = wrapContent,
        init: LinearLayout.LayoutParams.() -> Unit
    ): T {
        val layoutParams = LinearLayout.LayoutParams(width, height)
        layoutParams.init()
        this.layoutParams = layoutParams
        return this
    }

    fun <T : View> T.lparams(width: Int = wrapContent, height: Int = wrapContent): T {
        this.layoutParams = LinearLayout.LayoutParams(width, height)
        return this
    }
}

inline fun ViewManager.verticalLayout(init: _LinearLayout.() -> Unit): LinearLayout =
    ankoView({ _LinearLayout(it).apply { orientation = LinearLayout.VERTICAL } }, init)

fun ViewManager.verticalLayout(): LinearLayout = verticalLayout {}

inline fun ViewManager.linearLayout(init: _LinearLayout.() -> Unit): LinearLayout =
    ankoView({ _LinearLayout(it) }, init)

fun ViewManager.linearLayout(): LinearLayout = linearLayout {}

inline fun ViewManager.textView(init: TextView.() -> Unit): TextView = ankoView({ TextView(it) }, init)

fun ViewManager.textView(): TextView = textView {}

inline fun ViewManager.textView(text: CharSequence?, init: TextView.() -> Unit): TextView =
    ankoView({ TextView(it) }) {
        setText(text)
        init()
    }

fun ViewManager.textView(text: CharSequence?): TextView = textView(text) {}

inline fun ViewManager.editText(init: EditText.() -> Unit): EditText = ankoView({ EditText(it) }, init)

fun ViewManager.editText(): EditText = editText {}

inline fun ViewManager.editText(text: CharSequence?, init: EditText.() -> Unit): EditText =
    ankoView({ EditText(it) }) {
        setText(text)
        init()
    }

fun ViewManager.editText(text: CharSequence?): EditText = editText(text) {}

inline fun ViewManager.spinner(init: Spinner.() -> Unit): Spinner = ankoView({ Spinner(it) }, init)

fun ViewManager.spinner(): Spinner = spinner {}
