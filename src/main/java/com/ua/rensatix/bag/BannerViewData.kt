package com.ua.rensatix.bag

/**
 * Screen state where savedBanner may be null even when the bag is not empty.
 */
data class BannerViewData(
    val isSavedBagEmpty: Boolean,
    val savedBanner: SavedBanner?,
) : SavedBagFragment2ViewData
