package com.ua.rensatix.checkout.ui.addressInput

import com.ua.zenvenix.ecomm.dto.common.AddressDTO
import com.ua.zenvenix.ecomm.uacapi.Uacapi
import com.ua.rensatix.checkout.ui.addressInput.AddressInputViewModel.OriginalAddressInfo
import com.ua.rensatix.checkout.ui.addressInput.AddressInputViewModel.ViewEvent.DataUnavailableError
import com.ua.rensatix.checkout.ui.addressInput.AddressInputViewModel.ViewEvent.InitializeExistingAddress
import com.ua.rensatix.checkout.ui.addressInput.AddressInputViewModel.ViewState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx3.await

import timber.log.Timber

internal class AddressInputViewModelClosure(
    private val uacapi: Uacapi,
    private val viewModel: AddressInputViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            val customerSingle = uacapi.getCustomer()
            // Any failure fetching the customer, including cancellation thrown by await, is
            // treated as no data.
            val customer = try {
                customerSingle.await()
            } catch (e: Throwable) {
                null
            }

            val originalCustomer = customer?.getOrNull()

            // Without a customer the form cannot be filled, so only the error event is set and
            // collection never starts.
            if (originalCustomer == null) {
                _viewStateFlow.update {
                    it.copy(
                        viewEvent = DataUnavailableError
                    )
                }
                return
            }

            // No saved address matches: start a new US address with the customer's name
            val originalSDKAddress = originalCustomer.addresses.firstOrNull { it.id == originalAddressId }
                ?: AddressDTO(firstName = originalCustomer.firstName, lastName = originalCustomer.lastName, countryCode = "US")

            // The default flag needs a non-blank preferred id, so two null or blank ids never
            // count as a match.
            val preferredShippingAddressId = originalCustomer.preferredShippingAddress
            val address = OriginalAddressInfo(
                address = originalSDKAddress,
                isDefaultShippingAddress = (originalSDKAddress.id == preferredShippingAddressId) && !preferredShippingAddressId.isNullOrBlank()
            )

            Timber.d("ShippingAddressEditViewModel.init: address = $address")
            // The address is emitted before originalAddressInfo is set and before the initial
            // state is pushed, so validity collection below sees it first.
            currentAddressFlow.emit(address.address)
            originalAddressInfo = address

            val event = InitializeExistingAddress(
                addressInfo = originalAddressInfo,
                isDefaultShippingAddressVisible = isDefaultShippingAddressVisible()
            )

            // Replaces the whole state rather than copying, resetting any earlier fields such as
            // the save button flag.
            _viewStateFlow.tryEmit(
                ViewState(
                    isDefaultShippingAddress = address.isDefaultShippingAddress,
                    isLoading = false,
                    viewEvent = event
                )
            )

            // Recomputes form validity off the main thread on every address change; collectLatest
            // drops a stale check when a newer address arrives.
            currentAddressFlow
                .map { isFormValid() }
                .flowOn(dispatchers.default)
                .collectLatest { isFormValid ->
                    _viewStateFlow.update {
                        it.copy(
                            isFormValid = isFormValid
                        )
                    }
                }
        }
    }
}
