package com.ua.rensatix.common.log

import android.content.Context
import com.ua.zenvenix.ecomm.PaymentInstrumentType
import com.ua.zenvenix.ecomm.dto.order.OrderConfirmationDTOV2
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * Builds one purchase state from an order confirmation and sends it to Adobe, Firebase Analytics
 * and Branch.
 */
internal class AnalyticEventCompanionLogPurchaseEventClosure2(
    private val orderConfirmationDTOV2: OrderConfirmationDTOV2,
    private val userType: String?,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        val analyticEvent = CheckoutAnalyticsEvents.OrderPlaced()

        val promotions = orderConfirmationDTOV2.priceAdjustments
        // An empty promotion list reports "N/A"; several codes are joined with "|", e.g. "A|B".
        val referralCode = promotions.takeIf { it.isNotEmpty() }?.joinToString("|") { it.code } ?: "N/A"
        val promoDescription =
            promotions.takeIf { it.isNotEmpty() }?.joinToString("|") { it.description } ?: "N/A"
        val shippingMethod = orderConfirmationDTOV2.shippingMethodName ?: "N/A"

        // Any user type other than "vip" or "employee", including null, is reported as "regular".
        val userOrderType = when (userType) {
            "vip" -> "vip"
            "employee" -> "employee"
            else -> "regular"
        }

        // Klarna adds "event84" below, and a null instrument type leaves out the payment method
        // key.
        val paymentInstrumentType =
            AnalyticEvent.getAnalyticsPaymentMethod(orderConfirmationDTOV2)

        val productsAndEvents = AnalyticEvent.getProductsStringToEventNamesPair(orderConfirmationDTOV2)

        // Promotion and Klarna events come first, followed by the per-product events
        val events = listOfNotNull(
            if (promotions.isNullOrEmpty().not()) "event46" else null,
            if (paymentInstrumentType == PaymentInstrumentType.KLARNA_PAYMENTS) "event84" else null
        ) + productsAndEvents.second

        // For example, one promotion and product events "purchase" give "event46,purchase".
        val eventsForAnalytics = events.joinToString(",")
        // The leading ";" leaves the first field of the products string empty.
        val productsStringForAnalytic = ";${productsAndEvents.first}"

        val purchaseMap = hashMapOf(
            "ua.page.pagename" to analyticEvent.pageName,
            "ua.page.siteSection" to analyticEvent.siteSection,
            "ua.user.loginstatus" to "Logged In",
            "ua.order.purchase" to "1",
            "ua.checkout.orderid" to orderConfirmationDTOV2.orderNumber,
            "ua.checkout.shippingMethod" to shippingMethod,
            "ua.checkout.orderType" to userOrderType,
            "ua.checkout.promocode" to referralCode,
            "ua.checkout.promoname" to promoDescription,
            "ua.checkout.promoSegment" to promoDescription,
        ).apply {
            paymentInstrumentType?.let { put("ua.checkout.paymentMethod", it) }
            put("&&products", productsStringForAnalytic)
            put("&&events", eventsForAnalytics)
        }

        Timber.d("AnalyticEvent.logEvent: purchase: $purchaseMap")

        // Merged last, so the OrderPlaced page name and site section overwrite any matching keys
        // set above.
        purchaseMap.putAll(analyticEvent.reportingMap)

        // Adobe is sent the merged map first, then Firebase and Branch receive the raw order.
        AnalyticEvent.triggerAdobeTrackState(purchaseMap)
        AnalyticEvent.logPurchaseOnFirebaseAnalytics(orderConfirmationDTOV2, paymentInstrumentType)
        AnalyticEvent.triggerBranchPurchaseEvent(context, orderConfirmationDTOV2)
    }
}
