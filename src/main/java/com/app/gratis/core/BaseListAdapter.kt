/*
 * Base for RecyclerView lists whose rows use data binding. createBinding builds the row for a view
 * type and bindItem fills it. ListAdapter's diffing decides which rows rebind after updateItems.
 */
package com.app.gratis.core

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * A ListAdapter whose rows are data-binding layouts: subclasses create the binding for a view type
 * and fill it for a position; rows are diffed with the given callback.
 */
abstract class BaseListAdapter<T>(diffCallBack: DiffUtil.ItemCallback<T>) :
    ListAdapter<T, BaseListAdapter.BaseViewHolder>(diffCallBack) {

    class BaseViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    abstract fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding

    /** Fills the row; subclasses override this or its other name [bind]. */
    open fun bindItem(binding: ViewDataBinding, position: Int) = bind(binding, position)

    /**
     * Does nothing, so a subclass that overrides neither hook shows unfilled rows.
     */
    open fun bind(binding: ViewDataBinding, position: Int) {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        BaseViewHolder(createBinding(parent, viewType))

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        bindItem(holder.binding, position)
        // Applies the pending bindings now, so the row is measured with its data rather than one
        // frame later.
        holder.binding.executePendingBindings()
    }

    /** Other name of submitList. */
    fun updateItems(list: List<T>?) = submitList(list)
}
