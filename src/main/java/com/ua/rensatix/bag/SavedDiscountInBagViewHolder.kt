package com.ua.rensatix.bag

import android.view.View
import com.squareup.picasso.Picasso
import com.ua.zenvenix.ecomm.components.R as ComponentR
import com.ua.rensatix.R
import com.ua.rensatix.databinding.ItemCartSavedItemBinding
import io.reactivex.rxjava3.subjects.BehaviorSubject
import timber.log.Timber

class SavedDiscountInBagViewHolder(private val binding: ItemCartSavedItemBinding) : SavedItemInBagBaseViewHolder(binding.root) {
    override
    /**
     * Takes any SavedItems; only SavedDiscount rows are filled in here.
     */
    fun bind(picasso: Picasso, item: SavedItems, subject: BehaviorSubject<SavedBagEvent>) {
        if (item is SavedDiscount) {
            // A null or failing URL shows the red logo; the placeholder shows while loading.
            picasso.load(item.scene7Url)
                    .error(R.drawable.ua_logo_red)
                    .placeholder(R.drawable.product_ua_logo_placeholder_cart)
                    .into(binding.productImage)

            // Set on every bind because recycled holders may keep whatever visibility an earlier
            // bind left.
            binding.btnQuickAddToBag.visibility = View.VISIBLE
            binding.originalPrice.visibility = View.VISIBLE

            when (item.product) {
                is MasterProduct -> {
                    binding.productTitle.text = item.product.savedItemDTO.product.name
                            ?: binding.root.context.getString(ComponentR.string.not_applicable_placeholder)
                    // A missing list price shows as 0.0 in the formatted total, not as a blank.
                    binding.originalPrice.text = binding.root.context.getString(R.string.order_details_header_total_value, item.product.savedItemDTO.product.prices?.listPrices?.listMax ?: 0.0)
                    // The sale price also shows 0.0 when absent, so both fields always render a
                    // value.
                    binding.price.text = binding.root.context.getString(R.string.order_details_header_total_value, item.product.savedItemDTO.product.prices?.salePrices?.saleMax ?: 0.0)
                    // Master products send MoveMasterToBag, while variants send MoveToBag; the
                    // card tap is SelectItem for both.
                    binding.btnQuickAddToBag.setOnClickListener {
                        subject.onNext(MoveMasterToBag(item.product.savedItemDTO))
                    }
                    binding.savedItem.setOnClickListener {
                        subject.onNext(SelectItem(item.product.savedItemDTO))
                    }
                }
                is VariantProduct -> {
                    binding.productTitle.text = item.product.savedItemDTO.product.name
                            ?: binding.root.context.getString(ComponentR.string.not_applicable_placeholder)
                    binding.originalPrice.text = binding.root.context.getString(R.string.order_details_header_total_value, item.product.savedItemDTO.product.prices?.listPrices?.listMax ?: 0.0)
                    binding.price.text = binding.root.context.getString(R.string.order_details_header_total_value, item.product.savedItemDTO.product.prices?.salePrices?.saleMax ?: 0.0)
                    binding.btnQuickAddToBag.setOnClickListener {
                        subject.onNext(MoveToBag(item.product.savedItemDTO))
                    }
                    binding.savedItem.setOnClickListener {
                        subject.onNext(SelectItem(item.product.savedItemDTO))
                    }
                }
            }
        } else {
            // Any other item type is only logged; the views keep their earlier content.
            Timber.e("SavedItemsInBagAdapter.onBindViewHolder.SavedDiscountInBagViewHolder: $item")
        }
    }
}
