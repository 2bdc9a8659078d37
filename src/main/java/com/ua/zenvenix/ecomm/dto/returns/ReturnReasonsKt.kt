@file:JvmName("ReturnReasonsKt")

package com.ua.zenvenix.ecomm.dto.returns

import com.apollographql.apollo.api.Input
import com.ua.zenvenix.ecomm.uacapi.model.type.GuestItemizedRmaInput
import com.ua.zenvenix.ecomm.uacapi.model.type.ItemizedRmaInput
import com.ua.zenvenix.ecomm.uacapi.model.type.OIS_PurchaseLocation
import com.ua.zenvenix.ecomm.uacapi.model.type.OIS_ReturnReason
import com.ua.zenvenix.ecomm.uacapi.model.type.RmaInfo
import com.ua.zenvenix.ecomm.uacapi.model.type.RmaItem

import java.util.Currency
import java.util.Locale

/**
 * Guest returns send the order email in rmaInfo and as labelEmailRecipient; the signed-in variant
 * sends the typed address as labelEmailRecipient.
 */
fun RmaRequest.toGuestItemizedRmaInput(): GuestItemizedRmaInput {
    // The currency is always the US one, whatever the device locale.
    return GuestItemizedRmaInput(
        orderNumber = orderNumber,
        rmaInfo = RmaInfo(
            currency = Currency.getInstance(Locale.US).currencyCode,
            email = email,
            purchaseLocation = OIS_PurchaseLocation.UA_SHOP_APP
        ),
        returnItems = rmaItems.map { it.toRmaItem() },
        labelEmailRecipient = Input.fromNullable(email)
    )
}

fun RmaRequest.toItemizedRmaInput(): ItemizedRmaInput {
    return ItemizedRmaInput(
        orderNumber = orderNumber,
        rmaInfo = RmaInfo(
            currency = Currency.getInstance(Locale.US).currencyCode,
            email = email,
            purchaseLocation = OIS_PurchaseLocation.UA_SHOP_APP
        ),
        returnItems = rmaItems.map { it.toRmaItem() },
        labelEmailRecipient = labelEmailRecipient,
    )
}

/**
 * Each request item becomes one RmaItem, so duplicate SKUs stay separate entries.
 */
fun RmaRequestItem.toRmaItem(): RmaItem {
    return RmaItem(
        reason = returnReason.toOISReturnReason(),
        sku = sku,
        quantity = quantity,
        description = Input.fromNullable(description)
    )
}

/**
 * Apollo's safeValueOf returns its unknown constant for unmatched strings instead of throwing.
 */
fun ReturnReasons.toOISReturnReason(): OIS_ReturnReason {
    return OIS_ReturnReason.safeValueOf(reason)
}
