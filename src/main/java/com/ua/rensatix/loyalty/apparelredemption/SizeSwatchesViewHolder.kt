package com.ua.rensatix.loyalty.apparelredemption

import androidx.recyclerview.widget.RecyclerView
import com.ua.rensatix.databinding.ItemSizeSwatchBinding

/**
 * Holds the binding of one size swatch so the adapter fills its views directly.
 */
class SizeSwatchesViewHolder(val binding: ItemSizeSwatchBinding) : RecyclerView.ViewHolder(binding.root)
