package com.ua.rensatix.customer.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.ua.zenvenix.ecomm.components.common.util.visible
import com.ua.zenvenix.ecomm.components.scene7.util.Scene7ImageHelper
import com.ua.zenvenix.ecomm.dto.product.AssetDTO
import com.ua.rensatix.R
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.customer.data.getBopisStatusDisplayStringRes
import com.ua.rensatix.customer.data.getOrderStatusDisplayStringRes
import com.ua.rensatix.databinding.ItemOrderHistoryBinding
import com.ua.rensatix.databinding.ItemOrderYearBinding
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber

/**
 * Suppressed because the adapter always refreshes with notifyDataSetChanged after a full list
 * replacement.
 */
@SuppressLint("NotifyDataSetChanged")
class HistoryAdapter(
    orderHistoryItemListObservable: Observable<List<Item>>,
    private val scene7ImageHelper: Scene7ImageHelper = ShopApplication.getApplicationInstance().component().provideScene7ImageHelper(),
    scheduler: Scheduler = AndroidSchedulers.mainThread()
) : RecyclerView.Adapter<HistoryAdapter.ViewHolder>() {
    private val disposable = CompositeDisposable()
    /**
     * A BehaviorSubject replays the last clicked order number to every new subscriber, so a late
     * observer receives the previous click immediately.
     */
    private val itemClickedSubject = BehaviorSubject.create<String>()
    val itemClickedObservable: Observable<String> = itemClickedSubject

    /**
     * Also a BehaviorSubject, so a subscriber attaching after a bind gets one pending pagination
     * signal at once.
     */
    private val paginationSubject = BehaviorSubject.create<Unit>()
    val paginationObservable: Observable<Unit> = paginationSubject

    private var items: List<Item> = emptyList()

    init {
        disposable.add(
            orderHistoryItemListObservable
                .observeOn(scheduler)
                .subscribe({ items ->
                    this.items = items
                    // The whole list is replaced, so a full refresh is used instead of item-level
                    // change notifications.
                    notifyDataSetChanged()
                }, { e ->
                    Timber.e(e, "HistoryAdapter.orderHistoryItemListObservable:")
                })
        )
    }

    override fun getItemCount(): Int {
        return this.items.size;
    }

    /**
     * The view type is the item's layout resource id, so onCreateViewHolder switches directly on
     * layout ids and each new Item subclass needs a matching branch there.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return item.id
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Disposing here ends the list subscription for good; re-attaching this adapter to another
        // RecyclerView will no longer receive list updates.
        disposable.dispose()
        super.onDetachedFromRecyclerView(recyclerView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when {
            // The item and holder types must agree; a mismatch falls through to the exception
            // below.
            items[position] is Item.Year && holder is ViewHolder.Year -> holder.bind(items[position] as Item.Year)
            items[position] is Item.Order && holder is ViewHolder.Order -> holder.bind(items[position] as Item.Order)
            // The loading row has nothing to bind and does not trigger pagination
            items[position] is Item.Loading && holder is ViewHolder.Loading -> return
            else -> {
                throw IllegalArgumentException("Invalid view holder for item: ${items[position]}")
            }
        }

        // Requests another page once the bound row is at least halfway through the list, e.g.
        // position 5 of 10 gives 0.5 and fires. It fires again on every later bind, so subscribers
        // must tolerate repeated signals.
        if (position / items.count().toDouble() >= 0.5) {
            paginationSubject.onNext(Unit)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            R.layout.item_order_year -> ViewHolder.Year(
                ItemOrderYearBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            R.layout.item_order_history -> ViewHolder.Order(
                scene7ImageHelper,
                itemClickedSubject,
                ItemOrderHistoryBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            R.layout.item_loading -> ViewHolder.Loading(
                LayoutInflater.from(parent.context).inflate(R.layout.item_loading, parent, false)
            )
            else -> throw IllegalArgumentException("Invalid view type: $viewType")
        }
    }

    sealed class Item(@LayoutRes open val id: Int) {

        data class Year(val year: String) : Item(R.layout.item_order_year)

        data class Order(
            val number: String,
            val date: String,
            val status: String,
            val bopisStatus: String,
            val leftThumbnailAsset: AssetDTO?,
            val centerThumbnailAsset: AssetDTO?,
            val rightThumbnailAsset: AssetDTO?,
            val productCount: Int
            ) : Item(R.layout.item_order_history)

        /**
         * The id stays overridable but defaults to the loading layout; any other value would make
         * onCreateViewHolder throw.
         */
        data class Loading(
            override val id: Int = R.layout.item_loading
        ) : Item(id)
    }

    sealed class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        class Year(private val binding: ItemOrderYearBinding) : ViewHolder(binding.root) {
            fun bind(data: Item.Year) {
                with(binding) {
                    yearText.text = data.year
                }
            }
        }

        class Order(
            private val scene7ImageHelper: Scene7ImageHelper,
            private val itemClickedSubject: BehaviorSubject<String>,
            private val binding: ItemOrderHistoryBinding
        ) : ViewHolder(binding.root) {

            private fun load(asset: AssetDTO, imageView: ImageView) {
                imageView.isVisible = true
                scene7ImageHelper.loadListProductImage(imageView, asset.assetName, asset.recipeCode)
            }

            fun bind(data: Item.Order): ItemOrderHistoryBinding = binding.apply {
                // The listener is reassigned on every bind so a recycled holder reports the
                // current order number.
                itemView.setOnClickListener {
                    itemClickedSubject.onNext(data.number)
                }

                orderDate.text = data.date
                orderName.text = data.number
                orderStatus.text = root.context.getString(getOrderStatusDisplayStringRes(data.status))
                // An empty bopis status hides both the icon and the label, yet the text is still
                // resolved through getBopisStatusDisplayStringRes.
                bopisOrderStatusIcon.isVisible = data.bopisStatus.isNotEmpty()
                bopisOrderStatus.isVisible = data.bopisStatus.isNotEmpty()
                bopisOrderStatus.text = root.context.getString(getBopisStatusDisplayStringRes(data.bopisStatus))
                when {
                    else -> {
                        // Each thumbnail slot is shown only when its asset exists and hidden
                        // otherwise, so a recycled row never keeps an image from an earlier order.
                        data.leftThumbnailAsset?.let {
                            load(it, orderListThumbImage1)
                        } ?: orderListThumbImage1.visible(false)
                        data.centerThumbnailAsset?.let {
                            load(it, orderListThumbImage2)
                        } ?: orderListThumbImage2.visible(false)
                        data.rightThumbnailAsset?.let {
                            load(it, orderListThumbImage3)
                        } ?: orderListThumbImage3.visible(false)
                    }
                }
                // The "more items" label is hidden when the count is zero or negative, but its
                // text is always set.
                orderMore.isVisible = data.productCount > 0
                orderMore.text = root.context.getString(R.string.order_list_more_items, data.productCount)
            }
        }

        class Loading(view: View) : ViewHolder(view)
    }
}
