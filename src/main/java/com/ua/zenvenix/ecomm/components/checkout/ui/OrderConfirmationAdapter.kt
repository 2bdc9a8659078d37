package com.ua.zenvenix.ecomm.components.checkout.ui

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ua.zenvenix.ecomm.PaymentInstrumentType
import com.ua.zenvenix.ecomm.components.R
import com.ua.zenvenix.ecomm.components.basket.data.BasketViewData
import com.ua.zenvenix.ecomm.components.common.util.CustomTypefaceSpan
import com.ua.zenvenix.ecomm.components.common.util.EcommUiUtils
import com.ua.zenvenix.ecomm.components.scene7.util.Scene7ImageHelper
import com.ua.zenvenix.ecomm.dto.common.EGiftCardDetailsDTO
import com.ua.zenvenix.ecomm.dto.common.LineItemDTO
import com.ua.zenvenix.ecomm.dto.order.OrderConfirmationDTO
import com.ua.zenvenix.ecomm.dto.product.AssetDTO
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Locale

class OrderConfirmationAdapter(
    private val context: Context,
    private val scene7ImageHelper: Scene7ImageHelper,
    private val orderConfirmationDetail: OrderConfirmationDTO,
    private val sizeDisplayNameMappings: Map<String, String>?,
    private val isLoyaltyEnrolled: Boolean,
    private val isLoyaltyEnabled: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var orderNumberText: TextView = itemView.findViewById(R.id.order_confirmation_order_number)
        var estimatedArrivalText: TextView = itemView.findViewById(R.id.order_confirmation_estimated_arrival)
        var paidWithText: TextView = itemView.findViewById(R.id.order_confirmation_paid_with)
        var paidWithKlarnaView: LinearLayout = itemView.findViewById(R.id.order_confirmation_paid_with_klarna)
    }

    private class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var itemImage: ImageView = itemView.findViewById(R.id.order_confirmation_item_product_image)
        var itemTitle: TextView = itemView.findViewById(R.id.order_confirmation_item_title)
        var itemSku: TextView = itemView.findViewById(R.id.order_confirmation_item_sku)
        var itemSize: TextView = itemView.findViewById(R.id.order_confirmation_item_size)
        var itemColor: TextView = itemView.findViewById(R.id.order_confirmation_item_color)
        var itemQuantity: TextView = itemView.findViewById(R.id.order_confirmation_item_quantity)
        var itemTotalPrice: TextView = itemView.findViewById(R.id.order_confirmation_item_total_price)
    }

    private class EGiftCardItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var itemImage: ImageView = itemView.findViewById(R.id.order_confirmation_item_product_image)
        var itemTitle: TextView = itemView.findViewById(R.id.order_confirmation_item_title)
        var itemEGCTo: TextView = itemView.findViewById(R.id.order_confirmation_item_e_gc_to)
        var itemEGCEmail: TextView = itemView.findViewById(R.id.order_confirmation_item_e_gc_email)
        var itemEGCFrom: TextView = itemView.findViewById(R.id.order_confirmation_item_e_gc_from)
        var itemEGCDeliveryDate: TextView = itemView.findViewById(R.id.order_confirmation_item_e_gc_delivery_date)
        var itemEGCAmount: TextView = itemView.findViewById(R.id.order_confirmation_item_e_gc_amount)
    }

    private class SubtotalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The subtotal layout's root view must itself be a CheckoutSubtotalLayout, or this cast
         * throws.
         */
        var checkoutSubtotalLayout: CheckoutSubtotalLayout = itemView as CheckoutSubtotalLayout
    }

    private class RewardsBannerItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val goToRewardLocker: AppCompatButton = itemView.findViewById(R.id.go_to_reward_locker)
        val goToRewardBannerGroup: Group = itemView.findViewById(R.id.promotion_banner_group)
        val goToRewardPointsBannerGroup: Group = itemView.findViewById(R.id.reward_points_banner_group)
        val goToRewardPointsText: AppCompatTextView = itemView.findViewById(R.id.reward_points)
        val rewardsExperienceSurveyGroup: Group = itemView.findViewById(R.id.rewards_experience_survey)
        val rewardsExperienceSurveyButton: AppCompatButton = itemView.findViewById(R.id.rewards_experience_survey_button)
    }

    private class KlarnaFooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private val regularTypeface: Typeface
    private val paymentString: String
    private val isKlarnaOrder: Boolean
    /**
     * Every click action from the rewards banner rows is pushed through this subject and exposed
     * as clickObservable.
     */
    private val clickSubject: PublishSubject<OrderConfirmationAction> = PublishSubject.create()
    private var viewTypeList: ArrayList<Int>
    /** Emits the actions triggered by clicks on the list items. */
    val clickObservable: Observable<OrderConfirmationAction> = clickSubject
    /**
     * Starts hidden, and no banner row exists until updateLoyaltyBannerViewState receives a
     * non-hidden state.
     */
    private var loyaltyBannerViewState: LoyaltyBannerViewState = LoyaltyBannerViewState.HideBanner

    init {
        regularTypeface = Typeface.createFromAsset(context.assets, context.resources.getString(R.string.neue_plak_ua_text))
        paymentString = orderConfirmationDetail.paymentMethods
            .filter { paymentMethod -> paymentMethod.type != null }
            .joinToString(", ") {
                when (it.type) {
                    PaymentInstrumentType.VIP_POINTS -> "ALLOTMENT POINTS"
                    PaymentInstrumentType.FIRST_DATA -> "GIFT CARD"
                    // Produces "PayPal" from the enum name: "pay_pal" loses the underscore to give
                    // "paypal", and both lowercase p's become uppercase.
                    PaymentInstrumentType.PAY_PAL, PaymentInstrumentType.AURUSPAY_PAYPAL -> PaymentInstrumentType.PAY_PAL.lowercase(Locale.ROOT).replace("_", "").replace("p", "P")
                    PaymentInstrumentType.KLARNA_PAYMENTS, PaymentInstrumentType.AURUSPAY_KLARNA_PAYMENTS -> "klarna"
                    "UNSUPPORTED" -> context.getString(R.string.not_applicable_placeholder)
                    else -> {
                        val cardType = it.paymentCard?.cardType
                        // A missing card type is passed as an empty string; a missing last four
                        // digits is rendered by string concatenation as "null".
                        EcommUiUtils.getCreditCardName(cardType ?: "") + " *" + it.paymentCard?.lastFour
                    }
                }
            }
            .ifBlank { null }
            ?: context.getString(R.string.not_applicable_placeholder)

        // Only a payment list that is exactly one Klarna method yields "klarna"; a Klarna payment
        // joined with another method (e.g. "klarna, GIFT CARD") is not treated as a Klarna order.
        isKlarnaOrder = "klarna" == paymentString

        // The order of view types is header, one entry per line item in lineItems order, subtotal,
        // then an optional Klarna footer. toLineItemIndex depends on line items starting right
        // after the header (and banner).
        val list = ArrayList<Int>()
        list.add(ORDER_CONFIRMATION_HEADER)
        orderConfirmationDetail.lineItems.forEach {
            list.add(if (it.product.isEGiftCard) ORDER_CONFIRMATION_E_GIFT_CARD_ITEM else ORDER_CONFIRMATION_ITEM)
        }
        list.add(ORDER_CONFIRMATION_SUBTOTAL)
        if (isKlarnaOrder) {
            list.add(ORDER_CONFIRMATION_KLARNA_FOOTER)
        }
        viewTypeList = list
    }

    private fun createSpannable(inputString: String): SpannableString {
        val myString = SpannableString(inputString)
        // The styled range starts two characters after the first colon, skipping ": " so only the
        // value is styled. If there is no colon, indexOf returns -1 and the span starts at 1.
        val colonIndex = myString.toString().indexOf(":") + 2
        val length = myString.toString().length
        myString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(context, R.color.primary_foreground)
            ), colonIndex, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        myString.setSpan(
            CustomTypefaceSpan (
                "",
                regularTypeface,
                context.resources.getDimension(R.dimen.order_confirmation_info_text)
            ),
            colonIndex, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        return myString
    }

    /**
     * Returns the String representation of the given [baseSizeDisplayName]
     * using the [sizeDisplayNameMappings]
     */
    private fun getSizeDisplayName(baseSizeDisplayName: String): String {
        // A size name without a mapping, or no mappings at all, is shown unchanged.
        return sizeDisplayNameMappings?.get(baseSizeDisplayName) ?: baseSizeDisplayName
    }

    private fun setEGiftCardItemData(holder: EGiftCardItemViewHolder, itemPosition: Int) {
        // A position past the end of lineItems yields null and leaves the holder unbound rather
        // than throwing.
        val lineItem: LineItemDTO? = orderConfirmationDetail.lineItems.getOrNull(itemPosition)
        if (lineItem != null) {
            val eGiftCard = lineItem.product
            val eGiftCardDetails: EGiftCardDetailsDTO? = eGiftCard.eGiftCardDetails
            val imageDTO: AssetDTO? = eGiftCard.assets.firstOrNull()
            if (imageDTO != null) {
                scene7ImageHelper.loadListProductImage(holder.itemImage, imageDTO.assetName, imageDTO.recipeCode)
            }
            holder.itemTitle.text = eGiftCard.name
            holder.itemEGCEmail.text = String.format(holder.itemView.context.getString(R.string.product_item_e_gc_email), eGiftCardDetails?.recipientEmail)
            holder.itemEGCDeliveryDate.text = String.format(holder.itemView.context.getString(R.string.product_item_e_gc_delivery_date), EcommUiUtils.getMonthDayYearDate(eGiftCardDetails?.deliveryDate))
            holder.itemEGCTo.text = String.format(holder.itemView.context.getString(R.string.product_item_e_gc_to), eGiftCardDetails?.recipientName)
            holder.itemEGCFrom.text = String.format(holder.itemView.context.getString(R.string.product_item_e_gc_from), eGiftCardDetails?.from)
            // A missing amount is formatted as 0.00.
            holder.itemEGCAmount.text = String.format(holder.itemView.context.getString(R.string.product_item_price), EcommUiUtils.getFormattedPrice(eGiftCardDetails?.amount ?: 0.00))
        }
    }

    private fun setHeaderData(holder: HeaderViewHolder) {
        val orderNumber = String.format(holder.itemView.context.getString(R.string.order_confirmation_order_number), orderConfirmationDetail.orderNo)
        holder.orderNumberText.text = createSpannable(orderNumber)

        val shipment = orderConfirmationDetail.nonEGiftCardShipment
        val shippingMethod = shipment?.selectedShippingMethod
        val estimatedArrivalString = EcommUiUtils.getEstimatedArrivalString(shippingMethod?.estimatedArrival)
        // No estimated arrival, for instance when there is no non-e-gift-card shipment, hides the
        // row. The visibility is not reset to visible in the other branch.
        if (estimatedArrivalString == null) {
            holder.estimatedArrivalText.visibility = View.GONE
        } else {
            val estimatedArrival = String.format(holder.itemView.context.getString(R.string.order_confirmation_estimated_arrival), estimatedArrivalString)
            holder.estimatedArrivalText.text = createSpannable(estimatedArrival)
        }

        // Klarna orders show the dedicated Klarna view instead of the text "Paid with klarna".
        if (isKlarnaOrder) {
            holder.paidWithText.visibility = View.GONE
            holder.paidWithKlarnaView.visibility = View.VISIBLE
        } else {
            holder.paidWithKlarnaView.visibility = View.GONE
            holder.paidWithText.text = createSpannable(String.format(holder.itemView.context.getString(R.string.order_confirmation_paid_with), paymentString))
        }
    }

    private fun setOrderItemData(holder: ItemViewHolder, itemPosition: Int) {
        val lineItem: LineItemDTO = orderConfirmationDetail.lineItems.getOrNull(itemPosition) ?: return
        val product = lineItem.product
        val sku = product.sku
        val imageDTO: AssetDTO? = product.assets.firstOrNull()
        if (imageDTO != null) {
            scene7ImageHelper.loadListProductImage(holder.itemImage, imageDTO.assetName, imageDTO.recipeCode)
        }
        holder.itemTitle.text = product.name
        holder.itemSku.text = createSpannable(String.format(context.resources.getString(R.string.order_confirmation_sku), sku))
        // A missing base size is passed to the format as null.
        holder.itemSize.text = createSpannable(String.format(context.resources.getString(R.string.order_confirmation_size), product.baseSizeDisplayName?.let { getSizeDisplayName(it) }))
        holder.itemColor.text = createSpannable(String.format(context.resources.getString(R.string.order_confirmation_color), product.colorWay))
        val quantity: Int = lineItem.quantity
        // A missing sale price counts as 0.0, so the line total becomes $0.00.
        val salePriceMax: Double = product.prices.salePrices?.saleMax ?: 0.0
        // A quantity of one uses a fixed string without a price; other quantities show the count
        // and the unit sale price.
        holder.itemQuantity.text = createSpannable(if (quantity == 1) {
            context.resources.getString(R.string.order_confirmation_quantity_one)
        } else {
            String.format(context.resources.getString(R.string.order_confirmation_quantity_many), quantity, salePriceMax)
        })
        // Example: quantity 3 at a sale max of 19.99 gives 59.97, shown as "$59.97".
        val total = salePriceMax * quantity
        holder.itemTotalPrice.text = String.format("$%.2f", total)
    }

    private fun setRewardsBannerData(holder: RewardsBannerItemViewHolder) {
        val showPointsBanner = loyaltyBannerViewState == LoyaltyBannerViewState.ShowPointsBanner
        // With zero or fewer estimated points the points group's visibility is left untouched,
        // keeping whatever the layout or a recycled holder last set.
        if (orderConfirmationDetail.amounts.estimatedLoyaltyPoints > 0) {
            holder.goToRewardPointsBannerGroup.visibility = if (showPointsBanner) View.VISIBLE else View.GONE
        }
        holder.rewardsExperienceSurveyGroup.visibility = if (showPointsBanner) View.VISIBLE else View.GONE
        holder.goToRewardBannerGroup.visibility = if (showPointsBanner) View.GONE else View.VISIBLE
        if (showPointsBanner) {
            holder.goToRewardPointsText.text = context.getString(R.string.points, orderConfirmationDetail.amounts.estimatedLoyaltyPoints)
            holder.goToRewardLocker.text = holder.itemView.context.getString(R.string.go_to_reward_locker)
        }
        // showPointsBanner is captured at bind time, so the emitted action reflects the state when
        // the row was last bound, not the current state.
        holder.goToRewardLocker.setOnClickListener {
            val action = if (showPointsBanner) LaunchRewardLocker
            else LaunchJoinRewardLockerFlow

            clickSubject.onNext(action)
        }
        holder.rewardsExperienceSurveyButton.setOnClickListener {
            clickSubject.onNext(LaunchRewardExperienceSurvey)
        }
    }

    private fun setSubtotalSectionData(holder: SubtotalViewHolder) {
        val totalAmounts = BasketViewData.TotalAmounts(orderConfirmationDetail)
        holder.checkoutSubtotalLayout.setupAmounts(totalAmounts, false, false, isKlarnaOrder, false, isLoyaltyEnrolled, isLoyaltyEnabled)
    }

    /**
     * Converts the [viewPosition] to item's line index that starts from 0
     *
     * @return line item index
     */
    private fun toLineItemIndex(viewPosition: Int): Int {
        // Positions before the first line item are the header and, when present, the rewards
        // banner. Example: with a banner, view position 2 maps to line item 0; without one,
        // position 1 maps to line item 0. This relies on the banner only ever being inserted
        // directly after the header.
        val offset = if (viewTypeList.contains(ORDER_CONFIRMATION_REWARDS_BANNER)) 2 else 1
        return viewPosition - offset
    }

    override fun getItemCount(): Int {
        return viewTypeList.size
    }

    override fun getItemViewType(position: Int): Int {
        return viewTypeList[position]
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The Klarna footer has no case here because its layout needs no data binding.
        when (viewTypeList[position]) {
            ORDER_CONFIRMATION_HEADER -> {
                setHeaderData(holder as HeaderViewHolder)
            }
            ORDER_CONFIRMATION_SUBTOTAL -> {
                setSubtotalSectionData(holder as SubtotalViewHolder)
            }
            ORDER_CONFIRMATION_ITEM -> {
                setOrderItemData(holder as ItemViewHolder, toLineItemIndex(position))
            }
            ORDER_CONFIRMATION_E_GIFT_CARD_ITEM -> {
                setEGiftCardItemData(holder as EGiftCardItemViewHolder, toLineItemIndex(position))
            }
            ORDER_CONFIRMATION_REWARDS_BANNER -> {
                setRewardsBannerData(holder as RewardsBannerItemViewHolder)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when(viewType) {
            ORDER_CONFIRMATION_HEADER -> {
                HeaderViewHolder(layoutInflater.inflate(R.layout.item_order_confirmation_header, parent, false))
            }
            ORDER_CONFIRMATION_SUBTOTAL -> {
                SubtotalViewHolder(layoutInflater.inflate(R.layout.item_order_confirmation_subtotal, parent, false))
            }
            ORDER_CONFIRMATION_KLARNA_FOOTER -> {
                KlarnaFooterViewHolder(layoutInflater.inflate(R.layout.item_order_confirmation_klarna_footer, parent, false))
            }
            ORDER_CONFIRMATION_E_GIFT_CARD_ITEM -> {
                EGiftCardItemViewHolder(layoutInflater.inflate(R.layout.item_order_confirmation_e_gift_card, parent, false))
            }
            ORDER_CONFIRMATION_REWARDS_BANNER -> {
                RewardsBannerItemViewHolder(layoutInflater.inflate(R.layout.item_order_confirmation_rewards_banner, parent, false))
            }
            else -> {
                ItemViewHolder(layoutInflater.inflate(R.layout.item_order_confirmation_product, parent, false))
            }
        }
    }
    fun updateLoyaltyBannerViewState(loyaltyBannerViewState: LoyaltyBannerViewState) {
        this.loyaltyBannerViewState = loyaltyBannerViewState
        // HideBanner never removes an existing banner row; it only stores the state, so a banner
        // already inserted stays in the list and will bind with the hidden-state layout on its
        // next bind.
        if (loyaltyBannerViewState != LoyaltyBannerViewState.HideBanner) {
            if (viewTypeList.contains(ORDER_CONFIRMATION_REWARDS_BANNER)) {
                // The banner already exists, so it is rebound in place instead of being inserted a
                // second time.
                notifyItemChanged(ORDER_CONFIRMATION_HEADER + 1)
            } else {
                // The banner goes at position 1, right after the header, so every line item shifts
                // down by one; toLineItemIndex subtracts 2 instead of 1 once this entry is
                // present. ORDER_CONFIRMATION_HEADER is 0, so "+ 1" is the position after the
                // header only because the header is always the first entry.
                viewTypeList.add(ORDER_CONFIRMATION_HEADER + 1, ORDER_CONFIRMATION_REWARDS_BANNER)
                notifyItemInserted(ORDER_CONFIRMATION_HEADER + 1)
            }
        }
    }

    companion object {
        private const val ORDER_CONFIRMATION_HEADER = 0
        private const val ORDER_CONFIRMATION_ITEM = 1
        private const val ORDER_CONFIRMATION_E_GIFT_CARD_ITEM = 2
        private const val ORDER_CONFIRMATION_SUBTOTAL = 3
        private const val ORDER_CONFIRMATION_KLARNA_FOOTER = 4
        private const val ORDER_CONFIRMATION_REWARDS_BANNER = 5
    }
}
