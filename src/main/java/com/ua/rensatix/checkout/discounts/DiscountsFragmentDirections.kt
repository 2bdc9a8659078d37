package com.ua.rensatix.checkout.discounts

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ua.rensatix.R

/**
 * Private constructor: the directions are only reachable through the companion factories.
 */
class DiscountsFragmentDirections private constructor() {
    private data class ToIdMe(
        val isFromBag: Boolean = false
    ) :
        NavDirections {
        override val actionId: Int = R.id.to_id_me

        /**
         * Builds a new Bundle on every read, under the key "isFromBag", which the destination must
         * read with the same name.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isFromBag", this.isFromBag)
                return result
            }
    }

    companion object {
        fun toIdMe(isFromBag: Boolean): NavDirections = ToIdMe(isFromBag)

        /**
         * Carries no arguments, so no Bundle data reaches the destination.
         */
        fun toApplyPromoCodes(): NavDirections =
            ActionOnlyNavDirections(R.id.to_apply_promo_codes)

        fun toRedeemGiftCards(): NavDirections =
            ActionOnlyNavDirections(R.id.to_redeem_gift_cards)
    }
}
