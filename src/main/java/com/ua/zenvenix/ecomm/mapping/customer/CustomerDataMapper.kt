package com.ua.zenvenix.ecomm.mapping.customer

import com.ua.zenvenix.ecomm.dto.common.AddressDTO
import com.ua.zenvenix.ecomm.dto.common.CustomerDTO
import com.ua.zenvenix.ecomm.dto.common.PaymentCardDTO
import com.ua.zenvenix.ecomm.dto.common.PaymentMethodDTO
import com.ua.zenvenix.ecomm.uacapi.model.CreateCustomerAddressMutation
import com.ua.zenvenix.ecomm.uacapi.model.DeleteCustomerAddressMutation
import com.ua.zenvenix.ecomm.uacapi.model.DeleteCustomerPaymentInstrumentMutation
import com.ua.zenvenix.ecomm.uacapi.model.GetCustomerAndBasketQuery
import com.ua.zenvenix.ecomm.uacapi.model.UpdateCustomerAddressMutation
import com.ua.zenvenix.ecomm.uacapi.model.fragment.Customer

fun CreateCustomerAddressMutation.Address.toAddressDTO(): AddressDTO {
    val customerAddress = this.fragments.addressWithAlternatives
    return AddressDTO(customerAddress.id, null,
            firstName = customerAddress.firstName,
            lastName = customerAddress.lastName,
            address1 = customerAddress.address1,
            address2 = customerAddress.address2,
            city = customerAddress.city,
            state = customerAddress.stateCode,
            postalCode = customerAddress.postalCode,
            country = "US",
            isVerified = customerAddress.isVerified ?: false,
            matchedAlternatives = this.fragments.getAlternativeAddresses(),
            postBox = customerAddress.postBox)
}

/**
 * Suggestions carry no name or postBox. A null alternatives list gives an empty list, not null.
 */
private fun CreateCustomerAddressMutation.Address.Fragments.getAlternativeAddresses(): ArrayList<AddressDTO> {
    val list = arrayListOf<AddressDTO>()
    addressWithAlternatives.alternatives?.forEach { alternative ->
        val address = alternative.fragments.addressSuggession
        list.add(AddressDTO(address.id, null, firstName = null, lastName = null, address1 = address.address1, address2 = address.address2, postBox = null, city = address.city, state = address.stateCode, postalCode = address.postalCode, country = address.countryCode))
    }
    return list
}

/**
 * A missing viewer or customer still returns a CustomerDTO, with every field null and employee and
 * vip false.
 */
fun CreateCustomerAddressMutation.CreateCustomerAddress.toCustomerDTO(): CustomerDTO {
    val customer = viewer?.fragments?.customer
    return CustomerDTO(customerId = customer?.id,
            email = customer?.email,
            employee = customer?.isEmployee ?: false,
            vip = customer?.isVIP ?: false,
            addresses = customer?.addresses?.getCustomerAddresses(),
            paymentInstruments = customer?.paymentInstruments?.toPaymentMethods(),
            defaultBillingAddress = customer?.defaultBillingAddress?.toAddressDTO(),
            preferredAddress = customer?.preferredAddress?.toAddressDTO())
}

/**
 * Same mapping as the create-address result; keep the two in step when either changes.
 */
fun UpdateCustomerAddressMutation.Address.toAddressDTO(): AddressDTO {
    val customerAddress = this.fragments.addressWithAlternatives
    return AddressDTO(customerAddress.id, null,
            firstName = customerAddress.firstName,
            lastName = customerAddress.lastName,
            address1 = customerAddress.address1,
            address2 = customerAddress.address2,
            city = customerAddress.city,
            state = customerAddress.stateCode,
            postalCode = customerAddress.postalCode,
            country = "US",
            isVerified = customerAddress.isVerified ?: false,
            matchedAlternatives = this.fragments.getAlternativeAddresses(),
            postBox = customerAddress.postBox)
}

/**
 * Duplicates the create-address variant for the update mutation's own generated types.
 */
private fun UpdateCustomerAddressMutation.Address.Fragments.getAlternativeAddresses(): ArrayList<AddressDTO> {
    val list = arrayListOf<AddressDTO>()
    addressWithAlternatives.alternatives?.forEach { alternative ->
        val address = alternative.fragments.addressSuggession
        list.add(AddressDTO(address.id, null, firstName = null, lastName = null, address1 = address.address1, address2 = address.address2, postBox = null, city = address.city, state = address.stateCode, postalCode = address.postalCode, country = address.countryCode))
    }
    return list
}

fun UpdateCustomerAddressMutation.UpdateCustomerAddress.toCustomerDTO(): CustomerDTO {
    val customer = viewer?.fragments?.customer
    return CustomerDTO(customerId = customer?.id,
            email = customer?.email,
            employee = customer?.isEmployee ?: false,
            vip = customer?.isVIP ?: false,
            addresses = customer?.addresses?.getCustomerAddresses(),
            paymentInstruments = customer?.paymentInstruments?.toPaymentMethods(),
            defaultBillingAddress = customer?.defaultBillingAddress?.toAddressDTO(),
            preferredAddress = customer?.preferredAddress?.toAddressDTO())
}

/**
 * Same mapping as the other customer results, but the customer fragment comes straight from the
 * viewer fragments.
 */
fun DeleteCustomerPaymentInstrumentMutation.Viewer.Fragments.toCustomerDTO(): CustomerDTO {
    val customer = customer
    return CustomerDTO(customerId = customer?.id,
            email = customer?.email,
            employee = customer?.isEmployee ?: false,
            vip = customer?.isVIP ?: false,
            addresses = customer?.addresses?.getCustomerAddresses(),
            paymentInstruments = customer?.paymentInstruments?.toPaymentMethods(),
            defaultBillingAddress = customer?.defaultBillingAddress?.toAddressDTO(),
            preferredAddress = customer?.preferredAddress?.toAddressDTO())
}

fun DeleteCustomerAddressMutation.Viewer.Fragments.toCustomerDTO(): CustomerDTO {
    val customer = customer
    return CustomerDTO(customerId = customer?.id,
            email = customer?.email,
            employee = customer?.isEmployee ?: false,
            vip = customer?.isVIP ?: false,
            addresses = customer?.addresses?.getCustomerAddresses(),
            paymentInstruments = customer?.paymentInstruments?.toPaymentMethods(),
            defaultBillingAddress = customer?.defaultBillingAddress?.toAddressDTO(),
            preferredAddress = customer?.preferredAddress?.toAddressDTO())
}

/**
 * Missing viewer data gives a CustomerDTO whose fields are null or false, not an error.
 */
fun GetCustomerAndBasketQuery.Data.toCustomerDTO(): CustomerDTO {
    val customer = viewer?.fragments?.customer
    return CustomerDTO(customerId = customer?.id,
            email = customer?.email,
            employee = customer?.isEmployee ?: false,
            vip = customer?.isVIP ?: false,
            addresses = customer?.addresses?.getCustomerAddresses(),
            paymentInstruments = customer?.paymentInstruments?.toPaymentMethods(),
            defaultBillingAddress = customer?.defaultBillingAddress?.toAddressDTO(),
            preferredAddress = customer?.preferredAddress?.toAddressDTO())
}

/**
 * Maps each address edge in server order, keeping duplicates as they come.
 */
private fun Customer.Address.getCustomerAddresses(): ArrayList<AddressDTO> {
    val list = arrayListOf<AddressDTO>()
    // The guard only skips an empty loop; an empty edges list still yields an empty list, never
    // null.
    if (this.edges.isNotEmpty()) {
        this.edges.forEach { edge ->
            val customerAddress = edge.node.fragments.customerAddress
            list.add(AddressDTO(customerAddress.id, null,
                    firstName = customerAddress.firstName,
                    lastName = customerAddress.lastName,
                    address1 = customerAddress.address1,
                    address2 = customerAddress.address2,
                    postBox = null,
                    city = customerAddress.city,
                    state = customerAddress.stateCode,
                    postalCode = customerAddress.postalCode,
                    country = "US",
                    isVerified = false,
                    matchedAlternatives = arrayListOf(),
                    customerAddress.isUAOffice ?: false))
        }
    }

    return list
}

//Only payment card data is mapped; instruments without a payment card are skipped.
private fun Customer.PaymentInstrument.toPaymentMethods(): ArrayList<PaymentMethodDTO> {
    val list = arrayListOf<PaymentMethodDTO>()
    this.edges.forEach { edge ->
        val paymentMethod = edge.node.fragments.customerPaymentInstrument
        // A null fragment or a null paymentCard drops the edge, so the list can be shorter than
        // edges, or empty.
        paymentMethod?.paymentCard?.let {
            list.add(PaymentMethodDTO(paymentMethod.id, paymentCard = PaymentCardDTO(
                    holder = it.holder,
                    type = it.cardType,
                    isDefault = true,
                    accountNumber = null,
                    temporaryToken = it.creditCardToken,
                    numberLastDigits = it.numberLastDigits,
                    expiryDateMonth = it.expirationMonth.toString().padStart(2, '0'), //Months < 10 need a 0
                    expiryDateYear = it.expirationYear.toString()), type = paymentMethod?.paymentMethod?.id))
        }
    }
    return list
}

/**
 * Only the id is mapped, so callers must look up full details in the addresses list.
 */
private fun Customer.DefaultBillingAddress.toAddressDTO() =
        AddressDTO(id = id)

/**
 * Only the id is carried, like the default billing address.
 */
private fun Customer.PreferredAddress.toAddressDTO() =
        AddressDTO(id = id)
