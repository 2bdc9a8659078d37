package com.ua.zenvenix.ecomm.components.common.ui.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ua.zenvenix.ecomm.components.R

/**
 * Subclasses supply binding and item count. The three colors are resolved once when the adapter is
 * built, so a later theme or resource change needs a new adapter.
 */
abstract class PreferredSizeSwatchAdapter(context: Context) : RecyclerView.Adapter<PreferredSizeSwatchAdapter.SizeViewHolder>() {
    protected val availableTextColor: Int = ContextCompat.getColor(context, R.color.primary_foreground)
    protected val unavailableColor: Int = ContextCompat.getColor(context, R.color.quarternary_foreground)
    protected val preferredSizeAvailableColor: Int = ContextCompat.getColor(context, R.color.product_detail_preferred_size)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SizeViewHolder {
        // attachToRoot is false because RecyclerView attaches item views itself. The parent is
        // passed only so the layout params in the layout file are applied.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.size_swatch_product_detail, parent, false)
        return SizeViewHolder(view)
    }

    class SizeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The label is looked up once per holder, so binding doesn't repeat findViewById.
         */
        val sizeSwatchLabel: ArmourTextView = itemView.findViewById(R.id.size_swatch_product_detail_label)
    }
}
