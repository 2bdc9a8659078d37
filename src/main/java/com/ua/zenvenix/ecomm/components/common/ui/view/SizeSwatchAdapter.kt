package com.ua.zenvenix.ecomm.components.common.ui.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

import com.ua.zenvenix.ecomm.components.product.detail.ui.SizeSwatch

import timber.log.Timber

class SizeSwatchAdapter(
    context: Context,
    private var sizeSwatchData: List<SizeSwatch>,
    private val preferredSizeIndex: Int
) : PreferredSizeSwatchAdapter(context) {

    override fun getItemCount(): Int = sizeSwatchData.count()

    fun updateSizeSwatches(sizeSwatches: List<SizeSwatch>) {
        sizeSwatchData = sizeSwatches
        // preferredSizeIndex is fixed at construction, so a new list keeps highlighting the same
        // position.
        Timber.d("SizeSwatchAdapter.updateSizeSwatches:$preferredSizeIndex, sizeSwatchData:$sizeSwatches")
        // Rebinds every row, since any size's availability may have changed.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SizeViewHolder, position: Int) {
        // getOrNull leaves the holder unchanged for a position past the current list, keeping its
        // old text.
        val sizeSwatchItem = sizeSwatchData.getOrNull(position)
        if (sizeSwatchItem != null) {
            // Tagging with the base size name lets click handlers identify the size without the
            // position.
            holder.itemView.tag = sizeSwatchItem.baseSizeDisplayName
            holder.sizeSwatchLabel?.apply {
                val spannableString = SpannableStringBuilder()
                // Gift cards show sizeName and never get the bullet, even at the preferred index.
                val textToSet = if (sizeSwatchItem.isGiftCardSizeSwatch) {
                    sizeSwatchItem.sizeName.orEmpty()
                } else if (position == preferredSizeIndex) {
                    "• ${sizeSwatchItem.baseSizeDisplayName}"
                } else {
                    sizeSwatchItem.baseSizeDisplayName.orEmpty()
                }
                spannableString.append(textToSet)
                // The preferred position gets its own color only when available; an unavailable
                // preferred size is split into bullet and name colors below.
                if (sizeSwatchItem.available && position == preferredSizeIndex) {
                    spannableString.setSpan(
                        ForegroundColorSpan(preferredSizeAvailableColor),
                        0,
                        spannableString.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else if (sizeSwatchItem.available) {
                    spannableString.setSpan(
                        ForegroundColorSpan(availableTextColor),
                        0,
                        spannableString.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else if (!sizeSwatchItem.available && position == preferredSizeIndex) {
                    // The bullet keeps the preferred color, the size name is shown as unavailable
                    spannableString.setSpan(
                        ForegroundColorSpan(preferredSizeAvailableColor),
                        0,
                        1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // Starts at 2 to skip the bullet and the space after it; this relies on the "•
                    // " prefix, which a gift card swatch at the preferred index does not get.
                    spannableString.setSpan(
                        ForegroundColorSpan(unavailableColor),
                        2,
                        spannableString.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else {
                    spannableString.setSpan(
                        ForegroundColorSpan(unavailableColor),
                        0,
                        spannableString.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                text = spannableString
            }
        }
    }
}
