/*
 * Merges the address picked in checkout and the address on the basket's non-gift-card shipment
 * into one stream, in which whichever source emitted last wins. So a basket refresh can replace a
 * picked address, and a new pick can replace the basket's.
 */
package com.ua.rensatix.checkout

import com.ua.rensatix.customer.BasketRepos
import com.ua.zenvenix.ecomm.dto.common.AddressDTO
import com.ua.zenvenix.ecomm.models.BasketInput
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * The shipping address picked in checkout, or else the one on the basket's shipment. Updating it sets the customer's address on the basket's
 * shipment (and as its billing address when asked), then publishes it; clearing publishes none.
 */
class ShippingAddressRepository(private val basketRepos: BasketRepos) : ShippingAddressRepos {

    /**
     * Starts with an empty address, so subscribers get a value at once.
     */
    private val shippingAddressSubject = BehaviorSubject.createDefault(ShippingAddress())

    /** The picked address, and the one the basket's shipment holds whenever the basket changes it. */
    override val shippingAddressObservable: Observable<ShippingAddress> = Observable.merge(
        shippingAddressSubject,
        basketRepos.basketDtoObservable.map { ShippingAddress(it.orNull?.nonEGiftCardShipment?.shippingAddress) }.distinctUntilChanged(),
    ).distinctUntilChanged()

    override fun updateShippingAddress(address: AddressDTO, shipmentId: String?, isBilling: Boolean): Completable {
        val addressId = address.id
        // Fails without touching the basket when either id is missing.
        if (shipmentId == null || addressId == null) {
            return Completable.error(IllegalStateException("No shipment or address id: $shipmentId, $addressId"))
        }
        // The subject changes only after the basket update completes; a failed update leaves the
        // published address as it was.
        return basketRepos.updateBasket(BasketInput.Update.ShippingAddress(shipmentId, isBilling, addressId))
            .doOnComplete { shippingAddressSubject.onNext(ShippingAddress(address)) }
    }

    /**
     * Clearing reaches only the subject; the basket's address keeps flowing in from the merged
     * stream.
     */
    override fun clearShippingAddress() {
        shippingAddressSubject.onNext(ShippingAddress())
    }
}
