package com.ua.zenvenix.ecomm.mapping

import com.ua.zenvenix.ecomm.dto.basket.BasketShippingMethodEstimatedArrivalDTO
import com.ua.zenvenix.ecomm.dto.common.AmountsDTO
import com.ua.zenvenix.ecomm.dto.order.OrderConfirmationDTOV2
import com.ua.zenvenix.ecomm.dto.order.OrderPaymentMethod
import com.ua.zenvenix.ecomm.dto.order.OrderPriceAdjustment
import com.ua.zenvenix.ecomm.dto.order.OrderProduct
import com.ua.zenvenix.ecomm.dto.order.OrderProductPrices
import com.ua.zenvenix.ecomm.mapping.fragments.toAddressDTO
import com.ua.zenvenix.ecomm.mapping.fragments.toAssetDTO
import com.ua.zenvenix.ecomm.uacapi.model.PlaceOrderV2Mutation
import com.ua.zenvenix.ecomm.uacapi.model.type.PaymentProcessorType

//Payment card type codes
private const val PAYMENT_CARD_VISA = "VISA"
private const val PAYMENT_CARD_MASTER = "MAST"
private const val PAYMENT_CARD_DISCOVER = "DISC"
private const val PAYMENT_CARD_AMEX = "AMEX"

//Aurus card type codes
private const val AURUS_VISA = "VIC"
private const val AURUS_MASTER_CARD = "MCC"
private const val AURUS_DISCOVER = "NVC"
private const val AURUS_AMEX = "AXC"

internal fun PlaceOrderV2Mutation.Order.toOrderConfirmationDTOV2(): OrderConfirmationDTOV2 {

    // Only the first shipment is read; with no shipments, shipping address, method name and
    // arrival time fall back to null or empty.
    val shipment = shipments.firstOrNull()

    return OrderConfirmationDTOV2(
        orderNumber = orderNo,
        customerName = customerInfo?.customerName ?: "",
        email = customerInfo?.email ?: "",
        billingAddress = billingAddress?.fragments?.address?.toAddressDTO(),
        shippingAddress = shipment?.shippingAddress?.fragments?.address?.toAddressDTO(),
        shippingMethodName = shipment?.shippingMethod?.name ?: "",
        shippingMethodEstimatedArrivalTime = shipment?.shippingMethod?.estimatedArrivalDate?.let {
            BasketShippingMethodEstimatedArrivalDTO(
                it.min.toString(), it.max.toString()
            )
        },
        paymentMethods = paymentInstruments.mapNotNull { paymentInstrument ->
            val paymentMethodId = paymentInstrument.paymentMethod?.paymentProcessor?.rawValue ?: ""

            // A null or unlisted processor falls to the else branch, giving Unknown with an empty
            // id rather than dropping the instrument.
            when (paymentInstrument.paymentMethod?.paymentProcessor) {
                PaymentProcessorType.VIP_POINTS -> OrderPaymentMethod.VipPoints(paymentMethodId, paymentInstrument.amount ?: 0.0)
                PaymentProcessorType.PAY_PAL, PaymentProcessorType.AURUSPAY_PAYPAL -> {
                    //Is this not broken? If we have no amount, how are we going to render this?
                    paymentInstrument.asPayPalPaymentInstrument?.let {
                        OrderPaymentMethod.PayPal(paymentMethodId)
                    }
                }
                PaymentProcessorType.KLARNA_PAYMENTS, PaymentProcessorType.AURUSPAY_KLARNA_PAYMENTS -> {
                    //Is this not broken? If we have no amount, how are we going to render this?
                    paymentInstrument.asKlarnaPaymentInstrument?.let {
                        OrderPaymentMethod.Klarna(paymentMethodId)
                    }
                }
                // Only gift card instruments are kept for this processor; a missing amount is
                // shown as 0.0.
                PaymentProcessorType.FIRST_DATA -> {
                    paymentInstrument.asGiftCardPaymentInstrument?.let {
                        OrderPaymentMethod.GiftCard(paymentMethodId, it.amount ?: 0.0)
                    }
                }
                // Card types may arrive as either the four-letter card codes or the three-letter
                // Aurus codes; both spellings map to the same brand, and the raw code is kept on
                // the result.
                PaymentProcessorType.AURUSPAY_CREDIT -> {
                    // Yields null, and so the instrument is dropped by mapNotNull, when the
                    // instrument is not an Aurus credit card or has no payment card.
                    paymentInstrument.asAurusCreditCardPaymentInstrument?.paymentCard?.let {
                        val lastFour = it.numberLastDigits ?: ""
                        val cardType = it.cardType ?: ""

                        // An empty or unrecognised card type becomes CreditCard.Unknown instead of
                        // being discarded.
                        when (cardType) {
                            PAYMENT_CARD_VISA, AURUS_VISA -> OrderPaymentMethod.CreditCard.Visa(lastFour, paymentMethodId, cardType)
                            PAYMENT_CARD_DISCOVER, AURUS_DISCOVER -> OrderPaymentMethod.CreditCard.Discover(lastFour, paymentMethodId, cardType)
                            PAYMENT_CARD_MASTER, AURUS_MASTER_CARD -> OrderPaymentMethod.CreditCard.Master(lastFour, paymentMethodId, cardType)
                            PAYMENT_CARD_AMEX, AURUS_AMEX -> OrderPaymentMethod.CreditCard.Amex(lastFour, paymentMethodId, cardType)
                            else -> OrderPaymentMethod.CreditCard.Unknown(lastFour, paymentMethodId, cardType)
                        }
                    }
                }
                else -> {
                    OrderPaymentMethod.Unknown(paymentMethodId)
                }
            }
        },
        productItems =  productItems.edges.map { edge ->
            val assetDTO = edge.node.product.assets.let { asset ->
                asset?.images?.firstOrNull()?.fragments?.assetDetails?.toAssetDTO()
            }

            // The non-null check decides the item kind; the later !! uses rely on it and on the
            // node not changing between reads.
            if (edge.node.eGiftCardDetails != null) {
                OrderProduct.EGiftCard(
                    asset = assetDTO,
                    name = edge.node.product.copy?.name.orEmpty(),
                    to = edge.node.eGiftCardDetails!!.recipientName,
                    email = edge.node.eGiftCardDetails!!.recipientEmail,
                    from = edge.node.eGiftCardDetails!!.from,
                    delivery = edge.node.eGiftCardDetails!!.deliveryDate.toString(),
                    amount = edge.node.eGiftCardDetails!!.amount
                )
            } else {
                OrderProduct.Product(
                    name = edge.node.product.copy?.name.orEmpty(),
                    quantity = edge.node.quantity,
                    sku = edge.node.product.sku.orEmpty(),
                    sizeName = edge.node.product.size?.size.orEmpty(),
                    colorName = edge.node.product.color?.colorway.orEmpty(),
                    asset = assetDTO,
                    prices = OrderProductPrices(
                        edge.node.product.prices?.list,
                        edge.node.product.prices?.sale
                    ),
                    totalAfterItemDiscounts = edge.node.prices.totalAfterItemDiscount
                )
            }

        },
        priceAdjustments = (orderPriceAdjustments.map { priceAdjustment ->
            OrderPriceAdjustment(
                code = priceAdjustment.couponCode ?: "",
                amount = priceAdjustment.appliedDiscount?.amount ?: 0.0,
                description = priceAdjustment.itemText.orEmpty(),
                discountPrice = priceAdjustment.price ?: 0.0
            )
        } + productItems.edges.flatMap { edge ->
            edge.node.priceAdjustments.map { productItemPriceAdjustment ->
                OrderPriceAdjustment(
                    code = productItemPriceAdjustment.couponCode ?: "",
                    amount = productItemPriceAdjustment.appliedDiscount?.amount ?: 0.0,
                    description = productItemPriceAdjustment.itemText.orEmpty(),
                    discountPrice = productItemPriceAdjustment.price ?: 0.0
                )
            }
        }),
        amounts =  AmountsDTO(
            productTotal = totals?.productTotal ?: 0.0,
            subTotal = totals?.subtotal ?: 0.0,
            orderTotal = totals?.orderTotal ?: 0.0,
            shippingAmount = totals?.shipping ?: 0.0,
            taxAmount = totals?.tax ?: 0.0,
            estimatedLoyaltyPoints = totals?.estimatedLoyaltyPoints ?: 0,
        ),
        currencyCode = currency?.rawValue
    )
}
