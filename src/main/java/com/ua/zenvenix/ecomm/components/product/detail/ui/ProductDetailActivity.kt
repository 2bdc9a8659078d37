package com.ua.zenvenix.ecomm.components.product.detail.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.util.LruCache
import android.util.TypedValue
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.TranslateAnimation
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.viewpager.widget.ViewPager
import com.bazaarvoice.bvandroidsdk.BVConversationsClient
import com.bazaarvoice.bvandroidsdk.BazaarException
import com.bazaarvoice.bvandroidsdk.ConversationsCallback
import com.bazaarvoice.bvandroidsdk.PDPContentType
import com.bazaarvoice.bvandroidsdk.ProductDisplayPageRequest
import com.bazaarvoice.bvandroidsdk.ProductDisplayPageResponse
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.squareup.picasso.Picasso
import com.ua.velsania.model.elevatedcontent.ElevatedProduct
import com.ua.zenvenix.ecomm.components.R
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
import com.ua.zenvenix.ecomm.components.common.ui.view.ProductDetailImage
import com.ua.zenvenix.ecomm.components.common.ui.view.ProductDetailPageView
import com.ua.zenvenix.ecomm.components.common.ui.view.ProductDetailSwatch
import com.ua.zenvenix.ecomm.components.common.ui.view.SnappingRecyclerView
import com.ua.zenvenix.ecomm.components.common.ui.view.ViewPagerIndicator
import com.ua.zenvenix.ecomm.components.common.util.EcommUiUtils
import com.ua.zenvenix.ecomm.components.common.util.EcommUtils
import com.ua.zenvenix.ecomm.components.product.detail.data.ExpandableCardViewAnalyticsHelper
import com.ua.zenvenix.ecomm.dto.common.PageInfoDTO
import com.ua.zenvenix.ecomm.dto.product.AssetDTO
import com.ua.zenvenix.ecomm.dto.product.ProductColorDTO
import com.ua.zenvenix.ecomm.dto.product.ProductDTO
import com.ua.zenvenix.ecomm.dto.product.ProductVariantDTO
import com.ua.zenvenix.ecomm.dto.product.SizeChartDTO
import com.ua.zenvenix.ecomm.dto.savedItems.SavedItemDTO
import io.reactivex.rxjava3.core.Completable
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Stack
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import kotlin.math.hypot
import com.ua.zenvenix.ecomm.components.scene7.Scene7UrlBuilder
import timber.log.Timber
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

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
    lateinit var scene7UrlBuilder: Scene7UrlBuilder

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

    // This flags that an add-to-bag request is in progress; while it is set,
    // further clicks on the add-to-bag button are ignored.
    var cartLoading: Boolean = false

    lateinit var allReviewsCta: View

    protected var ddsProductStyleCode: String? = null

    protected var searchTerm: String? = null

    protected var campaignId: String? = null

    protected var productDetail: ProductDetailPageView? = null

    protected var isFromSavedBag: Boolean = false

    protected var savedItemId: String? = null

    /**
     * -1 means no saved-item position was supplied.
     */
    /**
     * -1 means this product has no known position in the saved items list.
     */
    protected var savedItemPosition: Int = -1

    protected var requestedImageIndex: Int = 0

    // Saved item
    protected var variantProductId: String? = null

    protected var isProductAvailableForSale: Boolean = false

    protected var isProductOnSale: Boolean = false

    // Contains all the sizes that are in the product master list
    /**
     * lateinit: reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var sizeCodes: List<String>

    protected var navigationSource: String? = null

    private var displayShortVersion: Boolean = false

    protected var storyId: String? = null

    private var hasPreselectedSku: Boolean = false

    /**
     * Use this to overwrite buy now button with add to cart button in Ecomm SDK. 
     */
    protected var overrideBuyNowWithCartAction: Boolean = false

    private val queryParams = HashMap<String, String>()

    var productDetailSwatches: MutableList<ProductDetailSwatch> = ArrayList()

    /**
     * -1 means no colour swatch has been resolved yet; every lookup with it goes through
     * getOrNull.
     */
    /**
     * Negative until a colour with an available size is found; collectSizeSwatchesForColor uses
     * this to keep the first such colour.
     */
    /**
     * -1 means no swatch is selected yet.
     */
    /**
     * -1 means no color swatch has been chosen yet, unlike currentSizeIndex, which starts at 0.
     */
    protected var currentSwatchIndex = -1

    // Index of the selected size in the size list
    // SKU Sizing
    protected var currentSizeIndex: Int = 0

    /**
     * Starts at the "REGULAR" extended size until another extended size is chosen.
     */
    /**
     * The extended size starts as "REGULAR", and the size index starts at the first entry.
     */
    protected var currentExtendedSize: String = "REGULAR"

    // Materials keyed by colour code
    protected var allMaterialsMap: Map<String, ProductColorDTO> = LinkedHashMap()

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
    protected var actionStatusTotalHeight: Int = 0

    /**
     * Holds the products the user has browsed through inside this screen, most recent on top.
     */
    /**
     * Products opened from recommendations are kept here, most recent on top.
     */
    private val pdpStack = Stack<ProductDTO>()

    /**
     * These flags let each section's analytics be recorded once rather than on every scroll or
     * expansion.
     */
    /**
     * These four flags each record whether an analytics event for a section has already been sent,
     * so a subclass can fire each one once.
     */
    protected var isDnaAnalyticsRecorded: Boolean = false

    protected var isProductRecsAnalyticsRecorded: Boolean = false

    protected var isElevatedContentAnalyticsRecorded: Boolean = false

    // Analytics
    protected var isUserReviewAnalyticsRecorded = false

    protected var displayingStickyAddToBagFadeUpView: Boolean = false

    // Sticky Add To Bag
    protected var displayingStickyAddToBagView: Boolean = false

    private var lastScrollY: Int = 0

    // Elevated content
    protected var displayingElevatedContent = false

    /**
     * Like sizeCodes, these views must be assigned by the subclass before use or a read throws.
     */
    lateinit var toolbar: Toolbar

    lateinit var toolbarTitle: TextView

    lateinit var collapsingToolbarLayout: CollapsingToolbarLayout

    // Collapsing Toolbar
    /**
     * Nullable, unlike the lateinit views, so code that reads these must handle null.
     */
    protected var appBarLayout: AppBarLayout? = null

    private var lastAppBarPosition: Int = 0

    /**
     * Holds COLLAPSED or EXPANDED and starts as COLLAPSED.
     */
    private var appBarCurrentState: Int = COLLAPSED

    protected var addingPreferredSizeToBag = false

    private var ignoreCollapsingToolbarColorChanges = false

    lateinit var productUserReview: ProductUserReviewView

    private var productNoReviewContainer: View? = null

    protected var saveItemContainer: View? = null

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

    protected var stickyAddToBagAnchorView: View? = null

    protected var stickyAddToBagFillView: View? = null

    protected var sizeChart: SizeChartDTO? = null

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
                productDetail?.setProductSizeName(EcommUiUtils.getSizeDisplayName(productDetailSwatches.getOrNull(currentSwatchIndex)?.color, productImages.sizeSwatches.getOrNull(currentSizeIndex), extendedSize, getSizeDisplayNameMappings()),
                        false, EcommUiUtils.showPreferredTag(productHasExtendedSizes, currentExtendedSize,
                    preferredExtendedSize, currentSizeIndex, preferredSizeIndex), productImages.sizeSwatches.getOrNull(currentSizeIndex)?.available == true)
                productDetail?.setProductPrice(productImages.sizeSwatches.getOrNull(currentSizeIndex), product?.uiHints?.hideKlarna == true)

                // PDP alerts are refreshed only once the user's preferred size has been selected.
                if (isPreferredSizeSelected) {
                    productDetail?.updatePdpAlerts(productImages.sizeSwatches.getOrNull(currentSizeIndex))
                }
            }

            productImageAdapter?.productDetailSwatch = productDetailSwatches.getOrNull(currentSwatchIndex)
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

        // Style code of the product to load when the page is opened in background mode
        private var bgProductStyleCode: String? = null
        /**
         * Shared by every instance of this activity, so a value set here applies to the next
         * screen that has no "product_sku" extra.
         */
        private var bgPreSelectedSku: String? = null
        private var shouldGoBack: Boolean = false
        /**
         * Also shared across instances, so one screen's toolbar state is what the next screen
         * starts from.
         */
        private var toolbarIsTransparent: Boolean = true

        /**
         * These write companion-level state shared by every instance, so the values can be set
         * before any activity exists.
         */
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

    private val sizeSwatchChangeListener = object : SnappingRecyclerView.IndexListener {
        override fun reportIndex(index: String) {
            // An empty index selects the first size of the current color.
            if (index.isEmpty()) {
                currentSizeIndex = 0
            } else {
                // Scans sizes of the current color for the one whose base display name equals the
                // reported text; when nothing matches, currentSizeIndex keeps its previous value.
                productDetailSwatches.getOrNull(currentSwatchIndex)?.sizeSwatches?.indices?.let { sizeIndices ->
                    for (sizeIndex in sizeIndices) {
                        val sizeSwatch = productDetailSwatches.getOrNull(currentSwatchIndex)?.sizeSwatches
                            ?.getOrNull(sizeIndex)?.baseSizeDisplayName
                        if (sizeSwatch == index) {
                            // Choosing any size other than the preferred one clears
                            // addingPreferredSizeToBag, so that flag only holds while the
                            // preferred size stays selected.
                            if (preferredSizeIndex != sizeIndex && addingPreferredSizeToBag == true) {
                                addingPreferredSizeToBag = false
                            }
                            currentSizeIndex = sizeIndex
                            break
                        }
                    }
                }
            }

            val selectedSwatch = productDetailSwatches.getOrNull(currentSwatchIndex)
            var selectedSizeSwatch = selectedSwatch?.sizeSwatches?.getOrNull(currentSizeIndex)

            // The pre-order message is set only when the size is flagged; nothing here clears it
            // for a size without the flag.
            if (selectedSizeSwatch?.preOrderFlag == true) {
                productDetail?.setPreOrderMessage(
                    product?.preOrderMessage,
                    selectedSizeSwatch?.preOrderMessage,
                    product?.promotions
                )
            }

            var selectedExtendedSize: ExtendedSizeSwatch? = null

            // Extended sizes are narrowed to those of the chosen base size, and the one whose name
            // matches currentExtendedSize, ignoring case, becomes the selection. When several
            // match, the last one wins.
            if (productHasExtendedSizes) {
                val filteredExtendedSizes = EcommUiUtils.getExtendedSizesForSelectedSize(
                    selectedSwatch?.extendedSizes,
                    selectedSizeSwatch?.baseSizeDisplayName
                )

                productDetail?.updateExtendedSizeSwatch(
                    filteredExtendedSizes,
                    EcommUiUtils.getExtendedSizeSwatchStartIndex(product?.extendedSizes, currentExtendedSize)
                )

                filteredExtendedSizes?.forEach { theSize ->
                    if (theSize.extendedSizeName.equals(currentExtendedSize, ignoreCase = true)) {
                        selectedExtendedSize = theSize
                    }
                }
            }

            // Without extended sizes the tag is empty, so the display name carries no extended
            // size suffix.
            val selectedExtendedSizeTag = if (productHasExtendedSizes) {
                currentExtendedSize
            } else ""

            // set size display name
            productDetail?.setProductSizeName(
                EcommUiUtils.getSizeDisplayName(
                    selectedSwatch?.color,
                    selectedSizeSwatch, selectedExtendedSizeTag, getSizeDisplayNameMappings()
                ),
                false,
                isPreferred = EcommUiUtils.showPreferredTag(
                    productHasExtendedSizes,
                    currentExtendedSize,
                    preferredExtendedSize,
                    currentSizeIndex,
                    preferredSizeIndex
                ),
                isAvailable = selectedSizeSwatch?.available == true
            )

            // set size availability
            if (productHasExtendedSizes) {
                // The availability check also weighs the matched extended size, which is null when
                // no name matched.
                productDetail?.setSizeAvailable(selectedSizeSwatch, selectedExtendedSize)
            } else {
                productDetail?.setSizeAvailable(selectedSizeSwatch)
            }

            // update color name
            productDetail?.setProductColorName(
                selectedSwatch?.sizeSwatches?.getOrNull(currentSizeIndex)
                    ?.colorWay, selectedSwatch, crossFadeContainer = true
            )

            // update price
            productDetail?.setProductPrice(selectedSizeSwatch, product?.uiHints?.hideKlarna == true)

            // update any pdp alerts
            productDetail?.updatePdpAlerts(selectedSizeSwatch)

            // show or hide exclusive type message
            productDetail?.updateExclusiveTypeMessage(selectedSizeSwatch?.exclusiveType, product?.promotions ?: emptyList())

            //show or hide made for outlet treatment
            productDetail?.updateMadeForOutletTreatment(selectedSizeSwatch?.madeForOutlet == true, selectedSizeSwatch)

            // update the style code in the product dna view
            if (selectedExtendedSize != null) {
                // A matched extended size takes precedence: its style code comes from its SKU
                // rather than from the base size.
                productDna.updateStyleCode(EcommUtils.getStyleCodeFromSku(selectedExtendedSize!!.sku))
            } else {
                productDna.updateStyleCode(selectedSizeSwatch?.styleCode)
            }

            if (selectedExtendedSize != null) {
                // Nothing is updated without a variantId. Availability follows the extended size
                // when one matched, otherwise the base size; when neither exists the button stays
                // as it was.
                variantId?.let {
                    productDetail?.updateSaveItemButton(it, selectedExtendedSize!!.available)
                }
            } else {
                variantId?.let {
                    selectedSizeSwatch?.apply {
                        productDetail?.updateSaveItemButton(it, available)
                    }
                }
            }

            //refresh images
            productImageAdapter?.refreshProductHeroImages(selectedSizeSwatch?.productDetailImages)
        }
    }

    /**
     * Change listener for the extended size swatch.
     */
    private val extendedSizeSwatchChangeListener = object : SnappingRecyclerView.IndexListener {
        // The reported index is an extended size name, not a position; it is stored before the
        // match so the display name and preferred tag below see the new value.
        override fun reportIndex(index: String) {
            // Read before the loop so the base size used for matching is the currently selected
            // one.
            val sizeSwatch = productDetailSwatches.getOrNull(currentSwatchIndex)?.sizeSwatches
                ?.getOrNull(currentSizeIndex)
            currentExtendedSize = index

            productDetail?.toggleExtendedSizeTags(index)

            var selectedExtendedSize: ExtendedSizeSwatch? = null

            // Both names must match, ignoring case; when several entries qualify, the last one
            // wins.
            productDetailSwatches.getOrNull(currentSwatchIndex)?.extendedSizes?.forEach { theSize ->
                val matchesExtendedSize = theSize.extendedSizeName.equals(index, ignoreCase = true)
                // the base size has to match as well
                val matchesBaseSize = sizeSwatch?.baseSizeDisplayName?.let { baseSizeName ->
                    baseSizeName.equals(theSize.baseSizeName, ignoreCase = true)
                } ?: false

                // Base size alone is not enough, because the same extended name, such as a length,
                // repeats across base sizes.
                if (matchesExtendedSize && matchesBaseSize) {
                    selectedExtendedSize = theSize
                }
            }

            val selectedExtendedSizeTag = if (productHasExtendedSizes) {
                currentExtendedSize
            } else ""

            // update size text
            productDetail?.setProductSizeName(
                EcommUiUtils.getSizeDisplayName(
                    productDetailSwatches.getOrNull(currentSwatchIndex)?.color,
                    sizeSwatch, selectedExtendedSizeTag, getSizeDisplayNameMappings()
                ),
                false,
                isPreferred = EcommUiUtils.showPreferredTag(
                    productHasExtendedSizes,
                    currentExtendedSize,
                    preferredExtendedSize,
                    currentSizeIndex,
                    preferredSizeIndex
                ),
                isAvailable = sizeSwatch?.available == true
            )

            // Unlike the size listener, availability here always includes the extended size, even
            // when it is null.
            productDetail?.setSizeAvailable(sizeSwatch, selectedExtendedSize)

            // update price
            productDetail?.setProductPrice(selectedExtendedSize)

            productDetail?.updatePdpAlerts(sizeSwatch)

            // show or hide the exclusive type message
            productDetail?.updateExclusiveTypeMessage(sizeSwatch?.exclusiveType, product?.promotions ?: emptyList())

            //show or hide made for outlet treatment
            productDetail?.updateMadeForOutletTreatment(selectedExtendedSize?.madeForOutlet == true, sizeSwatch)

            // update the save item button
            if (selectedExtendedSize != null) {
                variantId?.let {
                    productDetail?.updateSaveItemButton(it, selectedExtendedSize!!.available)
                }
            } else {
                // With no matching extended size, the save button is marked unavailable rather
                // than falling back to the base size.
                variantId?.let {
                    productDetail?.updateSaveItemButton(it, false)
                }
            }

            if (selectedExtendedSize != null) {
                productDna.updateStyleCode(EcommUtils.getStyleCodeFromSku(selectedExtendedSize!!.sku))
            } else {
                productDna.updateStyleCode(sizeSwatch?.styleCode)
            }
        }
    }

    /**
     * Unlike the add-to-bag listener, this one has no in-flight guard, so repeated taps toggle the
     * saved state each time.
     */
    private val addToSavedItemButtonListener: View.OnClickListener = View.OnClickListener {
        // Saving an item is not a bag add, so the preferred size flow is cleared first.
        addingPreferredSizeToBag = false
        val productDetailSwatch = productDetailSwatches.getOrNull(currentSwatchIndex)
        val allMaterialsMap = this.allMaterialsMap
        val sku = productDetailSwatch?.sizeSwatches?.getOrNull(currentSizeIndex)?.sku
        val colorIndex =
            EcommUiUtils.getColorIndex(allMaterialsMap, EcommUtils.getColorCodeFromSku(sku))
        if (colorIndex == -1) return@OnClickListener
        var variantIndex = -1
        if (doesExtendedSizesExist()) {
            variantIndex = EcommUiUtils.getMaterialVariantIndex(
                productDetailSwatch?.sizeSwatches?.getOrNull(currentSizeIndex)?.baseSizeDisplayName,
                product?.colors?.getOrNull(colorIndex),
                currentExtendedSize
            )
        } else {
            val sizeCode =
                productDetailSwatch?.sizeSwatches?.getOrNull(currentSizeIndex)?.sizeCode
            variantIndex = EcommUiUtils.getMaterialVariantIndex(
                sizeCode,
                product?.colors?.getOrNull(colorIndex)
            )
        }
        // The resolved id is kept in a field so later saved-item callbacks can refer to it; it
        // becomes null when no variant matches.
        variantProductId =
            product?.colors?.getOrNull(colorIndex)?.variants?.getOrNull(variantIndex)?.variantId

        variantProductId?.let {
            // Tapping an already saved variant removes it and reports false; otherwise it is added
            // and reports true, making the button a toggle.
            if (savedItemsPresenter.isSavedItem(variantProductId)) {
                variantProductId?.let {
                    savedItemsPresenter.removeSavedItem(it)
                }
                // A missing style code is reported as an empty string rather than being skipped.
                recordAnalyticsForAddToFavorites(
                    productDetailSwatch?.styleCode ?: "",
                    productDetailSwatch?.colorCode,
                    false
                )
            } else {
                variantProductId?.let {
                    savedItemsPresenter.addSavedItem(it)
                }
                recordAnalyticsForAddToFavorites(
                    productDetailSwatch?.styleCode ?: "",
                    productDetailSwatch?.colorCode,
                    true
                )
            }
        }
    }

    // size chart click listener
    private val sizeChartClickListener: View.OnClickListener = View.OnClickListener {
        goToSizeChartActivity()
        // The fit action listener is cleared after opening the size chart.
        productFit.setFitActionListener(null)
    }

    private val pdpAlertListener: ProductDetailActivityPdpAlertListenerClosure = ProductDetailActivityPdpAlertListenerClosure(this)

    /**
     * A new listener is built on every read. Each click stores the clicked view in
     * saveItemContainer before branching.
     */
    protected open val clickToActionButtonListener: View.OnClickListener
        get() = View.OnClickListener { view ->
            if (cartLoading) {
                return@OnClickListener
            }
            Timber.i("Adding product(%s) to cart", product?.styleCode)
            // currentSwatchIndex starts at -1, so before any swatch is chosen getOrNull yields
            // null and the lookups below fall through to a color index of -1, which ends the
            // click.
            val productDetailSwatch = productDetailSwatches.getOrNull(currentSwatchIndex)
            val allMaterialsMap = this.allMaterialsMap
            val sku = productDetailSwatch?.sizeSwatches?.getOrNull(currentSizeIndex)?.sku
            val colorIndex =
                EcommUiUtils.getColorIndex(allMaterialsMap, EcommUtils.getColorCodeFromSku(sku))
            // The loading flag is set only after the color is resolved, so a click with no
            // matching color never leaves the button stuck in the loading state.
            if (colorIndex == -1) return@OnClickListener
            // Products with extended sizes match a variant by base size name plus the current
            // extended size; all others match by size code alone.
            var variantIndex = -1
            if (doesExtendedSizesExist()) {
                variantIndex = EcommUiUtils.getMaterialVariantIndex(
                    productDetailSwatch?.sizeSwatches?.getOrNull(currentSizeIndex)?.baseSizeDisplayName,
                    product?.colors?.getOrNull(colorIndex),
                    currentExtendedSize
                )
            } else {
                val sizeCode =
                    productDetailSwatch?.sizeSwatches?.getOrNull(currentSizeIndex)?.sizeCode
                variantIndex = EcommUiUtils.getMaterialVariantIndex(
                    sizeCode,
                    product?.colors?.getOrNull(colorIndex)
                )
            }
            val variantSku =
                product?.colors?.getOrNull(colorIndex)?.variants?.getOrNull(variantIndex)?.sku
            val variantId =
                product?.colors?.getOrNull(colorIndex)?.variants?.getOrNull(variantIndex)?.variantId
            // When no variant matches, nothing is sent and the loading flag stays clear.
            if (variantSku != null && variantId != null) {
                cartLoading = true
                presenter
                    .doAddProductToBasket(
                        variantSku,
                        variantId,
                        product?.sizePreferenceType,
                        product?.colors?.getOrNull(colorIndex)?.variants?.getOrNull(variantIndex)?.sizePreferenceOption
                    )
                // Exit setup and the spinner run only once a basket request has actually been
                // sent.
                setupActivityExit()
                startCartButtonLoading()
            }

            // The tag tells whether the sticky add-to-bag button initiated the call.
            val isStickyAddToBagButton = view?.tag != null && view.tag == "stickyAddToBagButton"

            // Analytics is recorded whenever a swatch, size and product exist, even if no variant
            // matched and nothing was added.
            val selectedSizeSwatch =
                productDetailSwatch?.sizeSwatches?.getOrNull(currentSizeIndex)
            // product is a mutable property, so it is re-read with !! inside the call; it is not
            // smart-cast.
            if (productDetailSwatch != null && selectedSizeSwatch != null && product != null) {
                recordAnalyticsForAddToBag(
                    currentActivityContext,
                    product!!,
                    productDetailSwatch.colorCode,
                    selectedSizeSwatch,
                    addingPreferredSizeToBag,
                    "App PDP",
                    false,
                    "",
                    isStickyAddToBagButton
                )
            }
        }

    private fun bindViews() {
        coordinatorLayout = findViewById<CoordinatorLayout>(R.id.main_content)
        pdpViewPagerContainer = findViewById<View>(R.id.pdp_viewpager_container) as FrameLayout
        nestedScrollView = findViewById<NestedScrollView>(R.id.pdp_nested_scroll_view)
        pdpCardContainer = findViewById<LinearLayout>(R.id.pdp_card_container)
        elevatedContentContainer = findViewById<LinearLayout>(R.id.elevated_content)
        productRecContainer = findViewById<LinearLayout>(R.id.product_rec_container)
        toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbarTitle = findViewById<TextView>(R.id.toolbar_title)
        appBarLayout = findViewById<AppBarLayout>(R.id.appbar_layout)
        collapsingToolbarLayout = findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar)
        productImageViewpager = findViewById<ViewPager>(R.id.product_image_viewpager)
        productDetail = findViewById<ProductDetailPageView>(R.id.product_detail)
        productFit = findViewById<ProductDetailFitView>(R.id.product_detail_fit)
        productAdvantage = findViewById<ProductDetailAdvantageExpandableView>(R.id.product_detail_advantage)
        productDna = findViewById<ProductDetailDnaExpandableView>(R.id.product_detail_dna)
        productDetailLoadingLayout = findViewById<ViewGroup>(R.id.product_detail_loading_layout)
        viewPagerContainer = findViewById<ViewGroup>(R.id.viewpager_container)
        loadingIndicatorView = findViewById<LoadingIndicatorView>(R.id.loading_indicator)
        imagePlaceholder = findViewById<ImageView>(R.id.image_placeholder)
        productLoadError = findViewById<ViewGroup>(R.id.product_load_error)
        productLoadErrorWithCta = findViewById<ViewGroup>(R.id.product_load_error_with_cta)
        // The message view is looked up inside productLoadErrorWithCta, so that container must be
        // bound first.
        productLoadMessageTextView = productLoadErrorWithCta.findViewById<ArmourTextView>(R.id.message)
        pageIndicator = findViewById<ViewPagerIndicator>(R.id.product_detail_page_indicator)
        productRatingView = findViewById<ProductDetailRatingView>(R.id.product_detail_rating)
        productUserReview = findViewById<ProductUserReviewView>(R.id.product_detail_user_review)
        productNoReviewContainer = findViewById<View>(R.id.product_detail_no_review_container)
        allReviewsCta = findViewById<View>(R.id.product_detail_view_all_review)
        stickyAddToBagFillView = findViewById<View>(R.id.sticky_add_to_bag_fill)
        pdpStackLoadingIndicator = findViewById<LoadingIndicatorView>(R.id.pdp_stack_loading_indicator)
        // Looked up inside productDetail, so it stays null when product_detail is missing from the
        // layout.
        saveItemContainer = productDetail?.findViewById<View>(R.id.save_item_container)
        launchFullPDP = findViewById<TextView>(R.id.launch_full_pdp)
        stickyAddToBagView = findViewById<LinearLayout>(R.id.sticky_add_to_bag)
        // These lookups are scoped to stickyAddToBagView so ids such as click_action_button
        // resolve to the sticky bar's own children.
        stickyCartButton = stickyAddToBagView.findViewById<ArmourButton>(R.id.click_action_button)
        // Tag used to identify the sticky add-to-bag button where the tag is looked up.
        stickyCartButton.tag = "stickyAddToBagButton"
        stickyCartButtonCheckmark = stickyAddToBagView.findViewById<ImageView>(R.id.add_to_cart_checkmark)
        stickyCartButtonCheckmarkCover = stickyAddToBagView.findViewById<ImageView>(R.id.add_to_cart_checkmark_cover)
        stickyCartLoadingButton = stickyAddToBagView.findViewById<View>(R.id.cart_loading_button)
        stickyCartButtonLoadingIndicator =
            stickyAddToBagView.findViewById<LoadingIndicatorView>(R.id.cart_button_loading_indicator)
        stickyAddToBagSelectionItemInfoTextView =
            stickyAddToBagView.findViewById<ArmourTextView>(R.id.selected_item_info_text_view)
        stickyAddToBagContainer = stickyAddToBagView.findViewById<LinearLayout>(R.id.sticky_add_to_bag_container)
        stickyAddToBagFadeUpView = stickyAddToBagView.findViewById<View>(R.id.sticky_add_to_bag_shadow)
        stickyAddToBagActionContainer = stickyAddToBagView.findViewById<ViewGroup>(R.id.action_button_container)
    }

    /**
     * Appends one swatch per entry of variantCodes to sizeSwatches, in master-list order, and may
     * set currentSwatchIndex and currentSizeIndex as a side effect.
     */
    private fun collectSizeSwatchesForColor(
        variantCodes: List<String>,
        colorIndex: Int,
        material: ProductColorDTO,
        linkedMaterial: ProductColorDTO?,
        extendedSizeToDisplayCodeMap: Map<String, String>,
        sizeSwatches: MutableList<SizeSwatch>,
        sizeAvailabilityMap: Map<String, Boolean>,
        allMaterialsMap: Map<String, ProductColorDTO>,
        productHeroImagesForColor: List<ProductDetailImage>
    ): Boolean {
        var foundAvailableSwatch = false
        var selectedSizeIndex = -1
        // The linked material's variants are appended to this material's own variant list
        val variants = material.variants as MutableList<ProductVariantDTO>
        if (linkedMaterial != null) {
            variants.addAll(linkedMaterial.variants)
        }

        // This is computed after the linked variants are added, so base size availability covers
        // both materials.
        val baseSizeToAvailability = EcommUiUtils.getBaseSizesAvailabilityForVariants(
            variantCodes,
            sizeAvailabilityMap,
            variants)

        // Iterate through the master list of sizes
        for (sizeIndex in variantCodes.indices) {
            val curSizeCode = variantCodes[sizeIndex]
            var foundVariant = false
            // The inner loop scans every variant for each master size, so the work grows as sizes
            // times variants, and variants outside the master list are logged again for each size.
            for (variant in variants) {
                // Make sure that all the variant codes that come with the product are valid. If not, log and skip them.
                if (!variantCodes.contains(variant.baseSizeDisplayName)) {
                    Timber.w("Invalid variant code %s for material %s, not present in the master list on the product level", variant.sizeCode, material.name)
                    continue
                }

                if (curSizeCode == variant.baseSizeDisplayName) {
                    foundVariant = true
                    val sizeCode = variant.sizeCode
                    // A size counts as available only when its size code is non-null and the
                    // availability map holds true for it; a missing entry or false leaves the
                    // swatch unavailable.
                    if (sizeCode != null && sizeAvailabilityMap[sizeCode] != null && sizeAvailabilityMap[sizeCode] == true) {
                        // Only the first colour to have any available size sets the selection,
                        // because currentSwatchIndex stays non-negative from then on and later
                        // colours skip this block.
                        if (currentSwatchIndex < 0) {
                            currentSwatchIndex = colorIndex
                            // Within that colour the lowest index in variantCodes with stock wins,
                            // since sizes are walked in master-list order and selectedSizeIndex is
                            // written once. Example: sizes S, M, L with only M and L available
                            // gives selectedSizeIndex 1.
                            if (selectedSizeIndex == -1) {
                                selectedSizeIndex = sizeIndex
                            }
                            currentSizeIndex = selectedSizeIndex
                        }
                        foundAvailableSwatch = true
                    }
                    var heroImagesOfMaterial = EcommUiUtils.getProductHeroImagesForColor(variant.assets)

                    // When the variant has no hero images of its own, the images come from the
                    // entry for this colour code in allMaterialsMap; a missing entry or null
                    // assets gives an empty asset list rather than an error.
                    if (heroImagesOfMaterial.isEmpty()) {
                        heroImagesOfMaterial =
                            EcommUiUtils.getProductHeroImagesForColor(
                                allMaterialsMap[material.colorCode]?.assets?: ArrayList<AssetDTO>())
                    }

                    // For extended sizes, availability is read from the base size map computed
                    // above and defaults to false when curSizeCode has no entry.
                    if (productHasExtendedSizes) {
                        sizeSwatches.add(EcommUiUtils.getSizeSwatchForExtendedSize(variant, material, lruCache,
                            baseSizeToAvailability[curSizeCode]?: false, heroImagesOfMaterial))
                    } else {
                        sizeSwatches.add(EcommUiUtils.getSizeSwatchForColorAndVariant(variant, material, lruCache, heroImagesOfMaterial))
                    }

                    // Only the first matching variant is used for this size
                    break
                }
            }
            // No variant for this size: add a swatch without variant context
            if (!foundVariant) {
                // The size stays in the swatch list even with no variant, so each colour always
                // adds exactly one swatch per master size and positions line up across colours.
                sizeSwatches.add(EcommUiUtils.getSizeSwatchWithNoVariantContext(material, curSizeCode, extendedSizeToDisplayCodeMap[curSizeCode], lruCache, productHeroImagesForColor))
            }
        }

        // True when at least one size of this colour is available, even if an earlier colour
        // already holds the selection.
        return foundAvailableSwatch
    }

    private fun createProductDetailSwatches(product: ProductDTO) {
        val sizeCodes = EcommUiUtils.getSizeCodes(product)
        this.sizeCodes = sizeCodes
        // Reset before preselection so an index from a previously shown product cannot survive.
        currentSwatchIndex = -1 /* Initialize swatch index */

        // "R" is treated as the regular size, so only another extended size code marks the product
        // as having extended sizes.
        productHasExtendedSizes = product.extendedSizes.any { it.extendedSizeCode != "R" }

        /* initialize variables needed for selection */
        allMaterialsMap = EcommUiUtils.getAllColorsMap(product)
        productDetailSwatches = ArrayList(product.colors.size)

        /* preselection of color for image */
        setupPreselectedColorIndex(product.colors)

        /* prepare data for color image/material map */
        val colorVariantInfo = EcommUiUtils.collectColorVariantInfo(product.colors)
        for (colorIndex in product.colors.indices) {
            val currentColor = product.colors[colorIndex]
            val hasVideo = currentColor.video360?.video360Url != null
            val sizeSwatchList = ArrayList<SizeSwatch>(sizeCodes.size)

            val productHeroImagesForColor = allMaterialsMap[currentColor.colorCode]
                    ?.assets
                    ?.let { EcommUiUtils.getProductHeroImagesForColor(it) }

            // usePlaceHolder stays null when the color has no hero images, and the swatch then
            // falls back to false.
            val usePlaceHolder = productHeroImagesForColor?.let { images ->
                collectSizeSwatchesForColor(
                        sizeCodes,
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
                    productDetailSwatches.add(productDetailSwatch)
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
        sizePreferencesDataManager.getUserSelectedSizePreferences()
            .flatMapCompletable { sizePreferenceSelections ->
                Completable.fromCallable {
                    if (!sizePreferenceSelections.isNullOrEmpty()) {

                        preferredSizeIndex = product.sizePreferenceType?.let { sizePreferenceType ->
                            productDetailSwatches.getOrNull(currentSwatchIndex)?.sizeSwatches?.let { sizeSwatches ->
                                EcommUiUtils.getPreferredSizeIndex(sizePreferenceSelections, sizePreferenceType, sizeSwatches)
                            }
                        } ?: -1

                        // A preferred size never overrides a preselected SKU; -1 means no
                        // preference matched the current swatch's sizes or the product has no size
                        // preference type.
                        if (preferredSizeIndex > -1 && !hasPreselectedSku) {
                            currentSizeIndex = preferredSizeIndex
                            isPreferredSizeSelected = true
                            addingPreferredSizeToBag = true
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

                                    productDetailSwatches.getOrNull(currentSwatchIndex)?.let { productDetailSwatches: ProductDetailSwatch? ->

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
                                                    currentExtendedSize = it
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
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe ({
                Timber.d("ProductDetailActivity.displayProductData:preferredSizeIndex:$preferredSizeIndex, preferredExtendedSize:$preferredExtendedSize, productDetailSwatches:${productDetailSwatches} ")
                productDetail?.setProductDetailSwatch(
                    productDetailSwatches,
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
                productFit.setFitActionListener(sizeChartClickListener)
            } else {
                productFit.hideFitAction()
            }

            productFit.populateProductFit(product)

            /* show product advantage data */
            setProductAdvantageData(product)

            /* show product DNA data */
            setProductDnaData(product)

            displayElevatedContent(getElevatedProductContent())

            /* show ratings and review data */
            setupRatingsReviewInfo(product)

            /* Hide the launch full pdp button as it is not needed on the full pdp */
            launchFullPDP.visibility = View.GONE

        } else {

            launchFullPDP.visibility = View.VISIBLE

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
        productFit.visibility = View.GONE
        productAdvantage.visibility = View.GONE
        productDna.visibility = View.GONE
        elevatedContentContainer.visibility = View.GONE
        productRecContainer.visibility = View.GONE
        productRatingView?.visibility = View.GONE
        productUserReview.visibility = View.GONE
        productNoReviewContainer?.visibility = View.GONE
        allReviewsCta.visibility = View.GONE
        stickyAddToBagContainer.visibility = View.GONE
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
        val bb: BottomSheetBehavior<View> = BottomSheetBehavior.from(stickyAddToBagView)

        if (display) {
            // Expanding an already expanded sheet is skipped so the fill view is not resized
            // again.
            if (shouldDisplayStickyAddToBag() && bb.state != BottomSheetBehavior.STATE_EXPANDED) {
                stickyAddToBagFillView?.let {
                    // The fill view takes the container's height so the content can scroll past
                    // the sticky bar; hiding the bar sets it back to 0.
                    EcommUiUtils.setViewHeight(it, stickyAddToBagContainer.height)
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
        if (productLoadError.visibility == View.VISIBLE) return

        val animator = ObjectAnimator.ofFloat(productLoadError, View.ALPHA, 0f, 1f)
        animator.duration = 1500
        // The view becomes visible before the animator starts, and the alpha animation begins at
        // 0, so it does not flash at full opacity.
        productLoadError.visibility = View.VISIBLE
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
    private val variantId: String? get() {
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

    /**
     * appBarCurrentState is EXPANDED when the app bar is fully expanded and COLLAPSED when fully
     * collapsed.
     * Offsets in between leave the state and threshold unchanged.
     */
    private fun setupAppBarListener() {
        appBarCurrentState = EXPANDED
        if (appBarLayout == null) return
        appBarLayout?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            lastAppBarPosition = verticalOffset
            if (verticalOffset == 0) {
                appBarCurrentState = EXPANDED
                // When expanded, the colour switch happens one action-bar height earlier. For
                // example, with a 900 px pager and a 150 px action bar the threshold is 750.
                changeToolbarColorThreshold = viewPagerHeight - getActionBarHeight()
            } else if (Math.abs(verticalOffset) >= appBarLayout.totalScrollRange) {
                appBarCurrentState = COLLAPSED
                changeToolbarColorThreshold = viewPagerHeight
                setCollapsingToolbarTransparent(if (-scrollDistanceFromTop >= changeToolbarColorThreshold) false else true)
            }
        })
    }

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
        if (productUserReview.getLocalVisibleRect(mReact) && isUserReviewAnalyticsRecorded.not()) {
            recordAnalyticsForUserReviews()
        } else if (displayingElevatedContent.not() && isDnaAnalyticsRecorded.not() && productDna.getLocalVisibleRect(mReact)) {
            recordAnalyticsForProductDna()
        } else if (displayingElevatedContent && isElevatedContentAnalyticsRecorded.not() && elevatedContentContainer.getLocalVisibleRect(mReact)) {
            recordAnalyticsForElevatedContent()
        } else if (productRecContainer.getLocalVisibleRect(mReact) && isProductRecsAnalyticsRecorded.not()) {
            recordAnalyticsForProductRecs()
        }
        lastScrollY = scrollY
        // The toolbar stays transparent until the scroll distance from the top reaches
        // changeToolbarColorThreshold.
        setCollapsingToolbarTransparent(if (-scrollDistanceFromTop >= changeToolbarColorThreshold) false else true)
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
        val images: List<ProductDetailImage>? = if (productDetailSwatches.getOrNull(currentSwatchIndex)?.sizeSwatches.isNullOrEmpty().not())
            productDetailSwatches.getOrNull(currentSwatchIndex)?.sizeSwatches?.getOrNull(currentSizeIndex)?.productDetailImages
        else
            productDetailSwatches.getOrNull(currentSwatchIndex)?.productDetailImages
        // The adapter is built once. Later calls only swap the swatch and hero images and return
        // to the first page, while requestedImageIndex applies only to the first build.
        if (productImageAdapter == null) {
            productImageAdapter = ProductDetailImageAdapter(
                context = this,
                picasso = picasso,
                productDetailImages = images,
                productDetailSwatch = productDetailSwatches.getOrNull(currentSwatchIndex),
                productBadges = product.badges,
                viewPagerContainer = viewPagerContainer,
                imageType = ProductDetailImageAdapter.IMAGE_TYPE_PDP_HALF_SCREEN,
                imageRatio = 0.9166,
                prodDetailVideoPlaybackListener = this,
                videoCache = videoCache
            )
            productImageViewpager.adapter = productImageAdapter
            productImageViewpager.currentItem = requestedImageIndex
        } else {
            productImageAdapter?.productDetailSwatch = productDetailSwatches.getOrNull(currentSwatchIndex)
            productImageAdapter?.refreshProductHeroImages(
                productDetailSwatches.getOrNull(currentSwatchIndex)?.sizeSwatches?.getOrNull(currentSizeIndex)?.productDetailImages
            )
            productImageViewpager.currentItem = 0
        }
        pageIndicator?.setViewPager(productImageViewpager)
    }

    private fun setupProductPrimaryAttrs(product: ProductDTO) {
        productDetail?.setListeners(colorSwatchChangeListener, sizeSwatchChangeListener, pdpAlertListener, extendedSizeSwatchChangeListener)
        productDetail?.populateProductDetailPage(productDetailLoadingLayout, product.isOnSale, overrideBuyNowWithCartAction,
            clickToActionButtonListener, savedItemsPresenter,
            stickyCartButton, stickyAddToBagSelectionItemInfoTextView, getClickToOptInButtonListener(), addToSavedItemButtonListener)
        productDetail?.setProductName(product.productName)
        // The rewards banner visibility is set only for logged-in users who are enrolled in
        // loyalty while loyalty is enabled.
        if (identityManager.isUserLoggedIn() && EcommUtils.isEnrolledLoyalty(lruCache) && EcommUtils.isLoyaltyEnabled(lruCache)) {
            productDetail?.setLoadingRewardsBannerVisibility(product.isLoyaltyExcluded)
        }
        setupStickyAddToBagContainer()
    }

    private fun setupStickyAddToBagContainer() {
        // The sticky add-to-bag sheet starts hidden. It is shown later by the scroll handler.
        val bottomSheetBehavior: BottomSheetBehavior<LinearLayout> = BottomSheetBehavior.from(stickyAddToBagView)
        bottomSheetBehavior.setBottomSheetCallback(ProductDetailActivitySetupStickyAddToBagContainerClosure(bottomSheetBehavior))
        stickyAddToBagView.isClickable = true
        stickyAddToBagView.isFocusable = true
        stickyAddToBagAnchorView = productDetail?.actionButtonContainer
        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_HIDDEN)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    private fun showProductLoadError() {
        loadingIndicatorView.visibility = View.GONE
        imagePlaceholder.visibility = View.GONE
        fadeInProductLoadError()
    }

    private fun showStickyAddToBagFadeUpView() {
        val animator: ObjectAnimator = ObjectAnimator.ofFloat(stickyAddToBagFadeUpView, "alpha", 0f, 1f)
        animator.duration = 150
        animator.start()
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
                        productImageViewpager.removeAllViews()
                        productImageAdapter?.showLoadingIndicator(true)
                        productDetail?.resetProductState()
                        productDetail?.resetLoadingLayout()
                        setToolbarTransparent()
                        // This flag is set so the collapsing toolbar colour logic can stay out of
                        // the way while the page is reset to the top.
                        ignoreCollapsingToolbarColorChanges = true
                        // Overscroll is switched off while a stacked product loads. The intent
                        // path sets it back to OVER_SCROLL_ALWAYS.
                        nestedScrollView.overScrollMode = View.OVER_SCROLL_NEVER
                        appBarLayout?.setExpanded(true)
                        nestedScrollView.scrollTo(0, 0)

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
                nestedScrollView.overScrollMode = View.OVER_SCROLL_ALWAYS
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

    override fun onProduct(productDTO: ProductDTO) {
        //Verify that this isn't the same product we're currently dealing with:
        if (product != null && product?.styleCode == productDTO.styleCode) {
            return
        }

        product = productDTO
        if (productDTO.requestedSku != null) {
            // This lives in the companion object, so it is shared by every instance of this
            // activity. It is only overwritten when a SKU is present, so a value from an earlier
            // product stays in place when the new one carries none.
            bgPreSelectedSku = productDTO.requestedSku
        }
        // This runs before displayProductData, so the style selection is already set when the
        // product views are filled.
        onStyleSelected()

        product?.let {
            displayProductData(it)
        }
        // The load trace is stopped on both the success path and the error path.
        stopPDPLoadTrace()
    }

    override fun onProductError() {
        showProductLoadError()
        stopPDPLoadTrace()
    }

    fun fadeOutCheckmark(cartButtonCheckmark: ImageView) {
        val fadeOut = ObjectAnimator.ofFloat(cartButtonCheckmark, "alpha", 1f, 0f).setDuration(300)
        fadeOut.start()
        fadeOut.addListener(ProductDetailActivityFadeOutCheckmarkClosure(cartButtonCheckmark))
    }

    open fun cartButtonReverseReveal(delay: Int,
                                               displayingStickyATB : Boolean,
                                               cartButton: Button,
                                               cartLoadingButton: View,
                                               cartButtonCheckmark: ImageView,
                                               runnable: Runnable?) {
        // The button is hidden before the reveal starts. The listener attached below receives the
        // checkmark, loading view and runnable, and takes over from there.
        cartButton.visibility = View.INVISIBLE
        cartButton.bringToFront()
        // The reveal is centred on the button. For a 200x100 button, cx is 100 and cy is 50, so
        // finalRadius is about 111.8, which is the distance from the centre to a corner.
        val cx = (cartButton.width / 2)
        val cy = (cartButton.height / 2)
        val finalRadius = hypot(cx.toDouble(), cy.toDouble()).toFloat()

        val anim = ViewAnimationUtils.createCircularReveal(cartButton, cx, cy, 0f, finalRadius)
        anim.startDelay = delay.toLong()
        anim.addListener(ProductDetailActivityCartButtonReverseRevealClosure(cartButton, this, cartButtonCheckmark, cartLoadingButton, runnable))
        anim.start()
        // The sticky bar's button plays the same reveal with the same delay, but only while that
        // bar is on screen.
        if (displayingStickyATB) {
            stickyCartButtonReverseReveal(delay)
        }
    }

    protected fun getActionButtonContainer(): ViewGroup? {
        return if (productDetail != null && productDetail != null) {
            productDetail?.actionButtonContainer
        } else {
            null
        }
    }

    /**
     * pdpStack holds products opened inside this screen. Back pops one entry and re-stages the
     * page. The activity only closes once the stack is empty.
     */
    override fun onBackPressed() {

        if (!pdpStack.isEmpty()) {
            // The sticky bar flags are cleared so the re-staged product decides again whether to
            // show the bar and its fade-up view.
            displayingStickyAddToBagView = false
            displayingStickyAddToBagFadeUpView = false
            pdpStack.pop()
            stagePDPProduct()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isFromSavedBag = intent.getBooleanExtra("is_from_saved_bag", false)
        savedItemId = intent.getStringExtra("saved_item_id")
        // -1 means no saved-item position was passed.
        savedItemPosition = intent.getIntExtra("saved_item_position", -1)
        setContentView(R.layout.activity_product_detail)
        bindViews()
        if (isFromSavedBag) {
            // Opening from the saved bag gives the short layout, a visible title and a close icon
            // in place of the back arrow.
            displayShortVersion = true
            toolbarTitle.visibility = View.VISIBLE
            toolbarTitle.text = getString(R.string.cart_move_to_bag_item)
            displayShortVersion()
        } else {
            displayShortVersion = false
            toolbarTitle.visibility = View.GONE
        }
        setSupportActionBar(toolbar)

        val actionBar = supportActionBar
        if (null != actionBar) {
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.setDisplayHomeAsUpEnabled(true)
        }

        if (isFromSavedBag) {
            toolbar.setNavigationIcon(R.drawable.close_icon_white)
        } else {
            toolbar.setNavigationIcon(R.drawable.appbar_back_white)
        }

        // Toolbar height plus status bar height, computed once here and cached.
        actionStatusTotalHeight = getActionBarHeight() + getStatusBarHeight()
        setupAppBarListener()
        setupNestedScrollViewListener(nestedScrollView)

        setViewPagerContainerHeight()
        startLoadingIndicator()

        // Inactive and search-inactive products are excluded, while coming-soon products are
        // included.
        queryParams["includeInactive"] = "false"
        queryParams["includeSearchInactive"] = "false"
        queryParams["includeComingSoon"] = "true"
    }

    override fun onPause() {
        Timber.d("ProductDetailActivity.onPause:")
        // The view is unbound on pause and rebound in onResume, so presenter callbacks arrive only
        // while the activity is resumed.
        presenter.unBindView()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // shouldGoBack is a shared companion flag that is consumed once. Returning here skips
        // binding the presenter and staging the product on that resume.
        if (shouldGoBack) {
            shouldGoBack = false
            onBackPressed()
            return
        }
        presenter.bindView(this)
        stagePDPProduct()
    }

    override fun onSavedItemRemoved(savedItemRemoved: Boolean) {
        // On success the save button is animated for the current variant, but only when a variant
        // id is known. A false result shows the same error as onSavedItemsError.
        if (savedItemRemoved) {
            variantProductId?.let {
                productDetail?.animateUpdateSaveItemButton(it, true)
            }
        } else
            displaySavedItemsError()
    }

    override fun onSavedItemsError(e: Throwable) {
        displaySavedItemsError()
    }

    fun setMargins(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        // If the view's layout params carry no margins, the call does nothing and no layout pass
        // is requested.
        if (view.layoutParams is ViewGroup.MarginLayoutParams) {
            val p = view.layoutParams as ViewGroup.MarginLayoutParams
            p.setMargins(left, top, right, bottom)
            view.requestLayout()
        }
    }

    protected fun doesExtendedSizesExist(): Boolean {
        return productHasExtendedSizes
    }

    /**
     * This is null when no product has been set yet.
     */
    protected val productName: String?
        get() = if (product != null) {
            product!!.productName
        } else null

    private fun setupNestedScrollViewListener(nestedScrollView: NestedScrollView) {
        // Each scroll event records the scroll offset and the app bar's bottom edge, so
        // scrollDistanceFromTop works from the latest pair. appBarLayout must already be set, or
        // the !! throws.
        nestedScrollView.setOnScrollChangeListener(View.OnScrollChangeListener { view, scrollX, lastScrollY, oldScrollX, oldScrollY ->
            this.lastScrollY = lastScrollY
            lastAppBarPosition = appBarLayout!!.bottom

            // The card container is kept one pixel taller than the scroll view plus
            // actionStatusTotalHeight, so the view can always scroll a little even when the
            // content is short. With a 1200 px scroll view and 80 px of action status, the minimum
            // height is 1281.
            pdpCardContainer.setMinimumHeight(
                nestedScrollView.height + 1 + actionStatusTotalHeight
            )
            // The sticky add-to-bag bar, the section analytics and the toolbar colour follow the
            // scroll.
            handleNestedScrollChange(nestedScrollView, view, scrollX, lastScrollY, oldScrollX, oldScrollY)

            // Layout transitions are switched off once the view can scroll further down, so
            // content changes no longer animate mid-scroll. Nothing shown turns them back on.
            if (nestedScrollView.canScrollVertically(1)) {
                nestedScrollView.setLayoutTransition(null)
            }
        })
    }

    /**
     * Ratings are fetched only when the product has a style code. Otherwise this does nothing.
     */
    private fun setupRatingsReviewInfo(product: ProductDTO) {
        val styleCode = product.styleCode
        if (styleCode != null) {
            fetchProductRatingFromBV(styleCode)
        }
    }

    protected abstract fun getClickToOptInButtonListener(): View.OnClickListener?

    protected abstract fun getOptInStatus(): Boolean

    protected abstract fun getElevatedProductContent(): ElevatedProduct?

    protected abstract fun displayElevatedContent(elevatedProduct: ElevatedProduct?)

    protected abstract fun displaySavedItemsError()

    /**
     * The loading indicator is hidden and the checkmark and its cover are shown before the slide
     * starts. The cover slides right by the checkmark's own width over 300 ms. The listener is
     * attached after startAnimation, so it covers the animation end, and endAnimationRunnable may
     * be null.
     */
    protected open fun showCartButtonCheckmark(displayingStickyATB: Boolean, cartButton: Button, cartLoadingButton: View, endAnimationRunnable: Runnable?, cartButtonLoadingIndicator: LoadingIndicatorView, cartButtonCheckmark: ImageView, cartButtonCheckmarkCover: ImageView) {
        cartButtonLoadingIndicator.visibility = View.GONE
        cartButtonCheckmarkCover.visibility = View.VISIBLE
        cartButtonCheckmark.visibility = View.VISIBLE
        val animation = TranslateAnimation(0f, cartButtonCheckmark.width.toFloat(), 0f, 0f)
        animation.duration = 300
        cartButtonCheckmarkCover.startAnimation(animation)
            animation.setAnimationListener(
                ProductDetailActivityShowCartButtonCheckmarkClosure(
                    cartButtonCheckmarkCover,
                    this,
                    displayingStickyATB,
                    cartButton,
                    cartLoadingButton,
                    cartButtonCheckmark,
                    endAnimationRunnable
                )
            )
        if (displayingStickyATB) showStickyCartButtonCheckmark()
    }

    /**
     * The value is positive while the app bar's bottom sits below the current scroll offset. For
     * example, a bar bottom of 400 with a scroll of 150 gives 250.
     */
    private val scrollDistanceFromTop: Int
        get() = lastAppBarPosition - lastScrollY

    protected fun showSnackBar(overrideMessage: String?) {
        // The stock snackbar text is left empty and hidden. A custom message view is inserted at
        // index 0 of the layout, and a fixed 3000 ms duration overrides LENGTH_LONG.
        val sn = Snackbar.make(coordinatorLayout, "", Snackbar.LENGTH_LONG)
        sn.duration = 3000 // 3 seconds
        val snackbarLayout = sn.getView() as Snackbar.SnackbarLayout
        snackbarLayout.findViewById<TextView>(R.id.snackbar_text).visibility = View.INVISIBLE
        val messageView = this.layoutInflater.inflate(
                R.layout.snackbar_custom_textview,
                null
            )
        // When no override is given, the inflated view keeps whatever text its layout defines.
        if (overrideMessage != null) {
            val snackbarMsg = messageView.findViewById<TextView>(R.id.snackbar_msg)
            snackbarMsg.text = overrideMessage
        }
        snackbarLayout.addView(messageView, 0)
        sn.show()
    }

    protected val currentActivityContext: Context
        get() = this

    protected fun startLoadingIndicator() {
        loadingIndicatorView.visibility = View.VISIBLE
    }

    /**
     * The first argument is always true; only the second, from getOptInStatus(), varies.
     */
    fun updateOptInStatus() {
        productDetail?.setOptInStatus(true, getOptInStatus())
    }

    /**
     * Does nothing while variantProductId is null, so the save button animates only once a variant
     * is known.
     */
    override fun onSavedItemAdded() {
        variantProductId?.let {
            productDetail?.animateUpdateSaveItemButton(it, true)
        }
    }

    /**
     * Left empty on purpose; this screen only reacts to a saved item being added.
     */
    override fun onSavedItems(savedItemsMap: Map<String, SavedItemDTO>, pageInfo: PageInfoDTO?) {
    }

    /**
     * Errors while paging saved items are ignored here.
     */
    override fun onNextSavedItemsError(e: Throwable) {
    }

    protected abstract fun onToolbarColorChanged(isToolbarTransparent: Boolean)

    /**
     * Open hook whose default does nothing; unlike the abstract members, subclasses need not
     * override it.
     */
    protected open fun setupActivityExit() {
        //By Default do nothing
    }

    protected abstract fun shouldDisplayStickyAddToBag(): Boolean

    protected open fun setupFullPdpLauncher() {
        //By Default do nothing
    }

    protected abstract fun onStyleSelected()

    protected abstract fun goToSizeChartActivity()

    abstract fun goToTermsAndConditions()

    abstract fun onHalfScreenImageClicked(list: List<ProductDetailImage>?, position: Int)

    protected abstract fun startCartButtonLoading()

    open fun startPDPLoadTrace() {}

    open fun startPDPReviewsLoadTrace() {}

    open fun stopPDPLoadTrace() {}

    open fun stopPDPReviewsLoadTrace() {}

    protected abstract fun recordAnalyticsForProductDetailReviews(
        reviewCount: Int,
        rating: Float,
    )

    /**
     * Open with an empty default body, so overriding is optional and the base class records
     * nothing.
     */
    protected open fun recordAnalyticsForAddToBag(
        context: Context,
        product: ProductDTO,
        colorCode: String?,
        sizeSwatch: SizeSwatch,
        addingPreferredSizeToBag: Boolean,
        pdpScreen: String,
        isFromDynamicOutfitModule: Boolean,
        outfitCode: String?,
        isStickyAddToBag: Boolean,
    ) {
    }

    protected abstract fun recordAnalyticsForElevatedContent()

    protected abstract fun recordAnalyticsForProductDna()

    protected abstract fun recordAnalyticsForUserReviews()

    protected open fun recordAnalyticsForColorChange(materialCode: String) {}

    /**
     * Open with an empty default body, so subclasses choose whether to record favorite changes.
     */
    protected open fun recordAnalyticsForAddToFavorites(
        styleCode: String,
        colorCode: String?,
        added: Boolean,
    ) {
    }

    protected abstract fun recordAnalyticsForProductRecs()

    protected abstract fun getSizeDisplayNameMappings(): Map<String, String>

    /**
     * The default does nothing, so the checkmark appears only if a subclass overrides this.
     */
    protected open fun showStickyCartButtonCheckmark() {
        //By Default do nothing
    }

    /**
     * The default ignores delay; only overrides act on it.
     */
    protected open fun stickyCartButtonReverseReveal(delay: Int) {
        //By Default do nothing
    }
}
