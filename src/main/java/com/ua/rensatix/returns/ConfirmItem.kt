package com.ua.rensatix.returns

import androidx.recyclerview.widget.RecyclerView
import com.ua.rensatix.databinding.ListItemReturnConfirmationBinding

/**
 * Holds the binding of one confirmed return item so the adapter fills its views directly.
 */
class ConfirmItem(val binding: ListItemReturnConfirmationBinding) : RecyclerView.ViewHolder(binding.root)
