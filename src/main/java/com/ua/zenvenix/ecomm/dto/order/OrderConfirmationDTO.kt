package com.ua.zenvenix.ecomm.dto.order

import com.ua.zenvenix.ecomm.PaymentInstrumentType
import com.ua.zenvenix.ecomm.dto.common.AddressDTO
import com.ua.zenvenix.ecomm.dto.common.AmountsDTO
import com.ua.zenvenix.ecomm.dto.common.CouponDTO
import com.ua.zenvenix.ecomm.dto.common.CustomerDTO
import com.ua.zenvenix.ecomm.dto.common.LineItemDTO
import com.ua.zenvenix.ecomm.dto.common.PaymentMethodDTO
import com.ua.zenvenix.ecomm.dto.common.PriceAdjustmentDTO
import com.ua.zenvenix.ecomm.dto.common.ShipmentDTO

/**
 * Equality and copy include the list fields but not the two derived payment properties.
 */
data class OrderConfirmationDTO(
    val id: String,
    val orderNo: String,
    val status: String,
    val paymentStatus: String,
    val channelType: String? = null,
    val creationDate: String? = null,
    val currencyCode: String? = null,
    val lastModified: String? = null,
    val sourceCode: String? = null,
    val customerInfo: CustomerDTO? = null,
    val amounts: AmountsDTO,
    val noOfLineItems:Int,
    val lineItems: MutableList<LineItemDTO> = mutableListOf(),
    val billingAddress: AddressDTO,
    val nonEGiftCardShipment: ShipmentDTO? = null,
    val eGiftCardShipment: ShipmentDTO? = null,
    val appliedCoupons: List<CouponDTO> = listOf(),
    val priceAdjustments: MutableList<PriceAdjustmentDTO> = mutableListOf(),
    val paymentMethods: MutableList<PaymentMethodDTO> = mutableListOf(),
) {

    /**
     * Computed once at construction from the list's contents at that time; later additions to the
     * mutable paymentMethods are not reflected. Picks the first method whose type is not
     * FIRST_DATA, or null if every method is FIRST_DATA or the list is empty.
     */
    val nonGiftCardPaymentMethod: PaymentMethodDTO? =
        paymentMethods.firstOrNull { PaymentInstrumentType.FIRST_DATA != it.type }

    /**
     * Complement of nonGiftCardPaymentMethod: every FIRST_DATA method, in original order, also
     * fixed at construction.
     */
    val giftCardPayments: List<PaymentMethodDTO> =
        paymentMethods.filter { PaymentInstrumentType.FIRST_DATA == it.type }


    companion object {
    }
}
