package com.ua.rensatix.loyalty.locker

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ua.rensatix.R

/**
 * Holds no state and is never instantiated; only the companion factory is used.
 */
class RemoveMeFragmentDirections private constructor() {
    companion object {
        /**
         * Carries no arguments, only the action id.
         */
        fun removeMeFragmentToMore(): NavDirections = ActionOnlyNavDirections(R.id.remove_me_fragment_to_more)
    }
}
