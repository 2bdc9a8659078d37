package com.ua.zenvenix.ecomm.uacapi.apollo

import com.apollographql.apollo.api.Response
import com.ua.zenvenix.ecomm.dto.common.AddressDTO
import com.ua.zenvenix.ecomm.dto.common.CustomerDTO
import com.ua.zenvenix.ecomm.mapping.fragments.toAddressDTO
import com.ua.zenvenix.ecomm.mapping.fragments.toCustomerDTO
import com.ua.zenvenix.ecomm.uacapi.model.CreateCustomerAddressMutation
import io.reactivex.rxjava3.functions.Function

/**
 * Maps a [CreateCustomerAddressMutation.Data] to a [Pair] of [CustomerDTO] and [AddressDTO]
 */
internal object UacapiImplCreateCustomerAddressClosure3 :
    Function<Response<CreateCustomerAddressMutation.Data>, Pair<CustomerDTO?, AddressDTO?>> {

    /**
     * Either side of the pair may be null, and neither is checked against the other.
     */
    override fun apply(response: Response<CreateCustomerAddressMutation.Data>): Pair<CustomerDTO?, AddressDTO?> {
        val createCustomerAddress = response.data?.createCustomerAddress
        // The customer and the address are mapped on their own, so one can be present while the
        // other is null.
        val customer = createCustomerAddress?.viewer?.fragments?.customer?.toCustomerDTO()
        val address =
            createCustomerAddress?.address?.fragments?.addressWithAlternatives?.toAddressDTO()

        return Pair(customer, address)
    }
}
