package com.belsavia.scanscanner.adapters

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * A pager page held by its data binding.
 */
class PagerViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
