package com.ua.rensatix.checkout

object ShippingAddressReposProvider {
    /**
     * Created eagerly when the object is first referenced.
     */
    val instance: ShippingAddressRepos = ShippingAddressRepository()
}
