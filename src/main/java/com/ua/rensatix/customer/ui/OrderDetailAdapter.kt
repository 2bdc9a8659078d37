package com.ua.rensatix.customer.ui

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.ua.zenvenix.ecomm.components.R
import com.ua.zenvenix.ecomm.components.common.util.visible
import com.ua.zenvenix.ecomm.components.scene7.util.Scene7ImageHelper
import com.ua.rensatix.R.layout
import com.ua.rensatix.R.plurals
import com.ua.rensatix.R.string
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.data.OrderDetailItem
import com.ua.rensatix.databinding.OrderDetailItemCancelBinding
import com.ua.rensatix.databinding.OrderDetailItemFooterBinding
import com.ua.rensatix.databinding.OrderDetailItemFulfillmentHeaderBinding
import com.ua.rensatix.databinding.OrderDetailItemFulfillmentStatusBinding
import com.ua.rensatix.databinding.OrderDetailItemGiftCardBinding
import com.ua.rensatix.databinding.OrderDetailItemHeaderBinding
import com.ua.rensatix.databinding.OrderDetailItemLoyaltyHeaderBinding
import com.ua.rensatix.databinding.OrderDetailItemLoyaltyPointsBinding
import com.ua.rensatix.databinding.OrderDetailItemMultiTrackingBinding
import com.ua.rensatix.databinding.OrderDetailItemProductBinding
import com.ua.rensatix.databinding.OrderDetailItemReturnsBinding
import com.ua.rensatix.databinding.OrderDetailItemSingleTrackingBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import timber.log.Timber
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject

class OrderDetailAdapter(
    orderDetailItemListObservable: Observable<List<OrderDetailItem>>,
    private val scene7ImageHelper: Scene7ImageHelper = ShopApplication.applicationInstance.component().provideScene7ImageHelper(),
    scheduler: Scheduler = AndroidSchedulers.mainThread()
) : RecyclerView.Adapter<OrderDetailAdapter.ViewHolder>() {

    private val disposable = CompositeDisposable()

    private val orderProductClickedSubject = PublishSubject.create<OrderDetailClickEvent>()
    /**
     * Exposed as a plain Observable so callers can listen for row clicks but cannot emit into the
     * subject.
     */
    val orderProductClickedObservable: Observable<OrderDetailClickEvent> = orderProductClickedSubject

    private var items: List<OrderDetailItem> = listOf()

    init {
        // Updates are observed on the given scheduler, the main thread by default, because items
        // and notifyDataSetChanged must only be touched on the UI thread.
        disposable.add(
            orderDetailItemListObservable
                .observeOn(scheduler)
                .subscribe({
                    // The whole list is replaced and every row rebound, since no diff is computed;
                    // an empty list simply clears the view.
                    items = it
                    notifyDataSetChanged()
                }, OrderDetailAdapterClosure2)
        )
    }

    /**
     * The view type is the item's id, which onCreateViewHolder matches against layout resource
     * ids, so every OrderDetailItem id must be one of the layouts listed there or creation throws.
     */
    override fun getItemViewType(position: Int): Int = items[position].id
    override fun getItemCount(): Int = items.size

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // The list subscription is released when the adapter leaves its RecyclerView, so
        // reattaching the same adapter no longer receives list updates.
        disposable.clear()
        super.onDetachedFromRecyclerView(recyclerView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // Both item and holder types are checked because a mismatch would otherwise be a
        // ClassCastException; here it is only logged through Timber and the row keeps whatever it
        // showed before.
        when {
            item is OrderDetailItem.Cancel && holder is Cancel -> holder.bind(item)
            item is OrderDetailItem.Returns && holder is Returns -> holder.bind(item)
            item is OrderDetailItem.Footer && holder is Footer -> holder.bind(item)
            item is OrderDetailItem.GiftCard && holder is GiftCard -> holder.bind(item)
            item is OrderDetailItem.Header && holder is Header -> holder.bind(item)
            item is OrderDetailItem.MultiTracking && holder is MultiTracking -> holder.bind(item)
            item is OrderDetailItem.Product && holder is Product -> holder.bind(item)
            item is OrderDetailItem.SingleTracking && holder is SingleTracking -> holder.bind(item)
            item is OrderDetailItem.FulfillmentHeader && holder is FulfillmentHeader -> holder.bind(item)
            item is OrderDetailItem.FulfillmentStatus && holder is FulfillmentStatus -> holder.bind(item)
            item is OrderDetailItem.LoyaltyHeader && holder is LoyaltyHeader -> holder.bind(item)
            item is OrderDetailItem.LoyaltyPoints && holder is LoyaltyPoints -> holder.bind(item)
            else -> Timber.e(IllegalArgumentException("Invalid view holder for item: $item"))
        }
    }

    /**
     * Each branch must pair with a holder type checked in onBindViewHolder; a layout mapped to the
     * wrong holder class inflates fine but then only logs an error on bind and shows an unbound
     * row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = LayoutInflater.from(parent.context)
        return when (viewType) {
            layout.order_detail_item_header -> Header(OrderDetailItemHeaderBinding.inflate(context, parent, false))
            layout.order_detail_item_fulfillment_header -> FulfillmentHeader(OrderDetailItemFulfillmentHeaderBinding.inflate(context, parent, false))
            layout.order_detail_item_single_tracking -> SingleTracking(OrderDetailItemSingleTrackingBinding.inflate(context, parent, false))
            layout.order_detail_item_multi_tracking -> MultiTracking(OrderDetailItemMultiTrackingBinding.inflate(context, parent, false))
            layout.order_detail_item_product -> Product(OrderDetailItemProductBinding.inflate(context, parent, false))
            layout.order_detail_item_gift_card -> GiftCard(OrderDetailItemGiftCardBinding.inflate(context, parent, false))
            layout.order_detail_item_fulfillment_status -> FulfillmentStatus(OrderDetailItemFulfillmentStatusBinding.inflate(context, parent, false))
            layout.order_detail_item_footer -> Footer(OrderDetailItemFooterBinding.inflate(context, parent, false))
            layout.order_detail_item_returns -> Returns(OrderDetailItemReturnsBinding.inflate(context, parent, false))
            layout.order_detail_item_cancel -> Cancel(OrderDetailItemCancelBinding.inflate(context, parent, false))
            layout.order_detail_item_loyalty_header -> LoyaltyHeader(OrderDetailItemLoyaltyHeaderBinding.inflate(context, parent, false))
            layout.order_detail_item_loyalty_points -> LoyaltyPoints(OrderDetailItemLoyaltyPointsBinding.inflate(context, parent, false))
            else -> throw IllegalArgumentException("Invalid view type: $viewType")
        }
    }

    /**
     * Common base so the adapter can be typed on one holder class; the binding is kept only to
     * supply the root view.
     */
    abstract class ViewHolder(private val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    private class Header(val binding: OrderDetailItemHeaderBinding) : ViewHolder(binding) {
        fun bind(data: OrderDetailItem.Header) {
            binding.orderDetailsHeaderOrdernumber.text = data.orderNumber
            binding.orderDetailsHeaderOrderdate.text = data.orderDate
            binding.orderDetailsHeaderItemCount.text = data.productCount.toString()
            binding.orderDetailsHeaderOrderStatusValue.text = binding.root.context.getString(data.status)
            // An empty klarnaSplit shows the bare total; otherwise the total and split are
            // formatted together through order_details_klarna_payment_split.
            binding.orderDetailsHeaderTotal.text = data.total.takeIf { data.klarnaSplit.isEmpty() } ?: itemView.context.getString(string.order_details_klarna_payment_split, data.total, data.klarnaSplit)
        }
    }

    private class FulfillmentHeader(val binding: OrderDetailItemFulfillmentHeaderBinding) : ViewHolder(binding) {
        fun bind(data: OrderDetailItem.FulfillmentHeader) = with(binding) {
            type.setCompoundDrawablesWithIntrinsicBounds(data.icon, 0, 0, 0)
            type.text = itemView.context.getString(data.type)
            status.text = itemView.context.getString(data.status)
        }
    }

    private class FulfillmentStatus(val binding: OrderDetailItemFulfillmentStatusBinding) : ViewHolder(binding) {
        fun bind(data: OrderDetailItem.FulfillmentStatus) = binding.apply {
            bopis.isVisible = data.isBopis
            // The delivery block is shown only for non-pickup orders that have a non-blank
            // estimated date, so pickup and delivery never show at once.
            delivery.isVisible = !data.isBopis && !data.estimatedDeliveryDate.isNullOrBlank()
            pickupStoreValue.text = data.storeName
            deliveryDateValue.text = data.estimatedDeliveryDate
            itemsValue.text = data.itemQuantity
            destination.text = root.context.getString(data.shippingTitle)
            destinationValue.text = data.shippingAddress
        }
    }

    private class SingleTracking(val binding: OrderDetailItemSingleTrackingBinding) : ViewHolder(binding) {
        fun bind(data: OrderDetailItem.SingleTracking) = with(itemView.context) {
            // The tracking URL is parsed only on click; startActivity is called with the item
            // view's context, and the outcome when no activity handles the URL depends on the
            // platform.
            binding.orderShipmentTrackingButton.setOnClickListener {
                startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(data.trackingUrl))
                )
            }
        }
    }

    private class MultiTracking(val binding: OrderDetailItemMultiTrackingBinding) : ViewHolder(binding) {
        fun bind(data: OrderDetailItem.MultiTracking) = with(itemView.context) {
            binding.orderShipmentTrackingButton.setOnClickListener {
                startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(data.trackingUrl))
                )
            }
        }
    }

    private class Footer(val binding: OrderDetailItemFooterBinding) : ViewHolder(binding) {
        fun bind(data: OrderDetailItem.Footer) = binding.apply {
            // productCount is passed both as the plural selector and as the format argument, e.g.
            // 3 picks the "other" form and fills in 3.
            orderDetailsFooterSubtotal.text = itemView.resources.getQuantityString(plurals.order_details_subtotal_value, data.productCount, data.productCount)
            orderDetailsFooterSubtotalValue.text = data.productTotal
            orderDetailsFooterShipping.text = data.shippingAmount
            orderDetailsFooterTaxes.text = data.taxAmount
            // The gift card row is hidden when the amount string is blank, while its text is still
            // set.
            orderDetailsFooterGiftcardGroup.visible(!data.giftCardAmount.isBlank())
            orderDetailsFooterGiftcard.text = data.giftCardAmount
            orderDetailsFooterTotal.text = data.orderTotal
        }
    }

    /**
     * Inner class because it needs the adapter's click subject and image helper.
     */
    private inner class Product(val binding: OrderDetailItemProductBinding) : ViewHolder(binding) {
        fun bind(data: OrderDetailItem.Product) = binding.apply {
            // The item view opens the product by sku, while the review button uses
            // styleColorSizeCode.
            itemView.setOnClickListener { orderProductClickedSubject.onNext(com.ua.rensatix.customer.ui.Product(data.sku)) }
            writeAReview.setOnClickListener { orderProductClickedSubject.onNext(WriteAReview(data.styleColorSizeCode)) }

            scene7ImageHelper.loadListProductImage(orderDetailsProductImage, data.assetName, data.recipeCode)
            orderDetailsItemTitle.text = data.title
            orderDetailsItemSkuValue.text = data.sku
            orderDetailsItemSizeValue.text = data.size
            orderDetailsItemColorValue.text = data.color
            // A quantity of 0 or 1 shows the plain number; above that the quantity and sale price
            // are formatted together, e.g. 3 with the sale price via order_details_quantity_value.
            orderDetailsItemQuantityValue.text = data.quantity.toString().takeIf { it.toInt() <= 1 }
                ?: itemView.context.getString(string.order_details_quantity_value, data.quantity.toInt(), data.salePrice)
            orderDetailsItemPrice.text = data.price
        }
    }

    private inner class GiftCard(val binding: OrderDetailItemGiftCardBinding) : ViewHolder(binding) {
        /**
         * Looked up once per holder, since the holder's context does not change across binds.
         */
        private val placeholder = itemView.context.getString(R.string.not_applicable_placeholder)

        fun bind(data: OrderDetailItem.GiftCard) = binding.apply {
            itemView.setOnClickListener { orderProductClickedSubject.onNext(com.ua.rensatix.customer.ui.GiftCard(data.sku)) }

            scene7ImageHelper.loadListProductImage(orderDetailsProductImage, data.assetName, data.recipeCode)
            orderDetailsItemTitle.text = data.title
            // Blank recipient, email or sender values fall back to the not-applicable placeholder
            // instead of an empty field.
            orderDetailsEGiftCardToValue.text = data.recipientName.takeIf { it.isNotBlank() }
                ?: placeholder
            orderDetailsEGiftCardEmailValue.text = data.recipientEmail.takeIf { it.isNotBlank() }
                ?: placeholder
            orderDetailsEGiftCardFromValue.text = data.fromName.takeIf { it.isNotBlank() }
                ?: placeholder
            orderDetailsEGiftCardDeliveryDateGroup.visible(data.deliveryDate.isNotBlank())
            orderDetailsEGiftCardDeliveryDateValue.text = data.deliveryDate
            orderDetailsItemPrice.text = data.price
        }
    }

    private inner class Returns(val binding: OrderDetailItemReturnsBinding) : ViewHolder(binding) {
        fun bind(data: OrderDetailItem.Returns) = run {
            Timber.d("Returns.bind:")
            binding.apply {
                // data.size picks the plural form of the returns label and fills in its count.
                returnItem.text = root.resources.getQuantityString(plurals.return_items, data.size, data.size)
                returnItem.setOnClickListener { orderProductClickedSubject.onNext(com.ua.rensatix.customer.ui.Returns(data.orderDetailNumber, data.productList)) }
                returnExchangePolicy.setOnClickListener {
                    Timber.d("Returns.returnExchangePolicy.onClick:")
                    orderProductClickedSubject.onNext(LearnMore)
                }
            }
        }
    }

    private inner class Cancel(val binding: OrderDetailItemCancelBinding) : ViewHolder(binding) {
        fun bind(data: OrderDetailItem.Cancel) = with(binding) {
            buttonCancelOrder.isVisible = data.showCta
            // The support group is the inverse of the cancel button: it shows exactly when the
            // button is hidden, so this must run after the button's visibility is set.
            cancelOrderSupportGroup.isVisible = buttonCancelOrder.isGone
            buttonCancelOrder.setOnClickListener { orderProductClickedSubject.onNext(com.ua.rensatix.customer.ui.Cancel) }
        }
    }

    private inner class LoyaltyHeader(val binding: OrderDetailItemLoyaltyHeaderBinding) : ViewHolder(binding) {
        fun bind(data: OrderDetailItem.LoyaltyHeader) = with(binding) {
            loyaltyMessage.setText(data.text)
        }
    }

    private inner class LoyaltyPoints(val binding: OrderDetailItemLoyaltyPointsBinding) : ViewHolder(binding) {
        fun bind(data: OrderDetailItem.LoyaltyPoints) = with(binding) {
            points.text = root.context.getString(string.order_detail_points_label, data.points)
        }
    }
}
