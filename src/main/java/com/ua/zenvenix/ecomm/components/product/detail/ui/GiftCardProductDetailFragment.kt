package com.ua.zenvenix.ecomm.components.product.detail.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.LruCache
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.material.snackbar.Snackbar
import com.squareup.picasso.Picasso
import com.ua.zenvenix.ecomm.components.R
import com.ua.zenvenix.ecomm.components.basket.data.BasketViewData
import com.ua.zenvenix.ecomm.components.common.IdentityManager
import com.ua.zenvenix.ecomm.components.common.ui.SavedItemsPresenter
import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView
import com.ua.zenvenix.ecomm.components.common.ui.view.ProductDetailDnaView
import com.ua.zenvenix.ecomm.components.common.ui.view.ProductDetailImage
import com.ua.zenvenix.ecomm.components.common.ui.view.ProductDetailPageView
import com.ua.zenvenix.ecomm.components.common.ui.view.ProductDetailSwatch
import com.ua.zenvenix.ecomm.components.common.ui.view.ViewPagerIndicator
import com.ua.zenvenix.ecomm.components.common.util.ArmourDialog
import com.ua.zenvenix.ecomm.components.common.util.EcommUiUtils
import com.ua.zenvenix.ecomm.components.common.util.EcommUtils
import com.ua.zenvenix.ecomm.dto.common.EGiftCardDetailsDTO
import com.ua.zenvenix.ecomm.dto.common.LineItemProductDTO
import com.ua.zenvenix.ecomm.dto.product.AssetDTO
import com.ua.zenvenix.ecomm.dto.product.ProductColorDTO
import com.ua.zenvenix.ecomm.dto.product.ProductDTO
import com.ua.zenvenix.ecomm.dto.product.ProductVariantDTO

import javax.inject.Inject
import kotlin.math.hypot

import timber.log.Timber

abstract class GiftCardProductDetailFragment : Fragment() {
    lateinit var giftCardsProductDetailActivity: GiftCardsProductDetailActivity
    lateinit var displayMetrics: DisplayMetrics
    protected var allMaterialsMap: Map<String, ProductColorDTO> = mutableMapOf()
    protected var currentSwatchIndex = 0
    protected var currentSizeIndex = 0
    lateinit var sizeCodes: List<String>
    lateinit var productDetailSwatches: MutableList<ProductDetailSwatch>
    var currentProduct: ProductDTO? = null
    protected var isClearanceProduct = false
    protected var isProductAvailableForSale = false
    protected var loadingIndicatorView: LoadingIndicatorView? = null
    private var variantProductId: String? = null
    protected var productDetailLoadingLayout: ViewGroup? = null
    protected var pdpContainer: ViewGroup? = null
    protected var fragmentLoadingIndicatorView: LoadingIndicatorView? = null
    protected var overrideBuyNowWithCartAction = false
    protected var cartLoadingButton: View? = null
    protected var cartButtonCheckmark: ImageView? = null
    protected var cartButtonCheckmarkCover: ImageView? = null
    protected var cartButton: Button? = null
    protected var imagePlaceholder: ImageView? = null
    protected var toolbar: Toolbar? = null
    protected var productDetail: ViewGroup? = null
    protected var productLoadError: ViewGroup? = null
    protected var productLoadErrorIcon: ViewGroup? = null
    protected var savedItemActionButton: RelativeLayout? = null

    @Inject
    lateinit var savedItemsPresenter: SavedItemsPresenter
    protected var pdpCardContainer: LinearLayout? = null
    protected var viewPagerContainer: ViewGroup? = null
    protected var cartButtonLoadingIndicator: LoadingIndicatorView? = null
    protected var productDna: ProductDetailDnaView? = null
    protected var productNoReviewContainer: View? = null
    protected var allReviewsCta: View? = null
    protected var productUserReview: ProductUserReviewView? = null
    protected var nestedScrollView: NestedScrollView? = null
    protected var productImageViewpager: ViewPager? = null
    protected var pageIndicator: ViewPagerIndicator? = null
    protected var changeToolbarColorThreshold = 0
    protected var viewPagerHeight = 0
    protected var productRatingView: ProductDetailRatingView? = null
    protected var productImageAdapter: ProductDetailImageAdapter? = null

    @Inject
    lateinit var lruCache: LruCache<Any, Any>

    @Inject
    lateinit var picasso: Picasso

    @Inject
    lateinit var videoCache: Cache

    @Inject
    lateinit var identityManager: IdentityManager
    protected var cartLoading = false
    protected var giftCardHeaderView: View? = null
    private var isUserReviewAnalyticsAdded = false
    private val mReact = Rect()
    protected var storyId: String? = null
    private var deepLink: String? = null
    private var materialColorCodeToBeSelected: String? = null
    protected var pdpAlertListener: ProductDetailPageView.PdpAlertListener = object : ProductDetailPageView.PdpAlertListener {
        override fun goToTermsAndConditions() {
            giftCardsProductDetailActivity.goToTermsAndConditions()
        }
    }

    /**
     * Reveals the cart button from its center outward; finalRadius is the half-diagonal, e.g. a
     * 200x60 button gives hypot(100, 30) ≈ 104.4.
     */
    private fun cartButtonReverseReveal(startDelay: Int) {
        cartButton?.let { button ->
            button.visibility = View.INVISIBLE
            button.bringToFront()
            val cx = button.width / 2
            val cy = button.height / 2
            val finalRadius = hypot(cx.toDouble(), cy.toDouble()).toFloat()
            val anim = ViewAnimationUtils.createCircularReveal(button, cx, cy, 0f, finalRadius)
            anim.startDelay = startDelay.toLong()
            // The listener is added before start(), so onAnimationStart also runs with no delay;
            // onAnimationEnd resets the loading state both here and in the activity.
            anim.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    cartLoadingButton?.visibility = View.INVISIBLE
                    cartLoadingButton?.bringToFront()
                    cartButtonCheckmark?.visibility = View.INVISIBLE
                    cartLoading = false
                    giftCardsProductDetailActivity.setIsCartLoading(false)
                }

                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    cartButton?.visibility = View.VISIBLE
                    fadeOutCheckmark()
                }
            })
            anim.start()
        }
    }

    /**
     * Alpha is restored to 1 after hiding so the checkmark is fully opaque the next time it is
     * shown.
     */
    private fun fadeOutCheckmark() {
        val opacity = ObjectAnimator.ofFloat(cartButtonCheckmark, "alpha", 1f, 0f)
        opacity.duration = 300
        opacity.start()
        opacity.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                cartButtonCheckmark?.visibility = View.INVISIBLE
                cartButtonCheckmark?.alpha = 1f
            }
        })
    }

    private fun collectSizeSwatchesForColor(
        sizeCodes: List<String>,
        swatchIndex: Int,
        colorDTO: ProductColorDTO,
        additionalVariantsColor: ProductColorDTO?,
        variantDisplayCodeNameMap: Map<String, String>,
        sizeSwatches: MutableList<SizeSwatch>,
        variantAvailabilityForColor: Map<String, Boolean>,
        allMaterialsMap: Map<String, ProductColorDTO>,
        productDetailImagesForColor: List<ProductDetailImage>
    ): Boolean {
        // The cast means the color's own variant list is appended to in place when an additional
        // color is given, so later reads of colorDTO.variants see the merged list.
        @Suppress("UNCHECKED_CAST")
        val variants = colorDTO.variants as MutableList<ProductVariantDTO>
        additionalVariantsColor?.let { variants.addAll(it.variants) } // Add variants from additional color if it exists.
        var variantFound: Boolean
        var hasAvailableVariant = false
        var firstAvailableVariantSizeIndex = -1
        // Returns true when at least one size of this color is marked available in
        // variantAvailabilityForColor.
        for ((sizeIndex, sizeCode) in sizeCodes.withIndex()) {
            variantFound = false
            for (j in variants.indices) {
                val variant = variants[j]
                // A variant whose base size is not in the product-level size list never produces a
                // swatch; it is only logged and skipped.
                if (!sizeCodes.contains(variant.baseSizeDisplayName)) {
                    Timber.w("Invalid variant code %s for material %s, not present in the master list on the product level", variant.sizeCode, colorDTO.name)
                } else if (sizeCode == variant.baseSizeDisplayName) {
                    if (variantAvailabilityForColor[variant.sizeCode] == true) {
                        // currentSwatchIndex is below zero only after
                        // setCurrentSwatchIndexesBasedOnSwatches has reset it to -1 (no
                        // product_sku argument); the first color with an available size then
                        // claims the selection, and later colors leave it alone.
                        if (currentSwatchIndex < 0) {
                            currentSwatchIndex = swatchIndex
                            // firstAvailableVariantSizeIndex is kept per call, so the chosen size
                            // is the first available size within the color that claimed the
                            // swatch.
                            if (firstAvailableVariantSizeIndex == -1) {
                                firstAvailableVariantSizeIndex = sizeIndex
                            }
                            currentSizeIndex = firstAvailableVariantSizeIndex
                        }
                        hasAvailableVariant = true
                    }
                    var productDetailImages: List<ProductDetailImage> = getProductHeroImagesForColor(
                        variant.assets
                    )
                    // Variants without their own assets fall back to the hero images of the same
                    // color from allMaterialsMap, or to an empty list when that color is absent.
                    if (productDetailImages.isEmpty()) {
                        val colorDto = allMaterialsMap[colorDTO.colorCode]
                        val assets = colorDto?.assets ?: ArrayList()
                        productDetailImages = getProductHeroImagesForColor(assets)
                    }
                    sizeSwatches.add(
                        EcommUiUtils.getSizeSwatchForColorAndVariant(
                            variant,
                            colorDTO,
                            lruCache,
                            productDetailImages
                        )
                    )
                    variantFound = true
                    // Only the first matching variant per size code is used; later variants with
                    // the same base size are ignored.
                    break
                }
            }
            // Every size code yields exactly one size swatch, so sizeSwatches always has
            // sizeCodes.size entries and can be indexed by size index.
            if (!variantFound) {
                sizeSwatches.add(
                    EcommUiUtils.getSizeSwatchWithNoVariantContext(
                        colorDTO,
                        sizeCode,
                        variantDisplayCodeNameMap[sizeCode],
                        lruCache,
                        productDetailImagesForColor
                    )
                )
            }
        }
        return hasAvailableVariant
    }

    private fun getProductHeroImagesForColor(assets: List<AssetDTO>): List<ProductDetailImage> {
        val productDetailImages: MutableList<ProductDetailImage> = ArrayList(assets.size)
        for (i in assets.indices) {
            val assetDTO = assets[i]
            productDetailImages.add(
                ProductDetailImage(
                    assetDTO.recipeCode,
                    assetDTO.assetName,
                    assetDTO.viewType
                )
            )
        }
        return productDetailImages
    }

    /**
     * Selects the swatch and size matching the product_sku argument; without that argument both
     * indexes become -1 so later steps pick the first available variant.
     */
    private fun setCurrentSwatchIndexesBasedOnSwatches(product: ProductDTO) {
        val colorDTO = product.colors
        val productId = arguments?.getString("product_sku")
        if (productId != null) {
            for ((swatchIndex, color) in colorDTO.withIndex()) {
                val productVariants = color.variants
                // The break leaves only the inner loop, so a later color with a matching SKU would
                // still overwrite the selection.
                for (variant in productVariants) {
                    if (productId == variant.sku) {
                        currentSwatchIndex = swatchIndex
                        val sizeIndex = sizeCodes.indexOf(variant.sizeCode)
                        // A size code not found in sizeCodes falls back to the first size, e.g.
                        // indexOf returning -1 gives 0.
                        currentSizeIndex = if (sizeIndex >= 0) sizeIndex else 0
                        break
                    }
                }
            }
        } else {
            currentSwatchIndex = -1
            currentSizeIndex = -1
        }
    }

    private fun setupNestedScrollViewListener(nestedScrollView: NestedScrollView) {
        nestedScrollView.setOnScrollChangeListener { _: NestedScrollView, _: Int, _: Int, _: Int, _: Int ->
            nestedScrollView.getHitRect(mReact)
            // The flag makes user-review analytics fire at most once per fragment, the first time
            // the review view becomes visible while scrolling.
            if (productUserReview?.getLocalVisibleRect(mReact) == true && !isUserReviewAnalyticsAdded) {
                currentProduct?.let {
                    giftCardsProductDetailActivity.recordAnalyticsForUserReviews(it)
                }
                isUserReviewAnalyticsAdded = true
            }
        }
    }

    /**
     * Selects the color whose code matches the colorCode argument; a size index of 0 or below is
     * replaced with the first available size in that color.
     */
    private fun setupPreselectedColorIndex(colorDTOS: List<ProductColorDTO>) {
        if (materialColorCodeToBeSelected != null) {
            for (i in colorDTOS.indices) {
                if (colorDTOS[i].colorCode == materialColorCodeToBeSelected) {
                    currentSwatchIndex = i
                    if (currentSizeIndex <= 0) {
                        val sizeCodes = EcommUiUtils.getSizeCodes(currentProduct)
                        currentSizeIndex = EcommUiUtils.getFirstAvailableVariantIndexInColor(
                            sizeCodes,
                            colorDTOS[i]
                        )
                    }
                    return
                }
            }
        }
    }

    private fun showCartButtonCheckmark() {
        cartButtonLoadingIndicator?.visibility = View.GONE
        cartButtonCheckmarkCover?.visibility = View.VISIBLE
        cartButtonCheckmark?.visibility = View.VISIBLE
        // The cover slides right by the checkmark's width over 300 ms, uncovering the checkmark;
        // when the checkmark is null the animation is null.
        val animateTransition = cartButtonCheckmark?.let {
            TranslateAnimation(0f, it.width.toFloat(), 0f, 0f)
        }?.apply {
            duration = 300
        }
        cartButtonCheckmarkCover?.startAnimation(animateTransition)
        // The listener is attached after startAnimation, which works because the animation runs on
        // later frames.
        animateTransition?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                cartButtonCheckmarkCover?.visibility = View.INVISIBLE
                cartButtonCheckmarkCover?.clearAnimation()
                // The cart button reappears 2000 ms after the checkmark is fully shown.
                cartButtonReverseReveal(2000)
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    private fun showSnackBar(overrideMessage: String?) {
        pdpContainer?.let {
            Snackbar.make(it, overrideMessage ?: "", 3000).show()
        }
    }

    /**
     * Adds [product] to cart.
     *
     * If a swatch exists at [currentSwatchIndex], [EcommUiUtils.getMaterialVariantIndex] is invoked in order to
     * find the [ProductVariantDTO]; otherwise the first variant of the color is used.
     *
     * @param product           [ProductDTO] instance to add. Must not be null.
     * @param currentSwatchIndex    index of the selected swatch.
     * @param currentSizeIndex      index of the selected size code.
     * @param eGiftCardInfo eGiftCard info associated with product; if null the product is added as a regular item.
     */
    fun addToCart(
        product: ProductDTO, currentSwatchIndex: Int, currentSizeIndex: Int,
        eGiftCardInfo: EGiftCardDetailsDTO?
    ) {
        // Without a swatch at the selected index, the first variant of that color is used.
        var materialVariantIndex = 0
        val productDetailSwatch = productDetailSwatches.getOrNull(currentSwatchIndex)
        if (productDetailSwatch != null) {
            val sizeCode = productDetailSwatch.sizeSwatches?.get(currentSizeIndex)?.sizeCode
            val color = product.colors.getOrNull(currentSwatchIndex)
            materialVariantIndex = EcommUiUtils.getMaterialVariantIndex(sizeCode, color)
        }

        // This still indexes product.colors directly, so currentSwatchIndex must be a valid color
        // index even when no swatch exists for it.
        val productSku = product.colors[currentSwatchIndex].variants[materialVariantIndex].sku
        val variantId =
            product.colors[currentSwatchIndex].variants[materialVariantIndex].variantId
        // A non-null eGiftCardInfo sends the item as an eGift card; nothing is added when the SKU
        // or variant id is null.
        eGiftCardInfo?.let {
            if (productSku != null && variantId != null) {
                val activity = activity as GiftCardsProductDetailActivity
                activity.getPresenter(this).doAddEGiftCardToBasket(productSku, variantId, it)
            }
        } ?: run {
            if (productSku != null && variantId != null) {
                val activity = activity as GiftCardsProductDetailActivity
                activity.getPresenter(this).doAddProductToBasket(
                    productSku,
                    variantId,
                    null,
                    null
                )
            }
        }
    }

    /**
     * Creates the structures needed to display the swatches, size codes, images, etc.
     *
     * @param product instance of [ProductDTO].
     */
    protected fun createProductDetailSwatches(product: ProductDTO) {
        sizeCodes = EcommUiUtils.getSizeCodes(product)
        allMaterialsMap = EcommUiUtils.getAllColorsMap(product)
        // Colors without a style code or without images in allMaterialsMap get no swatch, so
        // productDetailSwatches can be shorter than product.colors and its indexes can differ from
        // color indexes.
        productDetailSwatches = ArrayList(product.colors.size)

        // The product_sku argument is applied first; when it is absent, both indexes become -1.
        setCurrentSwatchIndexesBasedOnSwatches(product)
        // Without a product_sku argument, a preselected color code is applied before the loop so
        // it blocks the first-available selection inside collectSizeSwatchesForColor.
        if (currentSwatchIndex < 0) {
            setupPreselectedColorIndex(product.colors)
        }
        val variantDisplayCodeNameMap = EcommUiUtils.collectColorVariantInfo(product.colors)

        for (i in product.colors.indices) {
            val colorDTO = product.colors[i]
            val video360DTO = colorDTO.video360
            val hasVideo = video360DTO != null && video360DTO.video360Url != null
            var productDetailSwatch: ProductDetailSwatch? = null

            // Collect colors and sizes for the swatches.
            val sizeSwatches: MutableList<SizeSwatch> = ArrayList(sizeCodes.size)

            // Collect the images for the product.
            val fullProductImages = allMaterialsMap[colorDTO.colorCode]
            val productDetailImages =
                fullProductImages?.assets?.let { getProductHeroImagesForColor(it) }
            val variantAvailabilityForColor: Map<String, Boolean> = colorDTO.variantAvailabilityBySizeCode
            val isAvailable = if (productDetailImages != null) {
                collectSizeSwatchesForColor(
                    sizeCodes,
                    i,
                    colorDTO,
                    null,
                    variantDisplayCodeNameMap,
                    sizeSwatches,
                    variantAvailabilityForColor,
                    allMaterialsMap,
                    productDetailImages
                )
            } else {
                // A color without images is treated as unavailable, since null does not equal true
                // below.
                null
            }
            val colorSwatch = ColorSwatch(colorDTO, isAvailable == true)

            val styleCode = product.styleCode
            if (styleCode != null && productDetailImages != null) {
                productDetailSwatch = ProductDetailSwatch(
                    styleCode, colorDTO, colorSwatch, sizeSwatches, ArrayList(), productDetailImages,
                    hasVideo, product.isOnSale, colorDTO.orderable, false
                )
            }
            productDetailSwatch?.let {
                productDetailSwatches.add(it)
            }
        }
        // After the loop the selection falls back to the first color only when neither the SKU,
        // the color code nor an available variant selected one.
        if (currentSwatchIndex < 0) {
            currentSwatchIndex = 0
            val colorDTO = product.colors.getOrNull(0)
            currentSizeIndex = EcommUiUtils.getFirstAvailableVariantIndexInColor(sizeCodes, colorDTO)
        }
    }

    /**
     * Both views fade over 300 ms; the loading view's listener runs once its fade is done.
     */
    protected fun crossfade(contentView: View, loadingView: View) {
        contentView.alpha = 0f
        contentView.visibility = View.VISIBLE
        contentView.animate()
            .alpha(1f)
            .setDuration(300)
            .setListener(null)
        loadingView.animate()
            .alpha(0f)
            .setDuration(300)
            .setListener(GiftCardProductDetailFragmentCrossfadeClosure(loadingView))
    }

    protected fun displayKlarnaAlertDialog(
        product: ProductDTO,
        productDetailSwatch: ProductDetailSwatch?,
        swatchIndex: Int,
        sizeIndex: Int,
        eGiftCardDetailsDTO: EGiftCardDetailsDTO?
    ) {
        val activity = activity as GiftCardsProductDetailActivity
        val checkoutPresenter = activity.getPresenter(this)
        ArmourDialog.show(
            requireActivity(),
            resources.getString(R.string.gift_cards_klarna_alert_title),
            resources.getString(R.string.gift_cards_klarna_alert_message),
            true,
            object : ArmourDialog.OkClickListener {
                // The Klarna payment method is removed only when cached basket data holds one with
                // a saved payment id; otherwise confirming does nothing.
                override fun okClicked() {
                    val viewData = EcommUtils.getCachedBasketViewData(lruCache)
                    viewData?.let {
                        viewData.klarnaPaymentMethod?.let {
                            val savedPaymentId = it.savedPaymentId
                            savedPaymentId?.let {
                                checkoutPresenter.doRemoveKlarnaPaymentMethodFromBasket(
                                    savedPaymentId,
                                    product,
                                    productDetailSwatch,
                                    swatchIndex,
                                    sizeIndex,
                                    eGiftCardDetailsDTO
                                )
                            }
                        }
                    }
                }
            },
            object : ArmourDialog.CancelClickListener {
                // Cancelling restores the cart button immediately without the checkmark delay.
                override fun cancelClicked() {
                    cartButtonLoadingIndicator?.visibility = View.GONE
                    cartButtonReverseReveal(0)
                    cartButton?.visibility = View.VISIBLE
                }
            }
        )
    }

    /**
     * Null (false) when currentSwatchIndex is outside productDetailSwatches.
     */
    val currentMaterialCode: String?
        get() = productDetailSwatches.getOrNull(currentSwatchIndex)?.colorCode
    val currentMaterialHasVideo: Boolean
        get() = productDetailSwatches.getOrNull(currentSwatchIndex)?.hasVideo == true

    fun onAddToCartError(sku: String, throwable: Throwable) {
        Timber.w(throwable, "Something went wrong when adding product to cart")
        cartButtonLoadingIndicator?.visibility = View.GONE
        cartButtonReverseReveal(0)
        cartButton?.visibility = View.VISIBLE

        // Log
        giftCardsProductDetailActivity.logAddToCartError(sku, throwable)
        showSnackBar(resources.getString(R.string.product_detail_unable_to_add_to_bag))
    }

    /**
     * The host must be a GiftCardsProductDetailActivity; injection happens here so injected fields
     * are ready before onCreateView.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        giftCardsProductDetailActivity = context as GiftCardsProductDetailActivity
        giftCardsProductDetailActivity.inject(this)
    }

    fun onBasket(basketViewData: BasketViewData, newlyAddedBasketProductDTO: LineItemProductDTO) {
        giftCardsProductDetailActivity.updateWithBasketData(
            basketViewData,
            newlyAddedBasketProductDTO
        )
        showCartButtonCheckmark()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(layoutId, parent, false)
        displayMetrics = DisplayMetrics()
        // displayMetrics is filled here, so it is only usable after the view is created.
        giftCardsProductDetailActivity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        return rootView
    }

    fun onItemNotAvailable() {
        cartButtonLoadingIndicator?.visibility = View.GONE
        cartButtonReverseReveal(0)
        cartButton?.visibility = View.VISIBLE
        cartButton?.text = resources.getString(R.string.product_detail_gc_amount_not_available)
        cartButton?.isEnabled = false
        showSnackBar(resources.getString(R.string.cart_gc_no_longer_available))
    }

    fun onProduct(product: ProductDTO) {
        // A product with the same style code as the current one is ignored, so repeated deliveries
        // do not log analytics or rebuild the views twice.
        if (currentProduct?.styleCode == product.styleCode) {
            return
        }
        Timber.d(
            "called with style code %s",
            product.styleCode
        )
        currentProduct = product

        // Track this.
        giftCardsProductDetailActivity.logProductViewedAnalytics(product)

        updateProductDataOnHeaderView(product)
        updateProductInfo(product)
    }

    fun onProductError() {
        showProductLoadError()
    }

    /**
     * Updates an item in saved items and marks it as saved within the client
     */
    fun onSavedItemUpdate() {
        // Local copy so the null check holds for the call below.
        val variantProductId = variantProductId
        if (variantProductId != null) {
            val pdp = productDetail as ProductDetailPageView?
            pdp!!.animateUpdateSaveItemButton(variantProductId, true)
        }
    }

    fun onSavedItemsError() {
        showSnackBar(resources.getString(R.string.generic_error_message))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are bound before the scroll listener and sizing steps that read them.
        bindViews()
        nestedScrollView?.let { setupNestedScrollViewListener(it) }
        setViewPagerContainerHeight()
        startLoadingIndicator()
    }

    protected abstract fun bindViews()
    protected abstract fun setViewPagerContainerHeight()
    protected abstract val layoutId: Int
    protected abstract fun showProductLoadError()
    protected abstract fun updateProductInfo(product: ProductDTO)
    protected abstract fun updateProductDataOnHeaderView(product: ProductDTO)
    protected abstract val isEGiftCard: Boolean

    fun setMargins(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            setMargins(left, top, right, bottom)
            view.requestLayout()
        }
    }

    protected fun setupAllReviewsCta(styleCode: String) {
        allReviewsCta?.visibility = View.VISIBLE
        allReviewsCta?.setOnClickListener {
            giftCardsProductDetailActivity.goToAllReviewsActivity(
                styleCode,
                10
            )
        }
    }

    protected fun stagePdpProduct() {
        val extras = arguments
        val styleCode: String? = extras?.getString("styleCode")
        val href = extras?.getString("href")
        val fromDeepLink =
            extras?.getBoolean("pdp_from_deep_link", false) == true
        // Boolean arguments default to false except product_available_for_sale, which defaults to
        // true.
        overrideBuyNowWithCartAction =
            extras?.getBoolean("override_buy_now_button", false) == true
        materialColorCodeToBeSelected = extras?.getString("colorCode")
        deepLink = extras?.getString("pdp_deep_link")
        isProductAvailableForSale =
            extras?.getBoolean("product_available_for_sale", true) == true
        isClearanceProduct = extras?.getBoolean("clearance_product", false) == true
        storyId = extras?.getString("StoryId")
        nestedScrollView?.overScrollMode = View.OVER_SCROLL_ALWAYS
        Timber.d(
            "Loading product from intent: %s, %s, %s, %s",
            styleCode, href, materialColorCodeToBeSelected, fromDeepLink
        )

        // Start product loading.
        giftCardsProductDetailActivity.loadProduct(
            this,
            fromDeepLink,
            styleCode,
            isProductAvailableForSale,
            isClearanceProduct
        )
    }

    protected fun startCartButtonLoading() {
        // Center and radius are null when the loading button is null; the reveals are then
        // skipped, and both views are still made visible.
        val cx = cartLoadingButton?.width?.div(2)
        val cy = cartLoadingButton?.height?.div(2)
        val finalRadius = cy?.let { hypot(cx?.toDouble() ?: .0, it.toDouble()).toFloat() }
        var buttonReveal: Animator? = null
        if (cx != null) {
            if (cy != null) {
                if (finalRadius != null) {
                    cartLoadingButton?.let {
                        buttonReveal =
                            ViewAnimationUtils.createCircularReveal(it, cx, cy, 0f, finalRadius)
                    }
                }
            }
        }
        cartLoadingButton?.visibility = View.VISIBLE
        var indicatorReveal: Animator? = null
        if (cx != null) {
            if (cy != null) {
                if (finalRadius != null) {
                    cartButtonLoadingIndicator?.let {
                        indicatorReveal =
                            ViewAnimationUtils.createCircularReveal(it, cx, cy, 0f, finalRadius)
                    }
                }
            }
        }
        cartButtonLoadingIndicator?.visibility = View.VISIBLE
        val animatorSet = AnimatorSet()
        // Either animator may be null when its view or size is missing.
        animatorSet.playTogether(buttonReveal, indicatorReveal)
        animatorSet.start()
    }

    protected fun startLoadingIndicator() {
        if (!isEGiftCard) {
            loadingIndicatorView?.visibility = View.VISIBLE
        }
    }

    /**
     * Add or remove the given item from the saved items list
     */
    protected fun updateSavedItem(product: ProductDTO) {
        // Throws when currentSwatchIndex or currentSizeIndex is out of range; variantProductId is
        // kept for onSavedItemUpdate.
        val productSwatch = productDetailSwatches[currentSwatchIndex]
        val sizeCode = productSwatch.sizeSwatches?.get(currentSizeIndex)?.sizeCode
        val color = product.colors[currentSwatchIndex]
        val variantIdx = EcommUiUtils.getMaterialVariantIndex(sizeCode, color)
        variantProductId = product.colors[currentSwatchIndex].variants[variantIdx].variantId
        variantProductId?.let {
            // Toggles the saved state: a saved variant is removed, an unsaved one added.
            if (savedItemsPresenter.isSavedItem(it)) {
                savedItemsPresenter.removeSavedItem(it)
            } else {
                savedItemsPresenter.addSavedItem(it)
            }
        }
    }

    protected abstract val clickToActionButtonListener: View.OnClickListener?
    protected abstract val addToSavedItemButtonListener: View.OnClickListener?
}
