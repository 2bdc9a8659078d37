/*
 * E-gift card delivery details, parcelled by the Parcelize plugin; message defaults to empty.
 */
package com.ua.zenvenix.ecomm.dto.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EGiftCardDetailsDTO(
    val from: String?,
    val recipientName: String?,
    val recipientEmail: String?,
    val deliveryDate: String?,
    val message: String = "",
    val amount: Double?,
) : Parcelable
