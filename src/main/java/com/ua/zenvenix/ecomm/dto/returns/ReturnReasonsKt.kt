@file:JvmName("ReturnReasonsKt")

package com.ua.zenvenix.ecomm.dto.returns

import com.apollographql.apollo.api.j_2
import com.ua.zenvenix.ecomm.uacapi.model.type.GuestItemizedRmaInput
import com.ua.zenvenix.ecomm.uacapi.model.type.ItemizedRmaInput
import com.ua.zenvenix.ecomm.uacapi.model.type.OIS_PurchaseLocation
import com.ua.zenvenix.ecomm.uacapi.model.type.OIS_ReturnReason
import com.ua.zenvenix.ecomm.uacapi.model.type.RmaInfo
import com.ua.zenvenix.ecomm.uacapi.model.type.RmaItem

import java.util.Locale

/**
 * Guest returns send the order email as customerEmailInput; the signed-in variant uses
 * labelEmailRecipient instead.
 */
fun RmaRequest.toGuestItemizedRmaInput(): GuestItemizedRmaInput {
    // The locale is always the US country code, whatever the device locale.
    return GuestItemizedRmaInput(
        orderNumber = orderNumber,
        rmaInfo = RmaInfo(
            locale = Locale.US.country,
            email = email,
            purchaseLocation = OIS_PurchaseLocation.UA_SHOP_APP
        ),
        rmaItems = rmaItems.map { it.toRmaItem() },
        customerEmailInput = j_2.c.b(email)
    )
}

fun RmaRequest.toItemizedRmaInput(): ItemizedRmaInput {
    return ItemizedRmaInput(
        orderNumber = orderNumber,
        rmaInfo = RmaInfo(
            locale = Locale.US.country,
            email = email,
            purchaseLocation = OIS_PurchaseLocation.UA_SHOP_APP
        ),
        rmaItems = rmaItems.map { it.toRmaItem() },
        labelEmail = labelEmailRecipient,
    )
}

/**
 * Each request item becomes one RmaItem, so duplicate SKUs stay separate entries.
 */
fun RmaRequestItem.toRmaItem(): RmaItem {
    return RmaItem(
        reason = returnReason.toOISReturnReason(),
        skuNumber = sku,
        quantityRequested = quantity,
        quantityReason = j_2.c.a(),
        itemNotes = j_2.c.b(description)
    )
}

/**
 * Apollo's safeValueOf returns its unknown constant for unmatched strings instead of throwing.
 */
fun ReturnReasons.toOISReturnReason(): OIS_ReturnReason {
    return OIS_ReturnReason.safeValueOf(reason)
}
