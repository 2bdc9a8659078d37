package com.ua.zenvenix.ecomm.uacapi.apollo

import com.apollographql.apollo.api.Response
import com.ua.zenvenix.ecomm.dto.common.Customer
import com.ua.zenvenix.ecomm.mapping.fragments.toCustomer
import com.ua.zenvenix.ecomm.uacapi.model.GetCustomerQuery
import io.reactivex.rxjava3.functions.Function

/**
 * Maps the viewer's customer fragment to a Customer. The fragment may be null here; toCustomer
 * receives it unchecked, so nothing in this function throws.
 */
internal object UacapiImplGetCustomerClosure2 : Function<Response<GetCustomerQuery.Data>, Customer> {
    override fun apply(response: Response<GetCustomerQuery.Data>): Customer {
        val customer = response.data?.viewer?.fragments?.customer
        return customer.toCustomer()
    }
}
