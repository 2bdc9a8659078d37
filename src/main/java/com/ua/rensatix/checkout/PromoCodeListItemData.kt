package com.ua.rensatix.checkout

/**
 * Sealed, so the adapter's when statement covers every variant shown.
 */
sealed class PromoCodeListItemData
