package com.ua.rensatix.checkout

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ua.rensatix.R

class DiscountsAndGiftCardsFragmentDirections private constructor() {

    private data class ToPromoCodes(private val isFromBag: Boolean = false) :
        NavDirections {

        override val actionId: Int = R.id.to_promo_codes

        /**
         * A fresh Bundle is built on each read, so changing a returned bundle never affects this
         * direction.
         */
        override val arguments: Bundle
            get() {
                val __node = Bundle()
                // The key must match the one read in the destination's args; a mismatch silently
                // gives false.
                __node.putBoolean("isFromBag", isFromBag)
                return __node
            }
    }

    private data class ToIdMe(private val isFromBag: Boolean = false) :
        NavDirections {

        override val actionId: Int = R.id.to_id_me

        override val arguments: Bundle
            get() {
                val __node = Bundle()
                __node.putBoolean("isFromBag", isFromBag)
                return __node
            }
    }

    companion object {

        fun toPromoCodes(isFromBag: Boolean = false): NavDirections =
            ToPromoCodes(isFromBag)

        fun toIdMe(isFromBag: Boolean = false): NavDirections =
            ToIdMe(isFromBag)

        /**
         * Gift cards take no arguments, so isFromBag is not passed on that route.
         */
        fun toGiftCards(): NavDirections = ActionOnlyNavDirections(R.id.to_gift_cards)
    }
}
