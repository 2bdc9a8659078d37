package com.ua.rensatix

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * Holds no state; the private constructor stops instances, so directions come only from the
 * companion.
 */
class NavGraphDirections private constructor() {
  companion object {
    fun toBrowse(): NavDirections = ActionOnlyNavDirections(R.id.toBrowse)
  }
}
