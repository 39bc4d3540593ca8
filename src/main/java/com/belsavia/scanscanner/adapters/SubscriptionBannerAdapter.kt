/*
 * Feeds a ViewPager2 with one SubscriptionBannerFragment per entry of
 * SubscriptionBannerActivity.getList(context), giving each page its PriceInfo and the shared click
 * listener. Created fragments are remembered by position, so loading state and new prices can be
 * pushed into live pages without recreating them.
 */
package com.belsavia.scanscanner.adapters

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.belsavia.scanscanner.activities.SubscriptionBannerActivity
import com.belsavia.scanscanner.activities.SubscriptionLickListener
import com.belsavia.scanscanner.fragments.SubscriptionBannerFragment

class SubscriptionBannerAdapter(fm: FragmentManager, lifecycle: Lifecycle, val context: Context, private val subscriptionLickListener: SubscriptionLickListener, var prices:Array<PriceInfo>) :
    FragmentStateAdapter(fm, lifecycle) {

    /**
     * Sized once from the list length at construction; a slot stays null until createFragment runs
     * for that position.
     */
    private val registeredFragments: Array<SubscriptionBannerFragment?> = Array(SubscriptionBannerActivity.getList(context).size) { null }

    /**
     * Price text plus trial flag for one page; toString joins them raw, so price "4.99" with trial
     * true gives "4.99true", and two nulls give "nullnull".
     */
    class PriceInfo(val price:String?, val trial: Boolean?){
        override fun toString(): String {
            return "$price$trial"
        }
    }


    override fun createFragment(position: Int): Fragment {
        val fragment = SubscriptionBannerFragment.newInstance(position)
        registeredFragments[position] = fragment

        // prices is indexed by page position, so it needs at least getItemCount entries.
        fragment.setPrice(prices[position])
        fragment.setSubscriptionLickListener(subscriptionLickListener)
        return fragment
    }

    override fun getItemCount(): Int {
        return SubscriptionBannerActivity.getList(context).size
    }

    fun changeLoadingState(visible: Boolean) {
        for (i in registeredFragments) {
            i?.changeLoadingState(visible)
        }
    }


    /**
     * Copies the current prices and listener into every fragment already created and has each
     * refresh its UI, then notifies the pager; uncreated pages get their price later in
     * createFragment.
     */
    fun notifyDataSetChanged2(){
        for (i in registeredFragments.indices) {
            registeredFragments[i]?.apply {
                setPrice(prices[i])
                updatePriceUI()
                setSubscriptionLickListener(subscriptionLickListener)
                updateListener()
                updateLoading()
            }
        }
        notifyDataSetChanged()
    }

}
