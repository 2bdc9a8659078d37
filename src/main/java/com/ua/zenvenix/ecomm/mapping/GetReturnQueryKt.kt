package com.ua.zenvenix.ecomm.mapping

import com.ua.zenvenix.ecomm.dto.returns.ReturnDetailDTO
import com.ua.zenvenix.ecomm.dto.returns.ReturnShipmentDTO
import com.ua.zenvenix.ecomm.mapping.fragments.toAmounts
import com.ua.zenvenix.ecomm.mapping.fragments.toReturnProduct
import com.ua.zenvenix.ecomm.uacapi.model.GetReturnQuery

/**
 * Order number, estimated totals and payment method come only from an itemized RMA and are null
 * for store returns. Only the first shipment's tracking number is kept.
 */
fun GetReturnQuery.Rma.toReturnDetail() = ReturnDetailDTO(
    rmaNumber = asOIS_ItemizedRma?.returnOrder?.fragments?.rmaOrder?.orderNo,
    status = rmaStatus,
    creationDate = creationDate.toString(),
    currency = currency,
    receivedDate = receivedDate.toString(),
    processedDate = processedDate.toString(),
    refundsEstimated = asOIS_ItemizedRma?.refundEstimated?.fragments?.rmaTotals?.toAmounts(),
    refundsProcessed = refundProcessed?.fragments?.rmaTotals?.toAmounts(),
    returnShipment = returnShipment.firstOrNull()?.trackingNumber?.let { ReturnShipmentDTO(trackingNumber = it) },
    returnedProducts = (asOIS_ItemizedRma?.returnItems?.mapNotNull { it.fragments.rmaRefundItem }
        ?: asOIS_StoreRma?.returnItems?.map { it.fragments.rmaRefundItem })
        ?.mapNotNull { it.toReturnProduct() } ?: emptyList(),
    paymentMethodId = asOIS_ItemizedRma?.returnOrder?.fragments?.rmaOrder?.paymentInstruments?.firstOrNull()?.paymentMethod?.id
)
