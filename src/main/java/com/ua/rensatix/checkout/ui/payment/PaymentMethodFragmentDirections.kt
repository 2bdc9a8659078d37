package com.ua.rensatix.checkout.ui.payment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ua.rensatix.R

/**
 * Holds only factory methods and is never instantiated.
 */
class PaymentMethodFragmentDirections private constructor() {
    companion object {
        /**
         * Carries no arguments; only the action id.
         */
        fun toCardListFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_card_list_fragment)
    }
}
