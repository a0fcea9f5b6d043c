/*
 * Shows or hides an optional loading view, empty view and count label according to whether an
 * adapter is set and how many items it holds. Setting the adapter, the empty view or the loading
 * view posts one update to the UI thread through the hosting Activity. The adapter is also
 * observed by an EmptyStateObserver built around this view, and the old adapter is unregistered
 * before a new one is set.
 */
package com.app.gratis.utils

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

 class GratisRecyclerView : RecyclerView {


    private var emptyView: View? = null
    private var loadingView: View? = null
    private var countView: TextView? = null
    private var showCountLabel = false


    private val observer: EmptyStateObserver = EmptyStateObserver(this)

    companion object {
        fun refreshViews(gratisRecyclerView: GratisRecyclerView) {
            gratisRecyclerView.postViewUpdate()
        }

        // With an adapter, the loading view is hidden and the count label is set. With a count of
        // 0 the empty view becomes visible and the list is hidden; with 3 items it is the other
        // way round. Without an adapter, changes happen only when a loading view exists.
        private fun updateViews(gratisRecyclerView: GratisRecyclerView) {
            if (gratisRecyclerView.adapter != null) {
                if (gratisRecyclerView.loadingView != null) {
                    gratisRecyclerView.loadingView?.visibility = GONE
                }
                val count: Int = gratisRecyclerView.adapter?.itemCount ?: 0
                gratisRecyclerView.countView?.let {
                    if (gratisRecyclerView.showCountLabel) {
                        it.text = "${count} Adet"
                    } else it.text = "$count"
                }
                val state: Boolean = count >= 1
                if (gratisRecyclerView.emptyView != null) {
                    gratisRecyclerView.emptyView?.visibility = if (state) GONE else VISIBLE
                }
                gratisRecyclerView.visibility = if (state) VISIBLE else GONE
            } else {
                if (gratisRecyclerView.loadingView != null) {
                    gratisRecyclerView.loadingView?.visibility = VISIBLE
                    gratisRecyclerView.emptyView?.visibility = GONE
                    gratisRecyclerView.visibility = GONE
                }
            }
        }
    }

    private fun postViewUpdate() {
        // When the context is not an Activity, for example a wrapped context, no update runs at
        // all.
        if (context is Activity) {
            (context as? Activity)?.runOnUiThread {
                updateViews(
                    this@GratisRecyclerView
                )
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    )

    override fun setAdapter(adapter: Adapter<*>?) {
        // Unregistering first stops the observer from reacting to changes in the adapter being
        // replaced.
        getAdapter()?.unregisterAdapterDataObserver(observer)
        super.setAdapter(adapter)

        adapter?.let {
            adapter.registerAdapterDataObserver(observer)
        }
        postViewUpdate()

        observer.onChanged()

    }

    fun setEmptyView(view: View?) {

        // A null view is ignored, so a view that has been set cannot be cleared through this
        // method.
        if (view == null)
            return

        emptyView = view
        postViewUpdate()
    }

    fun setLoadingView(view: View?) {
        if (view == null)
            return
        loadingView = view
        postViewUpdate()
    }
}
