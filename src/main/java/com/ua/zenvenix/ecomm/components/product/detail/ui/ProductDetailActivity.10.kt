package com.ua.zenvenix.ecomm.components.product.detail.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.material.appbar.AppBarLayout
import com.ua.zenvenix.ecomm.components.common.data.SizePreferencesDataManager
import com.ua.zenvenix.ecomm.components.common.ui.SavedItemsContract
import com.ua.zenvenix.ecomm.components.common.ui.SavedItemsPresenter
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourButton
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView
import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView
import com.ua.zenvenix.ecomm.components.common.ui.view.ProductDetailImage
import com.ua.zenvenix.ecomm.components.common.ui.view.ProductDetailPageView
import com.ua.zenvenix.ecomm.components.product.detail.data.ExpandableCardViewAnalyticsHelper
import com.ua.zenvenix.ecomm.dto.common.PageInfoDTO
import com.ua.zenvenix.ecomm.dto.product.ProductDTO
import com.ua.zenvenix.ecomm.dto.product.SizeChartDTO
import com.ua.zenvenix.ecomm.dto.savedItems.SavedItemDTO
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import n7.c_2

abstract class ProductDetailActivity : AppCompatActivity(),
    ProductDetailContract.View,
    SavedItemsContract.View,
    ProductDetailImageAdapter.ProductDetailVideoPlayBackListener,
    ExpandableCardViewAnalyticsHelper {

    /**
     * -1 means no color swatch has been chosen yet, unlike currentSizeIndex, which starts at 0.
     */
    protected var currentSwatchIndex = -1

    companion object {
        /**
         * Process-wide state held in the companion, so it is shared by every instance of this
         * activity and outlives any single one until overwritten.
         */
        private var bgProductStyleCode: String? = null
        private var bgPreSelectedSku: String? = null
        private var shouldGoBack: Boolean = false

        /**
         * Stores the style code and optional SKU in static fields; a later call replaces both
         * values, and passing a null sku clears any earlier one.
         */
        @JvmStatic
        fun setBackgroundProductInfo(styleCode: String, sku: String?) {
            bgProductStyleCode = styleCode
            bgPreSelectedSku = sku
        }

        /**
         * Sets a single static flag read across all instances; it stays set until called again
         * with a different value.
         */
        @JvmStatic
        fun setIfShouldGoBack(goBack: Boolean) {
            shouldGoBack = goBack
        }
    }

    @Inject
    lateinit var savedItemsPresenter: SavedItemsPresenter

    @Inject
    lateinit var scene7UrlBuilder: c_2

    @Inject
    lateinit var sizePreferencesDataManager: SizePreferencesDataManager

    @Inject
    lateinit var videoCache: Cache

    /**
     * lateinit: reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var sizeCodes: List<String>

    /**
     * Like sizeCodes, these views must be assigned by the subclass before use or a read throws.
     */
    lateinit var toolbar: Toolbar
    lateinit var toolbarTitle: TextView
    lateinit var viewPagerContainer: ViewGroup

    lateinit var stickyAddToBagActionContainer: ViewGroup
    lateinit var stickyAddToBagContainer: LinearLayout
    lateinit var stickyAddToBagFadeUpView: View
    lateinit var stickyAddToBagSelectionItemInfoTextView: ArmourTextView
    lateinit var stickyAddToBagView: LinearLayout
    lateinit var stickyCartButton: ArmourButton
    lateinit var stickyCartButtonCheckmark: ImageView
    lateinit var stickyCartButtonCheckmarkCover: ImageView
    lateinit var stickyCartButtonLoadingIndicator: LoadingIndicatorView
    lateinit var stickyCartLoadingButton: View

    protected var variantProductId: String? = null

    protected var ddsProductStyleCode: String? = null

    protected var actionStatusTotalHeight = 0

    protected var isProductOnSale = false
    protected var isProductAvailableForSale = false

    /**
     * These four flags each record whether an analytics event for a section has already been sent,
     * so a subclass can fire each one once.
     */
    protected var isDnaAnalyticsRecorded = false
    protected var isUserReviewAnalyticsRecorded = false
    protected var isProductRecsAnalyticsRecorded = false
    protected var isElevatedContentAnalyticsRecorded = false
    protected var isFromSavedBag = false

    protected var searchTerm: String? = null
    protected var isPreferredSizeSelected = false

    /**
     * Nullable, unlike the lateinit views, so code that reads these must handle null.
     */
    protected var appBarLayout: AppBarLayout? = null
    protected var stickyAddToBagAnchorView: View? = null
    protected var saveItemContainer: View? = null
    protected var stickyAddToBagFillView: View? = null

    protected var currentSizeIndex = 0

    protected var productImageAdapter: ProductDetailImageAdapter? = null
    protected var productDetail: ProductDetailPageView? = null
    protected var product: ProductDTO? = null
    /**
     * -1 means this product has no known position in the saved items list.
     */
    protected var savedItemPosition = -1

    protected var savedItemId: String? = null
    protected var sizeChart: SizeChartDTO? = null
    protected var requestedImageIndex: Int = 0
    protected var overrideBuyNowWithCartAction = false

    protected var storyId: String? = null
    protected var navigationSource: String? = null
    protected var campaignId: String? = null
    protected var addingPreferredSizeToBag = false

    protected var cartLoading = false

    protected var displayingStickyAddToBagView = false
    protected var displayingStickyAddToBagFadeUpView = false
    protected var displayingElevatedContent = false

    protected fun startLoadingIndicator() {
        getLoadingIndicatorView().visibility = View.VISIBLE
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

    protected abstract fun goToTermsAndConditions()

    abstract fun onHalfScreenImageClicked(list: List<ProductDetailImage>, position: Int)

    protected abstract fun startCartButtonLoading()

    abstract fun startPDPLoadTrace()

    abstract fun startPDPReviewsLoadTrace()

    abstract fun stopPDPLoadTrace()

    abstract fun stopPDPReviewsLoadTrace()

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

    protected abstract fun recordAnalyticsForColorChange(materialCode: String)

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
