package com.ua.rensatix.checkout.ui.addressInput

import androidx.core.view.isVisible
import com.ua.rensatix.databinding.FragmentCheckoutShippingAddressEditBinding
import timber.log.Timber

/**
 * Applies each view state to the form: loading indicator, per-field errors and whether save is
 * enabled.
 */
internal class AddressInputFragmentOnViewCreatedClosure1x3(
    private val binding: FragmentCheckoutShippingAddressEditBinding,
    private val fragment: AddressInputFragment
) : suspend (AddressInputViewModel.ViewState) -> Unit {

    override suspend fun invoke(state: AddressInputViewModel.ViewState) {
        Timber.d("ShippingAddressEditFragment.onViewCreated: $state")
        binding.loadingIndicator.isVisible = state.isLoading
        fragment.handleInputFieldsErrors(binding, state.errorInputFields)
        // Save stays disabled until the state reports the whole form as valid.
        binding.save.isEnabled = state.isFormValid
    }
}
