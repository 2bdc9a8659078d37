package com.ua.rensatix.common.log

/**
 * The three constructor values are state, page name and site section, in that order.
 */
sealed class CheckoutAnalyticsEvents {

    class CheckoutView : AnalyticStateEvent("checkout", "checkout", "checkout")

    class PromoCodeView : AnalyticStateEvent("checkout|promo", "checkout|promo", "checkout")

    /**
     * The promo segment key is dropped when the description is null, while the other keys are
     * always sent.
     */
    class PromoCodeAddedSuccess(
        promoCode: String,
        promoName: String,
        promoDescription: String?
    ) : AnalyticStateEvent(
        "promo success", "checkout|promo", "checkout", listOfNotNull(
            "ua.checkout.promo" to promoCode,
            "ua.checkout.promoname" to promoName,
            promoDescription?.let { "ua.checkout.promosegment" to it }
        )
    )

    /**
     * The error message is always "invalid promo", whatever the cause of the failure.
     */
    class PromoCodeAddFailure(private val promoCode: String) : AnalyticStateEvent(
        "promo fail", "checkout|promo", "checkout", listOf(
            "ua.checkout.promo" to promoCode,
            "ua.errorMessage" to "invalid promo",
        )
    )

    class ShippingAddressView : AnalyticStateEvent(
        "checkout|address",
        "checkout|address",
        "checkout"
    )

    class ShippingMethodView : AnalyticStateEvent(
        "checkout|shipping",
        "checkout|shipping",
        "checkout"
    )

    class TermsAndConditionsTapped : AnalyticStateEvent(
        "checkout|terms",
        "checkout|terms",
        "checkout"
    )

    /**
     * This is the only event here with the "My Account" section, and it is capitalised.
     */
    class PaymentCardUpdated : AnalyticStateEvent("my account|payment", "my account|payment", "My Account")

    /**
     * Sends "event83" when Klarna is selected, while a Klarna purchase sends "event84".
     */
    class KlarnaSelected : AnalyticStateEvent(
        "klarna start", "checkout|payment", "checkout", listOf(
            "&&events" to "event83"
        )
    )

    /**
     * Supplies the page name and section for the purchase map and is never tracked alone.
     */
    class OrderPlaced : AnalyticStateEvent("order-receipt", "order-receipt", "checkout")
}
