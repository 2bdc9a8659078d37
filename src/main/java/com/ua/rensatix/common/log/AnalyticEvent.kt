package com.ua.rensatix.common.log

import android.content.Context
import androidx.core.os.bundleOf
import com.adobe.marketing.mobile.MobileCore
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.ua.zenvenix.ecomm.PaymentInstrumentType
import com.ua.zenvenix.ecomm.components.common.util.EcommUtils
import com.ua.zenvenix.ecomm.dto.order.OrderConfirmationDTOV2
import com.ua.zenvenix.ecomm.dto.order.OrderPaymentMethod
import com.ua.zenvenix.ecomm.dto.order.OrderProduct
import com.ua.zenvenix.ecomm.dto.product.v2.Variant
import com.ua.rensatix.common.datadog.InstallDeviceIdProvider
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.BRANCH_STANDARD_EVENT
import io.branch.referral.util.BranchEvent
import io.branch.referral.util.ContentMetadata
import io.branch.referral.util.CurrencyType
import java.util.Currency
import java.util.Locale
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

sealed class AnalyticEvent(
    val pageName: String,
    val siteSection: String,
    val otherValues: List<Pair<String, String>>
) {

    companion object {
        /**
         * Logging runs on the IO dispatcher and is never awaited. This scope is never cancelled,
         * so launched work outlives callers.
         */
        private val analyticsCoroutineScope = CoroutineScope(Dispatchers.IO)

        private val ON_SALE_FIRST_PRODUCT_EVENT_NAMES = arrayOf(
            "event21", "event22", "event39", "event40", "event150"
        )
        private val ON_SALE_PRODUCT_EVENT_NAMES = arrayOf(
            "event21", "event22", "event39", "event40", "event150"
        )
        private val FIRST_PRODUCT_EVENT_NAMES = arrayOf(
            "event39", "event40", "event150"
        )
        private val PRODUCT_EVENT_NAMES = arrayOf(
            "event39", "event40", "event150"
        )

        var visitorType: String = "N/A"
            set(value) {
                // An empty value is stored as "N/A", so the visitor type sent in reportingMap is
                // never empty.
                field = value.ifEmpty { null } ?: "N/A"
            }

        var isProduction: Boolean = true

        /**
         * The Child RSID tracking label.
         */
        private val childrsid
            get() = if (isProduction) "underarmourshopapp" else "underarmourshopappdev"

        /*
        * Maps the order's payment methods to the analytics payment method label.
        * Returns null when the order has no payment method.
        */
        internal fun getAnalyticsPaymentMethod(
            orderConfirmationDTO: OrderConfirmationDTOV2
        ): String? {
            val orderPaymentMethod = orderConfirmationDTO.paymentMethods.firstOrNull()
            val orderPaymentMethodType = orderPaymentMethod?.paymentMethodTypeRaw
            val orderPaymentMethodExceptGiftCard = orderConfirmationDTO.paymentMethods.firstOrNull {
                it !is OrderPaymentMethod.GiftCard
            }
            val creditCardType = (orderPaymentMethodExceptGiftCard as? OrderPaymentMethod.CreditCard)?.cardType

            val totalCoveredByGiftCards = orderConfirmationDTO.paymentMethods.filterIsInstance<OrderPaymentMethod.GiftCard>().sumOf { it.amount }

            // The cases are checked in order. VIP points and the PayPal and Klarna types are
            // judged only from the first payment method, before any gift card total is looked at.
            return if (orderPaymentMethod != null) {
                when {
                    (orderPaymentMethodType == PaymentInstrumentType.VIP_POINTS) -> {
                        "ZFD"
                    }
                    // Both PayPal variants are reported under their own raw type.
                    listOf(PaymentInstrumentType.PAY_PAL, PaymentInstrumentType.AURUSPAY_PAYPAL).contains(orderPaymentMethodType) -> {
                        orderPaymentMethodType
                    }
                    // Both Klarna variants are reported under the single KLARNA_PAYMENTS label.
                    listOf(PaymentInstrumentType.KLARNA_PAYMENTS, PaymentInstrumentType.AURUSPAY_KLARNA_PAYMENTS).contains(orderPaymentMethodType) -> {
                        PaymentInstrumentType.KLARNA_PAYMENTS
                    }
                    // The whole order was paid by gift cards, because nothing but gift cards is
                    // listed as a payment method.
                    totalCoveredByGiftCards > 0.0 && orderPaymentMethodExceptGiftCard == null -> {
                        "ZGC1"
                    }
                    // No gift card money was used, so only the card type is reported, falling back
                    // to "CreditCard" when the first method that isn't a gift card is not a credit
                    // card.
                    totalCoveredByGiftCards == 0.0 -> {
                        creditCardType ?: "CreditCard"
                    }
                    // Gift cards covered part of the order, so "|ZGC1" is appended to the card
                    // type, or to "CreditCard" when the type is null or empty.
                    creditCardType != null && creditCardType.isNotEmpty() -> {
                        "$creditCardType|ZGC1"
                    }
                    else -> {
                        "CreditCard|ZGC1"
                    }
                }
            } else {
                null
            }
        }

        /**
         * Creates list of [BranchUniversalObject]s for the [OrderProduct.Product]s in the order confirmation.
         *
         * @param orderItems list of order products in the order confirmation
         * @param productsOnSaleTypeMap map where key is product sku and value is boolean which tells if product is on sale or not
         * @return list of [BranchUniversalObject]s for the order items
         */
        private fun getBranchUniversalObjectsForOrderItems(
            orderItems: List<OrderProduct.Product>,
            productsOnSaleTypeMap: Map<String, Boolean>
        ): List<BranchUniversalObject> {
            return orderItems.map {
                // A sku that is missing from the map counts as full price. When skus repeat,
                // associate keeps the last product's on-sale flag.
                val isProductOnSale = productsOnSaleTypeMap.getOrDefault(it.sku, false)
                // A missing sale price counts as zero. The amount is the line total, for example
                // 29.99 × 2 = 59.98.
                val totalAmount = (it.prices.sale ?: 0.0) * it.quantity

                BranchUniversalObject().setContentMetadata(
                    ContentMetadata()
                        .addCustomMetadata("product_type", if (isProductOnSale) "clearance" else "full price")
                        .setPrice(totalAmount, CurrencyType.USD)
                        .setQuantity(it.quantity.toDouble())
                        .setSku(it.sku)
                )
            }
        }

        /**
         * Creates pair of set and format string for product specific events.
         * Set contains all the event names which need to be sent with events for products in order.
         *
         * @param isFirstProduct boolean showing that current product whose details is being sent is first in order or not
         * @param isProductOnSale boolean showing that current product whose details is being sent is on sale or not
         * @return pair of set and format string for product specific events
         */
        private fun getEventNamesToProductFormatPair(
            isFirstProduct: Boolean,
            isProductOnSale: Boolean
        ): Pair<Set<String>, String> {
            return when {
                // Only the first product's entry has no leading ';'. Every entry ends with ',', so
                // the products join into one list, and the shipping entry added last supplies its
                // own leading ';'.
                isProductOnSale && isFirstProduct -> Pair(
                    // request param value : "%s;%d;%.2f;event21=%.2f|event22=%d|event39=%.2f|event40=%d|event150=%.2f;%s,"
                    // last %s is used for adding evar8
                    ON_SALE_FIRST_PRODUCT_EVENT_NAMES.toSet(),
                    "%s;%d;%.2f;event21=%.2f|event22=%d|event39=%.2f|event40=%d|event150=%.2f;%s,"
                )
                isProductOnSale -> Pair(
                    // request param value : ";%s;%d;%.2f;event21=%.2f|event22=%d|event39=%.2f|event40=%d|event150=%.2f;%s,"
                    // last %s is used for adding evar8
                    ON_SALE_PRODUCT_EVENT_NAMES.toSet(),
                    ";%s;%d;%.2f;event21=%.2f|event22=%d|event39=%.2f|event40=%d|event150=%.2f;%s,"
                )
                isFirstProduct -> Pair(
                    // request param value : "%s;%d;%.2f;event39=%.2f|event40=%d|event150=%.2f;%s,"
                    // last %s is used for adding evar8
                    FIRST_PRODUCT_EVENT_NAMES.toSet(),
                    "%s;%d;%.2f;event39=%.2f|event40=%d|event150=%.2f;%s,"
                )
                else -> Pair(
                    // request param value : ";%s;%d;%.2f;event39=%.2f|event40=%d|event150=%.2f;%s,"
                    // last %s is used for adding evar8
                    PRODUCT_EVENT_NAMES.toSet(),
                    ";%s;%d;%.2f;event39=%.2f|event40=%d|event150=%.2f;%s,"
                )
            }
        }

        /**
         * Map where key is product sku of an order item and value tells if product is on sale or not.
         *
         * @param orderItemProducts list of [OrderProduct.Product] in an order
         * @return Map where key is product sku of an order item and value tells if product is on sale or not
         */
        private fun getProductOnSaleMap(orderItemProducts: List<OrderProduct.Product>): Map<String, Boolean> =
            orderItemProducts.associate {
                it.sku to it.prices.isOnSale
            }

        /**
         * Get events request parameter for purchase order.
         * request param value : ";shipping;;;event82={$shippingCost}"
         * request param value : "{$styleCode};{$quantity};{$price};event21={$price}|event22={$quantity}|event39={$price}|event40={$quantity}|event150={$price};evar8={$sku},"
         * quantity = total quantity of this product
         * price = total price of product after item discounts
         * event21 and event22 are only sent for products on sale
         *
         * @param orderConfirmationDTO order details for which events are to be sent
         * @return pair of string and set return events request parameters for purchase order and second return the event names to be sent
         */
        internal fun getProductsStringToEventNamesPair(orderConfirmationDTO: OrderConfirmationDTOV2): Pair<String, Set<String>> {
            val orderItems = orderConfirmationDTO.productItems.filterIsInstance<OrderProduct.Product>()
            val productOnSaleMap = getProductOnSaleMap(orderItems)
            // A missing shipping amount is sent as 0.00.
            val shippingCost = orderConfirmationDTO.amounts?.shippingAmount ?: 0.0
            val eventNames = mutableSetOf("event82")
            var productsEvents = ""
            orderItems.forEachIndexed { index, orderProduct ->
                val price = orderProduct.totalAfterItemDiscounts
                val isProductOnSale = productOnSaleMap.getOrDefault(orderProduct.sku, false)
                val (productEventNames, productEventNamesFormatString) = getEventNamesToProductFormatPair(
                    isFirstProduct = index == 0,
                    isProductOnSale = isProductOnSale
                )
                // Events are gathered as a set, so each event name is reported once no matter how
                // many products use it.
                eventNames.addAll(productEventNames)

                if (isProductOnSale) {
                    // Sale products fill the five-event format: price, price, quantity, price,
                    // quantity, price, then the evar8 text. The argument count and order must
                    // match the format string's placeholders, or String.format fails or shifts
                    // values. Locale.US keeps the decimal point a dot, so the "%.2f" values stay
                    // parseable in the semicolon and pipe delimited string.
                    productsEvents += String.format(
                        Locale.US,
                        productEventNamesFormatString,
                        EcommUtils.getStyleCodeFromSku(orderProduct.sku),
                        orderProduct.quantity,
                        price,
                        price,
                        orderProduct.quantity,
                        price,
                        orderProduct.quantity,
                        price,
                        "evar8=${orderProduct.sku}"
                    )
                } else {
                    // Products not on sale use the three-event format, which takes two fewer
                    // arguments than the sale branch. For example, quantity 2 and price 59.5 give
                    // "STYLE;2;59.50;event39=59.50|event40=2|event150=59.50;evar8=SKU,".
                    productsEvents += String.format(
                        Locale.US,
                        productEventNamesFormatString,
                        EcommUtils.getStyleCodeFromSku(orderProduct.sku),
                        orderProduct.quantity,
                        price,
                        price,
                        orderProduct.quantity,
                        price,
                        "evar8=${orderProduct.sku}"
                    )
                }
            }
            // The shipping entry is always appended, even when there are no products or the cost
            // is zero. This matches event82 being in the initial event name set.
            productsEvents += String.format(
                Locale.US,
                ";shipping;;;event82=%.2f",
                shippingCost
            )

            return Pair(productsEvents, eventNames)
        }

        /**
         * Send Firebase Analytics purchase log event
         *
         * @param orderConfirmationDTO order details for which events are to be sent
         */
        internal fun logPurchaseOnFirebaseAnalytics(
            orderConfirmationDTO: OrderConfirmationDTOV2,
            paymentMethod: String?
        ) {
            val purchaseData = bundleOf(
                "transaction_id" to orderConfirmationDTO.orderNumber,
                "value" to (orderConfirmationDTO.amounts?.orderTotal ?: 0.0),
                "tax" to (orderConfirmationDTO.amounts?.taxAmount ?: 0.0),
                "shipping" to (orderConfirmationDTO.amounts?.shippingAmount ?: 0.0),
                "quantity" to orderConfirmationDTO.productItems.size.toLong(),
                "payment_method" to paymentMethod,
                "success" to 1
            )
            // Currency.getInstance throws on a code that is not ISO 4217. Any exception reaches
            // the handler of the launching coroutine, and the purchase event is then not logged.
            orderConfirmationDTO.currencyCode?.let { currencyCode ->
                Currency.getInstance(currencyCode)?.currencyCode?.let {
                    purchaseData.putString("currency", it)
                }
            }
            Firebase.analytics.logEvent("purchase", purchaseData)
        }

        /**
         * Trigger Adobe Analytics tracking for the purchase page.
         *
         * @param cdata: context data with key values to be sent in the purchase event.
         */
        internal fun triggerAdobeTrackState(cdata: HashMap<String, String>) {
            // The child RSID entry is written into the caller's map and overwrites any value
            // already there.
            cdata["ua.page.childrsid"] = childrsid
            MobileCore.trackState("order-receipt", cdata)
            // An empty site section is reported when the key is missing or holds only whitespace,
            // because the null-safe chain yields null and null != false is true. The check uses
            // "ua.page.siteSection", while reportingMap uses "ua.page.sitesection".
            if (cdata["ua.page.siteSection"]?.trim()?.isEmpty() != false) {
                Timber.i(LoggingAnalyticEvent.EmptySiteSection("order-receipt"))
            }
        }

        /**
         * Trigger Branch.io tracking for the purchase page.
         *
         * @param context: referencing the activity/fragment
         * @param orderConfirmationDTO: order details for which events are to be sent
         */
        internal fun triggerBranchPurchaseEvent(
            context: Context,
            orderConfirmationDTO: OrderConfirmationDTOV2
        ) {
            val shippingMethod = orderConfirmationDTO.shippingMethodName
            val orderItems = orderConfirmationDTO.productItems.filterIsInstance<OrderProduct.Product>()
            val branchUniversalObjects = getBranchUniversalObjectsForOrderItems(
                orderItems,
                getProductOnSaleMap(orderItems)
            )
            // Only the first promotion code is sent as the coupon.
            val coupon = orderConfirmationDTO.priceAdjustments.firstOrNull()?.code

            val purchaseAmount = orderConfirmationDTO.amounts?.orderTotal
            val tax = orderConfirmationDTO.amounts?.taxAmount
            val shipping = orderConfirmationDTO.amounts?.shippingAmount

            // The Branch purchase event is sent only when the order total, tax and shipping are
            // all present; otherwise nothing is logged.
            if (purchaseAmount != null && tax != null && shipping != null) {
                BranchEvent(BRANCH_STANDARD_EVENT.PURCHASE)
                    .setTransactionID(orderConfirmationDTO.orderNumber)
                    .setRevenue(purchaseAmount)
                    .setCoupon(coupon)
                    .setCurrency(CurrencyType.USD)
                    .setTax(tax)
                    .setShipping(shipping)
                    .addCustomDataProperty(
                        "payment_method",
                        getAnalyticsPaymentMethod(orderConfirmationDTO)
                    )
                    .addCustomDataProperty("shipping_method", shippingMethod)
                    .addCustomDataProperty("login_status", "signedIn")
                    .addContentItems(branchUniversalObjects)
                    .logEvent(context)
            }
        }

        /**
         * Log an analytic event on a background coroutine.
         *
         * @param event the analytic event which will be logged
         */
        fun logEvent(event: AnalyticEvent) {
            // A failure while logging is recorded through Timber and does not propagate, so it
            // cannot crash the caller.
            val exceptionHandler = CoroutineExceptionHandler { _, e ->
                /**
                 * Wraps a failure raised while logging an analytic event.
                 */
                class AnalyticActionEventError : Throwable("AnalyticEvent.logEvent: $event", e)
                Timber.e(AnalyticActionEventError())
            }
            analyticsCoroutineScope.launch(
                exceptionHandler,
                block = AnalyticEventCompanionLogEventClosure2(event)
            )
        }

        /**
         * Log a purchase analytic event.
         */
        fun logPurchaseEvent(
            context: Context,
            orderConfirmationDTOV2: OrderConfirmationDTOV2,
            userType: String
        ) {
            analyticsCoroutineScope.launch(
                AnalyticEventCompanionLogPurchaseEventInlinedCoroutineExceptionHandlerClosure(CoroutineExceptionHandler.Key),
                block = AnalyticEventCompanionLogPurchaseEventClosure2(orderConfirmationDTOV2, userType, context)
            )
        }
    }

    /**
     * Built on first access. Entries added later in the chain overwrite otherValues entries with
     * the same key, because toMap keeps the last value. visitorType and childrsid are read at that
     * moment, so later changes do not reach a map that has already been built.
     */
    internal val reportingMap: Map<String, String> by lazy {
        (otherValues.asSequence() +
            ("ua.user.userid" to InstallDeviceIdProvider.deviceId) +
            ("ua.user.locationStatus" to "location opted out") +
            ("ua.page.versionapp" to "android") +
            ("ua.page.sitesection" to siteSection) +
            ("ua.page.pagename" to pageName) +
            ("ua.visitorType" to visitorType) +
            ("ua.page.childrsid" to childrsid)).toMap()
    }
}

/**
 * Unchanged prices give "pid" plus style code, while a sale price gives "pcid".
 */
internal fun Variant.analyticId(): String {
    val prefix = if (listPrice == salePrice) "pid" else "pcid"
    return "$prefix$styleCode"
}
