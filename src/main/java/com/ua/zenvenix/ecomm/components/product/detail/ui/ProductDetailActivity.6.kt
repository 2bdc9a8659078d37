package com.ua.zenvenix.ecomm.components.product.detail.ui

import android.animation.ObjectAnimator
import android.content.Intent
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.bazaarvoice.bvandroidsdk.ProductDisplayPageResponse
import com.ua.zenvenix.ecomm.components.R
import com.ua.zenvenix.ecomm.components.common.ui.SavedItemsContract
import com.ua.zenvenix.ecomm.components.common.ui.view.ProductDetailPageView
import com.ua.zenvenix.ecomm.components.common.util.EcommUiUtils
import com.ua.zenvenix.ecomm.components.common.util.EcommUtils
import com.ua.zenvenix.ecomm.components.product.detail.data.ExpandableCardViewAnalyticsHelper
import com.ua.zenvenix.ecomm.dto.product.ProductColorDTO
import com.ua.zenvenix.ecomm.dto.product.ProductDTO

abstract class ProductDetailActivity : AppCompatActivity(),
    ProductDetailContract.View, SavedItemsContract.View, ProductDetailImageAdapter.ProductDetailVideoPlayBackListener,
    ExpandableCardViewAnalyticsHelper {

    private var product: ProductDTO? = null
    private var productHasExtendedSizes = false
    private var viewPagerHeight = 0
    private var productNoReviewContainer: View? = null
    private var productRatingView: ProductDetailRatingView? = null
    private lateinit var sizeChartClickListener: View.OnClickListener
    private var stickyAddToBagAnchorView: View? = null
    private var stickyAddToBagFillView: View? = null
    private var productDetail: ProductDetailPageView? = null
    private var ignoreCollapsingToolbarColorChanges = false
    private var allMaterialsMap: MutableMap<String, ProductColorDTO> = mutableMapOf()
    private var changeToolbarColorThreshold = 0
    private var currentSwatchIndex = -1
    private var currentSizeIndex = 0
    private var currentExtendedSize = "REGULAR"
    private var hasPreselectedSku = false

    /**
     * Returns 0 when the theme doesn't resolve actionBarSize.
     */
    private fun getActionBarHeight(): Int {
        val tv = TypedValue()
        return if (theme.resolveAttribute(R.attr.actionBarSize, tv, true)) {
            TypedValue.complexToDimensionPixelSize(tv.data, resources.displayMetrics)
        } else 0
    }

    private fun getStatusBarHeight(): Int {
        // Returns 0 when the platform has no status_bar_height dimen.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else 0
    }

    /**
     * Returns null when the selected swatch's sku colour isn't in allMaterialsMap; with
     * currentSwatchIndex -1 the swatch is null and the lookups below see null.
     */
    private fun getVariantId(): String? {
        val sizeSwatch = productDetailSwatches.getOrNull(currentSwatchIndex)?.sizeSwatches?.getOrNull(currentSizeIndex)
        val variantColorIndex = EcommUiUtils.getColorIndex(allMaterialsMap, EcommUtils.getColorCodeFromSku(sizeSwatch?.sku))
        if (variantColorIndex == -1) {
            return null
        }
        // Products with extended sizes match on base size name plus the current extended size
        // (default "REGULAR"); others match on size code alone.
        val variantSizeIndex =
            if (doesExtendedSizesExist()) {
                EcommUiUtils.getMaterialVariantIndex(
                    sizeSwatch?.baseSizeDisplayName, product?.colors?.getOrNull(variantColorIndex), currentExtendedSize
                )
            } else {
                EcommUiUtils.getMaterialVariantIndex(
                    sizeSwatch?.sizeCode, product?.colors?.getOrNull(variantColorIndex)
                )
            }
        return product?.colors?.getOrNull(variantColorIndex)?.variants?.getOrNull(variantSizeIndex)?.variantId
    }

    /**
     * Returns -1 for a null view; otherwise the y coordinate of the view's top-left corner on
     * screen.
     */
    private fun getYLocationOfViewOnScreen(view: View?): Int {
        if (view == null) {
            return -1
        }
        val locationOfStickyFill = intArrayOf(0, 0)
        view.getLocationOnScreen(locationOfStickyFill)
        return locationOfStickyFill[1]
    }

    private fun goToAllReviewsActivity(styleCode: String?) {
        val intent = Intent(this, ProductReviewsActivity::class.java)
        intent.putExtra("product_style_code", styleCode)
        // The reviews screen is always opened with a count of 10.
        intent.putExtra("reviews_count", 10)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in, R.anim.fade_out)
    }

    private fun hideRatingsAndReviews() {
        productUserReview.visibility = View.GONE
        productRatingView?.visibility = View.GONE
        productNoReviewContainer?.visibility = View.VISIBLE

    }

    private fun hideStickyAddToBagFadeUpView() {
        // Fades alpha from 1 to 0 over 150 ms; the view's visibility is left unchanged.
        val fadeOutAnimator = ObjectAnimator.ofFloat(stickyAddToBagFadeUpView, "alpha", 1f, 0f).apply {
            duration = 150
        }
        fadeOutAnimator.start()
    }

    /**
     * True when the anchor's bottom edge on screen lies above the toolbar height plus the sticky
     * scroll factor converted by dpToPx.
     */
    private fun isStickyAddToBagAnchorScrolledUpBehindToolbar(): Boolean {
        val stickyAddToBagAnchor = stickyAddToBagAnchorView ?: return false
        val positionOfAnchor = getYLocationOfViewOnScreen(stickyAddToBagAnchor) + stickyAddToBagAnchor.height
        val toolbarHeight = toolbar.height
        val convertedOffset = toolbarHeight + EcommUiUtils.dpToPx(
            resources.getDimension(R.dimen.product_detail_sticky_atb_scroll_factor),
            currentActivityContext
        )
        return positionOfAnchor < convertedOffset
    }

    private fun isStickyAddToBagFillViewScrolledUp(): Boolean {
        val stickyAddToBagFillView = stickyAddToBagFillView
        return stickyAddToBagFillView != null &&
        getYLocationOfViewOnScreen(stickyAddToBagFillView) == getYLocationOfViewOnScreen(stickyAddToBagFillView)
    }

    /**
     * A UPC takes precedence over a style code; the size chart listener is attached only when one
     * of them starts a load.
     */
    private fun loadPDPProduct(styleCode: String?, productUpcCode: String?) {
        startPDPLoadTrace()
        if (productUpcCode != null) {
            presenter.doProductWithUpc(productUpcCode, true)
            productFit.setFitActionListener(sizeChartClickListener)
        } else if (styleCode != null) {
            presenter.doProduct(styleCode)
            productFit.setFitActionListener(sizeChartClickListener)
        }
    }

    private fun processProductReviewStatisticsResponse(response: ProductDisplayPageResponse?, styleCode: String) {
        val reviewStatistics = response?.results?.getOrNull(0)?.reviewStatistics

        if (reviewStatistics == null) {
            hideRatingsAndReviews()
            return
        }

        val totalReviews = reviewStatistics.totalReviewCount
        val averageRating = reviewStatistics.averageOverallRating

        // Ratings show only when there is at least one review and a positive average; analytics
        // are recorded in both branches.
        if (totalReviews > 0 && averageRating.toFloat() > 0) {
            productNoReviewContainer?.visibility = View.GONE
            productRatingView?.visibility = View.VISIBLE

            recordAnalyticsForProductDetailReviews(totalReviews, averageRating.toFloat())
            productRatingView?.populateProductRating(totalReviews, averageRating.toFloat())

            productUserReview.visibility = View.VISIBLE
            productUserReview.populateProductUserReview(styleCode, totalReviews)
        } else {
            val averageRating = reviewStatistics.averageOverallRating
            recordAnalyticsForProductDetailReviews(totalReviews, averageRating.toFloat())
            hideRatingsAndReviews()
        }

        // The all-reviews button appears only above 3 reviews, independent of whether ratings are
        // shown.
        if (totalReviews > 3) {
            setupAllReviewsCta(styleCode)
        } else {
            allReviewsCta.visibility = View.GONE
        }
    }

    /**
     * When ignoreCollapsingToolbarColorChanges is set, the toolbar keeps whatever colour it has.
     */
    private fun setCollapsingToolbarTransparent(transparent: Boolean) {
        if (ignoreCollapsingToolbarColorChanges) {
            return
        }

        if (transparent) {
            // Skips a repeat onToolbarColorChanged(true) while already transparent; the opaque
            // branch runs its callback on every call.
            if (toolbarIsTransparent) {
                return
            }
            toolbarIsTransparent = true
            onToolbarColorChanged(true)
            toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent))
        } else {
            toolbarIsTransparent = false
            onToolbarColorChanged(false)
            toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.black))
        }
    }

    private fun setCurrentSwatchIndexesBasedOnSwatches() {
        val productColors = product?.colors
        var preSelectedSku = intent.getStringExtra("product_sku")

        // The sku comes from the launching intent first, then from the shared companion value;
        // with neither, the method leaves every index as it was.
        preSelectedSku = preSelectedSku ?: bgPreSelectedSku ?: return

        // Set only once a sku is known, so later code can tell a preselected variant from the
        // default one.
        preSelectedSku.also { hasPreselectedSku = true }

        // Both indexes stay -1 when no swatch's colour code matches the sku's material colour
        // code.
        currentSwatchIndex = -1
        currentSizeIndex = -1

        var baseSize: String? = null
        // The break only leaves the loop over one colour's variants; forEach still visits the
        // remaining colours.
        productColors?.forEach { colorDTO ->
            for (v in colorDTO.variants) {
                if (preSelectedSku == v.sku) {
                    baseSize = v.baseSizeDisplayName
                    if (productHasExtendedSizes) {
                        v.extendedSizeName?.let {
                            currentExtendedSize = it
                        }
                    }
                    break
                }
            }
        }

        val preSelectedSkuMaterialId = EcommUtils.getMaterialColorCodeFromSku(preSelectedSku)
        // Picks the first swatch whose colour code matches, with size index 0 unless a size swatch
        // has the same base size name.
        for(index in 0 until productDetailSwatches.size) {
            val swatch = productDetailSwatches.getOrNull(index)
            if(swatch?.colorCode == preSelectedSkuMaterialId) {
                currentSwatchIndex = index
                currentSizeIndex = 0
                swatch?.sizeSwatches?.forEachIndexed { index, sizeSwatch ->
                    if(sizeSwatch.baseSizeDisplayName == baseSize) {
                        currentSizeIndex = index
                        // forEachIndexed is inline, so this return leaves the whole method, not
                        // just the lambda, and ends the search at the first matching size.
                        return
                    }
                }
            }
        }
    }

    private fun setProductAdvantageData(product: ProductDTO) {
        // the advantage text may arrive as the literal string "null"
        if (product.advantage?.trim().equals("") || product.advantage?.trim().equals("null")) {
            productAdvantage.visibility = View.GONE
        } else {
            productAdvantage.populateProductAdvantage(product.advantage, this)
            productAdvantage.visibility = View.VISIBLE
        }
    }

    private fun setProductAlertsData(product: ProductDTO) {
        // A pre-order message takes priority over promotions; otherwise the first promotion is
        // shown.
        if (product.promotions.isEmpty() && product.preOrderMessage == null) {
            productDetail?.hideProductPromotion()
        } else {
            productDetail?.setProductPromotion(product.preOrderMessage ?: product.promotions.first())
        }
    }

    private fun setProductDnaData(product: ProductDTO) {
        productDna.populateProductDna(
            product.styleCode,
            product.dnaBullets,
            null,
            this
        )
    }

    /**
     * Unlike setCollapsingToolbarTransparent, this ignores both the ignore flag and the current
     * state, so the callback always fires.
     */
    private fun setToolbarTransparent() {
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent))
        toolbarIsTransparent = true
        onToolbarColorChanged(true)
    }

    private fun setViewPagerContainerHeight() {
        // keeps the image pager's height at a fixed ratio of its width
        viewPagerContainer.viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            // The listener removes itself first, so it runs once per call of
            // setViewPagerContainerHeight.
            override fun onPreDraw(): Boolean {
                viewPagerContainer.viewTreeObserver.removeOnPreDrawListener(this)
                // Height is width * 0.9166, truncated; a 1080 px wide container gets 989 px. The
                // toolbar colour threshold is set to the same value, and only when the height had
                // to change.
                if (viewPagerContainer.height != (viewPagerContainer.width * 0.9166).toInt()) {
                    viewPagerContainer.layoutParams.height =
                        (viewPagerContainer.width * 0.9166).toInt()
                    viewPagerContainer.requestLayout()
                    viewPagerHeight =
                        (viewPagerContainer.width * 0.9166).toInt()
                    changeToolbarColorThreshold = viewPagerHeight
                }
                return true
            }
        })
    }

    private fun setupAllReviewsCta(styleCode: String) {
        allReviewsCta.visibility = View.VISIBLE
        allReviewsCta.setOnClickListener { goToAllReviewsActivity(styleCode) }
    }

    companion object {
        /**
         * Shared by every instance of this activity, so a value set here applies to the next
         * screen that has no "product_sku" extra.
         */
        var bgPreSelectedSku: String? = null
        /**
         * Also shared across instances, so one screen's toolbar state is what the next screen
         * starts from.
         */
        private var toolbarIsTransparent: Boolean = true
    }
}
