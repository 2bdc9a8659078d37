package com.ua.rensatix.checkout.ui.addressInput

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ua.zenvenix.ecomm.dto.basket.BasketDTO
import com.ua.zenvenix.ecomm.dto.basket.BasketSession
import com.ua.zenvenix.ecomm.models.BasketInput
import com.ua.zenvenix.ecomm.uacapi.Uacapi
import com.ua.rensatix.checkout.ui.utils.matches
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.app.ShopPreferenceManager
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
class BillingAddressInputViewModel constructor(
    originalAddressId: String? = null,
    dispatchers: DispatcherProvider = DispatcherProviderImpl(),
    customerRepos: CustomerRepos = CustomerRepositoryProvider.getInstance(),
    private val basketRepos: BasketRepos = BasketRepositoryProvider.getInstance(),
    private val uacapi: Uacapi = ShopApplication.getApplicationInstance().component().provideUacapi(),
    private val preferenceManager: ShopPreferenceManager = ShopApplication.getApplicationInstance().component()
    .provideShopPreferenceManager(),
) : AddressInputViewModel(originalAddressId, customerRepos, dispatchers, uacapi) {

    override fun isDefaultShippingAddressVisible(): Boolean = false

    /**
     * Sets the failure event to AddressSaved only when no basket update is needed or the update
     * succeeds. Otherwise the failure event passed in is kept.
     */
    override suspend fun handleAddressSaved(failureViewEvent: ViewEvent?) {
        var viewEvent = failureViewEvent
        // If the basket fetch fails, the basket is null. An edited address then takes the skip
        // branch because matches(...) != true. A new address still attempts the update.
        val basketSession: BasketSession? = uacapi.getBasket().runCatching { await() }.getOrNull()
        val basket: BasketDTO? = basketSession?.getOrNull()
        // An edited address that is not the basket's billing address needs no basket update
        val shouldSkipUpdatingBillingAddress =
            originalAddressId != null && basket?.billingAddress?.matches(originalAddressInfo.address) != true
        if (shouldSkipUpdatingBillingAddress) {
            viewEvent = ViewEvent.AddressSaved
        } else {
            // Kept so it can be restored if the basket update fails
            val previousForceBillingAddressUnselected = preferenceManager.forceBillingAddressUnselected
            // Cleared before the update so the saved address is not left unselected. Restored in
            // onFailure if the update throws.
            preferenceManager.forceBillingAddressUnselected = false
            val shipId = currentAddressFlow.value.id
            // With no id on the current address, no update is sent. The result stays null and the
            // failure event is kept.
            val billingShipment = shipId?.let {
                BasketInput.Update.BillingAddress(customerAddressId = it, useAsShipping = false)
            }
            val result = billingShipment?.let { basketRepos.updateBasket(it) }
                ?.runCatching { await() }
                ?.onFailure {
                    Timber.e(it, "BillingAddressInputViewModel.handleAddressSaved: ")
                    preferenceManager.forceBillingAddressUnselected = previousForceBillingAddressUnselected
                }
            if (result?.isSuccess == true) {
                viewEvent = ViewEvent.AddressSaved
            }
            // Logs when no update was attempted or when no event is set at all.
            if (result == null || viewEvent == null) Timber.e("ShippingAddressEditViewModel.updateSelectedBillingAddressInBasket: shipment is null")
        }
        _viewStateFlow.update { it.copy(viewEvent = viewEvent) }
    }

    companion object

    class Factory(private val initialAddressId: String? = null) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return when {
                // isAssignableFrom accepts AddressInputViewModel or one of its supertypes, not
                // subclasses. A request for BillingAddressInputViewModel::class throws.
                modelClass.isAssignableFrom(AddressInputViewModel::class.java) -> {
                    BillingAddressInputViewModel(initialAddressId) as T
                }
                else -> throw IllegalArgumentException("ShippingAddressEditViewModel.Factory: " + modelClass.simpleName)
            }
        }
    }
}
