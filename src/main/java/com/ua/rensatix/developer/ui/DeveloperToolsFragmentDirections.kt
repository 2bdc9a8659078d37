package com.ua.rensatix.developer.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ua.rensatix.R

/**
 * Navigation actions from the developer tools screen; none take arguments.
 */
class DeveloperToolsFragmentDirections private constructor() {
  companion object {
    fun toCoreMediaSettings(): NavDirections = ActionOnlyNavDirections(R.id.to_core_media_settings)

    fun toOktaTestFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_okta_testFragment)

    fun toTraceabilityDetails(): NavDirections =
        ActionOnlyNavDirections(R.id.to_traceability_details)
  }
}
