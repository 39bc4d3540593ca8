/*
 * Holds the state for one tab: its title, colours, click action and selection flag. It can turn
 * itself into a RecyclerViewItem that uses the tab layout.
 */
package com.belsavia.scanscanner.adapters.bindingadapters

import com.belsavia.scanscanner.BR
import androidx.databinding.ObservableBoolean
import com.belsavia.scanscanner.R
import com.belsavia.scanscanner.adapters.RecyclerViewItem

class SimpleTabViewModel(
    val title: String,
    val background: Int?,
    val selectedTextColor: Int?,
    val defaultTextColor: Int?,
    val tabTextSize: Int = 14,
    private val onTabClick: () -> Unit,
    val isItemSelected: ObservableBoolean
) {
    /**
     * Exposes the constructor lambda as a method, so the layout can call it directly.
     */
    fun onTabClick() = onTabClick.invoke()

    /**
     * The same ObservableBoolean is passed on, so this model and the list item share one selection
     * flag.
     */
    fun toRecyclerViewItem(): RecyclerViewItem =
        RecyclerViewItem(
            data = this,
            layoutId = R.layout.simple_tab_layout,
            variableId = BR.viewModel,
            observableSelection = isItemSelected
        )
}
