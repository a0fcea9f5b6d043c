// Stand-in for com.hololo.library.photoviewer's viewer (the PhotoViewer library, kept here under the
// obfuscated names the app calls: b_2 the viewer, b_2.b_3 its builder); not served by Maven
// Central. A full-screen dialog that pages through the images.
package com.hololo.library.photoviewer

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

/**
 * The image viewer: one page per image URL (each page shows the placeholder image, its URL as
 * content description, and "position / count"). [e] shows it at the start position, [a] shows it
 * at another position, [b] and [d] close it. Closing calls the dismiss listener with the position
 * last shown.
 */
class b_2 private constructor(private val builder: b_3) {

    private var dialog: Dialog? = null
    private var pager: ViewPager? = null

    /** Whether the viewer is on screen. */
    val isShowing: Boolean get() = dialog?.isShowing == true

    /** The page on screen, or the start position while closed. */
    val currentPosition: Int get() = pager?.currentItem ?: builder.startPosition

    /** Shows the viewer at the builder's start position. */
    fun e() = a(builder.startPosition)

    /** Shows the viewer at [position] (opening it if it is closed). */
    fun a(position: Int) {
        val shown = dialog
        if (shown != null && shown.isShowing) {
            pager?.currentItem = position
            return
        }
        val context = builder.context
        val viewPager = ViewPager(context).apply { id = View.generateViewId() }
        viewPager.adapter = object : PagerAdapter() {
            override fun getCount(): Int = builder.images.size
            override fun isViewFromObject(view: View, item: Any): Boolean = view === item
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val page = FrameLayout(context)
                page.addView(ImageView(context).apply {
                    if (builder.placeholder != 0) setImageResource(builder.placeholder)
                    contentDescription = builder.images[position]
                    scaleType = ImageView.ScaleType.FIT_CENTER
                })
                page.addView(TextView(context).apply {
                    text = "${position + 1} / ${builder.images.size}"
                    gravity = Gravity.CENTER
                }, FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM
                ))
                container.addView(page)
                return page
            }

            override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
                container.removeView(item as View)
            }
        }
        builder.pageChangeListener?.let { viewPager.addOnPageChangeListener(it) }
        viewPager.currentItem = position.coerceIn(0, (builder.images.size - 1).coerceAtLeast(0))
        val newDialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        newDialog.setContentView(viewPager)
        newDialog.setOnDismissListener { builder.dismissListener?.invoke(viewPager.currentItem) }
        pager = viewPager
        dialog = newDialog
        newDialog.show()
    }

    /** Closes the viewer. */
    fun b() {
        dialog?.takeIf { it.isShowing }?.dismiss()
    }

    /** Closes the viewer (after its own close action). */
    fun d() = b()

    /** Builds a viewer: images [n], placeholder [l], start position [m], listeners [j] and [k]. */
    class b_3(val context: Context) {
        internal var images: List<String> = emptyList()
        internal var placeholder: Int = 0
        internal var startPosition: Int = 0
        internal var dismissListener: ((Int) -> Unit)? = null
        internal var pageChangeListener: ViewPager.OnPageChangeListener? = null

        /** The image URLs. */
        fun n(urls: List<String>): b_3 = apply { images = ArrayList(urls) }

        /** The placeholder drawable shown for each image. */
        fun l(drawableRes: Int): b_3 = apply { placeholder = drawableRes }

        /** The position the viewer opens at. */
        fun m(position: Int): b_3 = apply { startPosition = position }

        /** Told, with the last position, when the viewer closes. */
        fun j(listener: (Int) -> Unit): b_3 = apply { dismissListener = listener }

        /** Told of page changes inside the viewer. */
        fun k(listener: ViewPager.OnPageChangeListener): b_3 = apply { pageChangeListener = listener }

        fun i(): b_2 = b_2(this)
    }
}
