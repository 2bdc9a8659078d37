package com.ua.rensatix.bag

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.math.MathUtils
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.ua.zenvenix.ecomm.components.common.util.EcommUiUtils
import com.ua.zenvenix.ecomm.dto.common.LineItemDTO
import com.ua.rensatix.R
import com.ua.zenvenix.ecomm.components.R as EcommR
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.databinding.BopisFooterBinding
import com.ua.rensatix.databinding.ItemBagBinding
import com.ua.rensatix.databinding.ItemBannerBinding
import com.ua.rensatix.databinding.ItemDiscountBinding
import com.ua.rensatix.databinding.ItemEGiftCardBinding
import com.ua.rensatix.databinding.ItemSignInPromptBinding
import com.ua.rensatix.databinding.ItemUnavailableBinding
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlin.math.max
import kotlin.math.min
import timber.log.Timber

/**
 * Renders a list of [BasketItems].
 */
class CurrentBagAdapter(
    private val sizeDisplayNames: Map<String, String> =
        ShopApplication.applicationInstance.component().provideShopConfig().sizeDisplayNames,
    private val picasso: Picasso = ShopApplication.applicationInstance.component().providePicasso(),
    scheduler: Scheduler = Schedulers.computation()
) : ListAdapter<BasketItems, CurrentBagViewHolder>(CurrentBagAdapterDiffTool()),
    SwipeActionListener {

    /**
     * Single outlet for every row action: swipes, menu picks, quantity changes, clicks and
     * sign-in. Consumers subscribe through bagAdapterObservable.
     */
    private val bagAdapterSubject: PublishSubject<CurrentBagAdapterViewData> =
        PublishSubject.create()
    /**
     * subscribeOn only decides where the subscription is made. onNext is still called on whatever
     * thread fires the click or swipe, which is usually the main thread.
     */
    val bagAdapterObservable: Observable<CurrentBagAdapterViewData> =
        bagAdapterSubject.subscribeOn(scheduler)
    private var isLoyaltyEnabled = false

    /**
     * The when covers every BasketItems subtype with no else. A new subtype has to be mapped here
     * and also handled in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is Banner -> BANNER_VIEW_TYPE
            is Item -> BAG_ITEM_VIEW_TYPE
            is EGiftCard -> E_GIFT_CARD_VIEW_TYPE
            is Discount -> DISCOUNTED_VIEW_TYPE
            is Unavailable -> UNAVAILABLE_VIEW_TYPE
            is BopisFooter -> BOPIS_VIEW_TYPE
            is SignInPrompt -> SIGN_IN_VIEW_TYPE
            is DeletableLineItemHolder -> LINE_ITEM_VIEW_TYPE
        }
    }

    /**
     * These values only need to be distinct and to match the two when blocks. Their order carries
     * no meaning.
     */
    companion object {
        private const val BAG_ITEM_VIEW_TYPE = 1
        private const val E_GIFT_CARD_VIEW_TYPE = 2
        private const val DISCOUNTED_VIEW_TYPE = 3
        private const val UNAVAILABLE_VIEW_TYPE = 4
        private const val BANNER_VIEW_TYPE = 0
        private const val BOPIS_VIEW_TYPE = 5
        private const val SIGN_IN_VIEW_TYPE = 6
        private const val LINE_ITEM_VIEW_TYPE = 7
    }

    /**
     * Only holders that opt into left swipe are handled. The item is read at the holder's current
     * absolute position, so it reflects the list after any earlier changes.
     */
    override fun onLeftSwipe(viewHolder: RecyclerView.ViewHolder) {
        if (viewHolder is SwipeGesture.LeftRightSwipeEnabled || viewHolder is SwipeGesture.LeftSwipeEnabled) {
            // Left swipe removes right away, with no confirmation, and only for deletable line
            // items. Any other item is logged and ignored.
            when (val item = getItem(viewHolder.absoluteAdapterPosition)) {
                is DeletableLineItemHolder -> bagAdapterSubject.onNext(
                    RemoveWithoutConfirmation(
                        item.lineItemDTO,
                        viewHolder.absoluteAdapterPosition
                    )
                )
                else -> {
                    Timber.e("CurrentBagAdapter.onLeftSwipe")
                }
            }
        }
    }

    /**
     * Right swipe needs a holder that allows both directions, and the item must support
     * favoriting.
     */
    override fun onRightSwipe(viewHolder: RecyclerView.ViewHolder) {
        if (viewHolder is SwipeGesture.LeftRightSwipeEnabled) {
            when (val item = getItem(viewHolder.absoluteAdapterPosition)) {
                is FavoriteAbleLineItemHolder -> bagAdapterSubject.onNext(
                    MoveToSavedBag(
                        item.lineItemDTO,
                        viewHolder.absoluteAdapterPosition
                    )
                )
                else -> {
                    Timber.e("CurrentBagAdapter.onRightSwipe")
                }
            }
        }
    }

    /**
     * Read when the sign-in card is clicked, not when it is bound, so changes apply to cards
     * already on screen.
     */
    fun setLoyaltyEnabledStatus(isEnabled: Boolean) {
        this.isLoyaltyEnabled = isEnabled
    }

    /**
     * The position captured here goes into click and menu events. If the list changes without a
     * rebind, those events carry a stale position, while the lineItemDTO still names the right
     * item.
     */
    override fun onBindViewHolder(holder: CurrentBagViewHolder, position: Int) {
        Timber.d("CurrentBagAdapter.onBindViewHolder: holder: $holder, position: $position")
        if (holder is BannerViewHolder) {
            when (val item = getItem(position)) {
                is Banner -> holder.binding.bannerText.text = item.message
                else -> Timber.e("CurrentBagAdapter.onBindViewHolder.BannerViewHolder $item")
            }
        } else if (holder is SignInPromptViewHolder) {
            when (val item = getItem(position)) {
                is SignInPrompt -> {
                    // The card is hidden for logged-in users but keeps its click listener. It is
                    // simply unreachable while hidden.
                    holder.binding.signUpPromptCard.isVisible = !item.isUserLoggedIn
                    holder.binding.signUpPromptCard.setOnClickListener {
                        Timber.d("CurrentBagAdapter.onBindViewHolder:isLoyaltyEnabled $isLoyaltyEnabled")

                        // The value of isLoyaltyEnabled at click time goes into the navigation
                        // arguments to the account screen.
                        bagAdapterSubject.onNext(
                            SignUpSignIn(
                                Login(
                                    BagFragmentDirections.bagToAccount(
                                        "Checkout",
                                        showLoyaltyCheckbox = isLoyaltyEnabled
                                    )
                                )
                            )
                        )
                    }
                }
                else -> Timber.e("CurrentBagAdapter.onBindViewHolder.SignInPromptViewHolder $item")
            }
        } else if (holder is BagItemViewHolder) {
            val item = getItem(position)
            when (item) {
                is Item -> {
                    val binding = holder.binding

                    // The error and placeholder drawables cover a missing or failed image URL, so
                    // the image view is never left showing a recycled row's picture.
                    picasso.load(item.scene7Url)
                        .error(R.drawable.ua_logo_red)
                        .placeholder(R.drawable.product_ua_logo_placeholder_cart)
                        .into(binding.productImage)

                    // A product with no name falls back to a placeholder string.
                    binding.productTitle.text = item.lineItemDTO.product.name
                        ?: binding.root.context.getString(EcommR.string.not_applicable_placeholder)

                    binding.color.text = binding.root.context.getString(
                        R.string.color_x,
                        item.lineItemDTO.product.colorWay
                    )

                    // The size code is shown as-is when the configured display-name map has no
                    // entry for it.
                    binding.size.text = binding.root.context.getString(
                        R.string.size_x,
                        sizeDisplayNames.getOrDefault(
                            item.lineItemDTO.product.sizeCode,
                            item.lineItemDTO.product.sizeCode
                        )
                    )

                    // A missing sale price is shown as 0.0.
                    binding.price.text = binding.root.context.getString(
                        R.string.order_details_header_total_value,
                        item.lineItemDTO.product.prices.salePrices?.saleMax ?: 0.0
                    )

                    // The promo text view stays hidden unless there is callout text.
                    binding.productPromoExclusion.isVisible =
                        item.lineItemDTO.product.productPromotionsCalloutMsg.isNotEmpty()

                    binding.productLowStockLevel.isVisible =
                        item.lineItemDTO.product.isLowInventory

                    // The old listener is cleared before the adapter and selection change.
                    // Otherwise a recycled row's listener could react to those changes and send an
                    // UpdateQuantity for a different line item.
                    binding.quantity.onItemSelectedListener = null
                    // Upper bound of the quantity dropdown. Start from the smaller of the stock
                    // and 10, then raise it to the current quantity when that is larger, so the
                    // current quantity always has an entry. Example: stock 3, quantity 5 gives min
                    // 3, clamp(5, 3, 5) = 5, so 1..5 is offered. Stock 20, quantity 2 gives min
                    // 10, clamp(2, 10, 10) = 10, so 1..10 is offered.
                    val quantityUpperBound = min(item.lineItemDTO.product.availableQuantity, 10)
                        .let { quantity ->
                            MathUtils.clamp(
                                item.lineItemDTO.quantity,
                                quantity,
                                max(quantity, item.lineItemDTO.quantity)
                            )
                        }

                    // A fresh ArrayAdapter is built on every bind, so the range always matches the
                    // current stock and quantity.
                    ArrayAdapter(
                        binding.root.context,
                        R.layout.item_quantity,
                        (1..quantityUpperBound).toList().toTypedArray()
                    ).run {
                        setDropDownViewResource(R.layout.item_spinner_quantity)
                        binding.quantity.adapter = this
                        // Values start at 1, so quantity q sits at index q - 1. The upper bound is
                        // never below q, so this index is inside the list whenever q is at least
                        // 1.
                        val index = item.lineItemDTO.quantity - 1
                        // Passing false for animate keeps this programmatic selection from being
                        // treated as a user change.
                        binding.quantity.setSelection(index, false)
                        binding.quantity.onItemSelectedListener =
                            LatchedItemSelectionListener(index, item.lineItemDTO.id, position)
                    }

                    // create the menu for the shopping cart item
                    createPopupMenu(binding.menu, item.lineItemDTO, position).also { popup ->
                        binding.menu.setOnClickListener {
                            popup.show()
                        }
                    }

                    binding.cartItem.setOnClickListener {
                        bagAdapterSubject.onNext(Selected(item.lineItemDTO))
                    }
                }
                else -> Timber.e("CurrentBagAdapter.onBindViewHolder.BagItem2ViewHolder $item")
            }
        } else if (holder is EGiftCardViewHolder) {
            when (val item = getItem(position)) {
                is EGiftCard -> {
                    holder.binding.run {
                        picasso.load(item.scene7Url)
                            .error(R.drawable.ua_logo_red)
                            .placeholder(R.drawable.product_ua_logo_placeholder_cart)
                            .into(productImage)

                        productTitle.text = item.lineItemDTO.product.name

                        // EGiftCard details may be null. The null recipient, email, sender and
                        // date are then passed straight into the format strings.
                        eGiftCardTo.text = root.context.getString(
                            EcommR.string.product_item_e_gc_to,
                            item.lineItemDTO.product.eGiftCardDetails?.recipientName
                        )

                        email.text = root.context.getString(
                            EcommR.string.product_item_e_gc_email,
                            item.lineItemDTO.product.eGiftCardDetails?.recipientEmail
                        )

                        from.text = root.context.getString(
                            EcommR.string.product_item_e_gc_from,
                            item.lineItemDTO.product.eGiftCardDetails?.from
                        )

                        deliveryDate.text = root.context.getString(
                            EcommR.string.product_item_e_gc_delivery_date,
                            EcommUiUtils.getMonthDayYearDate(item.lineItemDTO.product.eGiftCardDetails?.deliveryDate)
                        )

                        // A missing gift card amount is shown as 0.0.
                        price.text = root.context.getString(
                            R.string.order_details_header_total_value,
                            item.lineItemDTO.product.eGiftCardDetails?.amount ?: 0.0
                        )

                        remove.setOnClickListener {
                            bagAdapterSubject.onNext(Remove(item.lineItemDTO, position))
                        }

                        cartItem.setOnClickListener {
                            bagAdapterSubject.onNext(Selected(item.lineItemDTO))
                        }
                    }
                }
                else -> Timber.e("CurrentBagAdapter.onBindViewHolder.EGiftCardBagItemViewHolder: $item")
            }
        } else if (holder is UnavailableViewHolder) {
            when (val item = getItem(position)) {
                is Unavailable -> {
                    holder.binding.run {
                        picasso.load(item.scene7Url)
                            .error(R.drawable.ua_logo_red)
                            .placeholder(R.drawable.product_ua_logo_placeholder_cart)
                            .into(productImage)

                        productTitle.text = item.lineItemDTO.product.name

                        color.text = root.context.getString(
                            R.string.color_x,
                            item.lineItemDTO.product.colorWay
                        )

                        size.text = root.context.getString(
                            R.string.size_x,
                            sizeDisplayNames.getOrDefault(
                                item.lineItemDTO.product.sizeCode,
                                item.lineItemDTO.product.sizeCode
                            )
                        )

                        remove.setOnClickListener {
                            bagAdapterSubject.onNext(Remove(item.lineItemDTO, position))
                        }

                        cartItem.setOnClickListener {
                            bagAdapterSubject.onNext(Selected(item.lineItemDTO))
                        }
                    }
                }
                else -> Timber.e("CurrentBagAdapter.onBindViewHolder.UnavailableViewHolder: $item")
            }
        } else if (holder is DiscountedViewHolder) {
            when (val item = getItem(position)) {
                is Discount -> {
                    val binding = holder.binding

                    picasso.load(item.scene7Url)
                        .error(R.drawable.ua_logo_red)
                        .placeholder(R.drawable.product_ua_logo_placeholder_cart)
                        .into(binding.productImage)

                    binding.productTitle.text = item.lineItemDTO.product.name
                        ?: binding.root.context.getString(EcommR.string.not_applicable_placeholder)

                    binding.color.text = binding.root.context.getString(
                        R.string.color_x,
                        item.lineItemDTO.product.colorWay
                    )

                    binding.size.text = binding.root.context.getString(
                        R.string.size_x,
                        sizeDisplayNames.getOrDefault(
                            item.lineItemDTO.product.sizeCode,
                            item.lineItemDTO.product.sizeCode
                        )
                    )

                    // A null list price is passed through to the format string without a fallback.
                    binding.originalPrice.text = binding.root.context.getString(
                        R.string.order_details_header_total_value,
                        item.lineItemDTO.product.prices.listPrices?.listMax
                    )

                    binding.price.text = binding.root.context.getString(
                        R.string.order_details_header_total_value,
                        item.lineItemDTO.price ?: 0.0
                    )

                    binding.productPromotion.isVisible =
                        item.lineItemDTO.product.productPromotionsCalloutMsg.isNotEmpty()

                    // A trailing space is appended after the callout text.
                    binding.productPromotion.text =
                        "%s ".format(item.lineItemDTO.product.productPromotionsCalloutMsg)

                    binding.productLowStockLevel.isVisible =
                        item.lineItemDTO.product.isLowInventory

                    binding.quantity.onItemSelectedListener = null

                    val quantityUpperBound = min(item.lineItemDTO.product.availableQuantity, 10)
                        .let { quantity ->
                            MathUtils.clamp(
                                item.lineItemDTO.quantity,
                                quantity,
                                max(quantity, item.lineItemDTO.quantity)
                            )
                        }

                    ArrayAdapter(
                        binding.root.context,
                        R.layout.item_quantity,
                        (1..quantityUpperBound).toList().toTypedArray()
                    ).run {
                        setDropDownViewResource(R.layout.item_spinner_quantity)
                        binding.quantity.adapter = this
                        // Values start at 1, so quantity q sits at index q - 1, as in the plain
                        // item row.
                        val index = item.lineItemDTO.quantity - 1
                        binding.quantity.setSelection(index, false)
                        binding.quantity.onItemSelectedListener =
                            LatchedItemSelectionListener(index, item.lineItemDTO.id, position)
                    }

                    // create the menu for the shopping cart item
                    createPopupMenu(binding.menu, item.lineItemDTO, position).also { popup ->
                        binding.menu.setOnClickListener {
                            popup.show()
                        }
                    }

                    binding.cartItem.setOnClickListener {
                        bagAdapterSubject.onNext(Selected(item.lineItemDTO))
                    }
                }
                else -> Timber.e("CurrentBagAdapter.onBindViewHolder.DiscountedViewHolder: $item")
            }
        } else if (holder is BopisViewHolder) {
            // The BOPIS footer has nothing to bind. Its layout is static.
            Timber.d("CurrentBagAdapter.onBindViewHolder.BopisViewHolder:")
        }
    }

    /**
     * LINE_ITEM_VIEW_TYPE has no branch here, so a DeletableLineItemHolder that reaches this
     * method throws IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CurrentBagViewHolder {
        val holder = when (viewType) {
            BAG_ITEM_VIEW_TYPE -> {
                ItemBagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    .let { binding ->
                        BagItemViewHolder(binding)
                    }
            }
            E_GIFT_CARD_VIEW_TYPE -> {
                ItemEGiftCardBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                    .let { binding ->
                        EGiftCardViewHolder(binding)
                    }
            }
            DISCOUNTED_VIEW_TYPE -> {
                ItemDiscountBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                    .let { binding ->
                        DiscountedViewHolder(binding)
                    }
            }
            UNAVAILABLE_VIEW_TYPE -> {
                ItemUnavailableBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                    .let { binding ->
                        UnavailableViewHolder(binding)
                    }
            }
            BANNER_VIEW_TYPE -> {
                ItemBannerBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                    .let { binding ->
                        BannerViewHolder(binding)
                    }
            }
            BOPIS_VIEW_TYPE -> {
                BopisFooterBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                    .let { binding ->
                        BopisViewHolder(binding)
                    }
            }
            SIGN_IN_VIEW_TYPE -> {
                ItemSignInPromptBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                    .let { binding ->
                        SignInPromptViewHolder(binding)
                    }
            }
            else -> throw IllegalArgumentException("CurrentBagAdapter.Unrecognized.viewType:$viewType")
        }
        Timber.d("CurrentBagAdapter.onCreateViewHolder: ")
        return holder
    }

    /**
     * Sends UpdateQuantity only when the spinner moves to a position other than the latched one.
     * Selections the Spinner reports during binding, which land on the latched index, are dropped.
     */
    private inner class LatchedItemSelectionListener(
        private var positionLatch: Int,
        private val lineItemId: String,
        private val positionInAdapter: Int
    ) : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            l: Long
        ) {
            // Every value in the spinner is an Int from the 1..upperBound range. The safe cast
            // skips anything else.
            parent
                ?.takeIf {
                    // When the position equals the latch the chain yields null and nothing is
                    // sent. This also swallows repeat reports of the same position.
                    positionLatch != position
                }
                ?.getItemAtPosition(position)
                ?.let { item ->
                    item as? Int
                }?.also {
                    // The latch moves before the event is sent, so each new position is reported
                    // once.
                    positionLatch = position
                    Timber.d("CurrentBagAdapter.onItemSelected: $it")
                    bagAdapterSubject.onNext(
                        UpdateQuantity(
                            lineItemId,
                            it,
                            positionInAdapter
                        )
                    )
                }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) = Unit
    }

    override fun onViewDetachedFromWindow(holder: CurrentBagViewHolder) {
        Timber.d("CurrentBagAdapter.onViewDetachedFromWindow:$holder")
    }

    /**
     * The super call keeps ListAdapter's default recycling behavior.
     */
    override fun onViewRecycled(holder: CurrentBagViewHolder) {
        Timber.d("CurrentBagAdapter.onViewRecycled:$holder")
        super.onViewRecycled(holder)
    }

    private fun createPopupMenu(
        v: View,
        lineItemDTO: LineItemDTO,
        position: Int
    ): PopupMenu {
        // create the menu for the shopping cart item
        val menu = PopupMenu(v.context, v, Gravity.END)

        // inflate the menu
        menu.inflate(R.menu.bag_item_menu)

        // Only the Remove entry is colored red, by wrapping the whole title in a foreground color
        // span.
        menu.menu.findItem(R.id.remove).let { item ->
            val title = SpannableString(item.title)
            val redColor = ForegroundColorSpan(
                ContextCompat.getColor(v.context, R.color.red)
            )
            title.setSpan(redColor, 0, title.length, 0)
            item.title = title
        }

        // Every branch returns false, so the click is reported as unhandled even after the event
        // has been emitted.
        menu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                // Save to the saved bag emits the same MoveToSavedBag event as a right swipe.
                R.id.save -> {
                    bagAdapterSubject.onNext(MoveToSavedBag(lineItemDTO, position))
                    false
                }
                R.id.remove -> {
                    bagAdapterSubject.onNext(Remove(lineItemDTO, position))
                    false
                }
                else -> false
            }
        }
        return menu
    }
}
