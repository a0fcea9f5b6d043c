/*
 * Provides a ViewPager whose swiping can be switched off and whose height follows the height of
 * one child page. While canScroll is false, both touch interception and touch handling return
 * false, so the pager ignores swipes. During measuring, the child at measureIndex is measured with
 * an unbounded height, and that height is passed to the pager as an exact height.
 */
package com.app.gratis.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class GratisScrollViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {
    private var measureIndex = 0
    private var canScroll = true
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (canScroll) super.onInterceptTouchEvent(ev) else false
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpecTemp = heightMeasureSpec
        try {

            if (measureIndex < childCount) {
                if (measureIndex == 0) {
                    val child = getChildAt(measureIndex)
                    // An UNSPECIFIED height lets the child report its full content height. A child
                    // 480 px tall gives an EXACTLY 480 spec.
                    child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
                    val h = child.measuredHeight
                    // A zero height leaves the parent's original height spec in place.
                    if (h != 0) heightMeasureSpecTemp = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY)
                } else {
                    val child = getChildAt(measureIndex)
                    child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
                    val h = child.measuredHeight
                    if (h != 0) heightMeasureSpecTemp = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY)
                }
            }


            super.onMeasure(widthMeasureSpec, heightMeasureSpecTemp)
        }catch (ex : IndexOutOfBoundsException){
            // Measuring is skipped when a child index is out of range
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (canScroll)
            super.onTouchEvent(ev)
        else
            false
    }

    /**
     * This takes effect on the next touch event, because both touch methods read the flag on every
     * event.
     */
    fun setIsCanScroll(canScroll: Boolean) {
        this.canScroll = canScroll
    }

}
