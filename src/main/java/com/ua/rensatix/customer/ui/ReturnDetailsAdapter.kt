package com.ua.rensatix.customer.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import com.ua.zenvenix.ecomm.PaymentInstrumentType
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView
import com.ua.zenvenix.ecomm.components.common.util.EcommUiUtils
import com.ua.zenvenix.ecomm.components.scene7.util.Scene7ImageHelper
import com.ua.zenvenix.ecomm.dto.returns.ReturnDetailDTO
import com.ua.zenvenix.ecomm.dto.returns.ReturnProductDTO
import com.ua.zenvenix.ecomm.dto.returns.ReturnShipmentDTO
import com.ua.rensatix.R
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.customer.data.getOrderStatusDisplayStringRes
import com.ua.rensatix.databinding.ItemShipmentTitleBinding
import com.ua.rensatix.databinding.OrderDetailItemProductBinding
import com.ua.rensatix.databinding.OrderDetailItemSingleTrackingBinding
import com.ua.rensatix.databinding.ReturnDetailFooterBinding
import com.ua.rensatix.databinding.ReturnItemShipmentHeaderBinding
import java.text.NumberFormat
import java.util.Locale

class ReturnDetailsAdapter constructor(

    private val scene7ImageHelper: Scene7ImageHelper =
        (ShopApplication.applicationInstance.component().provideScene7ImageHelper()),
    private val itemClickListener: ReturnDetailsAdapter.OnItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The view-type codes must stay distinct, because onCreateViewHolder and getItemViewType match
     * rows to holders by these values. Any code it does not match, including footer, falls through
     * to the footer holder.
     */
    private var shipmentSingleTrack: Int = 0
    private val header: Int = 1
    private val returnItemsTitle: Int = 2
    private val returnItemViewType: Int = 4
    private val footer: Int = 5

    /**
     * Assigning a non-null value rebuilds every row and redraws the whole list. Assigning null
     * keeps the old value's rows on screen.
     */
    var returnsDetails: ReturnDetailDTO? = null

        set(value) {
            field = value
            value?.let { updateData(it) }
        }

    /**
     * Empty until the first non-null assignment to returnsDetails fills it.
     */
    private var adapterItems: MutableList<AdapterItem> = ArrayList()

    /**
     * Rows are built in a fixed order: an optional tracking row, the header, an optional "return
     * items" title, one row per returned product, then the footer. For example, 2 products with
     * both tracking fields set give 6 rows. No products and no tracking give 2 rows: header and
     * footer.
     */
    private fun generateAdapterItems(data: ReturnDetailDTO) {
        adapterItems = ArrayList()
        // The tracking row needs both a tracking URL and a tracking number. The inner check
        // repeats the URL test, so the empty-string fallback below is never used.
        if (isReturnShipped(data.returnShipment)) {
            if (!data.returnShipment?.trackingUrl.isNullOrEmpty()) {
                adapterItems.add(
                    AdapterItem(shipmentSingleTrack, data.returnShipment?.trackingUrl ?: "")
                )
            }
        }
        adapterItems.add(AdapterItem(header))
        if (data.returnedProducts.isNotEmpty()) {
            // The status string selects the title row through the String constructor, not through
            // the header/footer Int constructor.
            adapterItems.add(AdapterItem(data.status.toString()))
        }
        data.returnedProducts.forEach { product ->
            adapterItems.add(AdapterItem(product))
        }
        adapterItems.add(AdapterItem(footer))
    }

    /**
     * This is false when the shipment is null or either field is null or empty.
     */
    private fun isReturnShipped(returnShipment: ReturnShipmentDTO?) =
        !returnShipment?.trackingUrl.isNullOrEmpty() && !returnShipment?.trackingNumber.isNullOrEmpty()

    /**
     * This picks the plural form by the number of returned products, and passes the same count as
     * the format argument. It uses 0 when there are no details yet.
     */
    private fun returnedItemsQtyString(context: Context): String {
        val productCount = returnsDetails?.returnedProducts?.size ?: 0
        return context.resources.getQuantityString(
            R.plurals.return_details_item,
            productCount,
            productCount
        )
    }

    private fun updateData(data: ReturnDetailDTO) {
        generateAdapterItems(data)
        notifyDataSetChanged()
    }

    override fun getItemCount() = adapterItems.size

    override fun getItemViewType(position: Int) = adapterItems[position].type

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = adapterItems[position]
        // This formats in the device's default locale and currency, and it is created again on
        // each bind.
        val currentNumberFormat = NumberFormat.getCurrencyInstance()
        when (holder) {
            is SingleShipmentTrackViewHolder -> {
                holder.trackButton.setOnClickListener {
                    Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(item.trackingURL)
                    }
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(item.trackingURL)
                    it.context.startActivity(intent)
                }
            }
            is HeaderViewHolder -> {
                // The status label is only set when a status exists, so a recycled holder can keep
                // an earlier label.
                returnsDetails?.status?.let {
                    holder.status.setText(getOrderStatusDisplayStringRes(it))
                }
                holder.fromNumber.setText(returnsDetails?.rmaNumber)
                if (!returnsDetails?.processedDate.isNullOrEmpty()) {
                    // The date also counts as absent when the backend sends the literal text
                    // "null", not only when it is null or empty.
                    if (returnsDetails?.processedDate != "null") {
                        holder.refundDateContainer.visibility = View.VISIBLE
                        holder.refundDate.setText(
                            EcommUiUtils.getMonthDayYearDate(
                                returnsDetails?.processedDate
                            )
                        )
                    } else {
                        holder.refundDateContainer.visibility = View.GONE
                    }
                } else {
                    holder.refundDateContainer.visibility = View.GONE
                }
                // Processed refunds take precedence over estimated ones. When neither exists, the
                // total container's visibility is left as it was.
                if (returnsDetails?.refundsProcessed != null) {
                    holder.refundTotalContainer.visibility = View.VISIBLE
                    val amount = returnsDetails?.refundsProcessed
                    val context = holder.itemView.context
                    holder.total.setText(
                        String.format(
                            "%s %s",
                            currentNumberFormat.format(amount?.orderTotal),
                            returnedItemsQtyString(context)
                        )
                    )
                } else if (returnsDetails?.refundsEstimated != null) {
                    holder.refundTotalContainer.visibility = View.VISIBLE
                    val amount = returnsDetails?.refundsEstimated
                    val context = holder.itemView.context
                    holder.total.setText(
                        String.format(
                            "%s %s",
                            currentNumberFormat.format(amount?.orderTotal),
                            returnedItemsQtyString(context)
                        )
                    )
                }
            }
            is ShipmentTitleViewHolder -> {
                item.status?.let {
                    holder.shipmentStatus.setText(getOrderStatusDisplayStringRes(it))
                }
            }
            is MultiShipmentTrackViewHolder -> {
                holder.trackButton.setOnClickListener {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(item.trackingURL)
                    it.context.startActivity(intent)
                    it.context.startActivity(Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(item.trackingURL)
                    })
                    it.context.startActivity(Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(
                            item.trackingURL
                        )
                    })
                }
            }
            is ReturnItemViewHolder -> {
                // A product row without a product binds nothing and leaves the holder's previous
                // content.
                val dto = item.returnItem ?: return
                holder.title.text = dto.name
                holder.price.text = currentNumberFormat.format(dto.price)
                holder.sku.text = dto.sku
                holder.size.text = dto.sizeName
                holder.color.text = dto.colorName
                // Each product entry is shown with a quantity of one. The list holds one entry per
                // returned unit, as counted by returnedItemsQtyString.
                holder.quantity.text = "1"
                // This destructures the asset by its first two components, passed as color then
                // variant.
                dto.asset?.let { (color, variant) ->
                    scene7ImageHelper.loadListProductImage(holder.image, color, variant)
                }
                holder.view.setOnClickListener {
                    itemClickListener.onItemClick(dto)

                }
            }
            else -> {
                // The cast holds because onCreateViewHolder builds a FooterViewHolder for every
                // type it does not match explicitly.
                holder as ReturnDetailsAdapter.FooterViewHolder
                if (returnsDetails?.refundsProcessed != null) {
                    val amount = returnsDetails?.refundsProcessed
                    val context = holder.itemView.context
                    // The label is the subtotal text followed directly by the item-count string
                    // and a colon. No separator is inserted between the two.
                    holder.subtotal.setText(
                        String.format(
                            "%s%s:",
                            context.getString(R.string.order_details_subtotal),
                            returnedItemsQtyString(context)
                        )
                    )
                    holder.subtotalValue.text =
                        currentNumberFormat.format(amount?.subTotal)
                    holder.taxes.text = currentNumberFormat.format(amount?.taxAmount)
                    holder.total.text = currentNumberFormat.format(amount?.orderTotal)
                } else if (returnsDetails?.refundsEstimated != null) {
                    val amount = returnsDetails?.refundsEstimated
                    val context = holder.itemView.context
                    holder.subtotal.setText(
                        String.format(
                            "%s%s:",
                            context.getString(R.string.order_details_subtotal),
                            returnedItemsQtyString(context)
                        )
                    )
                    holder.subtotalValue.text =
                        currentNumberFormat.format(amount?.subTotal)
                    holder.taxes.text = currentNumberFormat.format(amount?.taxAmount)
                    holder.total.text = currentNumberFormat.format(amount?.orderTotal)
                } else {
                    // Without any refund amounts, the whole footer row is hidden. A later bind
                    // does not set it visible again.
                    holder.itemView.visibility = View.GONE
                }

                // The payment method is matched case-insensitively by upper-casing it with the
                // root locale. A null payment method never matches, so the message is hidden.
                val klarnaMessageNeeded = listOf(
                    PaymentInstrumentType.KLARNA_PAYMENTS,
                    PaymentInstrumentType.AURUSPAY_KLARNA_PAYMENTS,
                    "klarna".uppercase(java.util.Locale.ROOT)
                )
                    .contains(returnsDetails?.paymentMethodId?.uppercase(Locale.ROOT))
                holder.klarnaMessage.visibility =
                    if (klarnaMessageNeeded) View.VISIBLE else View.GONE
            }
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            shipmentSingleTrack -> SingleShipmentTrackViewHolder(
                OrderDetailItemSingleTrackingBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            header -> HeaderViewHolder(
                ReturnItemShipmentHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            returnItemsTitle -> {
                val binding = ItemShipmentTitleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                // The title text is fixed when the holder is created. Binding only updates the
                // status.
                binding.orderShipmentTitle.text = parent.context.getText(R.string.return_items)

                ShipmentTitleViewHolder(
                    binding
                )
            }
            returnItemViewType -> {

                val binding = OrderDetailItemProductBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                // The root view is kept separately so the whole row can take the product click.
                ReturnItemViewHolder(binding.root, binding)
            }
            else -> FooterViewHolder(
                ReturnDetailFooterBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    /**
     * This is one row of the flattened list. Each constructor fixes the row's type, so a row
     * carries only the field its holder reads.
     */
    private inner class AdapterItem {
        var type: Int = 0
            private set
        var trackingURL: String? = null
            private set
        var returnItem: ReturnProductDTO? = null
            private set
        var status: String? = null
            private set

        constructor(type: Int) {
            this.type = type
        }

        /**
         * This always creates a title row. The header and footer rows use the Int constructor
         * instead.
         */
        constructor(shipmentStatus: String) {
            this.type = returnItemsTitle
            this.status = shipmentStatus
        }

        constructor(returnItem: ReturnProductDTO) {
            this.type = returnItemViewType
            this.returnItem = returnItem
        }

        /**
         * This is used for the tracking row, and carries the URL that is opened when the track
         * button is pressed.
         */
        constructor(type: Int, trackingURL: String) {
            this.type = type
            this.trackingURL = trackingURL
        }
    }

    private class HeaderViewHolder(binding: ReturnItemShipmentHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val status: ArmourTextView = binding.returnDetailsHeaderStatus
        val fromNumber: ArmourTextView = binding.returnDetailsHeaderRmaNumber
        val refundDateContainer: RelativeLayout = binding.returnDetailsHeaderRefundDateContainer
        val refundDate: ArmourTextView = binding.returnDetailsHeaderRefundDate
        val refundTotalContainer: RelativeLayout = binding.returnDetailsHeaderRefundTotalContainer
        val total: ArmourTextView = binding.returnDetailsHeaderTotal
    }

    private class FooterViewHolder(binding: ReturnDetailFooterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val subtotal: ArmourTextView = binding.returnDetailsFooterSubtotal
        val subtotalValue: ArmourTextView = binding.returnDetailsFooterSubtotalValue
        val taxes: ArmourTextView = binding.returnDetailsFooterTaxes
        val total: ArmourTextView = binding.returnDetailsFooterTotal
        val klarnaMessage = binding.returnDetailsKlarnaMessage
    }

    private class ReturnItemViewHolder constructor(
        val view: View,
        binding: OrderDetailItemProductBinding
    ) :
        RecyclerView.ViewHolder(view) {
        val title: ArmourTextView = binding.orderDetailsItemTitle
        val price: ArmourTextView = binding.orderDetailsItemPrice
        val sku: ArmourTextView = binding.orderDetailsItemSkuValue
        val size: ArmourTextView = binding.orderDetailsItemSizeValue
        val color: ArmourTextView = binding.orderDetailsItemColorValue
        val quantity: ArmourTextView = binding.orderDetailsItemQuantityValue
        val image: ImageView = binding.orderDetailsProductImage
    }

    private class ShipmentTitleViewHolder(binding: ItemShipmentTitleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val shipmentStatus: ArmourTextView = binding.orderShipmentStatus
    }

    private class MultiShipmentTrackViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        lateinit var trackButton: AppCompatButton

    }

    private class SingleShipmentTrackViewHolder(binding: OrderDetailItemSingleTrackingBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val trackButton: AppCompatButton = binding.orderShipmentTrackingButton
    }

    /**
     * This receives the product behind a tapped product row.
     */
    interface OnItemClickListener {
        fun onItemClick(item: ReturnProductDTO)
    }
}
