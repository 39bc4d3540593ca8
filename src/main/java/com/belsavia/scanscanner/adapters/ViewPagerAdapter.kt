/*
 * Shows a list of data-bound pages. Each ViewPagerItem names its own layout, so every page can use
 * a different layout. updateData replaces the whole list and redraws every page.
 */
package com.belsavia.scanscanner.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class ViewPagerAdapter : RecyclerView.Adapter<PagerViewHolder>() {
    private val itemList = arrayListOf<ViewPagerItem>()

    internal val items: List<ViewPagerItem> get() = itemList
    internal fun getItem(position: Int): ViewPagerItem = itemList[position]

    override fun getItemCount(): Int = itemList.size
    /**
     * The layout resource id serves as the view type, so onCreateViewHolder gets it back as
     * viewType and inflates that layout directly.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).layoutId

    override fun onBindViewHolder(holder: PagerViewHolder, position: Int) {
        getItem(position).bind(holder.binding)
        // Applies the new variable at once, so the page shows its data before it is laid out
        // rather than on a later frame.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PagerViewHolder =
        PagerViewHolder(DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false))

    internal fun updateData(newItems: List<ViewPagerItem>) {
        itemList.clear()
        itemList += newItems
        notifyDataSetChanged()
    }

}
