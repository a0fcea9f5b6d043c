/*
 * Binds review items into a RecyclerView, one data-bound row per review. setItems replaces the
 * whole backing list and redraws every row. The click listener is attached once per holder, and it
 * reads the row's current item from the binding, so a recycled row reports the review it shows
 * now.
 */
package com.app.gratis.ui.productDetail.review

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.app.gratis.service.retterResponse.getReviews.ReviewListItem
import com.app.gratis.utils.extensions.setDebouncedClickListener
import com.selvovo.android.R
import databinding.ItemReviewBinding

/** A product's reviews, one item_review row each; a tap on a row calls [listener] with its review. */
class ReviewAdapter(private val listener: ((ReviewListItem) -> Unit)?) :
    RecyclerView.Adapter<ReviewAdapter.ReviewHolder>() {

    class ReviewHolder(val binding: ItemReviewBinding) : RecyclerView.ViewHolder(binding.root)

    private val items = ArrayList<ReviewListItem>()

    /** Shows [list] (a copy of it) in place of the rows shown before. */
    fun setItems(list: List<ReviewListItem?>?) {
        items.clear()
        /**
         * Null entries are dropped, and a null list leaves the adapter empty.
         */
        list?.filterNotNull()?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewHolder {
        val binding: ItemReviewBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_review, parent, false
        )
        val holder = ReviewHolder(binding)
        binding.itemReviewRoot.setDebouncedClickListener {
            // A tap does nothing when the binding has no item yet or the listener is null.
            binding.item?.let { review -> listener?.invoke(review) }
        }
        return holder
    }

    override fun onBindViewHolder(holder: ReviewHolder, position: Int) {
        holder.binding.item = items[position]
        // Applies the new item at once rather than on the next frame, so the row is measured with
        // its real content.
        holder.binding.executePendingBindings()
    }
}
