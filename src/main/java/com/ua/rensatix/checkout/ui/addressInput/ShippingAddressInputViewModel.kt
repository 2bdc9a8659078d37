package com.ua.rensatix.checkout.ui.addressInput

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ua.zenvenix.ecomm.dto.basket.BasketDTO
import com.ua.zenvenix.ecomm.models.BasketInput
import com.ua.zenvenix.ecomm.uacapi.Uacapi
import com.ua.rensatix.checkout.ui.utils.matches
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.util.DispatcherProvider
import com.ua.rensatix.common.util.DispatcherProviderImpl
import com.ua.rensatix.customer.BasketRepos
import com.ua.rensatix.customer.BasketRepositoryProvider
import com.ua.rensatix.customer.CustomerRepos
import com.ua.rensatix.customer.CustomerRepositoryProvider
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx3.await
import timber.log.Timber

/**
 * @param originalAddressId as address we pre-populated in the form for editing (null if its new address)
 */
class ShippingAddressInputViewModel constructor(
    originalAddressId: String? = null,
    dispatchers: DispatcherProvider = DispatcherProviderImpl(),
    customerRepos: CustomerRepos = CustomerRepositoryProvider.getInstance(),
    private val basketRepos: BasketRepos = BasketRepositoryProvider.getInstance(),
    private val uacapi: Uacapi = ShopApplication.getApplicationInstance().component().provideUacapi(),
) : AddressInputViewModel(originalAddressId, customerRepos, dispatchers, uacapi) {

    override fun isDefaultShippingAddressVisible(): Boolean = true

    /**
     * The basket shipment is updated only for a new address, an address that is already the
     * basket's shipping address, or one just made the default. Any other edit counts as saved
     * without touching the basket.
     */
    protected override suspend fun handleAddressSaved(failureViewEvent: ViewEvent?) {
        var viewEvent = failureViewEvent
        val basketSession = uacapi.getBasket().runCatching { await() }.getOrNull()
        val basket: BasketDTO? = basketSession?.getOrNull()
        val shippingAddress = basket?.nonEGiftCardShipment?.shippingAddress
        val isNewAddress = originalAddressId == null
        // A missing basket, shipment or shipping address counts as not matching.
        val sameAddress = shippingAddress?.matches(originalAddressInfo.address) ?: false
        val isDefaultShippingAddress = viewStateFlow.value.isDefaultShippingAddress
        // True only when editing an existing address whose default flag went from off to on.
        // Turning the default off does not trigger an update.
        val defaultAddressChanged = !isNewAddress && isDefaultShippingAddress &&
            originalAddressInfo.isDefaultShippingAddress != isDefaultShippingAddress
        if (isNewAddress || sameAddress || defaultAddressChanged) {
            val shipment = basket?.nonEGiftCardShipment
            val shipId: String? = currentAddressFlow.value.id
            // A missing shipment or address id only logs, so the failure event passed in is kept.
            if (shipment == null) {
                Timber.e(IllegalStateException("ShippingAddressEditViewModel.updateSelectedShippingAddressInBasket: shipment is null"), "ShippingAddressInputViewModel.handleAddressSaved: ")
            } else if (shipId == null) {
                Timber.e(IllegalStateException("ShippingAddressEditViewModel.updateSelectedShippingAddressInBasket: currentAddress.id is null"), "ShippingAddressInputViewModel.handleAddressSaved: ")
            } else {
                // The flag is true only when the basket has no billing address yet and the address
                // is not a UA office.
                val pushNotification: Boolean = (basket.billingAddress == null &&
                    !currentAddressFlow.value.isUaHosted)
                val shippingShipment = BasketInput.Update.ShippingAddress(shipmentId = shipment.id,
                                                                          useAsBilling = pushNotification,
                                                                          customerAddressId = shipId)
                val result = basketRepos.updateBasket(shippingShipment).runCatching { await() }
                    .onFailure { Timber.e(it, "ShippingAddressInputViewModel.handleAddressSaved: ") }
                // On failure the error is logged and the failure event passed in stays unchanged.
                if (result.isSuccess) viewEvent = ViewEvent.AddressSaved
            }
        } else {
            viewEvent = ViewEvent.AddressSaved
        }
        _viewStateFlow.update { it.copy(viewEvent = viewEvent) }
    }

    companion object

    class Factory(private val initialAddressId: String? = null) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return when {
                // Accepts AddressInputViewModel or one of its supertypes only. Requesting the
                // subclass type itself throws IllegalArgumentException.
                modelClass.isAssignableFrom(AddressInputViewModel::class.java) -> {
                    ShippingAddressInputViewModel(initialAddressId) as T
                }
                else -> throw IllegalArgumentException("ShippingAddressEditViewModel.Factory: " + modelClass.simpleName)
            }
        }
    }
}
