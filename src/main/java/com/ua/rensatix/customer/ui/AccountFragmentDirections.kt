package com.ua.rensatix.customer.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ua.rensatix.R

/**
 * Only the companion factory creates directions; the private constructor stops direct
 * instantiation.
 */
class AccountFragmentDirections private constructor() {
  companion object {
    fun accountToMore(): NavDirections = ActionOnlyNavDirections(R.id.account_to_more)
  }
}
