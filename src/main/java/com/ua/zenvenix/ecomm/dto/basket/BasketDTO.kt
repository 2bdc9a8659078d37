package com.ua.zenvenix.ecomm.dto.basket

import com.ua.zenvenix.ecomm.PaymentInstrumentType
import com.ua.zenvenix.ecomm.dto.common.AddressDTO
import com.ua.zenvenix.ecomm.dto.common.AmountsDTO
import com.ua.zenvenix.ecomm.dto.common.CouponDTO
import com.ua.zenvenix.ecomm.dto.common.CustomerDTO
import com.ua.zenvenix.ecomm.dto.common.LineItemDTO
import com.ua.zenvenix.ecomm.dto.common.PaymentMethodDTO
import com.ua.zenvenix.ecomm.dto.common.PriceAdjustmentDTO
import com.ua.zenvenix.ecomm.dto.common.ShipmentDTO
import com.ua.zenvenix.ecomm.mapping.CouponStatus

/**
 * Represents the basket/order
 */
data class BasketDTO(

  val id: String,

  val noOfLineItems: Int,

  val currency: String?,

  /** IdMe scope of the user in the current session */
  val idMeScope: String?,

  val lineItems: List<LineItemDTO> = emptyList(),

  val amounts: AmountsDTO,

  val uiHints: BasketUiHintsDTO,

  val nonEGiftCardShipment: ShipmentDTO? = null,

  val eGiftCardShipment: ShipmentDTO? = null,

  val billingAddress: AddressDTO? = null,

  val coupons: List<CouponDTO> = emptyList(),

  val priceAdjustments: List<PriceAdjustmentDTO> = emptyList(),

  val paymentMethods: List<PaymentMethodDTO> = emptyList(),

  val customerInfo: CustomerDTO?,

  val isCommercialPickup: Boolean = false,

  val isBopis: Boolean

) : BasketSession() {

  /**
   * Null descriptions are dropped, so the first non-null description is returned and an adjustment
   * without one is skipped.
   */
  private val descriptions: List<String> by lazy { priceAdjustments.mapNotNull { it.description } }
  val firstPriceAdjDescription: String? get() = descriptions.firstOrNull()

  /**
   * Lazy values are computed once from the constructor lists, which cannot be reassigned.
   */
  val ccCardPayments: List<PaymentMethodDTO> by lazy { paymentMethods.filter { it.type == PaymentInstrumentType.AURUSPAY_CREDIT } }
  val giftCardPayments: List<PaymentMethodDTO> by lazy { paymentMethods.filter { it.type == PaymentInstrumentType.FIRST_DATA } }
  val vipPointsPayment: PaymentMethodDTO? by lazy { paymentMethods.firstOrNull { it.type == PaymentInstrumentType.VIP_POINTS } }
  /**
   * Either Klarna instrument type matches, and only the first such payment is kept.
   */
  val klarnaPaymentMethod: PaymentMethodDTO? by lazy { paymentMethods.firstOrNull { it.type in listOf(PaymentInstrumentType.KLARNA_PAYMENTS, PaymentInstrumentType.AURUSPAY_KLARNA_PAYMENTS) } }
  val paypalPaymentMethod: PaymentMethodDTO? by lazy { paymentMethods.firstOrNull { it.type in listOf(PaymentInstrumentType.PAY_PAL, PaymentInstrumentType.AURUSPAY_PAYPAL) } }

  val orderTotalCoveredByGiftCards: Double by lazy {
    // With no gift card payments this is 0.0, so netTotal equals the order total.
    giftCardPayments.sumOf { it.amount }
  }

  /** The VIP points payment amount if present, otherwise the amount covered by gift cards. */
  val totalDiscounts: Double by lazy {
    // A VIP points payment replaces the gift card sum rather than adding to it. With VIP points 10
    // and gift cards 25, the result is 10.
    vipPointsPayment?.amount ?: orderTotalCoveredByGiftCards
  }

  val netTotal: Double by lazy {
    // This can go negative if payments exceed the order total. For example, an order total of 100
    // with gift cards of 30 and 20 gives 50.
    amounts.orderTotal - totalDiscounts
  }

  val hasLimitExceededItems: Boolean by lazy {
    lineItems.any { it.isLimitExceeded }
  }

  val firstAppliedCoupon: CouponDTO? by lazy {
    // If several coupons qualify, only the first applied valid one is returned.
    coupons.firstOrNull { it.isValid() && it.statusCode == CouponStatus.APPLIED }
  }

  val invalidCouponIds: List<String> by lazy {
    // This collects invalid coupons plus valid ones with no applicable promotion. A coupon counted
    // by hasValidNonAppliedPromoCode therefore also appears here.
    coupons.filter { !it.isValid() || it.statusCode == CouponStatus.NO_APPLICABLE_PROMOTION }.map { it.id }
  }

  /**
   * Checks for valid coupons whose status code is NO_APPLICABLE_PROMOTION
   */
  fun hasValidNonAppliedPromoCode() : Boolean = coupons.any {
    it.isValid() && it.statusCode == CouponStatus.NO_APPLICABLE_PROMOTION
  }

  /** The valid coupons that no promotion applies to, the ones hasValidNonAppliedPromoCode finds. */
  val nonAppliedCoupons: List<CouponDTO>?
    get() = coupons.filter { it.isValid() && it.statusCode == CouponStatus.NO_APPLICABLE_PROMOTION }

  companion object
}
