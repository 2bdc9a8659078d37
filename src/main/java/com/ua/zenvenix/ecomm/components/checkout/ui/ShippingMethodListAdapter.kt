package com.ua.zenvenix.ecomm.components.checkout.ui

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ua.zenvenix.ecomm.components.R
import com.ua.zenvenix.ecomm.components.common.util.EcommUiUtils
import com.ua.zenvenix.ecomm.dto.common.ShippingMethodDTO

/**
 * Shows an optional message header, one row per shipping option and a footer; the list is built
 * once, so a new selection needs a new adapter.
 */
class ShippingMethodListAdapter(
    context: Context,
    shippingMethodListener: ShippingMethodListener,
    shippingOptions: List<ShippingMethodDTO>?,
    selectedShippingOption: ShippingMethodDTO?,
    shippingMessage: String?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val shippingMethodListener: ShippingMethodListener
    private val selectedShippingOption: ShippingMethodDTO?
    private var shippingOptionList: List<ShippingMethodDTO>
    private val shippingMessage: String?
    private val inflater: LayoutInflater
    private val res: Resources
    private lateinit var adapterItems: MutableList<AdapterItem>

    private var shippingMessageType = 0
    private val shippingMethodItemType = 1
    private val shippingMethodFooterType = 2

    init {
        this.shippingMethodListener = shippingMethodListener
        this.selectedShippingOption = selectedShippingOption
        this.shippingMessage = shippingMessage
        this.inflater = LayoutInflater.from(context)
        this.res = context.resources
        // A null option list still yields a list holding the footer, plus the header if a message
        // was given.
        this.shippingOptionList = shippingOptions ?: ArrayList()
        generateAdapterItems(shippingOptionList)
    }

    private fun fillShippingMethodItem(holder: ShippingMethodItemViewHolder, shippingOption: ShippingMethodDTO?) {
        val availability = shippingOption?.estimatedArrival
        holder.titleTextView.text = shippingOption?.name

        // Rows with no usable estimate hide the arrival line instead of leaving the text from the
        // row this view last showed.
        if (availability != null && availability.canDetermineShippingEstimates()) {
            holder.arrivalTextView.visibility = View.VISIBLE
            holder.arrivalTextView.text = res.getString(
                R.string.checkout_arrival,
            ) + " " + EcommUiUtils.getEstimatedArrivalString(availability)
        } else {
            holder.arrivalTextView.visibility = View.GONE
        }

        // Only an exact price of 0.0 reads as free; anything else is formatted to two decimals, so
        // 4.5 shows "$4.50".
        val price =
            if (shippingOption?.price == 0.0) res.getString(R.string.shipping_method_free) else {
                String.format(
                    "$" + "%.2f",
                    shippingOption?.price,
                )
            }
        holder.priceTextView.text = price

        // Compares ids only, so a null option matches when no option is selected, as both ids are
        // then null.
        holder.itemView.isSelected = shippingOption?.id == selectedShippingOption?.id

        holder.itemView.setOnClickListener {
            // Clicking the row that is already selected sends no callback.
            if (shippingOption?.id != selectedShippingOption?.id && shippingOption != null) {
                shippingMethodListener.clickedShippingMethodSelection(shippingOption)
            }
        }
    }

    // Optional message header, then one row per shipping option, then the footer.
    private fun generateAdapterItems(shippingOptionList: List<ShippingMethodDTO>?) {
        adapterItems = ArrayList()

        if (shippingMessage != null) {
            adapterItems.add(AdapterItem(shippingMessageType))
        }

        shippingOptionList?.forEach { adapterItems.add(AdapterItem(it)) }

        adapterItems.add(AdapterItem(shippingMethodFooterType))
    }

    override fun getItemCount(): Int {
        return adapterItems.size
    }

    override fun getItemViewType(position: Int): Int {
        return adapterItems[position].type
    }

    /**
     * Footer rows carry no data, so they need no binding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = adapterItems[position]
        when (holder) {
            is ShippingMessageItemViewHolder -> holder.messageTextView.text = shippingMessage
            is ShippingMethodItemViewHolder -> fillShippingMethodItem(holder, item.shippingMethod)
        }
    }

    /**
     * Any view type other than the message and item types builds a footer.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            shippingMessageType -> ShippingMessageItemViewHolder(
                inflater.inflate(
                    R.layout.item_shipping_message,
                    parent,
                    false,
                ),
            )
            shippingMethodItemType -> ShippingMethodItemViewHolder(
                inflater.inflate(
                    R.layout.item_shipping_method,
                    parent,
                    false,
                ),
            )
            else -> ShippingMethodFooterViewHolder(
                inflater.inflate(
                    R.layout.item_shipping_method_footer,
                    parent,
                    false,
                ),
            )
        }
    }

    /**
     * Holds a view type and, for option rows only, the option shown.
     */
    private inner class AdapterItem {
        var type: Int
        var shippingMethod: ShippingMethodDTO? = null

        constructor(type: Int) {
            this.type = type
        }

        constructor(shippingMethod: ShippingMethodDTO?) {
            type = shippingMethodItemType
            this.shippingMethod = shippingMethod
        }
    }

    private class ShippingMethodItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var titleTextView: TextView = itemView.findViewById(R.id.shipping_method_title)
        var arrivalTextView: TextView = itemView.findViewById(R.id.shipping_method_arrival)
        var priceTextView: TextView = itemView.findViewById(R.id.shipping_method_price)
    }

    private class ShippingMethodFooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private class ShippingMessageItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var messageTextView: TextView = itemView.findViewById(R.id.shipping_message)
    }

    interface ShippingMethodListener {
        fun clickedShippingMethodSelection(shippingOption: ShippingMethodDTO)
    }
}
