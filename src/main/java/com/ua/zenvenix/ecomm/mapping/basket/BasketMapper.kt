package com.ua.zenvenix.ecomm.mapping.basket

import com.ua.zenvenix.ecomm.dto.basket.BasketDTO
import com.ua.zenvenix.ecomm.dto.basket.BasketShippingMethodDeliveryPromiseDTO
import com.ua.zenvenix.ecomm.dto.basket.BasketShippingMethodEstimatedArrivalDTO
import com.ua.zenvenix.ecomm.dto.basket.BasketUiHintsDTO
import com.ua.zenvenix.ecomm.dto.common.AddressDTO
import com.ua.zenvenix.ecomm.dto.common.AmountsDTO
import com.ua.zenvenix.ecomm.dto.common.CouponDTO
import com.ua.zenvenix.ecomm.dto.common.CustomerDTO
import com.ua.zenvenix.ecomm.dto.common.EGiftCardDetailsDTO
import com.ua.zenvenix.ecomm.dto.common.GiftCardDTO
import com.ua.zenvenix.ecomm.dto.common.KlarnaDTO
import com.ua.zenvenix.ecomm.dto.common.LineItemDTO
import com.ua.zenvenix.ecomm.dto.common.LineItemProductDTO
import com.ua.zenvenix.ecomm.dto.common.PayPalDTO
import com.ua.zenvenix.ecomm.dto.common.PaymentCardDTO
import com.ua.zenvenix.ecomm.dto.common.PaymentMethodDTO
import com.ua.zenvenix.ecomm.dto.common.PriceAdjustmentDTO
import com.ua.zenvenix.ecomm.dto.common.ShipmentDTO
import com.ua.zenvenix.ecomm.dto.common.ShippingMethodDTO
import com.ua.zenvenix.ecomm.dto.product.AssetDTO
import com.ua.zenvenix.ecomm.dto.product.ProductListPricesDTO
import com.ua.zenvenix.ecomm.dto.product.ProductPricesDTO
import com.ua.zenvenix.ecomm.dto.product.ProductSalePricesDTO
import com.ua.zenvenix.ecomm.uacapi.model.AddEGiftCardToBasketMutation
import com.ua.zenvenix.ecomm.uacapi.model.AddGiftCardPaymentInstrumentOnBasketMutation
import com.ua.zenvenix.ecomm.uacapi.model.AddPromotionToBasketMutation
import com.ua.zenvenix.ecomm.uacapi.model.AddToBasketMutation
import com.ua.zenvenix.ecomm.uacapi.model.ApplyIdMeDiscountOnBasketMutation
import com.ua.zenvenix.ecomm.uacapi.model.BeginPayPalCheckoutForBasketMutation
import com.ua.zenvenix.ecomm.uacapi.model.GetBasketQuery
import com.ua.zenvenix.ecomm.uacapi.model.GetCustomerAndBasketQuery
import com.ua.zenvenix.ecomm.uacapi.model.MoveBasketItemToSavedItemsMutation
import com.ua.zenvenix.ecomm.uacapi.model.MoveSavedItemToBasketMutation
import com.ua.zenvenix.ecomm.uacapi.model.RemoveIdMeDiscountFromBasketMutation
import com.ua.zenvenix.ecomm.uacapi.model.RemovePaymentInstrumentByIdOnBasketMutation
import com.ua.zenvenix.ecomm.uacapi.model.RemoveProductItemsFromBasketMutation
import com.ua.zenvenix.ecomm.uacapi.model.RemovePromotionFromBasketMutation
import com.ua.zenvenix.ecomm.uacapi.model.UpdateBasketMutation
import com.ua.zenvenix.ecomm.uacapi.model.UpdateBillingAddressByIdOnBasketMutation
import com.ua.zenvenix.ecomm.uacapi.model.UpdateCustomerInfoOnBasketMutation
import com.ua.zenvenix.ecomm.uacapi.model.UpdateKlarnaPaymentInstrumentInBasketMutation
import com.ua.zenvenix.ecomm.uacapi.model.UpdatePayPalPaymentInstrumentInBasketMutation
import com.ua.zenvenix.ecomm.uacapi.model.UpdatePaymentInstrumentInBasketMutation
import com.ua.zenvenix.ecomm.uacapi.model.UpdateProductItemsInBasketMutation
import com.ua.zenvenix.ecomm.uacapi.model.UpdateShipmentByIdOnBasketMutation
import com.ua.zenvenix.ecomm.uacapi.model.UpdateShippingAddressByIdOnBasketMutation
import com.ua.zenvenix.ecomm.uacapi.model.UpdateShippingBillingAddressByIdOnBasketMutation
import com.ua.zenvenix.ecomm.uacapi.model.UpdateShippingMethodOnBasketMutation
import com.ua.zenvenix.ecomm.uacapi.model.fragment.BasketBillingAddress
import com.ua.zenvenix.ecomm.uacapi.model.fragment.BasketCoupons
import com.ua.zenvenix.ecomm.uacapi.model.fragment.BasketCustomerInfo
import com.ua.zenvenix.ecomm.uacapi.model.fragment.BasketLimitExceededItems
import com.ua.zenvenix.ecomm.uacapi.model.fragment.BasketLineItems
import com.ua.zenvenix.ecomm.uacapi.model.fragment.BasketPaymentInstruments
import com.ua.zenvenix.ecomm.uacapi.model.fragment.BasketPriceAdjustments
import com.ua.zenvenix.ecomm.uacapi.model.fragment.BasketProduct
import com.ua.zenvenix.ecomm.uacapi.model.fragment.BasketProductDetails
import com.ua.zenvenix.ecomm.uacapi.model.fragment.BasketShipments
import com.ua.zenvenix.ecomm.uacapi.model.fragment.BasketTotals
import com.ua.zenvenix.ecomm.uacapi.model.fragment.BasketUiHints
import com.ua.zenvenix.ecomm.uacapi.model.type.CouponStatusCode
import com.ua.zenvenix.ecomm.uacapi.model.type.GiftCardType

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlin.concurrent.getOrSet

import timber.log.Timber

/**
 * Maps from the response object the apollo client provides to a basket DTO that we can then map to
 * a data class.
 */

fun GetBasketQuery.Basket.toBasketDTO(): BasketDTO {
    // Missing totals and UI hints fall back to default DTOs rather than null. hasCStorePickup is
    // true if any shipment's method enables pickup, and a null flag counts as false. Every mapper
    // below repeats this field set for its own generated Basket type, so a change here must be
    // made in all of them.
    return BasketDTO(
        id = id,
        currency = currency?.rawValue,
        scope = idMeScope?.rawValue,
        noOfProducts = fragments.basketLineItems.productItems.noOfItems,
        products = fragments.basketLineItems.productItems.toBasketLineItems(
            fragments.basketLimitExceededItems
        ),
        firstAppliedCoupon = fragments.basketCoupons.getFirstAppliedCoupon(),
        nonAppliedCoupons = fragments.basketCoupons.getNonAppliedCoupons(),
        priceAdjustments = fragments.basketPriceAdjustments.getPriceAdjustments(),
        basketAmounts = fragments.basketTotals.totals?.toBasketAmountsDTO() ?: AmountsDTO(),
        paymentMethods = fragments.basketPaymentInstruments.toPaymentMethods(),
        basketUiHints = fragments.basketUiHints.uiHints?.toBasketUiHintsDTO()
            ?: BasketUiHintsDTO(),
        nonEGiftCardShipment = fragments.basketShipments.toFirstNonEGiftCardBasketShipmentDTO(),
        eGiftCardShipment = fragments.basketShipments.toFirstEGiftCardBasketShipmentDTO(),
        billingAddress = fragments.basketBillingAddress.billingAddress?.toBillingAddressDTO(),
        customerInfo = fragments.basketCustomerInfo.customerInfo?.toBasketCustomerDTO(),
        isCommercialPickup = isCommercialPickup ?: false,
        hasCStorePickup = fragments.basketShipments.shipments.any { it.shippingMethod?.cStorePickupEnabled ?: false }
    )
}

fun UpdateBasketMutation.Basket.toBasketDTO(): BasketDTO {
    return BasketDTO(
        id = id,
        currency = currency?.rawValue,
        scope = idMeScope?.rawValue,
        noOfProducts = fragments.basketLineItems.productItems.noOfItems,
        products = fragments.basketLineItems.productItems.toBasketLineItems(
            fragments.basketLimitExceededItems
        ),
        firstAppliedCoupon = fragments.basketCoupons.getFirstAppliedCoupon(),
        nonAppliedCoupons = fragments.basketCoupons.getNonAppliedCoupons(),
        priceAdjustments = fragments.basketPriceAdjustments.getPriceAdjustments(),
        basketAmounts = fragments.basketTotals.totals?.toBasketAmountsDTO() ?: AmountsDTO(),
        paymentMethods = fragments.basketPaymentInstruments.toPaymentMethods(),
        basketUiHints = fragments.basketUiHints.uiHints?.toBasketUiHintsDTO()
            ?: BasketUiHintsDTO(),
        nonEGiftCardShipment = fragments.basketShipments.toFirstNonEGiftCardBasketShipmentDTO(),
        eGiftCardShipment = fragments.basketShipments.toFirstEGiftCardBasketShipmentDTO(),
        billingAddress = fragments.basketBillingAddress.billingAddress?.toBillingAddressDTO(),
        customerInfo = fragments.basketCustomerInfo.customerInfo?.toBasketCustomerDTO(),
        isCommercialPickup = isCommercialPickup ?: false,
        hasCStorePickup = fragments.basketShipments.shipments.any { it.shippingMethod?.cStorePickupEnabled ?: false }
    )
}

fun AddToBasketMutation.Basket.toBasketDTO(): BasketDTO {
    return BasketDTO(
        id = id,
        currency = currency?.rawValue,
        scope = idMeScope?.rawValue,
        noOfProducts = fragments.basketLineItems.productItems.noOfItems,
        products = fragments.basketLineItems.productItems.toBasketLineItems(
            fragments.basketLimitExceededItems
        ),
        firstAppliedCoupon = fragments.basketCoupons.getFirstAppliedCoupon(),
        nonAppliedCoupons = fragments.basketCoupons.getNonAppliedCoupons(),
        priceAdjustments = fragments.basketPriceAdjustments.getPriceAdjustments(),
        basketAmounts = fragments.basketTotals.totals?.toBasketAmountsDTO() ?: AmountsDTO(),
        paymentMethods = fragments.basketPaymentInstruments.toPaymentMethods(),
        basketUiHints = fragments.basketUiHints.uiHints?.toBasketUiHintsDTO()
            ?: BasketUiHintsDTO(),
        nonEGiftCardShipment = fragments.basketShipments.toFirstNonEGiftCardBasketShipmentDTO(),
        eGiftCardShipment = fragments.basketShipments.toFirstEGiftCardBasketShipmentDTO(),
        billingAddress = fragments.basketBillingAddress.billingAddress?.toBillingAddressDTO(),
        customerInfo = fragments.basketCustomerInfo.customerInfo?.toBasketCustomerDTO(),
        isCommercialPickup = isCommercialPickup ?: false,
        hasCStorePickup = fragments.basketShipments.shipments.any { it.shippingMethod?.cStorePickupEnabled ?: false }
    )
}

fun AddEGiftCardToBasketMutation.Basket.toBasketDTO(): BasketDTO {
    return BasketDTO(
        id = id,
        currency = currency?.rawValue,
        scope = idMeScope?.rawValue,
        noOfProducts = fragments.basketLineItems.productItems.noOfItems,
        products = fragments.basketLineItems.productItems.toBasketLineItems(
            fragments.basketLimitExceededItems,
        ),
        firstAppliedCoupon = fragments.basketCoupons.getFirstAppliedCoupon(),
        nonAppliedCoupons = fragments.basketCoupons.getNonAppliedCoupons(),
        priceAdjustments = fragments.basketPriceAdjustments.getPriceAdjustments(),
        basketAmounts = fragments.basketTotals.totals?.toBasketAmountsDTO() ?: AmountsDTO(),
        paymentMethods = fragments.basketPaymentInstruments.toPaymentMethods(),
        basketUiHints = fragments.basketUiHints.uiHints?.toBasketUiHintsDTO()
            ?: BasketUiHintsDTO(),
        nonEGiftCardShipment = fragments.basketShipments.toFirstNonEGiftCardBasketShipmentDTO(),
        eGiftCardShipment = fragments.basketShipments.toFirstEGiftCardBasketShipmentDTO(),
        billingAddress = fragments.basketBillingAddress.billingAddress?.toBillingAddressDTO(),
        customerInfo = fragments.basketCustomerInfo.customerInfo?.toBasketCustomerDTO(),
        isCommercialPickup = isCommercialPickup ?: false,
        hasCStorePickup = fragments.basketShipments.shipments.any { it.shippingMethod?.cStorePickupEnabled ?: false }
    )
}

fun UpdateProductItemsInBasketMutation.Basket.toBasketDTO(): BasketDTO {
    return BasketDTO(
        id = id,
        currency = currency?.rawValue,
        scope = idMeScope?.rawValue,
        noOfProducts = fragments.basketLineItems.productItems.noOfItems,
        products = fragments.basketLineItems.productItems.toBasketLineItems(
            fragments.basketLimitExceededItems,
        ),
        firstAppliedCoupon = fragments.basketCoupons.getFirstAppliedCoupon(),
        nonAppliedCoupons = fragments.basketCoupons.getNonAppliedCoupons(),
        priceAdjustments = fragments.basketPriceAdjustments.getPriceAdjustments(),
        basketAmounts = fragments.basketTotals.totals?.toBasketAmountsDTO() ?: AmountsDTO(),
        paymentMethods = fragments.basketPaymentInstruments.toPaymentMethods(),
        basketUiHints = fragments.basketUiHints.uiHints?.toBasketUiHintsDTO()
            ?: BasketUiHintsDTO(),
        nonEGiftCardShipment = fragments.basketShipments.toFirstNonEGiftCardBasketShipmentDTO(),
        eGiftCardShipment = fragments.basketShipments.toFirstEGiftCardBasketShipmentDTO(),
        billingAddress = fragments.basketBillingAddress.billingAddress?.toBillingAddressDTO(),
        customerInfo = fragments.basketCustomerInfo.customerInfo?.toBasketCustomerDTO(),
        isCommercialPickup = isCommercialPickup ?: false,
        hasCStorePickup = fragments.basketShipments.shipments.any { it.shippingMethod?.cStorePickupEnabled ?: false }
    )
}

fun RemoveProductItemsFromBasketMutation.Basket.toBasketDTO(): BasketDTO {
    return BasketDTO(
        id = id,
        currency = currency?.rawValue,
        scope = idMeScope?.rawValue,
        noOfProducts = fragments.basketLineItems.productItems.noOfItems,
        products = fragments.basketLineItems.productItems.toBasketLineItems(
            fragments.basketLimitExceededItems,
        ),
        firstAppliedCoupon = fragments.basketCoupons.getFirstAppliedCoupon(),
        nonAppliedCoupons = fragments.basketCoupons.getNonAppliedCoupons(),
        priceAdjustments = fragments.basketPriceAdjustments.getPriceAdjustments(),
        basketAmounts = fragments.basketTotals.totals?.toBasketAmountsDTO() ?: AmountsDTO(),
        paymentMethods = fragments.basketPaymentInstruments.toPaymentMethods(),
        basketUiHints = fragments.basketUiHints.uiHints?.toBasketUiHintsDTO()
            ?: BasketUiHintsDTO(),
        nonEGiftCardShipment = fragments.basketShipments.toFirstNonEGiftCardBasketShipmentDTO(),
        eGiftCardShipment = fragments.basketShipments.toFirstEGiftCardBasketShipmentDTO(),
        billingAddress = fragments.basketBillingAddress.billingAddress?.toBillingAddressDTO(),
        customerInfo = fragments.basketCustomerInfo.customerInfo?.toBasketCustomerDTO(),
        isCommercialPickup = isCommercialPickup ?: false,
        hasCStorePickup = fragments.basketShipments.shipments.any { it.shippingMethod?.cStorePickupEnabled ?: false }
    )
}

fun UpdateShippingMethodOnBasketMutation.Basket.toBasketDTO(): BasketDTO {
    return BasketDTO(
        id = id,
        currency = currency?.rawValue,
        scope = idMeScope?.rawValue,
        noOfProducts = fragments.basketLineItems.productItems.noOfItems,
        products = fragments.basketLineItems.productItems.toBasketLineItems(
            fragments.basketLimitExceededItems,
        ),
        firstAppliedCoupon = fragments.basketCoupons.getFirstAppliedCoupon(),
        nonAppliedCoupons = fragments.basketCoupons.getNonAppliedCoupons(),
        priceAdjustments = fragments.basketPriceAdjustments.getPriceAdjustments(),
        basketAmounts = fragments.basketTotals.totals?.toBasketAmountsDTO() ?: AmountsDTO(),
        paymentMethods = fragments.basketPaymentInstruments.toPaymentMethods(),
        basketUiHints = fragments.basketUiHints.uiHints?.toBasketUiHintsDTO()
            ?: BasketUiHintsDTO(),
        nonEGiftCardShipment = fragments.basketShipments.toFirstNonEGiftCardBasketShipmentDTO(),
        eGiftCardShipment = fragments.basketShipments.toFirstEGiftCardBasketShipmentDTO(),
        billingAddress = fragments.basketBillingAddress.billingAddress?.toBillingAddressDTO(),
        customerInfo = fragments.basketCustomerInfo.customerInfo?.toBasketCustomerDTO(),
        isCommercialPickup = isCommercialPickup ?: false,
        hasCStorePickup = fragments.basketShipments.shipments.any { it.shippingMethod?.cStorePickupEnabled ?: false }
    )
}

fun UpdateShippingAddressByIdOnBasketMutation.Basket.toBasketDTO(): BasketDTO {
    return BasketDTO(
        id = id,
        currency = currency?.rawValue,
        scope = idMeScope?.rawValue,
        noOfProducts = fragments.basketLineItems.productItems.noOfItems,
        products = fragments.basketLineItems.productItems.toBasketLineItems(
            fragments.basketLimitExceededItems,
        ),
        firstAppliedCoupon = fragments.basketCoupons.getFirstAppliedCoupon(),
        nonAppliedCoupons = fragments.basketCoupons.getNonAppliedCoupons(),
        priceAdjustments = fragments.basketPriceAdjustments.getPriceAdjustments(),
        basketAmounts = fragments.basketTotals.totals?.toBasketAmountsDTO() ?: AmountsDTO(),
        paymentMethods = fragments.basketPaymentInstruments.toPaymentMethods(),
        basketUiHints = fragments.basketUiHints.uiHints?.toBasketUiHintsDTO()
            ?: BasketUiHintsDTO(),
        nonEGiftCardShipment = fragments.basketShipments.toFirstNonEGiftCardBasketShipmentDTO(),
        eGiftCardShipment = fragments.basketShipments.toFirstEGiftCardBasketShipmentDTO(),
        billingAddress = fragments.basketBillingAddress.billingAddress?.toBillingAddressDTO(),
        customerInfo = fragments.basketCustomerInfo.customerInfo?.toBasketCustomerDTO(),
        isCommercialPickup = isCommercialPickup ?: false,
        hasCStorePickup = fragments.basketShipments.shipments.any { it.shippingMethod?.cStorePickupEnabled ?: false }
    )
}

fun UpdateShippingBillingAddressByIdOnBasketMutation.Basket1.toBasketDTO(): BasketDTO {
    return BasketDTO(
        id = id,
        currency = currency?.rawValue,
        scope = idMeScope?.rawValue,
        noOfProducts = fragments.basketLineItems.productItems.noOfItems,
        products = fragments.basketLineItems.productItems.toBasketLineItems(
            fragments.basketLimitExceededItems,
        ),
        firstAppliedCoupon = fragments.basketCoupons.getFirstAppliedCoupon(),
        nonAppliedCoupons = fragments.basketCoupons.getNonAppliedCoupons(),
        priceAdjustments = fragments.basketPriceAdjustments.getPriceAdjustments(),
        basketAmounts = fragments.basketTotals.totals?.toBasketAmountsDTO() ?: AmountsDTO(),
        paymentMethods = fragments.basketPaymentInstruments.toPaymentMethods(),
        basketUiHints = fragments.basketUiHints.uiHints?.toBasketUiHintsDTO()
            ?: BasketUiHintsDTO(),
        nonEGiftCardShipment = fragments.basketShipments.toFirstNonEGiftCardBasketShipmentDTO(),
        eGiftCardShipment = fragments.basketShipments.toFirstEGiftCardBasketShipmentDTO(),
        billingAddress = fragments.basketBillingAddress.billingAddress?.toBillingAddressDTO(),
        customerInfo = fragments.basketCustomerInfo.customerInfo?.toBasketCustomerDTO(),
        isCommercialPickup = isCommercialPickup ?: false,
        hasCStorePickup = fragments.basketShipments.shipments.any { it.shippingMethod?.cStorePickupEnabled ?: false }
    )
}

fun BeginPayPalCheckoutForBasketMutation.Basket.toBasketDTO(): BasketDTO {
    return BasketDTO(
        id = id,
        currency = currency?.rawValue,
        scope = idMeScope?.rawValue,
        noOfProducts = fragments.basketLineItems.productItems.noOfItems,
        products = fragments.basketLineItems.productItems.toBasketLineItems(
            fragments.basketLimitExceededItems,
        ),
        firstAppliedCoupon = fragments.basketCoupons.getFirstAppliedCoupon(),
        nonAppliedCoupons = fragments.basketCoupons.getNonAppliedCoupons(),
        priceAdjustments = fragments.basketPriceAdjustments.getPriceAdjustments(),
        basketAmounts = fragments.basketTotals.totals?.toBasketAmountsDTO() ?: AmountsDTO(),
        paymentMethods = fragments.basketPaymentInstruments.toPaymentMethods(),
        basketUiHints = fragments.basketUiHints.uiHints?.toBasketUiHintsDTO()
            ?: BasketUiHintsDTO(),
        nonEGiftCardShipment = fragments.basketShipments.toFirstNonEGiftCardBasketShipmentDTO(),
        eGiftCardShipment = fragments.basketShipments.toFirstEGiftCardBasketShipmentDTO(),
        billingAddress = fragments.basketBillingAddress.billingAddress?.toBillingAddressDTO(),
        customerInfo = fragments.basketCustomerInfo.customerInfo?.toBasketCustomerDTO(),
        isCommercialPickup = isCommercialPickup ?: false,
        hasCStorePickup = fragments.basketShipments.shipments.any { it.shippingMethod?.cStorePickupEnabled ?: false }
    )
}

fun UpdatePayPalPaymentInstrumentInBasketMutation.Basket.toBasketDTO(): BasketDTO {
    return BasketDTO(
        id = id,
        currency = currency?.rawValue,
        scope = idMeScope?.rawValue,
        noOfProducts = fragments.basketLineItems.productItems.noOfItems,
        products = fragments.basketLineItems.productItems.toBasketLineItems(
            fragments.basketLimitExceededItems,
        ),
        firstAppliedCoupon = fragments.basketCoupons.getFirstAppliedCoupon(),
        nonAppliedCoupons = fragments.basketCoupons.getNonAppliedCoupons(),
        priceAdjustments = fragments.basketPriceAdjustments.getPriceAdjustments(),
        basketAmounts = fragments.basketTotals.totals?.toBasketAmountsDTO() ?: AmountsDTO(),
        paymentMethods = fragments.basketPaymentInstruments.toPaymentMethods(),
        basketUiHints = fragments.basketUiHints.uiHints?.toBasketUiHintsDTO()
            ?: BasketUiHintsDTO(),
        nonEGiftCardShipment = fragments.basketShipments.toFirstNonEGiftCardBasketShipmentDTO(),
        eGiftCardShipment = fragments.basketShipments.toFirstEGiftCardBasketShipmentDTO(),
        billingAddress = fragments.basketBillingAddress.billingAddress?.toBillingAddressDTO(),
        customerInfo = fragments.basketCustomerInfo.customerInfo?.toBasketCustomerDTO(),
        isCommercialPickup = isCommercialPickup ?: false,
        hasCStorePickup = fragments.basketShipments.shipments.any { it.shippingMethod?.cStorePickupEnabled ?: false }
    )
}

fun UpdateKlarnaPaymentInstrumentInBasketMutation.Basket.toBasketDTO(): BasketDTO {
    return BasketDTO(
        id = id,
        currency = currency?.rawValue,
        scope = idMeScope?.rawValue,
        noOfProducts = fragments.basketLineItems.productItems.noOfItems,
        products = fragments.basketLineItems.productItems.toBasketLineItems(
            fragments.basketLimitExceededItems,
        ),
        firstAppliedCoupon = fragments.basketCoupons.getFirstAppliedCoupon(),
        nonAppliedCoupons = fragments.basketCoupons.getNonAppliedCoupons(),
        priceAdjustments = fragments.basketPriceAdjustments.getPriceAdjustments(),
        basketAmounts = fragments.basketTotals.totals?.toBasketAmountsDTO() ?: AmountsDTO(),
        paymentMethods = fragments.basketPaymentInstruments.toPaymentMethods(),
        basketUiHints = fragments.basketUiHints.uiHints?.toBasketUiHintsDTO()
            ?: BasketUiHintsDTO(),
        nonEGiftCardShipment = fragments.basketShipments.toFirstNonEGiftCardBasketShipmentDTO(),
        eGiftCardShipment = fragments.basketShipments.toFirstEGiftCardBasketShipmentDTO(),
        billingAddress = fragments.basketBillingAddress.billingAddress?.toBillingAddressDTO(),
        customerInfo = fragments.basketCustomerInfo.customerInfo?.toBasketCustomerDTO(),
        isCommercialPickup = isCommercialPickup ?: false,
        hasCStorePickup = fragments.basketShipments.shipments.any { it.shippingMethod?.cStorePickupEnabled ?: false }
    )
}

fun UpdateBillingAddressByIdOnBasketMutation.Basket.toBasketDTO(): BasketDTO {
    return BasketDTO(
        id = id,
        currency = currency?.rawValue,
        scope = idMeScope?.rawValue,
        noOfProducts = fragments.basketLineItems.productItems.noOfItems,
        products = fragments.basketLineItems.productItems.toBasketLineItems(
            fragments.basketLimitExceededItems,
        ),
        firstAppliedCoupon = fragments.basketCoupons.getFirstAppliedCoupon(),
        nonAppliedCoupons = fragments.basketCoupons.getNonAppliedCoupons(),
        priceAdjustments = fragments.basketPriceAdjustments.getPriceAdjustments(),
        basketAmounts = fragments.basketTotals.totals?.toBasketAmountsDTO() ?: AmountsDTO(),
        paymentMethods = fragments.basketPaymentInstruments.toPaymentMethods(),
        basketUiHints = fragments.basketUiHints.uiHints?.toBasketUiHintsDTO()
            ?: BasketUiHintsDTO(),
        nonEGiftCardShipment = fragments.basketShipments.toFirstNonEGiftCardBasketShipmentDTO(),
        eGiftCardShipment = fragments.basketShipments.toFirstEGiftCardBasketShipmentDTO(),
        billingAddress = fragments.basketBillingAddress.billingAddress?.toBillingAddressDTO(),
        customerInfo = fragments.basketCustomerInfo.customerInfo?.toBasketCustomerDTO(),
        isCommercialPickup = isCommercialPickup ?: false,
        hasCStorePickup = fragments.basketShipments.shipments.any { it.shippingMethod?.cStorePickupEnabled ?: false }
    )
}

fun AddPromotionToBasketMutation.Basket.toBasketDTO(): BasketDTO {
    return BasketDTO(
        id = id,
        currency = currency?.rawValue,
        scope = idMeScope?.rawValue,
        noOfProducts = fragments.basketLineItems.productItems.noOfItems,
        products = fragments.basketLineItems.productItems.toBasketLineItems(
            fragments.basketLimitExceededItems,
        ),
        firstAppliedCoupon = fragments.basketCoupons.getFirstAppliedCoupon(),
        nonAppliedCoupons = fragments.basketCoupons.getNonAppliedCoupons(),
        priceAdjustments = fragments.basketPriceAdjustments.getPriceAdjustments(),
        basketAmounts = fragments.basketTotals.totals?.toBasketAmountsDTO() ?: AmountsDTO(),
        paymentMethods = fragments.basketPaymentInstruments.toPaymentMethods(),
        basketUiHints = fragments.basketUiHints.uiHints?.toBasketUiHintsDTO()
            ?: BasketUiHintsDTO(),
        nonEGiftCardShipment = fragments.basketShipments.toFirstNonEGiftCardBasketShipmentDTO(),
        eGiftCardShipment = fragments.basketShipments.toFirstEGiftCardBasketShipmentDTO(),
        billingAddress = fragments.basketBillingAddress.billingAddress?.toBillingAddressDTO(),
        customerInfo = fragments.basketCustomerInfo.customerInfo?.toBasketCustomerDTO(),
        isCommercialPickup = isCommercialPickup ?: false,
        hasCStorePickup = fragments.basketShipments.shipments.any { it.shippingMethod?.cStorePickupEnabled ?: false }
    )
}

fun RemovePromotionFromBasketMutation.Basket.toBasketDTO(): BasketDTO {
    return BasketDTO(
        id = id,
        currency = currency?.rawValue,
        scope = idMeScope?.rawValue,
        noOfProducts = fragments.basketLineItems.productItems.noOfItems,
        products = fragments.basketLineItems.productItems.toBasketLineItems(
            fragments.basketLimitExceededItems,
        ),
        firstAppliedCoupon = fragments.basketCoupons.getFirstAppliedCoupon(),
        nonAppliedCoupons = fragments.basketCoupons.getNonAppliedCoupons(),
        priceAdjustments = fragments.basketPriceAdjustments.getPriceAdjustments(),
        basketAmounts = fragments.basketTotals.totals?.toBasketAmountsDTO() ?: AmountsDTO(),
        paymentMethods = fragments.basketPaymentInstruments.toPaymentMethods(),
        basketUiHints = fragments.basketUiHints.uiHints?.toBasketUiHintsDTO()
            ?: BasketUiHintsDTO(),
        nonEGiftCardShipment = fragments.basketShipments.toFirstNonEGiftCardBasketShipmentDTO(),
        eGiftCardShipment = fragments.basketShipments.toFirstEGiftCardBasketShipmentDTO(),
        billingAddress = fragments.basketBillingAddress.billingAddress?.toBillingAddressDTO(),
        customerInfo = fragments.basketCustomerInfo.customerInfo?.toBasketCustomerDTO(),
        isCommercialPickup = isCommercialPickup ?: false,
        hasCStorePickup = fragments.basketShipments.shipments.any { it.shippingMethod?.cStorePickupEnabled ?: false }
    )
}

fun UpdateShipmentByIdOnBasketMutation.Basket.toBasketDTO(): BasketDTO {
    return BasketDTO(
        id = id,
        currency = currency?.rawValue,
        scope = idMeScope?.rawValue,
        noOfProducts = fragments.basketLineItems.productItems.noOfItems,
        products = fragments.basketLineItems.productItems.toBasketLineItems(
            fragments.basketLimitExceededItems,
        ),
        firstAppliedCoupon = fragments.basketCoupons.getFirstAppliedCoupon(),
        nonAppliedCoupons = fragments.basketCoupons.getNonAppliedCoupons(),
        priceAdjustments = fragments.basketPriceAdjustments.getPriceAdjustments(),
        basketAmounts = fragments.basketTotals.totals?.toBasketAmountsDTO() ?: AmountsDTO(),
        paymentMethods = fragments.basketPaymentInstruments.toPaymentMethods(),
        basketUiHints = fragments.basketUiHints.uiHints?.toBasketUiHintsDTO()
            ?: BasketUiHintsDTO(),
        nonEGiftCardShipment = fragments.basketShipments.toFirstNonEGiftCardBasketShipmentDTO(),
        eGiftCardShipment = fragments.basketShipments.toFirstEGiftCardBasketShipmentDTO(),
        billingAddress = fragments.basketBillingAddress.billingAddress?.toBillingAddressDTO(),
        customerInfo = fragments.basketCustomerInfo.customerInfo?.toBasketCustomerDTO(),
        isCommercialPickup = isCommercialPickup ?: false,
        hasCStorePickup = fragments.basketShipments.shipments.any { it.shippingMethod?.cStorePickupEnabled ?: false }
    )
}

fun UpdatePaymentInstrumentInBasketMutation.Basket.toBasketDTO(): BasketDTO {
    return BasketDTO(
        id = id,
        currency = currency?.rawValue,
        scope = idMeScope?.rawValue,
        noOfProducts = fragments.basketLineItems.productItems.noOfItems,
        products = fragments.basketLineItems.productItems.toBasketLineItems(
            fragments.basketLimitExceededItems,
        ),
        firstAppliedCoupon = fragments.basketCoupons.getFirstAppliedCoupon(),
        nonAppliedCoupons = fragments.basketCoupons.getNonAppliedCoupons(),
        priceAdjustments = fragments.basketPriceAdjustments.getPriceAdjustments(),
        basketAmounts = fragments.basketTotals.totals?.toBasketAmountsDTO() ?: AmountsDTO(),
        paymentMethods = fragments.basketPaymentInstruments.toPaymentMethods(),
        basketUiHints = fragments.basketUiHints.uiHints?.toBasketUiHintsDTO()
            ?: BasketUiHintsDTO(),
        nonEGiftCardShipment = fragments.basketShipments.toFirstNonEGiftCardBasketShipmentDTO(),
        eGiftCardShipment = fragments.basketShipments.toFirstEGiftCardBasketShipmentDTO(),
        billingAddress = fragments.basketBillingAddress.billingAddress?.toBillingAddressDTO(),
        customerInfo = fragments.basketCustomerInfo.customerInfo?.toBasketCustomerDTO(),
        isCommercialPickup = isCommercialPickup ?: false,
        hasCStorePickup = fragments.basketShipments.shipments.any { it.shippingMethod?.cStorePickupEnabled ?: false }
    )
}

fun UpdateCustomerInfoOnBasketMutation.Basket.toBasketDTO(): BasketDTO {
    return BasketDTO(
        id = id,
        currency = currency?.rawValue,
        scope = idMeScope?.rawValue,
        noOfProducts = fragments.basketLineItems.productItems.noOfItems,
        products = fragments.basketLineItems.productItems.toBasketLineItems(
            fragments.basketLimitExceededItems,
        ),
        firstAppliedCoupon = fragments.basketCoupons.getFirstAppliedCoupon(),
        nonAppliedCoupons = fragments.basketCoupons.getNonAppliedCoupons(),
        priceAdjustments = fragments.basketPriceAdjustments.getPriceAdjustments(),
        basketAmounts = fragments.basketTotals.totals?.toBasketAmountsDTO() ?: AmountsDTO(),
        paymentMethods = fragments.basketPaymentInstruments.toPaymentMethods(),
        basketUiHints = fragments.basketUiHints.uiHints?.toBasketUiHintsDTO()
            ?: BasketUiHintsDTO(),
        nonEGiftCardShipment = fragments.basketShipments.toFirstNonEGiftCardBasketShipmentDTO(),
        eGiftCardShipment = fragments.basketShipments.toFirstEGiftCardBasketShipmentDTO(),
        billingAddress = fragments.basketBillingAddress.billingAddress?.toBillingAddressDTO(),
        customerInfo = fragments.basketCustomerInfo.customerInfo?.toBasketCustomerDTO(),
        isCommercialPickup = isCommercialPickup ?: false,
        hasCStorePickup = fragments.basketShipments.shipments.any { it.shippingMethod?.cStorePickupEnabled ?: false }
    )
}

fun GetCustomerAndBasketQuery.Basket.toBasketDTO(): BasketDTO {
    return BasketDTO(
        id = id,
        currency = currency?.rawValue,
        scope = idMeScope?.rawValue,
        noOfProducts = fragments.basketLineItems.productItems.noOfItems,
        products = fragments.basketLineItems.productItems.toBasketLineItems(
            fragments.basketLimitExceededItems,
        ),
        firstAppliedCoupon = fragments.basketCoupons.getFirstAppliedCoupon(),
        nonAppliedCoupons = fragments.basketCoupons.getNonAppliedCoupons(),
        priceAdjustments = fragments.basketPriceAdjustments.getPriceAdjustments(),
        basketAmounts = fragments.basketTotals.totals?.toBasketAmountsDTO() ?: AmountsDTO(),
        paymentMethods = fragments.basketPaymentInstruments.toPaymentMethods(),
        basketUiHints = fragments.basketUiHints.uiHints?.toBasketUiHintsDTO()
            ?: BasketUiHintsDTO(),
        nonEGiftCardShipment = fragments.basketShipments.toFirstNonEGiftCardBasketShipmentDTO(),
        eGiftCardShipment = fragments.basketShipments.toFirstEGiftCardBasketShipmentDTO(),
        billingAddress = fragments.basketBillingAddress.billingAddress?.toBillingAddressDTO(),
        customerInfo = fragments.basketCustomerInfo.customerInfo?.toBasketCustomerDTO(),
        isCommercialPickup = isCommercialPickup ?: false,
        hasCStorePickup = fragments.basketShipments.shipments
            .any { it.shippingMethod?.cStorePickupEnabled ?: false }
    )
}

fun ApplyIdMeDiscountOnBasketMutation.Basket.toBasketDTO(): BasketDTO {
    return BasketDTO(
        id = id,
        currency = currency?.rawValue,
        scope = idMeScope?.rawValue,
        noOfProducts = fragments.basketLineItems.productItems.noOfItems,
        products = fragments.basketLineItems.productItems.toBasketLineItems(
            fragments.basketLimitExceededItems,
        ),
        firstAppliedCoupon = fragments.basketCoupons.getFirstAppliedCoupon(),
        nonAppliedCoupons = fragments.basketCoupons.getNonAppliedCoupons(),
        priceAdjustments = fragments.basketPriceAdjustments.getPriceAdjustments(),
        basketAmounts = fragments.basketTotals.totals?.toBasketAmountsDTO() ?: AmountsDTO(),
        paymentMethods = fragments.basketPaymentInstruments.toPaymentMethods(),
        basketUiHints = fragments.basketUiHints.uiHints?.toBasketUiHintsDTO()
            ?: BasketUiHintsDTO(),
        nonEGiftCardShipment = fragments.basketShipments.toFirstNonEGiftCardBasketShipmentDTO(),
        eGiftCardShipment = fragments.basketShipments.toFirstEGiftCardBasketShipmentDTO(),
        billingAddress = fragments.basketBillingAddress.billingAddress?.toBillingAddressDTO(),
        customerInfo = fragments.basketCustomerInfo.customerInfo?.toBasketCustomerDTO(),
        isCommercialPickup = isCommercialPickup ?: false,
        hasCStorePickup = fragments.basketShipments.shipments
            .any { it.shippingMethod?.cStorePickupEnabled ?: false }
    )
}

fun RemoveIdMeDiscountFromBasketMutation.Basket.toBasketDTO(): BasketDTO {
    return BasketDTO(
        id = id,
        currency = currency?.rawValue,
        scope = idMeScope?.rawValue,
        noOfProducts = fragments.basketLineItems.productItems.noOfItems,
        products = fragments.basketLineItems.productItems.toBasketLineItems(
            fragments.basketLimitExceededItems,
        ),
        firstAppliedCoupon = fragments.basketCoupons.getFirstAppliedCoupon(),
        nonAppliedCoupons = fragments.basketCoupons.getNonAppliedCoupons(),
        priceAdjustments = fragments.basketPriceAdjustments.getPriceAdjustments(),
        basketAmounts = fragments.basketTotals.totals?.toBasketAmountsDTO() ?: AmountsDTO(),
        paymentMethods = fragments.basketPaymentInstruments.toPaymentMethods(),
        basketUiHints = fragments.basketUiHints.uiHints?.toBasketUiHintsDTO()
            ?: BasketUiHintsDTO(),
        nonEGiftCardShipment = fragments.basketShipments.toFirstNonEGiftCardBasketShipmentDTO(),
        eGiftCardShipment = fragments.basketShipments.toFirstEGiftCardBasketShipmentDTO(),
        billingAddress = fragments.basketBillingAddress.billingAddress?.toBillingAddressDTO(),
        customerInfo = fragments.basketCustomerInfo.customerInfo?.toBasketCustomerDTO(),
        isCommercialPickup = isCommercialPickup ?: false,
        hasCStorePickup = fragments.basketShipments.shipments
            .any { it.shippingMethod?.cStorePickupEnabled ?: false }
    )
}

fun AddGiftCardPaymentInstrumentOnBasketMutation.Basket.toBasketDTO(): BasketDTO {
    return BasketDTO(
        id = id,
        currency = currency?.rawValue,
        scope = idMeScope?.rawValue,
        noOfProducts = fragments.basketLineItems.productItems.noOfItems,
        products = fragments.basketLineItems.productItems.toBasketLineItems(
            fragments.basketLimitExceededItems,
        ),
        firstAppliedCoupon = fragments.basketCoupons.getFirstAppliedCoupon(),
        nonAppliedCoupons = fragments.basketCoupons.getNonAppliedCoupons(),
        priceAdjustments = fragments.basketPriceAdjustments.getPriceAdjustments(),
        basketAmounts = fragments.basketTotals.totals?.toBasketAmountsDTO() ?: AmountsDTO(),
        paymentMethods = fragments.basketPaymentInstruments.toPaymentMethods(),
        basketUiHints = fragments.basketUiHints.uiHints?.toBasketUiHintsDTO()
            ?: BasketUiHintsDTO(),
        nonEGiftCardShipment = fragments.basketShipments.toFirstNonEGiftCardBasketShipmentDTO(),
        eGiftCardShipment = fragments.basketShipments.toFirstEGiftCardBasketShipmentDTO(),
        billingAddress = fragments.basketBillingAddress.billingAddress?.toBillingAddressDTO(),
        customerInfo = fragments.basketCustomerInfo.customerInfo?.toBasketCustomerDTO(),
        isCommercialPickup = isCommercialPickup ?: false,
        hasCStorePickup = fragments.basketShipments.shipments
            .any { it.shippingMethod?.cStorePickupEnabled ?: false }
    )
}

fun RemovePaymentInstrumentByIdOnBasketMutation.Basket.toBasketDTO(): BasketDTO {
    return BasketDTO(
        id = id,
        currency = currency?.rawValue,
        scope = idMeScope?.rawValue,
        noOfProducts = fragments.basketLineItems.productItems.noOfItems,
        products = fragments.basketLineItems.productItems.toBasketLineItems(
            fragments.basketLimitExceededItems,
        ),
        firstAppliedCoupon = fragments.basketCoupons.getFirstAppliedCoupon(),
        nonAppliedCoupons = fragments.basketCoupons.getNonAppliedCoupons(),
        priceAdjustments = fragments.basketPriceAdjustments.getPriceAdjustments(),
        basketAmounts = fragments.basketTotals.totals?.toBasketAmountsDTO() ?: AmountsDTO(),
        paymentMethods = fragments.basketPaymentInstruments.toPaymentMethods(),
        basketUiHints = fragments.basketUiHints.uiHints?.toBasketUiHintsDTO()
            ?: BasketUiHintsDTO(),
        nonEGiftCardShipment = fragments.basketShipments.toFirstNonEGiftCardBasketShipmentDTO(),
        eGiftCardShipment = fragments.basketShipments.toFirstEGiftCardBasketShipmentDTO(),
        billingAddress = fragments.basketBillingAddress.billingAddress?.toBillingAddressDTO(),
        customerInfo = fragments.basketCustomerInfo.customerInfo?.toBasketCustomerDTO(),
        isCommercialPickup = isCommercialPickup ?: false,
        hasCStorePickup = fragments.basketShipments.shipments
            .any { it.shippingMethod?.cStorePickupEnabled ?: false }
    )
}

fun MoveBasketItemToSavedItemsMutation.Basket.toBasketDTO(): BasketDTO {
    return BasketDTO(
        id = id,
        currency = currency?.rawValue,
        scope = idMeScope?.rawValue,
        noOfProducts = fragments.basketLineItems.productItems.noOfItems,
        products = fragments.basketLineItems.productItems.toBasketLineItems(
            fragments.basketLimitExceededItems,
        ),
        firstAppliedCoupon = fragments.basketCoupons.getFirstAppliedCoupon(),
        nonAppliedCoupons = fragments.basketCoupons.getNonAppliedCoupons(),
        priceAdjustments = fragments.basketPriceAdjustments.getPriceAdjustments(),
        basketAmounts = fragments.basketTotals.totals?.toBasketAmountsDTO() ?: AmountsDTO(),
        paymentMethods = fragments.basketPaymentInstruments.toPaymentMethods(),
        basketUiHints = fragments.basketUiHints.uiHints?.toBasketUiHintsDTO()
            ?: BasketUiHintsDTO(),
        nonEGiftCardShipment = fragments.basketShipments.toFirstNonEGiftCardBasketShipmentDTO(),
        eGiftCardShipment = fragments.basketShipments.toFirstEGiftCardBasketShipmentDTO(),
        billingAddress = fragments.basketBillingAddress.billingAddress?.toBillingAddressDTO(),
        customerInfo = fragments.basketCustomerInfo.customerInfo?.toBasketCustomerDTO(),
        isCommercialPickup = isCommercialPickup ?: false,
        hasCStorePickup = fragments.basketShipments.shipments
            .any { it.shippingMethod?.cStorePickupEnabled ?: false }
    )
}

fun MoveSavedItemToBasketMutation.Basket.toBasketDTO(): BasketDTO {
    return BasketDTO(
        id = id,
        currency = currency?.rawValue,
        scope = idMeScope?.rawValue,
        noOfProducts = fragments.basketLineItems.productItems.noOfItems,
        products = fragments.basketLineItems.productItems.toBasketLineItems(
            fragments.basketLimitExceededItems,
        ),
        firstAppliedCoupon = fragments.basketCoupons.getFirstAppliedCoupon(),
        nonAppliedCoupons = fragments.basketCoupons.getNonAppliedCoupons(),
        priceAdjustments = fragments.basketPriceAdjustments.getPriceAdjustments(),
        basketAmounts = fragments.basketTotals.totals?.toBasketAmountsDTO() ?: AmountsDTO(),
        paymentMethods = fragments.basketPaymentInstruments.toPaymentMethods(),
        basketUiHints = fragments.basketUiHints.uiHints?.toBasketUiHintsDTO()
            ?: BasketUiHintsDTO(),
        nonEGiftCardShipment = fragments.basketShipments.toFirstNonEGiftCardBasketShipmentDTO(),
        eGiftCardShipment = fragments.basketShipments.toFirstEGiftCardBasketShipmentDTO(),
        billingAddress = fragments.basketBillingAddress.billingAddress?.toBillingAddressDTO(),
        customerInfo = fragments.basketCustomerInfo.customerInfo?.toBasketCustomerDTO(),
        isCommercialPickup = isCommercialPickup ?: false,
        hasCStorePickup = fragments.basketShipments.shipments
            .any { it.shippingMethod?.cStorePickupEnabled ?: false }
    )
}

// Utility Functions

private fun BasketShipments.Shipment.getShipmentInfo(): ShipmentDTO {

    // Arrival day bounds default to 0 when absent. Arrival dates stay as raw strings and are not
    // parsed into Date.
    val shipmentMethodDTO: ShippingMethodDTO? = shippingMethod?.let { shippingMethod ->
        ShippingMethodDTO(
            id = shippingMethod.id,
            name = shippingMethod.name,
            description = shippingMethod.description,
            price = shippingMethod.price,
            estimatedArrivalDays = BasketShippingMethodDeliveryPromiseDTO(
                min = shippingMethod.estimatedArrivalDays?.min ?: 0,
                max = shippingMethod.estimatedArrivalDays?.max ?: 0
            ),
            estimatedArrivalDate = BasketShippingMethodEstimatedArrivalDTO(
                min = shippingMethod.estimatedArrivalDate?.min as String?,
                max = shippingMethod.estimatedArrivalDate?.max as String?
            )
        )
    }

    val addressDTO: AddressDTO? = shippingAddress?.let { shippingAddress ->
        AddressDTO(
            id = shippingAddress.id,
            email = null,
            firstName = shippingAddress.firstName,
            lastName = shippingAddress.lastName,
            address1 = shippingAddress.address1,
            address2 = shippingAddress.address2,
            postBox = shippingAddress.postBox,
            city = shippingAddress.city,
            state = shippingAddress.stateCode,
            postalCode = shippingAddress.postalCode,
            country = shippingAddress.countryCode
        )
    }

    // Only methods whose type is "STANDARD" are offered as alternatives, and all other types are
    // filtered out. A null list gives an empty list.
    val availableShippingMethods = mutableListOf<ShippingMethodDTO>()
    availableShippingMethods.addAll(
        this.availableShippingMethods?.mapNotNull { method ->
            if (method.methodType == "STANDARD") {
                ShippingMethodDTO(
                    id = method.id,
                    name = method.name,
                    description = method.description,
                    price = method.price,
                    estimatedArrivalDays = BasketShippingMethodDeliveryPromiseDTO(
                        min = method.estimatedArrivalDays?.min ?: 0,
                        max = method.estimatedArrivalDays?.max ?: 0
                    ),
                    estimatedArrivalDate = BasketShippingMethodEstimatedArrivalDTO(
                        min = method.estimatedArrivalDate?.min as String?,
                        max = method.estimatedArrivalDate?.max as String?
                    )
                )
            } else {
                null
            }
        }.orEmpty()
    )

    // Gift defaults to false and the totals default to 0.0 when the server omits them.
    return ShipmentDTO(
        id = id,
        isGift = isGift ?: false,
        giftMessage = giftMessage,
        address = addressDTO,
        shipmentMethod = shipmentMethodDTO,
        availableShippingMethods = availableShippingMethods,
        shipmentTotal = totals?.shipmentTotal ?: 0.0,
        shippingAmount = totals?.shippingAmount ?: 0.0
    )
}

/**
 * The rawValue strings are compared rather than the enum constants, so an unknown type from the
 * server compares safely as a mismatch.
 */
private fun BasketProduct.Product.isEGiftCardProduct(): Boolean {
    return fragments.basketProductDetails.giftCardType?.rawValue ==
            GiftCardType.EGIFTCARD.rawValue
}

private fun BasketProduct.Product.isGiftCardProduct(): Boolean {
    return fragments.basketProductDetails.giftCardType?.rawValue ==
            GiftCardType.GIFTCARD.rawValue
}

/**
 * Returns the last coupon in list order that is both valid and APPLIED, because each match
 * overwrites the previous one. It returns null when no coupon matches.
 */
fun BasketCoupons.getFirstAppliedCoupon(): CouponDTO? {
    var appliedCoupon: CouponDTO? = null
    if (couponItems.isNotEmpty()) {
        couponItems.forEach { couponItem ->
            if (couponItem.valid && couponItem.statusCode === CouponStatusCode.APPLIED) {
                appliedCoupon = CouponDTO(
                    id = couponItem.id,
                    code = couponItem.code,
                    statusCode = couponItem.statusCode.rawValue,
                    valid = couponItem.valid
                )
            }
        }
    }
    return appliedCoupon
}

/**
 * Collects every coupon whose status is not APPLIED, including those with a null status and
 * invalid ones. An APPLIED coupon with valid == false appears in neither this list nor
 * getFirstAppliedCoupon.
 */
fun BasketCoupons.getNonAppliedCoupons(): List<CouponDTO> {
    val coupons = mutableListOf<CouponDTO>()
    if (couponItems.isNotEmpty()) {
        couponItems.forEach { couponItem ->
            if (couponItem.statusCode !== CouponStatusCode.APPLIED) {
                coupons.add(
                    CouponDTO(
                        id = couponItem.id,
                        code = couponItem.code,
                        statusCode = couponItem.statusCode?.rawValue,
                        valid = couponItem.valid
                    )
                )
            }
        }
    }
    return coupons
}

/**
 * Maps every order-level adjustment in order. discountAmount is only set when the server sends
 * appliedDiscount.discountAmount, otherwise it keeps PriceAdjustmentDTO's default.
 */
fun BasketPriceAdjustments.getPriceAdjustments(): ArrayList<PriceAdjustmentDTO> {
    val priceAdjustmentDTOs = ArrayList<PriceAdjustmentDTO>()
    if (orderPriceAdjustments.isNotEmpty()) {
        orderPriceAdjustments.forEach { priceAdjustment ->
            priceAdjustmentDTOs.add(PriceAdjustmentDTO().apply {
                couponCode = priceAdjustment.couponCode
                description = priceAdjustment.adjustmentDetails
                discountPrice = priceAdjustment.discountPrice
                priceAdjustment.appliedDiscount?.discountAmount?.let { discountAmount = it.toDouble() }
            })
        }
    }
    return priceAdjustmentDTOs
}

/**
 * Parses a value such as "2024-01-31T12:00:00.000Z" as UTC and returns null for null input. It
 * also returns null, and logs at debug level, when the text does not match UTC_PATTERN exactly,
 * for example when milliseconds are missing.
 */
fun parseUtc(any: Any?): Date? = runCatching {
    any?.toString()?.let(
        utcFormat.getOrSet {
            // Locale.US is used so that the digits and fields are read the same on every device
            // locale.
            SimpleDateFormat(UTC_PATTERN, Locale.US).apply {
                // The literal 'Z' in the pattern is not read as a zone, so the zone has to be set
                // to UTC here. Without it the time would be read in the device's local zone.
                timeZone = TimeZone.getTimeZone("UTC")
            }
        }::parse
    )
}.onFailure {
    // A parse failure is logged and swallowed, so a bad expiration only leaves tokenExpiration
    // null and does not fail the whole basket mapping.
    Timber.d(it, "Failed to parse UTC from $any. It was not of format $UTC_PATTERN")
}.getOrNull()

/**
 * Every missing total becomes 0.0. basketTotal takes productTotal, not orderTotal.
 */
fun BasketTotals.Total.toBasketAmountsDTO() = AmountsDTO(
    basketTotal = productTotal ?: 0.0,
    basketSubTotal = subTotal ?: 0.0,
    orderTotal = orderTotal ?: 0.0,
    shippingTotal = shipping ?: 0.0,
    taxTotal = tax ?: 0.0
)

private fun BasketBillingAddress.BillingAddress.toBillingAddressDTO(): AddressDTO {
    return AddressDTO(
        id = id,
        email = null,
        firstName = firstName,
        lastName = lastName,
        address1 = address1,
        address2 = address2,
        postBox = postBox,
        city = city,
        state = stateCode,
        postalCode = postalCode,
        country = countryCode,
    )
}

/**
 * Only the customer number and email are known from the basket. The remaining fields get fixed
 * false or null values.
 */
private fun BasketCustomerInfo.CustomerInfo.toBasketCustomerDTO(): CustomerDTO {
    return CustomerDTO(customerNo, email, false, false, null, null, null)
}

/**
 * Builds one LineItemDTO per product edge, in server order. Limit-exceeded data is joined by
 * matching the item id against the line item's node id.
 */
fun BasketLineItems.ProductItem.toBasketLineItems(basketLimitExceededItems: BasketLimitExceededItems): ArrayList<LineItemDTO> {
    val items = ArrayList<LineItemDTO>()
    // A line is flagged when its id appears anywhere in the limit-exceeded list, independently of
    // which matching entry supplies the quantities below.
    val limitExceededItemIds = basketLimitExceededItems.limitExceededItems.map { it.itemId }.toMutableList()
    if (products.isNotEmpty()) {
        products.forEach { product ->
            var limitExceededItem: BasketLimitExceededItems.LimitExceededItem? = null
            // When several limit entries share an id, the last one wins for correctQuantity and
            // limitExceededBy.
            basketLimitExceededItems.limitExceededItems.forEach {
                if (it.itemId == product.node.id) {
                    limitExceededItem = it
                }
            }
            items.add(
                LineItemDTO(
                    id = product.node.id,
                    quantity = product.node.quantity,
                    lineItemPrice = product.node.prices.totalAfterOrderDiscount,
                    product = product.node.fragments.basketProduct.product.toBasketProductDTO(
                        product.node.fragments.basketProduct.eGiftCardDetails
                    ),
                    isLimitExceeded = limitExceededItemIds.contains(product.node.id),
                    correctQuantity = limitExceededItem?.correctQuantity ?: 0,
                    limitExceededBy = limitExceededItem?.limitExceededBy ?: 0,
                )
            )
        }
    }
    return items
}

/**
 * Maps payment instruments by paymentMethod id. Unknown ids, and a null id, become a placeholder
 * named "unsupported" with no amount set.
 */
private fun BasketPaymentInstruments.toPaymentMethods(): ArrayList<PaymentMethodDTO> {
    val paymentMethods = ArrayList<PaymentMethodDTO>()
    if (paymentInstruments.isNotEmpty()) {
        paymentInstruments.forEach {
            when (it.paymentMethod?.id) {
                "GIFT_CARD" -> {
                    val giftCard = GiftCardDTO(
                        cardNumber = it.asGiftCardPaymentInstrument?.cardNumber,
                        availableBalance = it.asGiftCardPaymentInstrument?.availableBalance ?: 0.0
                    )
                    paymentMethods.add(
                        PaymentMethodDTO(
                            id = it.id,
                            name = it.paymentMethod?.id,
                            giftCard = giftCard,
                            amount = it.amount ?: 0.0
                        )
                    )
                }

                "VIP_POINTS" -> {
                    paymentMethods.add(
                        PaymentMethodDTO(
                            id = it.id,
                            name = it.paymentMethod?.id,
                            amount = it.amount ?: 0.0
                        )
                    )
                }

                "PayPal" -> {
                    // payPal is null when the instrument did not resolve to the PayPal subtype.
                    // The method entry is still added, with the fixed name "PayPal".
                    val payPal = it.asPayPalPaymentInstrument?.let { paymentInstrument ->
                        PayPalDTO(
                            token = paymentInstrument.payPalToken,
                            payerId = paymentInstrument.payPalPayerId,
                            email = paymentInstrument.payPalEmail,
                            tokenExpiration = parseUtc(paymentInstrument.payPalTokenExpiration)
                        )
                    }
                    paymentMethods.add(
                        PaymentMethodDTO(
                            id = it.id,
                            name = "PayPal",
                            payPal = payPal,
                            amount = it.amount ?: 0.0
                        )
                    )
                }

                "KLARNA_PAYMENTS" -> {
                    // A Klarna entry is only added when the instrument resolved to the Klarna
                    // subtype, so otherwise it is dropped entirely. The klarna field is null when
                    // there is no client token.
                    it.asKlarnaPaymentInstrument?.let { paymentInstrument ->
                        val klarna = paymentInstrument.clientToken?.let { token ->
                            KlarnaDTO(
                                clientToken = token
                            )
                        }
                        paymentMethods.add(
                            PaymentMethodDTO(
                                id = paymentInstrument.id,
                                name = paymentInstrument.paymentMethod?.name,
                                klarna = klarna,
                                amount = paymentInstrument.amount ?: 0.0
                            )
                        )
                    }
                }

                "Paymetric" -> {
                    // A Paymetric entry is only added when the subtype resolved. Its id and name
                    // come from the subtype, while the amount comes from the outer instrument.
                    it.asPaymetricPaymentInstrument?.let { paymetricPaymentInstrument ->
                        val paymentCard = paymetricPaymentInstrument.paymentCard?.let { paymentCard ->
                            PaymentCardDTO(
                                paymentCard.holder,
                                paymentCard.cardType,
                                true,
                                null,
                                paymentCard.creditCardToken,
                                paymentCard.numberLastDigits,
                                paymentCard.expirationMonth.toString().padStart(2, '0'),
                                paymentCard.expirationYear.toString()
                            )
                        }
                        paymentMethods.add(
                            PaymentMethodDTO(
                                id = paymetricPaymentInstrument.id,
                                name = paymetricPaymentInstrument.paymentMethod?.name,
                                paymentCard = paymentCard,
                                amount = it.amount ?: 0.0
                            )
                        )
                    }
                }

                else -> {
                    // The placeholder keeps the instrument id so it can still be referenced, for
                    // example when removing it, even though it is not displayed as a known method.
                    paymentMethods.add(
                        PaymentMethodDTO(
                            id = it.id,
                            name = "unsupported",
                        )
                    )
                }
            }
        }
    }
    return paymentMethods
}

/**
 * Picks the first shipment whose method type is not "EGIFTCARD". A shipment with no shipping
 * method counts as non-e-gift-card. It returns null for an empty list.
 */
private fun BasketShipments.toFirstNonEGiftCardBasketShipmentDTO(): ShipmentDTO? {
    if (shipments.isEmpty()) {
        return null
    }
    return shipments.firstOrNull {
        it.shippingMethod?.methodType != "EGIFTCARD"
    }?.getShipmentInfo()
}

/**
 * Picks the first shipment whose method type is exactly "EGIFTCARD". A shipment with no method is
 * never chosen here.
 */
private fun BasketShipments.toFirstEGiftCardBasketShipmentDTO(): ShipmentDTO? {
    if (shipments.isEmpty()) {
        return null
    }
    return shipments.firstOrNull {
        it.shippingMethod?.methodType == "EGIFTCARD"
    }?.getShipmentInfo()
}

/**
 * Keeps only images that have both an asset name and a recipe code and whose view type is not
 * "swatch". A null view type is kept. Order is preserved.
 */
fun BasketProductDetails.Asset.getAssetDTOs(): ArrayList<AssetDTO> {
    val assetList = ArrayList<AssetDTO>()
    if (!images.isNullOrEmpty()) {
        images?.forEach {
            if (it.assetName != null && it.recipeCode != null && it.viewType != "swatch") {
                assetList.add(
                    AssetDTO(
                        assetName = it.assetName,
                        recipeCode = it.recipeCode,
                        viewType = it.viewType
                    )
                )
            }
        }
    }
    return assetList
}

/**
 * Basket prices carry a single value, so it is used for both the price and the max of each range.
 * For example, a list price of 50.0 becomes list = 50.0 and max = 50.0.
 */
fun BasketProductDetails.Price.toProductPricesDTO(currency: String?): ProductPricesDTO {
    return ProductPricesDTO(
        currency = currency,
        list = ProductListPricesDTO(list = list, max = list),
        sale = ProductSalePricesDTO(sale = sale, max = sale)
    )
}

/**
 * A null delivery date becomes the text "null" through toString. A missing message becomes an
 * empty string.
 */
fun BasketProduct.EGiftCardDetail.getEGiftCardDetails(): EGiftCardDetailsDTO {
    return EGiftCardDetailsDTO(
        from = from,
        recipientName = recipientName,
        recipientEmail = recipientEmail,
        date = deliveryDate.toString(),
        message = message ?: "",
        giftAmount = amount
    )

}

/**
 * E-gift-card details are passed in from the line's own fragment rather than taken from the
 * product. They are null for ordinary products.
 */
private fun BasketProduct.Product.toBasketProductDTO(eGiftCardDetailsDTO: BasketProduct.EGiftCardDetail?): LineItemProductDTO {
    return LineItemProductDTO(
        id = fragments.basketProductDetails.id,
        imageKey = fragments.basketProductDetails.style,
        sku = fragments.basketProductDetails.sku,
        genderCode = fragments.basketProductDetails.gender,
        name = fragments.basketProductDetails.copy?.name,
        isGiftCard = this.isGiftCardProduct(),
        isEGiftCard = this.isEGiftCardProduct(),
        color = fragments.basketProductDetails.color?.colorway,
        colorCode = fragments.basketProductDetails.color?.code,
        size = fragments.basketProductDetails.size?.size,
        sizeCode = fragments.basketProductDetails.size?.baseSizeDisplayName,
        prices = fragments.basketProductDetails.prices?.toProductPricesDTO(
            fragments.basketProductDetails.currency
        ) ?: ProductPricesDTO(),
        orderable = fragments.basketProductDetails.inventory?.orderable ?: false,
        isClearance = fragments.basketProductDetails.isMadeForOutlet ?: false,
        exclusiveType = fragments.basketProductDetails.inventory?.exclusiveType?.rawValue,
        lineItemQuantityLimit = fragments.basketProductDetails.lineItemQuantityLimit ?: 0,
        assets = fragments.basketProductDetails.assets?.getAssetDTOs() ?: arrayListOf(),
        eGiftCardDetails = eGiftCardDetailsDTO?.getEGiftCardDetails()
    )
}

/**
 * Every missing hint defaults to false, which means the section is shown.
 */
fun BasketUiHints.UiHint.toBasketUiHintsDTO(): BasketUiHintsDTO {
    return BasketUiHintsDTO(
        giftCardsHide = this.giftcardsHide ?: false,
        idMeHide = this.idMeHide ?: false,
        paymentPayPalHide = this.paymentPayPalHide ?: false,
        paymentsHide = this.paymentsHide ?: false,
        promoCodeHide = this.promoCodeHide ?: false,
        shippingAddressesHide = this.shippingAddressesHide ?: false,
        shippingOptionsHide = this.shippingOptionsHide ?: false,
        paymentKlarnaHide = this.paymentKlarnaHide ?: false
    )
}

/**
 * Millisecond precision and a literal 'Z' are required. Any other offset or fraction length does
 * not parse and yields null from parseUtc.
 */
private const val UTC_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

/**
 * SimpleDateFormat is not thread-safe, so each thread gets its own instance through this
 * ThreadLocal. It is created lazily by parseUtc on first use in that thread.
 */
private val utcFormat = ThreadLocal<SimpleDateFormat>()
