package com.ua.rensatix.checkout

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Common base for the discount list's view holders.
 */
sealed class DiscountViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
}
