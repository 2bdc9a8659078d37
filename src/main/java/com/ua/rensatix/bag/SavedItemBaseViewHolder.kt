package com.ua.rensatix.bag

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Sealed, so its subclasses must be declared in this same package and module.
 */
sealed class SavedItemBaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
