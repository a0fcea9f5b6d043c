/*
 * Draws a count as a small coloured text badge and grafts it onto an existing view by wrapping
 * that view in a FrameLayout. Offsets set before attach are stored and only take effect once the
 * badge has FrameLayout params. Only setCount changes visibility, so a new badge stays hidden
 * until it is given a positive count.
 */
package badge

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView

/**
 * A small round count badge drawn over the top-right corner of another view (the toolbar's basket
 * button). Each setter returns the badge, so it can be set up in one chain after attach.
 */
class NavBadgeView(context: Context) : AppCompatTextView(context) {

    /**
     * One drawable is kept for the badge's whole life; setBadgeBackground recolours it in place,
     * keeping its shape.
     */
    private val background = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        setColor(Color.RED)
    }
    /**
     * Stored in pixels, so applyPosition can reapply them after attach.
     */
    private var offsetX = 0
    private var offsetY = 0

    init {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        val padding = dp(4f)
        setPadding(padding, 0, padding, 0)
        minWidth = dp(16f)
        minHeight = dp(16f)
        // An 8dp radius on a box at least 16dp tall rounds the ends fully, so a single digit shows
        // as a circle and longer text as a pill.
        background.cornerRadius = dp(8f).toFloat()
        setBackground(background)
        visibility = View.GONE
    }

    /**
     * Puts the target into a FrameLayout that takes the target's place and layout params in its
     * parent, and lays the badge over the target's top-right corner. A target without a parent gets
     * no badge.
     */
    fun attach(target: View): NavBadgeView {
        (parent as? ViewGroup)?.removeView(this)
        // Having first left any earlier parent, the badge can be attached again to another target.
        val parentGroup = target.parent as? ViewGroup ?: return this
        // Index and params are read before the target is removed, so the container takes exactly
        // the target's slot and layout params.
        val index = parentGroup.indexOfChild(target)
        val params = target.layoutParams
        parentGroup.removeView(target)
        val container = FrameLayout(context)
        // Clipping is off so a badge pushed past the container's bounds by a negative offset still
        // draws.
        container.clipChildren = false
        container.clipToPadding = false
        parentGroup.addView(container, index, params)
        container.addView(
            target,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        )
        container.addView(
            this,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END)
        )
        // Only from this point are the badge's params FrameLayout params, so the stored offsets
        // can now be applied.
        applyPosition()
        return this
    }

    /** The colour of the count text. */
    fun setColor(color: Int): NavBadgeView {
        setTextColor(color)
        return this
    }

    fun setTextSize(size: Float, isSp: Boolean): NavBadgeView {
        setTextSize(if (isSp) TypedValue.COMPLEX_UNIT_SP else TypedValue.COMPLEX_UNIT_PX, size)
        return this
    }

    fun setBadgeBackground(color: Int): NavBadgeView {
        background.setColor(color)
        return this
    }

    /**
     * Moves the badge from the corner: x to the left and y downwards, in dp when isDp is true,
     * otherwise in pixels. A negative y lifts the badge above the target.
     */
    fun setPosition(x: Float, y: Float, isDp: Boolean): NavBadgeView {
        offsetX = if (isDp) dp(x) else x.toInt()
        offsetY = if (isDp) dp(y) else y.toInt()
        applyPosition()
        return this
    }

    /** Shows the count; 0 or less hides the badge, and more than 99 shows "99+". */
    fun setCount(count: Int): NavBadgeView {
        // For example, 7 shows "7", 150 shows "99+", and 0 sets the text "0" but hides the badge.
        text = if (count > 99) "99+" else count.toString()
        visibility = if (count > 0) View.VISIBLE else View.GONE
        return this
    }

    private fun applyPosition() {
        val params = layoutParams as? FrameLayout.LayoutParams ?: return
        // setMargins takes left, top, right, bottom. y becomes the top margin and x the right
        // margin, which against END gravity pulls the badge left. For example, setPosition(4f,
        // -6f, true) at density 2 gives a right margin of 8px and a top margin of -12px.
        params.setMargins(0, offsetY, offsetX, 0)
        layoutParams = params
    }

    /**
     * toInt truncates; for example, 4dp at density 2.625 is 10.5px and becomes 10.
     */
    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()
}
