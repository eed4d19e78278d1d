package com.mx.solravel

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * desc   : ViewHolder
 */
class MXBaseViewHolder(val binding: ViewBinding, val type: Int) : RecyclerView.ViewHolder(binding.root)
