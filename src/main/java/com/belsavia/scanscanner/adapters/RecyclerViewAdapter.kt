/*
 * Shows a list of RecyclerViewItem rows through data binding, with an optional ad item repeated
 * among them. Once an ad view is set, row positions and list indexes differ, and getItemCount,
 * isBanner and getItem convert between them using bannerPosition and bannerInterval. Each item's
 * layoutId is its view type. onCreateViewHolder inflates that layout, and onBindViewHolder fills
 * it by calling the item's bind.
 */
package com.belsavia.scanscanner.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class RecyclerViewAdapter : RecyclerView.Adapter<BindingViewHolder>() {
    private val items = mutableListOf<RecyclerViewItem>()
    private var adScreenCount: Int = 2
    private var bannerPosition: Int = 1
    private var bannerInterval: Int = 2
    internal var adView: RecyclerViewItem? = null
        private set

    /**
     * Row count for a number of items. Banners sit at bannerPosition and then after every
     * bannerInterval items; with 1 and 2, five items give 5 + 1 + 1 = 7 rows, banners at
     * rows 1 and 4.
     */
    private fun getAdapterPosition(position: Int): Int {
        return if (adView != null && position > bannerPosition) {
            position + (position - bannerPosition - 1) / bannerInterval + 1
        } else position
    }

    private fun isBanner(position: Int): Boolean {
        // Banner rows start at bannerPosition and repeat every bannerInterval + 1 rows; with 1 and
        // 2, that is rows 1, 4 and 7.
        return adView != null && position >= bannerPosition && (position - bannerPosition) % (bannerInterval + 1) == 0
    }

    internal fun getItem(position: Int): RecyclerViewItem {
        if (isBanner(position)) return adView!!
        // Subtracts the banners before this row. With 1 and 2, row 5 gives 5 - 4 / 3 - 1 = 3, the
        // fourth item.
        val itemPosition = if (adView != null && position > bannerPosition) {
            position - (position - bannerPosition) / (bannerInterval + 1) - 1
        } else position
        return items[itemPosition]
    }

    override fun getItemCount() = getAdapterPosition(items.size)

    override fun getItemViewType(position: Int): Int {
        return if (isBanner(position)) adView!!.layoutId
        else getItem(position).layoutId
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val item = getItem(position) // get Item according to Banner Ads position
        item.bind(holder.binding)

        // apply the bound values to the views right away
        holder.binding.executePendingBindings()
    }

    /**
     * viewType is the layout id returned by getItemViewType, so it is inflated directly.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val dataBinding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            viewType,
            parent,
            false
        )
        return BindingViewHolder(dataBinding)
    }

    /**
     * Nothing is notified here; bannerInterval must be at least 1 or the row count divides
     * by zero.
     */
    internal fun setAdView(nativeAdViewModel: RecyclerViewItem?, adCount: Int, bannerPos: Int, bannerInterval: Int) {
        this.adView = nativeAdViewModel
        adScreenCount = adCount
        bannerPosition = bannerPos
        this.bannerInterval = bannerInterval
    }

    /**
     * position is a row position here, so banners count, unlike the list index used by
     * setSinglePositionSelected.
     */
    internal fun setPositionSelected(position: Int, selected: Boolean) {
        getItem(position).observableSelection?.set(selected)
    }

    internal fun setSinglePositionSelected(position: Int) {
        // Every item gets a value, so at most one stays selected; index counts list items only,
        // without banners.
        items.forEachIndexed { index, item ->
            item.observableSelection?.set(position == index)
        }
    }

    /**
     * Moves one item and shifts the ones between: from 1 to 3 turns a, b, c, d into a, c, d, b.
     * Indexes are list indexes, and nothing is notified.
     */
    internal fun swapItems(fromPosition: Int, toPosition: Int) {
        if (fromPosition < toPosition) {
            val item = items[fromPosition]
            for (i in fromPosition until toPosition) {
                items[i] = items[i + 1]
            }
            items[toPosition] = item
        } else {
            val item = items[fromPosition]
            for (i in fromPosition downTo toPosition + 1) {
                items[i] = items[i - 1]
            }
            items[toPosition] = item
        }
    }

    /**
     * Replaces the whole list and redraws every row; banner settings stay as they were.
     */
    internal fun updateData(newItems: List<RecyclerViewItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }
}
