package com.ua.rensatix.size

import android.view.View
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.recyclerview.widget.RecyclerView
import com.ua.rensatix.R

/**
 * Holds one size option row; data is the option currently bound to this row and is null until
 * bound.
 */
class SizePreferenceSelectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var data: SizeOptionSelection? = null

    val selectionIndicator = itemView.findViewById<AppCompatRadioButton>(R.id.selection_indicator)
}
