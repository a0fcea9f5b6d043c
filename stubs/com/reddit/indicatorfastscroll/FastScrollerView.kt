// Stand-in for com.reddit:indicator-fast-scroll (not served by Maven Central): the letter column
// beside a list.
package com.reddit.indicatorfastscroll

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A column of indicators (letters) beside a RecyclerView: one per distinct indicator of the list's
 * positions, in list order; tapping one scrolls the list to the first position with it. The list
 * of indicators follows the adapter's changes.
 */
class FastScrollerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var recyclerView: RecyclerView? = null
    private var getItemIndicator: ((Int) -> FastScrollItemIndicator?)? = null
    private var textPadding = 0f

    /** Told which position the user picked (the thumb view listens). */
    internal var onItemIndicatorSelected: ((FastScrollItemIndicator, Int) -> Unit)? = null

    /** The indicators shown, each with the first position that has it. */
    var itemIndicatorsWithPositions: List<Pair<FastScrollItemIndicator, Int>> = emptyList()
        private set

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
    }

    /**
     * Takes no showIndicator filter or useDefaultScroller flag, unlike the library's version of
     * this call.
     */
    fun setupWithRecyclerView(
        recyclerView: RecyclerView,
        getItemIndicator: (Int) -> FastScrollItemIndicator?
    ) {
        this.recyclerView = recyclerView
        this.getItemIndicator = getItemIndicator
        recyclerView.adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = update()
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = update()
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = update()
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = update()
        })
        update()
    }

    /** Padding, in pixels, around each indicator's text. */
    fun setTextPadding(padding: Float) {
        textPadding = padding
        update()
    }

    private fun update() {
        val count = recyclerView?.adapter?.itemCount ?: 0
        val indicators = LinkedHashMap<FastScrollItemIndicator, Int>()
        for (position in 0 until count) {
            val indicator = getItemIndicator?.invoke(position) ?: continue
            if (indicator !in indicators) indicators[indicator] = position
        }
        itemIndicatorsWithPositions = indicators.map { it.key to it.value }
        removeAllViews()
        itemIndicatorsWithPositions.forEach { (indicator, position) ->
            val view = TextView(context)
            view.text = (indicator as FastScrollItemIndicator.Text).text
            // Always 11sp here; the library takes text style from its XML attributes.
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
            view.setPadding(textPadding.toInt(), textPadding.toInt(), textPadding.toInt(), textPadding.toInt())
            // Picks on tap only; the library picks whichever indicator lies under a dragging
            // finger.
            view.setOnClickListener { select(indicator, position) }
            addView(view)
        }
    }

    private fun select(indicator: FastScrollItemIndicator, position: Int) {
        val list = recyclerView ?: return
        (list.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0)
            ?: list.scrollToPosition(position)
        onItemIndicatorSelected?.invoke(indicator, position)
    }
}
