package com.ua.rensatix.returns

import androidx.appcompat.widget.AppCompatRadioButton
import androidx.recyclerview.widget.RecyclerView

import com.ua.rensatix.databinding.ItemSizePreferenceSelectionBinding

/**
 * A [RecyclerView.ViewHolder] for [ReturnReasonSelectionViewData].
 */
internal class ReturnReasonSelectionViewHolder(itemView: ItemSizePreferenceSelectionBinding) :
    RecyclerView.ViewHolder(itemView.root) {

    /**
     * Exposed so the adapter can set the checked state from isSelected and attach its click
     * handling to the indicator.
     */
    val selectionIndicator: AppCompatRadioButton = itemView.selectionIndicator
}
