package com.ua.rensatix.product.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.viewpager.widget.ViewPager

import butterknife.Bind
import butterknife.ButterKnife

import com.adobe.marketing.mobile.MobileCore
import com.ua.velsania.model.elevatedcontent.ElevatedProduct
import com.ua.zenvenix.content.ui.ButtonlessCtaProcessor
import com.ua.zenvenix.ecomm.components.basket.data.BasketViewData
import com.ua.zenvenix.ecomm.components.common.IdentityManager
import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView
import com.ua.zenvenix.ecomm.components.common.ui.view.ProductDetailImage
import com.ua.zenvenix.ecomm.components.common.ui.view.ProductDetailSwatch
import com.ua.zenvenix.ecomm.components.product.detail.ui.ProductDetailActivity
import com.ua.zenvenix.ecomm.components.product.detail.ui.SizeSwatch
import com.ua.zenvenix.ecomm.components.product.detail.ui.view.ElevatedProductContentView
import com.ua.zenvenix.ecomm.dto.common.EGiftCardDetailsDTO
import com.ua.zenvenix.ecomm.dto.common.LineItemProductDTO
import com.ua.zenvenix.ecomm.dto.product.ProductDTO
import com.ua.zenvenix.ecomm.uacapi.apollo.UacapiApolloException
import com.ua.rensatix.R
import com.ua.rensatix.common.app.NetworkListener
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.app.ShopPreferenceManager
import com.ua.rensatix.common.data.AnalyticsManagerImpl
import com.ua.rensatix.common.data.NewRelicEventManager
import com.ua.rensatix.common.data.SalesForceMarketingCloudManager
import com.ua.rensatix.common.data.ShopConfig
import com.ua.rensatix.common.prompt.PromptManager
import com.ua.rensatix.common.ui.injection.component.ActivityComponent
import com.ua.rensatix.common.ui.injection.component.DaggerActivityComponent
import com.ua.rensatix.common.ui.util.ParticleEffectUtils
import com.ua.rensatix.common.ui.view.CartBadgeView
import com.ua.rensatix.common.ui.view.ModuleAdapter
import com.ua.rensatix.common.ui.view.ProductRecommendationView
import com.ua.rensatix.common.util.ShopUtils
import com.ua.rensatix.firebase.data.ParticleEffectLocation
import com.ua.rensatix.misc.ui.TermsAndConditionsActivity
import com.ua.rensatix.persona.ShopPersonaProvider

import javax.inject.Inject

import kotlin.math.hypot

import timber.log.Timber

class ShopProductDetailActivity : ProductDetailActivity() {
    private var isFromSearchResults = false
    private var isFromSocialShoppingDetail = false
    private var styleCode: String? = null

    @Inject
    lateinit var preferenceManager: ShopPreferenceManager

    @Inject
    lateinit var analyticsManager: AnalyticsManagerImpl

    @Inject
    lateinit var newRelicEventManager: NewRelicEventManager

    @Inject
    lateinit var promptManager: PromptManager

    @Inject
    lateinit var shopConfig: ShopConfig

    @Inject
    lateinit var buttonlessCtaProcessor: ButtonlessCtaProcessor

    @Bind(R.id.pdp_item_added_checkmark_cover)
    lateinit var cartButtonCheckmarkCover: ImageView

    @Bind(R.id.pdp_item_added_checkmark)
    lateinit var cartButtonCheckmark: ImageView

    @Bind(R.id.pdp_add_to_bag_loading_view)
    lateinit var cartButtonLoadingIndicator: LoadingIndicatorView

    @Bind(R.id.pdp_add_to_bag_transformation_view)
    lateinit var cartLoadingButton: View

    @Bind(R.id.pdp_add_to_bag_button)
    lateinit var cartButton: Button

    @Bind(R.id.pdp_savedItem_actionButton)
    lateinit var savedItemActionButton: RelativeLayout

    private var moduleAdapter: ModuleAdapter? = null

    //Product Recommendations
    private var productRecommendationView: ProductRecommendationView? = null

    private val networkListener: NetworkListener = NetworkListener()

    private val cartBadgeView: CartBadgeView? = null

    private var activityComponent: ActivityComponent? = null

    private var particleEffectTriggered = false

    private var particleEffectLocation: ParticleEffectLocation? = null

    private var triggerParticleEffectLocationAlways = false

    private var elevatedProductContentView: ElevatedProductContentView? = null

    /**
     * Built lazily once per activity from the application component. onCreate injects fields only
     * after ButterKnife binds the views.
     */
    fun component(): ActivityComponent {
        if (activityComponent == null) {
            activityComponent = DaggerActivityComponent.builder()
                .shopComponent((application as ShopApplication).component())
                .build()
        }
        return activityComponent!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ButterKnife.bind(this)
        component().inject(this)

        //Initialize overriding buy now with cart
        overrideBuyNowWithCartAction = true

        //Set up the product recommendations view
        productRecommendationView = ProductRecommendationView(this)
        productRecContainer.addView(productRecommendationView)
        moduleAdapter = ModuleAdapter(
            ArrayList(), picasso, null, lruCache, preferenceManager,
            analyticsManager, savedItemsPresenter, buttonlessCtaProcessor, null, null, null, shopConfig
        )

        //Set up elevated product view
        elevatedProductContentView = ElevatedProductContentView(this)
        elevatedContentContainer.addView(elevatedProductContentView)
    }

    override fun onResume() {
        super.onResume()
        MobileCore.lifecycleStart(null)
        Timber.e("!")
        // The origin flags are read on every resume, so an updated intent is picked up before
        // analytics use them.
        isFromSearchResults = intent.getBooleanExtra("pdp_from_search", false)
        isFromSocialShoppingDetail = intent.getBooleanExtra("pdp_from_social_detail", false)
        networkListener.registerNetworkListener(this)
        cartBadgeView?.updateBadgeCount()

        //Bind to the presenter
        savedItemsPresenter.bindView(this)

        //Set up the particle effect
        setUpParticleEffectParams()
    }

    override fun onPause() {
        super.onPause()
        MobileCore.lifecyclePause()
        networkListener.unregisterNetworkListener()
        // The presenter is bound only between resume and pause, so callbacks to this view stop
        // while it is not in the foreground.
        savedItemsPresenter.unBindView()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.product_detail_menu, menu)
        onToolbarColorChanged(true) //Update color
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.getItemId()) {
            // Home goes straight back rather than through the options handling of the base class.
            // The base is still called afterwards with the same item.
            android.R.id.home -> super.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onProductError() {
        super.onProductError()
        Timber.i("ShopProductDetailActivity.onProductError")
    }

    override fun onItemNotAvailable() {
        Timber.e("Item is out of stock!")
        showItemOutOfStock()
    }

    override fun onVideoStarted(styleCode: String, isClearance: Boolean, materialCode: String?) {
        analyticsManager.productDetail360VideoClick(styleCode, isClearance, materialCode)
    }

    fun onVideoStopped(styleCode: String, isClearance: Boolean, materialCode: String) {
        return
    }

    private fun fadeOutStickyCheckmark() {

        //Fade out the sticky cart button checkmark
        val animator = ObjectAnimator.ofFloat(
            stickyCartButtonCheckmark,
            "alpha", 1f, 0f
        )
        animator.duration = 300
        animator.start()
        // The listener is added after start(). That is still in time because onAnimationEnd is
        // delivered on a later frame. On end, alpha is reset to 1 so the next checkmark appears
        // fully opaque.
        animator.addListener(object : AnimatorListenerAdapter() {

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                stickyCartButtonCheckmark.visibility = View.INVISIBLE
                stickyCartButtonCheckmark.alpha = 1f
            }
        })
    }

    override fun onStyleSelected() {
        product?.gender?.let {ShopPersonaProvider.shopPersonaRepo.trackProductDetailsView(it)}
    }

    /**
     * The caller's screen name, outfit flag and outfit code are ignored. Add-to-bag is always
     * recorded as "App PDP" with no outfit.
     */
    override fun recordAnalyticsForAddToBag(
        context: Context, product: ProductDTO,
        colorCode: String?, sizeSwatch: SizeSwatch,
        addingPreferredSizeToBag: Boolean, pdpScreen: String,
        isFromDynamicOutfitModule: Boolean, outfitCode: String?, isStickyAddToBag: Boolean
    ) {
        analyticsManager.addToBag(
            currentActivityContext, product, colorCode, sizeSwatch,
            addingPreferredSizeToBag, "App PDP", false, "", isStickyAddToBag
        )
    }

    override fun recordAnalyticsForElevatedContent() {
        product?.let {
            analyticsManager.productDetailElevatedContentViewed(it)
            isElevatedContentAnalyticsRecorded = true
        }
    }

    override fun getElevatedProductContent(): ElevatedProduct? {
        // The cache entry is only used when it is a Map. Any other type, or a missing entry, falls
        // through to null, which means no elevated content.
        val elevatedProductMap = lruCache.get("ElevatedProducts")
        if (elevatedProductMap is Map<*, *>) {
            Timber.d("No. of elevated product content set is %d", elevatedProductMap.size)
            elevatedProductMap.forEach {
                // Each map key is treated as a list of style codes that share one elevated content
                // entry. The first entry whose key contains the current style code wins. A key
                // that is not a List throws a ClassCastException. With no product, the lookup
                // searches for a null style code.
                if ((it.key as List<*>).contains(product?.styleCode)) {
                    Timber.e(
                        "Identified elevated content for style code %s",
                        product?.styleCode
                    )
                    return it.value as ElevatedProduct?
                }
            }
        }

        return null
    }

    override fun displayElevatedContent(elevatedProduct: ElevatedProduct?) {
        //Remove cards if we don't have content
        if (elevatedProduct == null) {
            displayingElevatedContent = false
            elevatedProductContentView?.visibility = View.GONE
            elevatedContentContainer.visibility = View.GONE
        } else {
            //Display the elevated content
            displayingElevatedContent = true
            elevatedContentContainer.visibility = View.VISIBLE
            elevatedProductContentView?.visibility = View.VISIBLE
            elevatedProductContentView?.populate(
                product?.styleCode, elevatedProduct, picasso,
                scene7UrlBuilder, lruCache, buttonlessCtaProcessor,
                ShopPersonaProvider.shopPersonaRepo
            )
        }
    }

    override fun displaySavedItemsError() {
        showSnackBar(resources.getString(R.string.generic_error_message))
    }

    override fun recordAnalyticsForAddToFavorites(styleCode: String, colorCode: String?, added: Boolean) {
        analyticsManager.triggerBluecoreProductFavoritesEvent(
            styleCode, colorCode, added
        )
    }

    override fun recordAnalyticsForProductRecs() {
        product?.let {
            analyticsManager.productDetailRecommendationsViewed(it)
            isProductRecsAnalyticsRecorded = true
        }
    }

    override fun recordAnalyticsForProductDetailReviews(reviewCount: Int, rating: Float) {
        product?.let {
            analyticsManager.productDetailReviews(
                it, productDetailSwatches[currentSwatchIndex],
                reviewCount, rating
            )
        }
    }

    override fun recordAnalyticsForProductDna() {
        product?.let {
            analyticsManager.productDetailDnaViewed(it)
            isDnaAnalyticsRecorded = true
        }
    }

    override fun recordAnalyticsForUserReviews() {
        product?.let {
            analyticsManager.productDetailViewUserReviews(it)
        }
        // Marked as recorded even when no product was available to report.
        isUserReviewAnalyticsRecorded = true
    }

    override fun cardCollapsed(cardSection: String) {
        analyticsManager.cardCollapsed(styleCode, isProductOnSale, cardSection)
    }

    override fun cardExpanded(cardSection: String) {
        analyticsManager.cardExpanded(styleCode, isProductOnSale, cardSection)
    }

    override fun sizePreferenceSaveError(errorMessage: String) {
        analyticsManager.sizePreferenceSaveError(errorMessage)
    }

    override fun getSizeDisplayNameMappings(): Map<String, String> {
        return shopConfig.sizeDisplayNames
    }

    override fun goToTermsAndConditions() {
        startActivity(Intent(this, TermsAndConditionsActivity::class.java))
    }

    override fun goToSizeChartActivity() {
        val intent = Intent(this, ShopSizeChartActivity::class.java)
        intent.putExtra("size_chart", sizeChart)
        intent.putExtra("product_has_extended_sizes", doesExtendedSizesExist())
        startActivity(intent)
    }

    override fun onHalfScreenImageClicked(productDetailImages: List<ProductDetailImage>?, position: Int) {
       if (productDetailImages == null) return
        // Copied into an ArrayList because putParcelableArrayListExtra requires that type.
        val fullScreenImageList = ArrayList(productDetailImages)
        val intent = Intent(this, ShopImageGalleryActivity::class.java)
        //send the product styleCode
        intent.putExtra("clearance_product", product?.isOnSale)
        intent.putExtra("product_style_code", product?.styleCode)
        intent.putExtra("materialCode", (productDetailSwatches[currentSwatchIndex]).color.colorCode)
        intent.putExtra("hasVideo", ((productDetailSwatches[currentSwatchIndex])).hasVideo)
        intent.putExtra("full_image_current_pos", position)
        intent.putParcelableArrayListExtra("full_image_list", fullScreenImageList)
        // 30 must match the branch in onActivityResult that restores the pager position.
        startActivityForResult(intent, 30)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun getOptInStatus(): Boolean {
        return false
    }

    /**
     * The override value wins in both directions. "display_setting" shows the sticky bar
     * regardless of the preference. "hide_setting" hides it even when the preference is on. Any
     * other value defers to the preference.
     */
    override fun shouldDisplayStickyAddToBag(): Boolean {
        return (preferenceManager.displayStickyAddToBagOnPdp()
                && "hide_setting" != preferenceManager.getStickyATBOnPdpsOverrideValue())
                || "display_setting" == preferenceManager.getStickyATBOnPdpsOverrideValue()
    }

    override fun startCartButtonLoading() {
        // The reveal grows from the view centre to the distance to a corner, so it covers the
        // whole view. For a 400 by 120 button that is hypot(200, 60), about 208.8. The radius is
        // taken from the main button and also used for the loading indicator, which assumes both
        // share its size.
        val cX = cartLoadingButton.width / 2
        val cY = cartLoadingButton.height / 2
        val finalRadius =
            hypot(cX.toDouble(), cY.toDouble()).toFloat()
        val cartATBAnim = ViewAnimationUtils.createCircularReveal(
            cartLoadingButton, cX, cY, 0f, finalRadius
        )
        cartLoadingButton.visibility = View.VISIBLE
        val cartATBLoadAnim = ViewAnimationUtils.createCircularReveal(
            cartButtonLoadingIndicator, cX, cY, 0f, finalRadius
        )
        cartButtonLoadingIndicator.visibility = View.VISIBLE
        val animSet = AnimatorSet()
        animSet.playTogether(cartATBAnim, cartATBLoadAnim)
        animSet.start()
        animSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                getActionButtonContainer()?.let { startParticleEffectsAnimation(it) }
            }
        })
        // The sticky bar runs its own reveal from its own dimensions. Both reveals end in
        // startParticleEffectsAnimation, but the once-only guard means that normally only the
        // first to finish shows the effect.
        startStickyCartButtonLoading()
    }

    private fun startStickyCartButtonLoading() {
        val cX = stickyCartLoadingButton.width / 2
        val cY = stickyCartLoadingButton.height / 2
        val finalRadius =
            hypot(cX.toDouble(), cY.toDouble()).toFloat()
        val cartATBAnim = ViewAnimationUtils.createCircularReveal(
            stickyCartLoadingButton, cX, cY, 0f, finalRadius
        )
        stickyCartLoadingButton.visibility = View.VISIBLE
        val cartATBLoadAnim = ViewAnimationUtils.createCircularReveal(
            stickyCartButtonLoadingIndicator, cX, cY, 0f, finalRadius
        )
        stickyCartButtonLoadingIndicator.visibility = View.VISIBLE
        val animSet = AnimatorSet()
        animSet.playTogether(cartATBAnim, cartATBLoadAnim)
        animSet.start()
        animSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                startParticleEffectsAnimation(stickyAddToBagActionContainer)
            }
        })

    }

    override fun showStickyCartButtonCheckmark() {

        //Show the animated checkmark and checkmark cover
        stickyCartButtonLoadingIndicator.visibility = View.GONE
        stickyCartButtonCheckmarkCover.visibility = View.VISIBLE
        stickyCartButtonCheckmark.visibility = View.VISIBLE

        //Animate the cover to the right
        val anim = TranslateAnimation(
            0f, stickyCartButtonCheckmark.width.toFloat(),
            0f, 0f
        )
        anim.duration = 300
        stickyCartButtonCheckmarkCover.startAnimation(anim)

        //Add a listener to detect when the checkmark cover has fully animated.  When it has,
        //hide it and the animated checkmark container.
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                stickyCartButtonCheckmarkCover.visibility = View.INVISIBLE
                stickyCartButtonCheckmarkCover.clearAnimation()

                //Reveal the sticky cart button again
                stickyCartButtonReverseReveal(2000)
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    private fun startParticleEffectsAnimation(actionButtonContainer: ViewGroup?) {
        // The effect fires at most once per activity instance unless the config marks it as
        // "always". particleEffectTriggered is never reset, including across onResume.
        if (isParticleEffectsEnabled() && mustTriggerParticleEffect()) {
            // Only the "snowFall" type is handled. Any other type, a missing location, or a null
            // container does nothing and leaves particleEffectTriggered false, so a later
            // add-to-bag can still fire.
            if (particleEffectLocation?.type.equals("snowFall") && actionButtonContainer != null) {
                ParticleEffectUtils.startSnowFallParticlesEffectOnAddToBag(
                    this,
                    actionButtonContainer,
                    200,
                    15,
                    R.drawable.spark,
                    0.13f,
                    0.35f,
                    5000L
                )
                particleEffectTriggered = true
            }
        }
    }

    private fun isParticleEffectsEnabled(): Boolean {
        return particleEffectLocation?.isEnabled ?: false
    }

    private fun mustTriggerParticleEffect(): Boolean {
        return !particleEffectTriggered || triggerParticleEffectLocationAlways
    }

    private fun setUpParticleEffectParams() {
        val particleEffectLocations = shopConfig.particleEffectLocations
        particleEffectLocation = particleEffectLocations?.addToBag
        // Re-read on every resume so config changes apply without recreating the activity. A
        // missing config disables the effect, because isEnabled also defaults to false.
        triggerParticleEffectLocationAlways = particleEffectLocation?.isAlways ?: false
    }

    private fun showAddToCartError(message: String?) {

        //Hide loading indicator, then show the "Add To Cart" button
        cartButtonLoadingIndicator.visibility = View.GONE
        stickyCartButtonLoadingIndicator.visibility = View.GONE
        cartButtonReverseReveal(0, true, cartButton!!, cartLoadingButton, cartButtonCheckmark, null)
        cartButton!!.visibility = View.VISIBLE
        stickyCartButton.visibility = View.VISIBLE

        //Show error message
        if (message == null) {
            showSnackBar(resources.getString(R.string.product_detail_unable_to_add_to_bag))
            return
        }
        showSnackBar(message)
    }

    override fun onAddToCartError(sku: String, e: Throwable) {
        Timber.e("Something went wrong when adding product to cart")

        //Set up the error message
        if (e is UacapiApolloException && e.httpResponseCode != 0) {
            val uacApiApolloException: UacapiApolloException = e
            val errorMessage = uacApiApolloException.errorMessage
            newRelicEventManager.addToCartFailure(
                uacApiApolloException.httpResponseCode.toString() +
                        " - Failure when adding product - " + sku + " - to bag - " + errorMessage
            )
        } else {
            newRelicEventManager.addToCartFailure(
                "Failure when adding product - " +
                        sku + " - to bag - " + null
            )
        }
        showAddToCartError(null)
    }

    override fun onBasket(basketViewData: BasketViewData, newlyAddedBasketProductDTO: LineItemProductDTO) {
        Timber.e("Successfully added product(%s) to basket", newlyAddedBasketProductDTO.sku)
        // Persona tracking needs both a sku and a gender. The badge, checkmark and marketing
        // updates run either way.
        if (newlyAddedBasketProductDTO.sku != null) {
            newlyAddedBasketProductDTO.gender?.let {
                ShopPersonaProvider.shopPersonaRepo.trackAddToCart(
                    storyId, it
                )
            }
        }
        cartBadgeView?.updateBadgeCount()

        //Set the button checkmark and checkmark cover
        showCartButtonCheckmark(
            true, cartButton, cartLoadingButton, null,
            cartButtonLoadingIndicator, cartButtonCheckmark, cartButtonCheckmarkCover
        )
        ShopUtils.vibrate(this, 200)

        //Notify Marketing Cloud that the cart status has changed
        SalesForceMarketingCloudManager.updateCartStatusAttrs("false")

        //Delete any existing auto apply promo codes
        ShopUtils.discardAutoApplyPromoCodeIfNecessary(
            preferenceManager, lruCache
        )
    }

    private fun showItemOutOfStock() {
        cartButtonLoadingIndicator.visibility = View.GONE
        stickyCartButtonLoadingIndicator.visibility = View.GONE
        cartButtonReverseReveal(0, true, cartButton!!, cartLoadingButton, cartButtonCheckmark, null)
        cartButton!!.visibility = View.VISIBLE
        stickyCartButton.visibility = View.VISIBLE
        cartButton!!.text = resources.getString(R.string.product_detail_size_not_available)
        cartButton!!.isEnabled = false
        stickyCartButton.text = resources.getString(R.string.product_detail_size_not_available)
        stickyCartButton.isEnabled = false
        // The size-not-available text is set on both buttons, and both are disabled. They stay
        // disabled here until something else re-enables them.
        showSnackBar(null)
    }

    override fun stickyCartButtonReverseReveal(delay: Int) {
        //Reset the reveal animation
        stickyCartButton.visibility = View.INVISIBLE
        stickyCartButton.bringToFront()

        //Reveal the "Add to Cart" button
        val cX = stickyCartButton.width / 2
        val cY = stickyCartButton.height / 2
        val finalRadius =
            hypot(cX.toDouble(), cY.toDouble()).toFloat()
        val anim = ViewAnimationUtils.createCircularReveal(
            stickyCartButton, cX, cY, 0f, finalRadius
        )
        anim.startDelay = delay.toLong()
        anim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                stickyCartButton.visibility = View.VISIBLE
                fadeOutStickyCheckmark()
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)

                //Now hide the loading button and checkmark
                stickyCartLoadingButton.visibility = View.INVISIBLE
                // Raising the hidden loading view above the button restores the layering expected
                // by the next startStickyCartButtonLoading.
                stickyCartLoadingButton.bringToFront()
                stickyCartButtonCheckmark.visibility = View.INVISIBLE

                //Mark the cart as no longer loading
                cartLoading = false
            }
        })
        anim.start()
    }

    /**
     * Skips the whole reload, including analytics, the image-swipe listener and the
     * recommendations request, when the incoming product has the same style code as the current
     * one. Each accepted product adds one more page-change listener to the image pager, because
     * none is removed here. After two distinct products, every swipe records the swipe analytics
     * twice.
     */
    override fun onProduct(productDTO: ProductDTO) {
        if (product?.styleCode == productDTO.styleCode){
            // Already have that product, do not reload
            return
        }
        // Must run before the swatch lookup below, since the analytics call reads
        // productDetailSwatches at currentSwatchIndex and that list is filled by the base class
        // for this product.
        super.onProduct(productDTO)
        styleCode = productDTO.styleCode

        isProductOnSale = productDTO.isOnSale
        analyticsManager.productDetail(
            this, productDTO, false, productDetailSwatches[currentSwatchIndex],
            isFromSocialShoppingDetail, isPreferredSizeSelected,
            false, campaignId,
            ddsProductStyleCode, searchTerm, navigationSource,
            displayingElevatedContent, null
        )

        //Set the analytics attributes for the module adapter
        moduleAdapter?.setAnalyticsAttributes(
            "Product Detail",
            "product-detail|" + AnalyticsManagerImpl.getProductId(
                productDTO.isOnSale,
                productDTO.styleCode
            )
        )

        // Track swipe through images
        productImageViewpager.addOnPageChangeListener(object :
            ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                analyticsManager.productDetailPageImageSwipe(productDTO.isOnSale, productDTO.styleCode)
            }
        })

        //Get new product recommendations
        productDTO.styleCode?.let {
            presenter.doGetProductRecommendations(
                it,
                ShopUtils.getAdobeTargetEnvironmentPropertyValue(preferenceManager)
            )
        }
    }

    override fun onRecommendedProducts(products: List<ProductDTO>) {
        //Show the first time and existing user messages if needed
        displayPromptIfNeeded()

        //Set up the product recommendations
        Timber.d(
            "ProductRec - # of products returned from product recommendations call: %s",
            products.size
        )
        createProductRecommendationsCard(products)
    }

    override fun onProductRecommendationsError() {
        //Show the first time/existing user messages if needed
        displayPromptIfNeeded()

        //Hide product recommendations container and view
        productRecContainer!!.visibility = View.GONE
        if (productRecommendationView != null) productRecommendationView!!.visibility = View.GONE
    }


    private fun displayPromptIfNeeded() {
        val prompts: MutableList<PromptManager.PromptType> = ArrayList()
        prompts.add(PromptManager.PromptType.SAVED_ITEMS_DISCLOSURE)
        promptManager.displayPromptIfNeeded(
            prompts, this, R.anim.fade_in, R.anim.fade_out
        )
    }

    /**
     * Existing recommendation items are cleared before any early return, so an empty result
     * removes stale cards and hides the container.
     */
    private fun createProductRecommendationsCard(productDTOs: List<ProductDTO>) {
        //Setup the cell content
        val subheading = applicationContext.resources.getString(
            R.string.product_detail_recomm_header_text
        )

        //Clear out existing recommendations to make sure cards get removed when new ones come in
        if (moduleAdapter != null) moduleAdapter?.clearAllDataItems()

        //Populate the product recommendations
        if (productDTOs.isEmpty()) {
            productRecContainer!!.visibility = View.GONE
            return
        }
        productRecContainer!!.visibility = View.VISIBLE
        if (moduleAdapter != null && productRecommendationView != null) {
            productRecommendationView!!.populate(
                productDTOs, moduleAdapter!!, subheading
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // For request 10, a search-originated screen reports result 20 to its caller. Any result
        // other than 80 closes this screen as well.
        if (requestCode == 10) {
            if (isFromSearchResults) {
                setResult(20)
            }
            if (resultCode != 80) finish()
        } else if (requestCode == 30) {
            if (data != null) {
                productImageViewpager!!.setCurrentItem(
                    data.getIntExtra("full_image_current_pos", 0),
                    false
                )
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun getClickToOptInButtonListener(): View.OnClickListener? {
        return null
    }

    override fun onToolbarColorChanged(isToolbarTransparent: Boolean) { /***No-op***/ }

    override fun onKlarnaPaymentRemoved(product: ProductDTO, swatch: ProductDetailSwatch?, currentSwatchIndex: Int, currentSizeIndex: Int, eGiftCardInfo: EGiftCardDetailsDTO?) { /***No-op***/ }

}
