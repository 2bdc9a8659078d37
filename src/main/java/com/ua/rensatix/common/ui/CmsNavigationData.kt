package com.ua.rensatix.common.ui

import androidx.annotation.IdRes
import com.ua.velsania.model.common.Cta

/**
 * The destination id the navigation starts from, paired with the tapped call to action.
 */
data class CmsNavigationData(
    @IdRes val currentDestination: Int,
    val cta: Cta,
    val cardName: String?,
    val storyId: String?,
    val moduleType: String,
    val storyPosition: Int,
    val loyaltyStoreInformation: LoyaltyStoreInformation? = null
)
