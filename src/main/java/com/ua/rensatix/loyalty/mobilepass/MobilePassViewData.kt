package com.ua.rensatix.loyalty.mobilepass

import android.graphics.Bitmap

/**
 * Every text field falls back to an empty string rather than null, so only the barcode can be
 * absent.
 */
data class MobilePassViewData(
    val loyaltyIdentifier: String,
    val loyaltyStatusDate: String,
    val loyaltyNumber: String,
    val barcode: Bitmap?
)
