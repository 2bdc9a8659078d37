package com.ua.rensatix.checkout.ui.shippingAddressList

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ua.rensatix.R
import com.ua.rensatix.checkout.ui.models.AddressItem
import com.ua.rensatix.checkout.ui.utils.setTextColor
import com.ua.rensatix.databinding.ItemShippingAddressBinding
import android.widget.PopupMenu

class CheckoutAddressListAdapter(
    private val onEvent: (CheckoutAddressItemEvent) -> Unit,
) : ListAdapter<AddressItem, CheckoutAddressListAdapter.AddressItemViewHolder>(
    AddressItemDiffCallback()
) {

    inner class AddressItemViewHolder(
        private val binding: ItemShippingAddressBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: AddressItem) = with(binding) {
            // A null title resource keeps whatever text the recycled view last held; visibility is
            // still set from the item below.
            item.titleRes?.let {
                defaultShippingAddressTitle.setText(it)
            }
            defaultShippingAddressTitle.isVisible = item.isTitleVisible
            fullName.setText(item.fullName)
            fullName.isVisible = item.fullName.isNotEmpty()
            addressLine1.setText(item.formattedAddress)
            // Detach the listener so restoring the checked state doesn't emit an event
            radioButton.setOnCheckedChangeListener(null)
            radioButton.isChecked = item.isSelected
            radioButton.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    onEvent(CheckoutAddressItemEvent.OnAddressChecked(item))
                }
            }
            moreMenu.isVisible = item.isEditable || item.isDeletable
            root.setOnClickListener {
                // Tapping the row of the already selected address emits nothing, so reselecting
                // never sends a duplicate event.
                if (!item.isSelected) {
                    onEvent(CheckoutAddressItemEvent.OnAddressChecked(item))
                }
            }
            moreMenu.setOnClickListener {
                // A new popup is built on every tap, so menu visibility always follows the item
                // bound at that moment.
                val popupMenu = PopupMenu(it.context, it)
                popupMenu.menuInflater.inflate(R.menu.address_list_menu, popupMenu.menu)

                popupMenu.menu.findItem(R.id.remove_address).apply {
                    setTextColor(it.context, R.color.accent_foreground)
                    // The remove entry is hidden when the item can't be deleted, and the edit
                    // entry likewise when the item can't be edited.
                    setVisible(item.isDeletable)
                }
                popupMenu.menu.findItem(R.id.edit_address).setVisible(item.isEditable)

                popupMenu.setOnMenuItemClickListener { menuItem ->
                    when (menuItem.itemId) {
                        R.id.edit_address -> {
                            onEvent(CheckoutAddressItemEvent.OnEditAddress(item))
                            true
                        }

                        R.id.remove_address -> {
                            onEvent(CheckoutAddressItemEvent.DeleteAddress(item))
                            true
                        }

                        else -> true
                    }
                }

                popupMenu.show()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressItemViewHolder {
        return AddressItemViewHolder(
            ItemShippingAddressBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: AddressItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    private class AddressItemDiffCallback : DiffUtil.ItemCallback<AddressItem>() {

        /**
         * Two addresses with the same full name count as one item, so DiffUtil updates one in
         * place instead of moving or replacing it.
         */
        override fun areItemsTheSame(oldItem: AddressItem, newItem: AddressItem) =
            oldItem.fullName == newItem.fullName

        override fun areContentsTheSame(oldItem: AddressItem, newItem: AddressItem): Boolean {
            // Relies on AddressItem equality, so any changed field rebinds the row.
            return oldItem == newItem
        }
    }

    sealed interface CheckoutAddressItemEvent {
        data class OnEditAddress(val address: AddressItem) : CheckoutAddressItemEvent
        data class DeleteAddress(val address: AddressItem) : CheckoutAddressItemEvent
        data class OnAddressChecked(val address: AddressItem) : CheckoutAddressItemEvent
    }
}
