package com.ua.zenvenix.ecomm.mapping.order

import com.ua.zenvenix.ecomm.dto.basket.BasketShippingMethodEstimatedArrivalDTO
import com.ua.zenvenix.ecomm.dto.common.AddressDTO
import com.ua.zenvenix.ecomm.dto.common.AmountsDTO
import com.ua.zenvenix.ecomm.dto.common.CouponDTO
import com.ua.zenvenix.ecomm.dto.common.CustomerDTO
import com.ua.zenvenix.ecomm.dto.common.EGiftCardDetailsDTO
import com.ua.zenvenix.ecomm.dto.common.GiftCardDTO
import com.ua.zenvenix.ecomm.dto.common.KlarnaDTO
import com.ua.zenvenix.ecomm.dto.common.LineItemDTO
import com.ua.zenvenix.ecomm.dto.common.LineItemProductDTO
import com.ua.zenvenix.ecomm.dto.common.PageInfoDTO
import com.ua.zenvenix.ecomm.dto.common.PayPalDTO
import com.ua.zenvenix.ecomm.dto.common.PaymentCardDTO
import com.ua.zenvenix.ecomm.dto.common.PaymentMethodDTO
import com.ua.zenvenix.ecomm.dto.common.PriceAdjustmentDTO
import com.ua.zenvenix.ecomm.dto.common.ShipmentDTO
import com.ua.zenvenix.ecomm.dto.common.ShippingMethodDTO
import com.ua.zenvenix.ecomm.dto.order.FulfillmentDTO
import com.ua.zenvenix.ecomm.dto.order.OrderConfirmationDTO
import com.ua.zenvenix.ecomm.dto.order.OrderDetailDTO
import com.ua.zenvenix.ecomm.dto.order.OrderHistoryDTO
import com.ua.zenvenix.ecomm.dto.order.OrderHistoryItemDTO
import com.ua.zenvenix.ecomm.dto.order.OrderPaymentInstrumentDTO
import com.ua.zenvenix.ecomm.dto.order.OrderProductDTO
import com.ua.zenvenix.ecomm.dto.order.OrderShipmentDTO
import com.ua.zenvenix.ecomm.dto.order.StoreDTO
import com.ua.zenvenix.ecomm.dto.product.AssetDTO
import com.ua.zenvenix.ecomm.dto.product.ProductListPricesDTO
import com.ua.zenvenix.ecomm.dto.product.ProductPricesDTO
import com.ua.zenvenix.ecomm.dto.product.ProductSalePricesDTO
import com.ua.zenvenix.ecomm.dto.returns.ReturnDetailDTO
import com.ua.zenvenix.ecomm.dto.returns.ReturnHistoryDTO
import com.ua.zenvenix.ecomm.dto.returns.ReturnHistoryItemDTO
import com.ua.zenvenix.ecomm.dto.returns.ReturnProductDTO
import com.ua.zenvenix.ecomm.dto.returns.ReturnShipmentDTO
import com.ua.zenvenix.ecomm.uacapi.model.GetReturnDetailsQuery
import com.ua.zenvenix.ecomm.uacapi.model.GetReturnsHistoryQuery
import com.ua.zenvenix.ecomm.uacapi.model.GetStoreQuery
import com.ua.zenvenix.ecomm.uacapi.model.PlaceOrderFromBasketMutation
import com.ua.zenvenix.ecomm.uacapi.model.PlaceOrderWithBasketPaymentInstrumentsMutation
import com.ua.zenvenix.ecomm.uacapi.model.PlaceOrderWithPaymentInstrumentMutation
import com.ua.zenvenix.ecomm.uacapi.model.fragment.ItemizedReturn
import com.ua.zenvenix.ecomm.uacapi.model.fragment.ItemizedRmaItem
import com.ua.zenvenix.ecomm.uacapi.model.fragment.Order
import com.ua.zenvenix.ecomm.uacapi.model.fragment.OrderBillingAddress
import com.ua.zenvenix.ecomm.uacapi.model.fragment.OrderCoupons
import com.ua.zenvenix.ecomm.uacapi.model.fragment.OrderCustomerInfo
import com.ua.zenvenix.ecomm.uacapi.model.fragment.OrderDetailFulfillmentGroup
import com.ua.zenvenix.ecomm.uacapi.model.fragment.OrderHistoryItem
import com.ua.zenvenix.ecomm.uacapi.model.fragment.OrderLineItems
import com.ua.zenvenix.ecomm.uacapi.model.fragment.OrderPaymentInstruments
import com.ua.zenvenix.ecomm.uacapi.model.fragment.OrderPriceAdjustments
import com.ua.zenvenix.ecomm.uacapi.model.fragment.OrderProduct
import com.ua.zenvenix.ecomm.uacapi.model.fragment.OrderProductDetails
import com.ua.zenvenix.ecomm.uacapi.model.fragment.OrderShipments
import com.ua.zenvenix.ecomm.uacapi.model.fragment.OrderTotals
import com.ua.zenvenix.ecomm.uacapi.model.fragment.Orders
import com.ua.zenvenix.ecomm.uacapi.model.fragment.PrintedLabelReturn
import com.ua.zenvenix.ecomm.uacapi.model.fragment.PrintedLabelRmaItem
import com.ua.zenvenix.ecomm.uacapi.model.fragment.ProductItemAssets
import com.ua.zenvenix.ecomm.uacapi.model.fragment.ReturnedProduct
import com.ua.zenvenix.ecomm.uacapi.model.fragment.Returns
import com.ua.zenvenix.ecomm.uacapi.model.fragment.RmaProductVariant
import com.ua.zenvenix.ecomm.uacapi.model.fragment.StoreReturn
import com.ua.zenvenix.ecomm.uacapi.model.fragment.StoreRmaItem
import com.ua.zenvenix.ecomm.uacapi.model.type.CouponStatusCode
import com.ua.zenvenix.ecomm.uacapi.model.type.GiftCardType
import com.ua.zenvenix.ecomm.uacapi.model.type.OIS_FulfillmentGroupType

import timber.log.Timber

fun Orders.toOrderHistoryDTO(): OrderHistoryDTO {
    return OrderHistoryDTO(
        totalCount = this.totalCount ?: 0,
        pageInfo = this.pageInfo.toPageInfoDTO(),
        orders = this.getOrderHistoryItems()
    )
}

fun GetReturnsHistoryQuery.Data.toReturnHistoryDTO(): ReturnHistoryDTO? {
    // Any missing link in this chain makes the whole history null rather than an empty page.
    val returns = this.viewer?.fragments?.returnHistory?.rmas?.fragments?.returns ?: return null

    return ReturnHistoryDTO(
        totalCount = returns.totalCount ?: 0,
        pageInfo = returns.pageInfo.toPageInfoDTO(),
        items = returns.getReturnHistoryItems(),
    )
}

/**
 * The return variants are tried in a fixed order: itemized first, then printed label, then store.
 * The first non-null fragment wins. If none is present, the store branch still runs with every
 * field null and returns a mostly empty DTO.
 */
fun GetReturnDetailsQuery.Data.toReturnDetailDTO(): ReturnDetailDTO {
    val returnFragments = this.viewer?.fragments?.returnDetail?.rma?.fragments

    val itemizedReturn = returnFragments?.itemizedReturn
    if (itemizedReturn != null) {
        val rmaData = itemizedReturn.fragments.rmaData
        return ReturnDetailDTO(
            rmaData?.rmaNumber,
            rmaData?.rmaStatus.toString(),
            rmaData?.creationDate.toString(),
            rmaData?.currency,
            rmaData?.receivedDate.toString(),
            rmaData?.processedDate.toString(),
            itemizedReturn.refundEstimated?.toAmountsDTO(),
            itemizedReturn.fragments.toAmountsDTO(),
            itemizedReturn.toReturnShipmentDTO(),
            itemizedReturn.toReturnedProductsDTO(),
            itemizedReturn.returnOrder.fragments.rmaOrderItem.paymentInstruments[0].paymentMethod?.id
        )
    }

    val printedLabelReturn = returnFragments?.printedLabelReturn
    if (printedLabelReturn != null) {
        val rmaData = printedLabelReturn.fragments.rmaData
        return ReturnDetailDTO(
            rmaData?.rmaNumber,
            rmaData?.rmaStatus.toString(),
            rmaData?.creationDate.toString(),
            rmaData?.currency,
            rmaData?.receivedDate.toString(),
            rmaData?.processedDate.toString(),
            null,
            printedLabelReturn.fragments.toAmountsDTO(),
            printedLabelReturn.toReturnShipmentDTO(),
            printedLabelReturn.toReturnedProductsDTO(),
            printedLabelReturn.returnOrder.fragments.rmaOrderItem.paymentInstruments[0].paymentMethod?.id
        )
    }

    // Anything else is treated as an in-store return
    val storeReturn = returnFragments?.storeReturn
    // storeReturn may be null here, so every field below is read through safe calls and falls back
    // to null or an empty list.
    val rmaData = storeReturn?.fragments?.rmaData
    return ReturnDetailDTO(
        rmaData?.rmaNumber,
        rmaData?.rmaStatus.toString(),
        rmaData?.creationDate.toString(),
        rmaData?.currency,
        rmaData?.receivedDate.toString(),
        rmaData?.processedDate.toString(),
        null,
        storeReturn?.fragments?.toAmountsDTO(),
        null,
        storeReturn?.toReturnedProductsDTO() ?: arrayListOf()
    )
}

private fun Orders.getOrderHistoryItems(): List<OrderHistoryItemDTO> {
    return edges.map { edge ->
        edge.node.fragments.orderHistoryItem.toOrderHistoryItemDTO()
    }
}

private fun OrderHistoryItem.toOrderHistoryItemDTO() = OrderHistoryItemDTO(
    orderNo = orderNo,
    status = status.toString(),
    creationDate = creationDate.toString(),
    products = orderItems.getProductsInOrder(),
    bopisStatus = this.fulfillmentGroups.firstOrNull {
        // The status comes from the first BOPIS group only; with no BOPIS group it is null.
        it.type == OIS_FulfillmentGroupType.BOPIS
    }?.fulfillmentStatus?.name,
    isBopisOnly = fulfillmentGroups.all {
        // all returns true for an empty list, so an order with no fulfillment groups is marked
        // BOPIS-only. Otherwise the flag is true only when every group is BOPIS.
        it.type == OIS_FulfillmentGroupType.BOPIS
    }
)

private fun List<OrderHistoryItem.OrderItem>.getProductsInOrder(): ArrayList<OrderProductDTO> {
    val orderProducts = ArrayList<OrderProductDTO>()

    this.forEach {
        // Quantity is always 0 in history items; only the image is filled in.
        val orderProductDTO = OrderProductDTO(
            image = it.fragments.orderPoducts.productItem.fragments.orderProductItem.product.fragments.productItemAssets.getOrderProductImage(),
            quantity = 0
        )
        orderProducts.add(orderProductDTO)
    }

    return orderProducts
}

private fun ProductItemAssets.getOrderProductImage(): AssetDTO {
    // images[0] throws IndexOutOfBoundsException when a product has no images. Callers do not
    // guard against this.
    val productItemAsset = assets.images[0]
    return AssetDTO(
        assetName = productItemAsset.assetName,
        recipeCode = productItemAsset.recipeCode,
        viewType = productItemAsset.viewType,
    )
}

private fun Returns.getReturnHistoryItems(): ArrayList<ReturnHistoryItemDTO> {
    val returnProducts = ArrayList<ReturnHistoryItemDTO>()

    // The edges are scanned three times, once per return kind. The result is grouped as itemized,
    // then printed label, then store, not kept in the original edge order. An edge whose
    // returnItems is null is skipped entirely.
    this.edges.forEach {
        val rma = it.node.fragments.itemizedRmaItem
        if (rma != null) {
            val returnedItems = rma.returnItems
            if (returnedItems != null) {
                val returnProductsDtoList = returnedItems.getItemizedProductsInReturns()

                // This shadows the outer rma. From here on, rma is the rmaItem fragment, which may
                // be null, hence the safe calls below.
                val rma = rma.fragments.rmaItem

                val returnHistoryItemDTO = ReturnHistoryItemDTO(
                    rmaNumber = rma?.rmaNumber,
                    status = rma?.rmaStatus.toString(),
                    returnDate = rma?.creationDate.toString(),
                    products = returnProductsDtoList
                )
                returnProducts.add(returnHistoryItemDTO)
            }
        }
    }

    this.edges.forEach {
        val rma = it.node.fragments.printedLabelRmaItem
        if (rma != null) {
            val returnedItems = rma.returnItems
            if (returnedItems != null) {
                val returnProductsDtoList = returnedItems.getPrintedLabelProductsInReturns()

                val rma = rma.fragments.rmaItem

                val returnHistoryItemDTO = ReturnHistoryItemDTO(
                    rmaNumber = rma?.rmaNumber,
                    status = rma?.rmaStatus.toString(),
                    returnDate = rma?.creationDate.toString(),
                    products = returnProductsDtoList
                )
                returnProducts.add(returnHistoryItemDTO)
            }
        }
    }

    this.edges.forEach {
        val rma = it.node.fragments.storeRmaItem
        if (rma != null) {
            val returnedItems = rma.returnItems
            if (returnedItems != null) {
                val returnProductsDtoList = returnedItems.getStoreReturnedProducts()

                val rma = rma.fragments.rmaItem

                val returnHistoryItemDTO = ReturnHistoryItemDTO(
                    rmaNumber = rma?.rmaNumber,
                    status = rma?.rmaStatus.toString(),
                    returnDate = rma?.creationDate.toString(),
                    products = returnProductsDtoList
                )
                returnProducts.add(returnHistoryItemDTO)
            }
        }
    }

    return returnProducts
}

private fun Returns.PageInfo.toPageInfoDTO(): PageInfoDTO {
    return PageInfoDTO(
        startCursor = startCursor.toString(),
        endCursor = endCursor.toString(),
        hasPreviousPage = hasPreviousPage,
        hasNextPage = hasNextPage
    )
}

private fun List<ItemizedRmaItem.ReturnItem>.getItemizedProductsInReturns(): ArrayList<ReturnProductDTO> {
    val returnProducts = ArrayList<ReturnProductDTO>()

    this.forEach {
        // Each `!!` and the [0] throw when the product, its assets or its image list is missing or
        // empty. One bad item aborts the whole history mapping.
        val productImage = it.fragments.returnedProduct.product!!.assets!!.images!![0].getReturnProductImage()
        val returnProductDto = ReturnProductDTO(
            image = productImage
        )
        returnProducts.add(returnProductDto)
    }

    return returnProducts
}

private fun List<PrintedLabelRmaItem.ReturnItem>.getPrintedLabelProductsInReturns(): ArrayList<ReturnProductDTO> {
    val returnProducts = ArrayList<ReturnProductDTO>()

    this.forEach {
        // A null anywhere in the chain yields an AssetDTO with all fields null. An empty but
        // non-null image list still throws on get(0).
        val productImage = it.fragments.returnedProduct?.product?.assets?.images?.get(0).getReturnProductImage()

        val returnProductDto = ReturnProductDTO(
            image = productImage
        )
        returnProducts.add(returnProductDto)
    }

    return returnProducts
}

private fun List<StoreRmaItem.ReturnItem>.getStoreReturnedProducts(): ArrayList<ReturnProductDTO> {
    val returnProducts = ArrayList<ReturnProductDTO>()

    this.forEach {
        val productImage = it.fragments.returnedProduct?.product?.assets?.images?.get(0).getReturnProductImage()

        val returnProductDto = ReturnProductDTO(
            image = productImage
        )
        returnProducts.add(returnProductDto)
    }

    return returnProducts
}

/**
 * This accepts a null receiver, so a missing image becomes an AssetDTO whose three fields are all
 * null.
 */
private fun ReturnedProduct.Image?.getReturnProductImage(): AssetDTO {
    return AssetDTO(
        assetName = this?.assetName,
        recipeCode = this?.recipeCode,
        viewType = this?.viewType,
    )
}

fun Order.toOrderDetailDTO(): OrderDetailDTO {
    return OrderDetailDTO(
        orderNo = this.orderNo,
        status = this.status.toString(),
        creationDate = this.creationDate.toString(),
        currency = this.currency,
        amounts = this.toAmountsDTO(),
        shippingAddress = this.shippingAddress?.toAddressDTO(),
        fulfillmentGroups = this.toFulfillmentGroups(),
        giftCardPaymentInstrument = this.toGiftCardPaymentInstrument(),
        klarnaPaymentInstrument = this.toOrderPaymentInstrument()
    )
}

/**
 * The three place-order mappers are identical field for field. A change to one usually has to be
 * made in all three.
 */
fun PlaceOrderWithBasketPaymentInstrumentsMutation.Order.toOrderDTO(): OrderConfirmationDTO {
    return OrderConfirmationDTO(
        orderId = this.id,
        orderNumber = this.fragments.orderInfo.orderNo,
        paymentStatus = this.fragments.orderInfo.paymentStatus.rawValue,
        orderStatus = this.fragments.orderInfo.status.rawValue,
        currency = this.fragments.orderInfo.currency?.rawValue,
        customerInfo = this.fragments.orderCustomerInfo?.customerInfo?.toOrderCustomerDTO(),
        amounts = this.fragments.orderTotals?.totals?.toOrderAmountsDTO() ?: AmountsDTO(),
        itemCount = this.fragments.orderLineItems?.productItems?.noOfItems ?: 0,
        items = this.fragments.orderLineItems?.productItems?.toOrderLineItems()
            ?: arrayListOf(),
        nonEGiftCardShipment = this.fragments.orderShipments?.toFirstNonEGiftCardBasketShipmentDTO(),
        eGiftCardShipment = this.fragments.orderShipments?.toFirstEGiftCardBasketShipmentDTO(),
        billingAddress = this.fragments.orderBillingAddress?.billingAddress?.toBillingAddressDTO() ?: AddressDTO(),
        appliedCoupon = this.fragments.orderCoupons?.getFirstAppliedCoupon(),
        orderPriceAdjustments = this.fragments.orderPriceAdjustments?.getPriceAdjustments()
            ?: arrayListOf(),
        paymentMethods = this.fragments.orderPaymentInstruments.toPaymentMethods()
    )
}

fun PlaceOrderFromBasketMutation.Order.toOrderDTO(): OrderConfirmationDTO {
    return OrderConfirmationDTO(
        orderId = this.id,
        orderNumber = this.fragments.orderInfo.orderNo,
        paymentStatus = this.fragments.orderInfo.paymentStatus.rawValue,
        orderStatus = this.fragments.orderInfo.status.rawValue,
        currency = this.fragments.orderInfo.currency?.rawValue,
        customerInfo = this.fragments.orderCustomerInfo?.customerInfo?.toOrderCustomerDTO(),
        amounts = this.fragments.orderTotals?.totals?.toOrderAmountsDTO() ?: AmountsDTO(),
        itemCount = this.fragments.orderLineItems?.productItems?.noOfItems ?: 0,
        items = this.fragments.orderLineItems?.productItems?.toOrderLineItems()
            ?: arrayListOf(),
        nonEGiftCardShipment = this.fragments.orderShipments?.toFirstNonEGiftCardBasketShipmentDTO(),
        eGiftCardShipment = this.fragments.orderShipments?.toFirstEGiftCardBasketShipmentDTO(),
        billingAddress = this.fragments.orderBillingAddress?.billingAddress?.toBillingAddressDTO() ?: AddressDTO(),
        appliedCoupon = this.fragments.orderCoupons?.getFirstAppliedCoupon(),
        orderPriceAdjustments = this.fragments.orderPriceAdjustments?.getPriceAdjustments()
            ?: arrayListOf(),
        paymentMethods = this.fragments.orderPaymentInstruments.toPaymentMethods()
    )
}


fun PlaceOrderWithPaymentInstrumentMutation.Order.toOrderDTO(): OrderConfirmationDTO {
    return OrderConfirmationDTO(
        orderId = this.id,
        orderNumber = this.fragments.orderInfo.orderNo,
        paymentStatus = this.fragments.orderInfo.paymentStatus.rawValue,
        orderStatus = this.fragments.orderInfo.status.rawValue,
        currency = this.fragments.orderInfo.currency?.rawValue,
        customerInfo = this.fragments.orderCustomerInfo?.customerInfo?.toOrderCustomerDTO(),
        amounts = this.fragments.orderTotals?.totals?.toOrderAmountsDTO() ?: AmountsDTO(),
        itemCount = this.fragments.orderLineItems?.productItems?.noOfItems ?: 0,
        items = this.fragments.orderLineItems?.productItems?.toOrderLineItems()
            ?: arrayListOf(),
        nonEGiftCardShipment = this.fragments.orderShipments?.toFirstNonEGiftCardBasketShipmentDTO(),
        eGiftCardShipment = this.fragments.orderShipments?.toFirstEGiftCardBasketShipmentDTO(),
        billingAddress = this.fragments.orderBillingAddress?.billingAddress?.toBillingAddressDTO() ?: AddressDTO(),
        appliedCoupon = this.fragments.orderCoupons?.getFirstAppliedCoupon(),
        orderPriceAdjustments = this.fragments.orderPriceAdjustments?.getPriceAdjustments()
            ?: arrayListOf(),
        paymentMethods = this.fragments.orderPaymentInstruments.toPaymentMethods()
    )
}

private fun Order.toGiftCardPaymentInstrument(): OrderPaymentInstrumentDTO? {
    val giftCardPaymentInstrument =
        this.paymentInstruments.firstOrNull { it.paymentMethod?.id == "GIFT_CARD" }
    return giftCardPaymentInstrument?.let {
        OrderPaymentInstrumentDTO(
            id = it.paymentMethod!!.id,
            name = it.paymentMethod!!.name,
            amount = it.amount ?: 0.0
        )
    }
}

private fun Order.toOrderPaymentInstrument(): OrderPaymentInstrumentDTO? {
    val klarnaPaymentInstrument =
        this.paymentInstruments.firstOrNull { it.paymentMethod?.id == "KLARNA_PAYMENTS" }
    return klarnaPaymentInstrument?.let {
        OrderPaymentInstrumentDTO(
            id = it.paymentMethod?.id,
            name = it.paymentMethod?.name,
            amount = it.amount ?: 0.0
        )
    }
}

private fun Order.toFulfillmentGroups(): List<FulfillmentDTO> {
    return this.fulfillmentGroups.map {
        it.fragments.orderDetailFulfillmentGroup.toFulfillmentDTO()
    }
}

private fun OrderDetailFulfillmentGroup.toFulfillmentDTO(): FulfillmentDTO {
    return FulfillmentDTO(
        type = this.type.toString(),
        status = this.fulfillmentStatus.toString(),
        shipment = this.shipment?.fragments?.toOrderShipmentDTO(),
        products = this.getShipmentProducts(),
        storeId = this.storeId
    )
}

private fun OrderPaymentInstruments.toPaymentMethods(): ArrayList<PaymentMethodDTO> {
    val paymentInstrumentList = ArrayList<PaymentMethodDTO>()

    if (paymentInstruments.isNotEmpty()) {
        paymentInstruments.forEach {
            val vipPaymentMethod = it.asVipPaymentInstrument
            // A missing amount is reported as 0.0 for every payment kind.
            val amount = it.amount ?: 0.0

            // The kinds are checked in a fixed order: VIP points, gift card, PayPal, Klarna, then
            // Paymetric card. The first kind whose id is non-null claims the instrument. An
            // instrument matching none of them is left out of the result.
            if (vipPaymentMethod?.id != null) {
                val paymentMethodDTO = PaymentMethodDTO(
                    id = it.id,
                    name = "VIP_POINTS",
                    paymentCard = null,
                    giftCard = null,
                    payPal = null,
                    klarna = null,
                    amount = amount
                )
                paymentInstrumentList.add(paymentMethodDTO)
            } else {

                val giftCardPaymentInstrument = it.asGiftCardPaymentInstrument
                if (giftCardPaymentInstrument?.id != null) {
                    val giftCard = GiftCardDTO(
                        cardNumber = giftCardPaymentInstrument.cardNumber
                    )

                    val paymentMethodDTO = PaymentMethodDTO(
                        id = it.id,
                        name = "GIFT_CARD",
                        paymentCard = null,
                        giftCard = giftCard,
                        payPal = null,
                        klarna = null,
                        amount = amount
                    )
                    paymentInstrumentList.add(paymentMethodDTO)
                } else {

                    val paypalPaymentInstrument = it.asPayPalPaymentInstrument
                    if (paypalPaymentInstrument?.id != null) {
                        val payPal = PayPalDTO(
                            payPalToken = paypalPaymentInstrument.payPalToken,
                            payPalPayerId = paypalPaymentInstrument.payPalPayerId,
                            payPalEmail = paypalPaymentInstrument.payPalEmail,
                            null
                        )

                        val paymentMethodDTO = PaymentMethodDTO(
                            id = it.id,
                            name = "PayPal",
                            paymentCard = null,
                            giftCard = null,
                            payPal = payPal,
                            klarna = null,
                            amount = amount
                        )
                        paymentInstrumentList.add(paymentMethodDTO)
                    } else {

                        val klarnaPaymentInstrument = it.asKlarnaPaymentInstrument
                        if (klarnaPaymentInstrument?.id != null) {
                            // A Klarna instrument without a client token is still listed, with
                            // klarna set to null.
                            val klarnaDTO = klarnaPaymentInstrument.clientToken?.let { clientToken ->
                                KlarnaDTO(
                                    clientToken = clientToken
                                )
                            }

                            val paymentMethodDTO = PaymentMethodDTO(
                                id = it.id,
                                name = "KLARNA_PAYMENTS",
                                paymentCard = null,
                                giftCard = null,
                                payPal = null,
                                klarna = klarnaDTO,
                                amount = amount
                            )
                            paymentInstrumentList.add(paymentMethodDTO)

                        } else {
                            val paymetricPaymentInstrument = it.asPaymetricPaymentInstrument
                            // Unlike the other kinds, the card branch tests the instrument itself
                            // for null, not its id.
                            if (paymetricPaymentInstrument != null) {
                                val paymentCard = paymetricPaymentInstrument.paymentCard

                                // A null paymentCard still produces a payment method, with
                                // paymentCard set to null.
                                val paymentCardDTO = paymentCard?.let { card ->
                                    PaymentCardDTO(
                                        holder = card.holder,
                                        cardType = card.cardType,
                                        _default = true,
                                        null,
                                        creditCardToken = card.creditCardToken,
                                        numberLastDigits = card.numberLastDigits,
                                        expirationMonth =
                                        card.expirationMonth.toString().padStart(2, '0'),
                                        expirationYear = card.expirationYear.toString()
                                    )
                                }

                                val paymentMethodDTO = PaymentMethodDTO(
                                    id = paymetricPaymentInstrument.id,
                                    name = paymetricPaymentInstrument.paymentMethod?.name,
                                    paymentCard = paymentCardDTO,
                                    giftCard = null,
                                    payPal = null,
                                    klarna = null,
                                    amount = amount
                                )
                                paymentInstrumentList.add(paymentMethodDTO)
                            }
                        }
                    }
                }
            }
        }
    }

    return paymentInstrumentList
}

private fun OrderShipments.toFirstNonEGiftCardBasketShipmentDTO(): ShipmentDTO? {
    // A shipment with no shipping method or a null methodType counts as non-e-gift-card.
    return this.shipments.firstOrNull {
        it.shippingMethod?.methodType != "EGIFTCARD"
    }?.getShipmentInstance()
}

private fun OrderShipments.toFirstEGiftCardBasketShipmentDTO(): ShipmentDTO? {
    // Only the first e-gift-card shipment is mapped; any others are not returned.
    return this.shipments.firstOrNull {
        it.shippingMethod?.methodType == "EGIFTCARD"
    }?.getShipmentInstance()
}

fun OrderCoupons.getFirstAppliedCoupon(): CouponDTO? {
    var appliedCoupon: CouponDTO? = null

    if (this.couponItems.isNotEmpty()) {
        this.couponItems.forEach {
            // Each valid APPLIED coupon overwrites the previous one, so when several match, the
            // last one in the list is returned. If none match, the result is null.
            if (it.valid && it.statusCode == CouponStatusCode.APPLIED) {
                appliedCoupon = CouponDTO(
                    couponId = it.id,
                    code = it.code,
                    status = it.statusCode.rawValue,
                    valid = it.valid
                )
            }
        }
    }

    return appliedCoupon
}

fun OrderPriceAdjustments.getPriceAdjustments(): ArrayList<PriceAdjustmentDTO> {
    val priceAdjustmentList = ArrayList<PriceAdjustmentDTO>()

    if (orderPriceAdjustments.isNotEmpty()) {
        orderPriceAdjustments.forEach {
            // One entry per adjustment, in server order, with no filtering of zero discounts.
            val priceAdjustment = PriceAdjustmentDTO()
            priceAdjustment.couponCode = it.couponCode
            priceAdjustment.description = it.adjustmentDetails
            priceAdjustment.discountPrice = it.discountPrice
            // discountAmount is set only when present; otherwise the DTO keeps its default.
            it.appliedDiscount?.discountAmount?.let { discountAmount ->
                priceAdjustment.discountAmount = discountAmount.toDouble()
            }
            priceAdjustmentList.add(priceAdjustment)
        }
    }

    return priceAdjustmentList
}

private fun Order.toAmountsDTO(): AmountsDTO {
    return AmountsDTO(
        productTotal = this.productTotal,
        subtotal = 0.0,
        orderTotal = this.orderTotal,
        shipmentTotal = this.shippingTotal ?: 0.0,
        taxTotal = this.taxTotal
    )
}

private fun OrderLineItems.ProductItem.toOrderLineItems(): ArrayList<LineItemDTO> {
    val orderLineItems = ArrayList<LineItemDTO>()

    if (this.products.isNotEmpty()) {
        // Each product node becomes one line item. The last three constructor arguments are fixed
        // at false, 0 and 0.
        this.products.forEach { item ->
            val lineItem = LineItemDTO(
                productItemId = item.node.id,
                quantity = item.node.quantity,
                totalPrice = item.node.prices.totalAfterOrderDiscount,
                product = item.node.fragments.orderProduct.product.toOrderProductDTO(item.node.eGiftCardDetails),
                false,
                0,
                0
            )
            orderLineItems.add(lineItem)
        }
    }

    return orderLineItems
}

private fun OrderTotals.Total.toOrderAmountsDTO(): AmountsDTO {
    // Every missing total defaults to 0.0, so a partly missing response still yields a full
    // AmountsDTO.
    return AmountsDTO(
        productTotal = productTotal ?: 0.0,
        subtotal = subTotal ?: 0.0,
        orderTotal = orderTotal ?: 0.0,
        shipmentTotal = shipping ?: 0.0,
        taxTotal = tax ?: 0.0
    )
}

private fun OrderProduct.Product.toOrderProductDTO(eGiftCardDetail: OrderLineItems.EGiftCardDetail?): LineItemProductDTO {
    return LineItemProductDTO(
        id = this.fragments.orderProductDetails.id,
        style = this.fragments.orderProductDetails.style,
        sku = this.fragments.orderProductDetails.sku,
        gender = this.fragments.orderProductDetails.gender,
        copy = this.fragments.orderProductDetails.copy?.name,
        isGiftCard = this.isGiftCardProduct(),
        isEGiftCard = this.isEGiftCardProduct(),
        color = this.fragments.orderProductDetails.color?.colorway,
        colorCode = this.fragments.orderProductDetails.color?.code,
        sizeCode = this.fragments.orderProductDetails.size?.size,
        sizeName = this.fragments.orderProductDetails.size?.baseSizeDisplayName,
        prices = this.fragments.orderProductDetails.prices?.toProductPricesDTO(
            this.fragments.orderProductDetails.currency
        ) ?: ProductPricesDTO(),
        soldOut = this.fragments.orderProductDetails.inventory?.orderable ?: false,
        assets = this.fragments.orderProductDetails.assets?.getAssetDTOs() ?: arrayListOf(),
        eGiftCardDetails = eGiftCardDetail?.getEGiftCardDetails()
    )
}

private fun OrderProduct.Product.isGiftCardProduct(): Boolean {
    // The comparison uses raw values, so a null giftCardType counts as neither gift card nor
    // e-gift card.
    return this.fragments.orderProductDetails.giftCardType?.rawValue == GiftCardType.GIFTCARD.rawValue
}

private fun OrderProduct.Product.isEGiftCardProduct(): Boolean {
    return this.fragments.orderProductDetails.giftCardType?.rawValue == GiftCardType.EGIFTCARD.rawValue
}

fun OrderLineItems.EGiftCardDetail.getEGiftCardDetails(): EGiftCardDetailsDTO {
    return EGiftCardDetailsDTO(
        from = this.from,
        recipient = this.recipientName,
        recipientEmail = this.recipientEmail,
        scheduledSendDate = this.deliveryDate.toString(),
        senderMessage = this.message ?: "",
        amount = this.amount
    )
}

fun OrderProductDetails.Price.toProductPricesDTO(currency: String?): ProductPricesDTO {
    return ProductPricesDTO(
        currency = currency,
        list = ProductListPricesDTO(
            basePrice = this.list,
            discountPrice = this.list
        ),
        sale = ProductSalePricesDTO(
            basePrice = this.sale,
            discountPrice = this.sale
        )
    )
}

private fun OrderDetailFulfillmentGroup.getShipmentProducts(): ArrayList<OrderProductDTO> {
    val shipmentProduct = ArrayList<OrderProductDTO>()

    this.items.forEach {
        val productDetailsFragment = it.fragments.orderDetailItems.productItem.product.fragments.orderDetailProduct
        shipmentProduct.add(
            OrderProductDTO(
                image = productDetailsFragment.fragments.productItemAssets?.getOrderProductImage(),
                quantity = it.fragments.orderDetailItems.productItem.quantity,
                sku = productDetailsFragment.sku,
                copy = productDetailsFragment.copy.name,
                sizeCode = productDetailsFragment.size?.size,
                colorName = productDetailsFragment.color?.colorway,
                listPrice = productDetailsFragment.prices.sale,
                discountPrice = productDetailsFragment.prices.discount,
                taxPrice = productDetailsFragment.prices.tax,
                totalPrice = productDetailsFragment.prices.total,
                eGiftCardDetails = productDetailsFragment.fragments.productEGiftCardInfo?.let { eGiftBasketInfo ->
                    EGiftCardDetailsDTO(
                        from = eGiftBasketInfo.fromName,
                        recipient = eGiftBasketInfo.recipientName,
                        recipientEmail = eGiftBasketInfo.recipientEmail,
                        scheduledSendDate = "",
                        senderMessage = "",
                        amount = eGiftBasketInfo.amount
                    )
                }
            )
        )
    }

    return shipmentProduct
}

fun OrderProductDetails.Asset.getAssetDTOs(): ArrayList<AssetDTO> {
    val assets = ArrayList<AssetDTO>()

    // A null or empty image list yields an empty result.
    if (!this.images.isNullOrEmpty()) {
        this.images.forEach {
            // An image is kept only when it has both a name and a recipe code and its view type is
            // not "swatch". A null viewType passes this check.
            if (it.assetName != null && it.recipeCode != null && it.viewType != "swatch") { // Filter out swatches images
                val asset = AssetDTO(
                    assetName = it.assetName,
                    recipeCode = it.recipeCode,
                    viewType = it.viewType
                )
                assets.add(asset)
            }
        }
    }

    return assets
}

private fun Orders.PageInfo.toPageInfoDTO(): PageInfoDTO {
    // Same rule as return paging: null cursors become the text "null".
    return PageInfoDTO(
        startCursor = startCursor.toString(),
        endCursor = endCursor.toString(),
        hasPreviousPage = hasPreviousPage,
        hasNextPage = hasNextPage
    )
}

private fun OrderShipments.Shipment.getShipmentInstance(): ShipmentDTO {
    return ShipmentDTO(
        id = this.id,
        isGift = this.isGift ?: false,
        giftMessage = this.giftMessage,
        shippingAddress = this.shippingAddress?.let {
            AddressDTO(
                addressId = it.id,
                null,
                firstName = it.firstName,
                lastName = it.lastName,
                address1 = it.address1,
                address2 = it.address2,
                postboxNumber = it.postBox,
                city = it.city,
                state = it.stateCode,
                zip = it.postalCode,
                country = it.countryCode
            )
        },
        shippingMethod = this.shippingMethod?.let {
            ShippingMethodDTO(
                id = it.id,
                name = it.name,
                description = it.description,
                price = it.price,
                null,
                estimatedArrivalTime = BasketShippingMethodEstimatedArrivalDTO(
                    min = it.estimatedArrivalDate?.min as String?,
                    max = it.estimatedArrivalDate?.max as String?
                )
            )
        },
        shippingProductsList = ArrayList(),
        totalMerchandiseAmount = this.totals?.shipmentTotal ?: 0.0,
        totalTaxAmount = this.totals?.shippingAmount ?: 0.0,
    )
}

private fun OrderDetailFulfillmentGroup.Shipment.Fragments.toOrderShipmentDTO(): OrderShipmentDTO {
    return OrderShipmentDTO(
        shipmentId = this.orderDetailShipments.shipmentId,
        trackingUrl = this.orderDetailShipments.trackingLink,
        trackingNumber = this.orderDetailShipments.trackingNumber,
        estimatedArrivalTime = this.orderDetailShipments.estimatedDelivery.toString(),
        shipmentDate = this.orderDetailShipments.dateShipped.toString(),
        receivedDate = this.orderDetailShipments.dateDelivered.toString()
    )
}

private fun Order.ShippingAddress.toAddressDTO(): AddressDTO {
    return AddressDTO(
        addressId = null,
        null,
        firstName = this.firstName,
        lastName = this.lastName,
        address1 = this.address1,
        address2 = this.address2,
        postboxNumber = this.postBox,
        city = this.city,
        state = this.stateCode,
        zip = this.postalCode,
        country = this.countryCode
    )
}

private fun OrderBillingAddress.BillingAddress.toBillingAddressDTO(): AddressDTO {
    return AddressDTO(
        addressId = this.id,
        null,
        firstName = this.firstName,
        lastName = this.lastName,
        address1 = this.address1,
        address2 = this.address2,
        postboxNumber = this.postBox,
        city = this.city,
        state = this.stateCode,
        zip = this.postalCode,
        country = this.countryCode
    )
}

private fun OrderCustomerInfo.CustomerInfo.toOrderCustomerDTO(): CustomerDTO {
    return CustomerDTO(
        customerId = this.customerNo,
        email = this.email,
        false,
        false,
        null,
        null,
        null
    )
}

private fun ItemizedReturn.Fragments.toAmountsDTO(): AmountsDTO? {
    return when {
        // A processed refund with a null or exactly 0.0 total maps to null, so callers treat it as
        // no refund yet. productTotal and shipmentTotal are fixed at 0.0 because only subtotal,
        // total and tax are mapped.
        this.rmaRefundProcessed?.refundProcessed?.total != null && this.rmaRefundProcessed.refundProcessed.total != 0.0 -> AmountsDTO(
            productTotal = 0.0,
            subtotal = this.rmaRefundProcessed.refundProcessed.subtotal,
            orderTotal = this.rmaRefundProcessed.refundProcessed.total,
            shipmentTotal = 0.0,
            taxTotal = this.rmaRefundProcessed.refundProcessed.tax
        )
        else -> null
    }
}

private fun PrintedLabelReturn.Fragments.toAmountsDTO(): AmountsDTO? {
    return when {
        // Same rule as the itemized return: a null or zero processed total yields null.
        this.rmaRefundProcessed?.refundProcessed?.total != null && this.rmaRefundProcessed.refundProcessed.total != 0.0 -> AmountsDTO(
            productTotal = 0.0,
            subtotal = this.rmaRefundProcessed.refundProcessed.subtotal,
            orderTotal = this.rmaRefundProcessed.refundProcessed.total,
            shipmentTotal = 0.0,
            taxTotal = this.rmaRefundProcessed.refundProcessed.tax
        )
        else -> null
    }
}

private fun StoreReturn.Fragments.toAmountsDTO(): AmountsDTO? {
    return when {
        // Same rule as the itemized return: a null or zero processed total yields null.
        this.rmaRefundProcessed?.refundProcessed?.total != null && this.rmaRefundProcessed.refundProcessed.total != 0.0 -> AmountsDTO(
            productTotal = 0.0,
            subtotal = this.rmaRefundProcessed.refundProcessed.subtotal,
            orderTotal = this.rmaRefundProcessed.refundProcessed.total,
            shipmentTotal = 0.0,
            taxTotal = this.rmaRefundProcessed.refundProcessed.tax
        )
        else -> null
    }
}

/**
 * An estimate of exactly 0.0 is reported as null. Any other value, including a negative one,
 * produces amounts.
 */
private fun ItemizedReturn.RefundEstimated.toAmountsDTO(): AmountsDTO? {
    return when (this.total) {
        0.0 -> null
        else -> AmountsDTO(
            productTotal = 0.0,
            subtotal = this.subtotal,
            orderTotal = this.total,
            shipmentTotal = 0.0,
            taxTotal = this.tax
        )
    }
}

private fun ItemizedReturn.toReturnedProductsDTO(): ArrayList<ReturnProductDTO> {
    val returnProductsDtoList = ArrayList<ReturnProductDTO>()
    this.returnItems.forEach {
        // An item is kept only when sku, size and colorway are all present and itemTotal is
        // strictly positive. Zero-value lines are dropped. These checks also let the constructor
        // below read those fields without safe calls.
        if (it.fragments.rmaRefundItem?.product?.fragments?.rmaProductVariant?.sku != null
            && it.fragments.rmaRefundItem.product.fragments.rmaProductVariant.size != null
            && it.fragments.rmaRefundItem.product.fragments.rmaProductVariant.color?.colorway != null
            && it.fragments.rmaRefundItem.itemTotal > 0.0) {
            val product = ReturnProductDTO(
                image = it.fragments.rmaRefundItem.product.fragments.rmaProductVariant.assets.getReturnsProductImage(),
                sku = it.fragments.rmaRefundItem.product.fragments.rmaProductVariant.sku,
                copy = it.fragments.rmaRefundItem.product.fragments.rmaProductVariant.copy.name,
                sizeCode = it.fragments.rmaRefundItem.product.fragments.rmaProductVariant.size.size,
                colorName = it.fragments.rmaRefundItem.product.fragments.rmaProductVariant.color.colorway,
                listPrice = it.fragments.rmaRefundItem.price,
                taxPrice = it.fragments.rmaRefundItem.tax,
                totalPrice = it.fragments.rmaRefundItem.itemTotal,
                discountPrice = it.fragments.rmaRefundItem.itemDiscount
            )

            returnProductsDtoList.add(product)
        }
    }

    return returnProductsDtoList
}

private fun StoreReturn.toReturnedProductsDTO(): ArrayList<ReturnProductDTO> {
    val returnProductsDtoList = ArrayList<ReturnProductDTO>()
    this.returnItems.forEach {
        // Same filter as the itemized return: missing sku, size or colorway, or an itemTotal of
        // 0.0 or less, drops the item.
        if (it.fragments.rmaRefundItem.product.fragments.rmaProductVariant.sku != null
            && it.fragments.rmaRefundItem.product.fragments.rmaProductVariant.size != null
            && it.fragments.rmaRefundItem.product.fragments.rmaProductVariant.color?.colorway != null
            && it.fragments.rmaRefundItem.itemTotal > 0.0) {
            val product = ReturnProductDTO(
                image = it.fragments.rmaRefundItem.product.fragments.rmaProductVariant.assets.getReturnsProductImage(),
                sku = it.fragments.rmaRefundItem.product.fragments.rmaProductVariant.sku,
                copy = it.fragments.rmaRefundItem.product.fragments.rmaProductVariant.copy.name,
                sizeCode = it.fragments.rmaRefundItem.product.fragments.rmaProductVariant.size.size,
                colorName = it.fragments.rmaRefundItem.product.fragments.rmaProductVariant.color.colorway,
                listPrice = it.fragments.rmaRefundItem.price,
                taxPrice = it.fragments.rmaRefundItem.tax,
                totalPrice = it.fragments.rmaRefundItem.itemTotal,
                discountPrice = it.fragments.rmaRefundItem.itemDiscount
            )
            returnProductsDtoList.add(product)
        }
    }

    return returnProductsDtoList
}

private fun PrintedLabelReturn.toReturnedProductsDTO(): ArrayList<ReturnProductDTO> {
    val returnProductsDtoList = ArrayList<ReturnProductDTO>()
    this.returnItems.forEach {
        // Same filter as the itemized return; only priced items with full variant data are listed.
        if (it.fragments.rmaRefundItem.product.fragments.rmaProductVariant.sku != null
            && it.fragments.rmaRefundItem.product.fragments.rmaProductVariant.size != null
            && it.fragments.rmaRefundItem.product.fragments.rmaProductVariant.color?.colorway != null
            && it.fragments.rmaRefundItem.itemTotal > 0.0) {
            val product = ReturnProductDTO(
                image = it.fragments.rmaRefundItem.product.fragments.rmaProductVariant.assets.getReturnsProductImage(),
                sku = it.fragments.rmaRefundItem.product.fragments.rmaProductVariant.sku,
                copy = it.fragments.rmaRefundItem.product.fragments.rmaProductVariant.copy.name,
                sizeCode = it.fragments.rmaRefundItem.product.fragments.rmaProductVariant.size.size,
                colorName = it.fragments.rmaRefundItem.product.fragments.rmaProductVariant.color.colorway,
                listPrice = it.fragments.rmaRefundItem.price,
                taxPrice = it.fragments.rmaRefundItem.tax,
                totalPrice = it.fragments.rmaRefundItem.itemTotal,
                discountPrice = it.fragments.rmaRefundItem.itemDiscount
            )
            returnProductsDtoList.add(product)
        }
    }

    return returnProductsDtoList
}

private fun RmaProductVariant.Asset.getReturnsProductImage(): AssetDTO {
    // Same rule as the order image: an empty image list throws rather than yielding an empty
    // asset.
    val productItemAsset = this.images[0]
    return AssetDTO(
        assetName = productItemAsset.assetName,
        recipeCode = productItemAsset.recipeCode,
        viewType = productItemAsset.viewType,
    )
}

private fun ItemizedReturn.toReturnShipmentDTO(): ReturnShipmentDTO {
    // A null rmaShipment or returnShipment gives a null tracking number. An empty but non-null
    // list throws on get(0).
    val returnShipment = this.fragments.rmaShipment?.returnShipment?.get(0)
    return ReturnShipmentDTO(
        trackingNumber = returnShipment?.trackingNumber
    )
}

private fun PrintedLabelReturn.toReturnShipmentDTO(): ReturnShipmentDTO {
    val returnShipment = this.fragments.rmaShipment?.returnShipment?.get(0)
    return ReturnShipmentDTO(
        trackingNumber = returnShipment?.trackingNumber
    )
}

/**
 * Returns null only when a required store field is missing, because requireNotNull throws
 * IllegalArgumentException and that case is swallowed. Any other exception thrown while building
 * the DTO is rethrown from onFailure, so it reaches the caller rather than turning into null.
 * address2 and storeCode may stay null.
 */
fun GetStoreQuery.Store.toStoreDto(): StoreDTO? = runCatching {
    StoreDTO(
        requireNotNull(name),
        requireNotNull(address1),
        address2,
        requireNotNull(city),
        requireNotNull(postalCode),
        requireNotNull(stateCode),
        storeCode,
    )
}.onFailure {
    Timber.d(it, "OrderMapper.toStoreDto:$this")
    // Only the missing-field case becomes null; every other failure propagates, so callers still
    // see unexpected errors.
    when(it) {
        is IllegalArgumentException -> Unit
        else -> throw it
    }
}.onSuccess {
    // Logs the mapped store on success.
    Timber.d("OrderMapper.toStoreDto:$it")
}.getOrNull()
