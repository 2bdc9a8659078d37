package com.ua.rensatix.checkout

import com.ua.rensatix.customer.BasketRepositoryProvider

object ShippingAddressReposProvider {
    /**
     * Created eagerly when the object is first referenced.
     */
    @get:JvmName("instanceValue")
    val instance: ShippingAddressRepos = ShippingAddressRepository(BasketRepositoryProvider.getInstance())

    /** The callers' form of [instance]. */
    fun getInstance(): ShippingAddressRepos = instance
}
