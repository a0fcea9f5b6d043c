/*
 * A LinearLayout that folds its content under its first child. The header's click listener, set
 * after inflation, flips isExpanded, and applyExpansion then shows or hides every later child.
 */
package com.app.gratis.ui.helpAndSupport

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * A vertical layout whose first child is a header: a tap on the header shows or hides the other
 * children and tells the listener whether it is now expanded. It starts collapsed.
 */
class ExpandableLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    var isExpanded = false
        private set

    private var onExpand: ((Boolean) -> Unit)? = null

    init {
        orientation = VERTICAL
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Children exist only after inflation, so the header listener and the collapsed start are
        // applied here; a layout with no children gets no listener.
        getChildAt(0)?.setOnClickListener { setExpanded(!isExpanded) }
        applyExpansion()
    }

    fun setOnExpandListener(listener: (Boolean) -> Unit) {
        onExpand = listener
    }

    fun setExpanded(expanded: Boolean) {
        isExpanded = expanded
        applyExpansion()
        // The listener runs on every call, even when the state did not change.
        onExpand?.invoke(expanded)
    }

    private fun applyExpansion() {
        // The loop starts at 1 so the header stays visible; children added after inflation keep
        // their own visibility until the next toggle.
        for (i in 1 until childCount) {
            getChildAt(i).visibility = if (isExpanded) View.VISIBLE else View.GONE
        }
    }
}
