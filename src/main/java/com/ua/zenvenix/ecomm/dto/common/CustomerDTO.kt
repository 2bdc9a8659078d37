package com.ua.zenvenix.ecomm.dto.common

/**
 * A customer as the commerce API gives it: profile, addresses, saved cards and loyalty state. A basket's
 * customer info fills only uacfCustomerGuid and email.
 */
data class CustomerDTO(
    val id: String? = null,
    val uacfCustomerGuid: String? = null,
    val email: String? = null,
    val isEmployee: Boolean = false,
    override val isVip: Boolean = false,
    val isLoyaltyEnabled: Boolean = false,
    val addresses: List<AddressDTO> = emptyList(),
    val defaultBillingAddressId: String? = null,
    val preferredAddressId: String? = null,
    val paymentMethods: List<PaymentMethodDTO> = emptyList(),
    val isLoyaltyEnrolled: Boolean = false,
    val loyaltyStatusDate: String? = null,
    val gender: GenderUaCapi = GenderUaCapi.OTHER,
    val firstName: String? = null,
    val lastName: String? = null,
    val postalCode: String? = null,
    val phone: String? = null,
    val birthdayDay: Int? = null,
    val birthdayMonth: Int? = null,
    val uacfId: String? = null,
    val isGuest: Boolean = false,
    val groups: List<String> = emptyList(),
    val isDefaultBilling: Boolean = false
) : Customer() {
    override val defaultBillingAddress: String? get() = defaultBillingAddressId
    override val preferredShippingAddress: String? get() = preferredAddressId
    override val isEnrolledLoyalty: Boolean get() = isLoyaltyEnrolled
}
