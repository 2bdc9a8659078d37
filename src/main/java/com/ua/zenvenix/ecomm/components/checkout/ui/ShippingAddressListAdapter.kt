package com.ua.zenvenix.ecomm.components.checkout.ui

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ua.zenvenix.ecomm.components.R
import com.ua.zenvenix.ecomm.components.basket.data.BasketViewData
import com.ua.zenvenix.ecomm.components.common.data.CustomerViewData
import com.ua.zenvenix.ecomm.components.common.util.CustomTypefaceSpan
import com.ua.zenvenix.ecomm.components.common.util.EcommUtils
import com.ua.zenvenix.ecomm.dto.common.AddressDTO
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import timber.log.Timber

/**
 * Rows run as: 0 is "add new address", 1..P are personal addresses, then, only when any exist, one
 * header at P+1 and office addresses at P+2..P+U+1, and a single footer last.
 */
class ShippingAddressListAdapter(private val shippingAddressListener: ShippingAddressListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var popup: PopupMenu? = null

    var selectedPosition = 0
        private set
    private val uaAddresses = ArrayList<AddressDTO>()
    private val personalAddresses = ArrayList<AddressDTO>()
    private val isShipmentSelectedSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    private var basketViewData: BasketViewData? = null
    private var customerViewData: CustomerViewData? = null

    /**
     * distinctUntilChanged stops repeated rebinds of the same selected row from re-emitting the
     * same value.
     */
    val isShipmentSelectedObservable: Observable<Boolean> = isShipmentSelectedSubject.distinctUntilChanged()

    private val personalAddressesSize: Int
        get() = personalAddresses.size

    private val uaAddressesSize: Int
        get() = uaAddresses.size

    private fun deleteShippingAddress(addressToRemove: AddressDTO, position: Int) {
        // Office addresses are never removed. Only the local personal list changes here, and the
        // listener is expected to refresh the rest.
        if (!addressToRemove.isUaHosted) {
            personalAddresses.remove(addressToRemove)
            // position is the adapter position captured at bind time, which is 1 more than the
            // index in personalAddresses.
            shippingAddressListener.clickedRemoveAddressSelection(addressToRemove, position)
        }
    }

    private fun editShippingAddress(addressToEdit: AddressDTO) {
        shippingAddressListener.clickedAddressEdit(addressToEdit)
    }

    private fun fillAddressViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        address: AddressDTO,
        position: Int,
        isPersonal: Boolean
    ) {
        with(viewHolder as AddressViewHolder) {
            if (isPersonal) {
                setupOverflowButton(overflowButton, address, position)
                addressName.visibility = View.VISIBLE
                addressName.text = "${address.firstName} ${address.lastName}"
                var addressLine1 = address.address1
                val addressLine2 = address.address2
                // For personal rows, the second street line is folded into the first and the
                // second text view is hidden.
                if (addressLine2 != null && addressLine2.isNotEmpty()) {
                    addressLine1 = "$addressLine1, $addressLine2"
                }
                addressStreet1.text = addressLine1
                addressStreet2.visibility = View.GONE
            } else {
                addressName.visibility = View.GONE
                overflowButton.visibility = View.GONE
                setAddressLine(address.address1, addressStreet1)
                setAddressLine(address.address2, addressStreet2)
            }
            addressCityState.text = buildString {
                append(address.city)
                append(", ")
                append(address.stateCode)
                append(" ")
                append(address.postalCode)
            }
            // Compares through SalesForceSafeAddress, so a null field and an empty string count as
            // equal and ids are ignored. If the basket has no shipping address, the right side is
            // null and no non-null address matches.
            view.isSelected = address.salesForceSafe() == basketViewData?.shippingAddress.salesForceSafe()
            // Binding the selected row also records its position. This keeps selectedPosition in
            // step with the basket even when it was set before the list was laid out.
            if (view.isSelected) {
                selectedPosition = position
                // Position 0 is the "add new" row, so only a positive position counts as a chosen
                // shipment.
                isShipmentSelectedSubject.onNext(position > 0)
            }
            view.setOnClickListener {
                // Clicking the already selected row does nothing, so the listener is not told
                // twice about the same choice.
                if (position != selectedPosition) {
                    selectPosition(position)
                    isShipmentSelectedSubject.onNext(selectedPosition > 0)
                    shippingAddressListener.clickedAddressSelection(address, position)
                }
            }
        }
    }

    /**
     * Both the old and the new row are refreshed so that each rebinds its isSelected state.
     */
    private fun selectPosition(position: Int) {
        val previous = selectedPosition
        selectedPosition = position
        notifyItemChanged(previous)
        notifyItemChanged(selectedPosition)
    }

    private fun setAddressLine(address: String?, textView: TextView) {
        if (!address.isNullOrEmpty()) {
            textView.visibility = View.VISIBLE
            textView.text = address
        } else {
            textView.visibility = View.GONE
        }
    }

    /**
     * With a non-empty preferredAddressId, every path through the loop either returns early or
     * falls through to the default office position with selectedPos still 0.
     */
    private fun setSelectedAddress(addresses: List<AddressDTO>, preferredAddressId: String?) {
        if (addresses.isEmpty()) {
            return
        }

        val selectedShippingAddress = basketViewData?.basket
            ?.nonEGiftCardShipment?.shippingAddress
        var selectedAddress: AddressDTO? = null

        var selectedPos = 0
        if (!preferredAddressId.isNullOrEmpty()) {
            for (address in addresses) {
                if (address.id == preferredAddressId) {
                    if (selectedShippingAddress == null) {
                        return
                    }
                }
                if (EcommUtils.doAddressesMatch(address, selectedShippingAddress)) {
                    return
                }
            }
        } else if (selectedShippingAddress != null) {
            // No break is used, so if several addresses match, the last one wins.
            addresses.forEachIndexed { index, address ->
                if (EcommUtils.doAddressesMatch(address, selectedShippingAddress)) {
                    selectedAddress = address
                    selectedPos = index
                }
            }
        }
        // selectedPos is an index into the collated list passed in, not into the personal or
        // office list. It is used here as an offset into either section.
        if (selectedAddress == null || selectedAddress!!.isUaHosted) {
            setSelectedUAPosition(selectedPos)
        } else {
            setSelectedPersonalPosition(selectedPos)
        }
    }

    private fun setSelectedPersonalPosition(personalPosition: Int) {
        // The offset of 1 skips the "add new" row at position 0.
        selectPosition(personalPosition + 1)
    }

    private fun setSelectedUAPosition(uaPosition: Int) {
        // The offset skips the "add new" row and all personal rows. It also steps onto the header
        // when uaPosition is 0 and office rows exist.
        selectPosition(personalAddresses.size + 1 + uaPosition)
    }

    private fun setShippingAddresses(addresses: List<AddressDTO>?) {
        uaAddresses.clear()
        personalAddresses.clear()
        val collatedAddresses = mutableListOf<AddressDTO>()
        val selectedShippingAddress = basketViewData?.basket
            ?.nonEGiftCardShipment?.shippingAddress
        // When the customer has an empty address list, the basket's current shipping address is
        // shown so there is still something to select. A null list shows nothing.
        if (addresses != null && addresses.isEmpty()) {
            if (selectedShippingAddress == null) {
                Timber.i("No shipping address options or selection available to be displayed.")
                return
            }
            collatedAddresses.add(selectedShippingAddress)
        } else if (addresses != null) {
            collatedAddresses.addAll(addresses)
        }

        if (collatedAddresses.isEmpty()) {
            Timber.i("No shipping address options or selection available to be displayed.")
            return
        }
        // Office addresses go to their own section, and the "PAYPAL" entry is left out of the
        // personal list. Both still take part in selection through collatedAddresses.
        collatedAddresses.forEach {
            if (it.isUaHosted) {
                uaAddresses.add(it)
            } else if (!isPayPalAddress(it)) {
                personalAddresses.add(it)
            }
        }

        if (collatedAddresses.isNotEmpty()) {
            setSelectedAddress(collatedAddresses, customerViewData?.preferredAddressId)
        }
    }

    private fun isPayPalAddress(address: AddressDTO): Boolean {
        // The id "PAYPAL" marks an address that is not listed as a personal address.
        return address.id == "PAYPAL"
    }

    private fun setupOverflowButton(
        overflowButton: View,
        address: AddressDTO,
        position: Int
    ) {
        overflowButton.setOnClickListener { view ->
            popup = PopupMenu(view.context, view)
            val inflater = popup!!.menuInflater
            val menu = popup!!.menu
            inflater.inflate(R.menu.address_overflow_menu, menu)
            val typeface = Typeface.createFromAsset(
                view.context.assets,
                view.context.getString(R.string.neue_plak_ua_text)
            )
            for (i in 0 until menu.size()) {
                val item = menu.getItem(i)
                val addresses = customerViewData?.addresses
                // The last remaining address cannot be deleted
                val delete = addresses != null && addresses.size == 1
                if (delete && item.itemId == R.id.address_delete) {
                    item.isVisible = false
                }
                val title = item.title
                val s = SpannableString(title)
                val fontSize =
                    view.context.resources.getDimension(R.dimen.shipping_address_overflow_menu_text)
                // Each title is rewrapped so the menu uses the asset typeface and dimension size
                // instead of the default menu font.
                s.setSpan(
                    CustomTypefaceSpan("", typeface, fontSize),
                    0,
                    s.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                item.title = s
                item.setOnMenuItemClickListener(
                    MenuItem.OnMenuItemClickListener {
                        if (it.itemId == R.id.address_edit) {
                            editShippingAddress(address)
                        } else if (it.itemId == R.id.address_delete) {
                            deleteShippingAddress(address, position)
                        }
                        // Returning true marks every click as handled, including items other than
                        // edit and delete.
                        true
                    }
                )
            }
            popup!!.show()
        }
    }

    override fun getItemCount(): Int {
        // One row for "add new" and one for the footer are always counted. The header row is added
        // only alongside office rows, e.g. P=2, U=3 gives 1+2+1+3+1 = 8.
        var count = 1 + personalAddressesSize + 1
        if (uaAddressesSize > 0) {
            count += uaAddressesSize + 1
        }
        return count
    }

    /**
     * Positions that match no earlier branch fall through to the footer, so the branch order here
     * must mirror getItemCount.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == ADD_NEW_ADDRESS_ITEM) {
            ADD_NEW_ADDRESS_ITEM
        } else if (position in 1..personalAddressesSize) {
            PERSONAL_ADDRESS_ITEM
        } else if (uaAddressesSize > 0 && position == personalAddressesSize + 1) {
            UA_ADDRESS_HEADER_ITEM
        } else if (
            uaAddressesSize > 0 &&
            position > personalAddressesSize + 1 &&
            position < personalAddressesSize + uaAddressesSize + 2
        ) {
            UA_ADDRESS_ITEM
        } else {
            ADDRESS_FOOTER
        }
    }

    /**
     * Header and footer rows need no binding, so only the "add new" row and address rows are
     * handled here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position == ADD_NEW_ADDRESS_ITEM) {
            val addNewAddressViewHolder = holder as AddNewAddressViewHolder
            addNewAddressViewHolder.rootView.setOnClickListener {
                shippingAddressListener.clickedAddNewAddress()
            }
        } else if (position in 1..personalAddressesSize) {
            fillAddressViewHolder(holder, personalAddresses[position - 1], position, true)
        } else if (
            uaAddressesSize > 0 &&
            position > personalAddressesSize + 1 &&
            position < personalAddressesSize + uaAddressesSize + 2
        ) {
            fillAddressViewHolder(
                holder,
                uaAddresses[position - personalAddressesSize - 2],
                position,
                false
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            ADD_NEW_ADDRESS_ITEM ->
                return AddNewAddressViewHolder(
                    LayoutInflater
                        .from(parent.context)
                        .inflate(R.layout.item_add_new_address, parent, false)
                )
            ADDRESS_FOOTER ->
                return GenericViewHolder(
                    LayoutInflater
                        .from(parent.context)
                        .inflate(R.layout.item_shipping_address_footer, parent, false)
                )
            UA_ADDRESS_HEADER_ITEM ->
                return GenericViewHolder(
                    LayoutInflater
                        .from(parent.context)
                        .inflate(R.layout.item_ua_address_header, parent, false)
                )
            PERSONAL_ADDRESS_ITEM, UA_ADDRESS_ITEM ->
                return AddressViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_address, parent, false)
                )
            else -> return GenericViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_shipping_address_footer, parent, false)
            )
        }
    }

    /**
     * Clears the selection and the shipment flag, then redraws every row.
     */
    fun onError() {
        this.selectedPosition = 0
        isShipmentSelectedSubject.onNext(false)
        notifyDataSetChanged()
    }

    fun updateCustomerAddresses(customerViewData: CustomerViewData, basketViewData: BasketViewData) {
        this.basketViewData = basketViewData
        this.customerViewData = customerViewData
        val addresses = customerViewData.addresses
        // The selection is reset before rebuilding the lists, and setShippingAddresses may then
        // move it to a matching address. The full redraw comes last so rows bind against the new
        // data.
        this.selectedPosition = 0
        isShipmentSelectedSubject.onNext(false)
        setShippingAddresses(addresses)
        notifyDataSetChanged()
    }

    /**
     * Holds only the location fields, with null turned into "", so equality ignores names, ids and
     * the null-versus-empty difference.
     */
    private data class SalesForceSafeAddress(
        val address1: String? = null,
        val address2: String? = null,
        val postBox: String? = null,
        val city: String? = null,
        val stateCode: String? = null,
        val postalCode: String? = null,
        val countryCode: String? = null,
    ) {
        constructor(address: AddressDTO) : this(
            address.address1 ?: "",
            address.address2 ?: "",
            address.postBox ?: "",
            address.city ?: "",
            address.stateCode ?: "",
            address.postalCode ?: "",
            address.countryCode ?: "",
        )
    }

    /**
     * A null address stays null instead of becoming an all-empty address.
     */
    private fun AddressDTO?.salesForceSafe() = this?.let { SalesForceSafeAddress(it) }

    private class AddressViewHolder(var view: View) : RecyclerView.ViewHolder(view) {
        var addressName: TextView = view.findViewById(R.id.shipping_address_name)
        var addressStreet1: TextView = view.findViewById(R.id.shipping_address_street1)
        var addressStreet2: TextView = view.findViewById(R.id.shipping_address_street2)
        var addressCityState: TextView = view.findViewById(R.id.shipping_address_city_state_zip)
        var overflowButton: ImageView = view.findViewById(R.id.shipping_address_item_overflow)
    }

    private class AddNewAddressViewHolder(var rootView: View) : RecyclerView.ViewHolder(rootView)

    private class GenericViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface ShippingAddressListener {

        fun clickedAddressSelection(addressSelection: AddressDTO, position: Int)

        fun clickedRemoveAddressSelection(addressToRemove: AddressDTO, position: Int)

        fun clickedAddressEdit(addressEdit: AddressDTO)

        fun clickedAddNewAddress()
    }

    companion object {

        const val ADD_NEW_ADDRESS_ITEM = 0
        const val PERSONAL_ADDRESS_ITEM = 1
        const val UA_ADDRESS_HEADER_ITEM = 2
        const val UA_ADDRESS_ITEM = 3
        const val ADDRESS_FOOTER = 4
    }
}
