package com.ua.rensatix.common.data

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import androidx.collection.arrayMapOf
import com.adobe.marketing.mobile.Identity
import com.adobe.marketing.mobile.MobileCore
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.ua.zenvenix.ecomm.PaymentInstrumentType
import com.ua.zenvenix.ecomm.components.basket.data.BasketViewData
import com.ua.zenvenix.ecomm.components.common.IdentityManager
import com.ua.zenvenix.ecomm.components.common.ui.view.ProductDetailSwatch
import com.ua.zenvenix.ecomm.components.common.util.EcommAnalyticsManager
import com.ua.zenvenix.ecomm.components.common.util.EcommUiUtils
import com.ua.zenvenix.ecomm.components.common.util.EcommUtils
import com.ua.zenvenix.ecomm.components.product.detail.ui.SizeSwatch
import com.ua.zenvenix.ecomm.dto.common.LineItemDTO
import com.ua.zenvenix.ecomm.dto.order.OrderConfirmationDTO
import com.ua.velsania.model.common.SFCategory
import com.ua.zenvenix.ecomm.dto.product.ProductDTO
import com.ua.zenvenix.ecomm.dto.search.SearchResultsDTO
import com.ua.rensatix.common.app.ShopPreferenceManager
import com.ua.rensatix.bluecore.Bluecore
import com.ua.rensatix.common.log.AnalyticEvent
import com.ua.rensatix.common.log.AnalyticStateEvent
import com.ua.rensatix.common.log.AutoApplyPromoCode
import com.ua.rensatix.common.log.BagPromoCodeAppliedToBasket
import com.ua.rensatix.common.log.BagPromoCodeFailure
import com.ua.rensatix.common.log.CheckoutPromoCodeAppliedToBasket
import com.ua.rensatix.common.log.CheckoutPromoCodeFailure
import com.ua.rensatix.common.log.IdMeLoginAttempt
import com.ua.rensatix.common.log.IdMeLoginSuccess
import com.ua.rensatix.common.log.OrdersTabSelected
import com.ua.rensatix.common.log.PromoCodesViewed
import com.ua.rensatix.common.log.ReturnItemsViewed
import com.ua.rensatix.common.log.ReturnReasonSelectionViewed
import com.ua.rensatix.common.log.ReturnsTabSelected
import com.ua.rensatix.common.datadog.InstallDeviceIdProvider
import com.ua.rensatix.common.log.LoggingAnalyticEvent
import com.ua.rensatix.common.util.then
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.BRANCH_STANDARD_EVENT
import io.branch.referral.util.BranchEvent
import io.branch.referral.util.ContentMetadata
import io.branch.referral.util.CurrencyType
import timber.log.Timber
import java.util.Currency
import java.util.Locale

/**
 * Implementation for tracking various events that occur in the app
 */
class AnalyticsManagerImpl(
    private val context: Context,
    private val identityManager: IdentityManager,
    private val preferenceManager: ShopPreferenceManager,
    private val bluecore: Bluecore? = null
) :
    EcommAnalyticsManager {


    /**
     * Merged into every Adobe call's data. putAll runs after the caller has filled cdata, so these
     * three keys override any caller value for the same key. The device id is read once, when this
     * object is constructed.
     */
    private val baseMap: Map<String, String> =
        arrayMapOf("ua.page.versionapp" to VERSION_APP) +
            ("ua.user.locationStatus" to "location opted out") +
            ("ua.user.userid" to InstallDeviceIdProvider.deviceId)

    /**
     * The production environment reports the primary id and every other environment the secondary
     * one. It is read once at construction, so an environment change later is not reflected. Only
     * state calls add it; action calls do not.
     */
    private val childrsid =
        "ua.page.childrsid" to (preferenceManager.getAppEnvironment().isProduction
            .then(PRIMARY_CHILDRSID) ?: SECONDARY_CHILDRSID)


    private var adobeMarketingCloudId: String? = null

    /**
     * The cloud id arrives asynchronously. Until the callback fires, splashScreenViewed reports
     * "Not Available".
     */
    init {
        Identity.getExperienceCloudId { result ->
            adobeMarketingCloudId = result
            Timber.i("Adobe Marketing cloud Id saved")
        }
    }


    /**
     * Returns the payment label used by Adobe, Firebase and Branch. Only the first payment's type
     * decides the branch taken. Returns null when there are no payments, and callers then omit the
     * field or put null.
     */
    private fun getPaymentMethod(orderConfirmationDTO: OrderConfirmationDTO): String? {
        val payments = orderConfirmationDTO.paymentMethods
        if (payments.isEmpty())
            return null
        val amountsDTO = BasketViewData.TotalAmounts(orderConfirmationDTO)
        val giftCardAmount = amountsDTO.giftCardAmount
        val charges = payments[0]
        val paymentMethodDTO = orderConfirmationDTO.nonGiftCardPaymentMethod
        return charges.type.let { type ->
            when (type) {
                PaymentInstrumentType.VIP_POINTS -> "ZFD"
                // PayPal types pass through as their own type value, unmapped.
                PaymentInstrumentType.PAY_PAL, PaymentInstrumentType.AURUSPAY_PAYPAL -> charges.type
                // Both Klarna variants collapse to KLARNA_PAYMENTS. purchase() compares against
                // that exact value to add the Klarna completion event.
                PaymentInstrumentType.KLARNA_PAYMENTS, PaymentInstrumentType.AURUSPAY_KLARNA_PAYMENTS -> PaymentInstrumentType.KLARNA_PAYMENTS
                else -> {
                    // Gift card used with no other payment method: the order was paid fully by
                    // gift card.
                    if (giftCardAmount != 0.0 && paymentMethodDTO == null) {
                        "ZGC1"
                    } else {
                        val cardType = paymentMethodDTO?.paymentCard?.cardType
                        // Worked cases: no gift card gives the card type or "CreditCard". A gift
                        // card plus a card gives e.g. "Visa|ZGC1". A gift card plus a card with a
                        // blank type gives "CreditCard|ZGC1". Exact 0.0 comparison means any
                        // nonzero gift card amount counts as used.
                        var paymentMethod = if (giftCardAmount == 0.0) {
                            cardType ?: "CreditCard"
                        } else {
                            if (cardType != null && cardType.isNotEmpty()) {
                                "$cardType|ZGC1"
                            } else {
                                "CreditCard|ZGC1"
                            }
                        }
                        paymentMethod
                    }
                }
            }
        }
    }

    private fun getUserType(): String {
        return preferenceManager.getUserType() ?: "N/A"
    }

    private fun isCurrentUserAuthenticated(): Boolean {
        return identityManager.getUserAuthenticationStatus() == IdentityManager.AuthenticationStatus.AUTHENTICATED
    }

    private fun logAddToCartOnFirebaseAnalytics(
        product: ProductDTO,
        msrp: Double,
        sku: String?
    ) {
        val currency = Currency.getInstance("USD").currencyCode
        val params = Bundle().apply {
            putDouble(PRICE, msrp)
            putString(CURRENCY, currency)
            putString(ITEM_NAME, product.productName)
            putString(ITEM_CATEGORY, product.category)
            putString(ITEM_ID, sku)
        }
        Firebase.analytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, params)
    }

    @Suppress("LocalVariableName")
    private fun logExploreCardViewOnFirebaseAnalytics(exploreCardName: String) {
        val CONTENT_TYPE = "Explore Card"
        val params = Bundle().apply {
            putString(ITEM_NAME, exploreCardName)
            putString(CONTENT_TYPE_KEY, CONTENT_TYPE)
        }
        Firebase.analytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, params)
    }

    @Suppress("LocalVariableName")
    private fun logProductDetailViewOnFirebaseAnalytics(product: ProductDTO) {
        val CONTENT_TYPE = "PDP"
        val params = Bundle().apply {
            putString(ITEM_ID, product.styleCode)
            putString(CONTENT_TYPE_KEY, CONTENT_TYPE)
        }
        Firebase.analytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, params)
    }

    private fun logPurchaseOnFirebaseAnalytics(orderConfirmationDTO: OrderConfirmationDTO) {
        val paymentMethod = getPaymentMethod(orderConfirmationDTO)
        val params = Bundle().apply {
            putString(TRANSACTION_ID, orderConfirmationDTO.orderNo)
            putDouble(VALUE, orderConfirmationDTO.amounts.orderTotal)
            putDouble(TAX, orderConfirmationDTO.amounts.taxAmount)
            putDouble(SHIPPING, orderConfirmationDTO.amounts.shippingAmount)
            orderConfirmationDTO.currencyCode?.let {
                putString(CURRENCY, Currency.getInstance(it).currencyCode)
            }
            putLong(QUANTITY, orderConfirmationDTO.noOfLineItems.toLong())
            putString(PAYMENT_METHOD, paymentMethod)
            putLong(SUCCESS, 1)
        }
        Firebase.analytics.logEvent(FirebaseAnalytics.Event.PURCHASE, params)
    }

    @Suppress("LocalVariableName")
    private fun logStickyAddToCartOnFirebaseAnalytics(
        product: ProductDTO,
        msrp: Double,
        sku: String?
    ) {
        val STICKY_ADD_TO_CART = "sticky_add_to_cart"
        val currency = Currency.getInstance("USD").currencyCode
        val params = Bundle().apply {
            putDouble(PRICE, msrp)
            putString(CURRENCY, currency)
            putString(ITEM_NAME, product.productName)
            putString(ITEM_CATEGORY, product.category)
            putString(ITEM_ID, sku)
        }
        Firebase.analytics.logEvent(STICKY_ADD_TO_CART, params)
    }

    /**
     * Logs a diagnostic when an event goes out with a missing or blank site section. The check
     * runs after sending, so the event is sent either way.
     */
    private fun trackEmptySiteSection(eventString: String, cdata: HashMap<String, String>) {
        if (cdata[SITE_SECTION_KEY]?.trim().isNullOrEmpty()) {
            Timber.i(LoggingAnalyticEvent.EmptySiteSection(eventString))
        }
    }

    /**
     * baseMap is merged before sending so every action carries the version, location status and
     * user id.
     */
    private fun triggerAdobeTrackAction(actionString: String, cdata: HashMap<String, String>) {
        cdata.putAll(baseMap)
        MobileCore.trackAction(actionString, cdata)
        trackEmptySiteSection(actionString, cdata)
    }

    /**
     * Order matters: base keys, then childrsid, then send. A caller-set childrsid would be
     * overwritten.
     */
    private fun triggerAdobeTrackState(stateString: String, cdata: HashMap<String, String>) {
        cdata.putAll(baseMap)
        cdata[childrsid.first] = childrsid.second
        MobileCore.trackState(stateString, cdata)
        trackEmptySiteSection(stateString, cdata)
    }


    private fun triggerBranchAddToBagEvent(
        context: Context,
        product: ProductDTO,
        eventType: String,
        sizeSwatch: SizeSwatch
    ) {
        val buo = BranchUniversalObject()
            .setContentMetadata(
                ContentMetadata()
                    .addCustomMetadata(CONTENT_PRODUCT_CLASS, product.category)
                    .addCustomMetadata(CONTENT_EVENT_TYPE, eventType)
                    .setPrice(sizeSwatch.prices?.listPrices?.listMax, CurrencyType.USD)
                    .setProductName(product.styleCode)
                    .setQuantity(1.0)
                    .setSku(sizeSwatch.sku)
            )

        BranchEvent(BRANCH_STANDARD_EVENT.ADD_TO_CART)
            .addContentItems(buo)
            .logEvent(context)
    }

    private fun triggerBranchPurchaseEvent(
        context: Context,
        orderConfirmationDTO: OrderConfirmationDTO
    ) {
        val buos: MutableList<BranchUniversalObject> = ArrayList()
        collectBranchUniversalObjectsForOrderItems(orderConfirmationDTO, buos)

        val orderNo = orderConfirmationDTO.orderNo
        val coupon = orderConfirmationDTO.appliedCoupons.firstOrNull()?.couponCode
        val amountsDTO = orderConfirmationDTO.amounts
        val totalAmount = amountsDTO.orderTotal
        val taxAmount = amountsDTO.taxAmount
        val shippingAmount = amountsDTO.shippingAmount
        val paymentMethod = getPaymentMethod(orderConfirmationDTO)
        val shippingMethod =
            orderConfirmationDTO.nonEGiftCardShipment?.selectedShippingMethod?.name

        BranchEvent(BRANCH_STANDARD_EVENT.PURCHASE)
            .setTransactionID(orderNo)
            .setRevenue(totalAmount)
            .setCoupon(coupon)
            .setCurrency(CurrencyType.USD)
            .setTax(taxAmount)
            .setShipping(shippingAmount)
            .addCustomDataProperty(CONTENT_PAYMENT_METHOD, paymentMethod)
            .addCustomDataProperty(CONTENT_SHIPPING_METHOD, shippingMethod)
            .addCustomDataProperty(CONTENT_LOGIN_STATUS, CONTENT_SIGNED_IN)
            .addContentItems(buos)
            .logEvent(context)
    }

    private fun triggerBranchViewBasketEvent(basketViewData: BasketViewData) {
        val buos: MutableList<BranchUniversalObject> = ArrayList()

        val productSaleTypes: Map<String, Boolean> = getProductSaleTypeMapping(basketViewData)
        for (item in basketViewData.items) {
            val isClearance = productSaleTypes[item.product.sku] == true
            buos.add(getBranchEventItem(item, isClearance, basketViewData.currency))
        }

        BranchEvent(BRANCH_STANDARD_EVENT.VIEW_CART)
            .addContentItems(buos)
            .logEvent(context)
    }

    private fun triggerBranchViewProductEvent(
        context: Context,
        swatch: ProductDetailSwatch?
    ) {
        val buo = BranchUniversalObject()
            .setContentMetadata(
                ContentMetadata()
                    .setSku(swatch?.getProductId())
            )

        BranchEvent(BRANCH_STANDARD_EVENT.VIEW_ITEM)
            .addContentItems(buo)
            .logEvent(context)
    }

    fun addSavedProductAction(
        pageName: String?,
        siteSection: String?,
        styleCode: String?,
        materialCode: String?,
        styleMaterialCode: String?
    ) {
        val cdata = HashMap<String, String>()
        cdata[PAGENAME_KEY] = pageName ?: "N/A"
        cdata[SITE_SECTION_KEY] = siteSection ?: "N/A"
        cdata[ADD_TO_FAVE_KEY] = "1"
        cdata[PRODUCTS_KEY] = ";$styleCode;;;;evar3=$materialCode"
        triggerAdobeTrackAction(ADD_TO_FAVORITES, cdata)
    }

    fun addToBag(
        context: Context,
        product: ProductDTO,
        color: String?,
        sizeSwatch: SizeSwatch,
        addingPreferredSizeToBag: Boolean,
        pdpScreen: String,
        isFromDynamicOutfitModule: Boolean,
        outfitCode: String?,
        isStickyAddToBag: Boolean
    ) {
        val cdata = HashMap<String, String>()

        cdata[PAGENAME_KEY] = CART_ADD
        val outfitDtm = "Outfit Detail"
        val eventType =
            if (isFromDynamicOutfitModule) {
                cdata[SITE_SECTION_KEY] = outfitDtm
                cdata[ADD_TO_CART_LOCATION_KEY] = "Outfit Page: dynamic:${outfitCode}"
                outfitDtm
            } else {
                val productsDtm = "Product Detail"
                cdata[SITE_SECTION_KEY] = productsDtm
                cdata[ADD_TO_CART_LOCATION_KEY] = pdpScreen
                productsDtm
            }

        // A missing list price gives 0.0 for msrp, and the Firebase add-to-cart is then skipped
        // further down.
        val msrp = sizeSwatch.prices?.listPrices?.listMax ?: 0.0
        cdata[PRODUCTS_MSRP_KEY] = msrp.toString()

        // This overwrites the outfit location set above with pdpScreen, so the dynamic outfit
        // location never reaches Adobe.
        cdata[ADD_TO_CART_LOCATION_KEY] = pdpScreen

        // The product counts as on sale whenever list max and sale max differ, including when only
        // one of them is null. A null sale max while on sale gives an amount of 0.0.
        val onSale = sizeSwatch.prices?.listPrices?.listMax != sizeSwatch.prices?.salePrices?.saleMax
        val productSaleAmount = if (onSale) sizeSwatch.prices?.salePrices?.saleMax ?: 0.0 else msrp

        // Example output:
        // ";STYLE;;;event36=49.99;evar8=STYLE-COLOR-SIZE|evar3=STYLE-COLOR|evar39=screen;event197=yes;event198=no".
        // event197 and event198 always carry opposite values.
        val productString = String.format(
            Locale.US,
            PRODUCTS_FORMATTER,
            product.styleCode,
            productSaleAmount,
            getEvar8(
                EcommUtils.getStyleCodeFromSku(sizeSwatch.sku), color, sizeSwatch.baseSizeDisplayName
            ),
            getEvar3(EcommUtils.getStyleCodeFromSku(sizeSwatch.sku), color),
            getEvar39(pdpScreen),
            getEvent197(addingPreferredSizeToBag),
            getEvent198(addingPreferredSizeToBag.not())
        )

        cdata[PRODUCTS_KEY] = productString
        cdata[EVENTS_KEY] = CART_EVENT
        triggerAdobeTrackAction(ADD_TO_CART, cdata)

        // Firebase gets a single event: sticky or regular, never both. A zero amount sends none.
        if (isStickyAddToBag) {
            if (productSaleAmount != 0.0) {
                logStickyAddToCartOnFirebaseAnalytics(product, productSaleAmount, sizeSwatch.sku)
            }
        } else {
            if (productSaleAmount != 0.0) {
                logAddToCartOnFirebaseAnalytics(product, productSaleAmount, sizeSwatch.sku)
            }
        }

        triggerBranchAddToBagEvent(context, product, eventType, sizeSwatch)
    }

    fun bagSummary(basketViewData: BasketViewData?) {
        val cdata = HashMap<String, String>()
        cdata[PAGENAME_KEY] = CART
        cdata[SITE_SECTION_KEY] = CHECKOUT_KEY
        // For a null or empty basket, the products value is "".
        cdata[PRODUCTS_KEY] = getStyleCodes(basketViewData?.items)
        triggerAdobeTrackState(CART, cdata)

        // The Branch view-cart event is sent only when basket data exists.
        basketViewData?.let { triggerBranchViewBasketEvent(it) }
    }

    fun barcodeScan() {
        val cdata = HashMap<String, String>()
        cdata[PAGENAME_KEY] = BARCODE
        cdata[FINDING_METHOD_KEY] = BARCODE
        triggerAdobeTrackAction(BARCODE, cdata)
    }

    fun barcodeScanSuccessful() {
        val cdata = HashMap<String, String>()
        cdata[PAGENAME_KEY] = BARCODE_SUCCESS
        cdata[FINDING_METHOD_KEY] = BARCODE
        cdata[SEARCH_TYPE_KEY] = BARCODE
        triggerAdobeTrackAction(BARCODE_SUCCESS, cdata)
    }

    override fun blogLinkClicked(articleUrl: String?) {
        val cdata = HashMap<String, String>()
        cdata[PAGENAME_KEY] = "$EXPLORE_KEY|$CFBLOG:$articleUrl"
        triggerAdobeTrackAction(CF_BLOG_EXPLORE, cdata)

        val blogCdata = HashMap<String, String>()
        blogCdata[PAGENAME_KEY] = "$BLOG_KEY|$CFBLOG:$articleUrl"
        blogCdata[SITE_SECTION_KEY] = BLOG_KEY
        triggerAdobeTrackState("$BLOG_KEY|$CFBLOG:$articleUrl", blogCdata)

    }

    fun checkoutAddress() {
        val cdata = HashMap<String, String>()
        cdata[PAGENAME_KEY] = CHECKOUT_ADDRESS
        cdata[SITE_SECTION_KEY] = CHECKOUT_KEY
        triggerAdobeTrackState(CHECKOUT_ADDRESS, cdata)
    }

    fun checkoutRootPage() {
        val cdata = HashMap<String, String>()
        cdata[PAGENAME_KEY] = CHECKOUT_KEY
        cdata[SITE_SECTION_KEY] = CHECKOUT_KEY
        triggerAdobeTrackState(CHECKOUT_KEY, cdata)
    }

    fun checkoutShipping() {
        val cdata = HashMap<String, String>()
        cdata[PAGENAME_KEY] = CHECKOUT_SHIPPING
        cdata[SITE_SECTION_KEY] = CHECKOUT_KEY
        triggerAdobeTrackState(CHECKOUT_SHIPPING, cdata)
    }

    override fun exploreCardGoToArExperienceAction(cardName: String) {
        val cdata = HashMap<String, String>()
        cdata[PAGENAME_KEY] = "explore|virtual-store"
        cdata[NAV_KEY] = "appNav|explore|virtual-store|$cardName"
        triggerAdobeTrackAction(EXPLORE_CLICK, cdata)
    }

    override fun exploreCardGoToGridAction(
        cardName: String,
        moduleTypeSubType: String,
        gridNavPath: String,
        storyPosition: Int
    ) {
        val cdata = HashMap<String, String>()
        cdata[PAGENAME_KEY] = "$EXPLORE_KEY|$cardName|$storyPosition"
        cdata[NAV_KEY] = "appNav|$EXPLORE_KEY>$cardName|$moduleTypeSubType|$gridNavPath"
        triggerAdobeTrackAction(EXPLORE_CLICK, cdata)
    }

    override fun exploreCardProductClicked(
        cardName: String,
        moduleTypeSubType: String,
        productId: String
    ) {
        val cdata = HashMap<String, String>()
        cdata[PAGENAME_KEY] = "$EXPLORE_KEY|$cardName"
        cdata[NAV_KEY] = "appNav|$EXPLORE_KEY>$cardName|$moduleTypeSubType|$PRODUCT_DETAIL_KEY>$productId"
        triggerAdobeTrackAction(EXPLORE_CLICK, cdata)
    }

    /** A feed module seen: the card it is on, its 1-based position there and its type. */
    fun exploreModuleViewed(exploreCardName: String?, modulePosition: Int, moduleType: String) {
        val cdata = HashMap<String, String>()
        cdata[PAGENAME_KEY] = "$EXPLORE_KEY|$exploreCardName|$modulePosition"
        cdata[SITE_SECTION_KEY] = EXPLORE_KEY
        triggerAdobeTrackAction("$EXPLORE_KEY|$moduleType$MODULE_SUFFIX", cdata)
    }

    fun exploreCardViewed(exploreCardName: String, storyPosition: Int) {
        val cdata = HashMap<String, String>()
        val carId = "explore|$exploreCardName|$storyPosition"
        cdata[PAGENAME_KEY] = carId
        cdata[SITE_SECTION_KEY] = EXPLORE_KEY
        cdata[PRODUCT_FINDING_METHOD_KEY] = EXPLORE_KEY
        triggerAdobeTrackState(carId, cdata)
        logExploreCardViewOnFirebaseAnalytics(exploreCardName)
    }

    fun exploreSettingsViewed() {
        val cdata = HashMap<String, String>()
        cdata[PAGENAME_KEY] = "$APP_MORE_KEY|$EXPLORE_SETTINGS_KEY"
        cdata[SITE_SECTION_KEY] = APP_MORE_KEY
        triggerAdobeTrackState("$APP_MORE_KEY|$EXPLORE_SETTINGS_KEY", cdata)
    }

    fun klarnaCheckoutStart() {
        val cdata = HashMap<String, String>()
        cdata[PAGENAME_KEY] = "$CHECKOUT_KEY|$PAYMENT_KEY"
        cdata["ua.page.sitesection"] = CHECKOUT_KEY
        cdata[EVENTS_KEY] = CHECKOUT_PAYMENT_TYPE_VIEW
        triggerAdobeTrackAction(KLARNA_START, cdata)
    }

    override fun logCFBlogClicked(articleUrl: String?) {
        // The article URL becomes part of the Firebase event name itself. Failures are caught and
        // logged so that tracking never propagates an exception to the caller.
        val event = CFBLOG_CLICKED + articleUrl
        try {
            Firebase.analytics.logEvent(event, null)
        } catch (e: Exception) {
            Timber.e("FirebaseAnalytics logEvent failed - %s", event)
        }
    }

    fun onboardingQuestionsScreenViewed(questionPageNo: Int) {
        val cdata = HashMap<String, String>()
        cdata[PAGENAME_KEY] = "$ONBOARDING_KEY|question-$questionPageNo"
        cdata[SITE_SECTION_KEY] = ONBOARDING_KEY
        triggerAdobeTrackState("$ONBOARDING_KEY|question-$questionPageNo", cdata)

        // Pages outside 1 to 3 send a Branch event named "N/A".
        val eventName = when (questionPageNo) {
            1 -> ONBOARDING_GENDER_SCREEN_VISITED
            2 -> ONBOARDING_ACTIVITY_SCREEN_VISITED
            3 -> ONBOARDING_ATHLETE_SCREEN_VISITED
            else -> "N/A"
        }
        BranchEvent(eventName)
            .logEvent(context)
    }

    fun onboardingVideosScreenViewed() {
        val cdata = HashMap<String, String>()
        cdata[PAGENAME_KEY] = "$ONBOARDING_KEY|splash"
        cdata[SITE_SECTION_KEY] = ONBOARDING_KEY
        triggerAdobeTrackState("$ONBOARDING_KEY|splash", cdata)
    }

    fun onboardingVideosSkipped() {
        val cdata = HashMap<String, String>()
        cdata[PAGENAME_KEY] = ONBOARDING_KEY
        cdata[SITE_SECTION_KEY] = ONBOARDING_KEY
        triggerAdobeTrackAction("$ONBOARDING_KEY|skip", cdata)
    }

    fun orderTrackingViewed() {
        val cdata = HashMap<String, String>()
        cdata[PAGENAME_KEY] = "$APP_MORE_KEY|$ORDER_TRACKING_KEY"
        cdata[SITE_SECTION_KEY] = APP_MORE_KEY
        triggerAdobeTrackState("$APP_MORE_KEY|$ORDER_TRACKING_KEY", cdata)
    }

    fun personalizingProductsScreenViewed() {
        val cdata = HashMap<String, String>()
        cdata[PAGENAME_KEY] = PERSONALIZING_KEY
        cdata[SITE_SECTION_KEY] = ONBOARDING_KEY
        triggerAdobeTrackState(PERSONALIZING_KEY, cdata)
    }

    fun privacyCenterDataManagementItemClicked() {
        val cdata = HashMap<String, String>()
        cdata[PAGENAME_KEY] = "$PRIVACY_CENTER_KEY|terms"
        cdata["ua.page.sitesection"] = PRIVACY_CENTER_KEY
        triggerAdobeTrackAction(PRIVACY_CENTER_DATA_CLICK, cdata)
    }

    fun privacyCenterPrivacyItemClicked() {
        val cdata = HashMap<String, String>()
        cdata[PAGENAME_KEY] = "$PRIVACY_CENTER_KEY|terms"
        cdata["ua.page.sitesection"] = PRIVACY_CENTER_KEY
        triggerAdobeTrackAction(PRIVACY_CENTER_PRIVACY_CLICK, cdata)
    }

    fun privacyCenterTermsAndConditionsItemClicked() {
        val cdata = HashMap<String, String>()
        cdata[PAGENAME_KEY] = "$PRIVACY_CENTER_KEY|terms"
        cdata["ua.page.sitesection"] = PRIVACY_CENTER_KEY
        triggerAdobeTrackAction(PRIVACY_CENTER_TERMS_CLICK, cdata)
    }

    fun privacyCenterViewed() {
        val cdata = HashMap<String, String>()
        cdata[PAGENAME_KEY] = "$APP_MORE_KEY|$PRIVACY_CENTER_KEY"
        cdata["ua.page.sitesection"] = APP_MORE_KEY
        triggerAdobeTrackState("$APP_MORE_KEY|$PRIVACY_CENTER_KEY", cdata)
    }

    fun productDetail(
        context: Context,
        product: ProductDTO,
        onOutfitScreen: Boolean,
        swatch: ProductDetailSwatch?,
        onSocialShoppingDetailScreen: Boolean,
        isPreferredSizeSelected: Boolean,
        isFromDynamicOutfitModule: Boolean,
        campaignId: String?,
        ddsRecommendedOnStyleCode: String?,
        searchTerm: String?,
        navigationSource: String?,
        isElevatedContentDisplayed: Boolean,
        navigatedFrom: String?
    ) {
        val productId = getProductId(product.isOnSale, product.styleCode)
        val colorCode = swatch?.colorCode
        val hasVideo = swatch?.hasVideo ?: false
        val cdata = HashMap<String, String>()
        val baseProductDetailString = "product-detail"

        if (onOutfitScreen) {
            val pagename =
                if (isFromDynamicOutfitModule)
                    "product-detail-outfit|dynamic"
                else
                    "product-detail-outfit"

            cdata[PAGENAME_KEY] = "$pagename|$productId"
            cdata["ua.page.productFindingMethod"] = EXPLORE_KEY
            cdata[CATEGORY_KEY] = "product-detail-outfit"
            cdata[SITE_SECTION_KEY] = "Outfit Detail"
            cdata[PRODUCT_TYPE_KEY] = "outfit"
        } else {
            cdata[PAGENAME_KEY] = "$baseProductDetailString|$productId"
            cdata[CATEGORY_KEY] = baseProductDetailString
            cdata[SITE_SECTION_KEY] = "Product Detail"
            cdata[PRODUCT_TYPE_KEY] = "regular"
        }

        // The social feed takes priority over DDS. With neither, no finding method is set, except
        // on the outfit screen, which sets it under a different key spelling.
        if (onSocialShoppingDetailScreen) {
            cdata[PRODUCT_FINDING_METHOD_KEY] = "socialfeed"
        } else if (navigatedFrom != null) cdata[PRODUCT_FINDING_METHOD_KEY] = DDS

        cdata[VIDEO_TYPE_KEY] = if(hasVideo) "360video" else FALSE

        val productEvar3 = "evar3=" + product.styleCode + "-" + colorCode
        val productEvar71 = getEvar71(
            product, swatch, isPreferredSizeSelected,
            isElevatedContentDisplayed,
            product.badges?.badgeText != null
        )
        // Only the first present source is reported, in this priority: campaign, DDS
        // recommendation, search, navigation source.
        val productEvar50 = when {
            campaignId != null -> "|evar50=$EXTERNAL_CAMPAIGN"
            ddsRecommendedOnStyleCode != null -> "|evar50=DDS>$ddsRecommendedOnStyleCode"
            searchTerm != null -> "|evar50=search>$searchTerm"
            navigationSource != null -> "|evar50=$navigationSource"
            else -> ""
        }

        // Example: "|evar48=home:STYLE". It is empty when navigatedFrom is null.
        val navigatedEvar48 = navigatedFrom?.let { "|evar48=$it:${product.styleCode}" } ?: ""
        cdata[PRODUCTS_KEY] =
            ";" + product.styleCode + ";;;;" + productEvar3 + productEvar71 + productEvar50 + navigatedEvar48

        cdata[PRODUCT_STATUS_KEY] = product.orderable
            .then(IN_STOCK)
            ?: OUT_STOCK

        triggerAdobeTrackState(
            "${if (onOutfitScreen) "product-detail-outfit" else baseProductDetailString}|$productId",
            cdata
        )
        triggerBranchViewProductEvent(context, swatch)
        logProductDetailViewOnFirebaseAnalytics(product)
    }

    fun productDetail360VideoClick(styleCode: String?, isClearance: Boolean, materialCode: String? = null) {
        val productId = getProductId(isClearance, styleCode)
        val cdata = HashMap<String, String>()
        cdata[PAGENAME_KEY] = "product-detail|$productId"
        cdata[PRODUCTS_KEY] = String.format(";%s", styleCode) + (materialCode?.let { ";;;;evar3=$styleCode-$it" } ?: "")
        triggerAdobeTrackAction(PRODUCT_DETAIL_360_VIDEO_CLICK, cdata)
    }

    fun productDetailElevatedContentViewed(product: ProductDTO) = productDetailSectionViewed(product, "elevated-content")

    fun productDetailRecommendationsViewed(product: ProductDTO) = productDetailSectionViewed(product, "recommendations")

    fun productDetailDnaViewed(product: ProductDTO) = productDetailSectionViewed(product, "product-dna")

    fun productDetailReviews(product: ProductDTO, swatch: ProductDetailSwatch?, reviewCount: Int, rating: Float) =
        productDetailSectionViewed(product, "reviews", swatch?.colorCode,
            hashMapOf("ua.product.reviewCount" to reviewCount.toString(), "ua.product.rating" to rating.toString()))

    // A section of the product page scrolled into view: "product-detail|<id>|<section>".
    private fun productDetailSectionViewed(product: ProductDTO, section: String, colorCode: String? = null,
                                           cdata: HashMap<String, String> = HashMap()) {
        val pageNameId = "product-detail|${getProductId(product.isOnSale, product.styleCode)}"
        cdata[PAGENAME_KEY] = "$pageNameId|$section"
        cdata[SITE_SECTION_KEY] = "Product Detail"
        cdata[PRODUCTS_KEY] = ";${product.styleCode}" + (colorCode?.let { ";;;;evar3=${product.styleCode}-$it" } ?: "")
        triggerAdobeTrackAction("$pageNameId|$section", cdata)
    }

    fun cardExpanded(styleCode: String?, isClearance: Boolean, cardSection: String) =
        productDetailCardToggled(styleCode, isClearance, cardSection, "expand")

    fun cardCollapsed(styleCode: String?, isClearance: Boolean, cardSection: String) =
        productDetailCardToggled(styleCode, isClearance, cardSection, "collapse")

    private fun productDetailCardToggled(styleCode: String?, isClearance: Boolean, cardSection: String, toggle: String) {
        val cdata = HashMap<String, String>()
        cdata[PAGENAME_KEY] = "product-detail|${getProductId(isClearance, styleCode)}"
        cdata[SITE_SECTION_KEY] = "Product Detail"
        cdata[PRODUCTS_KEY] = ";$styleCode"
        triggerAdobeTrackAction("$cardSection $toggle", cdata)
    }

    fun productDetailPageImageSwipe(isClearanceProduct: Boolean, styleCode: String?) {
        val cdata = HashMap<String, String>()
        cdata[SITE_SECTION_KEY] = "Product Detail"
        cdata[PAGENAME_KEY] =
            "product-detail|${getProductId(isClearanceProduct, styleCode)}"
        cdata[PRODUCTS_KEY] = ";$styleCode"
        triggerAdobeTrackAction(IMAGE_SWIPE, cdata)
    }

    fun productDetailViewUserReviews(product: ProductDTO) {
        val styleCode = product.styleCode
        val productId = getProductId(product.isOnSale, styleCode)
        val cdata = HashMap<String, String>()
        val pageNameId = "product-detail|$productId"
        cdata[PAGENAME_KEY] = "$pageNameId|view-reviews"
        cdata[CATEGORY_KEY] = "product-detail"
        cdata[SITE_SECTION_KEY] = "Product Detail"
        cdata[PRODUCTS_KEY] = ";$styleCode"
        triggerAdobeTrackAction("$pageNameId|view-reviews", cdata)
    }

    fun productModuleImageSwipe(
        styleCode: String,
        siteSection: String?,
        pageName: String?
    ) {
        val cdata = HashMap<String, String>()
        cdata[SITE_SECTION_KEY] = siteSection ?: "N/A"
        cdata[PAGENAME_KEY] = pageName ?: "N/A"
        cdata[PRODUCTS_KEY] = ";$styleCode"
        triggerAdobeTrackAction(IMAGE_SWIPE, cdata)
    }

    fun promptAccepted(pageName: String, promptName: String) {
        val cdata = HashMap<String, String>()
        cdata[PAGENAME_KEY] = pageName
        cdata[MODAL_NAME_KEY] = promptName
        cdata[MODAL_ACTION_KEY] = COMPLETE
        triggerAdobeTrackAction(MODAL_COMPLETE, cdata)
    }

    fun promptDismissed(pageName: String, promptName: String) {
        val cdata = HashMap<String, String>()
        cdata[PAGENAME_KEY] = pageName
        cdata[MODAL_NAME_KEY] = promptName
        cdata[MODAL_ACTION_KEY] = REJECT
        triggerAdobeTrackAction(MODAL_REJECT, cdata)
    }

    fun promptViewed(pageName: String, promptName: String) {
        val cdata = HashMap<String, String>()
        cdata[PAGENAME_KEY] = pageName
        cdata[MODAL_NAME_KEY] = promptName
        cdata[MODAL_ACTION_KEY] = VIEW
        triggerAdobeTrackAction(MODAL_VIEW, cdata)
    }

    fun purchase(context: Context, orderConfirmationDTO: OrderConfirmationDTO) {
        val loginStatus = isCurrentUserAuthenticated()
            .then(USER_LOGGED_IN) ?: USER_GUEST

        val orderId = orderConfirmationDTO.orderNo
        val amount = orderConfirmationDTO.amounts.orderTotal
        val shippingMethod = orderConfirmationDTO.nonEGiftCardShipment?.selectedShippingMethod?.name

        val cdata = HashMap<String, String>()
        cdata[PAGENAME_KEY] = ORDER_RECEIPT
        cdata[SITE_SECTION_KEY] = CHECKOUT_KEY
        cdata[USER_LOGIN_STATUS_KEY] = loginStatus
        cdata[CHECKOUT_SHIPPING_METHOD_KEY] = shippingMethod ?: "N/A"
        cdata[CHECKOUT_ORDER_ID_KEY] = orderId
        cdata[ORDER_PURCHASE_KEY] = "1"
        // VIP maps to "vip" and employee keeps its raw value. Any other type, including the "N/A"
        // returned when no type is stored, is reported as "regular".
        cdata[CHECKOUT_ORDER_TYPE_KEY] = when (val userType = getUserType()) {
            USER_VIP -> VIP
            USER_EMPLOYEE -> userType
            else -> REGULAR
        }
        // Promo codes and names are joined with '|' by the two closures. An empty adjustment list
        // becomes "N/A" instead of an empty string.
        cdata[CHECKOUT_PROMO_CODE_KEY] = orderConfirmationDTO.priceAdjustments.takeIf { it.isNotEmpty() }
            ?.joinToString("|", transform = AnalyticsManagerImplPurchaseClosure2)
            ?: "N/A"
        cdata[CHECKOUT_PROMO_NAME_KEY] = orderConfirmationDTO.priceAdjustments.takeIf { it.isNotEmpty() }
            ?.joinToString("|", transform = AnalyticsManagerImplPurchaseClosure4)
            ?: "N/A"

        val paymentMethod = getPaymentMethod(orderConfirmationDTO)
        paymentMethod?.let {
            cdata[CHECKOUT_PAYMENT_TYPE_KEY] = it
        }
        val eventIds = HashSet<String>()

        val buos: MutableList<BranchUniversalObject> = ArrayList()

        val products = getProductInfo(orderConfirmationDTO, eventIds, buos)
        cdata[PRODUCTS_KEY] = ";$products"

        if(orderConfirmationDTO.priceAdjustments.isNotEmpty()) {
            // event46 is appended only when the order has price adjustments. Note that the next
            // assignment overwrites the events value entirely.
            cdata[EVENTS_KEY] = TextUtils.join(",", eventIds)+",$ADDED_PROMO_EVENT"
        } else {
            cdata[EVENTS_KEY] = TextUtils.join(",", eventIds)
        }

        // A Klarna payment replaces the events string built above, so for Klarna orders event46
        // (promo) is dropped and event84 is added in its place.
        if (PaymentInstrumentType.KLARNA_PAYMENTS == paymentMethod) {
            cdata[EVENTS_KEY] = TextUtils.join(",", eventIds) + ",$KLARNA_PAYMENT_COMPLETE"
        }
        triggerAdobeTrackState(ORDER_RECEIPT, cdata)
        logPurchaseOnFirebaseAnalytics(orderConfirmationDTO)
        triggerBranchPurchaseEvent(context, orderConfirmationDTO)
    }

    fun removeFromCart(lineItem: LineItemDTO, itemQuantity: Int, itemPrice: Double) {
        val cdata = HashMap<String, String>()
        cdata[PAGENAME_KEY] = CART
        // Reports the line value as quantity times price with two decimals, e.g. 2 × 19.995 gives
        // "39.99" or "40.00" depending on rounding. Formatting uses the default locale.
        cdata[PRODUCTS_KEY] =
            String.format(Locale.US, ";%s;;;event32=%.2f", lineItem.product.sku, (itemQuantity * itemPrice))
        cdata[EVENTS_KEY] = CART_REMOVE_EVENT
        triggerAdobeTrackAction(CART_REMOVE, cdata)
    }

    fun removeSavedProductAction(
        pageName: String?,
        siteSection: String?,
        styleCode: String?,
        materialCode: String?,
        styleMaterialCode: String?
    ) {
        val cdata = HashMap<String, String>()
        cdata[PAGENAME_KEY] = pageName ?: "N/A"
        cdata[SITE_SECTION_KEY] = siteSection ?: "N/A"
        cdata[REMOVE_FAVORITE_KEY] = "1"
        cdata[PRODUCTS_KEY] = ";$styleCode;;;;evar3=$materialCode"
        triggerAdobeTrackAction(REMOVE_FAVORITE, cdata)
    }

    fun resetPassword() {
        val cdata = HashMap<String, String>()
        cdata[PAGENAME_KEY] = LOGIN
        cdata[CHECKOUT_FIELD] = RESET_PASS_VIEW
        triggerAdobeTrackAction(CHECKOUT_FIELD_KEY, cdata)
    }

    fun savedItemDataIssue(styleCode: String) {
        Timber.w(
            LoggingAnalyticEvent.SavedItemDataIssue(
                "Colors and/or Variants missing on Variant Product saved item.",
                styleCode
            )
        )
    }

    fun scrolledToForYouBottom() {
        val cdata = HashMap<String, String>()
        cdata[PAGENAME_KEY] = "$EXPLORE_KEY|for you $FEED bottom"
        cdata[SITE_SECTION_KEY] = EXPLORE_KEY
        triggerAdobeTrackAction("$EXPLORE_KEY|for you $FEED bottom", cdata)
    }

    fun searchModuleClicked(moduleName: String) {
        val cdata = HashMap<String, String>()
        cdata[PAGENAME_KEY] = "$SEARCH_PAGENAME|$moduleName"
        cdata[NAV_KEY] = "appNav|$SEARCH_PAGENAME|$moduleName"
        triggerAdobeTrackAction("$SEARCH_PAGENAME|${moduleName}click", cdata)
    }

    fun sizePreferenceSaveError(errorMessage: String) {
        val cdata = HashMap<String, String>()
        cdata[PAGENAME_KEY] = "$APP_MORE_KEY|$SIZE_PREFERENCES"
        cdata[ERROR_MESSAGE_KEY] = errorMessage
        triggerAdobeTrackState("$SIZE_PREFERENCES|error", cdata)
        Timber.v("AnalyticsManagerImpl.preferredSizesSettingsSaveError:$cdata")
    }

    fun sizePreferencesViewed() {
        val cdata = HashMap<String, String>()
        cdata[PAGENAME_KEY] = "$APP_MORE_KEY|$SIZE_PREFERENCES"
        cdata[SITE_SECTION_KEY] = APP_MORE_KEY
        triggerAdobeTrackState(SIZE_PREFERENCES, cdata)
        Timber.v("AnalyticsManagerImpl.preferredSizesSettingsViewed:$cdata")
    }

    // The legacy browse, grid, search and feed screens' events.

    fun browseScreenViewed() {
        val cdata = HashMap<String, String>()
        cdata[PAGENAME_KEY] = "browse"
        cdata[SITE_SECTION_KEY] = "browse"
        triggerAdobeTrackState("browse", cdata)
    }

    fun browseToGrid(breadCrumbs: List<String>, sfCategories: List<SFCategory>) {
        val cdata = HashMap<String, String>()
        cdata[PAGENAME_KEY] = "browse|" + breadCrumbs.joinToString(">")
        cdata[CATEGORY_KEY] = sfCategories.joinToString(",") { it.id.orEmpty() }
        triggerAdobeTrackAction("browse|category click", cdata)
    }

    fun gridResults(breadCrumbs: List<String>, totalCount: Int?, sortOption: String?, filters: String?) {
        val cdata = HashMap<String, String>()
        cdata[PAGENAME_KEY] = "grid|" + breadCrumbs.joinToString(">")
        cdata[SITE_SECTION_KEY] = "grid"
        cdata["search.results"] = "${totalCount ?: 0}"
        sortOption?.let { cdata["search.sort"] = it }
        filters?.let { cdata["search.filters"] = it }
        triggerAdobeTrackState("grid", cdata)
    }

    fun searchPage() {
        val cdata = HashMap<String, String>()
        cdata[PAGENAME_KEY] = SEARCH_PAGENAME
        cdata[SITE_SECTION_KEY] = SEARCH_PAGENAME
        triggerAdobeTrackState(SEARCH_PAGENAME, cdata)
    }

    fun searchResult(term: String?, totalCount: Long?, sortOption: String?, filters: String?) {
        val cdata = HashMap<String, String>()
        cdata[PAGENAME_KEY] = "$SEARCH_PAGENAME|results"
        cdata[SEARCH_TYPE_KEY] = term.orEmpty()
        cdata["search.results"] = "${totalCount ?: 0}"
        sortOption?.let { cdata["search.sort"] = it }
        filters?.let { cdata["search.filters"] = it }
        triggerAdobeTrackState("$SEARCH_PAGENAME|results", cdata)
    }

    fun searchModuleViewed(moduleName: String) {
        val cdata = HashMap<String, String>()
        cdata[PAGENAME_KEY] = "$SEARCH_PAGENAME|$moduleName"
        triggerAdobeTrackState("$SEARCH_PAGENAME|$moduleName$MODULE_SUFFIX", cdata)
    }

    fun blogModuleViewed(articleUrl: String?) {
        val cdata = HashMap<String, String>()
        cdata[PAGENAME_KEY] = "$EXPLORE_KEY|$CFBLOG:$articleUrl"
        cdata[SITE_SECTION_KEY] = EXPLORE_KEY
        triggerAdobeTrackState("$EXPLORE_KEY|$CFBLOG$MODULE_SUFFIX", cdata)
    }

    fun socialShoppingBrowseItemClicked() {
        val cdata = HashMap<String, String>()
        cdata[PAGENAME_KEY] = "browse|$SOCIAL_FEED_KEY"
        cdata[NAV_KEY] = "appNav|browse|$SOCIAL_FEED_KEY"
        triggerAdobeTrackAction("browse|$SOCIAL_FEED_KEY click", cdata)
    }

    /** Branch's view-items event for a page of search or grid results. */
    fun triggerBranchViewListingEvent(searchResults: SearchResultsDTO?) {
        val items = searchResults?.products.orEmpty().map {
            BranchUniversalObject().setCanonicalIdentifier(it.styleCode.orEmpty()).setTitle(it.name.orEmpty())
        }
        BranchEvent(BRANCH_STANDARD_EVENT.VIEW_ITEMS).addContentItems(items).logEvent(context)
    }

    fun socialShoppingGridViewed() {
        val cdata = HashMap<String, String>()
        cdata[PAGENAME_KEY] = SOCIAL_FEED_KEY
        cdata[SITE_SECTION_KEY] = "Social Feed"
        triggerAdobeTrackState("$SOCIAL_PAGENAME|$SOCIAL_FEED_KEY", cdata)
    }

    fun socialShoppingModuleClicked() {
        val cdata = HashMap<String, String>()
        cdata[PAGENAME_KEY] = "$EXPLORE_KEY|$SOCIAL_FEED_KEY$MODULE_SUFFIX"
        cdata[NAV_KEY] = "appNav|$EXPLORE_KEY|$SOCIAL_FEED_KEY"
        triggerAdobeTrackAction(EXPLORE_CLICK, cdata)
    }

    fun splashScreenViewed() {
        val cdata = HashMap<String, String>()
        cdata[PAGENAME_KEY] = SPLASH_KEY
        cdata[USER_LOGIN_STATUS_KEY] = isCurrentUserAuthenticated()
            .then(USER_LOGGED_IN) ?: USER_GUEST
        cdata[SITE_SECTION_KEY] = SPLASH_KEY
        cdata[USER_MID_KEY] = adobeMarketingCloudId ?: "Not Available"
        triggerAdobeTrackState(SPLASH_KEY, cdata)
    }

    fun supportCallOptionClicked() {
        val cdata = HashMap<String, String>()
        cdata[PAGENAME_KEY] = CUSTOMER_SERVICE
        triggerAdobeTrackAction(CUSTOMER_SERVICE_VIEW_CALL, cdata)
    }

    fun supportRootScreenViewed() {
        val cdata = HashMap<String, String>()
        cdata[PAGENAME_KEY] = CUSTOMER_SERVICE
        cdata[SITE_SECTION_KEY] = CUSTOMER_SERVICE
        triggerAdobeTrackState(CUSTOMER_SERVICE, cdata)
    }

    fun trackCampaignEntry(cid: String) {
        val cdata = HashMap<String, String>()
        cdata["cmp-cid"] = cid
        triggerAdobeTrackState(CAMPAIGN_LANDING_KEY, cdata)
    }

    fun triggerLocationOptInEvent(isFromOnBoarding: Boolean) {
        val prefix = "locationOptIn"
        val pagename = isFromOnBoarding.then(ONBOARDING_SPLASH) ?: LOCATION_PROMPT_EXPLORE
        val cdata = HashMap<String, String>()
        cdata[PAGENAME_KEY] = pagename
        triggerAdobeTrackAction("$prefix|$pagename", cdata)
    }

    fun triggerOnboardingPreferenceSelectedEvent(onboardingGroup: String?, preferenceName: String) {
        // A null group sends nothing. Spaces become underscores, e.g. ("Sport Type", "Run Fast")
        // gives "Sport_Type_Run_Fast".
        onboardingGroup?.let {
            val convertedQuestionName = onboardingGroup.replace(" ", "_")
            val convertedPreferenceName = preferenceName.replace(" ", "_")
            val eventName = "${convertedQuestionName}_${convertedPreferenceName}"
            BranchEvent(eventName).logEvent(context)
        }
    }

    fun viewedFavoritesGrid() {
        val cdata = HashMap<String, String>()
        cdata[PAGENAME_KEY] = "$APP_MORE_KEY|$FAVORITES_NAV"
        cdata[SITE_SECTION_KEY] = APP_MORE_KEY
        triggerAdobeTrackState("Favorites Grid", cdata)
    }


    // The legacy screens' events (browse, grid and search activities, the older product page,
    // sign-in and returns screens, the gift card and promo code screen). The ones the log events
    // of common/log describe go through AnalyticEvent.

    /** A promo code from a link, applied to the basket by the auto-apply banner. */
    fun autoApplyPromoCode(promoCode: String) = AnalyticEvent.logEvent(AutoApplyPromoCode(promoCode, null))

    fun logStateEvent(event: AnalyticStateEvent) = AnalyticEvent.logEvent(event)

    fun ordersTabSelected() = AnalyticEvent.logEvent(OrdersTabSelected())

    fun returnsTabSelected() = AnalyticEvent.logEvent(ReturnsTabSelected())

    fun returnsItemSelectionViewed() = AnalyticEvent.logEvent(ReturnItemsViewed())

    fun returnsReasonsViewed() = AnalyticEvent.logEvent(ReturnReasonSelectionViewed())

    fun checkoutPromo() = AnalyticEvent.logEvent(PromoCodesViewed())

    fun idMeLoginAttempt() = AnalyticEvent.logEvent(IdMeLoginAttempt())

    fun idMeSuccessfulLogin(discountType: String) = AnalyticEvent.logEvent(IdMeLoginSuccess(discountType))

    /**
     * A promo code tried on the gift card and promo screen (success or failure), reported under
     * the bag's or the checkout's page by where the screen was opened from.
     */
    fun checkoutPromoCodeApplied(basketViewData: BasketViewData?, success: Boolean, promoCode: String?, isFromBag: Boolean) {
        val coupon = basketViewData?.basket?.firstAppliedCoupon
        val code = promoCode ?: coupon?.couponCode
        val event = when {
            !success -> if (isFromBag) BagPromoCodeFailure() else CheckoutPromoCodeFailure()
            code == null -> return
            isFromBag -> BagPromoCodeAppliedToBasket(code, coupon?.promoName)
            else -> CheckoutPromoCodeAppliedToBasket(code, coupon?.promoName)
        }
        AnalyticEvent.logEvent(event)
    }

    fun loginPageStart() {
        val cdata = HashMap<String, String>()
        cdata[PAGENAME_KEY] = LOGIN
        cdata[SITE_SECTION_KEY] = LOGIN
        triggerAdobeTrackState(LOGIN, cdata)
    }

    fun loginSuccess(authType: String) {
        val cdata = HashMap<String, String>()
        cdata[PAGENAME_KEY] = "$LOGIN|success"
        cdata[AUTH_TYPE_KEY] = authType
        triggerAdobeTrackAction("$LOGIN success", cdata)
    }

    fun loginFailure(authType: String, errorMessage: String) {
        val cdata = HashMap<String, String>()
        cdata[PAGENAME_KEY] = "$LOGIN|failure"
        cdata[AUTH_TYPE_KEY] = authType
        cdata[ERROR_MESSAGE_KEY] = errorMessage
        triggerAdobeTrackAction("$LOGIN failure", cdata)
    }

    fun registrationStart() {
        val cdata = HashMap<String, String>()
        cdata[PAGENAME_KEY] = REGISTRATION
        cdata[SITE_SECTION_KEY] = LOGIN
        triggerAdobeTrackState(REGISTRATION, cdata)
    }

    fun registrationSuccess(email: String?, creationMethod: String?, errorMessage: String?) {
        val cdata = HashMap<String, String>()
        cdata[PAGENAME_KEY] = "$REGISTRATION|success"
        cdata[AUTH_TYPE_KEY] = creationMethod.orEmpty()
        errorMessage?.let { cdata[ERROR_MESSAGE_KEY] = it }
        triggerAdobeTrackAction("$REGISTRATION success", cdata)
    }

    fun returnsEmailLabelScreenViewed() {
        val cdata = HashMap<String, String>()
        cdata[PAGENAME_KEY] = "my-account|returns|email-label"
        cdata[SITE_SECTION_KEY] = "My Account"
        triggerAdobeTrackState("my-account|returns|email-label", cdata)
    }

    fun paymentCardScan() {
        val cdata = HashMap<String, String>()
        cdata[PAGENAME_KEY] = "$CHECKOUT_KEY|$PAYMENT_KEY"
        cdata[SITE_SECTION_KEY] = CHECKOUT_KEY
        triggerAdobeTrackAction("card scan", cdata)
    }

    /**
     * A product added to or removed from the favourites, for the marketing tracker when the app
     * is given one (bluecore).
     */
    fun triggerBluecoreProductFavoritesEvent(styleCode: String?, colorCode: String?, add: Boolean) {
        val materialCode = listOfNotNull(styleCode, colorCode).joinToString("-")
        bluecore?.apply { if (add) productAddedToFavorites(materialCode) else productRemovedFromFavorites(materialCode) }
    }

    companion object {

        private const val VERSION_APP = "android"
        private const val PRIMARY_CHILDRSID = "examplestoreapp"
        private const val SECONDARY_CHILDRSID = "examplestoreappdev"

        // Firebase event parameter keys
        private const val PRICE = "price"
        private const val CURRENCY = "currency"
        private const val ITEM_NAME = "item_name"
        private const val ITEM_CATEGORY = "item_category"
        private const val ITEM_ID = "item_id"
        private const val CONTENT_TYPE_KEY = "content_type"
        private const val TRANSACTION_ID = "transaction_id"
        private const val VALUE = "value"
        private const val TAX = "tax"
        private const val SHIPPING = "shipping"
        private const val QUANTITY = "quantity"
        private const val PAYMENT_METHOD = "payment_method"
        private const val SUCCESS = "success"

        // Adobe context data keys
        private const val PAGENAME_KEY = "ua.page.pagename"
        private const val SITE_SECTION_KEY = "ua.page.siteSection"
        private const val PRODUCTS_KEY = "&&products"
        private const val EVENTS_KEY = "&&events"
        private const val NAV_KEY = "ua.navigation"
        private const val FINDING_METHOD_KEY = "ua.product.findingmethod"
        private const val PRODUCT_FINDING_METHOD_KEY = "ua.product.findingMethod"
        private const val SEARCH_TYPE_KEY = "ua.search.searchtype"
        private const val CATEGORY_KEY = "ua.page.category"
        private const val PRODUCT_TYPE_KEY = "ua.product.producttype"
        private const val VIDEO_TYPE_KEY = "ua.product.videotype"
        private const val PRODUCT_STATUS_KEY = "ua.product.productstatus"
        private const val ADD_TO_FAVE_KEY = "ua.page.caddfav"
        private const val REMOVE_FAVORITE_KEY = "ua.page.cremovefav"
        private const val ADD_TO_CART_LOCATION_KEY = "ua.product.addtocartlocation"
        private const val PRODUCTS_MSRP_KEY = "ua.product.MSRP"
        private const val MODAL_NAME_KEY = "ua.page.modalname"
        private const val MODAL_ACTION_KEY = "ua.page.modalaction"
        private const val USER_LOGIN_STATUS_KEY = "ua.user.loginstatus"
        private const val USER_MID_KEY = "ua.user.mid"
        private const val CHECKOUT_SHIPPING_METHOD_KEY = "ua.checkout.shippingMethod"
        private const val CHECKOUT_ORDER_ID_KEY = "ua.checkout.orderid"
        private const val ORDER_PURCHASE_KEY = "ua.order.purchase"
        private const val CHECKOUT_ORDER_TYPE_KEY = "ua.checkout.orderType"
        private const val CHECKOUT_PROMO_CODE_KEY = "ua.checkout.promocode"
        private const val CHECKOUT_PROMO_NAME_KEY = "ua.checkout.promoname"
        private const val CHECKOUT_PAYMENT_TYPE_KEY = "ua.checkout.paymentMethod"
        private const val CHECKOUT_FIELD = "ua.checkout.checkoutfield"
        private const val ERROR_MESSAGE_KEY = "ua.errormessage"

        // Adobe context data values, page names and actions
        private const val ADD_TO_FAVORITES = "add favorite"
        private const val REMOVE_FAVORITE = "remove favorite"
        private const val CART_ADD = "cart-added"
        private const val CART_EVENT = "event36"
        private const val ADD_TO_CART = "add to cart"
        private const val CART = "cart"
        private const val CHECKOUT_KEY = "checkout"
        private const val BARCODE = "barcode"
        private const val BROWSE_KEY = "browse"
        private const val GRID_KEY = "grid"
        private const val REGISTRATION = "registration"
        private const val AUTH_TYPE_KEY = "ua.user.authtype"
        private const val SEARCH_TERM_KEY = "ua.search.searchterm"
        private const val RESULTS_COUNT_KEY = "ua.search.resultscount"
        private const val FILTERS_KEY = "ua.search.filters"
        private const val SORT_KEY = "ua.search.sort"
        private const val BARCODE_SUCCESS = "barcode|success"
        private const val EXPLORE_KEY = "explore"
        private const val CFBLOG = "cfblog"
        private const val CF_BLOG_EXPLORE = "cf blog explore click"
        private const val BLOG_KEY = "blog"
        private const val CHECKOUT_ADDRESS = "checkout|address"
        private const val CHECKOUT_SHIPPING = "checkout|shipping"
        private const val EXPLORE_CLICK = "explore click"
        private const val PRODUCT_DETAIL_KEY = "product-detail"
        private const val APP_MORE_KEY = "app more"
        private const val EXPLORE_SETTINGS_KEY = "explore settings"
        private const val PAYMENT_KEY = "payment"
        private const val CHECKOUT_PAYMENT_TYPE_VIEW = "event83"
        private const val KLARNA_START = "klarna start"
        private const val CFBLOG_CLICKED = "cf_blog_clicked_"
        private const val ONBOARDING_KEY = "onboarding"
        private const val ONBOARDING_GENDER_SCREEN_VISITED = "onboarding_gender_screen_visited"
        private const val ONBOARDING_ACTIVITY_SCREEN_VISITED = "onboarding_activity_screen_visited"
        private const val ONBOARDING_ATHLETE_SCREEN_VISITED = "onboarding_athlete_screen_visited"
        private const val ORDER_TRACKING_KEY = "order tracking"
        private const val PERSONALIZING_KEY = "personalizing"
        private const val PRIVACY_CENTER_KEY = "privacy center"
        private const val PRIVACY_CENTER_DATA_CLICK = "privacy center|data"
        private const val PRIVACY_CENTER_PRIVACY_CLICK = "privacy center|privacy"
        private const val PRIVACY_CENTER_TERMS_CLICK = "privacy center|terms"
        private const val DDS = "DDS"
        private const val FALSE = "false"
        private const val EXTERNAL_CAMPAIGN = "External Campaign"
        private const val IN_STOCK = "instock"
        private const val OUT_STOCK = "outstock"
        private const val PRODUCT_DETAIL_360_VIDEO_CLICK = "360 video click"
        private const val IMAGE_SWIPE = "image swipe"
        private const val COMPLETE = "complete"
        private const val MODAL_COMPLETE = "modalComplete"
        private const val REJECT = "reject"
        private const val MODAL_REJECT = "modalReject"
        private const val VIEW = "view"
        private const val MODAL_VIEW = "modalView"
        private const val USER_LOGGED_IN = "Logged In"
        private const val USER_GUEST = "Guest"
        private const val ORDER_RECEIPT = "order-receipt"
        private const val USER_VIP = "vip"
        private const val VIP = "vip"
        private const val USER_EMPLOYEE = "employee"
        private const val REGULAR = "regular"
        private const val ADDED_PROMO_EVENT = "event46"
        private const val KLARNA_PAYMENT_COMPLETE = "event84"
        private const val CART_REMOVE_EVENT = "event32"
        private const val CART_REMOVE = "remove from cart"
        private const val LOGIN = "login"
        private const val RESET_PASS_VIEW = "login : reset password confirm"
        private const val CHECKOUT_FIELD_KEY = "checkout field"
        private const val FEED = "feed"
        private const val SEARCH_PAGENAME = "search"
        private const val SIZE_PREFERENCES = "preferred sizes"
        private const val SOCIAL_FEED_KEY = "socialfeed"
        private const val SOCIAL_PAGENAME = "social"
        private const val MODULE_SUFFIX = "Module"
        private const val SPLASH_KEY = "splash"
        private const val CUSTOMER_SERVICE = "customer-service"
        private const val CUSTOMER_SERVICE_VIEW_CALL = "customer-service|call"
        private const val CAMPAIGN_LANDING_KEY = "campaign landing"
        private const val ONBOARDING_SPLASH = "onboarding|splash"
        private const val LOCATION_PROMPT_EXPLORE = "explore|location prompt"
        private const val FAVORITES_NAV = "favorites"

        // Adobe products string formats
        private const val PRODUCTS_FORMATTER = ";%s;;;event36=%.2f;%s|%s|%s;%s;%s"
        private const val PRODUCTS_FORMAT_ORDER_FIRST_PROD_ON_SALE =
            "%s;%d;%.2f;event21=%.2f|event22=%d|event39=%.2f|event40=%d|event150=%.2f;%s,"
        private const val PRODUCTS_FORMAT_ORDER_ON_SALE =
            ";%s;%d;%.2f;event21=%.2f|event22=%d|event39=%.2f|event40=%d|event150=%.2f;%s,"
        private const val PRODUCTS_FORMAT_ORDER_FIRST_PROD = "%s;%d;%.2f;event39=%.2f|event40=%d|event150=%.2f;%s,"
        private const val PRODUCTS_FORMAT_ORDER = ";%s;%d;%.2f;event39=%.2f|event40=%d|event150=%.2f;%s,"
        private const val PRODUCTS_FORMAT_ORDER_SHIPPING = ";shipping;;;event82=%.2f"
        private const val EVENT150_KEY = "event150"

        private const val PREFIX_PCID = "pcid"
        private const val PREFIX_PID = "pid"

        // Branch metadata keys and values
        private const val CONTENT_PRODUCT_CLASS = "product_class"
        private const val CONTENT_EVENT_TYPE = "event_type"
        private const val CONTENT_PAYMENT_METHOD = "payment_method"
        private const val CONTENT_SHIPPING_METHOD = "shipping_method"
        private const val CONTENT_LOGIN_STATUS = "login_status"
        private const val CONTENT_SIGNED_IN = "signedIn"
        private const val CONTENT_PRODUCT_TYPE = "product_type"
        private const val CONTENT_CLEARANCE = "clearance"
        private const val VALUE_CLEARANCE = "clearance"
        private const val VALUE_FULL_PRICE = "full price"
        private const val VALUE_YES = "yes"
        private const val VALUE_NO = "no"

        private const val PDP_STATUS_ELEVATED = "Elevated"
        private const val PDP_STATUS_PDP = "PDP"
        private const val PROD_EVAR71_TIER_OP = "op"
        private const val PROD_EVAR71_TIER_FP = "fp"

        /**
         * Adds a prefix of "pcid" when in clearance and "pid" otherwise, e.g. (true, "123") gives
         * "pcid123". A null style code gives "pidnull".
         */
        @JvmStatic
        fun getProductId(isInClearance: Boolean, styleCode: String?): String {
            return (isInClearance.then(PREFIX_PCID) ?: PREFIX_PID) + styleCode
        }

        private val ON_SALE_FIRST_PRODUCT_EVENT_NAMES = arrayOf(
            "event21",
            "event22",
            "event39",
            "event40",
            EVENT150_KEY
        )

        private fun getEvar8(styleCode: String?, color: String?, size: String?) =
            "evar8=" + styleCode + "-" + color + "-" + size

        private fun getEvar8(sku: String?) = "evar8=$sku"

        private val ON_SALE_PRODUCT_EVENT_NAMES = arrayOf(
            "event21",
            "event22",
            "event39",
            "event40",
            EVENT150_KEY
        )
        private val FIRST_PRODUCT_EVENT_NAMES = arrayOf("event39", "event40", EVENT150_KEY)
        private val PRODUCT_EVENT_NAMES = arrayOf("event39", "event40", EVENT150_KEY)
        /**
         * Maps SKU to on-sale. With duplicate SKUs the last line wins, so every line sharing that
         * SKU takes the same flag.
         */
        private fun getProductSaleTypeMapping(
            orderConfirmationDTO: OrderConfirmationDTO
        ): Map<String, Boolean> {
            val rtn: MutableMap<String, Boolean> = HashMap()
            if (orderConfirmationDTO.lineItems.isEmpty()) {
                return rtn
            }
            val length = orderConfirmationDTO.lineItems.size
            for (i in 0 until length) {
                val lineItemDTO = orderConfirmationDTO.lineItems[i]
                rtn[lineItemDTO.product.sku.orEmpty()] = lineItemDTO.product.prices.isOnSale
            }
            return rtn
        }

        private fun getProductSaleTypeMapping(
            basketViewData: BasketViewData
        ): Map<String, Boolean> {
            val rtn: MutableMap<String, Boolean> = HashMap()
            for (lineItem in basketViewData.items) {
                val product = lineItem.product
                rtn[product.sku.orEmpty()] = product.prices.isOnSale
            }
            return rtn
        }

        private fun collectBranchUniversalObjectsForOrderItems(
            orderConfirmationDTO: OrderConfirmationDTO,
            buos: MutableList<BranchUniversalObject>
        ) {
            if (orderConfirmationDTO.lineItems.isEmpty()) {
                return
            }

            val lineItems = orderConfirmationDTO.lineItems
            val productSaleTypes = getProductSaleTypeMapping(orderConfirmationDTO)
            val length = lineItems.size

            for (i in 0 until length) {
                val lineItem = lineItems[i]
                val isClearance = productSaleTypes[lineItem.product.sku] == true
                val salePriceMax = lineItem.product.prices.salePrices?.saleMax ?: 0.0
                // Branch purchase price is saleMax times quantity, or 0.0 when there is no sale
                // price, e.g. 25.0 × 3 = 75.0.
                val totalSalePrice = salePriceMax * lineItem.quantity
                val buo = BranchUniversalObject()
                    .setContentMetadata(
                        ContentMetadata()
                            .addCustomMetadata(CONTENT_PRODUCT_TYPE, if (isClearance) VALUE_CLEARANCE else VALUE_FULL_PRICE)
                            .setPrice(totalSalePrice, CurrencyType.USD)
                            .setQuantity(lineItem.quantity.toDouble())
                            .setSku(lineItem.product.sku)
                    )
                buos.add(buo)
            }
        }


        /**
         * Branch item for an order line, where price is the line total divided by quantity, e.g.
         * 59.98 / 2 = 29.99. A zero quantity gives a Double division by zero, which yields
         * Infinity or NaN and does not throw. A null currency becomes "", and
         * CurrencyType.valueOf("") throws IllegalArgumentException.
         */
        private fun getBranchEventItem(
            lineItem: LineItemDTO,
            totalMerchandiseSales: Double,
            isClearance: Boolean,
            currency: String?
        ): BranchUniversalObject {
            // setContentMetadata is called four times, each with a fresh ContentMetadata. Each
            // call replaces the metadata set before it, so only the last call's fields remain on
            // the object.
            return BranchUniversalObject()
                .setContentMetadata(
                    ContentMetadata()
                        .setSku(lineItem.product.sku)
                )
                .setContentMetadata(
                    ContentMetadata()
                        .setQuantity(lineItem.quantity.toDouble())
                )
                .setContentMetadata(
                    ContentMetadata()
                        .setPrice(
                            totalMerchandiseSales / lineItem.quantity,
                            CurrencyType.valueOf(currency ?: "")
                        )
                )
                .setContentMetadata(
                    ContentMetadata()
                        .addCustomMetadata(CONTENT_CLEARANCE, isClearance.then(VALUE_YES) ?: VALUE_NO)
                )
        }

        /**
         * Branch item for a basket line, priced at the product's saleMax, or 0.0 when there are no
         * sale prices. Unlike the order variant, this price is not multiplied by quantity. A null
         * currency makes valueOf("") throw.
         */
        private fun getBranchEventItem(
            item: LineItemDTO,
            isClearance: Boolean,
            currency: String?
        ): BranchUniversalObject {
            val salePriceMax = item.product.prices.salePrices?.saleMax ?: 0.0
            return BranchUniversalObject()
                .setContentMetadata(
                    ContentMetadata()
                        .setSku(item.product.sku)
                )
                .setContentMetadata(
                    ContentMetadata()
                        .setQuantity(item.quantity.toDouble())
                )
                .setContentMetadata(
                    ContentMetadata()
                        .setPrice(salePriceMax, CurrencyType.valueOf(currency ?: ""))
                )
                .setContentMetadata(
                    ContentMetadata()
                        .addCustomMetadata(CONTENT_CLEARANCE, isClearance.then(VALUE_YES) ?: VALUE_NO)
                )
        }


        /**
         * Picks the Adobe products-string template for one order line and, as a side effect, adds
         * that template's event ids to eventNames. The caller joins that set into the events
         * value, so each template and its event list must change together. Because eventNames is a
         * set, repeated lines add each id only once.
         */
        private fun getProductFormatString(
            firstProduct: Boolean,
            isOnSaleProduct: Boolean,
            eventNames: MutableSet<String>
        ): String {
            return if (isOnSaleProduct) {
                if (firstProduct) {
                    eventNames.addAll(ON_SALE_FIRST_PRODUCT_EVENT_NAMES.toList())
                    PRODUCTS_FORMAT_ORDER_FIRST_PROD_ON_SALE
                } else {
                    eventNames.addAll(ON_SALE_PRODUCT_EVENT_NAMES.toList())
                    PRODUCTS_FORMAT_ORDER_ON_SALE
                }
            } else {
                if (firstProduct) {
                    eventNames.addAll(FIRST_PRODUCT_EVENT_NAMES.toList())
                    PRODUCTS_FORMAT_ORDER_FIRST_PROD
                } else {
                    eventNames.addAll(PRODUCT_EVENT_NAMES.toList())
                    PRODUCTS_FORMAT_ORDER
                }
            }
        }

        /**
         * Builds the Adobe products string for the order receipt and fills eventIds and buos along
         * the way. It returns null when there are no line items, and the caller then writes
         * ";null" as the products value. The first line uses a template with no leading ';'
         * because the caller already adds one. Every line ends with ',' and the shipping entry is
         * appended last.
         */
        private fun getProductInfo(
            orderConfirmationDTO: OrderConfirmationDTO,
            eventIds: MutableSet<String>,
            buos: MutableList<BranchUniversalObject>
        ): String? {
            if (orderConfirmationDTO.lineItems.isEmpty()) {
                return null
            }
            var products = ""
            val lineItems = orderConfirmationDTO.lineItems
            val productSaleTypes = getProductSaleTypeMapping(orderConfirmationDTO)
            val length = lineItems.size
            for (i in 0 until length) {
                val lineItem = lineItems[i]
                val isClearance = productSaleTypes[lineItem.product.sku] == true
                val lineItemAmount = lineItem.price
                // On-sale items carry the extra event21/event22 values
                val productString = if (isClearance) {
                    // The argument order must match the on-sale template exactly: style code,
                    // quantity, amount, event21 amount, event22 quantity, event39 amount, event40
                    // quantity, event150 amount, evar8. With quantity 2 and amount 59.98, the
                    // string is
                    // "STYLE;2;59.98;event21=59.98|event22=2|event39=59.98|event40=2|event150=59.98;evar8=SKU,".
                    String.format(
                        Locale.US,
                        getProductFormatString(i == 0, true, eventIds),
                        EcommUtils.getStyleCodeFromSku(lineItem.product.sku),
                        lineItem.quantity,
                        lineItemAmount,
                        lineItemAmount,
                        lineItem.quantity,
                        lineItemAmount,
                        lineItem.quantity,
                        lineItemAmount,
                        getEvar8(
                            lineItem.product.sku
                        )
                    )
                } else {
                    // The regular template has no event21/event22 fields, so it takes two fewer
                    // arguments than the on-sale branch. %d must receive an integer type and %.2f
                    // a floating type, or String.format throws at runtime.
                    String.format(
                        Locale.US,
                        getProductFormatString(i == 0, false, eventIds),
                        EcommUtils.getStyleCodeFromSku(lineItem.product.sku),
                        lineItem.quantity,
                        lineItemAmount,
                        lineItemAmount,
                        lineItem.quantity,
                        lineItemAmount,
                        getEvar8(
                            lineItem.product.sku
                        )
                    )
                }
                products += productString
                // Each Branch item gets the whole discounted line amount here; getBranchEventItem
                // divides it by quantity to produce a unit price.
                buos.add(
                    getBranchEventItem(
                        lineItem,
                        lineItemAmount,
                        isClearance,
                        orderConfirmationDTO.currencyCode
                    )
                )
            }
            // This holds the shipment's shippingAmount despite its name. When there is no
            // non-e-gift-card shipment it is null, and %.2f then formats as "null" instead of
            // throwing.
            val selectedShippingMethod = orderConfirmationDTO.nonEGiftCardShipment?.shippingAmount
            val shippingString = String.format(
                Locale.US,
                PRODUCTS_FORMAT_ORDER_SHIPPING,
                selectedShippingMethod
            )
            products += shippingString
            // event82 is always added, even when the shipping amount is null, so the receipt
            // events always include the shipping event.
            eventIds.add("event82")
            return products
        }

        @Suppress("SameParameterValue")
        private fun getEvar3(styleCode: String?, color: String?): String {
            return "evar3=$styleCode-$color"
        }

        private fun getEvent197(addingPreferredSizeToBag: Boolean): String {
            return "event197=" + translateToYesOrNo(addingPreferredSizeToBag)
        }

        private fun getEvent198(addingPreferredSizeToBag: Boolean): String {
            return "event198=" + translateToYesOrNo(addingPreferredSizeToBag)
        }

        /**
         * Builds fifteen '>'-separated fields in a fixed order; downstream parsing depends on that
         * position, so the order must not change. The five swatch- and product-dependent fields
         * stay "no" unless both swatch and product are present.
         */
        private fun getEvar71(
            product: ProductDTO?,
            swatch: ProductDetailSwatch?,
            preferredSizeSelected: Boolean,
            isElevatedContentDisplayed: Boolean,
            isTextBadgeDisplayed: Boolean
        ): String {

            val pdpStatus = if (isElevatedContentDisplayed) PDP_STATUS_ELEVATED else PDP_STATUS_PDP

            val carouselImageCount = swatch?.productDetailImages?.size ?: 0
            val videoCount = swatch?.hasVideo.toYesOrNo()

            // A null product yields "no" in the tier position instead of op or fp.
            val productPriceTierString = product?.let { if (it.isOnSale) PROD_EVAR71_TIER_OP else PROD_EVAR71_TIER_FP }
                ?: VALUE_NO

            val availablePromotions = product?.promotions
            val classification = availablePromotions?.takeIf { it.isNotEmpty() }?.joinToString(",")
                ?: VALUE_NO

            var swatchBadge = VALUE_NO
            var discountReststriction = VALUE_NO
            var isPreferredSizeSelected = VALUE_NO
            var isMyPreferredSizeSelected = VALUE_NO
            var variations = VALUE_NO
            if (swatch != null && product != null) {
                swatchBadge = isTextBadgeDisplayed.toYesOrNo()
                discountReststriction = hasDiscountExclusions(product.discountExemptions).toYesOrNo()
                isPreferredSizeSelected = preferredSizeSelected.toYesOrNo()
                isMyPreferredSizeSelected = preferredSizeSelected.toYesOrNo()
                variations = EcommUiUtils.doesExtendedSizesExist(product.extendedSizes).toYesOrNo()
            }

            return "|evar71=$pdpStatus>$carouselImageCount>$videoCount>$productPriceTierString>$classification>$swatchBadge>no>no>" +
                    "$discountReststriction>$variations>$isPreferredSizeSelected>no>$isMyPreferredSizeSelected>no>no"
        }

        private fun getEvar39(location: String?): String {
            return "evar39=$location"
        }

        /**
         * Joins style codes as ";A,;B", trimming only the final comma. With no items it returns
         * "".
         */
        private fun getStyleCodes(items: List<LineItemDTO>?): String {
            var rtn = ""
            if (items != null) {
                for (i in items.indices) {
                    val styleCode = EcommUtils.getStyleCodeFromSku(items[i].product.sku)
                    rtn += ";$styleCode,"
                }
            }
            if (rtn.isNotEmpty()) {
                rtn = rtn.substring(0, rtn.length - 1)
            }
            return rtn
        }

        private fun hasDiscountExclusions(exemptions: List<String>): Boolean {
            return exemptions.isNotEmpty()
        }

        @Suppress("SameParameterValue")
        private fun translateToYesOrNo(trueOrFalse: Boolean) =
            (trueOrFalse).then(VALUE_YES) ?: VALUE_NO

        @Suppress("NOTHING_TO_INLINE")
        private inline fun Boolean?.toYesOrNo() = (this == true).then(VALUE_YES) ?: VALUE_NO


    }
}
