package com.ua.rensatix.checkout.ui.utils

import com.ua.zenvenix.ecomm.dto.common.AddressDTO
import com.ua.rensatix.R
import com.ua.rensatix.checkout.ui.models.AddressItem

/** The address as lists show it: the street lines, then "City, ST 12345". */
val AddressDTO.formattedAddress: String
    get() = listOfNotNull(address1, address2?.takeIf { it.isNotBlank() }, "${city.orEmpty()}, ${stateCode.orEmpty()} ${postalCode.orEmpty()}")
        .joinToString("\n")

/** Check whether this [AddressDTO] matches [other], ignoring case. */
fun AddressDTO.matches(other: AddressDTO?): Boolean {
    // A null other never matches, because a non-null field compares unequal to null, while fields
    // null on both sides still count as equal.
    return firstName.equals(other?.firstName, true) &&
        lastName.equals(other?.lastName, true) &&
        address1.equals(other?.address1, true) &&
        address2.equals(other?.address2, true) &&
        city.equals(other?.city, true) &&
        stateCode.equals(other?.stateCode, true) &&
        postalCode.equals(other?.postalCode, true) &&
        countryCode.equals(other?.countryCode, true) &&
        postBox.equals(other?.postBox, true)
}

/**
 * Convert an [AddressDTO] to an [AddressItem] for billing address selection.
 */
fun AddressDTO.toBillingAddressItem(
    isCurrentShippingAddress: Boolean,
    isSelected: Boolean,
    hasMultipleAddresses: Boolean,
): AddressItem {
    // The shipping address stays visible as a billing option but can be neither edited nor picked
    // again here.
    return AddressItem(
        id = id,
        fullName = listOfNotNull(firstName, lastName).joinToString(" "),
        formattedAddress = formattedAddress,
        titleRes = if (isCurrentShippingAddress) R.string.same_as_shipping_address else null,
        isSelected = isSelected,
        isEditable = !isCurrentShippingAddress,
        isDeletable = !isCurrentShippingAddress && !isSelected && hasMultipleAddresses,
    )
}

/**
 * Convert an [AddressDTO] to an [AddressItem] for shipping address selection.
 */
fun AddressDTO.toShippingAddressItem(
    isDefaultShippingAddress: Boolean,
    isSelected: Boolean,
    hasMultipleAddresses: Boolean,
): AddressItem {
    // Shipping entries are always editable; only the default or already selected entry is not
    // selectable.
    return AddressItem(
        id = id,
        fullName = listOfNotNull(firstName, lastName).joinToString(" "),
        formattedAddress = formattedAddress,
        titleRes = if (isDefaultShippingAddress) R.string.default_shipping_address else null,
        isSelected = isSelected,
        isEditable = true,
        isDeletable = !isDefaultShippingAddress && !isSelected && hasMultipleAddresses,
    )
}
