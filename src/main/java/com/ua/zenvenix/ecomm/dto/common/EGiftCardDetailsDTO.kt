package com.ua.zenvenix.ecomm.dto.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What an e-gift card carries: sender, recipient and address, delivery date, message and amount.
 */
@Parcelize
data class EGiftCardDetailsDTO(
    val from: String?,
    val recipientName: String?,
    val recipientEmail: String?,
    val deliveryDate: String?,
    val message: String = "",
    val amount: Double = 0.0
) : Parcelable
