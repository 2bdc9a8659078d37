package com.ua.rensatix.checkout.discounts

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.ua.rensatix.R
import com.ua.rensatix.checkout.Swipeable
import com.ua.rensatix.databinding.ItemAppliedGiftCardBinding

class AppliedGiftCardAdapter(
        private val onDelete: (String) -> Unit
) : ListAdapter<AppliedGiftCard, AppliedGiftCardAdapter.ViewHolder>(AppliedGiftCardDiff()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(
                    ItemAppliedGiftCardBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent, false))

    /**
     * The id is stored on the holder so swipes and the menu act on the row's current item after
     * rebinding.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val amountApplied = getItem(position)

        holder.id = amountApplied.id
        binding.applied.text = binding.root.context.getString(R.string.x_applied, amountApplied.amountApplied)
        binding.balance.text = binding.root.context.getString(R.string.last_four_balance, amountApplied.lastFour, amountApplied.remainingBalance)
        binding.menu.setOnClickListener {
            // The popup is built on each tap, so the red title below is set again every time.
            val popup = PopupMenu(holder.binding.menu.context, holder.binding.menu, Gravity.END)
            popup.inflate(R.menu.promo_item_menu)
            val remove = popup.menu.findItem(R.id.remove)
            val removeText = remove.title
            val removeContentDescription = SpannableString(removeText)
            val red = ContextCompat.getColor(binding.menu.context, R.color.red)
            // Flags of 0 are enough for a span that covers the whole title.
            removeContentDescription.setSpan(ForegroundColorSpan(red), 0, removeContentDescription.length, 0)

            remove.title = removeContentDescription
            // The holder's id is read when the item is clicked, not when the menu opens, so a
            // recycled holder reports its current item.
            popup.setOnMenuItemClickListener { item ->
                holder.id
                        ?.let { id -> if (item.itemId == R.id.remove) id else null }
                        ?.let { id -> onDelete(id) }
                // Returning false reports the click as not consumed.
                false
            }
            popup.show()
        }

    }

    class ViewHolder(val binding: ItemAppliedGiftCardBinding) : RecyclerView.ViewHolder(binding.root), Swipeable {
        override var id: String? = null
    }
}
