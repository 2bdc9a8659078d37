package com.ua.zenvenix.ecomm.components.product.detail.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bazaarvoice.bvandroidsdk.BVConversationsClient
import com.bazaarvoice.bvandroidsdk.BazaarException
import com.bazaarvoice.bvandroidsdk.ConversationsCallback
import com.bazaarvoice.bvandroidsdk.PDPContentType
import com.bazaarvoice.bvandroidsdk.ProductDisplayPageRequest
import com.bazaarvoice.bvandroidsdk.ProductDisplayPageResponse
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ua.zenvenix.ecomm.components.common.ui.SavedItemsContract
import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView
import com.ua.zenvenix.ecomm.components.common.ui.view.ProductDetailPageView
import com.ua.zenvenix.ecomm.components.common.ui.view.ProductDetailSwatch
import com.ua.zenvenix.ecomm.components.common.util.EcommUiUtils
import com.ua.zenvenix.ecomm.components.product.detail.data.ExpandableCardViewAnalyticsHelper
import com.ua.zenvenix.ecomm.dto.product.ProductColorDTO
import com.ua.zenvenix.ecomm.dto.product.ProductDTO
import com.ua.zenvenix.ecomm.dto.product.SizeChartDTO
import io.reactivex.rxjava3.core.Completable
import timber.log.Timber
import z8.AppSchedulers

abstract class ProductDetailActivity : AppCompatActivity(), ProductDetailContract.View, SavedItemsContract.View,
    ProductDetailImageAdapter.ProductDetailVideoPlayBackListener,
    ExpandableCardViewAnalyticsHelper {

    private lateinit var sizeChartClickListener: View.OnClickListener

    private var ignoreCollapsingToolbarColorChanges = false
    private var preferredSizeIndex = -1
    private var preferredExtendedSize: String? = null
    private var productHasExtendedSizes = false
    private var currentSwatchIndex = -1
    private var currentSizeIndex = 0
    private var currentExtendedSize = "REGULAR"
    private var hasPreselectedSku = false

    @JvmField
    var productDetailSwatches: MutableList<ProductDetailSwatch> = ArrayList()
    private var allMaterialsMap: Map<String, ProductColorDTO> = LinkedHashMap()
    private var displayShortVersion = false
    private var sizeChart: SizeChartDTO? = null
    private var productDetail: ProductDetailPageView? = null
    private var pdpStackLoadingIndicator: LoadingIndicatorView? = null
    private var stickyAddToBagFillView: View? = null
    private var productRatingView: ProductDetailRatingView? = null
    private var productNoReviewContainer: View? = null
    private var saveItemContainer: View? = null

    private fun createProductDetailSwatches(product: ProductDTO) {
        val sizeCodes = EcommUiUtils.getSizeCodes(product)
        setSizeCodes(sizeCodes)
        // Reset before preselection so an index from a previously shown product cannot survive.
        currentSwatchIndex = -1 /* Initialize swatch index */

        // "R" is treated as the regular size, so only another extended size code marks the product
        // as having extended sizes.
        productHasExtendedSizes = product.extendedSizes.any { it.extendedSizeCode != "R" }

        /* initialize variables needed for selection */
        allMaterialsMap = EcommUiUtils.getAllColorsMap(product)
        setProductDetailSwatches(ArrayList(product.colors.size))

        /* preselection of color for image */
        setupPreselectedColorIndex(product.colors)

        /* prepare data for color image/material map */
        val colorVariantInfo = EcommUiUtils.collectColorVariantInfo(product.colors)
        for (colorIndex in product.colors.indices) {
            val currentColor = product.colors[colorIndex]
            val hasVideo = currentColor.video360?.video360Url != null
            val sizeSwatchList = ArrayList<SizeSwatch>(getSizeCodes().size)

            val productHeroImagesForColor = allMaterialsMap[currentColor.colorCode]
                    ?.assets
                    ?.let { EcommUiUtils.getProductHeroImagesForColor(it) }

            // usePlaceHolder stays null when the color has no hero images, and the swatch then
            // falls back to false.
            val usePlaceHolder = productHeroImagesForColor?.let { images ->
                collectSizeSwatchesForColor(
                        getSizeCodes(),
                        colorIndex,
                        currentColor,
                        null,
                        colorVariantInfo,
                        sizeSwatchList,
                        currentColor.variantAvailabilityBySizeCode,
                        allMaterialsMap,
                        images
                )
            }

            val colorSwatch = ColorSwatch(currentColor, usePlaceHolder ?: false)
            val extendedSizeSwatches = EcommUiUtils.getExtendedSizes(currentColor)

            productHeroImagesForColor?.let {
                product.styleCode?.let {
                    val productDetailSwatch = ProductDetailSwatch(
                            it,
                            currentColor,
                            colorSwatch,
                            sizeSwatchList,
                            extendedSizeSwatches,
                            productHeroImagesForColor,
                            hasVideo,
                            product.isOnSale,
                            currentColor.orderable,
                            false
                    )
                    // A color gets a swatch only when it has hero images in the materials map and
                    // the product has a style code, so swatch indexes can differ from indexes into
                    // product.colors.
                    getProductDetailSwatches().add(productDetailSwatch)
                }
            }
        }

        // When no index was set from the swatches, the fallback below uses product.colors[0],
        // which may not be the color at swatch 0 if earlier colors were skipped.
        setCurrentSwatchIndexesBasedOnSwatches()
        val sizes = EcommUiUtils.getSizeCodes(product)
        val sizesCount = sizes.size
        // With sizes, the default is the first color and its first available size; without sizes
        // only the swatch index is reset to 0 and currentSizeIndex keeps its prior value.
        if (currentSwatchIndex < 0 && sizesCount > 0) {
            currentSwatchIndex = 0 /* Default position */
            currentSizeIndex = EcommUiUtils.getFirstAvailableVariantIndexInColor(
                EcommUiUtils.getSizeCodes(product),
                product.colors.getOrNull(0)
            )

            if (productHasExtendedSizes) {
                currentExtendedSize = EcommUiUtils.getFirstAvailableExtendedSizeForColor(currentSizeIndex, product.colors[0], EcommUiUtils.getSizeCodes(product))
            }
        } else if (currentSwatchIndex < 0 && sizesCount == 0) {
            currentSwatchIndex = 0
        }
    }

    private fun displayProductData(product: ProductDTO) {
        createProductDetailSwatches(product)

        setupProductImages(product)
        setupProductPrimaryAttrs(product)

        /* Display data errors for the product */
        setProductAlertsData(product)

        // The preference lookup runs on the io scheduler, so it reads currentSwatchIndex and the
        // swatch list only after createProductDetailSwatches has filled them; the view update in
        // the subscribe block then sees the size and extended size chosen here.
        getSizePreferencesDataManager().getUserSelectedSizePreferences()
            .flatMapCompletable { sizePreferenceSelections ->
                Completable.fromCallable {
                    if (!sizePreferenceSelections.isNullOrEmpty()) {

                        preferredSizeIndex = product.sizePreferenceType?.let { sizePreferenceType ->
                            getProductDetailSwatches().getOrNull(getCurrentSwatchIndex())?.sizeSwatches?.let { sizeSwatches ->
                                EcommUiUtils.getPreferredSizeIndex(sizePreferenceSelections, sizePreferenceType, sizeSwatches)
                            }
                        } ?: -1

                        // A preferred size never overrides a preselected SKU; -1 means no
                        // preference matched the current swatch's sizes or the product has no size
                        // preference type.
                        if (preferredSizeIndex > -1 && !hasPreselectedSku) {
                            setCurrentSizeIndex(preferredSizeIndex)
                            setPreferredSizeSelected(true)
                            setAddingPreferredSizeToBag(true)
                        }

                        // This assignment takes the value of the whole chain, which ends in an
                        // also block, so it holds the extended size name whenever a matching
                        // swatch entry exists, even when it is unavailable and was not applied.
                        preferredExtendedSize = product.sizePreferenceType?.let { sizePreferenceType ->

                            /* filter out preferences that which are unrelated to this product
                             * based on gender and product type. */

                            sizePreferenceSelections.filter { preference ->
                                preference.gender == sizePreferenceType.gender
                            }.filter { preference ->
                                preference.productType == sizePreferenceType.productType
                            }.firstOrNull { preference ->
                                preference.sizeType == "SizeExtension"
                            }?.let { preference ->

                                product.extendedSizes.firstOrNull { extendedSizeDTO ->
                                    extendedSizeDTO.extendedSizeCode == preference.size
                                }?.let { extendedSizeDTO ->

                                    getProductDetailSwatches().getOrNull(getCurrentSwatchIndex())?.let { productDetailSwatches: ProductDetailSwatch? ->

                                        productDetailSwatches?.extendedSizes?.firstOrNull { extendedSizeSwatch : ExtendedSizeSwatch ->
                                            extendedSizeSwatch.extendedSizeName == extendedSizeDTO.extendedSizeName
                                        }?.run {

                                            /* Preferred size found! displays otherwise default size */
                                            extendedSizeName?.also {
                                                // The preferred extended size is applied only when
                                                // that swatch's extended size is available and no
                                                // SKU was preselected; otherwise the default
                                                // extended size stays.
                                                if (available && !hasPreselectedSku) {
                                                    setCurrentExtendedSize(it)
                                                }
                                            }
                                        }

                                    }
                                }
                            }
                        }
                    }
                }
            }
            .subscribeOn(AppSchedulers.io())
            .subscribe ({
                Timber.d("ProductDetailActivity.displayProductData:preferredSizeIndex:$preferredSizeIndex, preferredExtendedSize:$preferredExtendedSize, productDetailSwatches:${getProductDetailSwatches()} ")
                productDetail?.setProductDetailSwatch(
                    getProductDetailSwatches(),
                    product.extendedSizes,
                    currentSwatchIndex,
                    currentSizeIndex,
                    EcommUiUtils.getExtendedSizeSwatchStartIndex(product.extendedSizes, currentExtendedSize),
                    productHasExtendedSizes,
                    preferredSizeIndex,
                    preferredExtendedSize,
                    getSizeDisplayNameMappings(),
                    product.promotions,
                    product.exclusiveType,
                    product.madeForOutlet,
                    product.preOrderMessage,
                    product.uiHints?.hideKlarna ?: false
                )
            }, ProductDetailActivityDisplayProductDataClosure3)

        productDetail?.displaySizeCalloutMessage(product.sizeCalloutMessage)

        // The full page shows fit, advantage, DNA, elevated content and reviews; the short version
        // shows only the button that opens the full page.
        if (!displayShortVersion) {

            /*
             * We need to display Size Chart data for full PDP experience
             */
            if (product.sizeChart != null) {
                sizeChart = product.sizeChart

                // The size chart is stored before the listener is attached so that a click on the
                // fit action can read it.
                getProductFit().setFitActionListener(sizeChartClickListener)
            } else {
                getProductFit().hideFitAction()
            }

            getProductFit().populateProductFit(product)

            /* show product advantage data */
            setProductAdvantageData(product)

            /* show product DNA data */
            setProductDnaData(product)

            displayElevatedContent(getElevatedProductContent())

            /* show ratings and review data */
            setupRatingsReviewInfo(product)

            /* Hide the launch full pdp button as it is not needed on the full pdp */
            getLaunchFullPDP().visibility = View.GONE

        } else {

            getLaunchFullPDP().visibility = View.VISIBLE

            /* setup full pdp launcher call back */
            setupFullPdpLauncher()
        }

        /* Animate out stack PDP shimmer placeholder */
        pdpStackLoadingIndicator?.let {
            // The loading indicator fades over 700 ms and is set to GONE only when the fade ends,
            // so it keeps covering the content until then.
            it.animate()
                ?.setDuration(700)
                ?.alpha(0.0f)
                ?.setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        pdpStackLoadingIndicator?.visibility = View.GONE
                    }
                })
        }

        // Toolbar color changes are ignored until product data is on screen.
        ignoreCollapsingToolbarColorChanges = false
    }

    /**
     * Hides the views that are not shown in the short version of the pdp
     */
    private fun displayShortVersion() {
        /* Hide not needed items */
        getProductFit().visibility = View.GONE
        getProductAdvantage().visibility = View.GONE
        getProductDna().visibility = View.GONE
        getElevatedContentContainer().visibility = View.GONE
        getProductRecContainer().visibility = View.GONE
        productRatingView?.visibility = View.GONE
        getProductUserReview().visibility = View.GONE
        productNoReviewContainer?.visibility = View.GONE
        getAllReviewsCta().visibility = View.GONE
        getStickyAddToBagContainer().visibility = View.GONE
        /* Hide stack loading indicator */
        pdpStackLoadingIndicator?.visibility = View.GONE
        saveItemContainer?.visibility = View.GONE
    }

    /**
     * Displays or hides the Sticky Add To Bag view at the bottom of the pdp.
     */
    private fun displayStickyAddToBagView(display: Boolean) {
        // The sticky view must use a BottomSheetBehavior in its layout params; from() throws
        // otherwise.
        val bb: BottomSheetBehavior<View> = BottomSheetBehavior.from(getStickyAddToBagView())

        if (display) {
            // Expanding an already expanded sheet is skipped so the fill view is not resized
            // again.
            if (shouldDisplayStickyAddToBag() && bb.state != BottomSheetBehavior.STATE_EXPANDED) {
                stickyAddToBagFillView?.let {
                    // The fill view takes the container's height so the content can scroll past
                    // the sticky bar; hiding the bar sets it back to 0.
                    EcommUiUtils.setViewHeight(it, getStickyAddToBagContainer().height)
                }

                bb.state = BottomSheetBehavior.STATE_EXPANDED
            }
        } else {
            stickyAddToBagFillView?.let {
                EcommUiUtils.setViewHeight(it, 0)
            }

            bb.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    private fun fadeInProductLoadError() {
        // Returning early keeps repeated errors from restarting the 1500 ms fade-in.
        if (getProductLoadError().visibility == View.VISIBLE) return

        val animator = ObjectAnimator.ofFloat(getProductLoadError(), View.ALPHA, 0f, 1f)
        animator.duration = 1500
        // The view becomes visible before the animator starts, and the alpha animation begins at
        // 0, so it does not flash at full opacity.
        getProductLoadError().visibility = View.VISIBLE
        animator.start()
    }

    /**
     * Fetches Bazaarvoice rating info related to this product
     * @param styleCode styleCode of product
     */
    private fun fetchProductRatingFromBV(styleCode: String) {

        /* Start a new trace for review presence on the pdp */
        startPDPReviewsLoadTrace()

        // Only review statistics are requested, which is enough for the rating summary.
        val request = ProductDisplayPageRequest.Builder(styleCode)
            .addIncludeStatistics(PDPContentType.Reviews)
            .build()

        BVConversationsClient().prepareCall(request)
            .loadAsync(object : ConversationsCallback<ProductDisplayPageResponse> {
                // Every failure ends the trace and hides the ratings and review views, so the page
                // shows no stale or empty rating block.
                override fun onFailure(exception: BazaarException) {
                    /* End performance trace with fail state */
                    stopPDPReviewsLoadTrace()

                    /* Hide views on a data fetch issue */
                    hideRatingsAndReviews()
                }

                // The response may be null, and processProductReviewStatisticsResponse receives it
                // as it is; the trace stops after processing, so the timing includes that work.
                override fun onSuccess(responses: ProductDisplayPageResponse?) {
                    processProductReviewStatisticsResponse(responses, styleCode)

                    /* End performance trace with success */
                    stopPDPReviewsLoadTrace()
                }
            })
    }
}
