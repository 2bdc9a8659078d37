package com.ua.rensatix.returns

import androidx.recyclerview.widget.RecyclerView
import com.ua.rensatix.databinding.ListItemReturnsHeaderBinding

/**
 * Holds the header binding so the adapter can set the order number text without looking up views.
 */
class ReturnHeaderViewHolder(val viewBinding: ListItemReturnsHeaderBinding) : RecyclerView.ViewHolder(viewBinding.root)
