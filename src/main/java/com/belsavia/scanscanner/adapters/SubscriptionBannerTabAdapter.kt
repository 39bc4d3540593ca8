/*
 * Shows one tab per entry of SubscriptionBannerActivity.getList(context) and links the tabs to a
 * ViewPager2. Tapping a tab moves the pager, while selectPosition, called from outside, highlights
 * a tab. Selection lives only in selectedPosition, which each bind compares with its own position;
 * the attached RecyclerView is kept so the selected tab can be scrolled into view.
 */
package com.belsavia.scanscanner.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.belsavia.scanscanner.R
import com.belsavia.scanscanner.activities.SubscriptionBannerActivity
import com.belsavia.scanscanner.customview.SubscriptionBannerCustomTab

class SubscriptionBannerTabAdapter(val context: Context) : RecyclerView.Adapter<SubscriptionBannerTabAdapter.TabHolder>(){

    /**
     * Must be set by the owner for tab clicks to change pages; while null, clicks do nothing.
     */
    var viewPager: ViewPager2? = null
    private var recyclerView:RecyclerView?=null
    private var selectedPosition = 0

    inner class TabHolder(
        itemView: View
    ) :
        RecyclerView.ViewHolder(itemView) {

        fun bind() {
            // The highlight is recomputed on every bind, so only a rebind, such as the one
            // selectPosition triggers, moves it.
            itemView.isSelected = (adapterPosition==selectedPosition)
            if (adapterPosition!=RecyclerView.NO_POSITION){
                itemView.setOnClickListener {
                    // The page change is posted, and adapterPosition is read when the posted block
                    // runs, not at click time.
                    viewPager?.post {
                        viewPager?.currentItem = adapterPosition
                    }

                }
                val tab  = itemView.findViewById<TextView>(R.id.subscription_banner_custom_tab_text)
                tab.text = SubscriptionBannerActivity.getList(context)[adapterPosition].tabText
            }
        }

    }

    override fun getItemCount(): Int {
        return SubscriptionBannerActivity.getList(context).size
    }
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: TabHolder, position: Int) {
        holder.bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabHolder {
        val view = SubscriptionBannerCustomTab(context)
        return TabHolder(view)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    /**
     * Rebinds all tabs so both the old and the new selection redraw, then scrolls to the new one;
     * returns null when detached. For example, selectPosition(2) highlights tab 2 and brings it
     * into view.
     */
    fun selectPosition(position: Int): Unit? {
        selectedPosition = position
        notifyDataSetChanged()
        return recyclerView?.scrollToPosition(selectedPosition)
    }
}
