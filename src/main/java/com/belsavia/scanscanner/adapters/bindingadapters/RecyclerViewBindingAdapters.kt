/*
 * Provides data-binding attributes for RecyclerView that all share one RecyclerViewAdapter.
 * Whichever attribute runs first installs that adapter if the view has a different one or none.
 * After that, items, native ad placement and swipe handling all go through the same instance.
 */
package com.belsavia.scanscanner.adapters.bindingadapters

import android.graphics.Point
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.belsavia.scanscanner.adapters.ItemSwipeCallback
import com.belsavia.scanscanner.adapters.RecyclerViewAdapter
import com.belsavia.scanscanner.adapters.RecyclerViewItem
import com.belsavia.scanscanner.ads.loaders.nativead.NativeAdViewModel
import com.belsavia.scanscanner.ads.loaders.nativead.toRecyclerViewItem
import com.belsavia.scanscanner.utils.Utils
import kotlin.jvm.JvmStatic

object RecyclerViewBindingAdapters {
    /**
     * Reading this property always makes sure a RecyclerViewAdapter is installed, so the cast
     * below cannot fail.
     */
    private val RecyclerView.universalAdapterInstance get(): RecyclerViewAdapter {
        initUniversalAdapterIfAbsent()
        return (this.adapter as RecyclerViewAdapter)
    }

    private fun RecyclerView.initUniversalAdapterIfAbsent() {
        if (this.adapter !is RecyclerViewAdapter) {
            this.adapter = RecyclerViewAdapter()
        }
    }

    @JvmStatic
    @BindingAdapter(
        value = ["list_ad_view", "on_spend_user_click"]
    )
    /**
     * A null view clears the ad slot by passing zeros. Only the first non-null view builds the ad
     * item; later views just refresh the existing native model.
     */
    fun RecyclerView.setAdView(listAdView: View?, onSpendUserClick: (() -> Unit)) {
        if (listAdView == null) {
            universalAdapterInstance.setAdView(null, 0, 0, 0)
        } else {
            val activity = this.context as AppCompatActivity
            val adView = universalAdapterInstance.adView
            if (adView == null) {
                val adapter = universalAdapterInstance
                val recyclerViewItem = NativeAdViewModel(listAdView, onSpendUserClick).toRecyclerViewItem()
                // The first ad sits about half a screen down, and later ads repeat every screenful
                // plus two rows, with rows taken as 90 dp. For example, with a 1920 px screen and
                // 90 dp equal to 270 px, the first position is 960 / 270 = 3 and the interval is 7
                // + 2 = 9.
                val firstPosition = Point()!!.also { activity.windowManager.defaultDisplay.getRealSize(it) }.y / 2 / Utils.dpToPx(90)
                val period = Point()!!.also { activity.windowManager.defaultDisplay.getRealSize(it) }.y / Utils.dpToPx(90) + 1 + 1
                recyclerViewItem.let {
                    adapter.setAdView(it, adCount = 2, bannerPos = firstPosition, bannerInterval = period)
                }
            } else {
                (adView.data as? NativeAdViewModel)?.updateNative(listAdView)
            }
        }
    }


    @JvmStatic
    @BindingAdapter(
        value = ["recycler_view_items"]
    )
    fun RecyclerView.setRecyclerView(listOfRecyclerViewItems: List<RecyclerViewItem>?) {
        initUniversalAdapterIfAbsent()
        this.layoutManager?.let { layoutManager ->
            if (layoutManager is GridLayoutManager) {
                // The span lookup reads from the list passed in this call. A null list, or a null
                // spanSize, gives each position one span.
                layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return listOfRecyclerViewItems?.get(position)?.spanSize ?: 1
                    }
                }
            }
        }
        // A null list is shown as an empty one.
        this.universalAdapterInstance.updateData(listOfRecyclerViewItems ?: listOf())
    }

    @JvmStatic
    @BindingAdapter(
        value = ["is_swipe_allowed"]
    )
    fun RecyclerView.setSwipeAllowed(isSwipeAllowed: OnSwipeAllowed) {
        initUniversalAdapterIfAbsent()
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // The lambda forwards to isSwipeAllowed each time it is called, so its answer is read at
        // that moment rather than fixed here.
        ItemTouchHelper(ItemSwipeCallback(this.universalAdapterInstance) { isSwipeAllowed.canSwipe() }).attachToRecyclerView(this)
    }

    interface OnSwipeAllowed {
        fun canSwipe(): Boolean
    }

}
