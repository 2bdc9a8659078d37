package com.ua.rensatix.loyalty.apparelredemption

import androidx.recyclerview.widget.RecyclerView
import com.ua.rensatix.databinding.ItemColorSwatchBinding

/**
 * Holds the binding of one colour swatch so the adapter fills its views directly.
 */
class ColorSwatchesViewHolder(val binding: ItemColorSwatchBinding) : RecyclerView.ViewHolder(binding.root)
