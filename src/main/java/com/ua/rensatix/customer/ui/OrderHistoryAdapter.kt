package com.ua.rensatix.customer.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView
import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView
import com.ua.zenvenix.ecomm.components.common.util.EcommUiUtils
import com.ua.zenvenix.ecomm.components.common.util.inflate
import com.ua.zenvenix.ecomm.components.common.util.visible
import com.ua.zenvenix.ecomm.components.scene7.Scene7UrlBuilder
import com.ua.zenvenix.ecomm.components.scene7.util.Scene7ImageHelper
import com.ua.zenvenix.ecomm.dto.order.OrderHistoryItemDTO
import com.ua.zenvenix.ecomm.dto.order.OrderProductDTO
import com.ua.zenvenix.ecomm.dto.product.AssetDTO
import com.ua.rensatix.R
import com.ua.rensatix.customer.data.getOrderStatusDisplayStringRes
import timber.log.Timber

class OrderHistoryAdapter constructor(
    private val orderClickedListener: OrderClickedListener?,
    private val orderHistoryItems: MutableList<OrderHistoryItemDTO>,
    private val picasso: Picasso,
    private val scene7UrlBuilder: Scene7UrlBuilder
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigned in init through updateData before any RecyclerView call reads it.
     */
    private lateinit var adapterItems: MutableList<AdapterItem>

    private val itemTypeOrder = 0
    private val itemTypeYear = 1

    private val itemTypeProgressIndicator = 2

    private var loadingIndicatorView: LoadingIndicatorView? = null

    private var loadingIndicatorViewIndex = 0

    /**
     * Appends to the shared list and regenerates every row, which also drops any loading row added
     * by showLoadingMoreState.
     */
    fun addOrders(orders: List<OrderHistoryItemDTO>) {
        this.orderHistoryItems.addAll(orders)
        updateData(this.orderHistoryItems)
        notifyDataSetChanged()
    }

    init {
        updateData(orderHistoryItems)
    }

    /**
     * Rebuilds the flat list from scratch, inserting a year header whenever the year changes from
     * the previous order; items must already be grouped by year or a year repeats. Example: 2023,
     * 2023, 2022 gives header 2023, two orders, header 2022, one order.
     */
    private fun generateOrderYearData(orderHistoryItems: List<OrderHistoryItemDTO>) {
        adapterItems = arrayListOf()
        // Starts at -1 so the first order always gets a header.
        var lastYear = -1
        orderHistoryItems.forEach {
            val year = EcommUiUtils.getYearFromDateString(it.creationDate)
            if (year != lastYear) {
                adapterItems.add(AdapterItem(year))
                lastYear = year
            }
            adapterItems.add(AdapterItem(it))
        }
    }

    /**
     * Returns false only for a missing product, so the caller hides that thumbnail; a product
     * without a usable asset still shows the placeholder.
     */
    private fun loadDataInToImageView(
        imageView: ImageView,
        orderProduct: OrderProductDTO?
    ): Boolean {
        if (orderProduct == null) {
            return false
        }

        val asset = orderProduct.asset?.toValidAsset()

        if (asset != null) {
            imageView.setBackgroundColor(
                ContextCompat.getColor(
                    imageView.context, R.color.transparent
                )
            )
            Scene7ImageHelper.loadListProductImage(
                imageView,
                picasso,
                scene7UrlBuilder,
                asset.assetName,
                asset.recipeCode
            )
        } else {
            Timber.i("OrderHistoryAdapter.loadDataInToImageView.AssetMissingFrom OrderProductDto:$orderProduct")
            imageView.setBackgroundColor(
                ContextCompat.getColor(
                    imageView.context, R.color.quinary_background
                )
            )
            picasso.load(R.drawable.product_ua_logo_placeholder_cart)
                .into(imageView)
        }

        return true
    }

    private data class ValidAsset(val assetName: String, val recipeCode: String)

    /**
     * Yields null when either name or recipe code is null or blank, sending the image to the
     * placeholder branch.
     */
    private fun AssetDTO.toValidAsset(): ValidAsset? {
        return ValidAsset(
            assetName = assetName.takeIf { !it.isNullOrBlank() } ?: return null,
            recipeCode = recipeCode.takeIf { !it.isNullOrBlank() } ?: return null
        )
    }

    private fun updateData(orderHistoryItems: List<OrderHistoryItemDTO>) {
        generateOrderYearData(orderHistoryItems)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = adapterItems.size

    override fun getItemViewType(position: Int): Int {
        // A negative year marks an order row; a year row would be mis-typed as a progress
        // indicator if its year equalled itemTypeProgressIndicator (2), since the loading row is
        // stored as AdapterItem(2).
        return if (adapterItems[position].year < 0) {
            itemTypeOrder
        } else when (adapterItems[position].year) {
            itemTypeProgressIndicator -> itemTypeProgressIndicator
            else -> itemTypeYear
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            itemTypeOrder -> {
                createOrderItemViewHolder(parent)
            }
            itemTypeYear -> {
                createYearItemViewHolder(parent)
            }
            itemTypeProgressIndicator -> {
                createProgressIndicatorViewHolder(parent)
            }
            else -> {
                Timber.e("OrderHistoryAdapter.onCreateViewHolder:$viewType")
                throw IllegalArgumentException("IllegalViewType : $viewType")
            }
        }
    }

    /**
     * Removes the last item only when a loading view has been bound; if the indicator row was
     * added but never bound, it stays in the list.
     */
    fun hideLoadingMoreState() {
        loadingIndicatorView?.let {
            it.visibility = View.GONE
            // Assumes the loading row is the last item; orders added between show and hide would
            // make this remove the wrong row.
            adapterItems.removeAt(adapterItems.size - 1)
            notifyItemRemoved(adapterItems.size)
        }
        loadingIndicatorViewIndex = 0
    }

    fun showLoadingMoreState() {
        // The loading row reuses the year constructor with value 2, so getItemViewType maps it to
        // the progress indicator type.
        adapterItems.add(AdapterItem(itemTypeProgressIndicator))
        loadingIndicatorViewIndex = adapterItems.size
        // After the add, the new row sits at the last index, size - 1.
        notifyItemInserted(adapterItems.size - 1)
    }

    private fun createProgressIndicatorViewHolder(parent: ViewGroup): LoadingIndicatorViewHolder {
        val view = parent.inflate(R.layout.list_next_page_loading_indicator)
        return LoadingIndicatorViewHolder(view)
    }

    private fun createOrderItemViewHolder(parent: ViewGroup): OrderItemViewHolder {
        val view = parent.inflate(R.layout.item_order_history)
        return OrderItemViewHolder(view)
    }

    private fun createYearItemViewHolder(parent: ViewGroup): YearItemViewHolder {
        val view = parent.inflate(R.layout.item_order_year)
        return YearItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is OrderItemViewHolder -> {
                val item = adapterItems[position].order
                if (item != null) {
                    holder.itemView.setOnClickListener {
                        item.orderNo?.let { orderId ->
                            orderClickedListener?.orderClicked(orderId)
                        }
                    }
                    holder.orderDate.text = EcommUiUtils.getMonthDayYearDate(item.creationDate)
                    holder.orderName.text = item.orderNo
                    holder.orderStatus.text =
                        holder.itemView.context.getString(
                            getOrderStatusDisplayStringRes(
                                item.status ?: ""
                            )
                        )
                    // Store-pickup-only orders hide the regular status and its icon, which follows
                    // that visibility.
                    holder.orderStatus.visibility = if (item.isBopisOnly) View.GONE else View.VISIBLE
                    holder.orderStatusIcon.visibility =
                        if (holder.orderStatus.visibility == View.VISIBLE) View.VISIBLE else View.GONE
                    // visible() is used for its returned state; the text is set only when the
                    // pickup status is shown.
                    if (holder.bopisOrderStatus.visible(!item.bopisStatus.isNullOrBlank())) {
                        holder.bopisOrderStatus.text =
                            holder.bopisOrderStatus.context.getString(
                                getOrderStatusDisplayStringRes(
                                    item.bopisStatus ?: ""
                                )
                            )
                    }
                    holder.bopisOrderStatusIcon.visible(holder.bopisOrderStatus.visibility == View.VISIBLE)
                    val products: List<OrderProductDTO> = item.products

                    //Load the list images if available.
                    holder.firstImage.visible(
                        loadDataInToImageView(
                            holder.firstImage, products.getOrNull(0)
                        )
                    )

                    holder.secondImage.visible(
                        loadDataInToImageView(
                            holder.secondImage, products.getOrNull(1)
                        )
                    )

                    holder.thirdImage.visible(
                        loadDataInToImageView(
                            holder.thirdImage, products.getOrNull(2)
                        )
                    )

                    //Set more items text with remaining items
                    val moreItemsCount = (products.size - 3)
                    val ts = holder.moreItemsText
                    ts.visible(moreItemsCount > 0)
                    ts.text = String.format(
                        ts.context.getString(R.string.order_list_more_items),
                        moreItemsCount
                    )
                }
            }
            is YearItemViewHolder -> {
                holder.orderYear.text = adapterItems.getOrNull(position)?.year?.toString()
            }
            is LoadingIndicatorViewHolder -> {
                // Keeps the bound indicator so hideLoadingMoreState can detect that it was shown.
                loadingIndicatorView = holder.loadingIndicatorView
                holder.loadingIndicatorView.visibility = View.VISIBLE
            }
        }
    }

    private class OrderItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val orderDate: ArmourTextView = itemView.findViewById(R.id.order_date)
        val orderName: ArmourTextView = itemView.findViewById(R.id.order_name)
        val orderStatus: ArmourTextView = itemView.findViewById(R.id.order_status)
        val orderStatusIcon: AppCompatImageView = itemView.findViewById(R.id.order_status_icon)
        val bopisOrderStatusIcon: AppCompatImageView = itemView.findViewById(R.id.bopis_order_status_icon)
        val bopisOrderStatus: ArmourTextView = itemView.findViewById(R.id.bopis_order_status)
        val moreItemsText: ArmourTextView = itemView.findViewById(R.id.order_more)
        val firstImage: ImageView = itemView.findViewById(R.id.order_list_thumb_image1)
        val secondImage: ImageView = itemView.findViewById(R.id.order_list_thumb_image2)
        val thirdImage: ImageView = itemView.findViewById(R.id.order_list_thumb_image3)
    }

    private class YearItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val orderYear: ArmourTextView = itemView.findViewById(R.id.order_year)
    }

    class LoadingIndicatorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val loadingIndicatorView: LoadingIndicatorView =
            itemView.findViewById(R.id.nextPageLoadingIndicator)
    }

    /**
     * A row holds either an order (year stays -1) or a year/loading marker (order stays null).
     */
    private inner class AdapterItem {
        var year: Int = -1
            private set

        var order: OrderHistoryItemDTO? = null
            private set

        constructor(orderHistoryItemDTO: OrderHistoryItemDTO) {
            order = orderHistoryItemDTO
        }

        constructor(year: Int) {
            this.year = year
        }
    }

    interface OrderClickedListener {
        fun orderClicked(orderId: String)
    }
}
