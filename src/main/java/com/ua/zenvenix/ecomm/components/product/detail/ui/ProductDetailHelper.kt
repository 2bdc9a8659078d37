package com.ua.zenvenix.ecomm.components.product.detail.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.LruCache
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.exoplayer2.upstream.cache.Cache
import com.squareup.picasso.Picasso
import com.ua.zenvenix.ecomm.components.R
import com.ua.zenvenix.ecomm.components.common.data.SizePreferencesDataManager
import com.ua.zenvenix.ecomm.components.common.ui.SavedItemsPresenter
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView
import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView
import com.ua.zenvenix.ecomm.components.common.ui.view.ProductDetailImage
import com.ua.zenvenix.ecomm.components.common.ui.view.ProductDetailPageView
import com.ua.zenvenix.ecomm.components.common.ui.view.ProductDetailSwatch
import com.ua.zenvenix.ecomm.components.common.ui.view.SnappingRecyclerView
import com.ua.zenvenix.ecomm.components.common.ui.view.ViewPagerIndicator
import com.ua.zenvenix.ecomm.components.common.util.EcommUiUtils
import com.ua.zenvenix.ecomm.components.common.util.EcommUtils
import com.ua.zenvenix.ecomm.components.databinding.ProductDetailBinding
import com.ua.zenvenix.ecomm.components.databinding.ProductDetailPrimaryAttrsBinding
import com.ua.zenvenix.ecomm.components.product.detail.data.EcommPdpAnalyticsHelper
import com.ua.zenvenix.ecomm.dto.product.ProductColorDTO
import com.ua.zenvenix.ecomm.dto.product.ProductDTO
import com.ua.zenvenix.ecomm.dto.product.ProductVariantDTO
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import timber.log.Timber

/**
 * The presenter for the Product Detail View to be shared by various product detail modalities
 */
internal abstract class ProductDetailHelper(
    private val context: Context,
    val lruCache: LruCache<Any, Any>,
    private val picasso: Picasso,
    private val pdpLayout: ViewGroup,
    private val presenter: ProductDetailPresenter,
    protected var savedItemsPresenter: SavedItemsPresenter,
    private val sizePreferencesDataManager: SizePreferencesDataManager,
    private val videoCache: Cache
): ProductDetailImageAdapter.ProductDetailVideoPlayBackListener {
    protected lateinit var productDetailView: ProductDetailPageView

    private lateinit var pdpViewPager: ViewPager
    private lateinit var viewPagerContainer: ViewGroup
    private lateinit var productDetailLoadingLayout: ViewGroup
    private lateinit var viewPagerLoadingIndicator: LoadingIndicatorView
    private lateinit var viewPagerImagePlaceholder: ImageView
    private lateinit var productLoadError: ViewGroup
    private lateinit var productLoadErrorWithCta: ViewGroup
    private lateinit var productLoadMessageTextView: ArmourTextView
    private lateinit var pageIndicator: ViewPagerIndicator
    private var productDetailImageAdapter: ProductDetailImageAdapter? = null
    private lateinit var cartButton: Button
    private lateinit var savedItemActionButton: RelativeLayout
    private lateinit var cartLoadingButton: View
    private lateinit var cartButtonLoadingIndicator: LoadingIndicatorView
    private lateinit var cartButtonCheckmarkCover: View
    private lateinit var cartButtonCheckmark: View

    private lateinit var productDetailSwatches: MutableList<ProductDetailSwatch>
    protected var currentSwatchIndex: Int = -1
    protected var currentSizeIndex: Int = 0
    protected var currentExtendedSize: String = "REGULAR"
    protected var isPreferredSizeSelected: Boolean = false
    protected var addingPreferredSizeToBag: Boolean = false
    protected var allMaterialsMap: Map<String, ProductColorDTO> = mutableMapOf()
    protected var isProductAvailableForSale: Boolean = false
    private var analyticsHelper: EcommPdpAnalyticsHelper? = null
    private var preferredSizeIndex = -1
    private var preferredExtendedSize: String? = null
    private var materialColorCodeToBeSelected: String? = null
    private var productHasExtendedSizes: Boolean = false
    private lateinit var sizeCodes: List<String>
    private var product: ProductDTO? = null
    private var cartLoading = false
    private var variantProductId: String? = null
    private var productSku: String? = null

    /**
     * Listener that updates the page when a different color swatch is selected
     */
    private val colorSwatchChangeListener: SnappingRecyclerView.IndexListener = object : SnappingRecyclerView.IndexListener {
        override fun reportIndex(index: String) {
            // An empty color code resets the swatch index to 0 without refreshing the page.
            if (index.isNotEmpty()) {
                for (i in 0 until productDetailSwatches.size) {
                    // If no swatch has this color code, currentSwatchIndex keeps its previous
                    // value and that swatch is redrawn.
                    if (productDetailSwatches.getOrNull(i)?.color?.colorCode == index) {
                        currentSwatchIndex = i
                        break
                    }
                }

                val currentSwatch = productDetailSwatches.getOrNull(currentSwatchIndex)
                val hasSizeSwatches = currentSwatch?.sizeSwatches.isNullOrEmpty().not()

                if(hasSizeSwatches && currentSwatch != null) {
                    if (!productHasExtendedSizes) {
                        productDetailView.updateSizeSwatch(currentSwatch.sizeSwatches, currentSizeIndex)
                        productDetailView.setProductColorName(currentSwatch.sizeSwatches?.getOrNull(currentSizeIndex)?.colorWay,
                                currentSwatch, true)
                    } else {
                        productDetailView.setProductSizeSwatch(currentSwatch.sizeSwatches, currentSizeIndex, true, preferredSizeIndex)
                        productDetailView.setProductColorName(currentSwatch.sizeSwatches?.getOrNull(currentSizeIndex)?.colorWay,
                                currentSwatch, true)
                    }
                    if (productHasExtendedSizes) {
                        val currentExtendedSizes = currentSwatch.extendedSizes
                        val currentSizeName = currentSwatch.sizeSwatches?.getOrNull(currentSizeIndex)?.baseSizeDisplayName
                        val extendedSizeSwatches = EcommUiUtils.getExtendedSizesForSelectedSize(currentExtendedSizes, currentSizeName)
                        val extendedSizeSwatchStartIndex = EcommUiUtils.getExtendedSizeSwatchStartIndex(product?.extendedSizes, currentExtendedSize)

                        productDetailView.updateExtendedSizeSwatch(extendedSizeSwatches, extendedSizeSwatchStartIndex)
                    }
                    val sizeDisplayName = EcommUiUtils.getSizeDisplayName(currentSwatch.color, currentSwatch.sizeSwatches?.getOrNull(currentSizeIndex),
                            if (productHasExtendedSizes) currentExtendedSize else "", getSizeDisplayNameMappings())
                    val showPreferredTag = EcommUiUtils.showPreferredTag(productHasExtendedSizes = productHasExtendedSizes,
                            currentExtendedSize = currentExtendedSize,
                            preferredExtendedSize = preferredExtendedSize,
                            currentSizeIndex = currentSizeIndex,
                            preferredSizeIndex = preferredSizeIndex);
                    productDetailView.setProductSizeName(
                            displayName = sizeDisplayName,
                            crossfadeContainer = false,
                            isPreferred = showPreferredTag,
                            isAvailable = currentSwatch.sizeSwatches?.getOrNull(currentSizeIndex)?.available == true)
                    productDetailView.setProductPrice(sizeSwatch = currentSwatch.sizeSwatches?.getOrNull(currentSizeIndex),
                            hideKlarnaMessage = product?.uiHints?.hideKlarna == true)
                    // Alerts are only refreshed when the product is orderable.
                    if(isProductAvailableForSale) {
                        productDetailView.updatePdpAlerts(currentSwatch.sizeSwatches?.getOrNull(currentSizeIndex))
                    }
                }

                productDetailImageAdapter?.productDetailSwatch = productDetailSwatches.getOrNull(currentSwatchIndex)
                // With size swatches the hero images come from the selected size; otherwise from
                // the color swatch itself.
                if(hasSizeSwatches && currentSwatch != null) {
                    productDetailImageAdapter?.refreshProductHeroImages(currentSwatch.sizeSwatches?.getOrNull(currentSizeIndex)?.productDetailImages)
                } else {
                    productDetailImageAdapter?.refreshProductHeroImages(currentSwatch?.productDetailImages)
                }
                pageIndicator.updatePageIndicators(currentSwatchIndex)

            } else {
                currentSwatchIndex = 0
            }
        }
    }

    /**
     * Listener that updates the page when a different size swatch is selected
     */
    private val sizeSwatchChangeListener: SnappingRecyclerView.IndexListener = object: SnappingRecyclerView.IndexListener {
        override fun reportIndex(sizeLabel: String) {
            if(sizeLabel.isNotEmpty()) {
                productDetailSwatches.getOrNull(currentSwatchIndex)?.sizeSwatches?.let { sizeSwatches ->
                    for(i in sizeSwatches.indices) {
                        val displayName = productDetailSwatches.getOrNull(currentSwatchIndex)?.sizeSwatches?.getOrNull(i)?.baseSizeDisplayName
                        if(displayName == sizeLabel) {
                            // Moving away from the preferred size clears the flag, so analytics
                            // report the add to bag as not the preferred size.
                            if (preferredSizeIndex != i && addingPreferredSizeToBag) {
                                addingPreferredSizeToBag = false;
                            }
                            currentSizeIndex = i;
                            break
                        }
                    }
                }
            } else {
                // An empty label selects the first size; a label with no match keeps the previous
                // index.
                currentSizeIndex = 0
            }
            val swatch = productDetailSwatches.getOrNull(currentSwatchIndex)
            val sizeSwatch = swatch?.sizeSwatches?.getOrNull(currentSizeIndex)
            var extendedSizeSwatch: ExtendedSizeSwatch? = null
            if (productHasExtendedSizes) {
                val extendedSizeSwatches = EcommUiUtils.getExtendedSizesForSelectedSize(
                    swatch?.extendedSizes, sizeSwatch?.baseSizeDisplayName
                )
                val extendedSizeSwatchStartIndex =
                    EcommUiUtils.getExtendedSizeSwatchStartIndex(product?.extendedSizes, currentExtendedSize)
                productDetailView.updateExtendedSizeSwatch(extendedSizeSwatches, extendedSizeSwatchStartIndex);
                // The last extended size matching the current extended size name,
                // case-insensitively, wins.
                extendedSizeSwatch = extendedSizeSwatches.lastOrNull { it.extendedSizeName.equals(currentExtendedSize, true) }
            }
            productDetailView.setProductColorName(sizeSwatch?.colorWay, swatch, true)
            productDetailView.setProductPrice(sizeSwatch, product?.uiHints?.hideKlarna == true)
            productDetailView.updatePdpAlerts(sizeSwatch)
            productDetailView.updateExclusiveTypeMessage(sizeSwatch?.exclusiveType, product?.promotions ?: listOf())
            productDetailView.updateMadeForOutletTreatment(sizeSwatch?.madeForOutlet ?: false,
                                                           sizeSwatch)
            val sizeDisplayName = EcommUiUtils.getSizeDisplayName(swatch?.color, sizeSwatch,
                    if (productHasExtendedSizes) currentExtendedSize else "", getSizeDisplayNameMappings())
            productDetailView.setProductSizeName(
                    displayName = sizeDisplayName,
                    crossfadeContainer = false,
                    isPreferred = EcommUiUtils.showPreferredTag(productHasExtendedSizes = productHasExtendedSizes,
                            currentExtendedSize = currentExtendedSize,
                            preferredExtendedSize = preferredExtendedSize,
                            currentSizeIndex = currentSizeIndex,
                            preferredSizeIndex = preferredSizeIndex),
                    isAvailable = sizeSwatch?.available == true)
            if(productHasExtendedSizes) {
                productDetailView.setSizeAvailable(sizeSwatch, extendedSizeSwatch)
            } else {
                productDetailView.setSizeAvailable(sizeSwatch)
            }
            productDetailView.setProductPrice(sizeSwatch, product?.uiHints?.hideKlarna == true)
            productDetailImageAdapter?.refreshProductHeroImages(sizeSwatch?.productDetailImages)
            productDetailView.updatePdpAlerts(sizeSwatch)
            if (extendedSizeSwatch != null) {
                getVariantId()?.let { productDetailView.updateSaveItemButton(it, extendedSizeSwatch.available) }
            } else {
                getVariantId()?.let {
                    if (sizeSwatch != null) {
                        productDetailView.updateSaveItemButton(it, sizeSwatch.available)
                    }
                }
            }
        }

    }

    /**
     * Listener that updates the page when a different extended size swatch is selected
     */
    private val extendedSizeSwatchChangeListener: SnappingRecyclerView.IndexListener = object: SnappingRecyclerView.IndexListener {
        override fun reportIndex(extendedSizeCode: String) {
            val sizeSwatch = productDetailSwatches.getOrNull(currentSwatchIndex)?.sizeSwatches?.getOrNull(currentSizeIndex)
            // The extended size is stored before the lookup so the size name and preferred tag
            // below use the new value.
            currentExtendedSize = extendedSizeCode
            productDetailView.toggleExtendedSizeTags(extendedSizeCode)
            var extendedSizeSwatch: ExtendedSizeSwatch? = null
            // If the swatch has no extended size list, only the tags are toggled and nothing else
            // on the page is refreshed.
            productDetailSwatches.getOrNull(currentSwatchIndex)?.extendedSizes?.let { extendedSizes ->
                for (extendedSize in extendedSizes) {
                    // Both the extended size name and the base size of the selected size swatch
                    // must match, case-insensitively; the last match wins.
                    if (extendedSize.extendedSizeName.equals(extendedSizeCode, true) &&
                            sizeSwatch?.baseSizeDisplayName?.equals(extendedSize.baseSizeName, true) == true) {
                        extendedSizeSwatch = extendedSize
                    }
                }
                val sizeDisplayName = EcommUiUtils.getSizeDisplayName(
                        productDetailSwatches.getOrNull(currentSwatchIndex)?.color, sizeSwatch,
                        if (productHasExtendedSizes) currentExtendedSize else "", getSizeDisplayNameMappings())
                productDetailView.setProductSizeName(
                        displayName = sizeDisplayName,
                        crossfadeContainer = false,
                        isPreferred = EcommUiUtils.showPreferredTag(
                                productHasExtendedSizes, currentExtendedSize, preferredExtendedSize, currentSizeIndex, preferredSizeIndex),
                        isAvailable = sizeSwatch?.available == true)
                productDetailView.setSizeAvailable(sizeSwatch, extendedSizeSwatch)
                productDetailView.setProductPrice(extendedSizeSwatch)
                productDetailView.updatePdpAlerts(sizeSwatch)
                productDetailView.updateExclusiveTypeMessage(sizeSwatch?.exclusiveType, product?.promotions ?: listOf())
                productDetailView.updateMadeForOutletTreatment(extendedSizeSwatch?.madeForOutlet ?: false,
                                                               sizeSwatch)
                if (extendedSizeSwatch == null) {
                    getVariantId()?.let { productDetailView.updateSaveItemButton(it, false) }
                } else {
                    getVariantId()?.let { productDetailView.updateSaveItemButton(it, extendedSizeSwatch!!.available) }
                }
            }
        }
    }

    /**
     * Listener for the PDP alert toggle
     */
    private val pdpAlertListener = ProductDetailHelperPdpAlertListenerClosure()

    /**
     * Views are bound during construction, so pdpLayout must already contain the product detail
     * layout.
     */
    init {
        initViews()
    }

    abstract fun getSizeDisplayNameMappings(): Map<String, String>

    protected val actionButtonContainer: ViewGroup
        get() = productDetailView.actionButtonContainer

    fun initViews() {
        val productDetailBinding = ProductDetailBinding.bind(pdpLayout)
        viewPagerContainer = productDetailBinding.productDetailImageCarousel.viewpagerContainer
        pdpViewPager = productDetailBinding.productDetailImageCarousel.productImageViewpager
        productDetailLoadingLayout = productDetailBinding.productDetailLoading.productDetailLoadingLayout
        productDetailView = productDetailBinding.productDetail
        val productDetailPrimaryAttrBinding = ProductDetailPrimaryAttrsBinding.bind(productDetailBinding.productDetail)
        cartLoadingButton = productDetailPrimaryAttrBinding.productDetailActionContainer.cartLoadingButton
        cartButtonLoadingIndicator = productDetailPrimaryAttrBinding.productDetailActionContainer.cartButtonLoadingIndicator
        cartButtonCheckmarkCover = productDetailPrimaryAttrBinding.productDetailActionContainer.addToCartCheckmarkCover
        cartButtonCheckmark = productDetailPrimaryAttrBinding.productDetailActionContainer.addToCartCheckmark
        cartButton = productDetailPrimaryAttrBinding.productDetailActionContainer.clickActionButton
        viewPagerLoadingIndicator = productDetailBinding.productDetailImageCarousel.loadingIndicator
        viewPagerLoadingIndicator.visibility = View.INVISIBLE
        viewPagerImagePlaceholder = productDetailBinding.productDetailImageCarousel.imagePlaceholder
        productLoadError = productDetailBinding.productDetailImageCarousel.productLoadError.root
        productLoadErrorWithCta = productDetailBinding.productDetailImageCarousel.productLoadErrorWithCta.root
        productLoadMessageTextView = productDetailBinding.productDetailImageCarousel.productLoadErrorWithCta.message
        pageIndicator = productDetailBinding.productDetailPageIndicator
        savedItemActionButton = productDetailPrimaryAttrBinding.productDetailSaveItemActionContainer.saveItemActionButton
    }

    /**
     * Expects createProductDetailSwatches to have run first, since productDetailSwatches is read
     * without a check.
     */
    fun setupProductDetail() {
        productDetailView.resetProductState()
        productDetailView.setListeners(colorSwatchChangeListener, sizeSwatchChangeListener, pdpAlertListener, extendedSizeSwatchChangeListener)
        productDetailView.populateProductDetailPage(
            productDetailLoadingLayout, product?.isOnSale == true, true, getClickToActionButtonListener(),
            savedItemsPresenter, null, null, null, getSavedItemsActionButtonListener())
        productDetailView.setProductName(name = product?.productName)
        product?.let { setProductAlertsData(it) }
        sizePreferencesDataManager.getUserSelectedSizePreferences()
            .flatMapCompletable { sizePreferenceSelections ->
                Completable.fromCallable {
                    // The preferred size is looked up only when the user has saved size
                    // preferences; with none, the current selection is kept.
                    if (sizePreferenceSelections.isNotEmpty()) {
                        preferredSizeIndex = product?.sizePreferenceType?.let { preferredSizeType ->
                            productDetailSwatches.getOrNull(currentSwatchIndex)?.sizeSwatches?.let { sizeSwatches ->
                                EcommUiUtils.getPreferredSizeIndex(sizePreferenceSelections,
                                    preferredSizeType, sizeSwatches)
                            }
                        } ?: -1
                        // A preferred size that matches one of the sizes overrides the size picked
                        // from the SKU or availability.
                        if (preferredSizeIndex > -1) {
                            currentSizeIndex = preferredSizeIndex
                            isPreferredSizeSelected = true
                            addingPreferredSizeToBag = true
                        }
                    }
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Timber.d("ProductDetailHelper.processSizePreferencesForProduct")
                product?.let { product ->
                  productDetailView.setProductDetailSwatch(
                      productDetailSwatches = productDetailSwatches,
                      extendedSizes = product.extendedSizes,
                      swatchIndex = currentSwatchIndex,
                      sizeIndex = currentSizeIndex,
                      groupIndex = EcommUiUtils.getExtendedSizeSwatchStartIndex(product.extendedSizes,
                              currentExtendedSize),
                      productHasExtendedSizes = productHasExtendedSizes,
                      preferredSizeIndex = preferredSizeIndex,
                      preferredExtendedSize = preferredExtendedSize,
                      sizeDisplayNameMappings = getSizeDisplayNameMappings(),
                      promotions = product.promotions,
                      productLevelExclusiveType = product.exclusiveType,
                      isMadeForOutlet = product.madeForOutlet,
                      productLevelPreOrderMessage = product.preOrderMessage,
                      hideKlarnaMessage = product.uiHints?.hideKlarna == true
                  )

                  productDetailView.displaySizeCalloutMessage(this@ProductDetailHelper.product?.sizeCalloutMessage)
                }

            }, ProductDetailHelperSetupProductDetailClosure5)
    }

    fun updateSavedItemState() {
        // Does nothing until a save action has resolved a variant id.
        val variantId = variantProductId ?: return
        productDetailView.animateUpdateSaveItemButton(variantId, true)
    }

    /**
     * onclick listener method for save item button
     */
    private fun getSavedItemsActionButtonListener(): View.OnClickListener {
        return View.OnClickListener {
            val currentSwatch = productDetailSwatches.getOrNull(currentSwatchIndex)
            val sizeSwatch = currentSwatch?.sizeSwatches?.getOrNull(currentSizeIndex)
            val selectedMaterialSku = sizeSwatch?.sku
            val colorIndex = EcommUiUtils.getColorIndex(allMaterialsMap, EcommUtils.getColorCodeFromSku(selectedMaterialSku))
            // Ignores the tap when the selected SKU's color is not in the product's colors.
            if (colorIndex == -1) {
                return@OnClickListener
            }
            val variantIndex = if (productHasExtendedSizes) {
                EcommUiUtils.getMaterialVariantIndex(currentSwatch?.sizeSwatches?.getOrNull(currentSizeIndex)?.baseSizeDisplayName,
                        product?.colors?.getOrNull(colorIndex), currentExtendedSize)
            } else {
                EcommUiUtils.getMaterialVariantIndex(currentSwatch?.sizeSwatches?.getOrNull(currentSizeIndex)?.sizeCode,
                        product?.colors?.getOrNull(colorIndex))
            }
            // The resolved id is kept so updateSavedItemState can animate the button for it later.
            variantProductId = product?.colors?.getOrNull(colorIndex)?.variants?.getOrNull(variantIndex)?.variantId
            val id = variantProductId ?: return@OnClickListener
            if (savedItemsPresenter.isSavedItem(id)) {
                variantProductId?.let { savedItemsPresenter.removeSavedItem(it) }
            } else {
                variantProductId?.let { savedItemsPresenter.addSavedItem(it) }
            }
        }
    }

    /**
     * Returns the variant id for the currently selected color and size, or null if none matches.
     */
    private fun getVariantId(): String? {
        val currentSwatch = productDetailSwatches.getOrNull(currentSwatchIndex)
        val sizeSwatch = currentSwatch?.sizeSwatches?.getOrNull(currentSizeIndex)
        val colorIndex = EcommUiUtils.getColorIndex(allMaterialsMap, EcommUtils.getColorCodeFromSku(sizeSwatch?.sku))
        if (colorIndex == -1) {
            return null
        }
        val variantIndex = if (productHasExtendedSizes) {
            EcommUiUtils.getMaterialVariantIndex(currentSwatch?.sizeSwatches?.getOrNull(currentSizeIndex)?.baseSizeDisplayName,
                    product?.colors?.getOrNull(colorIndex), currentExtendedSize)
        } else {
            EcommUiUtils.getMaterialVariantIndex(currentSwatch?.sizeSwatches?.getOrNull(currentSizeIndex)?.sizeCode,
                    product?.colors?.getOrNull(colorIndex))
        }
        return product?.colors?.getOrNull(colorIndex)?.variants?.getOrNull(variantIndex)?.variantId
    }

    /**
     * Stores the material color code that should be selected on the PDP.
     *
     * @param materialCode material to center the carousel on
     */
    fun setMaterialColorCodeToBeSelected(materialCode: String) {
        this.materialColorCodeToBeSelected = materialCode
    }

    fun getCurrentProductDetailSwatch(): ProductDetailSwatch? {
        return productDetailSwatches.getOrNull(currentSwatchIndex)
    }

    /**
     * @return The color code of the currently selected swatch
     */
    fun getMaterialColorCodeToBeSelected(): String? {
        return getCurrentProductDetailSwatch()?.colorCode
    }

    fun createAndSetImageAdapter() {
        // No adapter is created until a product with at least one swatch is loaded.
        if(product == null || productDetailSwatches.isNullOrEmpty()) {
            return
        }
        val currentSwatch = productDetailSwatches.getOrNull(currentSwatchIndex)
        val currentSizeSwatches = currentSwatch?.sizeSwatches

        if (currentSwatch == null || currentSizeSwatches.isNullOrEmpty()) {
            return
        }

        // Clamps a size index left over from another color to the first size.
        if (currentSizeSwatches.size <= currentSizeIndex) {
            currentSizeIndex = 0
        }

        val productDetailImages = currentSizeSwatches.getOrNull(currentSizeIndex)?.productDetailImages
        val imageAdapter = ProductDetailImageAdapter(this.context, picasso, productDetailImages, currentSwatch,
                product?.badges, viewPagerContainer, ProductDetailImageAdapter.IMAGE_TYPE_PDP_HALF_SCREEN, 0.6139, this, videoCache)

        productDetailImageAdapter = imageAdapter

        pdpViewPager.adapter = productDetailImageAdapter
        pageIndicator.setViewPager(pdpViewPager)
    }

    private fun setCurrentSwatchIndexesBasedOnSwatches() {
        val productColors = product?.colors
        // Without a SKU or colors the indexes set during swatch collection are kept unchanged.
        if ((productSku == null || productColors == null)) return

        // The swatch index is reset so that a SKU matching no swatch leaves -1, which the caller
        // then turns into 0; the size index then defaults to the first size.
        currentSwatchIndex = -1
        currentSizeIndex = 0

        var displayCode: String? = null
        for (i in 0 until productColors.size) {
            for (variant in productColors[i].variants) {
                if (productSku == variant.sku) {
                    displayCode = if(productHasExtendedSizes) {
                        variant.baseSizeDisplayName
                    } else {
                        variant.sizeCode
                    }
                    if (productHasExtendedSizes) {
                        variant.extendedSizeName?.let { sizeName -> currentExtendedSize = sizeName }
                    }
                    // This break leaves only the inner variant loop; the outer color loop keeps
                    // scanning, so a later color with a variant of the same SKU overwrites
                    // displayCode.
                    break
                }
            }
        }

        val swatchSkuCode = EcommUtils.getMaterialColorCodeFromSku(productSku)
        for(i in productDetailSwatches.indices) {
            val currentSwatch = productDetailSwatches.getOrNull(i)
            if (currentSwatch?.colorCode == swatchSkuCode) {
                currentSwatchIndex = i
                // Matching color found: the size defaults to 0 unless a size swatch with the SKU's
                // base size name is found below, which ends the search.
                currentSizeIndex = 0
                currentSwatch?.sizeSwatches?.let { productDetailSizeSwatches ->
                    for(index in productDetailSizeSwatches.indices) {
                        if(productDetailSizeSwatches[index].baseSizeDisplayName == displayCode) {
                            currentSizeIndex = index
                            return
                        }
                    }
                }
            }
        }
    }

    protected fun createProductDetailSwatches(product: ProductDTO) {
        this.product = product
        currentSwatchIndex = -1
        val productStyleCode = product.styleCode
        val productColors = product.colors
        isProductAvailableForSale = product.orderable
        sizeCodes = EcommUiUtils.getSizeCodes(product)
        // A product counts as having extended sizes only if some extended size code is not "R"; a
        // list holding only "R" entries, or an empty list, means regular sizing.
        productHasExtendedSizes = product.extendedSizes.any { it.extendedSizeCode != "R" }
        allMaterialsMap = EcommUiUtils.getAllColorsMap(product)
        productDetailSwatches = ArrayList(productColors.size)

        val variantDisplayCodeNameMap = EcommUiUtils.collectColorVariantInfo(productColors)

        for (i in 0 until productColors.size) {
            val swatchColor: ProductColorDTO = productColors[i]
            val isAREnabled = swatchColor.video360 != null && swatchColor.video360?.video360Url != null
            val sizeSwatches: MutableList<SizeSwatch> = ArrayList(sizeCodes.size)

            val productDetailImages = allMaterialsMap[swatchColor.colorCode]?.assets?.let { assets ->
                EcommUiUtils.getProductHeroImagesForColor(assets)
            }

            // Without hero images the color's size swatches are never collected and it is treated
            // as having no available size.
            val swatchHasAvailableSize = if(productDetailImages != null) {
                collectSizeSwatchesForColor(sizeCodes, i, swatchColor, null,
                        variantDisplayCodeNameMap, sizeSwatches, swatchColor.variantAvailabilityBySizeCode,
                        allMaterialsMap, productDetailImages)
            } else {
                false
            }
            val hasAvailableSize = swatchHasAvailableSize
            val colorSwatch = ColorSwatch(swatchColor, hasAvailableSize)
            val extendedSizes = EcommUiUtils.getExtendedSizes(swatchColor)
            // A color with no style code or no hero images is skipped with continue, so
            // productDetailSwatches can be shorter than product.colors and indexes into the two
            // lists need not match.
            val productDetailSwatch = ProductDetailSwatch(productStyleCode ?: continue, swatchColor,
                    colorSwatch, sizeSwatches, extendedSizes, productDetailImages ?: continue,
                    isAREnabled, product.isOnSale, swatchColor.orderable, false)
            productDetailSwatches.add(productDetailSwatch)
        }
        // Selection from the incoming SKU overrides the first-available default picked while
        // collecting size swatches, when a SKU and colors are present.
        setCurrentSwatchIndexesBasedOnSwatches()
        // Falls back to the first swatch when neither the SKU nor any available size selected one.
        if(currentSwatchIndex < 0) {
            currentSwatchIndex = 0
        }
        if(productHasExtendedSizes) {
            // The extended size is always taken from the first color in product.colors, not from
            // the selected swatch.
            currentExtendedSize = EcommUiUtils.getFirstAvailableExtendedSizeForColor(currentSizeIndex, product.colors[0], EcommUiUtils.getSizeCodes(product))
        }
    }

    /**
     * Adds a size swatch to [sizeSwatches] for every size code of the given color
     *
     * @param sizeCodes                    the size names available for the current style code
     * @param i                            the index of the current color
     * @param color                        the color of the current swatch
     * @param linkedColor                  an optional color whose variants are added to those of [color]
     * @param variantDisplayCodeNameMap    the display names of the variants by size code
     * @param sizeSwatches                 the current list of size swatch objects to add swatches to
     * @param mSizeCodeCurrentlyAvailable  a map of the currently available SizeCodes for the style code
     * @param allMaterialsMap              a map of all available materials for the style code for
     * color lookup
     * @param productDetailImages          the images used for sizes without a matching variant
     * @return whether at least one size of the color is available
     */
    private fun collectSizeSwatchesForColor(
            sizeCodes: List<String>,
            i: Int,
            color: ProductColorDTO,
            linkedColor: ProductColorDTO?,
            variantDisplayCodeNameMap: Map<String, String>,
            sizeSwatches: MutableList<SizeSwatch>?,
            mSizeCodeCurrentlyAvailable: Map<String, Boolean>,
            allMaterialsMap: Map<String, ProductColorDTO>,
            productDetailImages: List<ProductDetailImage>
    ): Boolean {
        var hasAtLeastOneAvailableSize = false
        // The cast does not copy: when linkedColor is given, its variants are appended to
        // color.variants itself, so the color's own list grows each time this runs with a linked
        // color.
        val variantsList = color.variants as MutableList<ProductVariantDTO>
        linkedColor?.let {
            variantsList.addAll(linkedColor.variants)
        }
        val baseSizesAvailability = EcommUiUtils.getBaseSizesAvailabilityForVariants(sizeCodes, mSizeCodeCurrentlyAvailable,
                variantsList)
        for (sizeCodeIndex in sizeCodes.indices) {
             // current available size name for the style code
            val sizeCode: String = sizeCodes[sizeCodeIndex]
            var matchingVariantExists = false
            for (variant in variantsList) {
                // Variants whose base size is not in the product-level size list are skipped and
                // logged, so they never produce a size swatch even if available.
                if (!sizeCodes.contains(variant.baseSizeDisplayName)) {
                    Timber.w("Invalid display code %s for material %s, not present in the master" +
                            " list on the product level", variant.baseSizeDisplayName,
                            color.colorCode)
                    continue
                }
                if (sizeCode == variant.baseSizeDisplayName) {
                    val variantSizeCode = variant.sizeCode
                    // A size counts as available only when its size code maps to true in the
                    // availability map; a missing key or null size code counts as unavailable.
                    if (variantSizeCode != null && mSizeCodeCurrentlyAvailable[variantSizeCode] == true) {
                        hasAtLeastOneAvailableSize = true
                        // The first available size seen while building swatches becomes the
                        // default selection, because createProductDetailSwatches resets
                        // currentSwatchIndex to -1 before the loop. The index is the color's
                        // position in product.colors, which can differ from its position in
                        // productDetailSwatches if an earlier color was skipped.
                        if (currentSwatchIndex < 0) {
                            currentSwatchIndex = i
                            currentSizeIndex = sizeCodeIndex
                        }
                    }
                    var productHeroImages = EcommUiUtils.getProductHeroImagesForColor(variant.assets)
                    // Use common assets if variant has no assets
                    if (productHeroImages.isEmpty()) {
                        val productColorDto = allMaterialsMap[color.colorCode]
                        val mutableAssets = productColorDto?.assets ?: ArrayList()
                        productHeroImages = EcommUiUtils.getProductHeroImagesForColor(mutableAssets)

                    }
                    if (productHasExtendedSizes) {
                        sizeSwatches?.add(EcommUiUtils.getSizeSwatchForExtendedSize(variant, color, lruCache, baseSizesAvailability[sizeCode]
                                ?: false, productHeroImages))
                    } else {
                        sizeSwatches?.add(EcommUiUtils.getSizeSwatchForColorAndVariant(variant, color, lruCache, productHeroImages))
                    }
                    matchingVariantExists = true
                    // Only the first matching variant per size code produces a swatch, so each
                    // color gets exactly one size swatch per entry in sizeCodes.
                    break
                }
            }
            // If no matching variant exists for size
            if (!matchingVariantExists) {
                sizeSwatches?.add(EcommUiUtils.getSizeSwatchWithNoVariantContext(color, sizeCode, variantDisplayCodeNameMap[sizeCode], lruCache,productDetailImages))
            }
        }
        return hasAtLeastOneAvailableSize
    }

    fun setFullScreenListener() {
        productDetailImageAdapter?.setFullScreenListener(this)
    }

    fun setPdpAnalyticsHelper(analyticsHelper: EcommPdpAnalyticsHelper) {
        this.analyticsHelper = analyticsHelper
    }

    fun setViewPagerWidthHeight(viewPagerWidth: Int, viewPagerHeight: Int) {
        setViewWidthHeight(viewPagerContainer, viewPagerWidth, viewPagerHeight)
    }

    protected abstract fun updateFavoriteStatusOnSelectedMaterial(isFavorite: Boolean)

    open fun onHalfScreenImageClicked(productDetailImages : List<ProductDetailImage>?, position : Int) {}

    private fun setProductAlertsData(productDetail: ProductDTO) {
        // The pre-order message takes priority over the first promotion.
        if (productDetail.promotions.isEmpty() && productDetail.preOrderMessage == null) {
            productDetailView.hideProductPromotion()
        } else {
            val promoMessage = productDetail.preOrderMessage ?: productDetail.promotions.firstOrNull()
            productDetailView.setProductPromotion(promoMessage)
        }
    }

    /**
     * onclick listener method for primary call to action.
     */
    private fun getClickToActionButtonListener(): View.OnClickListener {
        return View.OnClickListener {
            // Ignores taps while an add is in progress; cartLoading is cleared only when the
            // reverse reveal animation ends.
            if(cartLoading) {
                return@OnClickListener
            }

            Timber.i("Adding product(%s) to cart", product?.styleCode)
            val currentSwatch = productDetailSwatches.getOrNull(currentSwatchIndex)
            val sizeSwatch = currentSwatch?.sizeSwatches?.getOrNull(currentSizeIndex)
            val selectedMaterialSku = sizeSwatch?.sku
            val colorIndex = EcommUiUtils.getColorIndex(allMaterialsMap, EcommUtils.getColorCodeFromSku(selectedMaterialSku))

            if (colorIndex == -1) {
                return@OnClickListener
            }

            val variantIndex = if (productHasExtendedSizes) {
                 EcommUiUtils.getMaterialVariantIndex(currentSwatch?.sizeSwatches?.getOrNull(currentSizeIndex)?.baseSizeDisplayName,
                        product?.colors?.getOrNull(colorIndex), currentExtendedSize)
            } else {
                EcommUiUtils.getMaterialVariantIndex(currentSwatch?.sizeSwatches?.getOrNull(currentSizeIndex)?.sizeCode,
                        product?.colors?.getOrNull(colorIndex))
            }

            val variant = product?.colors?.getOrNull(colorIndex)?.variants?.getOrNull(variantIndex)
            val sku = variant?.sku
            val variantId = variant?.variantId
            if (variantId != null && sku != null) {
                // Set only once a variant with both id and SKU is found, so further taps are
                // ignored until the reverse reveal ends.
                cartLoading = true
                presenter.doAddProductToBasket(sku,
                        variantId,
                        product?.sizePreferenceType,
                        variant.sizePreferenceOption)
                startCartButtonLoading()

                // PDP Analytics helper can still be null
                currentSwatch?.sizeSwatches?.getOrNull(currentSizeIndex)?.let { swatch ->
                    if(product != null && currentSwatch != null) {
                        currentSwatch.colorCode?.let {
                            analyticsHelper?.addToBag(product!!, it, swatch, addingPreferredSizeToBag)
                        }
                    }
                }
            }
        }
    }

    protected abstract fun startParticleEffectsAnimation()

    private fun cartButtonReverseReveal(delay: Int) {
        cartButton.visibility = View.INVISIBLE
        cartButton.bringToFront()
        // Reveal starts at the button center; the radius reaches the corners, e.g. a 200x100
        // button gives hypot(100, 50), about 112.
        val cx = cartButton.width / 2
        val cy =  cartButton.height / 2

        val finalRadius = Math.hypot(cx.toDouble(), cy.toDouble()).toFloat()
        var anim: Animator = ViewAnimationUtils.createCircularReveal(cartButton, cx, cy, 0f, finalRadius)
        anim.startDelay = delay.toLong()
        // The listener is added before start so onAnimationStart is received even with no delay.
        anim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                cartButton.visibility = View.VISIBLE
                fadeOutCheckmark()
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                cartLoadingButton.visibility = View.INVISIBLE
                cartLoadingButton.bringToFront()
                cartButtonCheckmark.visibility = View.INVISIBLE
                // The end of this animation is the only place that re-enables the cart button tap.
                cartLoading = false
            }
        })
        anim.start()
    }

    private fun fadeOutCheckmark() {
        val checkmarkFadeOutAnimator = ObjectAnimator.ofFloat(cartButtonCheckmark, View.ALPHA,  1f, 0f)
        checkmarkFadeOutAnimator.setDuration(300)
        checkmarkFadeOutAnimator.start()
        checkmarkFadeOutAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                cartButtonCheckmark.visibility = View.INVISIBLE
                // Alpha is restored so the next checkmark shows fully opaque.
                cartButtonCheckmark.alpha = 1f
            }
        })
    }

    fun showAddToCartError() {
        cartButtonLoadingIndicator.visibility = View.GONE
        cartButtonReverseReveal(0)
        cartButton.visibility = View.VISIBLE
    }

    fun showItemOutOfStock() {
        cartButtonLoadingIndicator.visibility = View.GONE
        cartButton.visibility = View.VISIBLE
        cartButtonReverseReveal(0)
        cartButton.text = context.getString(R.string.product_detail_size_not_available)
        cartButton.isEnabled = false
    }

    fun showCartButtonCheckmark() {
        cartButtonLoadingIndicator.visibility = View.GONE
        cartButtonCheckmarkCover.visibility = View.VISIBLE
        cartButtonCheckmark.visibility = View.VISIBLE

        val translateAnimation: Animation = TranslateAnimation(0.0f, cartButtonCheckmark.width.toFloat(), 0.0f, 0.0f)
        translateAnimation.duration = 300
        cartButtonCheckmarkCover.startAnimation(translateAnimation)
        translateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                cartButtonCheckmarkCover.visibility = View.INVISIBLE
                cartButtonCheckmarkCover.clearAnimation()
                // Holds the checkmark for two seconds before revealing the cart button again.
                cartButtonReverseReveal(2000)
            }

            override fun onAnimationRepeat(animation: Animation) {}

            override fun onAnimationStart(animation: Animation) {}
        })
    }


    private fun startCartButtonLoading() {
        val cx = cartLoadingButton.width / 2
        val cy =  cartLoadingButton.height / 2

        val finalRadius = Math.hypot(cx.toDouble(), cy.toDouble()).toFloat()
        var anim: Animator = ViewAnimationUtils.createCircularReveal(cartLoadingButton, cx, cy, 0f, finalRadius)
        cartLoadingButton.visibility = View.VISIBLE

        val loadingIconAnim: Animator = ViewAnimationUtils.createCircularReveal(cartButtonLoadingIndicator, cx, cy, 0f, finalRadius)
        cartButtonLoadingIndicator.visibility = View.VISIBLE

        val animSet = AnimatorSet()
        animSet.playTogether(anim, loadingIconAnim)
        animSet.start()
        animSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Particle effects start only after both reveal animations finish.
                startParticleEffectsAnimation()
            }
        })
    }

    companion object {

        /**
         * Registers a pre-draw listener on the view that applies the given width and height.
         *
         * @param view       The view for which to set the listener.
         * @param viewWidth  The width to set the view to.
         * @param viewHeight The height to set the view to.
         */
        fun setViewWidthHeight(view: View, viewWidth: Int, viewHeight: Int) {
            val observer = view.viewTreeObserver
            // The size is applied before the next draw, once the view is attached to a laid-out
            // tree.
            observer.addOnPreDrawListener(ProductDetailHelperCompanionSetViewWidthHeightClosure(view, viewHeight, viewWidth))
        }
    }

}
