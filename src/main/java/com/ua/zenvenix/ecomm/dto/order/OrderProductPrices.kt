package com.ua.zenvenix.ecomm.dto.order

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderProductPrices(
    val list: Double?,
    val sale: Double?
) : Parcelable {

    /**
     * Not parceled, so it is recomputed on unparceling. It is true whenever list and sale differ,
     * including when only one of them is null.
     */
    @IgnoredOnParcel
    val isOnSale: Boolean = list != sale
}
