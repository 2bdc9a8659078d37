package com.ua.zenvenix.ecomm.dto.returns

/**
 * OIS Return reasons
 */
interface ReturnReasons {
    /**
     * Raw value sent to OIS; it must match an OIS_ReturnReason constant name exactly, or the
     * mapping falls back to an unknown value.
     */
    val reason: String

    /**
     * Carries whatever string was received, so reasons not listed below can still be passed
     * through.
     */
    data class Unknown(override val reason: String) : ReturnReasons
    /**
     * Each default equals the OIS enum name; passing another string changes which OIS reason is
     * sent.
     */
    data class ShippingIssueDamaged(override val reason: String = "SHIPPING_ISSUE_DAMAGED") : ReturnReasons
    data class SizeTooSmall(override val reason: String = "SIZE_TOO_SMALL") : ReturnReasons
    data class SizeTooBig(override val reason: String = "SIZE_TOO_BIG") : ReturnReasons
    data class WrongItemShipped(override val reason: String = "WRONG_ITEM_SHIPPED") : ReturnReasons
    data class ShippingIssueLate(override val reason: String = "SHIPPING_ISSUE_LATE") : ReturnReasons
    data class DefectiveProduct(override val reason: String = "DEFECTIVE_PRODUCT") : ReturnReasons
    data class NotAsPictured(override val reason: String = "NOT_AS_PICTURED") : ReturnReasons
    data class DoNotLikeOrChangedMind(override val reason: String = "DO_NOT_LIKE_OR_CHANGED_MIND") : ReturnReasons
    data class DurabilityOverTime(override val reason: String = "DURABILITY_OVER_TIME") : ReturnReasons
    data class Functionality(override val reason: String = "FUNCTIONALITY") : ReturnReasons
    data class Quality(override val reason: String = "QUALITY") : ReturnReasons
    data class Other(override val reason: String = "OTHER") : ReturnReasons
}
