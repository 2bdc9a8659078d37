package com.ua.zenvenix.ecomm.components.checkout.ui

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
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
import com.ua.zenvenix.ecomm.components.common.util.EcommUiUtils
import com.ua.zenvenix.ecomm.components.common.util.EcommUtils
import com.ua.zenvenix.ecomm.dto.common.AddressDTO
import com.ua.zenvenix.ecomm.dto.common.PaymentMethodDTO
import timber.log.Timber

/**
 * Payment Cards/Addresses list adapter
 *
 * Goal of this adapter is to display list of saved payment cards and saved addresses for user
 * to choose from.
 *
 * Its main component being recycler view adapter, adapter also has several listener
 * interfaces that report the user's payment card/address choices.
 */
class PaymentCardsListAdapter(
    private val context: Context,
    private val billingAddressListener: BillingAddressListener,
    private val paymentMethodListener: PaymentMethodListener?,
    customerViewData: CustomerViewData,
    basketViewData: BasketViewData
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var basketViewData: BasketViewData? = null
    private var customerViewData: CustomerViewData? = null
    var paymentMethodList: MutableList<PaymentMethodDTO>? = null
        private set

    private var billingAddressList: List<AddressDTO>? = null
    var selectedAddressPosition = 0
    var shippingSelection: AddressDTO? = null

    private var popup: PopupMenu? = null
    private val inflater: LayoutInflater
    private val res: Resources
    private val mediumTypeface: Typeface

    init {
        updateCustomerAndBasketData(customerViewData, basketViewData)
        inflater = LayoutInflater.from(context)
        res = context.resources
        // The bold face is loaded once here and shared by every bound row.
        mediumTypeface = Typeface.createFromAsset(context.assets, context.getString(R.string.neue_plak_ua_text_sm_bd))
    }

    private fun addressMenuItemClicked(item: MenuItem, address: AddressDTO?, position: Int) {
        if (item.itemId == R.id.address_edit) {
            editBillingAddress(address)
        } else if (item.itemId == R.id.address_delete) {
            removeBillingAddress(address, position)
        }
    }

    private fun editBillingAddress(address: AddressDTO?) {
        billingAddressListener.clickedAddressEdit(address)
    }

    private fun fillAddressViewHolder(viewHolder: RecyclerView.ViewHolder,
                                      address: AddressDTO?, position: Int, isSameAsShippingAddress: Boolean, isDisplayingBasketBillingAddress: Boolean) {
        val holder = viewHolder as AddressViewHolder
        if (isSameAsShippingAddress) {
            holder.overflowButton.visibility = View.GONE
            val samethShippingPlaceholder = res.getString(R.string.payment_method_same_as_shipping_address)
            val styledText = SpannableString(samethShippingPlaceholder)
            styledText.setSpan(
                CustomTypefaceSpan("", mediumTypeface, res.getDimension(R.dimen.checkout_medium_text)),
                0,
                styledText.toString().length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            holder.addressName.text = styledText
        } else {
            if (isDisplayingBasketBillingAddress) {
                holder.overflowButton.visibility = View.GONE
                // Either name may be null. String concatenation then prints the text "null".
                holder.addressName.text = address?.firstName + " " + address?.lastName
            } else {
                holder.overflowButton.visibility = View.VISIBLE
                setupAddressOverflowButton(holder.overflowButton, address, position)
                holder.addressName.text = address?.firstName + " " + address?.lastName
            }
        }

        // fill need view components
        if (address != null) {


            // When address2 is present and non-empty, it is joined onto the first street line, so
            // the second street view is always hidden.
            val streetText =
                if (address.address2 != null && address.address2.isNotEmpty())
                    "${address.address1}, ${address.address2}"
                else address.address1
            holder.addressStreet1.text = streetText
            holder.addressStreet2.visibility = View.GONE
            holder.addressCityState.text = "${address.city}, ${address.stateCode} ${address.postalCode}"
        } else {
            // These views are only hidden here and never made visible again on this path, so a
            // recycled holder keeps them hidden.
            holder.addressStreet1.visibility = View.GONE
            holder.addressStreet2.visibility = View.GONE
            holder.addressCityState.visibility = View.GONE
        }

        // Selection is compared by adapter position, not by address, so selectedAddressPosition
        // must be shifted whenever rows move.
        holder.view.isSelected = selectedAddressPosition == position

        holder.view.setOnClickListener {
            // Tapping the row that is already selected does nothing, so the listener is not called
            // again.
            if (position != selectedAddressPosition) {
                selectAddressPosition(position)
                billingAddressListener.clickedAddressSelection(address)
            }
        }

    }

    private fun fillPaymentMethodViewHolder(holder: RecyclerView.ViewHolder, paymentMethod: PaymentMethodDTO, position: Int) {
        val holder = holder as PaymentMethodViewHolder

        setupPaymentMethodOverflowButton(holder.overflowButton, paymentMethod, position)
        // fill need view components
        val paymentCardTypeLocalized = paymentMethod.paymentCard?.cardType?.let { EcommUiUtils.getCreditCardName(it) }
        val ending = res.getString(R.string.payment_method_name_and_number)
        val paymentCardTypeAndEnding = "$paymentCardTypeLocalized $ending ${paymentMethod.paymentCard?.lastFour}"

        // format card type in bold
        val styledText = SpannableString(paymentCardTypeAndEnding)
        // Only the localized card type at the start of the text is shown in bold. When the card
        // type is unknown, no span is added.
        val cardTypeLength = paymentCardTypeLocalized?.length
        if (cardTypeLength != null) {
            styledText.setSpan(
                CustomTypefaceSpan("", mediumTypeface, res.getDimension(R.dimen.checkout_medium_text)),
                0,
                cardTypeLength,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        holder.paymentMethodNumber.text = styledText

        val expiresPlaceholder = res.getString(R.string.payment_method_expiration)
        val expiringDate = "$expiresPlaceholder ${paymentMethod.paymentCard?.expiresMonth}/${paymentMethod.paymentCard?.expiresYear}"
        holder.paymentMethodExpiration.text = expiringDate

        // mark the card that is currently used on the basket
        holder.view.isSelected = paymentMethod.paymentCard == basketViewData?.basket?.ccCardPayments?.firstOrNull()?.paymentCard

        holder.view.setOnClickListener {
            // Tapping the card that is already selected does not report it again.
            if (!holder.view.isSelected) {
                paymentMethodListener?.clickedPaymentMethodSelection(paymentMethod)
            }
        }
    }

    private fun getBillingAddressListSize() = billingAddressList?.size ?: 0
    /**
     * Fixed items count for payment card and shipping address list, helps to manage uniform item positions.
     * Payment cards/addresses lists have two kind of additional items: header and "add new item".
     * as a conclusion list has: "add a card" + cards list + header + "add a address" + address list + footer
     * [ADD_PAYMENT_CARD_ITEM] item position index is starting with 0 and is position
     * of "add a card" option
     */
    private fun getFixedItemsCount() = if (getPaymentMethodListSize() == 0) FIXED_ADDRESS_ITEMS_COUNT - FIXED_PAYMENT_ITEMS_COUNT
    else FIXED_ADDRESS_ITEMS_COUNT + FIXED_PAYMENT_ITEMS_COUNT

    /**
     * With no saved or pending cards only "add a card" and the footer are shown, so this is 2 - 1
     * = 1 (just "add a card"). Otherwise it is 1 + 2 = 3 rows ahead of the addresses, besides the
     * cards themselves: "add a card", header and "add a address".
     */
    private fun getPaymentMethodListSize() = paymentMethodList?.size ?: 0

    /**
     * Returns the customer's own address equal to the basket shipping address (the last match if
     * several), or null if none matches.
     */
    private fun getShippingAddress(basketShippingSelection: AddressDTO?): AddressDTO? {
        var retShippingAddress: AddressDTO? = null

        customerViewData?.customer?.addresses?.forEach { next ->
            if (EcommUtils.doAddressesMatch(basketShippingSelection, next)) {
                retShippingAddress = next
            }
        }

        return retShippingAddress
    }

    private fun paymentMethodMenuItemClicked(item: MenuItem, paymentMethod: PaymentMethodDTO, position: Int) {
        if (item.itemId == R.id.payment_method_delete) {
            removePaymentMethod(paymentMethod, position)
        }
    }

    /**
     * The address is removed from the local list before the listener is told. The row count drops
     * right away, but no notify call is made here.
     */
    private fun removeBillingAddress(addressToRemove: AddressDTO?, position: Int) {
        (billingAddressList as MutableCollection<AddressDTO?>?)?.remove(addressToRemove)
        billingAddressListener.clickedRemoveAddressSelection(addressToRemove, position)
    }

    private fun removePaymentMethod(paymentMethod: PaymentMethodDTO, position: Int) {
        paymentMethodListener?.clickedRemovePaymentMethod(paymentMethod, position)

    }

    /**
     * Both the old and the new rows are redrawn so that only one shows as selected.
     */
    private fun selectAddressPosition(position: Int) {
        val oldPosition = selectedAddressPosition
        selectedAddressPosition = position
        notifyItemChanged(oldPosition)
        notifyItemChanged(selectedAddressPosition)
    }

    /**
     * Saved addresses from UA offices are left out. The basket billing address is used only when
     * the customer has no saved addresses.
     */
    private fun setBillingAddresses(customerViewData: CustomerViewData, basketViewData: BasketViewData) {
        billingAddressList = ArrayList()

        val customerData = customerViewData

        if (customerData.addresses.isNotEmpty()) {
            customerData.addresses.filter { address -> address.isUaHosted == false }.forEach {
                (this.billingAddressList as ArrayList<AddressDTO>).add(it)
            }

        } else {

            basketViewData.basket?.billingAddress?.let {
                (this.billingAddressList as ArrayList<AddressDTO>).add(it)
            }
        }

        (billingAddressList as MutableList<AddressDTO>?)?.iterator()?.run {
            while (hasNext()) {
                val next = next()
                if (next.type != null && next.type == "PAYPAL") {
                    remove()
                }
            }
        }
        val basketBillingAddress = basketViewData.basket?.billingAddress

        // place newly added address first in list.
        if (basketBillingAddress != null && BILLING_SELECTION_INPUT_ADDRESS == basketBillingAddress.type) {
            Timber.i("Adding newly added address as the first billing address")
            (billingAddressList as MutableList<AddressDTO>?)?.add(0, basketBillingAddress)
        }
    }

    /**
     * When the billing address is missing or empty, the shipping address is reported to the
     * listener instead of a row being selected. Positions are computed as card count + fixed rows
     * + list index.
     */
    private fun setSelectedAddress(basketBillingSelection: AddressDTO?, basketShippingSelection: AddressDTO?) {
        val paymentListSize = getPaymentMethodListSize()

        if (basketBillingSelection == null || EcommUtils.isAddressEmpty(basketBillingSelection)) {
            // select shipping address as billing address
            if (basketShippingSelection != null) {
                Timber.d("Same as shipping selected.")
                val shipAddresspos = getShippingAddress(basketShippingSelection)
                billingAddressListener.clickedAddressSelection(shipAddresspos)
            }
        } else if (BILLING_SELECTION_USE_SHIPPING == basketBillingSelection.type) {
            Timber.i("Selecting first billing address.")
            // n + 3 is the first address row.
            val pos = paymentListSize + getFixedItemsCount()
            selectAddressPosition(pos)
        } else {
            // select the basket billing address in the list
            val basketBillingAddress = basketViewData?.basket?.billingAddress
            if (basketBillingAddress != null) {
                var i = 0
                // Only the first matching address is selected. If none matches, the previous
                // selection is kept.
                for (next in billingAddressList.orEmpty()) {
                    if (EcommUtils.doAddressesMatch(next, basketBillingAddress)) {
                        val position = i + paymentListSize + getFixedItemsCount()
                        Timber.d("Selecting address at position %d", position)
                        selectAddressPosition(position)
                        break
                    }
                    i++
                }

            }
        }
    }

    private fun setupAddressOverflowButton(overflowButton: View, address: AddressDTO?, position: Int) {
        setupOverflowMenu(overflowButton, R.menu.address_overflow_menu) { item ->
            addressMenuItemClicked(item, address, position)
            true
        }
    }

    /**
     * Only runs when at least one card exists, because the address section is not displayed
     * otherwise.
     */
    private fun setupBillingAddresses(customerViewData: CustomerViewData, basketViewData: BasketViewData, isCurrentPaymentMethodPaypal: Boolean) {
        if (paymentMethodList != null && paymentMethodList!!.isNotEmpty()) {
            val shippingAddress = basketViewData.basket?.nonEGiftCardShipment?.shippingAddress
            shippingSelection = getShippingAddress(shippingAddress)

            // These type tags are written onto the basket's own address objects.
            // setSelectedAddress later branches on them, and setBillingAddresses checks the
            // billing one.
            val basketBillingAddress = basketViewData.basket?.billingAddress
            if (basketBillingAddress != null) {
                basketBillingAddress.type = BILLING_SELECTION_SELECTED_ADDRESS
            }

            val basketViewDataShippingAddress = basketViewData.basket?.nonEGiftCardShipment?.shippingAddress
            if (basketViewDataShippingAddress != null) {
                basketViewDataShippingAddress.type = BILLING_SELECTION_USE_SHIPPING
            }

            setBillingAddresses(customerViewData, basketViewData)

            // For PayPal no address is preselected.
            if (!isCurrentPaymentMethodPaypal) {
                setSelectedAddress(basketBillingAddress, basketViewDataShippingAddress)
            }
        }
    }

    /**
     * The menu is built each time the button is tapped, and its titles are restyled with the
     * regular face. The field keeps only the latest popup.
     */
    private fun setupOverflowMenu(overflowButton: View, menuID: Int, clickListener: MenuItem.OnMenuItemClickListener) {
        overflowButton.setOnClickListener { view ->
            popup = PopupMenu(context, view)
            val inflater = popup!!.menuInflater
            val menu = popup!!.menu
            inflater.inflate(menuID, menu)
            val mediumTypeface = Typeface.createFromAsset(context.assets, context.getString(R.string.neue_plak_ua_text))
            if (menu != null) {
                for (i in 0 until menu.size()) {
                    val menuItem = menu.getItem(i)
                    val menuText = menuItem.title
                    val styledText = SpannableString(menuText)
                    val mediumTextSize = context.resources.getDimension(R.dimen.shipping_address_overflow_menu_text)
                    styledText.setSpan(
                        CustomTypefaceSpan("", mediumTypeface, mediumTextSize),
                        0,
                        styledText.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    menuItem.title = styledText
                    menuItem.setOnMenuItemClickListener(clickListener)
                }
            }
            popup?.show()
        }
    }

    private fun setupPaymentMethodOverflowButton(overflowButton: View, paymentMethod: PaymentMethodDTO, position: Int) {
        setupOverflowMenu(overflowButton, R.menu.payment_method_overflow_menu) { item ->
            paymentMethodMenuItemClicked(item, paymentMethod, position)
            true
        }
    }

    /**
     * Row layout for n cards (n > 0) and b addresses: 0 "add a card", 1..n cards, n+1 header, n+2
     * "add a address", n+3..n+2+b addresses, n+3+b footer. Example n = 2, b = 3 gives 2 + 3 + 4 =
     * 9 rows. With n = 0 the count is 1 + 1 = 2, and the address section is not shown at all.
     */
    override fun getItemCount(): Int {
        return if (getPaymentMethodListSize() != 0)
            (FIXED_PAYMENT_ITEMS_COUNT
                    + FIXED_ADDRESS_ITEMS_COUNT
                    + getBillingAddressListSize() + getPaymentMethodListSize()
                    ) + FIXED_FOOTER_COUNT

        // returns only for header "add card" and footer.
        else getFixedItemsCount() + FIXED_FOOTER_COUNT

    }

    /**
     * The branch order matters: each check assumes the earlier ones failed. With n = 0, the range
     * 1..0 is empty, so position 1 falls through to the footer.
     */
    override fun getItemViewType(position: Int) = when {
        position == ADD_PAYMENT_CARD_ITEM -> ADD_PAYMENT_CARD_ITEM

        position in PAYMENT_CARD_ITEM..getPaymentMethodListSize() -> PAYMENT_CARD_ITEM

        getPaymentMethodListSize() > 0 && position == getPaymentMethodListSize() + FIXED_PAYMENT_ITEMS_COUNT -> BILLING_ADDRESS_HEADER
        // This equals n + 2, the same row that onBindViewHolder matches with n +
        // FIXED_ADDRESS_ITEMS_COUNT.
        getPaymentMethodListSize() > 0 && position == getPaymentMethodListSize() + FIXED_PAYMENT_ITEMS_COUNT + FIXED_PAYMENT_ITEMS_COUNT -> ADD_BILLING_ADDRESS_ITEM
        // The "add a address" row at n + 2 is already matched above, so this covers n+3 through
        // n+2+b.
        getPaymentMethodListSize() > 0 && position > getPaymentMethodListSize() + FIXED_PAYMENT_ITEMS_COUNT &&
                position < getPaymentMethodListSize() + getBillingAddressListSize() + FIXED_PAYMENT_ITEMS_COUNT + FIXED_ADDRESS_ITEMS_COUNT -> BILLING_ADDRESS_ITEM
        else -> BILLING_ADDRESS_FOOTER
    }


    /**
     * The branches here must agree with getItemViewType, because each one casts the holder to the
     * type that onCreateViewHolder built for that row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position == ADD_PAYMENT_CARD_ITEM) {
            (holder as GenericItemViewHolder).view.setOnClickListener {
                paymentMethodListener?.clickedAddNewCard()
            }
        } else if (position in PAYMENT_CARD_ITEM..getPaymentMethodListSize()) {
            // The "add card" item comes first, so the payment method index is
            // the position reduced by FIXED_PAYMENT_ITEMS_COUNT.
            val paymentMethod = paymentMethodList?.get(position - FIXED_PAYMENT_ITEMS_COUNT)
            paymentMethod?.let { fillPaymentMethodViewHolder(holder, it, position) }
        } else if (position == getPaymentMethodListSize() + FIXED_PAYMENT_ITEMS_COUNT) {
            // Address header
            return
        } else if (position == getPaymentMethodListSize() + FIXED_ADDRESS_ITEMS_COUNT) {
            (holder as GenericItemViewHolder).view.setOnClickListener {
                billingAddressListener.clickedAddNewAddress()
            }
        } else if (position > getPaymentMethodListSize() + FIXED_ADDRESS_ITEMS_COUNT &&
            position <= getPaymentMethodListSize() + getBillingAddressListSize() + FIXED_ADDRESS_ITEMS_COUNT
        ) {
            // Subtracts n and the 3 fixed rows ahead of the addresses. Example n = 2: position 5
            // is address index 0.
            val address = billingAddressList?.get(position - getPaymentMethodListSize() - getFixedItemsCount())
            // When this address matches the basket shipping address, the row shows the "same as
            // shipping" text and the customer's copy of the address.
            if (shippingSelection != null && EcommUtils.doAddressesMatch(
                    address,
                    basketViewData?.basket?.nonEGiftCardShipment?.shippingAddress
                )
            ) {
                // go with the address from customer
                fillAddressViewHolder(holder, shippingSelection, position, true, false)
            } else {
                // A customer with no saved addresses has only the basket billing address in the
                // list, so its row hides the edit/delete menu.
                if (customerViewData?.addresses?.isEmpty() == true) {
                    // go with the latest guest address
                    if (basketViewData?.basket?.billingAddress != null) {
                        fillAddressViewHolder(holder, address, position, false, true)
                        return
                    }
                }
                fillAddressViewHolder(holder, address, position, false, false)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ADD_PAYMENT_CARD_ITEM -> GenericItemViewHolder(inflater.inflate(R.layout.item_add_new_card, parent, false))
            PAYMENT_CARD_ITEM -> PaymentMethodViewHolder(inflater.inflate(R.layout.item_payment_method, parent, false))
            BILLING_ADDRESS_HEADER -> GenericItemViewHolder(inflater.inflate(R.layout.item_address_header, parent, false))
            ADD_BILLING_ADDRESS_ITEM -> GenericItemViewHolder(inflater.inflate(R.layout.item_add_new_address, parent, false))
            BILLING_ADDRESS_ITEM -> AddressViewHolder(inflater.inflate(R.layout.item_address, parent, false))
            BILLING_ADDRESS_FOOTER -> GenericItemViewHolder(inflater.inflate(R.layout.item_payment_method_footer, parent, false))
            else -> GenericItemViewHolder(inflater.inflate(R.layout.item_payment_method_footer, parent, false))
        }
    }

    fun updateCustomerAndBasketData(customerViewData: CustomerViewData, basketViewData: BasketViewData) {

        Timber.d("PaymentCardsListAdapter.updateCustomerAndBasketData: basketViewData:${basketViewData.basket?.paymentMethods.toString()}")
        Timber.d("PaymentCardsListAdapter.updateCustomerAndBasketData: customerViewData:${customerViewData.customer?.paymentMethods.toString()}")

        this.customerViewData = customerViewData
        this.basketViewData = basketViewData


        // A basket card that is absent from the customer's saved cards is put first, so a card
        // just entered still appears and can be marked as selected. At most one such card is
        // added.
        val addingPayment = basketViewData.basket?.ccCardPayments?.firstOrNull {
            val payments = customerViewData.customer?.paymentMethods?.mapNotNull { it.paymentCard } ?: emptyList()
            !payments.contains(it.paymentCard)
        }

        val addPayments = listOfNotNull(addingPayment)
        val customerPaaymentMethods = customerViewData.customer?.paymentMethods ?: emptyList()
        paymentMethodList = (addPayments + customerPaaymentMethods).toMutableList()

        // This must run after paymentMethodList is set: the billing setup is skipped when there
        // are no cards, and the selected address positions are offset by the card count.
        setupBillingAddresses(customerViewData, basketViewData, basketViewData.isCurrentPaymentMethodPaypal)

        // A full refresh is needed because every position after the cards moves when the card
        // count changes.
        notifyDataSetChanged()
    }

    interface BillingAddressListener {

        fun clickedAddressEdit(addressSelection: AddressDTO?)

        fun clickedAddressSelection(addressSelection: AddressDTO?)

        fun clickedAddNewAddress()

        fun clickedRemoveAddressSelection(addressToRemove: AddressDTO?, position: Int)
    }

    /**
     * Callbacks that communicate payment card add, selection and delete choices.
     */
    interface PaymentMethodListener {

        fun clickedPaymentMethodSelection(paymentSelection: PaymentMethodDTO)

        fun clickedAddNewCard()

        fun clickedRemovePaymentMethod(paymentCardToRemove: PaymentMethodDTO, position: Int)
    }

    private class AddressViewHolder (var view: View) : RecyclerView.ViewHolder(view) {
        var addressName: TextView = view.findViewById(R.id.shipping_address_name)
        var addressStreet1: TextView = view.findViewById(R.id.shipping_address_street1)
        var addressStreet2: TextView = view.findViewById(R.id.shipping_address_street2)
        var addressCityState: TextView = view.findViewById(R.id.shipping_address_city_state_zip)
        var overflowButton: ImageView = view.findViewById(R.id.shipping_address_item_overflow)
    }

    private class GenericItemViewHolder(var view: View) : RecyclerView.ViewHolder(view)

    private class PaymentMethodViewHolder(var view: View) : RecyclerView.ViewHolder(view) {
        var paymentMethodNumber: TextView = view.findViewById(R.id.payment_method_number)
        var paymentMethodExpiration: TextView = view.findViewById(R.id.payment_method_expiration)
        var overflowButton: ImageView = view.findViewById(R.id.payment_method_item_overflow)
    }

    companion object {
        // billing selection input types
        private const val BILLING_SELECTION_INPUT_ADDRESS = "BillingAddressInput"
        private const val BILLING_SELECTION_USE_SHIPPING = "UseShippingAddress"
        /**
         * This marker is never sent anywhere. It only tags the basket billing address so it can be
         * told apart in this adapter.
         */
        private const val BILLING_SELECTION_SELECTED_ADDRESS = "selectedOnBasket" // fake selection which is used to identify billing address from current basket

        /* Entities type ID */
        const val ADD_PAYMENT_CARD_ITEM = 0
        const val PAYMENT_CARD_ITEM = 1

        /**
         * The header (2) sits before "add a address" (3) in the list, even though the numbers
         * appear here in the opposite order.
         */
        const val ADD_BILLING_ADDRESS_ITEM = 3
        const val BILLING_ADDRESS_HEADER = 2
        const val BILLING_ADDRESS_ITEM = 4
        const val BILLING_ADDRESS_FOOTER = 5


        /* List is build up "top to down" via [ADD_PAYMENT_CARD_ITEM], payment cards array, [BILLING_ADDRESS_HEADER], [ADD_BILLING_ADDRESS_ITEM], billing addresses array, [BILLING_ADDRESS_FOOTER]
        * fixed address items: header and "add new" item position increments, counts and is equal two.
        * fixed payment items: "add new" item position is 0, count is 1.
        * footer increments and is 1.
        */
        const val FIXED_FOOTER_COUNT: Int = 1
        const val FIXED_ADDRESS_ITEMS_COUNT: Int = 2
        const val FIXED_PAYMENT_ITEMS_COUNT: Int = 1
    }
}
