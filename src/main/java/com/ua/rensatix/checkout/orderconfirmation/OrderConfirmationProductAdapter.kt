package com.ua.rensatix.checkout.orderconfirmation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.ua.rensatix.R
import com.ua.rensatix.databinding.ItemOrderConfirmationEgiftcardBinding
import com.ua.rensatix.databinding.ItemOrderConfirmationProductBinding
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade

class OrderConfirmationProductAdapter : ListAdapter<OrderConfirmationProduct, OrderConfirmationProductAdapter.ViewHolder>(
    OrderConfirmationProductDiff()
) {

    sealed class ViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        class Product(val binding: ItemOrderConfirmationProductBinding) : ViewHolder(binding)
        class EGiftCard(val binding: ItemOrderConfirmationEgiftcardBinding) : ViewHolder(binding)
    }

    /**
     * The layout id doubles as the view type, so onCreateViewHolder can switch on it directly.
     */
    public override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is OrderConfirmationProduct.Product -> R.layout.item_order_confirmation_product
            is OrderConfirmationProduct.EGiftCard -> R.layout.item_order_confirmation_egiftcard
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.item_order_confirmation_product -> {
                val binding = ItemOrderConfirmationProductBinding.inflate(inflater, parent, false)
                ViewHolder.Product(binding)
            }
            R.layout.item_order_confirmation_egiftcard -> {
                val binding = ItemOrderConfirmationEgiftcardBinding.inflate(inflater, parent, false)
                ViewHolder.EGiftCard(binding)
            }
            else -> throw IllegalArgumentException("Invalid view type: $viewType")
        }
    }

    /**
     * Each branch binds only when the holder matches the item type; a mismatch leaves the holder
     * unbound.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is OrderConfirmationProduct.Product ->
                if (holder is ViewHolder.Product) {
                    holder.binding.apply {
                        // A null URL shows the blue logo, a failed load the red one, and the
                        // placeholder shows while loading.
                        Glide.with(root.context).load(item.imageUrl)
                            .fallback(R.drawable.ua_logo_blue)
                            .error(R.drawable.ua_logo_red)
                            .placeholder(R.drawable.ua_logo_placeholder)
                            .transition(withCrossFade())
                            .into(image)
                        name.text = item.name
                        sku.text = item.sku
                        color.text = item.color
                        size.text = item.size
                        quantity.text = item.quantity
                        price.text = item.price
                    }
                }
            is OrderConfirmationProduct.EGiftCard ->
                if (holder is ViewHolder.EGiftCard) {
                    holder.binding.apply {
                        // Same image rules as for products, so both row types look alike while
                        // loading and on failure.
                        Glide.with(root.context).load(item.imageUrl)
                            .fallback(R.drawable.ua_logo_blue)
                            .error(R.drawable.ua_logo_red)
                            .placeholder(R.drawable.ua_logo_placeholder)
                            .transition(withCrossFade())
                            .into(image)
                        name.text = item.name
                        to.text = item.to
                        email.text = item.email
                        from.text = item.from
                        delivery.text = item.delivery
                        amount.text = item.amount
                    }
                }
        }
    }

    /**
     * Items are matched by name alone, so two entries with the same name count as one item for
     * move animations; a change in any other field only rebinds the row.
     */
    class OrderConfirmationProductDiff : DiffUtil.ItemCallback<OrderConfirmationProduct>() {
        override fun areItemsTheSame(oldItem: OrderConfirmationProduct, newItem: OrderConfirmationProduct): Boolean =
            oldItem.name == newItem.name
        /**
         * Data class equality compares every field, including the subtype, to decide whether to
         * rebind.
         */
        override fun areContentsTheSame(oldItem: OrderConfirmationProduct, newItem: OrderConfirmationProduct): Boolean =
            oldItem == newItem
    }
}
