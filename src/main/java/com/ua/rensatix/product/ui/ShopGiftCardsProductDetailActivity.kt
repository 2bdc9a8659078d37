package com.ua.rensatix.product.ui

import android.content.Intent
import android.os.Bundle
import android.util.LruCache
import android.view.MenuItem

import com.adobe.marketing.mobile.MobileCore
import com.squareup.picasso.Picasso
import com.ua.zenvenix.ecomm.components.basket.data.BasketViewData
import com.ua.zenvenix.ecomm.components.common.ui.view.ProductDetailImage
import com.ua.zenvenix.ecomm.components.product.detail.ui.GiftCardProductDetailFragment
import com.ua.zenvenix.ecomm.components.product.detail.ui.GiftCardsProductDetailActivity
import com.ua.zenvenix.ecomm.components.product.detail.ui.SizeSwatch
import com.ua.zenvenix.ecomm.components.product.detail.ui.UAEGiftCardProductDetailFragment
import com.ua.zenvenix.ecomm.components.product.detail.ui.UAGiftCardProductDetailFragment
import com.ua.zenvenix.ecomm.dto.common.LineItemProductDTO
import com.ua.zenvenix.ecomm.dto.product.ProductDTO
import com.ua.zenvenix.ecomm.uacapi.apollo.UacapiApolloException
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.app.ShopPreferenceManager
import com.ua.rensatix.common.data.AnalyticsManagerImpl
import com.ua.rensatix.common.data.sfmc.SFMCManager
import com.ua.rensatix.common.log.LoggingAnalyticEvent
import com.ua.rensatix.common.ui.injection.component.ActivityComponent
import com.ua.rensatix.common.ui.injection.component.DaggerActivityComponent
import com.ua.rensatix.common.util.thump
import com.ua.rensatix.misc.ui.TermsAndConditionsActivity
import com.ua.rensatix.persona.data.ShopPersonaProvider

import javax.inject.Inject

import timber.log.Timber

/**
 * Product detail screen for gift cards; config-driven identifiers come from the shop config, and
 * the e-gift and physical card fragments are injected from this activity.
 */
class ShopGiftCardsProductDetailActivity : GiftCardsProductDetailActivity() {
    private var activityComponent: ActivityComponent? = null

    @Inject
    lateinit var analyticsManager: AnalyticsManagerImpl

    private var isFromSearchResults = false

    @Inject
    lateinit var lruCache: LruCache<Any, Any>

    @Inject
    lateinit var picasso: Picasso

    @Inject
    lateinit var preferenceManager: ShopPreferenceManager

    @Inject
    lateinit var sfmcManager: SFMCManager

    private val shopConfig = ShopApplication.getApplicationInstance().shopConfig


    /**
     * Builds the activity component lazily on first use and reuses it afterwards, so every inject
     * call in this activity shares one component instance.
     */
    fun component(): ActivityComponent {
        if (activityComponent == null) {
            activityComponent = DaggerActivityComponent.builder()
                .shopComponent((application as ShopApplication).component())
                .build()
        }
        return activityComponent!!
    }

    /**
     * Goal: This method retrieves the E-gift card style code
     *        from ShopConfig.
     */
    override val eGiftCardStyleCode: String get() {
        return shopConfig.giftCardIdentifiers.eGiftCard.styleCode
    }

    /**
     * Goal: Provide a String value for E-gift card product display name.
     *
     * Implementations: The value is pulled from our ShopConfig class.
     *
     * @return String value to use as product name
     */
    override val eGiftCardDisplayName: String get() =
        shopConfig.giftCardIdentifiers.eGiftCard.displayName

    /**
     * Goal: This method returns a URL path value of the
     * header image of the E-gift card.
     *
     * Implementations: The value is pulled from our ShopConfig class.
     *
     * @return URL path to header image
     */
    override val eGiftCardHeaderImageUrl: String get() =
        shopConfig.giftCardIdentifiers.eGiftCard.headerImageUrl

    /**
     * Goal: This method provides a minimum amount limit value
     * for the E-gift card.
     *
     * Implementations: The value is pulled from our ShopConfig class.
     *
     * @return a gift card minimum amount limit value
     */
    override val eGiftCardMinAmount: Int get() =
        shopConfig.giftCardIdentifiers.eGiftCard.minAmount

    /**
     * Goal: This method provides a maximum amount limit value
     * for the E-gift card.
     *
     * Implementations: The value is pulled from our ShopConfig class.
     *
     * @return a gift card maximum amount limit value
     */
    override val eGiftCardMaxAmount: Int get() =
        shopConfig.giftCardIdentifiers.eGiftCard.maxAmount

    /**
     * Goal: This method retrieves the Physical gift card style code
     *        from ShopConfig.
     */
    override val giftCardStyleCode: String get() =
        shopConfig.giftCardIdentifiers.giftCard.styleCode

    /**
     * Goal: Provide a String value for Physical gift card product display name.
     *
     * Implementations: The value is pulled from our ShopConfig class.
     *
     * @return String value to use as product name
     */
    override val giftCardDisplayName: String get() {
        return shopConfig.giftCardIdentifiers.giftCard.displayName
    }

    /**
     * Goal: This method returns a URL path value of the
     * header image of the Physical gift card.
     *
     * Implementations: The value is pulled from our ShopConfig class.
     *
     * @return URL path to header image
     */
    override val giftCardHeaderImageUrl: String get() {
        return shopConfig.giftCardIdentifiers.giftCard.headerImageUrl

    }

    override fun goToTermsAndConditions() {
        startActivity(
            Intent(
                this@ShopGiftCardsProductDetailActivity,
                TermsAndConditionsActivity::class.java
            )
        )
    }

    override fun inject(fragment: GiftCardProductDetailFragment) {

        // Only the two concrete gift card fragment types have inject targets; any other
        // GiftCardProductDetailFragment is left uninjected.
        if (fragment is UAEGiftCardProductDetailFragment) {
            component().inject(fragment)
        } else if (fragment is UAGiftCardProductDetailFragment) {
            component().inject(fragment)
        }
    }

    override fun logAddToBagAnalytics(
        product: ProductDTO,
        materialCode: String,
        sizeSwatch: SizeSwatch,
        pdpType: String
    ) {
        // The page type argument is ignored; add-to-bag is always reported with the fixed "App
        // PDP" label and false/empty flags.
        analyticsManager.addToBag(this, product, materialCode, sizeSwatch, false, "App PDP", false, "", false)
    }

    override fun logAddToCartError(sku: String, e: Throwable) {
        // A UacapiApolloException with a non-zero HTTP code is logged as a warning with that code
        // and the service error message, then returns; everything else, including a zero code,
        // falls through to the error-level log.
        if (e is UacapiApolloException) {
            val uacapiApolloException = e
            if (uacapiApolloException.httpResponseCode != 0) {
                Timber.w(
                    LoggingAnalyticEvent.AddToCartFailure(
                        uacapiApolloException.httpResponseCode
                            .toString() + " - Failure when adding product - " + sku + " - to cart - " + uacapiApolloException.errorMessage
                    )
                )
                return
            }
        }
        Timber.e(
            LoggingAnalyticEvent.AddToCartFailure(
                "Failure when adding product - " + sku + " - to cart - " + e.message
            )
        )
    }

    /**
     * Intentionally empty: no product view event is sent for gift cards.
     */
    override fun logProductViewedAnalytics(product: ProductDTO) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // Injection happens after super.onCreate, so injected fields must not be touched by the
        // base class during its own onCreate.
        component().inject((this))
    }

    override fun onHalfScreenImageClicked(productDetailImages: List<ProductDetailImage>?, position: Int) {
        var productDetailImages = productDetailImages
        // Without images there is nothing to show, so the gallery is not opened.
        if (productDetailImages == null) {
            return
        }

        // Copied into an ArrayList because putParcelableArrayListExtra only accepts ArrayList.
        productDetailImages = ArrayList<ProductDetailImage>(productDetailImages)
        val intent = Intent(this, ShopImageGalleryActivity::class.java)
        val currentProduct = currentProduct
        // Style code, material code and video flag are only sent when a product has loaded; the
        // gallery then reads product_style_code as null and skips swipe analytics.
        if (currentProduct != null) {
            intent.putExtra("clearance_product", false)
            intent.putExtra("product_style_code", currentProduct.styleCode)
            intent.putExtra("materialCode", currentActiveFragment?.currentMaterialCode)
            intent.putExtra("hasVideo", currentActiveFragment?.currentMaterialHasVideo)
        }
        intent.putExtra("full_image_current_pos", position)
        intent.putParcelableArrayListExtra("full_image_list", productDetailImages)
        // Request code 30; the gallery returns the last viewed position under
        // "full_image_current_pos".
        startActivityForResult(intent, 30)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Home acts as back; super.onOptionsItemSelected still runs afterwards.
            super.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        MobileCore.lifecyclePause()
    }

    override fun onProduct(productDTO: ProductDTO) {

        // Routes the product to the fragment matching its style code: the configured e-gift style
        // code goes to the e-gift fragment, any other code to the physical card fragment.
        if (productDTO.styleCode == eGiftCardStyleCode) {
            uaEGiftCardProductDetailFragment?.onProduct(productDTO)
        } else {
            uaGiftCardProductDetailFragment?.onProduct(productDTO)
        }
    }

    override fun onProductRecommendationsError() {
        // Do nothing.
    }

    override fun onRecommendedProducts(products: List<ProductDTO>) {
        // Do nothing.
    }

    override fun onResume() {
        super.onResume()
        MobileCore.lifecycleStart(null)
        // Read on every resume, so the value follows the current intent.
        isFromSearchResults = intent.getBooleanExtra("pdp_from_search", false)

    }

    override fun recordAnalyticsForUserReviews(product: ProductDTO) {
        analyticsManager.productDetailViewUserReviews(product)
    }

    override fun sizePreferenceSaveError(errorMessage: String) {
        Timber.w("ShopGiftCardsProductDetailActivity.sizePreferenceSaveError:$errorMessage")
    }

    override fun updateWithBasketData(basketViewData: BasketViewData, lineItemProductDTO: LineItemProductDTO) {

        Timber.i("Successfully added product(%s) to basket", lineItemProductDTO.sku)

        // Add-to-cart persona tracking runs only when both sku and gender are present; gender is
        // what gets passed.
        lineItemProductDTO.sku?.let {
            lineItemProductDTO.gender?.let {
                ShopPersonaProvider.shopPersonaRepo.trackAddToCart(null, it)
            }
        }

        thump()

        // Cart status is saved with false; success is only logged and failures go to
        // BasketUpdateErrorHandler.
        sfmcManager
            .saveCartStatusAttributes(false)
            .subscribe(
                {
                    Timber.d("ShopGiftCardsProductDetailActivity.updateWithBasketData: sfmcManager.saveCartStatusAttributes")

                },
                BasketUpdateErrorHandler
            )
    }
}
