package com.ua.rensatix.loyalty.apparelredemption

import androidx.recyclerview.widget.RecyclerView
import com.ua.rensatix.databinding.ItemExtendedSizeBinding

/**
 * Holds the binding of one length swatch so the adapter fills its views directly.
 */
class ExtendedSizeSwatchesViewHolder(val binding: ItemExtendedSizeBinding) : RecyclerView.ViewHolder(binding.root)
