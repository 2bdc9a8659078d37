package com.ua.rensatix.bag.ui

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.ListPopupWindow
import android.widget.PopupMenu
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import butterknife.Bind
import butterknife.ButterKnife

import com.squareup.picasso.Picasso
import com.ua.zenvenix.ecomm.components.basket.data.BasketViewData
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView
import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView
import com.ua.zenvenix.ecomm.components.common.util.EcommUiUtils
import com.ua.zenvenix.ecomm.components.common.util.EcommUtils
import com.ua.zenvenix.ecomm.components.common.util.Scene7Utils
import com.ua.zenvenix.ecomm.components.common.util.ViewUtils
import com.ua.zenvenix.ecomm.components.scene7.Scene7UrlBuilder
import com.ua.zenvenix.ecomm.components.scene7.model.ImageContext
import com.ua.zenvenix.ecomm.components.scene7.model.Scene
import com.ua.zenvenix.ecomm.dto.common.LineItemDTO
import com.ua.zenvenix.ecomm.dto.common.LineItemProductDTO
import com.ua.zenvenix.ecomm.dto.product.ProductColorDTO
import com.ua.zenvenix.ecomm.dto.savedItems.SavedItemDTO
import com.ua.rensatix.R
import com.ua.rensatix.common.app.ShopPreferenceManager
import com.ua.rensatix.common.data.AnalyticsManagerImpl
import com.ua.rensatix.common.data.NewRelicEventManager
import com.ua.rensatix.firebase.data.GlobalMessage

import timber.log.Timber

/**
 * Base adapter for the bag list. Subclasses decide which list is shown through showsQuantity():
 * true binds basketItems as cart rows with a quantity spinner, false binds savedItems as saved
 * rows. Banner rows come before the data rows, and getAdjustedPosition() maps an adapter position
 * back to an index in the data list.
 */
abstract class BagAdapter(
        context: Context,
        basketViewData: BasketViewData,
        private val sizeDisplayNameMappings: Map<String, String>?,
        internal val picasso: Picasso,
        private val scene7UrlBuilder: Scene7UrlBuilder,
        private val newRelicEventManager: NewRelicEventManager,
        analyticsManager: AnalyticsManagerImpl,
        private val preferenceManager: ShopPreferenceManager,
        private val currentBag: Boolean,
        private val globalMessage: GlobalMessage?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    internal val context: Context = context
    protected var basketViewData: BasketViewData? = null
    private var popup: PopupMenu? = null

    protected var analyticsManager = analyticsManager
        private set

    var basketItems = emptyList<LineItemDTO>()
        protected set

    var savedItems: List<SavedItemDTO>? = null
        protected set

    internal var scene7Url: String? = null

    var loadingIndicatorViewIndex: Int = 0

    internal val cancelClickListener = BagAdapterCancelClickListenerClosure()
    private val productCompletelyUnavailableMessage: String
    private val productColorSingularUnavailableMessage: String
    private val productSizeUnavailableMessage: String

    private var imageHeight = 0
    private var imageWidth = 0

    lateinit var itemListener: BagItemListener
    lateinit var bagTabsListener: BagTabsListener

    init {

        productCompletelyUnavailableMessage = context.resources.getString(R.string.cart_product_unavailable_message)
        productColorSingularUnavailableMessage = context.resources.getString(R.string.cart_product_color_singular_unavailable_message)
        productSizeUnavailableMessage = context.resources.getString(R.string.cart_product_size_unavailable_message)

        // This calls an abstract method from the base constructor, so the subclass override runs
        // before the subclass's own property initializers have run.
        updateBasketViewData(basketViewData)
    }

    /**
     * Measures the image once and caches it for every row. 1.23 is the height-to-width ratio of
     * the product image. For example, a 300px wide view gives a 369px height. Until the first
     * pre-draw both values stay 0, so URLs built before that carry zero dimensions.
     */
    private fun calculateImageHeight(productImageView: ImageView) {
        // Once both sizes are known, later rows skip adding another listener.
        if (imageHeight != 0 && imageWidth != 0) {
            return
        }

        productImageView.viewTreeObserver.
                addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        // The listener removes itself so that it runs only once per view.
                        // Returning true lets the pending draw go ahead.
                        productImageView.viewTreeObserver.removeOnPreDrawListener(this)
                        imageWidth = productImageView.width
                        imageHeight = (productImageView.width * 1.23f).toInt()
                        return true
                    }
                })
    }

    /**
     * To determine whether the cart banner should be displayed or not.
     *
     * @return true if the global message has a message, else false
     */
    private fun displayCartBanner(): Boolean {
        // The banner row exists only when the message text is non-null. An empty string still
        // counts as present.
        return globalMessage?.message != null
    }

    /**
     * To determine whether the promo code banner should be displayed or not.
     *
     * @return if current bag is not selected OR no promo code has been applied on the cart, return false,
     * else, return true
     */
    private fun displayPromoCodeBanner(): Boolean {
        // The promo banner shows only on the current bag, never on the saved list.
        if (!currentBag) {
            return false
        }
        return EcommUtils.hasPromoCodeBeenAppliedOnCart(basketViewData?.basket, preferenceManager.autoApplyPromoCode)

    }

    private fun hasSavedItems(): Boolean {
        return false
    }

    /**
     * Get the OnClickListener that shows the product details page when tapping on an item in the cart.
     */
    private fun getBagItemClickListener(basketLineItem: LineItemDTO): View.OnClickListener {
        return View.OnClickListener {
            val sku = basketLineItem.product.sku
            if (sku == null) {
                itemListener.displayUnavailableProductError()
                return@OnClickListener
            }
            val basketProductDTO = basketViewData?.basketProducts?.get(sku)
            if (basketProductDTO == null) {
                //defensive measure to prevent crashes from the cartItem.product.sku not being available on the basketViewData.cartSkuProductMap
                Timber.e("Selected sku: %s is not available. Refreshing the cart.", sku)
                itemListener.doRefreshBasket()
                return@OnClickListener
            }
            val styleCode = basketProductDTO.style
            if (styleCode != null) {
                viewProductDetails(styleCode, sku, basketProductDTO.isGiftCard, basketProductDTO.isEGiftCard)
            }
        }
    }

    /**
     * Get the OnClickListener that vertically moves a cart item to the saved bag items in the cart.
     *
     * @param basketLineItem Cart item to be moved to favorite basket
     * @param cartPosition   Position of the cart item in the cart before removal
     */
    private fun getBagItemToSavedItemsListener(basketLineItem: LineItemDTO, cartPosition: Int): View.OnClickListener {
        return View.OnClickListener { moveBagItemToSavedItems(basketLineItem, cartPosition) }
    }

    open fun moveBagItemToSavedItems(basketLineItem: LineItemDTO, cartPosition: Int) {}

    /**
     * Get the OnItemSelectedListener for product quantity selection.
     */
    private fun getQuantitySelectionListener(
            basketLineItem: LineItemDTO,
            basketItemPosition: Int,
            sku: String,
            spinnerAdapter: ArrayAdapter<String>,
            initialQuantity: String
    ): AdapterView.OnItemSelectedListener {
        return object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>, view: View?, position: Int, l: Long) {
                val selectedQuantity = spinnerAdapter.getItem(position) as String
                if (initialQuantity != selectedQuantity) {
                    val difference = basketLineItem.quantity - Integer.parseInt(selectedQuantity)
                    if (difference > 0) {
                        analyticsManager.removeFromCart(
                                basketLineItem, difference,
                                basketLineItem.product.prices.listPrices?.listMax ?: 0.0)
                    }
                    updateBasketItem(basketItemPosition, Integer.parseInt(selectedQuantity))
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>) {

            }
        }
    }

    /**
     * Get the OnClickListener that removes an item from the cart.
     *
     * @param basketLineItem Cart item to be removed
     * @param position       Position of the cart item in the cart
     */
    private fun getRemoveBagItemClickListener(basketLineItem: LineItemDTO, position: Int): View.OnClickListener {
        return BagAdapterGetRemoveBagItemClickListenerClosure(this, position)
    }

    /**
     * Removes a bag item.
     *
     * @param basketItemPosition Position of the item in the Adapter's basketItems
     */
    open fun removeBagItem(basketItemPosition: Int) {}

    /**
     * Get the OnClickListener that removes an item from the saved bag in the cart.
     *
     * @param productDTO Saved item to be removed
     * @param position   Position of the item in the saved bag before removal
     */
    private fun getRemoveSavedItemClickListener(productDTO: SavedItemDTO, position: Int): View.OnClickListener {
        return BagAdapterGetRemoveSavedItemClickListenerClosure(this, position, productDTO)
    }

    /**
     * Removes an item from the saved bag.
     *
     * @param savedItemPosition Position of the item in the saved bag before removal
     * @param savedItem         Item to be removed
     */
    open fun removeSavedItem(savedItemPosition: Int, savedItem: SavedItemDTO) {}

    /**
     * Get the OnClickListener that shows the product details page when tapping on an item in the saved bag.
     */
    private fun getSavedItemClickListener(savedItem: SavedItemDTO, isOrderable: Boolean): View.OnClickListener {
        return View.OnClickListener {
            val sku: String?
            if ("VariantProduct" == savedItem.type) {
                sku = savedItem.product.colors.getOrNull(0)?.variants?.getOrNull(0)?.sku
                val product = savedItem.product
                if (sku == null || product.styleCode == null || !isOrderable) {
                    itemListener.displayUnavailableProductError()
                    return@OnClickListener
                }
                viewProductDetails(product.styleCode as String, sku, savedItem.isGiftCard, savedItem.isEGiftCard)
            } else {
                if (!isOrderable) {
                    itemListener.displayUnavailableProductError()
                    return@OnClickListener
                }
                val product = savedItem.product
                viewProductDetails(product.styleCode as String, null,
                        savedItem.isGiftCard, savedItem.isEGiftCard)
            }
        }
    }

    /**
     * Get the OnClickListener that moves a variant product from the saved bag to the cart, or shows the
     * mini product details for any other saved item.
     *
     * @param savedItem            Saved item to be moved
     * @param savedItemPosition    Position of the saved item in the adapter before removal
     * @param currentSelectedSavedVariantProductId Selected saved variant product id
     */
    private fun getSavedItemToBagListener(
            savedItem: SavedItemDTO,
            savedItemPosition: Int,
            currentSelectedSavedVariantProductId: String
    ): View.OnClickListener {
        return View.OnClickListener {
            if ("VariantProduct" == savedItem.type) {
                moveSavedItemToBag(savedItem, savedItemPosition, currentSelectedSavedVariantProductId)
            } else {
                val styleCode = savedItem.product.styleCode
                if (styleCode != null) {
                    viewMiniVersionOfProductDetails(styleCode, savedItem.id,
                            savedItemPosition, savedItem.isGiftCard, savedItem.isEGiftCard)
                }
            }
        }
    }

    open fun moveSavedItemToBag(savedItem: SavedItemDTO, savedItemPosition: Int, currentSelectedSavedVariantProductId: String) {

    }

    protected abstract fun showsQuantity(): Boolean

    abstract fun getProductType(position: Int): Int

    /**
     * Converts an adapter position into an index in basketItems or savedItems by removing the
     * banner rows that come first. For example, with both the promo and cart banners shown,
     * position 2 maps to index 0. This must subtract the same rows that isPromoCodeBannerPosition
     * and isCartBannerPosition treat as headers.
     */
    protected fun getAdjustedPosition(position: Int): Int {
        var adjustedPosition = position
        if (displayPromoCodeBanner()) {
            adjustedPosition--
        }
        if (displayCartBanner()) {
            adjustedPosition--
        }
        return adjustedPosition
    }

    /**
     * Return the count of extra rows in the list: the promo code banner, the cart banner
     * and the cart reminder.
     */
    protected fun getExtraItemsCount(): Int {
        // Subclasses add this to the data size for getItemCount. The promo and cart banners sit at
        // the top and the reminder sits at the end, so only the top two are subtracted in
        // getAdjustedPosition.
        var extraItems = 0
        if (displayPromoCodeBanner()) {
            extraItems++
        }
        if (displayCartBanner()) {
            extraItems++
        }
        if (currentBag && hasSavedItems()) {
            extraItems++
        }
        return extraItems
    }

    /**
     * Get the scene7 image URL for a basket item or saved item.
     */
    internal fun getScene7Url(sku: String?, savedItemId: String?, isSavedItem: Boolean): String? {
        // Returns null when the sku or saved item is unknown or has no asset, so callers must
        // handle a missing image. Only the first asset, and for saved items only the first color,
        // is used.
        val assetName: String
        val recipeName: String
        if (!isSavedItem) {
            if (basketViewData?.basketProducts?.get(sku) == null) {
                return null
            }
            val basketProductDTO = basketViewData?.basketProducts?.get(sku) as LineItemProductDTO
            if (basketProductDTO.assets.isEmpty()) {
                return null
            }
            assetName = basketProductDTO.assets[0].assetName
            recipeName = basketProductDTO.assets[0].recipeCode
        } else {
            val savedItemDTO = basketViewData?.savedProductsMap?.get(savedItemId)
            if (savedItemDTO?.product == null || savedItemDTO.product.colors.isEmpty()
                    || savedItemDTO.product.colors[0].assets.isEmpty()) {
                return null
            }
            assetName = savedItemDTO.product.colors[0].assets[0].assetName
            recipeName = savedItemDTO.product.colors[0].assets[0].recipeCode
        }

        // The image size comes from the values cached by calculateImageHeight. The background
        // color is assembled from four integer resources in ARGB order.
        val imageContext = ImageContext(imageWidth, imageHeight, 1.0f,
                Color.argb(context.resources.getInteger(R.integer.product_image_bg_alpha_value),
                        context.resources.getInteger(R.integer.product_image_bg_red_value),
                        context.resources.getInteger(R.integer.product_image_bg_green_value),
                        context.resources.getInteger(R.integer.product_image_bg_blue_value)))
        val scene = Scene(assetName, recipeName, null, imageContext)
        return scene7UrlBuilder.getImageUrl(scene, "background-color")
    }

    /**
     * Update the quantity for a cart item in the cart.
     *
     * @param basketItemPosition The position of the cart item in the cart before removal
     * @param quantity           New quantity of the cart item
     */
    private fun updateBasketItem(basketItemPosition: Int, quantity: Int) {
        // This only reports the change through itemListener and does not touch basketItems itself.
        // The index is taken in basket.lineItems, so it assumes that list and basketItems share
        // the same order. getOrNull makes a stale position a silent no-op instead of a crash.
        if (basketViewData != null &&
                basketViewData?.basket?.id != null && basketViewData?.basket?.lineItems != null &&
                !basketViewData?.basket?.lineItems!!.isEmpty()) {
            val lineItemId: String?
            if (basketViewData!!.basket?.lineItems?.getOrNull(basketItemPosition)?.id != null) {
                lineItemId = basketViewData!!.basket?.lineItems?.getOrNull(basketItemPosition)?.id
                itemListener.doUpdateBagItemQuantity(lineItemId!!, basketItemPosition, quantity)
            }
        }
    }

    /**
     * Shows the product details page.
     *
     * @param styleCode styleCode of the product to show the details for
     * @param sku       sku of the product variant to show the details for
     */
    private fun viewProductDetails(styleCode: String, sku: String?, isGiftCard: Boolean, isEGiftCard: Boolean) {
        itemListener.doViewProductDetails(styleCode, sku, isGiftCard, isEGiftCard)
    }

    private fun viewMiniVersionOfProductDetails(
            styleCode: String, savedItemId: String?,
            savedItemPosition: Int, isGiftCard: Boolean, isEGiftCard: Boolean
    ) {
        itemListener.doViewMiniProductDetails(styleCode, savedItemId, savedItemPosition, isGiftCard, isEGiftCard)
    }

    fun dismissPopupMenu() {
        if (popup != null) {
            popup!!.dismiss()
        }
    }

    /**
     * Header rows are checked first, in the same order as in onBindViewHolder. The promo banner
     * and the cart banner share view type 1 because both use CartBannerViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val productType = if (isPromoCodeBannerPosition(position)) {
            1
        } else if (isCartBannerPosition(position)) {
            1
        } else if (isCartReminderPosition(position)) {
            3
        } else if (showsQuantity() &&
                basketViewData?.basket?.isBopis == true &&
                itemCount - 1 == position) {
            6
        } else {
            getProductType(position)
        }

        return productType
    }

    fun setBagItemListener(bagItemPresenter: BagItemListener) {
        itemListener = bagItemPresenter
    }

    fun setBagsTabsListener(bagTabsListener: BagTabsListener) {
        this.bagTabsListener = bagTabsListener
    }

    abstract fun updateBasketViewData(basketViewData: BasketViewData)

    // View types: 0 bag item, 1 banner, 3 cart reminder, 4 e-gift card, 5 loading indicator, 6 BOPIS footer
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        when (viewType) {
            0 -> {
                val bagItemView = LayoutInflater.from(parent.context).inflate(R.layout.item_bag, parent, false)
                viewHolder = BagItemViewHolder(bagItemView)
                return viewHolder
            }
            1 -> {
                val cartBannerView = LayoutInflater.from(parent.context).inflate(R.layout.bag_banner, parent, false)
                viewHolder = CartBannerViewHolder(cartBannerView)
                return viewHolder
            }
            5 -> {
                val loadingIndicatorView = LayoutInflater.from(parent.context)
                        .inflate(R.layout.list_next_page_loading_indicator, parent, false)
                viewHolder = LoadingIndicatorViewHolder(loadingIndicatorView)
                return viewHolder
            }
            3 -> {
                val cartReminderView = LayoutInflater.from(parent.context).inflate(R.layout.cart_reminder, parent, false)
                viewHolder = CartReminderViewHolder(cartReminderView)
                return viewHolder
            }
            4 -> {
                val eGiftCardItemView = LayoutInflater.from(parent.context).inflate(R.layout.item_bag_e_gift_card, parent, false)
                viewHolder = EGiftCardBagItemViewHolder(eGiftCardItemView)
                return viewHolder
            }
            6 -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.bopis_footer, parent, false)
                viewHolder = BopisViewHolder(itemView)
                return viewHolder
            }
            else -> throw IllegalArgumentException("Unrecognized viewType:" + viewType)
        }
    }

    override fun onBindViewHolder(
            viewHolder: RecyclerView.ViewHolder,
            dataIndex: Int
    ) {
        // The branch order must match getItemViewType, because each branch casts the holder to the
        // class created for that type.
        if (isPromoCodeBannerPosition(dataIndex)) {
            setupPromoBannerData(viewHolder as CartBannerViewHolder)
        } else if (isCartBannerPosition(dataIndex)) {
            globalMessage?.let { setupBagBannerData(viewHolder as CartBannerViewHolder, it) }
        } else if (isCartReminderPosition(dataIndex)) {
            setupSavedItemsReminderData(viewHolder as CartReminderViewHolder)
        } else {
            val position = getAdjustedPosition(dataIndex)
            if (showsQuantity()) {
                // getOrNull returns null for a position outside basketItems, such as the BOPIS
                // footer row. In that case the row is bound as a normal item, or skipped if the
                // holder is not a BagItemViewHolder.
                val lineItem = basketItems.getOrNull(position)
                if (lineItem?.product?.isEGiftCard == true) {
                    setupEGiftCardBagItemData(viewHolder as EGiftCardBagItemViewHolder, position)
                    return
                }

                val basketViewData = this.basketViewData
                if (basketViewData?.basket?.isBopis == true) {
                    // The safe cast `as?` means a holder of another type, such as the footer, is
                    // left unbound instead of throwing.
                    if (basketItems.size != position - 1) {
                        (viewHolder as? BagItemViewHolder)?.let { setupBagItemData(it, position) }
                    }
                } else {
                    (viewHolder as? BagItemViewHolder)?.let { setupBagItemData(it, position) }
                }
            } else {
                // get() throws if the position is past the end of savedItems. A sentinel entry
                // whose id equals the loading-indicator key marks the paging spinner row.
                val savedItemDTO = savedItems?.get(position)
                val lastItemCursor = savedItemDTO?.id
                if ("savedItemsMoreloadingIndicator" == lastItemCursor) {
                    // This cast assumes getProductType returned 5 for the sentinel row.
                    val loadingIndicatorViewHolder = viewHolder as LoadingIndicatorViewHolder
                    loadingIndicatorViewHolder.loadingIndicatorView.visibility = View.VISIBLE
                } else {
                    (viewHolder as? BagItemViewHolder)?.let { setupSavedItemData(it, position) }
                }
            }
        }
    }

    private fun setupBagBannerData(holder: CartBannerViewHolder, globalMessage: GlobalMessage) {
        // The lambda trims every character at or below the space character, which includes control
        // characters, not only whitespace.
        holder.cartBannerTextView.text = globalMessage.message?.trim { it <= ' ' }
        // The icon stays hidden until the pre-draw listener has a size to build the URL and the
        // image loads.
        holder.cartBannerIcon.visibility = View.INVISIBLE
        holder.bottomSpacing.visibility = View.VISIBLE
        holder.bottomDivider.visibility = View.GONE
        loadCartBannerIconImage(globalMessage, holder)
    }

    private fun loadCartBannerIconImage(globalMessage: GlobalMessage, holder: CartBannerViewHolder) {
        val cartBannerIconImage = holder.cartBannerIcon
        // The URL depends on the icon's measured size, so it is built on the first pre-draw
        // instead of at bind time.
        cartBannerIconImage.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                cartBannerIconImage.viewTreeObserver.removeOnPreDrawListener(this)
                val scene7Url = Scene7Utils.getScene7UrlForCartBannerImage(
                        scene7UrlBuilder, cartBannerIconImage, globalMessage.getV2IconAsset(EcommUiUtils.isInDarkUIMode(context)))
                if (scene7Url != null) {
                    picasso.load(scene7Url).into(cartBannerIconImage)
                    cartBannerIconImage.visibility = View.VISIBLE
                } else {
                    Timber.e("Cart Banner icon image cannot be displayed as the scene7Url is null!")
                    cartBannerIconImage.visibility = View.INVISIBLE
                }
                return true
            }
        })
    }

    private fun setupPromoBannerData(holder: CartBannerViewHolder) {
        // The banner shows the coupon that was actually applied to the basket when there is one.
        // Otherwise it falls back to the stored auto-apply code.
        var promoCode: String? = preferenceManager.autoApplyPromoCode
        if (EcommUtils.hasPromoCodeBeenAppliedOnCart(basketViewData?.basket, promoCode)) {
            promoCode = basketViewData?.basket?.firstAppliedCoupon?.couponCode
        }
        val message = context.resources.getString(R.string.promo_code_banner_msg_applied, promoCode)
        // The promo code is set in bold inside the banner text.
        holder.cartBannerTextView.text = ViewUtils.applyBoldStyleToText(message, promoCode)
        holder.cartBannerIcon.setImageResource(R.drawable.check_icon_bagmsg)
        holder.bottomSpacing.visibility = View.GONE
        holder.bottomDivider.visibility = View.VISIBLE
    }

    private fun isCartBannerPosition(position: Int): Boolean {
        // The cart banner is the first row, or the second one when the promo banner is at position
        // 0.
        return displayCartBanner() && (if (displayPromoCodeBanner()) position == 1 else position == 0)
    }

    private fun isCartReminderPosition(position: Int): Boolean {
        // The reminder takes the last row of the list.
        return currentBag && hasSavedItems() && position == itemCount - 1
    }

    private fun isPromoCodeBannerPosition(position: Int): Boolean {
        return position == 0 && displayPromoCodeBanner()
    }

    private fun setupSavedItemData(basketItemViewHolder: BagItemViewHolder, position: Int) {
        if (basketViewData == null ||
                savedItems == null || savedItems!!.isEmpty()) {
            return
        }

        var skuText: String? = null

        // The position is already adjusted, so it indexes savedItems directly.
        val savedItem = savedItems!![position]
        var isProductUnavailable = false
        // A MasterProduct has no chosen variant, so the sku line is replaced with the "select
        // size" prompt.
        if ("MasterProduct" == savedItem.type) {
            isProductUnavailable = savedItem.isInactiveProductLineItem
            skuText = context.getString(R.string.select_size)
        } else {
            if (savedItem.product.colors.isNotEmpty() && (savedItem.product.colors[0] as ProductColorDTO).variants.isNotEmpty()) {
                isProductUnavailable = savedItem.isInactiveProductLineItem
                // This uses the first variant of the first color. When that variant has no sku,
                // the placeholder text is used.
                skuText = (savedItem.product.colors[0] as ProductColorDTO).variants[0].sku.let { it } ?: (context.getString(R.string.not_applicable_placeholder))
            } else {
                // A variant saved item with no colors or variants is shown as available with the
                // placeholder sku, and the data gap is reported to New Relic.
                isProductUnavailable = false
                skuText = context.getString(R.string.not_applicable_placeholder)

                val styleCodeForReportingDataIssue = savedItem.product.styleCode
                if (styleCodeForReportingDataIssue != null) {
                    newRelicEventManager.savedItemDataIssue(styleCodeForReportingDataIssue,
                            "Colors and/or Variants missing on Variant Product saved item.")
                }
            }
        }

        calculateImageHeight(basketItemViewHolder.productImageView)
        setProductName(isProductUnavailable, basketItemViewHolder,
                basketViewData ?: return, skuText, savedItem.product.name, true)

        var orderableItem = false
        // orderableItem can only become true when isProductUnavailable is false, so the order
        // actions depend on that flag as well.
        if (!isProductUnavailable) {
            orderableItem = savedItem.product.orderable &&
                    savedItem.product.availableQuantity > 0 &&
                    EcommUiUtils.isProductOrderableBasedOnExclusiveType(savedItem.product.exclusiveType)
        }

        //Start setting product color, size and SKU if available
        if ("MasterProduct" == savedItem.type) {
            val selectSizeText = context.getString(R.string.select_size)
            // For a MasterProduct the sku argument is the "select size" text.
            // setProductColorSizeForSavedItem compares against that same text to show "select
            // color" instead of the size and color.
            setProductColorSizeForSavedItem(!isProductUnavailable, orderableItem,
                    basketViewData ?: return, selectSizeText,
                    savedItem.productId, basketItemViewHolder
            )
        } else {
            setProductColorSizeForSavedItem(!isProductUnavailable, orderableItem,
                    basketViewData ?: return, skuText ?:"", savedItem.productId, basketItemViewHolder
            )
        }
        setProductSku(skuText, basketItemViewHolder, orderableItem)

        resetPriceElementVisibilities(basketItemViewHolder)
        // A row that is not orderable shows the unavailable message and hides "move to bag".
        if (!orderableItem) {
            val productUnavailableMessage = productCompletelyUnavailableMessage
            basketItemViewHolder.productUnavailableMessage.text = productUnavailableMessage
            basketItemViewHolder.productUnavailableInfo.visibility = View.VISIBLE

            // Hide the move to cart option for saved product
            basketItemViewHolder.moveCartItem.visibility = View.GONE
        } else {

            basketItemViewHolder.saveForLaterPriceInfo.visibility = View.VISIBLE
            setSaveForLaterPrice(basketItemViewHolder.saveForLaterOriginalPrice,
                    basketItemViewHolder.saveForLaterPrice, savedItem)
            basketItemViewHolder.moveCartItem.text = context.resources.getString(
                    R.string.cart_move_to_bag_item)

            //Show the move to cart option for saved product
            basketItemViewHolder.moveCartItem.visibility = View.VISIBLE
        }

        // The image for a saved item is looked up by productId in savedProductsMap.
        loadProductImage(null, savedItem.productId, true, basketItemViewHolder.productImageView)
        val productId = savedItem.productId
        // Without a productId, "move to bag" gets no listener on this bind. A recycled view may
        // keep the listener from its previous row.
        if (productId != null) {
            basketItemViewHolder.moveCartItem.setOnClickListener(
                    getSavedItemToBagListener(savedItem, position, productId))
        }
        basketItemViewHolder.removeCartItem.setOnClickListener(
                getRemoveSavedItemClickListener(savedItem, position))
        basketItemViewHolder.cartItem.setOnClickListener(
                getSavedItemClickListener(savedItem, orderableItem))
    }

    private fun setupEGiftCardBagItemData(viewHolder: EGiftCardBagItemViewHolder, basketItemPosition: Int) {
        // get() below throws if basketItemPosition is past the end of basketItems. Only the empty
        // list is guarded here.
        if (basketViewData == null || basketItems.isEmpty()) {
            return
        }

        val basketLineItem = basketItems[basketItemPosition]
        // This cast throws if the e-gift card line item has no sku.
        val sku = basketLineItem.product.sku as String
        calculateImageHeight(viewHolder.productImageView)

        // Product item title
        viewHolder.titleTextView.text = basketViewData?.getBasketItemName(sku)

        // Hide save for later options for an e-GC cart item
        viewHolder.saveForLaterOriginalPrice.visibility = View.GONE
        viewHolder.saveForLaterPriceInfo.visibility = View.GONE
        viewHolder.cartQuantityPriceInfo.visibility = View.GONE

        // e-GC cart item detail display
        viewHolder.eGcEmailTextView.text = String.format(context.getString(R.string.product_item_e_gc_email), basketLineItem.product.eGiftCardDetails?.recipientEmail)
        viewHolder.eGcDeliveryDateTextView.text =
                String.format(context.getString(R.string.product_item_e_gc_delivery_date), EcommUiUtils.getMonthDayYearDate(basketLineItem.product.eGiftCardDetails?.deliveryDate))
        viewHolder.eGcToTextView.text = String.format(context.getString(R.string.product_item_e_gc_to), basketLineItem.product.eGiftCardDetails?.recipientName)
        viewHolder.eGcFromTextView.text = String.format(context.getString(R.string.product_item_e_gc_from), basketLineItem.product.eGiftCardDetails?.from)

        if (showsQuantity()) {
            viewHolder.cartQuantityPriceInfo.visibility = View.VISIBLE
            viewHolder.priceTextView.text =
                    String.format(context.getString(R.string.product_item_price),
                            EcommUiUtils.getFormattedPrice(basketLineItem.product.eGiftCardDetails?.amount ?: 0.0))
        } else {
            viewHolder.saveForLaterPriceInfo.visibility = View.VISIBLE
            setSaveForLaterPrice(viewHolder.saveForLaterOriginalPrice,
                    viewHolder.saveForLaterPrice, basketLineItem)
            viewHolder.moveCartItem.text = context.resources.getString(R.string.cart_move_to_bag_item)
            // E-gift cards never offer "move to bag" or "save for later", whichever list is shown.
            viewHolder.moveCartItem.visibility = View.GONE
        }

        // Hide the save for later option for an e-GC cart item
        viewHolder.moveCartItem.visibility = View.GONE

        loadProductImage(sku, null, false, viewHolder.productImageView)

        viewHolder.removeCartItem.setOnClickListener(
                getRemoveBagItemClickListener(basketLineItem, basketItemPosition))
        viewHolder.cartItem.setOnClickListener(
                getBagItemClickListener(basketLineItem))
    }

    private fun setupSavedItemsReminderData(holder: CartReminderViewHolder) {
        // The saved item count shown in the reminder is always 0 here.
        holder.cartReminderTextView.text = String.format(context.resources.getString(R.string.cart_reminder_text), 0)
        holder.cartReminderContainer.setOnClickListener { bagTabsListener.goToSavedBag() }
    }

    private fun setupBagItemData(basketItemViewHolder: BagItemViewHolder, basketItemPosition: Int) {
        if (basketViewData == null) {
            return
        }
        val basketLineItem = basketItems.getOrNull(basketItemPosition)
        if (basketLineItem == null) {
            return
        }
        // This flag controls whether the name comes from basketViewData and whether the size,
        // color and quantity controls show.
        val isValidProductLineItem = basketLineItem.isValidProductLineItem

        // A missing sku is replaced by placeholder text. Later lookups by sku and setProductSku
        // both see that text.
        val sku = basketLineItem.product.sku
                ?: (context.getString(R.string.not_applicable_placeholder))
        calculateImageHeight(basketItemViewHolder.productImageView)

        setProductName(isValidProductLineItem, basketItemViewHolder,
                basketViewData ?: return, sku, basketLineItem.product.name, false
        )
        setProductColorSizeForBasketItem(isValidProductLineItem,
                basketViewData ?: return, sku, basketItemViewHolder
        )
        setProductSku(sku, basketItemViewHolder, true)


        // Start handling quantity and price
        val availableQuantity = basketLineItem.product.availableQuantity
        // Rows are recycled, so every price element is reset before the branches below show only
        // what this row needs.
        resetPriceElementVisibilities(basketItemViewHolder)

        // The quantity picker and price show only for a valid line that has not exceeded its
        // limit. Otherwise the row shows the unavailable message.
        if (isValidProductLineItem && !basketLineItem.isLimitExceeded) {
            basketItemViewHolder.cartQuantityPriceInfo.visibility = View.VISIBLE
            val quantity = basketLineItem.product.availableQuantity
            val quantities = ArrayList<String>()
            // The choices are 1 to availableQuantity. If that value is 0 or less the list is
            // empty, and the current quantity is not found by getPosition below.
            for (i in 1..quantity) {
                val quantityDisplayText = String.format("%d", i)
                quantities.add(quantityDisplayText)
            }

            val quantityAdapter = ArrayAdapter(context,
                    R.layout.bag_item_quantity, quantities.toTypedArray())

            quantityAdapter.setDropDownViewResource(R.layout.cart_item_quantity_spinner_item)
            basketItemViewHolder.quantitySpinner.adapter = quantityAdapter
            // Spinner has no public API for the dropdown height. Reflection on its private mPopup
            // field caps the list at five rows. If the field is missing or inaccessible, the
            // default height is kept.
            if (availableQuantity > 5) {
                // Limit the dropdown height to 5 rows
                try {
                    val popup = Spinner::class.java.getDeclaredField("mPopup")
                    popup.isAccessible = true
                    (popup.get(basketItemViewHolder.quantitySpinner) as ListPopupWindow).height = (5 * context.resources.getDimension(R.dimen.cart_item_spinner_item_height)).toInt()
                } catch (ignored: NoSuchFieldException) {

                } catch (ignored: IllegalAccessException) {

                }

            }

            val initialQuantity = Integer.toString(basketLineItem.quantity)
            // getPosition returns -1 when the current quantity is above availableQuantity.
            basketItemViewHolder.quantitySpinner.setSelection(quantityAdapter.getPosition(initialQuantity))
            // The listener is attached after setSelection. It also ignores a selection equal to
            // initialQuantity, so the initial bind does not trigger an update.
            basketItemViewHolder.quantitySpinner.onItemSelectedListener = getQuantitySelectionListener(basketLineItem,
                    basketItemPosition, sku, quantityAdapter, initialQuantity)

            basketItemViewHolder.priceTextView.text =
                    String.format(context.getString(R.string.product_item_price),
                            EcommUiUtils.getFormattedPrice(basketLineItem.product.prices.salePrices?.saleMax ?: 0.0))
            // A struck-through list price shows only when list and sale prices differ. A missing
            // price counts as 0.0 on both sides of the comparison.
            if (basketLineItem.product.prices.listPrices?.listMax ?: 0.0 != basketLineItem.product.prices.salePrices?.saleMax ?: 0.0 && !basketLineItem.product.isEGiftCard) {
                basketItemViewHolder.originalPriceTextView.text = (context.getString(R.string.price_currency_dollar)
                        + EcommUiUtils.getFormattedPrice(basketLineItem.product.prices.listPrices?.listMax ?: 0.0))
                basketItemViewHolder.originalPriceTextView.setStrikethrough(true)
                basketItemViewHolder.originalPriceTextView.visibility = View.VISIBLE
                basketItemViewHolder.originalPriceTextView.setTextColor(ContextCompat.getColor(context, R.color.primary_foreground))
                basketItemViewHolder.priceTextView.setTextColor(ContextCompat.getColor(context, R.color.accent_text))

            }
        } else {
            // Hide the detail, quantity and price views for invalid product line items
            basketItemViewHolder.sizeAndColorTextView.visibility = View.GONE
            basketItemViewHolder.skuTextView.visibility = View.GONE
            basketItemViewHolder.quantitySpinner.visibility = View.GONE
            basketItemViewHolder.cartQuantityPriceInfo.visibility = View.GONE
            basketItemViewHolder.moveCartItem.visibility = View.GONE

            basketItemViewHolder.productUnavailableInfo.visibility = View.VISIBLE
            basketItemViewHolder.productUnavailableMessage.text = productCompletelyUnavailableMessage
            basketItemViewHolder.productUnavailableMessage.visibility = View.VISIBLE
        }

        // Start handling product icon image
        loadProductImage(sku, null, false, basketItemViewHolder.productImageView)

        // moveCartItem gets a listener even when it is hidden for an invalid line.
        basketItemViewHolder.moveCartItem.setOnClickListener(getBagItemToSavedItemsListener(basketLineItem, basketItemPosition))
        basketItemViewHolder.removeCartItem.setOnClickListener(getRemoveBagItemClickListener(basketLineItem, basketItemPosition))
        basketItemViewHolder.cartItem.setOnClickListener(getBagItemClickListener(basketLineItem))
    }

    private fun loadProductImage(
            sku: String?, productId: String?,
            isSavedItem: Boolean,
            productImageView: ImageView
    ) {
        // Loading waits for pre-draw so the image size is known when the Scene7 URL is built.
        productImageView.viewTreeObserver.addOnPreDrawListener(BagAdapterLoadProductImageClosure(this, productImageView, sku, productId, isSavedItem))
    }

    private fun resetPriceElementVisibilities(basketItemViewHolder: BagItemViewHolder) {
        basketItemViewHolder.originalPriceTextView.visibility = View.GONE
        basketItemViewHolder.priceTextView.setTextColor(ContextCompat.getColor(context, R.color.primary_foreground))
        basketItemViewHolder.saveForLaterOriginalPrice.visibility = View.GONE
        basketItemViewHolder.saveForLaterPriceInfo.visibility = View.GONE
        basketItemViewHolder.cartQuantityPriceInfo.visibility = View.GONE
        basketItemViewHolder.productUnavailableInfo.visibility = View.GONE
    }

    private fun setProductColorSizeForSavedItem(isProductAvailable: Boolean,
                                                isOrderableItem: Boolean,
                                                basketViewData: BasketViewData,
                                                sku: String,
                                                productId: String?,
                                                basketItemViewHolder: BagItemViewHolder
    ) {
        // The "select size" text passed in as the sku marks a MasterProduct, which shows "select
        // color" instead of a size and color.
        if (isOrderableItem && isProductAvailable && sku == context.getString(R.string.select_size)) {
            basketItemViewHolder.sizeAndColorTextView.visibility = View.VISIBLE
            basketItemViewHolder.sizeAndColorTextView.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            basketItemViewHolder.sizeAndColorTextView.text = context.getString(R.string.select_color)
        } else if (isOrderableItem && isProductAvailable && productId != null) {
            // For example, a size of "LG" and a color of "Black" give "LG, Black", with the size
            // mapped through sizeDisplayNameMappings.
            val productSizeAndColor = String.format(
                    "%s, %s",
                    getSizeDisplayName(basketViewData.getSavedItemSize(productId)),
                    basketViewData.getSavedVariantProductColor(productId)
            )

            basketItemViewHolder.sizeAndColorTextView.visibility = View.VISIBLE
            basketItemViewHolder.sizeAndColorTextView.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            basketItemViewHolder.sizeAndColorTextView.text = productSizeAndColor
        } else {
            basketItemViewHolder.sizeAndColorTextView.visibility = View.GONE
        }
    }

    /**
     * A saved item, or an invalid cart line, uses the raw product name. A valid cart line uses the
     * name from basketViewData by sku.
     */
    private fun setProductName(isValidProductLineItem: Boolean,
                               basketItemViewHolder: BagItemViewHolder,
                               basketViewData: BasketViewData,
                               sku: String?,
                               productName: String?,
                               isSavedItem: Boolean
    ) {
        if (isSavedItem) {
            basketItemViewHolder.titleTextView.text = productName ?: (context.getString(R.string.not_applicable_placeholder))
        } else {
            if (isValidProductLineItem) {
                basketItemViewHolder.titleTextView.text = basketViewData.getBasketItemName(sku)
            } else {
                basketItemViewHolder.titleTextView.text = productName ?: (context.getString(R.string.not_applicable_placeholder))
            }
        }
    }

    private fun setProductSku(sku: String?, basketItemViewHolderHolder: BagItemViewHolder, isValidProductLineItem: Boolean) {

        // The placeholder text is treated as "no sku", so its row is hidden.
        if (isValidProductLineItem && sku != context.getString(R.string.not_applicable_placeholder)) {
            basketItemViewHolderHolder.skuTextView.visibility = View.VISIBLE
            basketItemViewHolderHolder.skuTextView.text = sku
        } else {
            basketItemViewHolderHolder.skuTextView.visibility = View.GONE
        }
    }

    /**
     * Maps a size code to its display name. When there is no mapping or the mapped value is null,
     * the raw size is returned. For example, with {"LG" to "Large"}, "LG" gives "Large" and "XS"
     * stays "XS".
     */
    private fun getSizeDisplayName(size: String?): String? {
        var sizeText: String? = size
        if (sizeDisplayNameMappings != null) {
            sizeText = (if (sizeDisplayNameMappings.containsKey(size)) {
                sizeDisplayNameMappings[size]
            } else {
                size
            }) ?: size
        }
        return sizeText
    }

    private fun setProductColorSizeForBasketItem(isValidProductLineItem: Boolean, basketViewData: BasketViewData, sku: String, basketItemViewHolder: BagItemViewHolder) {
        if (isValidProductLineItem) {

            val productSizeColorText = String.format("%s, %s", getSizeDisplayName(basketViewData.getBasketItemSize(sku)), basketViewData.getBasketItemColor(sku))
            basketItemViewHolder.sizeAndColorTextView.visibility = View.VISIBLE
            basketItemViewHolder.sizeAndColorTextView.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            basketItemViewHolder.sizeAndColorTextView.text = productSizeColorText

        } else {
            basketItemViewHolder.sizeAndColorTextView.visibility = View.GONE
        }
    }

    private fun setSaveForLaterPrice(originalPriceView: ArmourTextView?,
                                     priceView: TextView?,
                                     basketLineItem: LineItemDTO) {
        // A missing list or sale price counts as 0.0.
        val listMax = basketLineItem.product.prices.listPrices?.listMax ?: 0.0
        val saleMax = basketLineItem.product.prices.salePrices?.saleMax ?: 0.0
        if (listMax != saleMax && !basketLineItem.product.isEGiftCard) {
            originalPriceView?.text = context.getString(R.string.price_currency_dollar) + EcommUiUtils.getFormattedPrice(listMax)
            originalPriceView?.setStrikethrough(true)

            originalPriceView?.visibility = View.VISIBLE
            priceView?.setTextColor(ContextCompat.getColor(context, R.color.accent_text))
        } else {
            priceView?.setTextColor(ContextCompat.getColor(context, R.color.primary_foreground))
        }
        // This overload always shows the list price as the current price, even when a sale price
        // differs.
        priceView?.text = context.getString(R.string.price_currency_dollar) + EcommUiUtils.getFormattedPrice(basketLineItem.product.prices.listPrices?.listMax ?: 0.0)
    }

    private fun setSaveForLaterPrice(originalPriceView: ArmourTextView?,
                                     priceView: TextView?,
                                     savedItem: SavedItemDTO
    ) {
        // A missing list or sale price counts as 0.0.
        val listMax = savedItem.product.prices?.listPrices?.listMax ?: 0.0
        val saleMax = savedItem.product.prices?.salePrices?.saleMax ?: 0.0
        // When list and sale prices differ, the list price is struck through and the sale price is
        // shown in the accent color.
        if (listMax != saleMax) {
            originalPriceView?.text = context.getString(R.string.price_currency_dollar) + EcommUiUtils.getFormattedPrice(listMax)
            originalPriceView?.setStrikethrough(true)

            originalPriceView?.visibility = View.VISIBLE
            priceView?.setTextColor(ContextCompat.getColor(context, R.color.accent_text))
            priceView?.text = context.getString(R.string.price_currency_dollar) + EcommUiUtils.getFormattedPrice(saleMax)
        } else {
            priceView?.setTextColor(ContextCompat.getColor(context, R.color.primary_foreground))
            priceView?.text = context.getString(R.string.price_currency_dollar) + EcommUiUtils.getFormattedPrice(savedItem.product.prices?.listPrices?.listMax ?: 0.0)
        }
    }

    class LoadingIndicatorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var loadingIndicatorView: LoadingIndicatorView = itemView.findViewById<View>(R.id.nextPageLoadingIndicator) as LoadingIndicatorView
            private set
    }

    class BopisViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class EGiftCardBagItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @Bind(R.id.cart_item_details_container)
        lateinit var cartItem: View

        @Bind(R.id.cart_item_image)
        lateinit var productImageView: ImageView

        @Bind(R.id.item_name)
        lateinit var titleTextView: TextView

        @Bind(R.id.move_cart_item)
        lateinit var moveCartItem: TextView

        @Bind(R.id.remove_cart_item)
        lateinit var removeCartItem: TextView

        @Bind(R.id.sale_price)
        lateinit var priceTextView: TextView

        @Bind(R.id.save_for_later_original_price)
        lateinit var saveForLaterOriginalPrice: ArmourTextView

        @Bind(R.id.save_for_later_actual_price)
        lateinit var saveForLaterPrice: TextView

        @Bind(R.id.cart_quantity_price_info)
        lateinit var cartQuantityPriceInfo: ViewGroup

        @Bind(R.id.egc_email_received)
        lateinit var eGcEmailTextView: TextView

        @Bind(R.id.egc_delivery_date)
        lateinit var eGcDeliveryDateTextView: TextView

        @Bind(R.id.egc_to)
        lateinit var eGcToTextView: TextView

        @Bind(R.id.egc_from)
        lateinit var eGcFromTextView: TextView

        @Bind(R.id.save_for_later_price_info)
        lateinit var saveForLaterPriceInfo: RelativeLayout

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    class BagItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @Bind(R.id.cart_item_details_container)
        lateinit var cartItem: View

        @Bind(R.id.cart_item_image)
        lateinit var productImageView: ImageView

        @Bind(R.id.item_name)
        lateinit var titleTextView: TextView

        @Bind(R.id.move_cart_item)
        lateinit var moveCartItem: TextView

        @Bind(R.id.remove_cart_item)
        lateinit var removeCartItem: TextView

        @Bind(R.id.sale_price)
        lateinit var priceTextView: TextView

        @Bind(R.id.quantity_spinner)
        lateinit var quantitySpinner: Spinner

        @Bind(R.id.regular_price)
        lateinit var originalPriceTextView: ArmourTextView

        @Bind(R.id.save_for_later_original_price)
        lateinit var saveForLaterOriginalPrice: ArmourTextView

        @Bind(R.id.save_for_later_actual_price)
        lateinit var saveForLaterPrice: ArmourTextView

        @Bind(R.id.cart_quantity_price_info)
        lateinit var cartQuantityPriceInfo: ViewGroup

        @Bind(R.id.product_unavailable_info)
        lateinit var productUnavailableInfo: ViewGroup

        @Bind(R.id.product_unavailable_message)
        lateinit var productUnavailableMessage: TextView

        @Bind(R.id.product_sku)
        lateinit var skuTextView: TextView

        @Bind(R.id.product_size_and_color)
        lateinit var sizeAndColorTextView: TextView

        @Bind(R.id.save_for_later_price_info)
        lateinit var saveForLaterPriceInfo: RelativeLayout

        init {
            ButterKnife.bind(this, itemView)
        }

    }

    /**
     * Holds the subtotal header view in the cart
     */
    class SubtotalViewHolder protected constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * This holder has no ButterKnife.bind call, so this field is never filled by this class.
         */
        @Bind(R.id.cart_subtotal_layout)
        lateinit var cartSubtotalLayout: View
    }

    class CartReminderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @Bind(R.id.cart_reminder_text)
        lateinit var cartReminderTextView: ArmourTextView

        @Bind(R.id.cart_reminder_container)
        lateinit var cartReminderContainer: RelativeLayout

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    /**
     * A Cart banner view holder for displaying its content.
     */
    class CartBannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @Bind(R.id.banner_text)
        lateinit var cartBannerTextView: ArmourTextView

        @Bind(R.id.banner_icon)
        lateinit var cartBannerIcon: ImageView

        @Bind(R.id.bottom_spacing)
        lateinit var bottomSpacing: View

        @Bind(R.id.bottom_divider)
        lateinit var bottomDivider: View

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    /**
     * Binds the basket subtotal data to a view.
     */
    interface BindSubtotalDataListener {
        fun bindBasketSubtotalData(displayedView: View, basketViewData: BasketViewData)
    }

    companion object
}
