// Stand-in for ir.apend.slider.ui.Slider (the ir.apend image slider library, not served by Maven
// Central): a swipeable row of image pages built on androidx ViewPager.
package ir.apend.slider.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import ir.apend.slider.model.Slide

/**
 * Shows the slides one page at a time. Each page is an ImageView filled by the image loader set
 * with setImageLoader (the app supplies it; this view loads nothing itself); without a loader the
 * page shows the image URL as text. A tap on a page calls the item click listener with the page
 * position and the slide's id.
 */
class Slider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Puts the image at imageUrl into imageView. */
    fun interface ImageLoader {
        fun loadImage(imageView: ImageView, imageUrl: String)
    }

    private val slides = mutableListOf<Slide>()
    private var imageLoader: ImageLoader? = null
    private var itemClickListener: AdapterView.OnItemClickListener? = null
    private val pager = ViewPager(context).apply { id = View.generateViewId() }

    private val adapter = object : PagerAdapter() {
        override fun getCount(): Int = slides.size

        override fun isViewFromObject(view: View, item: Any): Boolean = view === item

        override fun getItemPosition(item: Any): Int = POSITION_NONE

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val page = createPage(slides[position], position)
            container.addView(page)
            return page
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            container.removeView(item as View)
        }
    }

    init {
        pager.adapter = adapter
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Replaces the slides and shows the first one. */
    fun addSlides(slideList: List<Slide>) {
        slides.clear()
        slides.addAll(slideList)
        adapter.notifyDataSetChanged()
        pager.setCurrentItem(0, false)
    }

    fun getSlides(): List<Slide> = slides.toList()

    fun setImageLoader(loader: ImageLoader?) {
        imageLoader = loader
        adapter.notifyDataSetChanged()
    }

    fun setItemClickListener(listener: AdapterView.OnItemClickListener?) {
        itemClickListener = listener
    }

    fun setOnPageChangeListener(listener: ViewPager.OnPageChangeListener?) {
        pager.clearOnPageChangeListeners()
        if (listener != null) pager.addOnPageChangeListener(listener)
    }

    fun setCurrentItem(position: Int) {
        pager.currentItem = position
    }

    /** The position of the page on screen (0 when there are no slides). */
    val currentPosition: Int
        get() = pager.currentItem

    private fun createPage(slide: Slide, position: Int): View {
        val page = FrameLayout(context)
        val url = slide.imageUrl.orEmpty()
        val image = ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            contentDescription = url
        }
        page.addView(image, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        val loader = imageLoader
        if (loader != null && url.isNotEmpty()) {
            loader.loadImage(image, url)
        } else {
            page.addView(TextView(context).apply {
                text = url
                gravity = Gravity.CENTER
            }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
        page.setOnClickListener {
            itemClickListener?.onItemClick(null, it, position, slide.id.toLong())
        }
        return page
    }
}
