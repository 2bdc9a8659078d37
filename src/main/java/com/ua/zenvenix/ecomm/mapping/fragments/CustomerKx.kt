package com.ua.zenvenix.ecomm.mapping.fragments

import com.ua.zenvenix.ecomm.dto.common.AddressDTO
import com.ua.zenvenix.ecomm.dto.common.CustomerDTO
import com.ua.zenvenix.ecomm.dto.common.GenderUaCapi
import com.ua.zenvenix.ecomm.dto.common.NoCustomerFound
import com.ua.zenvenix.ecomm.dto.common.PaymentCardDTO
import com.ua.zenvenix.ecomm.dto.common.PaymentMethodDTO
import com.ua.zenvenix.ecomm.uacapi.model.fragment.Customer
import com.ua.zenvenix.ecomm.uacapi.model.type.CustomerAuthType
import com.ua.zenvenix.ecomm.uacapi.model.type.Gender
import com.ua.zenvenix.ecomm.uacapi.model.type.LoyaltyStatus
import com.ua.zenvenix.ecomm.uacapi.model.type.PaymentProcessorType

/**
 * A null fragment becomes NoCustomerFound instead of a CustomerDTO with empty fields.
 */
internal fun Customer?.toCustomer(): com.ua.zenvenix.ecomm.dto.common.Customer =
    if (this != null) {
        toCustomerDTO()
    } else {
        NoCustomerFound
    }

/**
 * Fields read through asRegisteredCustomer are null, false or empty for customers that are not
 * registered, while id, guest status and groups still come from the base fragment.
 */
internal fun Customer.toCustomerDTO(): CustomerDTO =
    CustomerDTO(
        id = id,
        email = asRegisteredCustomer?.email,
        isEmployee = asRegisteredCustomer?.isEmployee ?: false,
        isVip = asRegisteredCustomer?.isVIP ?: false,
        isLoyaltyEnabled = asRegisteredCustomer?.uiHints?.isLoyaltyEnabled ?: false,
        addresses = asRegisteredCustomer?.addresses?.getCustomerAddresses() ?: emptyList(),
        defaultBillingAddressId = asRegisteredCustomer?.defaultBillingAddress?.id,
        preferredAddressId = asRegisteredCustomer?.preferredAddress?.id,
        paymentMethods = asRegisteredCustomer?.paymentInstruments?.toPaymentMethods() ?: emptyList(),
        isLoyaltyEnrolled = asRegisteredCustomer?.loyalty?.status == LoyaltyStatus.ENROLLED,
        loyaltyStatusDate = asRegisteredCustomer?.loyalty?.statusDate?.toString(),
        gender = when (asRegisteredCustomer?.gender) {
            // Any gender other than male or female, including a missing one, maps to OTHER.
            Gender.MALE -> GenderUaCapi.MALE
            Gender.FEMALE -> GenderUaCapi.FEMALE
            else -> GenderUaCapi.OTHER
        },
        firstName = asRegisteredCustomer?.firstName,
        lastName = asRegisteredCustomer?.lastName,
        postalCode = asRegisteredCustomer?.postalCode,
        phone = asRegisteredCustomer?.phone,
        birthdayDay = asRegisteredCustomer?.birthday?.day,
        birthdayMonth = asRegisteredCustomer?.birthday?.month,
        uacfId = asRegisteredCustomer?.uacfId,
        isGuest = authType == CustomerAuthType.GUEST,
        groups = customerGroups?.mapNotNull {
           // Groups without an id are dropped; a missing group list gives an empty list.
           it.id
        } ?: emptyList()
    )

private fun Customer.Addresses.getCustomerAddresses(): List<AddressDTO> {
    return this.edges.map {
        it.node.toAddressDto()
    }
}

/**
 * Every address is mapped with country "US", not expired and with no products, whatever the source
 * node holds.
 */
private fun Customer.Node.toAddressDto() = AddressDTO(
    id = this.id,
    firstName = this.firstName,
    lastName = this.lastName,
    address1 = this.address1,
    address2 = this.address2,
    city = this.city,
    stateCode = this.stateCode,
    postalCode = this.postalCode,
    countryCode = "US",
    isExpired = false,
    productsAvailable = emptyList(),
    isUaHosted = this.isUAOffice ?: false,
)

private fun Customer.PaymentInstruments.toPaymentMethods(): List<PaymentMethodDTO> {
    return edges.mapNotNull { edge ->
        val paymentProcessor = edge.node.paymentMethod?.paymentProcessor
        // Only Aurus credit instruments are kept; every other processor type, or a null processor,
        // is dropped by mapNotNull.
        when (paymentProcessor) {
            is PaymentProcessorType.AURUSPAY_CREDIT -> edge.node.asAurusCreditCardPaymentInstrument
            else -> null
        }?.toPaymentMethod()
    }
}

private fun Customer.AsAurusCreditCardPaymentInstrument.toPaymentMethod(): PaymentMethodDTO? {
    // An instrument without a tokenized card is skipped rather than mapped with empty card fields.
    val tokenizedCard = this.paymentCard ?: return null
    val method = this.paymentMethod
    return PaymentMethodDTO(
        savedPaymentId = id,
        type = method?.paymentProcessor?.rawValue,
        paymentCard = PaymentCardDTO(
            name = method?.name,
            cardType = tokenizedCard.cardType,
            description = method?.description,
            cardToken = tokenizedCard.creditCardToken,
            lastFour = tokenizedCard.numberLastDigits,
            expiresMonth = tokenizedCard.expirationMonth.toString().padStart(2, '0'),
            expiresYear = tokenizedCard.expirationYear.toString(),
        ),
    )
}
