package com.ua.rensatix.bag

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Sealed, so the adapter's holder types are closed to this package. BopisViewHolder is one of
 * them.
 */
sealed class CurrentBagViewHolder(view: View) : RecyclerView.ViewHolder(view)
