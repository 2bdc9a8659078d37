package com.ua.rensatix.checkout

import com.ua.zenvenix.ecomm.dto.common.AddressDTO
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

/**
 * Shipping address repository
 */
interface ShippingAddressRepos {
    /**
     * Observable to check the current status of shipping address. If null, shipping address has
     * not been set up.
     */
    val shippingAddressObservable: Observable<ShippingAddress>

    /**
     * To update the BE address when billing or shipping address change.
     */
    fun updateShippingAddress(address: AddressDTO, shipmentId: String?, isBilling: Boolean) : Completable

    /**
     * To reset the shipping address to null. [shippingAddressObservable] will emit [ShippingAddress].
     */
    fun clearShippingAddress()
}
