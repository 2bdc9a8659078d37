/*
 * The row count comes from the size groups alone. The swatch list only drives the dimming and is
 * replaced through updateData, which rebinds every row.
 */
package com.ua.zenvenix.ecomm.components.common.ui.view

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ua.zenvenix.ecomm.components.R
import com.ua.zenvenix.ecomm.components.product.detail.ui.ExtendedSizeSwatch
import com.ua.zenvenix.ecomm.dto.product.ExtendedSizeDTO

/**
 * The extended sizes (regular, short, tall...) of a product in a snapping row. Each label is tagged
 * with its extended size name, which the row reports when it snaps to it; a size with no available
 * swatch is dimmed, the preferred one is shown bold.
 */
internal class ExtendedSizeSwatchAdapter(
    private val context: Context,
    private val sizeGroups: List<ExtendedSizeDTO?>,
    private var swatches: List<ExtendedSizeSwatch?>,
    private val preferredCode: String?,
) : RecyclerView.Adapter<ExtendedSizeSwatchAdapter.ViewHolder>() {

    class ViewHolder(val label: TextView) : RecyclerView.ViewHolder(label)

    fun updateData(extendedSizeSwatches: List<ExtendedSizeSwatch?>) {
        swatches = extendedSizeSwatches
        notifyDataSetChanged()
    }

    override fun getItemCount() = sizeGroups.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        TextView(context).apply {
            id = R.id.extended_size_swatch_label
            gravity = Gravity.CENTER
            val padding = (8 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
        }
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val name = sizeGroups[position]?.extendedSizeName
        holder.label.text = name
        // A null name leaves a null tag, which SnappingRecyclerView reports as an empty string.
        holder.label.tag = name
        // Names compare ignoring case, so an available swatch "TALL" lights the label "Tall"; with
        // no matching available swatch, the label drops to 40 percent opacity.
        holder.label.alpha = if (swatches.any { it?.available == true && it.extendedSizeName.equals(name, true) }) 1f else 0.4f
        holder.label.paint.isFakeBoldText = name != null && name.equals(preferredCode, true)
    }
}
