package com.ua.rensatix.returns

import androidx.recyclerview.widget.RecyclerView

import com.ua.rensatix.databinding.ListItemReturnsBinding

/**
 * Holds the generated binding so the adapter can reach the row's views without looking them up
 * again.
 */
class ReturnItemViewHolder(val viewBinding: ListItemReturnsBinding) : RecyclerView.ViewHolder(viewBinding.root)
