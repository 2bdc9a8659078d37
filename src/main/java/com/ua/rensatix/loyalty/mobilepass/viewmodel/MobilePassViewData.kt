package com.ua.rensatix.loyalty.mobilepass.viewmodel

import android.graphics.Bitmap

/**
 * Text fields are never null; missing customer data is shown as an empty string, and barcode stays
 * null when there is no uacfid.
 */
data class MobilePassViewData(
    val loyaltyIdentifier: String,
    val loyaltyStatusDate: String,
    val loyaltyNumber: String,
    val barcode: Bitmap?
)
