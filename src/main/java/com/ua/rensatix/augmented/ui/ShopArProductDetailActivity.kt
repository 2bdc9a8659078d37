package com.ua.rensatix.augmented.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.Button
import android.widget.ImageView

import butterknife.Bind
import butterknife.ButterKnife
import butterknife.OnClick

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
import com.ua.rensatix.common.ui.CampaignOptInContract
import com.ua.rensatix.common.ui.CampaignOptInPresenter
import com.ua.rensatix.common.ui.injection.component.ActivityComponent
import com.ua.rensatix.common.ui.injection.component.DaggerActivityComponent
import com.ua.rensatix.common.ui.util.ParticleEffectUtils
import com.ua.rensatix.common.util.ShopUtils
import com.ua.rensatix.firebase.data.ParticleEffectLocation
import com.ua.rensatix.misc.ui.TermsAndConditionsActivity
import com.ua.rensatix.persona.ShopPersonaProvider
import com.ua.rensatix.product.ui.ShopSizeChartActivity

import javax.inject.Inject

import timber.log.Timber

class ShopArProductDetailActivity : ProductDetailActivity(), CampaignOptInContract.View {

    private var optInCampaignId: String? = null
    private var isFromSocialShoppingDetail: Boolean = false
    private var elevatedProductContentView: ElevatedProductContentView? = null

    @Bind(R.id.freeshipping_button_loading_indicator)
    lateinit var cartButtonLoadingIndicator: LoadingIndicatorView

    @Bind(R.id.cart_loading_button)
    lateinit var cartLoadingButton: View

    @Bind(R.id.cart_button_check)
    lateinit var cartButtonCheckmark: ImageView

    @Bind(R.id.cart_button_check_cover)
    lateinit var cartButtonCheckmarkCover: ImageView

    @Bind(R.id.add_to_cart_button)
    lateinit var cartButton: Button

    @Inject
    lateinit var analyticsManager: AnalyticsManagerImpl

    @Inject
    lateinit var newRelicEventManager: NewRelicEventManager

    @Inject
    lateinit var preferenceManager: ShopPreferenceManager

    @Inject
    lateinit var optInPresenter: CampaignOptInPresenter

    @Inject
    lateinit var shopConfig: ShopConfig

    @Inject
    lateinit var promptManager: PromptManager

    @Inject
    lateinit var buttonlessCtaProcessor: ButtonlessCtaProcessor

    private var activityComponent: ActivityComponent? = null

    private var particleEffectTriggered: Boolean = false

    private var particleEffectLocation: ParticleEffectLocation? = null

    private var isFromSearchResults: Boolean = false

    private var triggerParticleEffectLocationAlways: Boolean = false

    private val networkListener: NetworkListener = NetworkListener()

    override fun getElevatedProductContent(): ElevatedProduct? {
            // The cache maps a list of style codes to one elevated product. A null or wrong-typed
            // cache entry yields null, and so does a product whose style code appears in no key.
            val elevatedProducts = lruCache["ElevatedProducts"] as? Map<List<String>, ElevatedProduct>
            var elevatedProduct: ElevatedProduct? = null
            if (elevatedProducts != null) {
                Timber.d("No. of elevated product content set is %d", elevatedProducts.size)
                // The first key list containing the product's style code wins; later matches are
                // ignored.
                for (styleCodes in elevatedProducts.keys) {
                    if (styleCodes.contains(this.product?.styleCode)) {
                        elevatedProduct = elevatedProducts[styleCodes]
                        Timber.e("Identified elevated content for style code %s", this.product?.styleCode)
                        break
                    }
                }
                return elevatedProduct
            } else {
                return null
            }
        }

    override fun getOptInStatus(): Boolean =
        optInCampaignId?.let { ShopUtils.isUserOptedInToCampaign(preferenceManager, it) } ?: false

    override fun getClickToOptInButtonListener(): View.OnClickListener? = null

    protected override val clickToActionButtonListener: View.OnClickListener
        get() = ShopArProductDetailActivityClickToActionButtonListenerClosure

    override fun getSizeDisplayNameMappings(): Map<String, String> {
        return shopConfig.sizeDisplayNames
    }

    protected override fun shouldDisplayStickyAddToBag(): Boolean {
        // Sticky add-to-bag shows when the remote flag is on and the override is not
        // "hide_setting", or whenever the override is "display_setting"; that override wins over a
        // disabled flag.
        return preferenceManager!!.displayStickyAddToBagOnPdp() && "hide_setting" != preferenceManager!!.stickyATBOnPdpsOverrideValue ||
                "display_setting" == preferenceManager!!.stickyATBOnPdpsOverrideValue
    }

    private fun fadeOutStickyCheckmark() {
        val objectAnimator = ObjectAnimator.ofFloat(stickyCartButtonCheckmark, "alpha", 1.0f, 0.0f)
        // The listener is added after start(). onAnimationEnd resets alpha to 1 so the next fade
        // starts fully opaque.
        objectAnimator.duration = 300
        objectAnimator.start()
        objectAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                stickyCartButtonCheckmark.visibility = View.INVISIBLE
                stickyCartButtonCheckmark.alpha = 1.0f
            }
        })
    }

    override fun sizePreferenceSaveError(errorMessage: String) {
        analyticsManager!!.sizePreferenceSaveError(errorMessage)
    }

    override fun onKlarnaPaymentRemoved(product: ProductDTO, swatch: ProductDetailSwatch?, currentSwatchIndex: Int, currentSizeIndex: Int, eGiftCardInfo: EGiftCardDetailsDTO?) {

    }

    override fun onVideoStarted(styleCode: String, isClearance: Boolean, materialCode: String?) {
        analyticsManager!!.productDetail360VideoClick(styleCode, isClearance, materialCode)
    }

    fun onVideoStopped(styleCode: String, isClearance: Boolean, materialCode: String) {

    }

    override fun cardCollapsed(cardSection: String) {

    }

    override fun cardExpanded(cardSection: String) {

    }

    override fun recordAnalyticsForProductRecs() {

    }

    override fun recordAnalyticsForUserReviews() {

    }

    override fun recordAnalyticsForElevatedContent() {

    }

    override fun recordAnalyticsForAddToBag(context: Context, product: ProductDTO, colorCode: String?, sizeSwatch: SizeSwatch, addingPreferredSizeToBag: Boolean, pdpScreen: String, isFromDynamicOutfitModule: Boolean, outfitCode: String?, isStickyAddToBag: Boolean) {

    }

    override fun recordAnalyticsForProductDetailReviews(reviewCount: Int, rating: Float) {
        product?.let {
            analyticsManager.productDetailReviews(it, productDetailSwatches[currentSwatchIndex], reviewCount, rating)
        }
    }

    override fun recordAnalyticsForProductDna() {

    }

    protected override fun onToolbarColorChanged(isToolbarTransparent: Boolean) {

    }

    override fun onProduct(productDTO: ProductDTO) {
        super.onProduct(productDTO)
    }

    protected override fun onStyleSelected() {
        product?.gender?.let {
            ShopPersonaProvider.shopPersonaRepo.trackProductDetailsView(it)
        }
    }

    protected override fun showStickyCartButtonCheckmark() {
        stickyCartButtonLoadingIndicator!!.visibility = View.GONE
        stickyCartButtonCheckmarkCover!!.visibility = View.VISIBLE
        stickyCartButtonCheckmark!!.visibility = View.VISIBLE
        // The cover slides right by the checkmark's own width, uncovering the checkmark beneath
        // it.
        val moveAnim = TranslateAnimation(0f, stickyCartButtonCheckmark!!.width.toFloat(), 0f, 0f)
        moveAnim.duration = 300
        stickyCartButtonCheckmarkCover!!.startAnimation(moveAnim)
        moveAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                stickyCartButtonCheckmarkCover!!.visibility = View.INVISIBLE
                stickyCartButtonCheckmarkCover!!.clearAnimation()

                // The sticky button returns 2000 ms after the cover finishes sliding.
                stickyCartButtonReverseReveal(2000)
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
    }

    private val isParticleEffectsEnabled: Boolean
        get() = particleEffectLocation?.isEnabled == true

    private fun mustTriggerParticleEffect(): Boolean {
        // Once the effect has run, it runs again only when the location config asks for it every
        // time.
        return !particleEffectTriggered ||       // Trigger always when forced
                triggerParticleEffectLocationAlways
    }

    private fun setUpParticleEffectParams() {
        particleEffectLocation = shopConfig.particleEffectLocations?.addToBag
        // A missing config or missing add-to-bag location leaves the effect disabled, since
        // isEnabled is checked against true.
        triggerParticleEffectLocationAlways = particleEffectLocation?.isAlways == true
    }

    private fun showAddToCartError(message: String?) {
        cartButtonLoadingIndicator!!.visibility = View.GONE
        stickyCartButtonLoadingIndicator!!.visibility = View.GONE
        cartButtonReverseReveal(0, true, cartButton!!, cartLoadingButton!!,
                cartButtonCheckmark!!, null)
        cartButton!!.visibility = View.VISIBLE
        stickyCartButton!!.visibility = View.VISIBLE
        val errorMessage = message ?: resources.getString(R.string.product_detail_unable_to_add_to_bag)
        showSnackBar(errorMessage)
    }

    fun component(): ActivityComponent {
        // The component is built once and cached, so calls after the first reuse it.
        if (activityComponent == null) {
            activityComponent = DaggerActivityComponent.builder()
                    .shopComponent((application as ShopApplication).component())
                    .build()
        }
        return activityComponent as ActivityComponent
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ButterKnife.bind(this)

        // Injection happens after binding and before any injected field is used below.
        component().inject(this)

        // Buy-now is routed through the cart flow on this screen.
        overrideBuyNowWithCartAction = true

        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)

        val extras = intent.extras
        // A missing extra yields "", not null, when extras exist; with no extras the id stays null
        // and optInStatus is false.
        optInCampaignId = extras?.getString("productOptInId", "")

        // Add Elevated content view
        elevatedProductContentView = ElevatedProductContentView(this)
        elevatedContentContainer.addView(elevatedProductContentView)
    }

    override fun onBasket(basketViewData: BasketViewData, basketProductDTO: LineItemProductDTO) {

        Timber.e("Successfully added product(%s) to basket", basketProductDTO.sku)
        // Persona tracking needs both a SKU and a gender; either one missing skips it.
        basketProductDTO.sku?.let { _ ->
            basketProductDTO.gender?.let {
                ShopPersonaProvider.shopPersonaRepo.trackAddToCart(storyId, it)
            }
        }

        showCartButtonCheckmark(true,
                cartButton!!,
                cartLoadingButton!!,
                null,
                cartButtonLoadingIndicator!!,
                cartButtonCheckmark!!,
                cartButtonCheckmarkCover!!)

        // A short 200 ms vibration confirms the add.
        ShopUtils.vibrate(this, 200)

        SalesForceMarketingCloudManager.updateCartStatusAttrs("false")

        // Discard AUTO apply promo code if necessary
        ShopUtils.discardAutoApplyPromoCodeIfNecessary(preferenceManager, lruCache)
    }

    override fun onRecommendedProducts(products: List<ProductDTO>) {

    }

    override fun onProductRecommendationsError() {

    }

    override fun onItemNotAvailable() {
        Timber.e("Item is out of stock!")
        showItemOutOfStock()
    }

    override fun onAddToCartError(sku: String, e: Throwable) {
        Timber.e("Something went wrong when adding product to cart")
        // A response code of 0 is treated as having no HTTP response, so the generic failure text
        // is logged instead.
        if (e is UacapiApolloException && e.httpResponseCode != 0) {
            val errorMessage: String? = e.errorMessage
            newRelicEventManager!!.addToCartFailure(Integer.toString(e.httpResponseCode) +
                    " - Failure when adding product - " + sku + " - to bag - " + errorMessage)
        } else {
            // The message ends with the literal text "null", since no error message is available
            // here.
            newRelicEventManager!!.addToCartFailure("Failure when adding product - $sku - to bag - ${null}")
        }
        // The user always sees the generic message, even when the server returned one.
        showAddToCartError(null)
    }

    private fun showItemOutOfStock() {
        cartButtonLoadingIndicator!!.visibility = View.GONE
        stickyCartButtonLoadingIndicator!!.visibility = View.GONE
        cartButtonReverseReveal(0, true, cartButton!!, cartLoadingButton!!,
                cartButtonCheckmark!!, null)
        cartButton!!.visibility = View.VISIBLE
        stickyCartButton!!.visibility = View.VISIBLE
        cartButton!!.text = resources.getString(R.string.product_detail_size_not_available)
        // Both buttons stay disabled after this point, because nothing on this screen enables them
        // again.
        cartButton!!.isEnabled = false
        stickyCartButton!!.text = resources.getString(R.string.product_detail_size_not_available)
        stickyCartButton!!.isEnabled = false
        // The button text already explains the state, so the snackbar gets no message.
        showSnackBar(null)
    }

    private fun startParticleEffectsAnimation(actionButtonContainer: ViewGroup) {

        // Both the main and sticky loading animations call this when they finish, so without the
        // triggered flag one tap could start the effect twice.
        if (isParticleEffectsEnabled && mustTriggerParticleEffect()) {

            if (particleEffectLocation != null && particleEffectLocation!!.isSnowFallEffect) {
                ParticleEffectUtils.startSnowFallParticlesEffectOnAddToBag(
                        this,
                        actionButtonContainer,
                        200,
                        30 / 2,
                        R.drawable.spark,
                        0.13f,
                        0.35f,
                        5000)

                // The flag is set only when the snowfall effect actually starts, so a non-snowfall
                // location never marks the effect as triggered.
                particleEffectTriggered = true
            }
        }
    }

    protected override fun startCartButtonLoading() {
        val cx = cartLoadingButton!!.width / 2
        val cy = cartLoadingButton!!.height / 2

        // The radius reaches the view's corners: for a 300x100 button, cx=150, cy=50, so the
        // radius is about 158.1.
        val finalRadius = java.lang.Float.valueOf(Math.hypot(cx.toDouble(), cy.toDouble()).toFloat())!!

        val anim = ViewAnimationUtils.createCircularReveal(cartLoadingButton, cx, cy, 0f, finalRadius)
        // make the view visible
        cartLoadingButton!!.visibility = View.VISIBLE

        val spin = ViewAnimationUtils.createCircularReveal(cartButtonLoadingIndicator, cx, cy, 0f, finalRadius)
        cartButtonLoadingIndicator!!.visibility = View.VISIBLE

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(anim, spin)

        animatorSet.start()

        // The listener is added after start(); the end callback still arrives because the set only
        // finishes later.
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                getActionButtonContainer()?.let { startParticleEffectsAnimation(it) }
            }
        })

        // Each main-button load also starts the sticky-button reveal, so both buttons show loading
        // together.
        startStickyCartButtonLoading()
    }

    private fun startStickyCartButtonLoading() {
        val cx = stickyCartLoadingButton!!.width / 2
        val cy = stickyCartLoadingButton!!.height / 2

        val finalRadius = java.lang.Float.valueOf(Math.hypot(cx.toDouble(), cy.toDouble()).toFloat())!!

        val anim = ViewAnimationUtils.createCircularReveal(stickyCartLoadingButton, cx, cy, 0f, finalRadius)
        // make the view visible
        stickyCartLoadingButton!!.visibility = View.VISIBLE

        val spin = ViewAnimationUtils.createCircularReveal(stickyCartButtonLoadingIndicator, cx, cy, 0f, finalRadius)
        stickyCartButtonLoadingIndicator!!.visibility = View.VISIBLE

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(anim, spin)

        animatorSet.start()

        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (stickyAddToBagActionContainer != null) {
                    startParticleEffectsAnimation(stickyAddToBagActionContainer)
                }
            }
        })
    }

    protected override fun stickyCartButtonReverseReveal(delay: Int) {
        // The button stays invisible until the delayed reveal starts; onAnimationStart makes it
        // visible.
        stickyCartButton!!.visibility = View.INVISIBLE
        stickyCartButton!!.bringToFront()

        // get the center for the clipping circle
        val cx = stickyCartButton!!.width / 2
        val cy = stickyCartButton!!.height / 2

        // get the final radius for the clipping circle
        val initialRadius = java.lang.Float.valueOf(Math.hypot(cx.toDouble(), cy.toDouble()).toFloat())!!
        val anim = ViewAnimationUtils.createCircularReveal(stickyCartButton, cx, cy, 0f, initialRadius)
        // onBasket passes a 2000 ms delay from the checkmark slide, so the checkmark stays on
        // screen before the button returns. Error paths call the main-button reverse reveal with 0
        // instead.
        anim.startDelay = delay.toLong()
        anim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                stickyCartButton!!.visibility = View.VISIBLE
                fadeOutStickyCheckmark()
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                stickyCartLoadingButton!!.visibility = View.INVISIBLE
                stickyCartLoadingButton!!.bringToFront()
                stickyCartButtonCheckmark!!.visibility = View.INVISIBLE
                // Loading is cleared only when the sticky reveal ends, so a new add to bag cannot
                // start mid-animation.
                cartLoading = false
            }
        })
        anim.start()
    }

    override fun onPause() {
        MobileCore.lifecyclePause()
        networkListener.unregisterNetworkListener()
        // Presenters are unbound before super.onPause and bound again after super.onResume, so no
        // view callbacks arrive while paused.
        savedItemsPresenter!!.unBindView()
        optInPresenter.unBindView()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        MobileCore.lifecycleStart(null)
        Timber.e("!")
        // Intent extras are reread on every resume. Particle settings are reloaded here as well,
        // so config changes apply after returning to the screen.
        isFromSearchResults = intent.getBooleanExtra("pdp_from_search", false)
        isFromSocialShoppingDetail = intent.getBooleanExtra("pdp_from_social_detail", false)
        networkListener.registerNetworkListener(this)
        savedItemsPresenter!!.bindView(this)
        optInPresenter.bindView(this)
        setUpParticleEffectParams()
    }

    override fun displaySavedItemsError() {

    }

    override fun onHalfScreenImageClicked(list: List<ProductDetailImage>?, position: Int) {

    }

    protected override fun displayElevatedContent(elevatedProduct: ElevatedProduct?) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Unless request 10 returns result 80, this screen finishes. When it was opened from
        // search results, result 20 is set first.
        if (requestCode == 10) {
            if (isFromSearchResults) {
                setResult(20)
            }
            if (resultCode != 80) {
                finish()
            }
        } else if (requestCode == 30 && data != null) {
            // Sync shop product detail pager with current position
            productImageViewpager.setCurrentItem(data.getIntExtra("full_image_current_pos", 0), false)
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    protected override fun goToSizeChartActivity() {
        val intent = Intent(this, ShopSizeChartActivity::class.java)
        intent.putExtra("size_chart", sizeChart)
        intent.putExtra("product_has_extended_sizes", doesExtendedSizesExist())
        startActivity(intent)
    }

    override fun goToTermsAndConditions() {
        startActivity(Intent(this, TermsAndConditionsActivity::class.java))
    }

    @OnClick(R.id.product_detail_close_btn)
    fun onArPdpBackClicked() {
        onBackPressed()
    }
}
