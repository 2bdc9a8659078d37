package com.ua.rensatix.product.ui

import android.animation.AnimatorSet
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewAnimationUtils
import android.widget.Button
import android.widget.ImageView

import butterknife.Bind
import butterknife.ButterKnife

import com.adobe.marketing.mobile.MobileCore
import com.ua.velsania.model.elevatedcontent.ElevatedProduct
import com.ua.zenvenix.ecomm.components.basket.data.BasketViewData
import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView
import com.ua.zenvenix.ecomm.components.common.ui.view.ProductDetailImage
import com.ua.zenvenix.ecomm.components.common.ui.view.ProductDetailSwatch
import com.ua.zenvenix.ecomm.components.product.detail.ui.ProductDetailActivity
import com.ua.zenvenix.ecomm.components.product.detail.ui.SizeSwatch
import com.ua.zenvenix.ecomm.dto.common.EGiftCardDetailsDTO
import com.ua.zenvenix.ecomm.dto.common.LineItemProductDTO
import com.ua.zenvenix.ecomm.dto.product.ProductDTO
import com.ua.rensatix.R
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.app.ShopPreferenceManager
import com.ua.rensatix.common.data.AnalyticsManagerImpl
import com.ua.rensatix.common.data.ShopConfig
import com.ua.rensatix.common.data.sfmc.SFMCManager
import com.ua.rensatix.common.ui.ProductDetailInterimActivity
import com.ua.rensatix.common.ui.injection.component.ActivityComponent
import com.ua.rensatix.common.ui.injection.component.DaggerActivityComponent
import com.ua.rensatix.common.util.thump
import com.ua.rensatix.misc.ui.TermsAndConditionsActivity
import com.ua.rensatix.persona.ShopPersonaProvider

import javax.inject.Inject

import kotlin.math.hypot

import timber.log.Timber

/**
 * Smaller product detail screen opened on top of another screen. Back navigation is blocked while
 * canExitActivity is false, so an add-to-bag in flight cannot be abandoned midway.
 */
class MiniProductDetailActivity : ProductDetailActivity() {
    @Inject lateinit var shopConfig: ShopConfig
    @Inject lateinit var analyticsManager: AnalyticsManagerImpl
    @Inject lateinit var preferenceManager: ShopPreferenceManager
    @Inject lateinit var sfmcManager: SFMCManager

    @Bind(R.id.cart_button_loading_indicator)
    lateinit var cartButtonLoadingIndicator: LoadingIndicatorView
    @Bind(R.id.add_to_cart_checkmark)
    lateinit var cartButtonCheckmark: ImageView
    @Bind(R.id.add_to_cart_checkmark_cover)
    lateinit var cartButtonCheckmarkCover: ImageView
    @Bind(R.id.cart_loading_button)
    lateinit var cartLoadingButton: View
    @Bind(R.id.click_action_button)
    lateinit var cartButton: Button

    private var activityComponent: ActivityComponent? = null
    /**
     * Starts true. setupActivityExit clears it. An add error, an unavailable item or onResume sets
     * it back to true.
     */
    private var canExitActivity: Boolean = true

    /**
     * The loading indicators are hidden and the reveal is reversed before the buttons are
     * disabled, so the loader does not stay over the "not available" label.
     */
    private fun showItemOutOfStock() {
        cartButtonLoadingIndicator.visibility = View.GONE
        stickyCartButtonLoadingIndicator.visibility = View.GONE

        cartButtonReverseReveal(0,
                false, cartButton, cartLoadingButton, cartButtonCheckmark,
                null)

        cartButton.visibility = View.VISIBLE
        stickyCartButton.visibility = View.VISIBLE

        cartButton.text = resources.getString(R.string.product_detail_size_not_available)
        cartButton.isEnabled = false

        stickyCartButton.text = resources.getString(R.string.product_detail_size_not_available)
        stickyCartButton.isEnabled = false

        // Passing null shows the snackbar without a custom message.
        showSnackBar(null)
    }

    /**
     * Called only after the checkmark animation finishes. When opened from the saved bag, the
     * caller gets back the saved item id and position so it can update that entry.
     */
    private fun finishActivityWithResult() {
        if (isFromSavedBag) {
            val intentExtras = Intent()
            intentExtras.putExtra("saved_item_id", savedItemId)
            intentExtras.putExtra("saved_item_position", savedItemPosition)
            setResult(Activity.RESULT_OK, intentExtras)
        }
        // This calls super directly, skipping this class's onBackPressed. That way the
        // canExitActivity guard and its RESULT_CANCELED cannot overwrite the RESULT_OK set above.
        super.onBackPressed()
        overridePendingTransition(R.anim.do_not_move, R.anim.slide_down)
    }

    /**
     * Builds the injection component the first time it is asked for, then reuses it. The
     * application must be a ShopApplication, or the cast throws.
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
        // Views are bound before injection so both are ready before any later lifecycle callback
        // uses them.
        ButterKnife.bind(this)
        component().inject(this)
        // Makes buy-now act as an add-to-cart on this screen.
        overrideBuyNowWithCartAction = true
    }

    override fun recordAnalyticsForUserReviews() {}

    override fun goToTermsAndConditions() {
        val termsSizeChart = Intent(this, TermsAndConditionsActivity::class.java)
        startActivity(termsSizeChart)
    }

    override fun goToSizeChartActivity() {
        val chartIntent = Intent(this, ShopSizeChartActivity::class.java)
        chartIntent.putExtra("size_chart", sizeChart)
        chartIntent.putExtra("product_has_extended_sizes", doesExtendedSizesExist())
        startActivity(chartIntent)
    }

    override fun recordAnalyticsForProductDna() {}

    override fun recordAnalyticsForColorChange(materialCode: String) {}

    override fun recordAnalyticsForElevatedContent() {}

    override fun recordAnalyticsForProductRecs() {}

    override fun sizePreferenceSaveError(errorMessage: String) {
        analyticsManager.sizePreferenceSaveError(errorMessage)
    }

    override fun recordAnalyticsForProductDetailReviews(reviewCount: Int, rating: Float) {}

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Returning true without inflating anything keeps the options menu empty.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean = true

    override fun recordAnalyticsForAddToBag(
            context: Context,
            product: ProductDTO,
            colorCode: String?,
            sizeSwatch: SizeSwatch,
            addingPreferredSizeToBag: Boolean,
            pdpScreen: String,
            isFromDynamicOutfitModule: Boolean,
            outfitCode: String?,
            isStickyAddToBag: Boolean) {
        // The screen name, outfit flag and outfit code are always sent as fixed values, whatever
        // the caller passed.
        analyticsManager.addToBag(currentActivityContext,
                product,
                colorCode,
                sizeSwatch,
                addingPreferredSizeToBag,
                "App PDP",
                false,
                "",
                isStickyAddToBag)
    }

    override fun startPDPLoadTrace() {}

    override fun stopPDPLoadTrace() {}

    override fun startPDPReviewsLoadTrace() {}

    override fun stopPDPReviewsLoadTrace() {}

    override fun onRecommendedProducts(products: List<ProductDTO>) { }

    override fun onVideoStarted(
        styleCode: String,
        isClearance: Boolean,
        materialCode: String?
    ) {
    }

    override fun onProductRecommendationsError() {
    }

    override fun onKlarnaPaymentRemoved(
            product: ProductDTO,
            swatch: ProductDetailSwatch?,
            currentSwatchIndex: Int,
            currentSizeIndex: Int,
            eGiftCardInfo: EGiftCardDetailsDTO?) {

        // Do nothing
    }

    override fun onHalfScreenImageClicked(productDetailImages: List<ProductDetailImage>?, position: Int) {
        if (productDetailImages == null) return
        // Copies the list so the caller's mutable list is not handed to the intent.
        val imageList: List<ProductDetailImage> = ArrayList(productDetailImages)
        val intent = Intent(this, ShopImageGalleryActivity::class.java)
        intent.putExtra("clearance_product", false)
        intent.putExtra("product_style_code", product?.styleCode)
        // This assumes currentSwatchIndex is a valid index into productDetailSwatches. Otherwise
        // the lookup throws.
        intent.putExtra("materialCode", productDetailSwatches[currentSwatchIndex].colorCode)
        intent.putExtra("hasVideo", productDetailSwatches[currentSwatchIndex].hasVideo)
        intent.putExtra("full_image_current_pos", position)
        intent.putParcelableArrayListExtra("full_image_list", ArrayList(imageList))
        // 30 is the image gallery request code
        startActivityForResult(intent, 30)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 30 is the result code returned by the image gallery
        if (resultCode == 30) {
            data?.let {
                productImageViewpager.setCurrentItem(it.getIntExtra("full_image_current_pos", 0), false)
                return
            }
        }
    }

    /**
     * Lets the user leave again after a failed add.
     */
    override fun onAddToCartError(sku: String, e: Throwable) {
        canExitActivity = true
        showSnackBar(resources.getString(R.string.product_detail_unable_to_add_to_bag))
    }

    override fun onStyleSelected() {}

    override fun onToolbarColorChanged(isToolbarTransparent: Boolean) {}

    override fun onItemNotAvailable() {
        canExitActivity = true
        showItemOutOfStock()
    }

    /**
     * Back does nothing while an add to the bag is pending.
     */
    override fun onBackPressed() {
        if (!canExitActivity) {
            return
        }
        if (isFromSavedBag) {
            setResult(Activity.RESULT_CANCELED, Intent())
        }
        super.onBackPressed()
        overridePendingTransition(R.anim.do_not_move, R.anim.slide_down)
    }

    override fun onResume() {
        super.onResume()
        MobileCore.lifecycleStart(null)
        // Re-enables exit whenever the screen comes back to the foreground.
        canExitActivity = true
    }

    override fun onPause() {
        super.onPause()
        MobileCore.lifecyclePause()
    }

    override fun cardCollapsed(heading: String) {
        // Do nothing
    }

    override fun cardExpanded(heading: String) {
        // Do nothing
    }

    /**
     * The sticky add-to-bag bar is never shown here. That is why its buttons are only reset, never
     * revealed.
     */
    override fun shouldDisplayStickyAddToBag(): Boolean = false

    /**
     * This call back is invoked when
     * the basket was successfully added.
     *
     * @param basketViewData               the updated basket data.
     * @param newlyAddedBasketProductDTO   an object representing the newly added product to basket.
     *
     */
    override fun onBasket(basketViewData: BasketViewData,
                          newlyAddedBasketProductDTO: LineItemProductDTO) {
        Timber.i("Successfully added product(%s) to basket", newlyAddedBasketProductDTO.sku)
        // Persona tracking needs both a sku and a gender. If either is missing it is skipped,
        // while the animation and cart status save below still run.
        if (newlyAddedBasketProductDTO.sku != null) {
            newlyAddedBasketProductDTO.gender?.let { gender ->
                ShopPersonaProvider.shopPersonaRepo.trackAddToCart(storyId, gender)
            }
        }
        // The finish callback runs only after the checkmark animation. The screen therefore closes
        // with a result once the user has seen the confirmation.
        showCartButtonCheckmark(false, cartButton, cartLoadingButton, { finishActivityWithResult() }, cartButtonLoadingIndicator, cartButtonCheckmark, cartButtonCheckmarkCover)
        thump()
        // Saving the cart status is fire-and-forget. A failure is only logged and does not affect
        // the screen.
        sfmcManager.saveCartStatusAttributes(false).subscribe({
            Timber.d("MiniProductDetailActivity.onBasket: " + "sfmcManager.saveCartStatusAttributes")
        }, { e: Throwable ->
            Timber.e(e, "MiniProductDetailActivity.onBasket")
        })
    }

    /**
     * This reveal runs from the centre outward to the corner distance. For a 300x100 button,
     * cx=150, cy=50 and the radius is about 158.1, which covers the whole view.
     */
    override fun startCartButtonLoading() {
        val cx = cartLoadingButton.width / 2 // view center X for animation
        val cy = cartLoadingButton.height / 2 // view center Y for animation
        // hypot of the half width and half height is the distance from the centre to a corner, the
        // smallest radius that covers the view.
        val finalRadius = hypot(cx.toDouble(), cy.toDouble()).toFloat() // final radius for the mask shape
        val cartCircularReveal = ViewAnimationUtils.createCircularReveal(cartLoadingButton,
                cx, cy,
                0f, finalRadius) // creating circular reveal animator
        // The views are made visible after the animators are created, so they appear with radius 0
        // and grow from there.
        cartLoadingButton.visibility = View.VISIBLE // cart button is now visible
        val cartLoaderCircularReveal = ViewAnimationUtils.createCircularReveal(cartButtonLoadingIndicator,
                cx, cy,
                0f, finalRadius) // creating circular reveal animator
        cartButtonLoadingIndicator.visibility = View.VISIBLE // cart loader is now visible
        val animatorSet = AnimatorSet() // animator set
        animatorSet.playTogether(cartCircularReveal, cartLoaderCircularReveal) // playing cart button animation and loader animation and the same time
        animatorSet.start() // start animation

    }

    override fun getSizeDisplayNameMappings(): Map<String, String> {
        return shopConfig.sizeDisplayNames
    }

    /**
     * The listener does nothing, so an opt-in tap has no effect here.
     */
    override fun getClickToOptInButtonListener(): View.OnClickListener = View.OnClickListener {}

    override fun setupFullPdpLauncher() {
        launchFullPDP.setOnClickListener {
            product?.let {
                it.styleCode?.let { styleCode ->
                    if (canExitActivity && currentSwatchIndex >= 0) {
                        val i = ProductDetailInterimActivity.createIntent(this, styleCode, null)
                        // 60 tells the caller to open the full product detail page
                        setResult(60, i)
                        // The flag is added after setResult, onto the same intent object the
                        // caller receives.
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        finish()
                        // Passing 0 as the enter animation leaves the screen underneath unanimated
                        // while this one slides out.
                        overridePendingTransition(0, R.anim.slide_out)
                    }
                }
            }
        }
    }

    /**
     * Called when an add begins. It blocks back and the full-page launch until the add resolves.
     */
    override fun setupActivityExit() {
        canExitActivity = false
    }

    override fun displayElevatedContent(elevatedProduct: ElevatedProduct?) {}

    override fun getElevatedProductContent(): ElevatedProduct? = null

    override fun getOptInStatus(): Boolean = false

    override fun displaySavedItemsError() {}
}
