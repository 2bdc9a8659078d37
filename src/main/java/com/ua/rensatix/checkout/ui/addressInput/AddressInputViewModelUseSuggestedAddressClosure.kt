package com.ua.rensatix.checkout.ui.addressInput

import com.ua.zenvenix.ecomm.dto.common.AddressDTO
import com.ua.rensatix.checkout.ui.addressInput.AddressInputViewModel.ViewEvent.ErrorSavingSuggestedAddress

import kotlinx.coroutines.CoroutineScope

internal class AddressInputViewModelUseSuggestedAddressClosure(
    private val suggestedAddress: AddressDTO,
    private val enteredAddress: AddressDTO,
    private val viewModel: AddressInputViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Keeps the entered id, names and alternatives while taking the suggested location fields,
        // so the save updates the same record.
        val address = suggestedAddress.copy(
            id = enteredAddress.id,
            firstName = enteredAddress.firstName,
            lastName = enteredAddress.lastName,
            alternativeAddresses = enteredAddress.alternativeAddresses
        )

        viewModel.currentAddressFlow.emit(address)
        // On failure the error event carries both addresses, letting the user choose again.
        viewModel.saveAddress(
            failureViewEvent = ErrorSavingSuggestedAddress(
                enteredAddress = enteredAddress,
                suggestedAddress = suggestedAddress
            )
        )
    }
}
