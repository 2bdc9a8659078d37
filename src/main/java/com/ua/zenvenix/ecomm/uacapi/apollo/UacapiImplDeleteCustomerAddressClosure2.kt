package com.ua.zenvenix.ecomm.uacapi.apollo

import com.apollographql.apollo.api.Response
import com.ua.zenvenix.ecomm.dto.common.Customer
import com.ua.zenvenix.ecomm.mapping.fragments.toCustomer
import com.ua.zenvenix.ecomm.uacapi.model.DeleteCustomerAddressMutation
import io.reactivex.rxjava3.functions.Function

/**
 * GraphQL mapper for [UacapiImpl.deleteCustomerAddress].
 */
internal object UacapiImplDeleteCustomerAddressClosure2 :
    Function<Response<DeleteCustomerAddressMutation.Data>, Customer?> {
    /**
     * The result type is non-null even though the interface allows a null Customer.
     */
    override fun apply(response: Response<DeleteCustomerAddressMutation.Data>): Customer {
        // The customer may be null here; toCustomer is called on the nullable value and decides
        // the outcome.
        val customer = response.data?.deleteCustomerAddress?.viewer?.fragments?.customer
        return customer.toCustomer()
    }
}
