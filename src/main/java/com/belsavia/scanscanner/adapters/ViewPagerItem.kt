/*
 * Pairs a data object with the layout and binding variable id used to display it.
 */
package com.belsavia.scanscanner.adapters

import androidx.databinding.ViewDataBinding

data class ViewPagerItem(
    val data: Any,
    val layoutId: Int,
    val variableId: Int,
    val title: String = ""
) {
    fun bind(binding: ViewDataBinding) {
        binding.setVariable(variableId, this.data)
    }
}
