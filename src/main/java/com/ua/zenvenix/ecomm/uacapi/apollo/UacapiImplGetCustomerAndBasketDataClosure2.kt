package com.ua.zenvenix.ecomm.uacapi.apollo

import com.apollographql.apollo.api.Response
import com.ua.zenvenix.ecomm.dto.basket.BasketSession
import com.ua.zenvenix.ecomm.dto.common.Customer
import com.ua.zenvenix.ecomm.mapping.fragments.toBasketSession
import com.ua.zenvenix.ecomm.mapping.fragments.toCustomer
import com.ua.zenvenix.ecomm.uacapi.model.GetCustomerAndBasketQuery
import io.reactivex.rxjava3.functions.Function

/**
 * Maps viewer data to a customer and basket pair. Both fragments are read from the same viewer and
 * may each be null.
 */
internal object UacapiImplGetCustomerAndBasketDataClosure2 : Function<Response<GetCustomerAndBasketQuery.Data>, Pair<Customer, BasketSession>> {
    override fun apply(response: Response<GetCustomerAndBasketQuery.Data>): Pair<Customer, BasketSession> {
        val viewer = response.data?.viewer
        val customer = viewer?.fragments?.customer
        val basket = viewer?.basket?.fragments?.basket
        // Each null half is passed straight to its mapper; this function never throws for missing
        // customer or basket.
        return (customer to basket).let {
            it.first.toCustomer() to it.second.toBasketSession()
        }
    }
}
