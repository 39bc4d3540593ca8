/*
 * Describes one row for a generic data-binding list: the bound object, its layout and binding
 * variable, span width, optional swipe actions with backgrounds, and a selection flag.
 */
package com.belsavia.scanscanner.adapters

import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding

data class RecyclerViewItem(
    val data: Any,
    val layoutId: Int,
    val variableId: Int,
    val spanSize: Int = 1,
    val swipeRightAction: (() -> Unit)? = null,
    val swipeLeftAction: (() -> Unit)? = null,
    val swipeRightBackgroundResource: Int? = null,
    val swipeLeftBackgroundResource: Int? = null,
    val observableSelection: ObservableBoolean? = null
) {

    fun bind(binding: ViewDataBinding) {
        binding.setVariable(variableId, data)
    }
}
