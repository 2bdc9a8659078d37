package com.ua.rensatix.common.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.ua.zenvenix.ecomm.components.R as EcommR
import com.ua.zenvenix.ecomm.components.common.ui.SavedItemsPresenter
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView
import com.ua.zenvenix.ecomm.components.common.util.EcommUiUtils
import com.ua.zenvenix.ecomm.components.common.util.ViewUtils
import com.ua.zenvenix.ecomm.dto.product.ProductDTO
import com.ua.rensatix.R
import com.ua.rensatix.common.data.AnalyticsManagerImpl
import com.ua.rensatix.common.ui.view.snaphelper.GravityPagerSnapHelper
import com.ua.rensatix.common.ui.view.snaphelper.GravitySnapHelper
import com.ua.rensatix.common.util.ShopUtils
import kotlin.jvm.JvmOverloads
import kotlin.math.roundToInt
import timber.log.Timber

class ProductSummaryView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The identity hash is taken once per instance and never changes.
     */
    private val objectId = System.identityHashCode(this)
    private val crossFadeAnimationDuration = 150
    private var msrpProductPrice: ArmourTextView? = null
    private var baseProductPrice: ArmourTextView? = null
    private var treatmentProductPrice: ArmourTextView? = null
    private var isSavedProduct: Boolean = false
    var savedProductStatusNeedsUpdating: Boolean = false
    private lateinit var picasso: Picasso
    private var productDescription: TextView? = null
    private var savedProductStatusImage: ImageView? = null
    private var nonSavedProductStatusImage: ImageView? = null
    private var colorChips: ProductSummaryColorChips? = null
    private var productName: TextView? = null
    private var productPriceContainer: View? = null
    private var productPromoMessage: TextView? = null
    private var product: ProductDTO? = null
    private lateinit var savedItemsPresenter: SavedItemsPresenter
    private lateinit var analyticsManager: AnalyticsManagerImpl
    private var materialCode: String? = null
    private var styleMaterialCode: String? = null
    private var imageAspectRatio: Double = 0.0
    private var awardBadgeFactor: Int = 0
    private var summaryImagesAdapter: ProductSummaryImagesAdapter? = null
    private var productImagesRecyclerView: RecyclerView? = null
    private var productImage: ImageView? = null
    private var productClickListener: View.OnClickListener? = null
    private var layoutManager: LinearLayoutManager? = null
    private var displayedMaterialIndex: Int = 0
    private var exploreCardName: String? = null
    private var analyticsPageName: String? = null
    private var analyticsSiteSection: String? = null
    private var imageHeightRatio: Float = 0.toFloat()
    private var displayTreatmentVal: String? = null
    var imageWidth: Int = 0
    var imageHeight: Int = 0
    var heartIconWidth: Int = 0
    private var firstImageSwipedOnce: Boolean = false

    /**
     * Losing focus marks the saved state as stale. When focus comes back, the state is read again
     * from the presenter, so changes made on another screen show up here.
     */
    private val windowFocusChangeListener = ViewTreeObserver.OnWindowFocusChangeListener { hasFocus ->
        if (hasFocus && savedProductStatusNeedsUpdating) {
            refreshSavedProductStatus()
            savedProductStatusNeedsUpdating = false
        }
        if (!hasFocus)
            savedProductStatusNeedsUpdating = true
    }

    // A bind while detached registers on a floating observer merged on attach, so the listener
    // is dropped on detach and registered once again on attach.
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (product?.isEGiftCard == false) {
            viewTreeObserver.removeOnWindowFocusChangeListener(windowFocusChangeListener)
            viewTreeObserver.addOnWindowFocusChangeListener(windowFocusChangeListener)
        }
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnWindowFocusChangeListener(windowFocusChangeListener)
        super.onDetachedFromWindow()
    }

    /**
     * This wrapper is fixed when the view is built, but it reads productClickListener at click
     * time. Each new bind therefore takes effect without rebuilding the adapter.
     */
    private val productSummaryImageClickListener = OnClickListener { v -> productClickListener?.onClick(v) }


    /**
     * Each read of this property builds a new listener object. It is read only when the layout
     * manager is first created, so one snap helper is attached per view.
     */
    private val snapListener: GravitySnapHelper.SnapListener
        get() = object : GravitySnapHelper.SnapListener {
            override fun onSnap(position: Int) {
                val lastVisibleItemPos = layoutManager?.findLastCompletelyVisibleItemPosition()
                // Swipe analytics fire whenever the last fully visible page is past the first one.
                // A snap back to page 0 counts only after an earlier swipe, so the first settle on
                // page 0 after loading is never reported. A null position is never reported
                // either.
                if ((lastVisibleItemPos != null && lastVisibleItemPos > 0) || (lastVisibleItemPos == 0 && firstImageSwipedOnce)) {
                    firstImageSwipedOnce = true
                    val styleCode = product?.styleCode
                    if (styleCode != null) {
                        analyticsManager.productModuleImageSwipe(styleCode, analyticsSiteSection, analyticsPageName)
                    }
                }
            }
        }

    /**
     * This falls back to 0 before the layout manager exists.
     */
    val currentImageIndex: Int
        get() = layoutManager?.findFirstVisibleItemPosition() ?: 0


    init {

        if (attrs != null) {
            init(attrs)
        }
    }

    private fun init(attrs: AttributeSet) {
        View.inflate(context, R.layout.product_summary, this)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProductSummaryView)
        imageHeightRatio = typedArray.getFloat(R.styleable.ProductSummaryView_imageHeightRatio, 1.0f)
        typedArray.recycle()

        productImage = findViewById(R.id.product_image)
        productImagesRecyclerView = findViewById(R.id.product_images_recycler_view)
        productImagesRecyclerView?.setScrollingTouchSlop(RecyclerView.TOUCH_SLOP_PAGING)
        nonSavedProductStatusImage = findViewById(R.id.non_saved_product_status_image)
        savedProductStatusImage = findViewById(R.id.saved_product_status_image)
        productName = findViewById(R.id.product_name)
        productPriceContainer = findViewById(R.id.product_price)
        msrpProductPrice = findViewById(R.id.product_summary_price_msrp)
        baseProductPrice = findViewById(R.id.product_summary_price_base)
        treatmentProductPrice = findViewById(R.id.product_summary_price_treatment_value)
        productPromoMessage = findViewById(R.id.product_promo_msg)
        colorChips = findViewById(R.id.color_chips)
        productDescription = findViewById(R.id.product_description)
    }

    /**
     * The price text is replaced only by the exact strings "Coming Soon" and "Sold Out". A null
     * value means a normal price.
     */
    private val isSoldOutOrComingSoonProduct: Boolean
        get() = displayTreatmentVal != null && (displayTreatmentVal == "Coming Soon" || displayTreatmentVal == "Sold Out")

    private fun loadProductImages() {
        // The swipe flag is cleared on every load, so a recycled view does not report its first
        // settle as a swipe.
        firstImageSwipedOnce = false
        product?.let {
            // The adapter is created once and then reused. When a new product is bound, the list
            // scrolls back to the first image, and the adapter gets the new data and sizes. Only
            // the product, width, aspect ratio and material code are refreshed this way. The other
            // constructor values stay as they were first set.
            if (summaryImagesAdapter == null) {
                summaryImagesAdapter = ProductSummaryImagesAdapter(
                        product = it,
                        picasso = picasso,
                        materialCode = materialCode,
                        imageWidth = imageWidth,
                        aspectRatioType = imageAspectRatio,
                        awardBadgeFactor = awardBadgeFactor,
                        imageClickListener = productSummaryImageClickListener,
                        heartIconWidth = heartIconWidth
                )

                productImagesRecyclerView?.adapter = summaryImagesAdapter
            } else {
                productImagesRecyclerView?.layoutManager?.scrollToPosition(0)
                summaryImagesAdapter?.updateData(it, imageWidth, imageAspectRatio, materialCode)
            }
        }
    }

    /**
     * The icons animate only when the saved state really changes. Calling this again with the same
     * state does nothing.
     */
    private fun refreshSavedProductStatus() {
        val newSavedStatus = savedItemsPresenter.isSavedItem(product?.id)
        if (!isSavedProduct && newSavedStatus) {
            isSavedProduct = newSavedStatus
            nonSavedProductStatusImage?.let { animateSavedStatus(false, savedProductStatusImage, it) }
        } else if (isSavedProduct && !newSavedStatus) {
            isSavedProduct = newSavedStatus
            savedProductStatusImage?.let { animateSavedStatus(false, nonSavedProductStatusImage, it) }
        }
    }

    private fun setColorChips() {
        val colorCount = product?.colors?.size ?: 0
        // With fewer than two colours, the chips are hidden.
        if (colorCount < 2) {
            colorChips?.visibility = View.GONE
        } else {
            val color1 = product?.colors?.get(0)
            val color2 = product?.colors?.get(1)
            val color1HexValue = EcommUiUtils.getValidatedHexColor(color1?.hex)
            val color2HexValue = EcommUiUtils.getValidatedHexColor(color2?.hex)

            // With exactly two colours, two chips are shown.
            if (colorCount == 2) {
                colorChips?.showTwoColorChips(color1HexValue, false, color2HexValue, false, picasso)
            } else {
                val color3 = product?.colors?.get(2)
                val color3HexValue = EcommUiUtils.getValidatedHexColor(color3?.hex)
                colorChips?.showThreeColorChips(color1HexValue, false, color2HexValue, false, color3HexValue, false, picasso)

                // With more than three colours, three chips are shown along with the count of the
                // rest. For example, seven colours show three chips and the number 4.
                if (colorCount > 3) {
                    val numberAdditionalColors = colorCount - 3
                    colorChips?.showNumberAdditionalColors(numberAdditionalColors)
                }
            }
        }
    }

    /**
     * Nothing happens unless viewToHide is visible. This check keeps a second identical call from
     * resetting the icon that is already shown.
     */
    private fun animateSavedStatus(isInitAnimation: Boolean, viewToDisplay: View?, viewToHide: View) {
        if (viewToHide.visibility != View.VISIBLE) return

        //animate the Visible heart icon to 0
        if (viewToHide === savedProductStatusImage) {
            viewToHide.animate()
                    .scaleX(0f)
                    .scaleY(0f)
                    .setDuration(crossFadeAnimationDuration.toLong())
                    .setListener(ProductSummaryViewAnimateSavedStatusClosure(viewToHide))
        }

        // The icon to show starts at scale 0 and grows to full size.
        viewToDisplay?.scaleX = 0f
        viewToDisplay?.scaleY = 0f
        viewToDisplay?.visibility = View.VISIBLE

        var duration = crossFadeAnimationDuration
        // The unsaved icon appears at once, as does any icon during the first setup. Only the
        // change to saved is animated, over 150 ms.
        if (viewToDisplay === nonSavedProductStatusImage || isInitAnimation) {
            duration = 0
        }
        viewToDisplay?.animate()
                ?.scaleX(1f)
                ?.scaleY(1f)
                ?.setDuration(duration.toLong())
                ?.setListener(null)
    }

    /**
     * The saved and unsaved icons share one click listener. Each tap flips isSavedProduct, swaps
     * the icons, and then records the change.
     */
    private fun setInitialSavedProductStatus(isSavedProduct: Boolean) {
        if (isSavedProduct) {
            nonSavedProductStatusImage?.let { animateSavedStatus(true, savedProductStatusImage, it) }
        } else {
            savedProductStatusImage?.let { animateSavedStatus(true, nonSavedProductStatusImage, it) }
        }

        // Products that have a colours list, but an empty one, return here before any click
        // listener is attached.
        if (product != null && product!!.colors != null && product!!.colors.isEmpty()) {
            return
        }
        val savedProductListener = OnClickListener {
            this@ProductSummaryView.isSavedProduct = !this@ProductSummaryView.isSavedProduct
            if (this@ProductSummaryView.isSavedProduct) {
                nonSavedProductStatusImage?.let { animateSavedStatus(false, savedProductStatusImage, it) }
            } else {
                savedProductStatusImage?.let { animateSavedStatus(false, nonSavedProductStatusImage, it) }
            }
            updateSavedProductStatus(product?.name)
        }

        nonSavedProductStatusImage?.setOnClickListener(savedProductListener)
        savedProductStatusImage?.setOnClickListener(savedProductListener)
    }

    private fun setProductDescription(productDescription: String?) {
        this.productDescription?.text = productDescription
        this.productDescription?.visibility = View.VISIBLE
    }

    private fun setProductImageContainerDimens() {
        // Images load at once only when a size is already known and both views already have the
        // expected height, which is width times imageHeightRatio. Otherwise loading waits for the
        // next pre-draw, when the width is measured. For example, a 400 px wide image with a ratio
        // of 1.25 must be 500 px high to take the fast path.
        if (imageHeight != 0 && imageWidth != 0 && productImage?.height == productImage?.width?.times(imageHeightRatio)?.toInt() && productImagesRecyclerView?.height == productImage?.height) {
            loadProductImages()
        } else {
            val viewTreeObserver = productImage?.viewTreeObserver

            viewTreeObserver?.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // The listener removes itself first, so it runs once per call. Later layout
                    // passes then do not resize the views or reload the images again.
                    productImage?.viewTreeObserver?.removeOnPreDrawListener(this)
                    // This branch runs only when the measured height differs from the target. When
                    // the layout already matches, imageWidth and imageHeight keep their earlier
                    // values, and the images load with those values.
                    if (productImage?.height != productImage?.width?.times(imageHeightRatio)?.toInt()) {
                        val layoutParams = productImage?.layoutParams
                        layoutParams?.height = productImage?.width?.times(imageHeightRatio)?.toInt()!!
                        imageWidth = productImage?.width ?: 0
                        imageHeight = productImage?.width?.times(imageHeightRatio)?.toInt() ?: 0

                        // The pager gets the same height as the placeholder image, so swiped pages
                        // line up with it. Both heights come from width times ratio, truncated to
                        // an integer.
                        productImagesRecyclerView?.layoutParams?.height = imageHeight
                        productImagesRecyclerView?.requestLayout()

                        // The heart icon's measured height is stored as heartIconWidth, which is
                        // then passed to the images adapter.
                        heartIconWidth = nonSavedProductStatusImage?.measuredHeight ?: 0
                    }

                    loadProductImages()
                    return true
                }
            })
        }
    }

    private fun setProductName() {
        if (product?.productName.equals("Not Available")) {
            Timber.i("Product with no name: %s", product?.styleCode)
        }
        productName?.text = product?.productName
    }

    private fun setProductPrice() {
        if (product?.isEGiftCard == true) {
            msrpProductPrice?.visibility = View.GONE
            baseProductPrice?.visibility = View.GONE
            treatmentProductPrice?.visibility = View.GONE
            return
        }

        // Missing prices count as 0.0. With a zero list maximum, the strikethrough branch is never
        // taken.
        val salePriceMin = product?.prices?.salePrices?.saleMin ?: 0.0
        val salePriceMax = product?.prices?.salePrices?.saleMax ?: 0.0
        val listPriceMax = product?.prices?.listPrices?.listMax ?: 0.0
        val baseProductPriceParams = baseProductPrice?.layoutParams as MarginLayoutParams
        // The left margin is reset first, so the indent from an earlier discounted product does
        // not carry over.
        baseProductPriceParams.setMargins(0, baseProductPriceParams.topMargin, baseProductPriceParams.rightMargin, baseProductPriceParams.bottomMargin)

        val materialIndex = ViewUtils.getDefaultMaterialIndex(product)

        // A sold-out or coming-soon product shows only its status text, with no price.
        if (isSoldOutOrComingSoonProduct) {
            msrpProductPrice?.visibility = View.GONE
            baseProductPrice?.visibility = View.GONE
            treatmentProductPrice?.text = displayTreatmentVal
            treatmentProductPrice?.visibility = View.VISIBLE

            return

        } else {
            treatmentProductPrice?.visibility = View.GONE
        }

        // The old price is struck through only when the list maximum is above the sale maximum and
        // the product is on sale or its default colour is on clearance. For example, a list price
        // of 80.0 with a sale range of 50.0–60.0 shows 80 struck through beside 50–60 in the
        // discount colour.
        if (product?.currency != null && listPriceMax > salePriceMax &&
                (product?.isOnSale == true ||
                        (product?.colors?.isNotEmpty() == true && product?.colors?.get(materialIndex)?.clearance == true))) {

            msrpProductPrice?.text = EcommUiUtils.getFormattedPriceWithCurrencySymbol(product?.currency, listPriceMax)

            msrpProductPrice?.setStrikethrough(true)

            // The sale price is indented from the struck-through price.
            baseProductPriceParams.setMargins(
                    this.resources.getDimension(R.dimen.product_summary_price_marginLeft).roundToInt(),
                    baseProductPriceParams.topMargin,
                    baseProductPriceParams.rightMargin,
                    baseProductPriceParams.bottomMargin
            )

            if (product?.currency != null) {
                baseProductPrice?.text = EcommUiUtils.getPriceToDisplay(product?.currency,
                        salePriceMin, salePriceMax, false)
                baseProductPrice?.setTextColor(ContextCompat.getColor(context, EcommR.color.product_detail_price_discount))
            }
        } else if (product?.orderable == true && product?.colors?.size == 1
                && product?.colors?.get(0)?.orderable == false) {

            msrpProductPrice?.visibility = View.GONE

            baseProductPriceParams.setMargins(0, baseProductPriceParams?.topMargin ?: 0, baseProductPriceParams?.rightMargin ?: 0, baseProductPriceParams?.bottomMargin ?: 0)

            baseProductPrice?.setTextColor(ContextCompat.getColor(context, R.color.secondary_foreground))

            product?.currency?.let { baseProductPrice?.text = EcommUiUtils.getPriceToDisplay(it, salePriceMin, salePriceMax, false) }
        } else {
            msrpProductPrice?.visibility = View.GONE

            baseProductPriceParams.setMargins(0, baseProductPriceParams?.topMargin ?: 0, baseProductPriceParams?.rightMargin ?: 0, baseProductPriceParams?.bottomMargin ?: 0)

            baseProductPrice?.setTextColor(ContextCompat.getColor(context, R.color.secondary_foreground))

            product?.currency?.let { baseProductPrice?.text = EcommUiUtils.getPriceToDisplay(it, salePriceMin, salePriceMax, false) }
        }
    }

    private fun setProductPromoMsg() {
        // Only the first promotion is shown.
        val shouldDisplayPromoMessage = product?.promotions?.isNotEmpty() == true
        if (shouldDisplayPromoMessage) {
            productPromoMessage?.text = product?.promotions?.get(0)
            productPromoMessage?.visibility = VISIBLE
        } else {
            productPromoMessage?.visibility = View.GONE
        }
    }

    private fun setupImagesRecyclerView() {
        productImage?.visibility = View.INVISIBLE

        if (product?.isSavedItemProduct == true) {
            productImagesRecyclerView?.overScrollMode = View.OVER_SCROLL_NEVER
        }
        else {
            productImagesRecyclerView?.overScrollMode = View.OVER_SCROLL_ALWAYS
        }
        productImagesRecyclerView?.overScrollMode = View.OVER_SCROLL_ALWAYS

        if (layoutManager == null) {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            productImagesRecyclerView?.layoutManager = layoutManager
            val snapHelper = GravityPagerSnapHelper(Gravity.START, false, snapListener)
            snapHelper.attachToRecyclerView(productImagesRecyclerView)
        }

        // Images load here only when a size is already known. Otherwise the pre-draw listener
        // loads them once the view is measured.
        if (0 != imageHeight && 0 != imageWidth) {
            loadProductImages()
        }
    }

    private fun setupSavedItemElements(product: ProductDTO) {
        if (product.isEGiftCard) {
            savedProductStatusImage?.visibility = View.INVISIBLE
            nonSavedProductStatusImage?.visibility = View.INVISIBLE
        } else {
            isSavedProduct = savedItemsPresenter.isSavedItem(product.id)

            setInitialSavedProductStatus(isSavedProduct)

            // One window focus listener per view is kept registered; any earlier registration is
            // removed before it is added again. Losing focus marks the saved state as stale. When
            // focus comes back, the state is read again from the presenter, so changes made on
            // another screen show up here.
            viewTreeObserver?.removeOnWindowFocusChangeListener(windowFocusChangeListener)
            viewTreeObserver?.addOnWindowFocusChangeListener(windowFocusChangeListener)
        }
    }

    private fun updateSavedProductStatus(productName: String?) {
        var fullPageName = analyticsPageName
        if (exploreCardName != null) {
            // When fullPageName is null, this concatenation gives the text "null|name".
            fullPageName += "|" + exploreCardName
        }

        // Analytics are recorded before the presenter is updated. The presenter is skipped when
        // the product has no id.
        if (isSavedProduct) {
            analyticsManager.addSavedProductAction( fullPageName, analyticsSiteSection, product?.styleCode,
                    materialCode, styleMaterialCode)
            product?.id?.let { savedItemsPresenter.addSavedItem(it) }
        } else {
            analyticsManager.removeSavedProductAction( fullPageName, analyticsSiteSection,
                    product?.styleCode, materialCode, styleMaterialCode)
            product?.id?.let { savedItemsPresenter.removeSavedItem(it) }
        }
    }

    fun hideProductInfo() {
        productImage?.visibility = View.INVISIBLE
        productImagesRecyclerView?.visibility = View.INVISIBLE
        productName?.visibility = View.GONE
        productPriceContainer?.visibility = View.GONE
        colorChips?.visibility = View.GONE
        productDescription?.visibility = View.GONE
        isSavedProduct = false
        savedProductStatusImage?.visibility = View.INVISIBLE
        nonSavedProductStatusImage?.visibility = View.INVISIBLE
        savedProductStatusNeedsUpdating = false
    }

    fun populateProductSummary(product: ProductDTO?, materialCode: String?, description: String?,
                               showColorChips: Boolean, picasso: Picasso, imageAspectRatio: Double,
                               awardBadgeFactor: Int, savedItemsPresenter: SavedItemsPresenter,
                               analyticsManager: AnalyticsManagerImpl,
                               productClickListener: OnClickListener,
                               exploreCardName: String?,
                               analyticsPageName: String?,
                               analyticsSiteSection: String?) {
        // A null product leaves the view exactly as it was.
        if (product == null) return

        savedProductStatusNeedsUpdating = false

        this.product = product
        this.picasso = picasso
        this.savedItemsPresenter = savedItemsPresenter
        this.analyticsManager = analyticsManager
        this.productClickListener = productClickListener
        // displayedMaterialIndex is used to index the colours directly, and only when that list is
        // non-empty.
        this.displayedMaterialIndex = ShopUtils.getMaterialIndex(product, materialCode)

        if (!product.colors.isEmpty())
            styleMaterialCode = product.colors[displayedMaterialIndex].colorCode

        this.materialCode = materialCode
        this.imageAspectRatio = imageAspectRatio
        this.awardBadgeFactor = awardBadgeFactor
        this.exploreCardName = exploreCardName
        this.analyticsSiteSection = analyticsSiteSection
        this.analyticsPageName = analyticsPageName

        // The treatment value is cleared before the price is set, so every bind shows a normal
        // price.
        this.displayTreatmentVal = null

        setProductName()
        setProductPrice()
        setProductPromoMsg()
        // This must come before setupImagesRecyclerView. It may load the images at once, or it may
        // register the pre-draw listener that sets the sizes.
        setProductImageContainerDimens()

        setupImagesRecyclerView()

        if (showColorChips)
            setColorChips()
        else
            colorChips?.visibility = View.GONE

        // No description is shown for sold-out or coming-soon products, or when the description is
        // empty.
        if (!isSoldOutOrComingSoonProduct && description != null && description.isNotEmpty())
            setProductDescription(description)

        setupSavedItemElements(product)
    }

    /**
     * This puts a recycled view back to a neutral state before the next bind. The price layout
     * params are replaced outright, which drops any margins set earlier.
     */
    fun resetProductInfo() {
        productImage?.visibility = View.VISIBLE
        productImagesRecyclerView?.visibility = View.VISIBLE
        productName?.visibility = View.VISIBLE

        baseProductPrice?.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        baseProductPrice?.text = ""
        baseProductPrice?.visibility = View.VISIBLE

        msrpProductPrice?.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        msrpProductPrice?.text = ""
        msrpProductPrice?.visibility = View.VISIBLE

        treatmentProductPrice?.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        treatmentProductPrice?.text = ""
        treatmentProductPrice?.visibility = View.VISIBLE

        productPriceContainer?.visibility = View.VISIBLE

        productPromoMessage?.visibility = View.GONE
        productPromoMessage?.text = ""

        colorChips?.visibility = View.VISIBLE

        productDescription?.text = ""
        productDescription?.visibility = View.INVISIBLE

        isSavedProduct = false
        savedProductStatusImage?.visibility = View.INVISIBLE
        nonSavedProductStatusImage?.visibility = View.VISIBLE

        savedProductStatusNeedsUpdating = false
    }
}
