/*
 * Data-binding adapters that drive a ViewPager2 through a ViewPagerAdapter, which
 * getUniversalAdapterInstance installs on first use in place of any other adapter. They also link
 * a RecyclerView, used as a tab strip, to that pager. Items, the starting page, a page-change
 * listener and a side-peeking page transformer are each bound separately. The tab strip is rebuilt
 * from the titles of the pager items whenever the pager adapter reports onChanged. A tab click
 * moves the pager, and a page selection highlights the matching tab.
 */
package com.belsavia.scanscanner.adapters.bindingadapters

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.belsavia.scanscanner.adapters.RecyclerViewAdapter
import com.belsavia.scanscanner.adapters.ViewPagerAdapter
import com.belsavia.scanscanner.adapters.ViewPagerItem
import com.belsavia.scanscanner.utils.Utils
import kotlin.jvm.JvmStatic
import kotlin.math.abs

private const val DEFAULT_TAB_TEXT_SIZE = 14

object ViewPagerBindingAdapters {

    /**
     * Updates view pager default item when ui refresh
     * */
    @JvmStatic
    @BindingAdapter(value = ["view_pager_items", "view_pager_default_page"], requireAll = false)
    fun ViewPager2.setViewPagerItems(items: List<ViewPagerItem>?, defaultPage: Int?) {
        // A null list is passed on as empty, so binding null clears the pages.
        getUniversalAdapterInstance().updateData(items ?: emptyList())
        // The page is applied only when it is given and no greater than the item count, which
        // counts as zero for a null list.
        if ((defaultPage != null) && (defaultPage <= (items?.size ?: 0))) {
            currentItem = defaultPage
        }
    }

    /**
     * Set view pager default page in static mode (by giving a default page position)
     * */
    @JvmStatic
    @BindingAdapter("required_page")
    fun ViewPager2.setRequiredPage(requiredPage: Int) {
        // Any negative value means no page is requested and leaves the current item as it is.
        if (requiredPage > -1) currentItem = requiredPage
    }

    /**
     * Set on page changed callbacks
     * binded interface implementation will be called each time the current page changes
     * */
    @JvmStatic
    @BindingAdapter("on_page_changed")
    fun ViewPager2.setOnPageChangedCallback(onPageChangeCallback: OnViewPagerPageChanged) {
        registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                onPageChangeCallback.onPageChanged(position)
            }
        })
    }

    /**
     * Adds custom animations to view pager when scrolling
     * */
    @JvmStatic
    @BindingAdapter("has_page_transformer")
    fun ViewPager2.setPageTransformer(hasPageTransformer: Boolean) {
        if (hasPageTransformer) {
            // Keeps one page on each side laid out, so the neighbours can appear beside the
            // current page.
            offscreenPageLimit = 1
            val pageTranslationX = (Utils.dpToPx(8) + Utils.dpToPx(32)).toFloat()
            // Position is 0 for the centred page and ±1 for its neighbours. Example at position 1:
            // translationX is minus pageTranslationX, scaleY is 0.75 and alpha is 0.5, so the
            // neighbour is pulled toward the centre, shrunk and faded.
            setPageTransformer(ViewPager2.PageTransformer { page, position ->
                page.translationX = -pageTranslationX * position
                page.scaleY = 1 - (0.25f * abs(position))
                page.alpha = (1 - abs(position)) + 0.5f
            })
        }
    }

    /**
     * Binds a linked tab layout to the provided view pager
     * When view pager current item changes, the tab layout selected item changes too
     * */
    @JvmStatic
    @BindingAdapter(
        value = [
            "tab_layout_view_pager",
            "tab_selection_background",
            "tab_selected_text_color",
            "tab_default_text_color",
            "tab_text_size"
        ], requireAll = false
    )
    fun RecyclerView.setTabLayoutForViewPager(
        viewPager2: ViewPager2?,
        @DrawableRes selectionBackground: Int?,
        @ColorRes selectedTextColor: Int?,
        @ColorRes defaultTextColor: Int?,
        tabTextSize: Int?
    ) {
        // With no pager nothing is bound; otherwise a fresh RecyclerViewAdapter replaces the
        // strip's adapter on every binding.
        viewPager2?.let { vp ->
            val recyclerViewAdapter = RecyclerViewAdapter()
            adapter = recyclerViewAdapter
            // Tabs are built only when the pager adapter reports onChanged, so the strip stays
            // empty until the pager's data changes after this observer is registered.
            vp.executeOnDataChanged {
                val tabItems = vp.getTabTitles().mapIndexed { index, title ->
                    SimpleTabViewModel(
                        title = title,
                        background = selectionBackground,
                        selectedTextColor = selectedTextColor,
                        defaultTextColor = defaultTextColor,
                        tabTextSize = tabTextSize ?: DEFAULT_TAB_TEXT_SIZE,
                        onTabClick = { if (vp.currentItem != index) {
                                vp.currentItem = index
                                recyclerViewAdapter.setSinglePositionSelected(index)
                            }
                        },
                        ObservableBoolean(false)
                    ).toRecyclerViewItem()
                }
                recyclerViewAdapter.updateData(tabItems)
                // This callback is registered inside the change handler, so each onChanged adds
                // another one, keeping the strip's selection in step with swipes.
                vp.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback(){
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        recyclerViewAdapter.setSinglePositionSelected(position)
                    }
                })
            }
        }
    }

    private fun ViewPager2.executeOnDataChanged(onDataChangedAction: () -> Unit) {
        // Only onChanged is overridden, so item-range notifications from the adapter leave the tab
        // strip as it is.
        getUniversalAdapterInstance().registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                onDataChangedAction()
            }
        })
    }

    /**
     * Titles come in adapter item order, so a title's index is its page index, which the tab click
     * handlers rely on.
     */
    private fun ViewPager2.getTabTitles(): List<String> = getUniversalAdapterInstance().items.map { it.title }

    private fun ViewPager2.getUniversalAdapterInstance(): ViewPagerAdapter {
        initUniversalAdapterIfAbsent()
        return (adapter as ViewPagerAdapter)
    }

    private fun ViewPager2.initUniversalAdapterIfAbsent() {
        // Any adapter that is not a ViewPagerAdapter, null included, is replaced, which keeps the
        // cast in getUniversalAdapterInstance from failing.
        if (adapter !is ViewPagerAdapter) adapter = ViewPagerAdapter()
    }

    /**
     * Implemented by the bound object to receive the selected page index from
     * setOnPageChangedCallback.
     */
    interface OnViewPagerPageChanged {
        fun onPageChanged(page: Int)
    }
}
