// Stand-in for com.github.skydoves:powerspinner (PowerSpinnerView), which Maven Central does not
// serve. Only the members the app calls: a text view that shows its items in a drop-down list and
// reports the picked item.
package com.skydoves.powerspinner

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleOwner

class PowerSpinnerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private val items = ArrayList<Any?>()
    private var listener: ((Int, Any?, Int, Any?) -> Unit)? = null
    private var outsideListener: ((View, MotionEvent) -> Unit)? = null
    private var popup: PopupWindow? = null

    /** The index of the picked item, -1 while none is picked. */
    private var selectedIndex: Int = -1

    /** Height of the drop-down list in pixels; 0 lets the list size itself. */
    var spinnerPopupHeight: Int = 0

    /** Closes the drop-down when the owner is destroyed. */
    var lifecycleOwner: LifecycleOwner? = null

    /** Whether the drop-down list is open. */
    val isShowing: Boolean get() = popup?.isShowing == true

    init {
        setOnClickListener { showOrDismiss() }
    }

    /** Replaces the items; the picked item is cleared, the text stays. */
    fun <T> setItems(itemList: List<T>) {
        items.clear()
        items.addAll(itemList)
        selectedIndex = -1
    }

    fun <T> setOnSpinnerItemSelectedListener(block: (oldIndex: Int, oldItem: T?, newIndex: Int, newItem: T) -> Unit) {
        @Suppress("UNCHECKED_CAST")
        listener = { oldIndex, oldItem, newIndex, newItem -> block(oldIndex, oldItem as T?, newIndex, newItem as T) }
    }

    fun setOnSpinnerOutsideTouchListener(block: (View, MotionEvent) -> Unit) {
        outsideListener = block
    }

    /** Picks the item at [index]: shows it as the text and tells the listener. */
    fun selectItemByIndex(index: Int) {
        val old = selectedIndex
        val oldItem = items.getOrNull(old)
        selectedIndex = index
        text = items[index].toString()
        dismiss()
        listener?.invoke(old, oldItem, index, items[index])
    }

    /** Opens the drop-down list below the view; a touch outside it closes it and is reported. */
    fun show() {
        if (items.isEmpty() || windowToken == null) return
        val list = ListView(context).apply {
            adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, items)
            setOnItemClickListener { _, _, position, _ -> selectItemByIndex(position) }
        }
        val height = if (spinnerPopupHeight > 0) spinnerPopupHeight else ViewGroup.LayoutParams.WRAP_CONTENT
        val window = PopupWindow(list, width, height, false)
        window.isOutsideTouchable = true
        window.setTouchInterceptor { view, event ->
            if (event.action == MotionEvent.ACTION_OUTSIDE) outsideListener?.invoke(view, event)
            false
        }
        popup = window
        window.showAsDropDown(this)
    }

    fun dismiss() {
        popup?.dismiss()
    }

    fun showOrDismiss() {
        if (isShowing) dismiss() else show()
    }

    /**
     * Closing the list here is the only closing tied to the view's lifetime. This stub stores
     * lifecycleOwner but never observes it. The library watches that owner's lifecycle and
     * dismisses the list when the owner is destroyed.
     */
    override fun onDetachedFromWindow() {
        dismiss()
        super.onDetachedFromWindow()
    }
}
