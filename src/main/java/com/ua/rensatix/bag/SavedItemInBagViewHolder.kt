package com.ua.rensatix.bag

import android.view.View
import com.squareup.picasso.Picasso
import com.ua.zenvenix.ecomm.components.R
import com.ua.rensatix.R.drawable
import com.ua.rensatix.R.string
import com.ua.rensatix.databinding.ItemCartSavedItemBinding
import io.reactivex.rxjava3.subjects.BehaviorSubject
import timber.log.Timber

internal class SavedItemInBagViewHolder(
    private val binding: ItemCartSavedItemBinding
) : SavedItemInBagBaseViewHolder(binding.root) {

    override fun bind(picasso: Picasso, item: SavedItems, subject: BehaviorSubject<SavedBagEvent>) {
        when (item) {
            is SavedItem -> {
                picasso
                    .load(item.scene7Url)
                    .error(drawable.ua_logo_red)
                    .placeholder(drawable.product_ua_logo_placeholder_cart)
                    .into(binding.productImage)

                // Views are recycled, so visibility is set on every bind; otherwise a state left
                // by another item would carry over.
                binding.btnQuickAddToBag.visibility = View.VISIBLE
                // This holder never shows an original price, so the view is always hidden here.
                binding.originalPrice.visibility = View.GONE

                when (item.product) {
                    is MasterProduct -> {
                        // A null product name falls back to a placeholder string; the whole text
                        // is null only if the view has no context.
                        binding.productTitle.text = item.product.savedItemDTO.product.name
                            ?: binding.root.context?.getString(R.string.not_applicable_placeholder)

                        // A missing price shows as 0.0 rather than leaving the previous row's
                        // price in the recycled view.
                        binding.price.text =
                            binding.root.context?.getString(string.order_details_header_total_value,
                                item.product.savedItemDTO.product.prices?.listPrices?.listMax ?: 0.0
                            )

                        // Listeners are replaced on each bind so a recycled row never emits events
                        // for an item it no longer shows.
                        binding.btnQuickAddToBag.setOnClickListener {
                            // Master products emit MoveMasterToBag, while variants below emit
                            // MoveToBag; the two branches differ only in this event.
                            subject.onNext(MoveMasterToBag(item.product.savedItemDTO))
                        }

                        binding.savedItem.setOnClickListener {
                            subject.onNext(SelectItem(item.product.savedItemDTO))
                        }
                    }
                    is VariantProduct -> {
                        binding.productTitle.text = item.product.savedItemDTO.product.name
                            ?: binding.root.context?.getString(R.string.not_applicable_placeholder)

                        binding.price.text =
                            binding.root.context?.getString(string.order_details_header_total_value,
                                item.product.savedItemDTO.product.prices?.listPrices?.listMax ?: 0.0
                            )

                        binding.btnQuickAddToBag.setOnClickListener {
                            subject.onNext(MoveToBag(item.product.savedItemDTO))
                        }

                        binding.savedItem.setOnClickListener {
                            subject.onNext(SelectItem(item.product.savedItemDTO))
                        }
                    }
                }
            }
            else -> {
                // Only SavedItem is rendered; any other item type reaching this holder is logged
                // and the views keep whatever they last showed.
                Timber.e("SavedItemsInBagAdapter.onBindViewHolder.SavedItemInBagViewHolder: $item")
            }
        }
    }
}
