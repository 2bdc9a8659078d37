package com.ua.rensatix.checkout

object ShippingAddressReposProvider {
    /**
     * Created eagerly when the object is first referenced.
     */
    @get:JvmName("instanceValue")
    val instance: ShippingAddressRepos = ShippingAddressRepository()

    /** The callers' form of [instance]. */
    fun getInstance(): ShippingAddressRepos = instance
}
