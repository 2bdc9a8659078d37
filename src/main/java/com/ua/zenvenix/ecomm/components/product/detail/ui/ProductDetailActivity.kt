package com.ua.zenvenix.ecomm.components.product.detail.ui

import android.graphics.Rect
import android.util.LruCache
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.viewpager.widget.ViewPager
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.squareup.picasso.Picasso
import com.ua.zenvenix.ecomm.components.common.IdentityManager
import com.ua.zenvenix.ecomm.components.common.data.SizePreferencesDataManager
import com.ua.zenvenix.ecomm.components.common.ui.SavedItemsContract
import com.ua.zenvenix.ecomm.components.common.ui.SavedItemsPresenter
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourButton
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView
import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView
import com.ua.zenvenix.ecomm.components.common.ui.view.ProductDetailAdvantageExpandableView
import com.ua.zenvenix.ecomm.components.common.ui.view.ProductDetailDnaExpandableView
import com.ua.zenvenix.ecomm.components.common.ui.view.ProductDetailFitView
import com.ua.zenvenix.ecomm.components.common.ui.view.ProductDetailPageView
import com.ua.zenvenix.ecomm.components.common.ui.view.ProductDetailSwatch
import com.ua.zenvenix.ecomm.components.common.ui.view.SnappingRecyclerView
import com.ua.zenvenix.ecomm.components.common.ui.view.ViewPagerIndicator
import com.ua.zenvenix.ecomm.components.common.util.EcommUiUtils
import com.ua.zenvenix.ecomm.components.product.detail.data.ExpandableCardViewAnalyticsHelper
import com.ua.zenvenix.ecomm.dto.product.ProductColorDTO
import com.ua.zenvenix.ecomm.dto.product.ProductDTO
import com.ua.zenvenix.ecomm.dto.product.SizeChartDTO
import java.util.Stack
import javax.inject.Inject
import n7.c_2

abstract class ProductDetailActivity : AppCompatActivity(), ProductDetailContract.View, SavedItemsContract.View,
    ProductDetailImageAdapter.ProductDetailVideoPlayBackListener, ExpandableCardViewAnalyticsHelper {

    @Inject
    lateinit var picasso: Picasso

    @Inject
    lateinit var presenter: ProductDetailPresenter

    @Inject
    lateinit var savedItemsPresenter: SavedItemsPresenter

    @Inject
    lateinit var lruCache: LruCache<Any, Any>

    @Inject
    lateinit var identityManager: IdentityManager

    @Inject
    lateinit var scene7UrlBuilder: c_2

    @Inject
    lateinit var sizePreferencesDataManager: SizePreferencesDataManager

    @Inject
    lateinit var videoCache: Cache

    lateinit var coordinatorLayout: CoordinatorLayout
    lateinit var viewPagerContainer: ViewGroup
    lateinit var productImageViewpager: ViewPager
    private var pageIndicator: ViewPagerIndicator? = null
    lateinit var nestedScrollView: NestedScrollView

    lateinit var productDetailLoadingLayout: ViewGroup
    lateinit var elevatedContentContainer: LinearLayout
    lateinit var pdpCardContainer: LinearLayout
    lateinit var productRecContainer: LinearLayout

    lateinit var stickyAddToBagContainer: LinearLayout
    lateinit var stickyAddToBagView: LinearLayout
    lateinit var stickyAddToBagFadeUpView: View
    lateinit var stickyAddToBagSelectionItemInfoTextView: ArmourTextView
    lateinit var stickyAddToBagActionContainer: ViewGroup

    lateinit var stickyCartButton: ArmourButton
    lateinit var stickyCartLoadingButton: View
    lateinit var stickyCartButtonCheckmark: ImageView
    lateinit var stickyCartButtonCheckmarkCover: ImageView
    lateinit var stickyCartButtonLoadingIndicator: LoadingIndicatorView

    lateinit var launchFullPDP: TextView

    private var cartLoading: Boolean = false

    lateinit var allReviewsCta: View

    private var ddsProductStyleCode: String? = null
    private var searchTerm: String? = null
    private var campaignId: String? = null

    protected var productDetail: ProductDetailPageView? = null
    private var isFromSavedBag: Boolean = false
    private var savedItemId: String? = null
    /**
     * -1 means no saved-item position was supplied.
     */
    private var savedItemPosition: Int = -1
    private var requestedImageIndex: Int = 0
    private var variantProductId: String? = null
    private var isProductAvailableForSale: Boolean = false
    private var isProductOnSale: Boolean = false
    lateinit var sizeCodes: List<String>
    private var navigationSource: String? = null
    private var displayShortVersion: Boolean = false
    private var storyId: String? = null
    private var hasPreselectedSku: Boolean = false

    private var overrideBuyNowWithCartAction: Boolean = false

    private val queryParams = HashMap<String, String>()

    lateinit var productDetailSwatches: List<ProductDetailSwatch>
    /**
     * -1 means no colour swatch has been resolved yet; every lookup with it goes through
     * getOrNull.
     */
    protected var currentSwatchIndex = -1
    protected var currentSizeIndex: Int = 0
    /**
     * Starts at the "REGULAR" extended size until another extended size is chosen.
     */
    protected var currentExtendedSize: String = "REGULAR"
    private var allMaterialsMap: Map<String, ProductColorDTO> = LinkedHashMap()

    protected var productImageAdapter: ProductDetailImageAdapter? = null

    protected var product: ProductDTO? = null
    protected var isPreferredSizeSelected: Boolean = false
    /**
     * -1 means no preferred size index is known.
     */
    private var preferredSizeIndex: Int = -1
    private var preferredExtendedSize: String? = null
    private var materialColorCodeToBeSelected: String? = null

    /*
    This is used to identify if the product has
    extended sizes
     */
    private var productHasExtendedSizes: Boolean = false

    private var changeToolbarColorThreshold: Int = 0

    // Status action height
    private var actionStatusTotalHeight: Int = 0

    /**
     * Holds the products the user has browsed through inside this screen, most recent on top.
     */
    private val pdpStack = Stack<ProductDTO>()

    /**
     * These flags let each section's analytics be recorded once rather than on every scroll or
     * expansion.
     */
    private var isDnaAnalyticsRecorded: Boolean = false
    private var isProductRecsAnalyticsRecorded: Boolean = false
    private var isElevatedContentAnalyticsRecorded: Boolean = false
    private var isUserReviewAnalyticsRecorded = false

    private var displayingStickyAddToBagFadeUpView: Boolean = false
    private var displayingStickyAddToBagView: Boolean = false

    private var lastScrollY: Int = 0

    private var displayingElevatedContent = false

    lateinit var toolbar: Toolbar
    lateinit var toolbarTitle: TextView
    lateinit var collapsingToolbarLayout: CollapsingToolbarLayout
    private var appBarLayout: AppBarLayout? = null
    private var lastAppBarPosition: Int = 0
    /**
     * Holds COLLAPSED or EXPANDED and starts as COLLAPSED.
     */
    private var appBarCurrentState: Int = COLLAPSED

    private var addingPreferredSizeToBag = false
    private var ignoreCollapsingToolbarColorChanges = false

    lateinit var productUserReview: ProductUserReviewView
    private var productNoReviewContainer: View? = null
    private var saveItemContainer: View? = null
    private var productRatingView: ProductDetailRatingView? = null

    lateinit var productLoadError: ViewGroup
    lateinit var productLoadErrorWithCta: ViewGroup
    lateinit var productLoadMessageTextView: ArmourTextView

    lateinit var loadingIndicatorView: LoadingIndicatorView

    lateinit var pdpViewPagerContainer: ViewGroup
    private var pdpStackLoadingIndicator: LoadingIndicatorView? = null

    lateinit var imagePlaceholder: ImageView

    private var viewPagerHeight: Int = 0

    lateinit var productDna: ProductDetailDnaExpandableView

    lateinit var productAdvantage: ProductDetailAdvantageExpandableView

    lateinit var productFit: ProductDetailFitView

    private var stickyAddToBagAnchorView: View? = null
    private var stickyAddToBagFillView: View? = null

    private var sizeChart: SizeChartDTO? = null

    /**
     * Reacts to a colour swatch selection: updates the size swatches, size name, price and
     * hero images for the selected swatch and records the colour change.
     */
    private val colorSwatchChangeListener = object : SnappingRecyclerView.IndexListener {
        // The index is a colour code, not a position. It is resolved by comparing it with each
        // swatch's colour code, and the first match wins.
        override fun reportIndex(index: String) {
            // An empty index selects the first swatch
            if (index.isEmpty()) {
                // An empty index always selects position 0, even when there are no swatches;
                // getOrNull then yields null and the per-swatch updates are skipped.
                currentSwatchIndex = 0
            } else {
                val materialCount = productDetailSwatches.size
                for (i in 0 until materialCount) {
                    val colorCode = productDetailSwatches.getOrNull(i)?.color?.colorCode
                    if (colorCode == index) {
                        currentSwatchIndex = i
                        break
                    }
                }
            }


            // A non-empty index that matches no colour code leaves currentSwatchIndex unchanged,
            // so the previous swatch stays selected; while it is still -1, getOrNull returns null
            // and the size, name and price updates are skipped.
            val productImages = productDetailSwatches.getOrNull(currentSwatchIndex)

            if (productImages != null && !productImages.sizeSwatches.isNullOrEmpty()) {
                productDna.updateStyleCode(productImages.styleCode)
                // Products without extended sizes only refresh the size swatch. Products with
                // extended sizes rebuild it with the preferred size index so the preferred marker
                // can be placed.
                if (!productHasExtendedSizes) {
                    productDetail?.updateSizeSwatch(productImages.sizeSwatches, currentSizeIndex)
                    productDetail?.setProductColorName(productImages.sizeSwatches.getOrNull(currentSizeIndex)?.colorWay, productImages, true)
                } else {
                    productDetail?.setProductSizeSwatch(productImages.sizeSwatches, currentSizeIndex, true, preferredSizeIndex)
                    productDetail?.setProductColorName(productImages.sizeSwatches.getOrNull(currentSizeIndex)?.colorWay, productImages, true)
                }

                // The extended sizes offered depend on the base size display name of the selected
                // size, so they are worked out again after every colour change.
                val extendedSizesForSelectedSize = EcommUiUtils.getExtendedSizesForSelectedSize(productDetailSwatches.getOrNull(currentSwatchIndex)?.extendedSizes,
                        productDetailSwatches.getOrNull(currentSwatchIndex)?.sizeSwatches?.getOrNull(currentSizeIndex)?.baseSizeDisplayName)
                productDetail?.updateExtendedSizeSwatch(extendedSizesForSelectedSize,
                        EcommUiUtils.getExtendedSizeSwatchStartIndex(product?.extendedSizes, currentExtendedSize))
                // The size name gets an extended-size suffix only for products that have extended
                // sizes, so an empty string is passed for the rest.
                val extendedSize = if (productHasExtendedSizes) currentExtendedSize else ""
                productDetail?.setProductSizeName(EcommUiUtils.getSizeDisplayName(productDetailSwatches.getOrNull(currentSwatchIndex)?.color, productImages.sizeSwatches.getOrNull(currentSizeIndex), extendedSize, sizeDisplayNameMappings),
                        false, EcommUiUtils.showPreferredTag(productHasExtendedSizes, currentExtendedSize,
                    preferredExtendedSize, currentSizeIndex, preferredSizeIndex), productImages.sizeSwatches.getOrNull(currentSizeIndex)?.available == true)
                productDetail?.setProductPrice(productImages.sizeSwatches.getOrNull(currentSizeIndex), product?.uiHints?.hideKlarna == true)

                // PDP alerts are refreshed only once the user's preferred size has been selected.
                if (isPreferredSizeSelected) {
                    productDetail?.updatePdpAlerts(productImages.sizeSwatches.getOrNull(currentSizeIndex))
                }
            }

            productImageAdapter?.setProductDetailSwatch(productDetailSwatches.getOrNull(currentSwatchIndex))
            // Without size swatches the swatch-level images are shown; otherwise the images come
            // from the size at currentSizeIndex, and that is null when the index is out of range.
            if (productImages == null || productImages.sizeSwatches.isNullOrEmpty()) {
                productImageAdapter?.refreshProductHeroImages(productImages?.productDetailImages)
            } else {
                productImageAdapter?.refreshProductHeroImages(productImages.sizeSwatches.getOrNull(currentSizeIndex)?.productDetailImages)
            }

            // The page indicator is updated for every selection, including one that matched no
            // swatch, so it follows currentSwatchIndex whatever its value.
            pageIndicator?.updatePageIndicators(currentSwatchIndex)

            // The colour change is recorded only when the product has a style code. The material
            // code is the style code, plus "-" and the colour code when there is one, e.g. style
            // "1234" and colour "001" give "1234-001".
            product?.styleCode?.let { styleCode ->
                var materialCode = styleCode
                if (productImages?.colorCode != null) {
                    materialCode += ("-" + productImages.colorCode)
                }
                recordAnalyticsForColorChange(materialCode)
            }
        }
    }

    private val mReact = Rect()

    /**
     * These companion fields are static, so every instance of this activity shares them and they
     * outlive any one instance.
     */
    companion object {
        private const val COLLAPSED = 0
        private const val EXPANDED = 1

        private var bgProductStyleCode: String? = null
        private var bgPreSelectedSku: String? = null
        private var shouldGoBack: Boolean = false
        private var toolbarIsTransparent: Boolean = true

        // Stores a product and an optional SKU at class level, for an instance created later to
        // read.
        @JvmStatic
        fun setBackgroundProductInfo(styleCode: String, sku: String?) {
            bgProductStyleCode = styleCode
            bgPreSelectedSku = sku
        }

        // Sets a class-wide flag that stays in effect for later instances until it is set again.
        @JvmStatic
        fun setIfShouldGoBack(goBack: Boolean) {
            shouldGoBack = goBack
        }
    }
}
