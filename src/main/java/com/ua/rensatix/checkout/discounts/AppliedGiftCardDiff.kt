/*
 * Keys gift card rows by id, so a card whose other fields change rebinds in place instead of being
 * removed and inserted again.
 */
package com.ua.rensatix.checkout.discounts

import androidx.recyclerview.widget.DiffUtil

/**
 * Applied gift cards are the same row when they are the same payment instrument.
 */
class AppliedGiftCardDiff : DiffUtil.ItemCallback<AppliedGiftCard>() {
    override fun areItemsTheSame(oldItem: AppliedGiftCard, newItem: AppliedGiftCard) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: AppliedGiftCard, newItem: AppliedGiftCard) = oldItem == newItem
}
