/*
 * Holder for a swipeable discount row; its id starts null and is set from outside the holder.
 */
package com.ua.rensatix.checkout

import com.ua.rensatix.databinding.ListItemPromoCodeBinding

/**
 * A promo code, ID.me discount or gift card row; [id] is what its remove action removes.
 */
class PromoCodeViewHolder(val binding: ListItemPromoCodeBinding) : DiscountViewHolder(binding.root), Swipeable {
    override var id: String? = null
}
