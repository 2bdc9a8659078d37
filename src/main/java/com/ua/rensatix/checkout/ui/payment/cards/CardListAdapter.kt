package com.ua.rensatix.checkout.ui.payment.cards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ua.rensatix.R
import com.ua.rensatix.checkout.ui.models.PaymentCardItem
import com.ua.rensatix.checkout.ui.utils.setTextColor
import com.ua.rensatix.databinding.ItemCheckoutCreditCardBinding

class CardListAdapter(
    private val onEvent: (event: CardListItemEvent) -> Unit
) : ListAdapter<PaymentCardItem, CardListAdapter.ViewHolder>(CardListDiffUtil()) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCheckoutCreditCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    private class CardListDiffUtil : DiffUtil.ItemCallback<PaymentCardItem>() {
        /**
         * Cards are matched by token, so a changed card with the same token updates in place
         * instead of being removed and reinserted.
         */
        override fun areItemsTheSame(oldItem: PaymentCardItem, newItem: PaymentCardItem) =
            oldItem.card.cardToken == newItem.card.cardToken

        /**
         * Any change in the item, including selection, rebinds the row.
         */
        override fun areContentsTheSame(oldItem: PaymentCardItem, newItem: PaymentCardItem) =
            oldItem == newItem
    }

    sealed interface CardListItemEvent {
        data class OnCardClicked(val item: PaymentCardItem) : CardListItemEvent
        data class OnDeleteCard(val item: PaymentCardItem) : CardListItemEvent
    }

    inner class ViewHolder(
        private val binding: ItemCheckoutCreditCardBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PaymentCardItem) {
            binding.root.setOnClickListener {
                onEvent(CardListItemEvent.OnCardClicked(item = item))
            }
            binding.creditCard.setIcon(
                ResourcesCompat.getDrawable(
                    binding.root.resources,
                    item.cardType.iconDrawable,
                    null
                )
            )
            binding.creditCard.text =
                binding.root.context.getString(R.string.ending_in, item.card.lastFour)
            // The listener is cleared first so that setting the checked state of a recycled row
            // doesn't fire a click for the wrong card.
            binding.radioButton.setOnCheckedChangeListener(null)
            binding.radioButton.isChecked = item.isSelected
            // Only checking fires an event; unchecking is left to the next list update.
            binding.radioButton.setOnCheckedChangeListener { button, b ->
                if (b) {
                    onEvent(CardListItemEvent.OnCardClicked(item = item))
                }
            }
            binding.menuDots.setOnClickListener {
                // The popup is anchored to the dots view and rebuilt on every tap, so it always
                // refers to the currently bound item.
                PopupMenu(it.context, binding.menuDots).apply {
                    inflate(R.menu.checkout_card_item_menu)
                    menu.findItem(R.id.payment_method_remove)
                        .setTextColor(binding.root.context, R.color.accent_foreground)
                    setOnMenuItemClickListener { menuItem ->
                        when (menuItem.itemId) {
                            // Consuming the remove item returns true; other menu items are not
                            // handled here.
                            R.id.payment_method_remove -> {
                                onEvent(CardListItemEvent.OnDeleteCard(item = item))
                                true
                            }
                            else -> false
                        }
                    }
                    show()
                }
            }
        }
    }
}
