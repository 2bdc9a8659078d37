package com.ua.rensatix.checkout

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ua.rensatix.R

class AddPromoCodeFragmentDirections private constructor() {
    companion object {
        /**
         * The action carries no arguments, so a plain action id is enough.
         */
        fun toMinihub(): NavDirections = ActionOnlyNavDirections(R.id.to_minihub)
    }
}
