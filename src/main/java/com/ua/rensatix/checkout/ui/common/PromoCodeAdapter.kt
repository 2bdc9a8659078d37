package com.ua.rensatix.checkout.ui.common

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ua.rensatix.R
import com.ua.rensatix.checkout.ui.models.PromoCodeListItem
import com.ua.rensatix.checkout.ui.models.PromoCodeListItem.GiftListItem
import com.ua.rensatix.checkout.ui.models.PromoCodeListItem.IdMePromoCodeListItem
import com.ua.rensatix.checkout.ui.models.PromoCodeListItem.StackablePromoCodeListItem
import com.ua.rensatix.databinding.ListItemPromoCodeBinding

class PromoCodeAdapter(
    private val onRemovePromoCode: ((id: String) -> Unit)? = null
) : ListAdapter<PromoCodeListItem, PromoCodeAdapter.DiscountViewHolder>(PromoCodeAdapterDiff()) {
    override fun onBindViewHolder(holder: DiscountViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiscountViewHolder {
        return DiscountViewHolder(
            ListItemPromoCodeBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    inner class DiscountViewHolder(private val binding: ListItemPromoCodeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PromoCodeListItem) = with(binding) {
            // Views are recycled, so visibility is reset on every bind; otherwise a row that hid
            // the applied label would pass that state to the next item shown in it.
            applied.isVisible = true
            applied.setText(R.string.checkout_applied)
            promoMessage.isVisible = false

            when (item) {
                is IdMePromoCodeListItem -> {
                    promoValue.text = itemView.context.getString(R.string.idMeDiscount, item.rawValue)
                }

                is StackablePromoCodeListItem -> {
                    // The description is shown when present; a null description falls back to the
                    // coupon code.
                    promoValue.text =
                        when (item.getDescription()) {
                            null -> {
                                item.getCouponCode()
                            }

                            else -> {
                                item.getDescription()
                            }
                        }
                    when (val statusMessage = item.getStatusMessage()) {
                        null -> {

                        }

                        else -> {
                            // A status message takes the place of the applied label, so only one
                            // of the two is ever visible for this item.
                            promoMessage.setText(statusMessage)
                            promoMessage.isVisible = true
                            applied.isVisible = false
                        }
                    }
                }

                is GiftListItem -> {
                    // Only gift cards change the applied label's text; other item types keep the
                    // layout's default text.
                    applied.setText(R.string.gift_card_redeemed)
                    promoValue.text = item.cardNumber
                }
            }

            // The popup is built on each click, so it always captures the item bound at that
            // moment rather than an earlier one.
            menu.setOnClickListener { view ->
                val menu = PopupMenu(
                    this@DiscountViewHolder.binding.menu.context,
                    this@DiscountViewHolder.binding.menu,
                    Gravity.END
                )
                menu.inflate(R.menu.promo_item_menu)
                val menuItem = menu.menu.findItem(R.id.remove)
                // The span covers the whole title, from 0 to its length, so the entire Remove
                // label is drawn in red.
                val spannableString = SpannableString(menuItem.title)
                val color: Int = ContextCompat.getColor(
                    this@DiscountViewHolder.binding.menu.context,
                    R.color.red
                )
                spannableString.setSpan(
                    ForegroundColorSpan(color),
                    0,
                    spannableString.length,
                    0
                )
                menuItem.title = spannableString
                menu.setOnMenuItemClickListener { clickedItem ->
                    (clickedItem.itemId == R.id.remove).let {
                        if (it) {
                            // Items without a promo code id cannot be removed; the tap is then
                            // ignored.
                            item.promoCodeId?.let { id ->
                                this@PromoCodeAdapter.onRemovePromoCode?.invoke(id)
                            }
                        }
                    }

                    // Returning false reports the click as unhandled.
                    false
                }
                menu.show()
            }
        }
    }

    private class PromoCodeAdapterDiff : DiffUtil.ItemCallback<PromoCodeListItem>() {
        override fun areItemsTheSame(
            oldItem: PromoCodeListItem,
            newItem: PromoCodeListItem
        ): Boolean {
            // Identity uses full equality, so any change to an item counts as a different item and
            // DiffUtil removes and re-inserts it instead of rebinding it in place.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: PromoCodeListItem,
            newItem: PromoCodeListItem
        ): Boolean {
            return oldItem == newItem
        }
    }
}
