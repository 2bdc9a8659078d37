package com.ua.zenvenix.ecomm.components.product.detail.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.graphics.Rect
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ua.zenvenix.ecomm.components.common.ui.SavedItemsContract
import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView
import com.ua.zenvenix.ecomm.components.common.ui.view.ProductDetailImage
import com.ua.zenvenix.ecomm.components.common.ui.view.ProductDetailPageView
import com.ua.zenvenix.ecomm.components.common.ui.view.ViewPagerIndicator
import com.ua.zenvenix.ecomm.components.common.util.EcommUiUtils
import com.ua.zenvenix.ecomm.components.common.util.EcommUtils
import com.ua.zenvenix.ecomm.components.product.detail.data.ExpandableCardViewAnalyticsHelper
import com.ua.zenvenix.ecomm.dto.product.ProductColorDTO
import com.ua.zenvenix.ecomm.dto.product.ProductDTO
import java.util.Stack
import timber.log.Timber

abstract class ProductDetailActivity : AppCompatActivity(),
    ProductDetailContract.View,
    SavedItemsContract.View,
    ProductDetailImageAdapter.ProductDetailVideoPlayBackListener,
    ExpandableCardViewAnalyticsHelper {

    /**
     * Products opened from recommendations are kept here, most recent on top.
     */
    private val pdpStack = Stack<ProductDTO>()
    private var materialColorCodeToBeSelected: String? = null
    private var product: ProductDTO? = null
    private var isProductAvailableForSale: Boolean = false
    private var isProductOnSale: Boolean = false
    private var requestedImageIndex: Int = 0
    private var navigationSource: String? = null

    // Elevated content
    private var displayingElevatedContent: Boolean = false
    private var storyId: String? = null
    private var campaignId: String? = null
    private var productImageAdapter: ProductDetailImageAdapter? = null
    private var viewPagerHeight: Int = 0

    // SKU Sizing
    private var currentSizeIndex: Int = 0

    // Collapsing Toolbar
    private var appBarLayout: AppBarLayout? = null
    private var pageIndicator: ViewPagerIndicator? = null
    private var appBarCurrentState: Int = 0
    private var changeToolbarColorThreshold: Int = 0
    private var lastScrollY: Int = 0
    private var ignoreCollapsingToolbarColorChanges: Boolean = false

    // Sticky Add To Bag
    private var displayingStickyAddToBagView: Boolean = false
    private var displayingStickyAddToBagFadeUpView: Boolean = false
    private var stickyAddToBagAnchorView: View? = null
    private var lastAppBarPosition: Int = 0

    // Analytics
    private var isUserReviewAnalyticsRecorded: Boolean = false
    private var isDnaAnalyticsRecorded: Boolean = false
    private var isElevatedContentAnalyticsRecorded: Boolean = false
    private var isProductRecsAnalyticsRecorded: Boolean = false
    private var searchTerm: String? = null

    private var productDetail: ProductDetailPageView? = null
    private var pdpStackLoadingIndicator: LoadingIndicatorView? = null

    /**
     * Use this to overwrite buy now button with add to cart button in Ecomm SDK. 
     */
    private var overrideBuyNowWithCartAction: Boolean = false
    private var currentSwatchIndex = -1
    private var ddsProductStyleCode: String? = null

    /**
     * Users who are not logged in are sent to login instead of toggling the saved state.
     */
    private val addToSavedItemButtonListener = View.OnClickListener { v ->
        if (!getIdentityManager().isUserLoggedIn()) {
            getSavedItemsPresenter().openLoginActivity(this, EcommAnalytics.Companion.AnalyticsParams.Interaction.PDP)
        } else {
            v?.let { view ->
                (view as? ImageButton)?.let { imageButton ->
                    if (getSavedItemsPresenter().isShowingFavoriteToken(imageButton)) {
                        product?.styleCode?.let { getSavedItemsPresenter().deleteSavedItemByStyleCode(it) }
                        getSavedItemsPresenter().transitionSaveActionEmptyState(imageButton)
                        getSavedItemsPresenter().trackRemoveFavorite(
                            EcommAnalytics.Companion.AnalyticsParams.Interaction.PDP,
                            product?.styleCode,
                            EcommAnalytics.Companion.AnalyticsParams.Interaction.PDP,
                            product?.productDisplayName,
                            currentSwatchIndex,
                            ddsProductStyleCode
                        )
                    } else {
                        if (product?.styleCode != null) {
                            getSavedItemsPresenter().transitionSaveActionFavoritedState(imageButton)
                            getSavedItemsPresenter().trackAddFavorite(
                                FavoriteItem.TYPE_PRODUCT,
                                EcommAnalytics.Companion.AnalyticsParams.Interaction.PDP,
                                product?.styleCode,
                                EcommAnalytics.Companion.AnalyticsParams.Interaction.PDP,
                                product?.productDisplayName,
                                currentSwatchIndex,
                                ddsProductStyleCode
                            )
                            (product as? StyleApiDTO)?.saveForLater()
                        }
                    }
                }
            }
        }
    }

    private val pdpAlertListener = object : PdpAlertListener {
        // Add to cart is enabled only when a product is loaded and has stock above zero.
        override fun isAddToCartEnabledStatus(): Boolean? {
            return if (product != null) {
                product!!.stockLevel > 0
            } else {
                false
            }
        }
    }

    /**
     * appBarCurrentState is 1 when the app bar is fully expanded and 0 when fully collapsed.
     * Offsets in between leave the state and threshold unchanged.
     */
    private fun setupAppBarListener() {
        appBarCurrentState = 1
        if (appBarLayout == null) return
        appBarLayout?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            lastAppBarPosition = verticalOffset
            if (verticalOffset == 0) {
                appBarCurrentState = 1
                // When expanded, the colour switch happens one action-bar height earlier. For
                // example, with a 900 px pager and a 150 px action bar the threshold is 750.
                changeToolbarColorThreshold = viewPagerHeight - getActionBarHeight()
            } else if (Math.abs(verticalOffset) >= appBarLayout.totalScrollRange) {
                appBarCurrentState = 0
                changeToolbarColorThreshold = viewPagerHeight
                setCollapsingToolbarTransparent(if (-getScrollDistanceFromTop() >= changeToolbarColorThreshold) false else true)
            }
        })
    }

    private val mReact = Rect()

    // Toggles the sticky add-to-bag views, records section analytics and updates the toolbar while scrolling
    private fun handleNestedScrollChange(
        nestedScrollView: NestedScrollView,
        v: View,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        nestedScrollView.getHitRect(mReact)
        // The sticky bar is shown only once its anchor has scrolled up behind the toolbar and the
        // loaded product is orderable. It hides again when the anchor comes back into view,
        // whatever orderable is.
        if (stickyAddToBagAnchorView != null && isStickyAddToBagAnchorScrolledUpBehindToolbar() && displayingStickyAddToBagView.not() && product != null && product!!.orderable) {
            displayingStickyAddToBagView = true
            displayStickyAddToBagView(true)
        } else if (stickyAddToBagAnchorView != null && isStickyAddToBagAnchorScrolledUpBehindToolbar().not() && displayingStickyAddToBagView) {
            displayingStickyAddToBagView = false
            displayStickyAddToBagView(false)
        }
        // The fade-up view is only toggled while the sticky bar itself is showing.
        if (displayingStickyAddToBagView && displayingStickyAddToBagFadeUpView && isStickyAddToBagFillViewScrolledUp()) {
            displayingStickyAddToBagFadeUpView = false
            hideStickyAddToBagFadeUpView()
        } else if (displayingStickyAddToBagView && displayingStickyAddToBagFadeUpView.not() && isStickyAddToBagFillViewScrolledUp().not()) {
            displayingStickyAddToBagFadeUpView = true
            showStickyAddToBagFadeUpView()
        }
        // At most one section's analytics is recorded per scroll event, in this order of priority.
        // Product DNA and elevated content are mutually exclusive, depending on
        // displayingElevatedContent.
        if (getProductUserReview().getLocalVisibleRect(mReact) && isUserReviewAnalyticsRecorded.not()) {
            recordAnalyticsForUserReviews()
        } else if (displayingElevatedContent.not() && isDnaAnalyticsRecorded.not() && getProductDna().getLocalVisibleRect(mReact)) {
            recordAnalyticsForProductDna()
        } else if (displayingElevatedContent && isElevatedContentAnalyticsRecorded.not() && getElevatedContentContainer().getLocalVisibleRect(mReact)) {
            recordAnalyticsForElevatedContent()
        } else if (getProductRecContainer().getLocalVisibleRect(mReact) && isProductRecsAnalyticsRecorded.not()) {
            recordAnalyticsForProductRecs()
        }
        lastScrollY = scrollY
        // The toolbar stays transparent until the scroll distance from the top reaches
        // changeToolbarColorThreshold.
        setCollapsingToolbarTransparent(if (-getScrollDistanceFromTop() >= changeToolbarColorThreshold) false else true)
    }

    /**
     * Picks the swatch whose colorCode matches the requested material code. If no size is chosen
     * yet (index 0 or less), it also picks the first available size in that colour. With no match,
     * both indices are left as they were.
     */
    private fun setupPreselectedColorIndex(colors: List<ProductColorDTO>) {
        if (materialColorCodeToBeSelected != null) {
            for (i in 0 until colors.size) {
                if (colors[i].colorCode == this@ProductDetailActivity.materialColorCodeToBeSelected) {
                    currentSwatchIndex = i
                    if (currentSizeIndex <= 0) {
                        currentSizeIndex = EcommUiUtils.getFirstAvailableVariantIndexInColor(EcommUiUtils.getSizeCodes(product), colors[i])
                    }
                    break
                }
            }
        }
    }

    private fun setupProductImages(product: ProductDTO) {
        // Images come from the selected size swatch when the colour has size swatches, and
        // otherwise from the colour swatch itself. Out-of-range indices give null images rather
        // than an exception.
        val images: List<ProductDetailImage>? = if (getProductDetailSwatches().getOrNull(currentSwatchIndex)?.sizeSwatches.isNullOrEmpty().not())
            getProductDetailSwatches().getOrNull(currentSwatchIndex)?.sizeSwatches?.getOrNull(currentSizeIndex)?.productDetailImages
        else
            getProductDetailSwatches().getOrNull(currentSwatchIndex)?.productDetailImages
        // The adapter is built once. Later calls only swap the swatch and hero images and return
        // to the first page, while requestedImageIndex applies only to the first build.
        if (productImageAdapter == null) {
            productImageAdapter = ProductDetailImageAdapter(
                context = this,
                picasso = getPicasso(),
                builder = getScene7UrlBuilder(),
                images = images,
                productSwatch = getProductDetailSwatches().getOrNull(currentSwatchIndex),
                badges = product.badges,
                parentView = getViewPagerContainer(),
                imageCount = 1,
                ratio = 0.9166,
                playbackListener = this,
                cache = getVideoCache()
            )
            getProductImageViewpager().adapter = productImageAdapter
            getProductImageViewpager().currentItem = requestedImageIndex
        } else {
            productImageAdapter?.setProductDetailSwatch(getProductDetailSwatches().getOrNull(currentSwatchIndex))
            productImageAdapter?.refreshProductHeroImages(
                getProductDetailSwatches().getOrNull(currentSwatchIndex)?.sizeSwatches?.getOrNull(currentSizeIndex)?.productDetailImages
            )
            getProductImageViewpager().currentItem = 0
        }
        pageIndicator?.setViewPager(getProductImageViewpager())
    }

    private fun setupProductPrimaryAttrs(product: ProductDTO) {
        productDetail?.setListeners(colorSwatchChangeListener, sizeSwatchChangeListener, pdpAlertListener, extendedSizeSwatchChangeListener)
        productDetail?.populateProductDetailPage(getProductDetailLoadingLayout(), product.isOnSale, overrideBuyNowWithCartAction,
            getClickToActionButtonListener(), getScene7UrlBuilder(), getSavedItemsPresenter(),
            getStickyCartButton(), getStickyAddToBagSelectionItemInfoTextView(), getClickToOptInButtonListener(), addToSavedItemButtonListener)
        productDetail?.setProductName(product.productName)
        // The rewards banner visibility is set only for logged-in users who are enrolled in
        // loyalty while loyalty is enabled.
        if (getIdentityManager().isUserLoggedIn() && EcommUtils.isEnrolledLoyalty(getLruCache()) && EcommUtils.isLoyaltyEnabled(getLruCache())) {
            productDetail?.setLoadingRewardsBannerVisibility(product.isLoyaltyExcluded)
        }
        setupStickyAddToBagContainer()
    }

    private fun setupStickyAddToBagContainer() {
        // The sticky add-to-bag sheet starts hidden. It is shown later by the scroll handler.
        val bottomSheetBehavior: BottomSheetBehavior<LinearLayout> = BottomSheetBehavior.from(getStickyAddToBagView())
        bottomSheetBehavior.setBottomSheetCallback(ProductDetailActivitySetupStickyAddToBagContainerClosure(bottomSheetBehavior))
        getStickyAddToBagView().isClickable = true
        getStickyAddToBagView().isFocusable = true
        stickyAddToBagAnchorView = productDetail?.getStickyAddToBagAnchor()
        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_HIDDEN)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    private fun showProductLoadError() {
        getLoadingIndicatorView().visibility = View.GONE
        getImagePlaceholder().visibility = View.GONE
        fadeInProductLoadError()
    }

    private fun showStickyAddToBagFadeUpView() {
        val animator: ObjectAnimator = ObjectAnimator.ofFloat(getStickyAddToBagFadeUpView(), "alpha", 0f, 1f)
        animator.duration = 150
        animator.start()
    }

    private val sizeChartClickListener = View.OnClickListener {
        goToSizeChartActivity()
        // The fit action listener is cleared after opening the size chart.
        getProductFit().setFitActionListener(null)
    }

    /**
     * Loads whichever product comes next: the top of pdpStack when it is non-empty, otherwise the
     * background style code or the intent extras. The stack is only peeked and never popped here,
     * so the top entry remains the current product.
     */
    private fun stagePDPProduct() {

        val hasStack: Boolean = !pdpStack.isEmpty()

        if (hasStack) {
            val nextProduct: ProductDTO = pdpStack.peek()
            isProductOnSale = nextProduct.isOnSale
            val styleCode: String? = nextProduct.styleCode
            materialColorCodeToBeSelected = EcommUtils.getMaterialCode(nextProduct)
            // Returning early when the top of the stack matches the product already shown avoids a
            // second reload. The sale flag and preselected color are still taken from the stack
            // entry first.
            if (product?.styleCode == styleCode) {
                Timber.d("product already loaded")
                return
            } else {
                pdpStackLoadingIndicator?.alpha = 0f
                pdpStackLoadingIndicator?.visibility = View.VISIBLE
                // The reset and the load run only once the loading indicator has faded in over 300
                // ms. That way the old content is cleared behind an opaque overlay, not while it
                // is still visible.
                pdpStackLoadingIndicator?.animate()?.setDuration(300)?.alpha(1f)?.setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        getProductImageViewpager().removeAllViews()
                        getProductImageAdapter()?.showLoadingIndicator(true)
                        getProductDetail()?.resetProductState()
                        getProductDetail()?.resetLoadingLayout()
                        setToolbarTransparent()
                        // This flag is set so the collapsing toolbar colour logic can stay out of
                        // the way while the page is reset to the top.
                        ignoreCollapsingToolbarColorChanges = true
                        // Overscroll is switched off while a stacked product loads. The intent
                        // path sets it back to OVER_SCROLL_ALWAYS.
                        getNestedScrollView().overScrollMode = View.OVER_SCROLL_NEVER
                        getAppBarLayout()?.setExpanded(true)
                        getNestedScrollView().scrollTo(0, 0)

                        loadPDPProduct(styleCode, null)
                    }
                })
                Timber.d("loading product from stack: %s, %s", styleCode, materialColorCodeToBeSelected)
            }
        } else {
            // In background mode nothing is read from the intent. The page loads only when
            // bgProductStyleCode was set, and otherwise does nothing.
            if (intent.getBooleanExtra("pdp_background", false)) {
                Timber.d("loading product from background: %s", bgProductStyleCode)
                if (bgProductStyleCode == null) return
                loadPDPProduct(bgProductStyleCode!!, null)
            } else {
                val styleCode = intent.getStringExtra("styleCode")
                val upc = intent.getStringExtra("upc")
                materialColorCodeToBeSelected = intent.getStringExtra("colorCode")
                storyId = intent.getStringExtra("StoryId")
                campaignId = intent.getStringExtra("campaign_id")
                // This defaults to available for sale when the extra is absent. The clearance flag
                // defaults to not on sale.
                isProductAvailableForSale = intent.getBooleanExtra("product_available_for_sale", true)
                isProductOnSale = intent.getBooleanExtra("clearance_product", false)
                requestedImageIndex = intent.getIntExtra("imageIndex", 0)
                searchTerm = intent.getStringExtra("search_string")
                navigationSource = intent.getStringExtra("navigation_source")
                // Reset the overscroll mode
                getNestedScrollView().overScrollMode = View.OVER_SCROLL_ALWAYS
                loadPDPProduct(styleCode, upc)
                Timber.d("loading product from intent: %s, %s", styleCode, materialColorCodeToBeSelected)
            }
        }
    }

    /**
     * Remembers the style code of the product on screen before pushing the recommendation, so
     * analytics can use it. It then stages the pushed product at once.
     */
    fun addToPDPStack(recommendedProduct: ProductDTO) {
        ddsProductStyleCode = product?.styleCode
        pdpStack.push(recommendedProduct)
        stagePDPProduct()
    }

    companion object {
        // Style code of the product to load when the page is opened in background mode
        private var bgProductStyleCode: String? = null
    }
}
