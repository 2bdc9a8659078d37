/*
 * The customer's profile, flags, saved addresses and payment methods. As the concrete Customer, it
 * is what Customer.orNull returns. The two address ids pick entries out of addresses.
 */
package com.ua.zenvenix.ecomm.dto.common

/**
 * Every field has a default, so a guest or partial profile can be built from only the known
 * fields. updateCustomerProfile sends just the profile fields: gender by name, and the birthday
 * only when both day and month are set.
 */
data class CustomerDTO(
    val id: String? = null,
    val uacfCustomerGuid: String? = null,
    val uacfId: String? = null,
    val email: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val postalCode: String? = null,
    val phone: String? = null,
    val gender: GenderUaCapi? = null,
    val birthdayDay: Int? = null,
    val birthdayMonth: Int? = null,
    val isGuest: Boolean = false,
    val isEmployee: Boolean = false,
    val isVip: Boolean = false,
    val isDefaultBilling: Boolean = false,
    val isLoyaltyEnabled: Boolean = false,
    val isLoyaltyEnrolled: Boolean = false,
    val loyaltyStatusDate: String? = null,
    val addresses: List<AddressDTO> = emptyList(),
    val defaultBillingAddressId: String? = null,
    val preferredAddressId: String? = null,
    val paymentMethods: List<PaymentMethodDTO> = emptyList(),
    val groups: List<String> = emptyList(),
) : Customer() {
    /** The id of the preferred shipping address. */
    val preferredShippingAddress: String? get() = preferredAddressId

    /** The id of the default billing address. */
    val defaultBillingAddress: String? get() = defaultBillingAddressId
}
