package com.ua.rensatix.checkout

import com.ua.rensatix.customer.BasketRepositoryProvider

object ShippingAddressReposProvider {
    /**
     * Created on first use, once a process, like the basket repository it listens to.
     */
    @get:JvmName("instanceValue")
    val instance: ShippingAddressRepos by lazy { ShippingAddressRepository(BasketRepositoryProvider.getInstance()) }

    /** The callers' form of [instance]. */
    fun getInstance(): ShippingAddressRepos = instance
}
