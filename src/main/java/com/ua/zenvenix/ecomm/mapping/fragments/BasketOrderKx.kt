package com.ua.zenvenix.ecomm.mapping.fragments

import com.ua.zenvenix.ecomm.dto.common.AddressDTO
import com.ua.zenvenix.ecomm.dto.common.AmountsDTO
import com.ua.zenvenix.ecomm.dto.common.CouponDTO
import com.ua.zenvenix.ecomm.dto.common.CustomerDTO
import com.ua.zenvenix.ecomm.dto.common.GiftCardDTO
import com.ua.zenvenix.ecomm.dto.common.KlarnaDTO
import com.ua.zenvenix.ecomm.dto.common.LineItemDTO
import com.ua.zenvenix.ecomm.dto.common.PayPalDTO
import com.ua.zenvenix.ecomm.dto.common.PaymentCardDTO
import com.ua.zenvenix.ecomm.dto.common.PaymentMethodDTO
import com.ua.zenvenix.ecomm.dto.common.PriceAdjustmentDTO
import com.ua.zenvenix.ecomm.dto.common.ShipmentDTO
import com.ua.zenvenix.ecomm.mapping.CouponStatus
import com.ua.zenvenix.ecomm.uacapi.model.fragment.BasketOrder
import com.ua.zenvenix.ecomm.uacapi.model.type.CouponStatusCode
import com.ua.zenvenix.ecomm.uacapi.model.type.PaymentProcessorType

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

import timber.log.Timber

/**
 * Order-level adjustments come first, then every product-level adjustment, including those with no
 * coupon code.
 */
fun BasketOrder.allPriceAdjustments(): List<PriceAdjustmentDTO> = this.orderPriceAdjustments.map {orderPriceAdjustment ->
    orderPriceAdjustment.run {
        PriceAdjustmentDTO(couponCode = this.couponCode.orEmpty(), description = this.itemText, discountAmount = this.appliedDiscount?.amount ?: 0.0, discountPrice = this.price ?: 0.0)
    }
} + this.productLevelPriceAdjustments()

/**
 * When totals are missing, every amount is zero. Individual missing fields also become 0.0, or 0
 * for loyalty points.
 */
val BasketOrder.amounts: AmountsDTO get() = this.totals?.let {total ->
    AmountsDTO(
    productTotal = total.productTotal ?: 0.0,
    subTotal = total.subtotal ?: 0.0,
    orderTotal = total.orderTotal ?: 0.0,
    shippingAmount = total.shipping ?: 0.0,
    taxAmount = total.tax ?: 0.0,
    estimatedLoyaltyPoints = total.estimatedLoyaltyPoints ?: 0
)} ?: AmountsDTO(0.0, 0.0, 0.0,
    0.0, 0.0, 0)

/**
 * A coupon counts as applied only when valid is exactly true (a null valid is excluded) and its
 * status is APPLIED.
 */
val BasketOrder.appliedCoupons: List<CouponDTO> get() = this.couponItems.filter { item -> item.valid == true && item.statusCode == CouponStatusCode.APPLIED }
.map { couponItem -> couponItem.toCoupon() }

val BasketOrder.billingAddressDTO: AddressDTO? get() = this.billingAddress?.fragments?.address?.toAddressDTO()

/**
 * Only COUPON_CODE_UNKNOWN is dropped. Coupons with a null status are kept and reported as
 * CouponStatus.COUPON_CODE_UNKNOWN by toCoupon.
 */
val BasketOrder.coupons: List<CouponDTO> get() {
 val couponList = mutableListOf<CouponDTO>()
    couponItems.forEach { couponItem ->
        if(couponItem.statusCode != CouponStatusCode.COUPON_CODE_UNKNOWN) {
           val coupon = couponItem.toCoupon()
            couponList.add(coupon)
        }
    }
    Timber.i("BasketOrderKx.BasketOrder.coupons:$couponList")
    return couponList
}


/**
 * Every mapped customer is marked as the default billing customer. Null customerInfo yields null.
 */
val BasketOrder.customer: CustomerDTO? get() = this.customerInfo?.let {customerInfo ->
    CustomerDTO(
        uacfCustomerGuid = customerInfo.customerNo,
        email = customerInfo.email,
        isDefaultBilling = true
    )
}

/**
 * Only the first shipment whose method type is EGIFTCARD is used; any further ones are ignored.
 */
val BasketOrder.eGiftCardShipment: ShipmentDTO? get() = this.shipments
    .firstOrNull{ shipment-> shipment.shippingMethod?.fragments?.shippingMethod?.methodType == "EGIFTCARD"}
    ?.toShipment()

/**
 * This takes the first shipment that is not EGIFTCARD, including one with no shipping method at
 * all.
 */
val BasketOrder.nonEGiftCardShipment : ShipmentDTO? get() = this.shipments
    .firstOrNull{ shipment-> shipment.shippingMethod?.fragments?.shippingMethod?.methodType != "EGIFTCARD"}
    ?.toShipment()

/**
 * couponApplied is true only when the item has an adjustment with a non-empty coupon code.
 */
val BasketOrder.lineItems: List<LineItemDTO> get() = this.productItems.products.map { product ->
    product.item.let { item ->
        LineItemDTO(
        id = item.id,
        quantity = item.quantity,
        price = item.productPrices.totalAfterOrderDiscount,
        product = (item.productDetail.fragments.productVariant.toLineItemProductWithLineItemQuantity(item.eGiftCardDetails?.fragments?.eGiftCardDetail)),
        couponApplied = product.priceAdjustments().isNotEmpty(),
        false,
        0,
        0
    )
} }

val BasketOrder.paymentMethods: List<PaymentMethodDTO> get() {
val paymentList = mutableListOf<PaymentMethodDTO>()
    this.paymentInstruments.forEach { paymentInstrument ->
     Timber.i("BasketOrderKx.paymentMethods:${paymentInstrument.paymentMethod?.paymentProcessor?.rawValue}")
     // A null processor falls to the else branch. If the instrument is not the expected subtype,
     // the cast gives null and the entry is dropped below.
     val paymentMethod = when(paymentInstrument.paymentMethod?.paymentProcessor){
       PaymentProcessorType.FIRST_DATA ->{
          paymentInstrument.asGiftCardPaymentInstrument?.toPaymentMethod()
      }
           PaymentProcessorType.AURUSPAY_KLARNA_PAYMENTS, PaymentProcessorType.KLARNA_PAYMENTS -> {
               paymentInstrument.asKlarnaPaymentInstrument?.toPaymentMethod()
           }
         PaymentProcessorType.AURUSPAY_PAYPAL,PaymentProcessorType.PAY_PAL ->{
             paymentInstrument.asPayPalPaymentInstrument?.toPaymentMethod()
         }
         PaymentProcessorType.AURUSPAY_CREDIT ->{
             paymentInstrument.asAurusCreditCardPaymentInstrument?.toPaymentMethod()
         }
       PaymentProcessorType.VIP_POINTS -> {
           // VIP points carry no method details, only the id, type and amount; a missing amount is
           // 0.0.
           PaymentMethodDTO(savedPaymentId = paymentInstrument.id, type = PaymentProcessorType.VIP_POINTS.rawValue, amount = paymentInstrument.amount ?: 0.0)
       }
       else -> {
           Timber.w("BasketOrderKx.paymentMethods.UNSUPPORTED:${paymentInstrument.paymentMethod?.paymentProcessor}")
           // Unknown processors still produce an entry, so the list keeps one item per such
           // instrument.
           PaymentMethodDTO(savedPaymentId = paymentInstrument.id, type = "UNSUPPORTED")

       }
   }
        if(paymentMethod != null){
            paymentList.add(paymentMethod)
        }
    }
    // only the payment types are logged, the DTOs carry payment tokens
    return paymentList.also { Timber.d("BasketOrderKx.paymentMethods:${it.map { method -> method.type }}") }
}

/**
 * The order is pickup if any one shipment's method has store pickup enabled.
 */
val BasketOrder.isBopis: Boolean get() {
  return this.shipments.any { it.shippingMethod?.fragments?.shippingMethod?.cStorePickupEnabled == true }
}

/**
 * Adjustments with a null or empty coupon code are skipped here, so this list can be shorter than
 * the item's adjustments.
 */
private fun BasketOrder.Product.priceAdjustments(): List<PriceAdjustmentDTO> = this.item.priceAdjustments.filter { priceAdjustment ->  !priceAdjustment.couponCode.isNullOrEmpty() }
    .map {priceAdjustment ->
        priceAdjustment.run {
            PriceAdjustmentDTO(
                couponCode = this.couponCode.orEmpty(),
                description = this.itemText,
                discountAmount = this.appliedDiscount?.amount ?: 0.0,
                discountPrice = this.price ?: 0.0
            )
        }
    }

/**
 * This is not filtered by coupon code; it includes every item adjustment across all products.
 */
private fun BasketOrder.productLevelPriceAdjustments(): List<PriceAdjustmentDTO> = this.productItems.products
    .flatMap { product -> product.item.priceAdjustments }
    .map { priceAdjustment -> priceAdjustment.toPriceAdjustment() }

private fun BasketOrder.CouponItem.toCoupon(): CouponDTO = CouponDTO(
    id = this.id,
    code = this.code,
    statusCode = this.statusCode?.rawValue ?: CouponStatus.COUPON_CODE_UNKNOWN,
    valid = this.valid,
    promoName = this.promoName.orEmpty()
)

private fun BasketOrder.AsGiftCardPaymentInstrument.toPaymentMethod(): PaymentMethodDTO = PaymentMethodDTO(
    savedPaymentId = this.id,
    type = this.paymentMethod?.paymentProcessor?.rawValue,
    giftCard = GiftCardDTO(
        cardNumber = this.cardNumber.orEmpty(),
        balance = this.availableBalance ?: 0.0
    ),
    amount = this.amount ?: 0.0
)

private fun BasketOrder.PriceAdjustment.toPriceAdjustment(): PriceAdjustmentDTO = PriceAdjustmentDTO(
    couponCode = this.couponCode.orEmpty(),
    description = this.itemText,
    discountAmount = this.appliedDiscount?.amount ?: 0.0,
    discountPrice = this.price ?: 0.0
)

/**
 * Only STANDARD methods are offered as alternatives. A missing list becomes empty, and missing
 * totals become 0.0.
 */
private fun BasketOrder.Shipment.toShipment(): ShipmentDTO {
    return ShipmentDTO(
        id = this.id,
        isGift = this.isGift ?: false,
        giftMessage = this.giftMessage,
        shippingAddress = this.shippingAddress?.fragments?.address?.toAddressDTO(),
        selectedShippingMethod = this.shippingMethod?.fragments?.shippingMethod?.toShippingMethodDTO(),
        availableShippingMethods = this.availableShippingMethods?.map { fragment -> fragment.fragments.shippingMethod }
            ?.filter { shippingMethod -> shippingMethod.methodType == "STANDARD" }
            ?.map { shippingMethod -> shippingMethod.toShippingMethodDTO() } ?: emptyList(),
        shipmentTotal = this.shipmentTotals?.shipment ?: 0.0,
        shippingAmount = this.shipmentTotals?.shipping ?: 0.0
    )
}

private fun BasketOrder.AsPayPalPaymentInstrument.toPaymentMethod(): PaymentMethodDTO = PaymentMethodDTO(
    savedPaymentId = this.id,
    type = this.paymentMethod?.paymentProcessor?.rawValue,
    payPal = PayPalDTO(
        token = this.payPalToken.orEmpty(),
        payerId = this.payPalPayerId,
        email = this.payPalEmail,
        tokenExpiration = this.payPalTokenExpiration?.let {
            try {
                // A new formatter is built on each call because SimpleDateFormat keeps mutable
                // state. The 'Z' is a quoted literal, so the zone must be set explicitly.
                val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
                // Without UTC, the literal Z would be ignored and the time read in the device's
                // zone.
                format.timeZone = TimeZone.getTimeZone("UTC")
                it.toString().let {
                    format.parse(it)
                }
            } catch (e: Throwable) {
                Timber.e(e, "Failed to parse UTC from $it")
                null
            }
        }

    ),
    amount = this.amount ?: 0.0
)

private fun BasketOrder.AsAurusCreditCardPaymentInstrument.toPaymentMethod(): PaymentMethodDTO = PaymentMethodDTO(
    savedPaymentId = this.id,
    type = this.paymentMethod?.paymentProcessor?.rawValue,
    paymentCard = this.paymentCard?.let {paymentCard->
        PaymentCardDTO(
            name = this.paymentMethod?.name,
            cardType = paymentCard.cardType,
            cardToken = paymentCard.creditCardToken,
            lastFour = paymentCard.numberLastDigits,
            expiresMonth = paymentCard.expirationMonth.toString().padStart(2,'0'),
            expiresYear = paymentCard.expirationYear.toString()
        )
    },
    amount = this.amount ?: 0.0
)


/**
 * A missing client token gives a null klarnaMethod; the payment entry is still created.
 */
private fun BasketOrder.AsKlarnaPaymentInstrument.toPaymentMethod(): PaymentMethodDTO = PaymentMethodDTO(
    savedPaymentId = this.id,
    type = this.paymentMethod?.paymentProcessor?.rawValue,
    klarna = this.clientToken?.let { clientToken ->
        KlarnaDTO(
            token = clientToken
        )
    },
    amount = this.amount ?: 0.0
)
