/*
 * Shows last-visited entries in list rows that are each half the display width. Each row has three
 * debounced tap targets that report the entry and a source string to the one listener.
 * createBinding inflates the row, attaches its own LastVisitedAdapterViewModel, sets the width and
 * wires the handlers. bindItem then stores the entry for the position in lastVisitedProducts.
 * Handlers read that holder when tapped, so a recycled row reports the entry bound last.
 */
package com.app.gratis.ui.mainpage

import android.content.ContextWrapper
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.app.gratis.core.AppConstants
import com.app.gratis.core.BaseListAdapter
import com.app.gratis.db.entities.LastVisitedEntity
import com.app.gratis.utils.extensions.onDebouncedClick
import com.selvovo.android.R
import databinding.ItemLastVisitedBinding
import org.jetbrains.anko.windowManager

/**
 * Identity is id plus key, and contents compare the whole entry, so an entry whose other fields
 * change is rebound.
 */
class LastVisitedAdapter(private val listener: ((LastVisitedEntity, String) -> Unit)?) : BaseListAdapter<LastVisitedEntity>(object : DiffUtil.ItemCallback<LastVisitedEntity>() {
    override fun areItemsTheSame(oldItem: LastVisitedEntity, newItem: LastVisitedEntity): Boolean {
        // An entry with the same id but a different key counts as a different row, so DiffUtil
        // removes and inserts it instead of updating it.
        return oldItem.id == newItem.id && oldItem.key == newItem.key
    }
    override fun areContentsTheSame(oldItem: LastVisitedEntity, newItem: LastVisitedEntity): Boolean {
        return oldItem == newItem
    }
}) {
    override fun bindItem(binding: ViewDataBinding, position: Int) {
        (binding as ItemLastVisitedBinding).apply {
            // Without executePendingBindings the new entry would show only on the next frame.
            viewModel?.lastVisitedProducts?.set(getItem(position))
        }.executePendingBindings()
    }
    override fun createBinding(parent: ViewGroup, position: Int): ViewDataBinding {
        val binding =
                LastVisitedAdapterViewModel().let { viewModel ->
                    DataBindingUtil.inflate<ItemLastVisitedBinding>(
                            LayoutInflater.from(parent.context),
                            R.layout.item_last_visited,
                            parent,
                            false
                    ).apply {
                        this.viewModel = viewModel
                        // Each item takes half of the screen width
                        val metrics = DisplayMetrics()
                        // The parent's context must be a ContextWrapper, or the cast throws
                        // ClassCastException; its base context supplies the window manager.
                        val windowManager = (parent.context as ContextWrapper).baseContext.windowManager
                        windowManager.defaultDisplay.getMetrics(metrics)
                        // Integer division rounds down, so a display 1081 pixels wide gives rows
                        // 540 pixels wide.
                        val width = metrics.widthPixels/2
                        // The width is written into the existing layout params, which exist
                        // because the row was inflated against its parent.
                        this.itemVisitedRoot.layoutParams.width = width
                        itemVisitedRoot.onDebouncedClick {
                            (this.viewModel?.lastVisitedProducts?.get() as LastVisitedEntity?)?.let {
                                // A tap on the row body sends the root source, so the listener can
                                // tell it apart from the add and favourite buttons.
                                listener?.invoke(it, AppConstants.sourceRoot())
                            }
                        }
                        // The add button sends the same entry tagged with the add source.
                        visitedAddButton.onDebouncedClick {
                            (this.viewModel?.lastVisitedProducts?.get() as LastVisitedEntity?)?.let {
                                listener?.invoke(it, AppConstants.sourceAdd())
                            }
                        }
                        // The favourite button sends the fav source. Like the other targets, it
                        // does nothing if the holder is empty.
                        favBtn.onDebouncedClick {
                            (this.viewModel?.lastVisitedProducts?.get() as LastVisitedEntity?)?.let {
                                listener?.invoke(it, AppConstants.sourceFav())
                            }
                        }
                    }
                }
        return binding
    }
}
