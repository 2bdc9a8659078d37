package com.ua.rensatix.pdp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ua.zenvenix.ecomm.dto.product.OutfitDTO
import com.ua.rensatix.R
import com.ua.rensatix.databinding.ItemShopThisLookBinding
import com.ua.rensatix.recommendations.ProductRecommendationViewData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

/**
 * Lists the shop-this-look products. A row click emits an OutfitDTO paired with the row's
 * productId.
 */
class ShopThisLookDialogListAdapter(
    scheduler: Scheduler = Schedulers.computation()
) : ListAdapter<ProductRecommendationViewData, ShopThisLookDialogListAdapter.ViewHolder>(ShopThisLookRecommendationsDataDiff()) {

    private val onClickSubject: PublishSubject<Pair<OutfitDTO, String>> = PublishSubject.create()
    /**
     * The subscription runs on the given scheduler, which defaults to the computation scheduler.
     */
    val onClickObservable: Observable<Pair<OutfitDTO, String>> = onClickSubject.subscribeOn(scheduler)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)

        holder.binding.run {
            // The listener is set again on every bind, so a recycled holder emits the item it
            // currently shows.
            root.setOnClickListener {
                // The OutfitDTO gets an empty first argument, and a null colorCode becomes an
                // empty string.
                onClickSubject.onNext(
                    OutfitDTO(
                        "",
                        item.styleCode,
                        item.colorCode ?: "",
                    ) to item.productId
                )
            }

            // image
            Glide.with(image.context)
                .load(item.imageUrl)
                .thumbnail(
                    Glide.with(image.context)
                        .load(item.thumbnailImageUrl)
                )
                .fallback(R.drawable.ua_logo_blue)
                .error(R.drawable.ua_logo_red)
                .placeholder(R.drawable.product_ua_logo_placeholder_1up)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(image)

            // name
            name.text = item.title

            // price
            when (item) {
                is ProductRecommendationViewData.Discounted -> {
                    // Set visibility on every bind, because a recycled holder may last have shown
                    // a Regular item with this view hidden.
                    originalPrice.visibility = View.VISIBLE
                    originalPrice.text = item.price
                    price.text = item.discountedPrice
                }

                is ProductRecommendationViewData.Regular -> {
                    // Hides the strike price left over from a Discounted item bound earlier to
                    // this holder.
                    originalPrice.visibility = View.GONE
                    price.text = item.price
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemShopThisLookBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    class ShopThisLookRecommendationsDataDiff : DiffUtil.ItemCallback<ProductRecommendationViewData>() {
        override fun areItemsTheSame(
            oldItem: ProductRecommendationViewData,
            newItem: ProductRecommendationViewData
        ): Boolean {
            // Rows match by styleCode, so two items with the same styleCode count as one row for
            // diffing.
            return oldItem.styleCode == newItem.styleCode
        }

        override fun areContentsTheSame(
            oldItem: ProductRecommendationViewData,
            newItem: ProductRecommendationViewData
        ): Boolean {
            // Any field change makes the row rebind.
            return oldItem == newItem
        }
    }

    class ViewHolder(val binding: ItemShopThisLookBinding) : RecyclerView.ViewHolder(binding.root)
}
