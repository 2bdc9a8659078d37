package com.ua.rensatix.common.ui

import com.ua.zenvenix.ecomm.dto.common.CustomRefinementDTO

/**
 * Pairs a category id with a list of refinements; nothing here requires the list to be non-empty.
 */
data class Grid(
    val categoryId: String,
    val refinements: List<CustomRefinementDTO>
) : DeeplinkNavigation
