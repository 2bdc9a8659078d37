package com.ua.rensatix.checkout.orderconfirmation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ua.rensatix.R

class OrderConfirmationFragmentDirections private constructor() {
    companion object {
        /**
         * Action with no arguments; only the destination id is carried.
         */
        fun toJoinUaRewards(): NavDirections = ActionOnlyNavDirections(R.id.to_join_ua_rewards)
    }
}
