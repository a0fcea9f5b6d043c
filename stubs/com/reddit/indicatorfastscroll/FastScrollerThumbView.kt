// Stand-in for com.reddit:indicator-fast-scroll (not served by Maven Central): the bubble that
// shows the picked indicator.
package com.reddit.indicatorfastscroll

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** Shows the indicator last picked on the fast scroller it is set up with. */
class FastScrollerThumbView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    fun setupWithFastScroller(fastScrollerView: FastScrollerView) {
        // Only sets the text; the library's thumb also moves with the pick.
        fastScrollerView.onItemIndicatorSelected = { indicator, _ ->
            text = (indicator as FastScrollItemIndicator.Text).text
        }
    }
}
