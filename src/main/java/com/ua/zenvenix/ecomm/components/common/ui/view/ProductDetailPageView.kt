package com.ua.zenvenix.ecomm.components.common.ui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ua.zenvenix.ecomm.EcommConstants
import com.ua.zenvenix.ecomm.components.R
import com.ua.zenvenix.ecomm.components.common.ui.SavedItemsPresenter
import com.ua.zenvenix.ecomm.components.common.util.EcommUiUtils
import com.ua.zenvenix.ecomm.components.common.util.visible
import com.ua.zenvenix.ecomm.components.product.detail.ui.ExtendedSizeSwatch
import com.ua.zenvenix.ecomm.components.product.detail.ui.SizeSwatch
import com.ua.zenvenix.ecomm.dto.product.ExtendedSizeDTO

import timber.log.Timber

class ProductDetailPageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private lateinit var productName: TextView
    private lateinit var showRewardsBannerOnEligibleProduct: LinearLayout
    private lateinit var productPrice: View
    private lateinit var productPriceMSRP: ArmourTextView
    private lateinit var productPriceDiscount: TextView
    private lateinit var productPriceUnavailable: TextView
    private lateinit var productPromotion: TextView
    private lateinit var productColorName: TextView
    private lateinit var colorSwatchHolder: FrameLayout
    private lateinit var colorSwatchRecyclerView: SnappingRecyclerView
    private lateinit var colorSwatchAnimatorView: RelativeLayout
    private lateinit var productColorUnderline: View
    private lateinit var productDivider1: View
    private lateinit var productSizeLabel: TextView
    private lateinit var productSizeName: TextView
    private var preferredLabel: TextView? = null
    private lateinit var sizeSwatchHolder: FrameLayout
    private lateinit var extendedSizesContainer: RelativeLayout
    private var sizeSwatchRecyclerView: SnappingRecyclerView? = null
    private lateinit var sizeSwatchAnimatorView: RelativeLayout
    private lateinit var productSizeUnderline: View
    private lateinit var productExtendedSizePointer: View
    private lateinit var productDivider2: View
    private lateinit var clickToActionButton: ArmourButton
    private lateinit var saveItemButton: RelativeLayout
    private var loadingLayout: ViewGroup? = null
    private lateinit var productDetailSizeCalloutMessage: ArmourTextView
    private var loadingProductName: View? = null
    private var loadingProductPrice: View? = null
    private var loadingProductPromotion: View? = null
    private var loadingProductColorName: View? = null
    private var loadingProductColorSwatch: View? = null
    private var loadingProductColorUnderline: View? = null
    private var loadingDivider1: View? = null
    private var loadingProductSizeName: View? = null
    private var loadingProductSizeSwatch: View? = null
    private var loadingProductSizeUnderline: View? = null
    private var loadingDivider2: View? = null
    private var loadingCartButton: View? = null
    private var loadingSaveItemButton: View? = null
    private var loadingRewardsBanner: View? = null
    lateinit var actionButtonContainer: ViewGroup
    private lateinit var actionButtonContainerBackground: View
    private lateinit var saveItemButtonContainer: View
    private var saveItemButtonImage: ImageView? = null
    private var saveItemButtonText: TextView? = null
    private var saveItemButtonIconTextContainer: RelativeLayout? = null
    private lateinit var productPriceContainer: RelativeLayout
    private lateinit var productDetailAlertsContainer: LinearLayout
    private lateinit var optInMessageContainer: LinearLayout
    private lateinit var optInMessage: ArmourTextView
    private lateinit var productDetailAlertContainer1: View
    private lateinit var productDetailAlertText1: TextView
    private lateinit var productDetailAlertContainer2: View
    private lateinit var productDetailAlertText2: TextView
    private lateinit var productDetailAlertDivider: View
    private lateinit var productUnavailableAlert: View
    private lateinit var productDisplayTreatment: View
    private lateinit var productDisplayTreatmentMessage: TextView
    private lateinit var madeForOutletMessage: ArmourTextView
    private lateinit var productColorContainer: LinearLayout
    private lateinit var productSizeContainer: RelativeLayout
    private var stickyClickToActionButton: ArmourButton? = null
    private var stickyAddToBagSelectedItemInfoTextView: ArmourTextView? = null
    private lateinit var klarnaPaymentBreakdownView: LinearLayout
    private lateinit var klarnaPaymentBreakdownMessageView: ArmourTextView
    private var pdpAlertListener: PdpAlertListener? = null
    private lateinit var res: Resources
    private lateinit var inflater: LayoutInflater
    private var productDetailExtendedSizesView: ProductDetailExtendedSizesView? = null
    private var colorSwatchChangeListener: SnappingRecyclerView.IndexListener? = null
    private var sizeSwatchChangeListener: SnappingRecyclerView.IndexListener? = null
    private var extendedSizeSwatchChangeListener: SnappingRecyclerView.IndexListener? = null
    private var colorSwatchAdapter: ColorSwatchAdapter? = null
    private var sizeSwatchAdapter: SizeSwatchAdapter? = null
    private var colorSwatches: MutableList<ProductDetailSwatch>? = null
    private var sizeSwatches: MutableList<SizeSwatch>? = null
    private var swatchAnimator: SwatchAnimator? = null
    private var animateColorSwatches = false
    private var animateSizeSwatches = false
    private var crossfadedViews = false
    private var isClearanceProduct = false
    private var overrideBuyNowWithCartFlow: Boolean = false
    private var savedItemsClickListener: OnClickListener? = null
    private var optInButtonClickListener: OnClickListener? = null
    private lateinit var savedItemsPresenter: SavedItemsPresenter
    private var productHasExtendedSizes = false
    private var isUserOptedIn = false
    private var isOptInEnabled = false
    private var isGiftCard = false
    private var productLevelExclusiveType: String? = null

    private var selectedSizeName: String? = null
    private var selectedColorName: String? = null

    init {
        init(context)
    }

    fun displaySizeCalloutMessage(sizeCalloutMessage: String?) {
        // The literal text "null" is treated as no message, along with null and empty; in those
        // cases the callout keeps whatever visibility it already had.
        if (sizeCalloutMessage != null && sizeCalloutMessage.isNotEmpty() && sizeCalloutMessage != "null") {
            productDetailSizeCalloutMessage.visibility = View.VISIBLE
            productDetailSizeCalloutMessage.text = sizeCalloutMessage
        }
    }

    fun hideCartButton() {
        loadingCartButton?.visibility = View.GONE
        actionButtonContainerBackground.visibility = View.GONE
    }

    fun hideLoadingLayout() {
        loadingLayout?.visibility = View.GONE
    }

    fun hidePrice() {
        loadingProductPrice?.visibility = View.GONE
        productPriceContainer.visibility = View.GONE
    }

    fun hideProductColorSwatches() {
        loadingProductColorName?.visibility = View.GONE
        loadingProductColorSwatch?.visibility = View.GONE
        loadingProductColorUnderline?.visibility = View.GONE
        loadingDivider1?.visibility = View.GONE

        productColorContainer.visibility = View.GONE
        colorSwatchHolder.visibility = View.GONE
        productColorUnderline.visibility = View.GONE
        productDivider1.visibility = View.GONE
    }

    fun hideProductPromotion() {
        loadingProductPromotion?.visibility = View.GONE
        productPromotion.visibility = View.GONE
    }

    fun hideProductSizeSwatches() {
        loadingProductSizeName?.visibility = View.GONE
        loadingProductSizeSwatch?.visibility = View.GONE
        loadingProductSizeUnderline?.visibility = View.GONE
        loadingDivider2?.visibility = View.GONE

        productSizeContainer.visibility = View.GONE
        sizeSwatchHolder.visibility = View.GONE
        productSizeUnderline.visibility = View.GONE
        extendedSizesContainer.visibility = View.GONE
        productDivider2.visibility = View.GONE
    }

    fun hideSaveItemButton() {
        loadingSaveItemButton?.visibility = View.GONE
        saveItemButtonContainer.visibility = View.GONE
    }

    fun populateProductDetailPage(
            viewGroup: ViewGroup,
            isClearanceProduct: Boolean,
            overrideBuyNowWithCartFlow: Boolean,
            actionButtonListener: OnClickListener,
            savedItemsPresenter: SavedItemsPresenter,
            stickyClickToActionButton: ArmourButton?,
            stickyAddToBagSelectedItemInfoTextView: ArmourTextView?,
            optInClickListener: OnClickListener?,
            savedItemsClickListener: OnClickListener?
    ) {
        loadingLayout = viewGroup
        this.isClearanceProduct = isClearanceProduct
        this.overrideBuyNowWithCartFlow = overrideBuyNowWithCartFlow
        this.savedItemsPresenter = savedItemsPresenter
        this.savedItemsClickListener = savedItemsClickListener
        this.stickyClickToActionButton = stickyClickToActionButton
        this.stickyAddToBagSelectedItemInfoTextView = stickyAddToBagSelectedItemInfoTextView
        optInButtonClickListener = optInClickListener
        clickToActionButton.text = getActionButtonText()
        // When opt-in is enabled, the main and sticky buttons both call the opt-in listener in
        // place of the action listener, and the sticky button follows the same rule.
        if (!isOptInEnabled) {
            clickToActionButton.setOnClickListener(actionButtonListener)
        } else {
            clickToActionButton.setOnClickListener(optInClickListener)
        }
        if (stickyClickToActionButton != null) {
            stickyClickToActionButton.text = getActionButtonText()
            if (!isOptInEnabled) {
                stickyClickToActionButton.setOnClickListener(actionButtonListener)
            } else {
                stickyClickToActionButton.setOnClickListener(optInClickListener)
            }
        }
        // Both selections start as a placeholder until setProductColorName and setProductSizeName
        // fill them in.
        selectedColorName = "TBD"
        selectedSizeName = "TBD"
        updateStickyAddToBagSelectedItemInfo()
        // Loading views are looked up only on the first call, so a later call with a different
        // loading layout still crossfades the views found the first time.
        if (!crossfadedViews) {
            initLoadingLayout()
            crossfadedViews = true
        }
    }

    fun resetProductState() {
        productUnavailableAlert.visibility = View.GONE
        showRewardsBannerOnEligibleProduct.visibility = View.VISIBLE
        showRewardsBannerOnEligibleProduct.alpha = 1.0f
        productColorContainer.visibility = View.VISIBLE
        productColorContainer.alpha = 1.0f
        colorSwatchHolder.visibility = View.VISIBLE
        colorSwatchHolder.alpha = 1.0f
        productColorUnderline.visibility = View.VISIBLE
        productColorUnderline.alpha = 1.0f
        productDivider1.visibility = View.VISIBLE
        productDivider1.alpha = 1.0f
        productSizeContainer.visibility = View.VISIBLE
        productSizeContainer.alpha = 1.0f
        sizeSwatchHolder.visibility = View.VISIBLE
        sizeSwatchHolder.alpha = 1.0f
        extendedSizesContainer.visibility = View.VISIBLE
        extendedSizesContainer.alpha = 1.0f
        productSizeUnderline.visibility = View.VISIBLE
        productSizeUnderline.alpha = 1.0f
        productDivider2.visibility = View.VISIBLE
        productDivider2.alpha = 1.0f
        productPriceContainer.visibility = View.VISIBLE
        productPriceContainer.alpha = 1.0f
        actionButtonContainerBackground.visibility = View.VISIBLE
        actionButtonContainerBackground.alpha = 1.0f
        clickToActionButton.visibility = View.VISIBLE
        clickToActionButton.alpha = 1.0f
        saveItemButtonContainer.visibility = View.VISIBLE
        saveItemButtonContainer.alpha = 1.0f
        saveItemButton.visibility = View.VISIBLE
        saveItemButton.alpha = 1.0f
        productDetailSizeCalloutMessage.visibility = View.GONE
    }

    /**
     * Shows the loading placeholders again, with the content transparent, so that the next
     * product's data crossfades in as the first one did.
     */
    fun resetLoadingLayout() {
        setTransitionStateOnViews()
        listOfNotNull(loadingProductName, loadingProductPrice, loadingProductPromotion, loadingProductColorName,
            loadingProductColorSwatch, loadingProductColorUnderline, loadingDivider1, loadingProductSizeName,
            loadingProductSizeSwatch, loadingProductSizeUnderline, loadingDivider2, loadingCartButton,
            loadingSaveItemButton, loadingRewardsBanner).forEach {
            it.alpha = 1f
            it.visibility = View.VISIBLE
        }
    }

    /**
     * The rewards banner fades in from its placeholder for a product that earns loyalty points;
     * both go away for a product excluded from loyalty.
     */
    fun setLoadingRewardsBannerVisibility(isLoyaltyExcluded: Boolean) {
        if (isLoyaltyExcluded) {
            showRewardsBannerOnEligibleProduct.visibility = View.GONE
            loadingRewardsBanner?.visibility = View.GONE
        } else {
            loadingRewardsBanner?.let { EcommUiUtils.crossfade(showRewardsBannerOnEligibleProduct, it, 300) }
        }
    }

    /**
     * With opt-in enabled the action button opens the opt-in flow and reads as its status.
     */
    fun setOptInStatus(isOptInEnabled: Boolean, isUserOptedIn: Boolean) {
        this.isOptInEnabled = isOptInEnabled
        this.isUserOptedIn = isUserOptedIn
        clickToActionButton.text = getActionButtonText()
        stickyClickToActionButton?.text = getActionButtonText()
    }

    fun setIsGiftCard(isGiftCard: Boolean) {
        this.isGiftCard = isGiftCard
        productSizeLabel.text = resources.getString(R.string.product_detail_amount_label)
    }

    fun setListeners(
            colorSwatchChangeListener: SnappingRecyclerView.IndexListener,
            sizeSwatchChangeListener: SnappingRecyclerView.IndexListener,
            pdpAlertListener: PdpAlertListener,
            extendedSwatchChangeListener: SnappingRecyclerView.IndexListener?
    ) {
        this.colorSwatchChangeListener = colorSwatchChangeListener
        this.sizeSwatchChangeListener = sizeSwatchChangeListener
        extendedSizeSwatchChangeListener = extendedSwatchChangeListener
        this.pdpAlertListener = pdpAlertListener
    }

    fun setPreOrderMessage(productLevelPreOrderMessage: String?, variantLevelPreOrderMessage: String?, promotions: List<String?>?) {
        // Precedence is variant pre-order message, then product pre-order message; the promotion
        // is hidden only when neither exists and there are no promotions, and otherwise an
        // existing promotion is left alone.
        if (variantLevelPreOrderMessage != null) {
            productPromotion.visibility = View.VISIBLE
            productPromotion.text = variantLevelPreOrderMessage
        } else if (productLevelPreOrderMessage != null) {
            productPromotion.visibility = View.VISIBLE
            productPromotion.text = productLevelPreOrderMessage
        } else if (promotions == null || promotions.isEmpty()) {
            hideProductPromotion()
        }
    }

    fun setProductColorName(colorWay: String?, swatch: ProductDetailSwatch?, crossFadeContainer: Boolean) {
        val colorSwatch = swatch?.colorSwatch
        val primaryColorName = colorSwatch?.primaryColorName
        val secondaryColorName = colorSwatch?.secondaryColorName
        val colorCode = swatch?.colorCode
        val colorNameText: String
        // A colorway name wins over swatch color names; when neither exists the visible color text
        // is empty while the sticky info shows the unavailable string.
        if (colorWay != null) {
            selectedColorName = colorWay
            colorNameText = String.format(resources.getString(R.string.product_detail_color_name), selectedColorName, colorCode)
        } else if (primaryColorName != null) {
            if (secondaryColorName != null && secondaryColorName.isNotEmpty()) {
                colorNameText = String.format(resources.getString(R.string.product_detail_color_name_with_secondary), primaryColorName, secondaryColorName, colorCode)
                val colorNameText2 = String.format(resources.getString(R.string.sticky_add_to_bag_color_name), primaryColorName, secondaryColorName)
                selectedColorName = colorNameText2
            } else {
                colorNameText = String.format(resources.getString(R.string.product_detail_color_name), primaryColorName, colorCode)
                selectedColorName = primaryColorName
            }
        } else {
            selectedColorName = resources.getString(R.string.product_detail_not_available)
            colorNameText = ""
        }
        productColorName.text = colorNameText
        if (crossFadeContainer) {
            loadingProductColorName?.let { EcommUiUtils.crossfade(productColorContainer, it, 300) }
        } else {
            loadingProductColorName?.let { EcommUiUtils.crossfade(productColorName, it, 300) }
        }
        updateStickyAddToBagSelectedItemInfo()
    }

    fun setProductDetailSwatch(
            productDetailSwatches: List<ProductDetailSwatch>?,
            extendedSizes: List<ExtendedSizeDTO?>,
            swatchIndex: Int,
            sizeIndex: Int,
            groupIndex: Int,
            productHasExtendedSizes: Boolean,
            preferredSizeIndex: Int,
            preferredExtendedSize: String?,
            sizeDisplayNameMappings: Map<String, String>?,
            promotions: List<String?>,
            productLevelExclusiveType: String?,
            isMadeForOutlet: Boolean,
            productLevelPreOrderMessage: String?,
            hideKlarnaMessage: Boolean
    ) {
        val productDetailSwatch = productDetailSwatches?.getOrNull(swatchIndex)
        val sizeSwatch = productDetailSwatch?.sizeSwatches?.getOrNull(sizeIndex)
        // Nothing is updated unless both the swatch index and the size index point at real
        // entries.
        if (productDetailSwatches == null || productDetailSwatch == null || sizeSwatch == null) return
        setProductPrice(sizeSwatch, hideKlarnaMessage)
        val sizeSwatchForColorName = productDetailSwatch.sizeSwatches.getOrNull(sizeIndex)
        setProductColorName(sizeSwatchForColorName?.colorWay, productDetailSwatch, true)
        setProductColorSwatch(productDetailSwatches, swatchIndex)
        setProductSizeSwatch(productDetailSwatch.sizeSwatches, sizeIndex, false, preferredSizeIndex)
        this.productHasExtendedSizes = productHasExtendedSizes
        // With extended sizes the size underline is hidden because the extended size pointer and
        // container take its place.
        if (productHasExtendedSizes) {
            productSizeUnderline.visibility = View.GONE
            val sizeDisplayName = EcommUiUtils.getSizeDisplayName(
                    productDetailSwatches.getOrNull(swatchIndex)?.color,
                    sizeSwatch,
                    extendedSizes.getOrNull(groupIndex)?.extendedSizeName,
                    sizeDisplayNameMappings
            )
            val preferred = EcommUiUtils.showPreferredTag(
                    true,
                    extendedSizes.getOrNull(groupIndex)?.extendedSizeName,
                    preferredExtendedSize,
                    sizeIndex,
                    preferredSizeIndex
            )
            setProductSizeName(sizeDisplayName, true, preferred, sizeSwatch.available)
            val extendedSizeSwatches = EcommUiUtils.getExtendedSizesForSelectedSize(
                    productDetailSwatch.extendedSizes, productDetailSwatch.sizeSwatches.getOrNull(sizeIndex)?.baseSizeDisplayName
            )
            setProductExtendedSizeSwatch(extendedSizes, groupIndex, extendedSizeSwatches, preferredExtendedSize)
        } else if (!productHasExtendedSizes && isGiftCard) {
            setProductSizeName(sizeSwatch.sizeName, true, false, sizeSwatch.available)
        } else {
            val sizeDisplayName = EcommUiUtils.getSizeDisplayName(
                    productDetailSwatches.getOrNull(swatchIndex)?.color,
                    sizeSwatch,
                    "",
                    sizeDisplayNameMappings
            )
            val preferred = EcommUiUtils.showPreferredTag(false, "", preferredExtendedSize, sizeIndex, preferredSizeIndex)
            setProductSizeName(sizeDisplayName, true, preferred, sizeSwatch.available)
            extendedSizesContainer.visibility = View.GONE
            productExtendedSizePointer.visibility = View.GONE
        }
        setSizeAvailable(sizeSwatch)
        // The product-level type must be stored before the alert and exclusive-type steps below,
        // because they fall back to it when the variant type is NONE or null.
        this.productLevelExclusiveType = productLevelExclusiveType
        updateMadeForOutletTreatment(isMadeForOutlet || sizeSwatch.madeForOutlet, sizeSwatch)
        updatePdpAlerts(sizeSwatch)
        updateExclusiveTypeMessage(sizeSwatch.exclusiveType, promotions)
        // The pre-order message runs last so it overrides any promotion text set by the
        // exclusive-type step.
        setPreOrderMessage(productLevelPreOrderMessage, sizeSwatch.preOrderMessage, promotions)
    }

    fun setProductName(name: String?) {
        productName.text = name
        loadingProductName?.let { EcommUiUtils.crossfade(productName, it, 300) }
    }

    fun setProductPrice(sizeSwatch: SizeSwatch?, hideKlarnaMessage: Boolean) {
        productPriceMSRP.setStrikethrough(false)
        productPriceContainer.visibility = View.VISIBLE
        if (sizeSwatch != null && sizeSwatch.available) {
            productPrice.visibility = View.VISIBLE
            productPriceUnavailable.visibility = View.INVISIBLE
            // A missing prices object counts as not on sale; when prices are missing the price
            // fields keep their earlier text.
            val itemOnSale = sizeSwatch.prices?.isOnSale ?: false
            if (sizeSwatch.prices != null) {
                val highListPriceAmount = sizeSwatch.prices?.listPrices?.listMax ?: 0.0
                val highSalePriceAmount = sizeSwatch.prices?.salePrices?.saleMax ?: 0.0
                val currencyString = sizeSwatch.prices?.currency
                setProductSwatchMSRP(highListPriceAmount, highSalePriceAmount, currencyString, isClearanceProduct || itemOnSale)
                setProductSwatchDiscount(highListPriceAmount, highSalePriceAmount, currencyString, isClearanceProduct || itemOnSale)
            }
            // Pre-order items leave the payment breakdown visibility unchanged.
            if (!sizeSwatch.preOrderFlag) {
                if (!hideKlarnaMessage) {
                    klarnaPaymentBreakdownView.visibility = View.VISIBLE
                    val currencyCode = sizeSwatch.prices?.currency
                    val totalAmount = sizeSwatch.prices?.salePrices?.saleMax ?: 0.0
                    setKlarnaPaymentMessage(currencyCode, totalAmount)
                } else {
                    klarnaPaymentBreakdownView.visibility = View.GONE
                }
            }
        } else {
            productPrice.visibility = View.INVISIBLE
            if (isGiftCard) {
                productPriceUnavailable.text = resources.getString(R.string.product_detail_gc_price_not_available)
            }
            productPriceUnavailable.visibility = View.VISIBLE
            klarnaPaymentBreakdownView.visibility = View.GONE
        }
        loadingProductPrice?.let { EcommUiUtils.crossfade(productPriceContainer, it, 300) }
    }

    fun setProductPromotion(promotionMsg: String?) {
        if (promotionMsg != null && promotionMsg.isNotEmpty()) {
            productPromotion.text = promotionMsg
            // A crossfade is used only while the promotion is still hidden and the loading
            // placeholder is fully shown; on later updates the view is switched directly.
            if (productPromotion.alpha == 0.0f && loadingProductPromotion?.alpha == 1.0f) {
                loadingProductPromotion?.let { EcommUiUtils.crossfade(productPromotion, it, 300) }
            } else {
                loadingProductPromotion?.visibility = View.GONE
                productPromotion.visibility = View.VISIBLE
            }
        } else {
            hideProductPromotion()
        }
    }

    fun setProductSizeName(displayName: String?, crossfadeContainer: Boolean, isPreferred: Boolean, isAvailable: Boolean) {
        Timber.d("ProductDetailPageView.setProductSizeName:displayName:$displayName, crossfadeContainer:$crossfadeContainer, isPreferred:$isPreferred, isAvailable:$isAvailable")
        preferredLabel?.visible(isPreferred)
        // An unavailable size always shows the unavailable string, even when a display name
        // exists.
        val sizeText = if (displayName != null && isAvailable) displayName else context.getString(R.string.product_detail_not_available)
        val builder = SpannableStringBuilder(sizeText)
        builder.setSpan(StyleSpan(Typeface.BOLD), 0, sizeText.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        productSizeName.text = builder
        if (crossfadeContainer) {
            loadingProductSizeName?.let { EcommUiUtils.crossfade(productSizeContainer, it, 300) }
        } else {
            loadingProductSizeName?.let { EcommUiUtils.crossfade(productSizeName, it, 300) }
        }
        selectedSizeName = sizeText
        updateStickyAddToBagSelectedItemInfo()
    }

    fun setProductSizeSwatch(swatches: List<SizeSwatch>?, sizeIndex: Int, fromColorChange: Boolean, preferredSizeIndex: Int) {
        loadingProductSizeSwatch?.let { EcommUiUtils.crossfade(sizeSwatchHolder, it, 300) }
        loadingProductSizeUnderline?.let { EcommUiUtils.crossfade(productSizeUnderline, it, 300) }
        loadingDivider2?.let { EcommUiUtils.crossfade(productDivider2, it, 300) }
        if (!productHasExtendedSizes) {
            productSizeUnderline.visibility = View.VISIBLE
        }
        // The list is cleared and refilled in place because the adapter below is built over this
        // same list.
        this.sizeSwatches?.clear()
        this.sizeSwatches?.addAll(swatches ?: emptyList())
        // Snap is set before the new layout manager and adapter are attached so the selected index
        // is used once items are laid out.
        sizeSwatchRecyclerView?.setSnapEnabled(true, sizeIndex)
        sizeSwatchRecyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        sizeSwatchAdapter = SizeSwatchAdapter(context, this.sizeSwatches ?: emptyList(), preferredSizeIndex)
        sizeSwatchRecyclerView?.adapter = sizeSwatchAdapter
        if (animateSizeSwatches) {
            createSizeSwatchAnimation(sizeIndex)
        } else if (fromColorChange) {
            transitionSizeSwatches(sizeIndex)
        }
    }

    fun setSizeAvailable(sizeSwatch: SizeSwatch?) {
        val available = sizeSwatch != null && sizeSwatch.available
        val preOrderFlag = sizeSwatch != null && sizeSwatch.preOrderFlag
        // A variant exclusive type of NONE or null falls back to the product-level type.
        val sizeExclusiveType = if (sizeSwatch?.exclusiveType != null && sizeSwatch.exclusiveType != "NONE") sizeSwatch.exclusiveType else productLevelExclusiveType
        // Branch order sets precedence: opt-in status, then pre-order, then available, then sold
        // out or coming soon, then gift card, then the generic unavailable text.
        val text = when {
            isOptInEnabled -> {
                getOptInStatusString()
            }
            preOrderFlag -> {
                res.getString(R.string.product_detail_pre_order)
            }
            available -> {
                getActionButtonText()
            }
            "OUT_OF_STOCK" == sizeExclusiveType -> {
                res.getString(R.string.product_detail_sold_out)
            }
            "COMING_SOON" == sizeExclusiveType -> {
                res.getString(R.string.product_detail_coming_soon)
            }
            isGiftCard -> {
                res.getString(R.string.product_detail_gc_amount_not_available)
            }
            else -> {
                res.getString(R.string.product_detail_size_not_available)
            }
        }
        clickToActionButton.text = text
        // The button is enabled only when the size is available, whatever text it shows, including
        // opt-in and pre-order text.
        clickToActionButton.isEnabled = available
        stickyClickToActionButton?.text = text
        stickyClickToActionButton?.isEnabled = available
    }

    fun showProductUnavailableAlert(show: Boolean) {
        if (show) {
            productUnavailableAlert.visibility = View.VISIBLE
        } else {
            productUnavailableAlert.visibility = View.GONE
        }
    }

    fun toggleExtendedSizeTags(extendedSize: String) {
        productDetailExtendedSizesView?.toggleExtendedSizeTags(extendedSize)
    }

    fun updateExclusiveTypeMessage(
            exclusiveType: String?,
            promotions: List<String?>
    ) {
        val variantExclusiveType = if (exclusiveType != null && exclusiveType != "NONE") exclusiveType else productLevelExclusiveType
        // Any exclusive type other than NONE hides the price; only COMING_SOON and OUT_OF_STOCK
        // also set a promotion message.
        if (variantExclusiveType != null && "NONE" != variantExclusiveType) {
            if (variantExclusiveType == "COMING_SOON") {
                setProductPromotion(res.getString(R.string.product_detail_coming_soon))
            } else if (variantExclusiveType == "OUT_OF_STOCK") {
                setProductPromotion(res.getString(R.string.product_detail_sold_out))
            }
            hidePrice()
        } else if (promotions.isNotEmpty()) {
            setProductPromotion(promotions.firstOrNull())
        }
    }

    fun updateExtendedSizeSwatch(extendedSizes: List<ExtendedSizeSwatch>, extendedSizeSwatchIndex: Int) {
        if (productDetailExtendedSizesView != null) {
            if (productHasExtendedSizes) {
                productSizeUnderline.visibility = View.GONE
            }
            productDetailExtendedSizesView?.updateExtendedSizeSwatch(extendedSizes, extendedSizeSwatchIndex)
        }
    }

    fun updateFavoriteStatusOnColorSwatch(colorSwatchIndex: Int, isFavorite: Boolean) {
        // The index is bounds-checked for the model list but passed unchecked to the adapter
        // notification.
        if (colorSwatches != null && colorSwatches?.isNotEmpty() == true) {
            colorSwatches?.getOrNull(colorSwatchIndex)?.setFavorite(isFavorite)
            // A payload notification lets the adapter update the favorite state only, together
            // with the item animator that reuses holders.
            val payload = FavoritePayload(isFavorite)
            colorSwatchAdapter?.notifyItemChanged(colorSwatchIndex, payload)
        }
    }

    fun updateMadeForOutletTreatment(doUpdate: Boolean, sizeSwatch: SizeSwatch?) {
        // A null swatch leaves every button and message as it was.
        if (sizeSwatch == null) {
            return
        }
        if (doUpdate) {
            hideCartButton()
            hideSaveItemButton()
            madeForOutletMessage.visibility = View.VISIBLE
        } else {
            madeForOutletMessage.visibility = View.GONE
            loadingCartButton?.visibility = View.GONE
            actionButtonContainerBackground.visibility = View.VISIBLE
            actionButtonContainerBackground.alpha = 1.0f
            clickToActionButton.visibility = View.VISIBLE
            clickToActionButton.alpha = 1.0f
            setSaveItemButton(sizeSwatch)
        }
    }

    fun updatePdpAlerts(sizeSwatch: SizeSwatch?) {
        val discountAlert = sizeSwatch?.alertMessage != null
        // An employee alert shows only for employee profiles on sizes not eligible for the
        // employee discount; the VIP alert follows the same rule for athlete profiles.
        val employeeAlert = sizeSwatch != null && !sizeSwatch.employeeEligible && sizeSwatch.customerProfile == EcommConstants.CustomerProfiles.EMPLOYEE
        val vipAlert = sizeSwatch != null && !sizeSwatch.vipEligible && sizeSwatch.customerProfile == EcommConstants.CustomerProfiles.ATHLETE
        if (discountAlert || employeeAlert || vipAlert) {
            productDivider2.visibility = View.GONE
            productDetailAlertsContainer.visibility = View.VISIBLE
            productDetailAlertDivider.visibility = View.GONE
            actionButtonContainerBackground.setBackgroundResource(0)
            // The container must sit in a FrameLayout, or this cast throws.
            val lp = actionButtonContainer.layoutParams as FrameLayout.LayoutParams
            lp.topMargin = resources.getDimension(R.dimen.product_detail_add_to_cart_top_margin_pdp).toInt()
            // With opt-in enabled the alerts container becomes visible but its alert rows keep
            // their earlier state.
            if (!isOptInEnabled) {
                showAlert1(discountAlert, sizeSwatch?.alertMessage)
                showAlert2(discountAlert, employeeAlert, vipAlert)
            }
        } else {
            productDivider2.visibility = View.VISIBLE
            productDetailAlertsContainer.visibility = View.GONE
            actionButtonContainerBackground.setBackgroundResource(0)
            val lp = actionButtonContainer.layoutParams as FrameLayout.LayoutParams
            lp.topMargin = resources.getDimension(R.dimen.product_detail_add_to_cart_margin).toInt()
        }
    }

    fun updateSaveItemButton(id: String, isAvailable: Boolean) {
        enableSaveItemButton(true)
        // A saved item keeps the saved text; unavailable sizes disable the button and swap in the
        // disabled icon in both states.
        if (savedItemsPresenter.isSavedItem(id)) {
            saveItemButtonText?.text = resources.getString(R.string.product_detail_item_saved)
            if (isAvailable) {
                saveItemButtonImage?.setImageResource(R.drawable.pdp_item_saved)
            } else {
                enableSaveItemButton(false)
                saveItemButtonImage?.setImageResource(R.drawable.pdp_item_saved_disabled)
            }
        } else {
            saveItemButtonText?.text = resources.getString(R.string.product_detail_save_item)
            if (isAvailable) {
                saveItemButtonImage?.setImageResource(R.drawable.pdp_save_item)
            } else {
                enableSaveItemButton(false)
                saveItemButtonImage?.setImageResource(R.drawable.pdp_save_item_disabled)
            }
        }
    }

    fun updateSizeSwatch(sizeSwatches: List<SizeSwatch>, sizeIndex: Int) {
        if (!productHasExtendedSizes) {
            productSizeUnderline.visibility = View.VISIBLE
        }
        // Nothing changes until setProductSizeSwatch has created an adapter.
        if (sizeSwatchAdapter != null) {
            sizeSwatchRecyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            sizeSwatchRecyclerView?.setSnapEnabled(true, sizeIndex)
            sizeSwatchAdapter?.updateSizeSwatches(sizeSwatches)
        }
    }

    fun setProductPrice(extendedSizeSwatch: ExtendedSizeSwatch?) {
        productPriceMSRP.setStrikethrough(false)
        productPriceContainer.visibility = View.VISIBLE
        if (extendedSizeSwatch == null) {
            productPrice.visibility = View.INVISIBLE
            productPriceUnavailable.visibility = View.VISIBLE
        } else if (extendedSizeSwatch.available) {
            productPrice.visibility = View.VISIBLE
            productPriceUnavailable.visibility = View.INVISIBLE
            val itemOnSale = extendedSizeSwatch.prices?.isOnSale ?: false
            if (extendedSizeSwatch.prices != null) {
                val highListPriceAmount = extendedSizeSwatch.prices?.listPrices?.listMax ?: 0.0
                val highSalePriceAmount = extendedSizeSwatch.prices?.salePrices?.saleMax ?: 0.0
                val currencyString = extendedSizeSwatch.prices?.currency
                setProductSwatchMSRP(highListPriceAmount, highSalePriceAmount, currencyString, isClearanceProduct || itemOnSale)
                setProductSwatchDiscount(highListPriceAmount, highSalePriceAmount, currencyString, isClearanceProduct || itemOnSale)
            }
        } else {
            productPrice.visibility = View.INVISIBLE
            if (isGiftCard) {
                productPriceUnavailable.text = resources.getString(R.string.product_detail_gc_price_not_available)
            }
            productPriceUnavailable.visibility = View.VISIBLE
        }
        loadingProductPrice?.let { EcommUiUtils.crossfade(productPriceContainer, it, 300) }
    }

    fun setSizeAvailable(sizeSwatch: SizeSwatch?, selectedExtendedSizeSwatch: ExtendedSizeSwatch?) {
        val available = sizeSwatch != null && sizeSwatch.available
        val preOrderFlag = sizeSwatch != null && sizeSwatch.preOrderFlag
        val sizeExclusiveType = if (sizeSwatch?.exclusiveType != null && sizeSwatch.exclusiveType != "NONE") sizeSwatch.exclusiveType else productLevelExclusiveType
        // With no extended size selected the button is always disabled, and pre-order and gift
        // card text are not used.
        if (selectedExtendedSizeSwatch == null) {
            var ctaText = res.getString(R.string.product_detail_size_not_available)
            if ("COMING_SOON" == sizeExclusiveType) {
                ctaText = res.getString(R.string.product_detail_coming_soon)
            } else if ("OUT_OF_STOCK" == sizeExclusiveType) {
                ctaText = res.getString(R.string.product_detail_sold_out)
            }
            clickToActionButton.text = ctaText
            clickToActionButton.isEnabled = false
            stickyClickToActionButton?.text = ctaText
            stickyClickToActionButton?.isEnabled = false
        } else {
            val selectedExtendedSizeAvailable = selectedExtendedSizeSwatch.available
            val ctaText = when {
                preOrderFlag -> {
                    res.getString(R.string.product_detail_pre_order)
                }
                available && selectedExtendedSizeAvailable -> {
                    getActionButtonText()
                }
                "COMING_SOON" == sizeExclusiveType -> {
                    res.getString(R.string.product_detail_coming_soon)
                }
                "OUT_OF_STOCK" == sizeExclusiveType -> {
                    res.getString(R.string.product_detail_sold_out)
                }
                isGiftCard -> {
                    res.getString(R.string.product_detail_gc_amount_not_available)
                }
                else -> {
                    res.getString(R.string.product_detail_size_not_available)
                }
            }
            clickToActionButton.text = ctaText
            stickyClickToActionButton?.text = ctaText
            // The button is enabled only when both the base size and the chosen extended size are
            // available.
            val enabled = available && selectedExtendedSizeSwatch.available
            clickToActionButton.isEnabled = enabled
            stickyClickToActionButton?.isEnabled = enabled
        }
    }

    private fun createColorSwatchAnimation(newColorIndex: Int) {
        colorSwatchAnimatorView.visibility = View.VISIBLE
        colorSwatchRecyclerView.visibility = View.INVISIBLE
        val swatches: MutableList<SwatchAnimator.SwatchItem> = ArrayList()
        // Counts the swatches from one before the selected index to the end of the list; with 8
        // swatches and index 2 this gives 8 - 1 = 7.
        val remainingCount = colorSwatches?.size?.minus((newColorIndex - 1))
        // The loop must reach the farther edge of the list on either side, so it takes the larger
        // of the right-hand count and the index itself; with 8 swatches and index 2 the loop runs
        // from 7 down to 1.
        val endIndex = if (remainingCount != null && remainingCount > newColorIndex) remainingCount else newColorIndex
        // Swatches are added from the farthest offset inward, pairing a left and a right neighbour
        // at each distance, so the selected swatch is added last and ends up on top of the
        // animator view.
        for (i in endIndex downTo 1) {
            // Negative offsets that would fall before the first swatch are skipped; only positions
            // that exist in the list are inflated.
            if (newColorIndex - i >= 0) {
                swatches.add(createColorSwatchItem(newColorIndex, -i))
            }
            // Positive offsets past the last swatch are skipped the same way; a null list counts
            // as size 0, so only the selected swatch is added.
            if (newColorIndex + i < (colorSwatches?.size ?: 0)) {
                swatches.add(createColorSwatchItem(newColorIndex, i))
            }
        }
        swatches.add(createColorSwatchItem(newColorIndex, 0))
        // The returned animator and the listener below are both optional, so if there is no swatch
        // animator the recycler stays invisible and the index listener is never attached.
        val animator = swatchAnimator?.animateFanOut(swatches, newColorIndex)
        animator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                colorSwatchAnimatorView.visibility = View.INVISIBLE
                colorSwatchRecyclerView.visibility = View.VISIBLE
                // The index listener is attached only after the fan-out ends, so scrolling events
                // from the recycler are not reported while the animated copies are still showing.
                colorSwatchChangeListener?.let { colorSwatchRecyclerView.setIndexListener(it) }
            }
        })
        animator?.start()
        // The fan-out runs once per view; later color changes go straight to the recycler.
        animateColorSwatches = false
    }

    private fun createColorSwatchItem(newColorIndex: Int, offset: Int): SwatchAnimator.SwatchItem {
        // The width of one slot is the swatch diameter plus a side margin on each side, which is
        // the spacing the fan-out uses to place neighbours.
        val viewDimension = res.getDimension(R.dimen.large_color_swatch_diameter) +
                2 * res.getDimension(R.dimen.color_swatch_side_margin)
        val colorSwatch = colorSwatches?.getOrNull(newColorIndex + offset)?.colorSwatch
        val swatchView = inflater.inflate(R.layout.color_swatch, colorSwatchAnimatorView, false)
        val colorSwatchView = swatchView.findViewById<View>(R.id.color_swatch) as ColorSwatchView
        // A null swatch still gets a view inflated and placed, but no color is set on it.
        if (colorSwatch != null) {
            colorSwatchView.setColor(colorSwatch.value, colorSwatch.available)
        }
        // Each copy is centered horizontally in the animator view; the fan-out spreads them from
        // that shared center by offset times slot width.
        val swatchLayoutParams = RelativeLayout.LayoutParams(viewDimension.toInt(),
                RelativeLayout.LayoutParams.WRAP_CONTENT)
        swatchLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
        colorSwatchAnimatorView.addView(swatchView, swatchLayoutParams)
        return SwatchAnimator.SwatchItem(swatchView, offset, viewDimension)
    }

    private fun createSizeSwatchAnimation(newSizeIndex: Int) {
        sizeSwatchAnimatorView.visibility = View.VISIBLE
        sizeSwatchRecyclerView?.visibility = View.INVISIBLE
        val swatches = createSizeSwatchList(newSizeIndex)
        val animator = swatchAnimator?.animateFanOut(swatches, newSizeIndex)
        animator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                sizeSwatchAnimatorView.visibility = View.INVISIBLE
                sizeSwatchRecyclerView?.visibility = View.VISIBLE
                sizeSwatchChangeListener?.let { sizeSwatchRecyclerView?.setIndexListener(it) }
            }
        })
        animator?.start()
        // Like the color fan-out, this runs only on the first size swatch setup.
        animateSizeSwatches = false
    }

    private fun createSizeSwatchItem(newSizeIndex: Int, offset: Int): SwatchAnimator.SwatchItem {
        val sizeSwatch = sizeSwatches?.getOrNull(newSizeIndex + offset)
        // The view is inflated against the color animator view only to resolve layout params; it
        // is added to the size animator view below.
        val swatchView = inflater.inflate(R.layout.size_swatch_product_detail, colorSwatchAnimatorView, false)
        val textView = swatchView.findViewById<TextView>(R.id.size_swatch_product_detail_label)
        textView.text = sizeSwatch?.baseSizeDisplayName
        if (sizeSwatch != null && sizeSwatch.available) {
            textView.setTextColor(res.getColor(R.color.primary_foreground))
        } else {
            textView.setTextColor(res.getColor(R.color.quarternary_foreground))
        }
        val swatchLayoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.MATCH_PARENT)
        swatchLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
        sizeSwatchAnimatorView.addView(swatchView, swatchLayoutParams)
        // Size labels vary in width, so each slot is the measured label text plus a side margin on
        // each side instead of a fixed diameter.
        val viewDimension = 2 * res.getDimension(R.dimen.size_swatch_side_margin) +
                textView.paint.measureText(sizeSwatch?.baseSizeDisplayName)
        return SwatchAnimator.SwatchItem(swatchView, offset, viewDimension)
    }

    private fun createSizeSwatchList(newSizeIndex: Int): List<SwatchAnimator.SwatchItem> {
        val swatches: MutableList<SwatchAnimator.SwatchItem> = ArrayList()
        // Same range rule as the color fan-out: with 5 sizes and index 1 this gives 5 - 0 = 5, so
        // the loop runs from 5 down to 1.
        val remainingCount = sizeSwatches?.size?.minus((newSizeIndex - 1))
        val limit = if (remainingCount != null && remainingCount > newSizeIndex) remainingCount else newSizeIndex
        for (i in limit downTo 1) {
            if (newSizeIndex - i >= 0) {
                swatches.add(createSizeSwatchItem(newSizeIndex, -i))
            }
            if (sizeSwatches != null && newSizeIndex + i < sizeSwatches?.size ?: 0) {
                swatches.add(createSizeSwatchItem(newSizeIndex, i))
            }
        }
        // The selected size is added last so it is drawn above its neighbours.
        swatches.add(createSizeSwatchItem(newSizeIndex, 0))
        return swatches
    }

    private fun enableSaveItemButton(enabled: Boolean) {
        if (enabled) {
            saveItemButton.isEnabled = true
            saveItemButtonText?.setTextColor(resources.getColor(R.color.primary_foreground, null))
        } else {
            saveItemButtonText?.setTextColor(resources.getColor(R.color.product_detail_save_item_disabled_text, null))
            saveItemButton.isEnabled = false
        }
    }

    private fun getActionButtonText(): String {
        return when {
            // The bag override wins over opt-in, so opt-in text appears here only when the
            // override is off.
            overrideBuyNowWithCartFlow -> {
                resources.getString(R.string.product_detail_add_to_bag)
            }
            isOptInEnabled -> {
                getOptInStatusString()
            }
            else -> {
                resources.getString(R.string.product_detail_buy_now)
            }
        }
    }

    private fun getOptInStatusString(): String {
        return if (!isUserOptedIn) {
            resources.getString(R.string.opt_in_notify_me)
        } else {
            resources.getString(R.string.opt_in_you_are_in)
        }
    }

    private fun init(context: Context) {
        res = context.resources
        inflater = LayoutInflater.from(context)
        // Both fan-out animations are armed once at construction and cleared after their first
        // run.
        animateColorSwatches = true
        animateSizeSwatches = true
        inflate(getContext(), R.layout.product_detail_primary_attrs, this)
        colorSwatches = ArrayList<ProductDetailSwatch>()
        sizeSwatches = ArrayList<SizeSwatch>()
        initializeUIElements()
        // Content starts fully transparent so that the crossfades from the loading placeholders
        // fade it in.
        setTransitionStateOnViews()
        swatchAnimator = SwatchAnimator(context)
    }

    private fun initLoadingLayout() {
        loadingProductName = loadingLayout?.findViewById(R.id.loading_product_name)
        loadingProductPrice = loadingLayout?.findViewById(R.id.loading_product_price)
        loadingProductPromotion = loadingLayout?.findViewById(R.id.loading_product_promotion)
        loadingProductColorName = loadingLayout?.findViewById(R.id.loading_product_color_name)
        loadingProductColorSwatch = loadingLayout?.findViewById(R.id.loading_product_color_swatch)
        loadingProductColorUnderline = loadingLayout?.findViewById(R.id.loading_product_color_underline)
        loadingDivider1 = loadingLayout?.findViewById(R.id.loading_divider_1)
        loadingProductSizeName = loadingLayout?.findViewById(R.id.loading_product_size_name)
        loadingProductSizeSwatch = loadingLayout?.findViewById(R.id.loading_product_size)
        loadingProductSizeUnderline = loadingLayout?.findViewById(R.id.loading_product_size_underline)
        loadingDivider2 = loadingLayout?.findViewById(R.id.loading_divider_2)
        loadingCartButton = loadingLayout?.findViewById(R.id.loading_cart_button)
        loadingSaveItemButton = loadingLayout?.findViewById(R.id.loading_save_item_button)
        loadingRewardsBanner = loadingLayout?.findViewById(R.id.loading_rewards_banner)
    }

    private fun initializeUIElements() {
        productName = findViewById(R.id.product_name)
        productPriceContainer = findViewById(R.id.product_detail_price_container)
        showRewardsBannerOnEligibleProduct = findViewById(R.id.rewards_banner)
        productColorContainer = findViewById(R.id.product_detail_color_container)
        productSizeContainer = findViewById(R.id.product_detail_size_container)
        productPrice = findViewById(R.id.product_detail_price)
        productPriceMSRP = findViewById(R.id.product_detail_price_msrp)
        productPriceDiscount = findViewById(R.id.product_detail_price_discount)
        productPriceUnavailable = findViewById(R.id.product_price_size_not_available)
        klarnaPaymentBreakdownView = findViewById(R.id.klarna_payment_breakdown)
        klarnaPaymentBreakdownMessageView = findViewById(R.id.klarna_payment_breakdown_message)
        productPromotion = findViewById(R.id.product_promotion)
        productColorName = findViewById(R.id.product_color_name)
        colorSwatchHolder = findViewById(R.id.product_color_swatches_holder)
        colorSwatchRecyclerView = findViewById(R.id.product_color_swatches)
        colorSwatchRecyclerView.setNestedScrollingEnabled(false)
        colorSwatchAnimatorView = findViewById(R.id.product_color_swatches_initial)
        productColorUnderline = findViewById(R.id.product_color_underline)
        productDivider1 = findViewById(R.id.product_divider_1)
        preferredLabel = findViewById(R.id.product_preferred_label)
        productSizeLabel = findViewById(R.id.product_size_label)
        productSizeName = findViewById(R.id.product_size_name)
        sizeSwatchHolder = findViewById(R.id.product_size_swatches_holder)
        extendedSizesContainer = findViewById(R.id.product_detail_extended_size_container)
        sizeSwatchRecyclerView = findViewById(R.id.product_size_swatches)
        sizeSwatchRecyclerView?.setNestedScrollingEnabled(false)
        sizeSwatchAnimatorView = findViewById(R.id.product_size_swatches_initial)
        productSizeUnderline = findViewById(R.id.product_size_underline)
        productExtendedSizePointer = findViewById(R.id.product_extended_size_pointer)
        productDivider2 = findViewById(R.id.product_divider_2)
        clickToActionButton = findViewById(R.id.click_action_button)
        actionButtonContainerBackground = findViewById(R.id.product_detail_action_container)
        actionButtonContainer = findViewById(R.id.action_button_container)
        saveItemButtonContainer = findViewById(R.id.save_item_action_button_container)
        saveItemButton = findViewById(R.id.save_item_action_button)
        saveItemButtonImage = findViewById(R.id.save_item_action_button_icon)
        saveItemButtonText = findViewById(R.id.save_item_action_button_text)
        saveItemButtonIconTextContainer = findViewById(R.id.saved_item_button_icon_text_container)
        productDetailAlertsContainer = findViewById(R.id.pdp_alert_container)
        optInMessageContainer = findViewById(R.id.opt_in_message_container)
        optInMessage = findViewById(R.id.opt_in_message)
        productDetailSizeCalloutMessage = findViewById(R.id.pdp_size_callout_message)
        productDetailAlertContainer1 = findViewById(R.id.pdp_alert_1)
        productDetailAlertText1 = findViewById(R.id.product_detail_alert_text_1)
        productDetailAlertContainer2 = findViewById(R.id.pdp_alert_2)
        productDetailAlertText2 = findViewById(R.id.product_detail_alert_text_2)
        productDetailAlertDivider = findViewById(R.id.product_alert_divider)
        productUnavailableAlert = findViewById(R.id.product_unavailable)
        productDisplayTreatment = findViewById(R.id.product_display_treatment)
        productDisplayTreatmentMessage = findViewById(R.id.product_detail_display_treatment_message)
        madeForOutletMessage = findViewById(R.id.product_detail_made_for_outlet_message)
    }

    private fun setKlarnaPaymentMessage(currencyCode: String?, totalAmount: Double) {
        // The total is split into four equal payments; a 60.00 total gives 15.00 per payment.
        val paymentAmount = totalAmount / 4
        // Totals of 10 or less, including the 0.0 used when no sale price exists, show the default
        // message in place of a per-payment amount.
        if (totalAmount > 10) {
            val message = String.format(res.getString(R.string.klarna_pdp_payment_breakdown_message),
                    EcommUiUtils.getFormattedPriceWithCurrencySymbol(currencyCode, paymentAmount))
            klarnaPaymentBreakdownMessageView.text = message
        } else {
            klarnaPaymentBreakdownMessageView.text = res.getString(R.string.klarna_pdp_payment_default_message)
        }
    }

    private fun setProductColorSwatch(colorSwatches: List<ProductDetailSwatch>, newColorIndex: Int) {
        loadingProductColorSwatch?.let { EcommUiUtils.crossfade(colorSwatchHolder, it, 300) }
        loadingProductColorUnderline?.let { EcommUiUtils.crossfade(productColorUnderline, it, 300) }
        loadingDivider1?.let { EcommUiUtils.crossfade(productDivider1, it, 300) }
        this.colorSwatches?.clear()
        this.colorSwatches?.addAll(colorSwatches)
        colorSwatchRecyclerView.setSnapEnabled(true, newColorIndex)
        colorSwatchRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        colorSwatchAdapter = ColorSwatchAdapter(this.colorSwatches)
        colorSwatchRecyclerView.adapter = colorSwatchAdapter
        // Reuses the holder on payload updates so a favorite change does not redraw the whole swatch
        val animator = object : DefaultItemAnimator() {
            override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder, payloads: MutableList<Any>): Boolean {
                return true
            }
        }
        colorSwatchRecyclerView.itemAnimator = animator
        if (animateColorSwatches) {
            createColorSwatchAnimation(newColorIndex)
        }
    }

    private fun setProductExtendedSizeSwatch(displayVariants: List<ExtendedSizeDTO?>,
                                             displayVariantIndex: Int,
                                             extendedSizes: List<ExtendedSizeSwatch?>,
                                             preferredSizeName: String?
    ) {
        if (displayVariants.isNotEmpty()) {
            extendedSizesContainer.visibility = View.VISIBLE
            productSizeUnderline.visibility = View.GONE
            productExtendedSizePointer.visibility = View.VISIBLE
            // The earlier view is hidden but stays in the container; each call adds one more
            // extended sizes view.
            if (productDetailExtendedSizesView != null) {
                productDetailExtendedSizesView?.visibility = View.GONE
            }
            val extendedSizesView = ProductDetailExtendedSizesView(context)
            productDetailExtendedSizesView = extendedSizesView
            // Without an extended size listener the new view is added but never populated.
            extendedSizeSwatchChangeListener?.let {
                extendedSizesView.populateExtendedSizesView(displayVariants, it, displayVariantIndex, extendedSizes, preferredSizeName)
            }
            extendedSizesContainer.addView(productDetailExtendedSizesView)
        } else {
            extendedSizesContainer.visibility = View.GONE
        }
    }

    private fun setProductSwatchDiscount(listPriceAmount: Double, salePrice: Double,
                                         currency: String?, showMsrp: Boolean) {
        // A discount line is shown only for clearance or sale items whose list price is strictly
        // higher than the sale price; equal prices show a single price.
        if (showMsrp && listPriceAmount > salePrice) {
            productPriceDiscount.visibility = View.VISIBLE
            val discountPrice = if (currency != null) EcommUiUtils.getFormattedPriceWithCurrencySymbol(currency, salePrice) else null
            // The text is only reassigned when it differs, which avoids a relayout when the same
            // price is set again.
            if (productPriceDiscount.text != discountPrice) {
                productPriceDiscount.text = discountPrice
            }
        } else {
            productPriceDiscount.visibility = View.GONE
        }
    }

    private fun setProductSwatchMSRP(listPriceAmount: Double, salePrice: Double,
                                     currency: String?, showMsrp: Boolean) {
        // When the item is not discounted this field shows the sale price without a strikethrough,
        // so it serves as the only visible price.
        if (showMsrp && listPriceAmount > salePrice) {
            val listPrice = if (currency != null) EcommUiUtils.getFormattedPriceWithCurrencySymbol(currency, listPriceAmount) else null
            productPriceMSRP.text = listPrice
            // This expression always holds inside this branch, so the strikethrough is always on
            // here.
            productPriceMSRP.setStrikethrough(showMsrp && listPriceAmount > salePrice)
        } else {
            val discountPrice = if (currency != null) EcommUiUtils.getFormattedPriceWithCurrencySymbol(currency, salePrice) else null
            productPriceMSRP.text = discountPrice
        }
    }

    private fun setSaveItemButton(sizeSwatch: SizeSwatch) {
        saveItemButtonContainer.visibility = View.VISIBLE
        loadingSaveItemButton?.let { EcommUiUtils.crossfade(saveItemButton, it, 300) }
        saveItemButton.setOnClickListener(savedItemsClickListener)
        val styleId = sizeSwatch.id
        // A swatch without an id leaves the save button's text, icon and enabled state unchanged.
        if (styleId != null) {
            updateSaveItemButton(styleId, sizeSwatch.available)
        }
    }

    private fun setTransitionStateOnViews() {
        productName.alpha = 0.0f
        productPriceContainer.alpha = 0.0f
        showRewardsBannerOnEligibleProduct.alpha = 0.0f
        productColorContainer.alpha = 0.0f
        productSizeContainer.alpha = 0.0f
        colorSwatchHolder.alpha = 0.0f
        productColorUnderline.alpha = 0.0f
        productDivider1.alpha = 0.0f
        sizeSwatchHolder.alpha = 0.0f
        productSizeUnderline.alpha = 0.0f
        productDivider2.alpha = 0.0f
        clickToActionButton.alpha = 0.0f
    }

    private fun showAlert1(discountAlert: Boolean, alertMessage: String?) {
        if (discountAlert) {
            if (alertMessage == null || alertMessage.isEmpty()) {
                productDetailAlertContainer1.visibility = View.GONE
            } else {
                productDetailAlertText1.text = alertMessage
                productDetailAlertContainer1.visibility = View.VISIBLE
            }
        } else {
            productDetailAlertContainer1.visibility = View.GONE
        }
    }

    private fun showAlert2(discountAlert: Boolean, employeeAlert: Boolean, vipAlert: Boolean) {
        if (!employeeAlert && !vipAlert) {
            productDetailAlertContainer2.visibility = View.GONE
        } else {
            if (discountAlert) {
                productDetailAlertDivider.visibility = View.VISIBLE
            } else {
                productDetailAlertDivider.visibility = View.GONE
            }
            val termsAndConditions = context.getString(R.string.product_detail_alert_terms_and_conditions)
            val discountText: String = if (employeeAlert) {
                context.getString(R.string.product_detail_alert_discount_employee)
            } else {
                context.getString(R.string.product_detail_alert_discount_vip)
            }
            val text = "${discountText}\n${termsAndConditions}"
            val spannableString2 = SpannableString(text)
            // The terms text is appended after a newline, so its first index marks where the
            // colored and clickable part begins and runs to the end of the string.
            val colorSpanStartPosition = text.indexOf(termsAndConditions)
            val colorSpanEndPosition = text.length
            val blue = ForegroundColorSpan(ContextCompat.getColor(context, R.color.accent_text))
            spannableString2.setSpan(blue, colorSpanStartPosition, colorSpanEndPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Without a link movement method the clickable span would not receive taps.
            productDetailAlertText2.movementMethod = LinkMovementMethod.getInstance()
            val termsAndConditionsSpanableString = object : ClickableSpan() {
                override fun onClick(view: View) {
                    pdpAlertListener?.goToTermsAndConditions()
                }

                override fun updateDrawState(ds: TextPaint) {
                    // The terms link is shown by color alone, without the default underline.
                    ds.isUnderlineText = false
                }
            }
            spannableString2.setSpan(termsAndConditionsSpanableString, colorSpanStartPosition, colorSpanEndPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            productDetailAlertText2.text = spannableString2
            productDetailAlertContainer2.visibility = View.VISIBLE
        }
    }

    private fun transitionSizeSwatches(newIndex: Int) {
        sizeSwatchAnimatorView.visibility = View.VISIBLE
        // Copies from an earlier transition are removed before new ones are inflated, so they do
        // not pile up in the animator view.
        sizeSwatchAnimatorView.removeAllViews()
        sizeSwatchRecyclerView?.visibility = View.INVISIBLE
        val swatches = createSizeSwatchList(newIndex)
        // Each copy is shifted to its computed distance from center before the timer starts, so
        // the row appears already laid out.
        for (i in swatches.indices.reversed()) {
            val swatchItem = swatches.getOrNull(i)
            if (swatchItem != null) {
                swatchAnimator?.let {
                    val distance = it.calculateDistance(swatches, swatchItem)
                    swatchItem.view?.translationX = distance
                }
            }
        }
        val animator = swatchAnimator?.animateTimer(sizeSwatchAnimatorView)
        animator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                sizeSwatchAnimatorView.visibility = View.INVISIBLE
                sizeSwatchRecyclerView?.visibility = View.VISIBLE
            }
        })
        animator?.start()
    }

    private fun updateStickyAddToBagSelectedItemInfo() {
        if (stickyAddToBagSelectedItemInfoTextView == null) {
            return
        }
        var sizeName = selectedSizeName
        // Any size text that contains the localized unavailable string is replaced with a fixed
        // English label in the sticky info line.
        if (sizeName?.contains(resources.getString(R.string.product_detail_not_available)) == true) {
            sizeName = "Not Available"
        }

        val infoStr = context
                .getString(R.string.sticky_add_to_bag_selected_item_info)
        val text = String.format(infoStr, sizeName, selectedColorName)
        val builder = SpannableStringBuilder(text)
        // The first 9 characters are bolded whatever the format string holds; a format result
        // shorter than 9 characters would make setSpan throw.
        builder.setSpan(StyleSpan(Typeface.BOLD), 0, 9, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        stickyAddToBagSelectedItemInfoTextView?.text = builder
    }

    // Fades the save button out, refreshes its state and fades it back in.
    fun animateUpdateSaveItemButton(id: String, isAvailable: Boolean) {
        saveItemButtonIconTextContainer?.animate()?.alpha(0f)?.setDuration(150)?.setListener(object : AnimatorListenerAdapter()     {
            override fun onAnimationEnd(animation: Animator) {
                // The state is swapped only while the container is fully faded out, so the change
                // is not seen mid-fade.
                updateSaveItemButton(id, isAvailable)
                saveItemButtonIconTextContainer?.animate()?.alpha(1f)?.setDuration(150)?.setListener(null)
            }
        })
    }

    interface PdpAlertListener    {
        fun goToTermsAndConditions()
    }
}
