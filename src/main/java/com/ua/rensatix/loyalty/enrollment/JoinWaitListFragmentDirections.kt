package com.ua.rensatix.loyalty.enrollment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ua.rensatix.R

class JoinWaitListFragmentDirections private constructor() {
    companion object {
        /**
         * Carries no arguments; only the action id drives navigation to the thank-you screen.
         */
        fun joinWaitListFragmentToThankYouFragment() : NavDirections = ActionOnlyNavDirections(R.id.join_wait_list_fragment_to_thank_you_fragment)
    }
}
