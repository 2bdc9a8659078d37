/*
 * getItemView inflates a new colour swatch cell for each item without attaching it, then fills in
 * the label, the selected dot and the image. A null item yields an invisible cell.
 */
package com.ua.rensatix.common.ui.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.squareup.picasso.Picasso
import com.ua.rensatix.R
import com.ua.rensatix.browse.ui.FilterSortGridListener
import com.ua.rensatix.databinding.ItemFilterColorBinding

/** A Filter View wrapper for the colour swatches of a FilterGrid row. */
class FilterColorView(
    context: Context,
    private val picasso: Picasso,
    filterSortGridListener: FilterSortGridListener?,
) : FilterGridView(context, null, 0, filterSortGridListener) {

    override fun getItemView(filterItem: FilterExpandableListAdapter.FilterItem?, isLastElement: Boolean): View {
        val binding = ItemFilterColorBinding.bind(LayoutInflater.from(context).inflate(R.layout.item_filter_color, this, false))
        // INVISIBLE rather than GONE keeps the empty cell's space in the row.
        if (filterItem == null) {
            binding.root.visibility = View.INVISIBLE
            return binding.root
        }
        binding.label.text = filterItem.refinementAttributeValue?.label
        // A null refinement value or a false selected flag both hide the dot while keeping its
        // space.
        binding.selectedDot.visibility = if (filterItem.refinementAttributeValue?.selected == true) View.VISIBLE else View.INVISIBLE
        // With no url nothing is loaded, and the image view keeps what its layout gives it.
        filterItem.url?.let { picasso.load(it).into(binding.image) }
        return binding.root
    }
}
