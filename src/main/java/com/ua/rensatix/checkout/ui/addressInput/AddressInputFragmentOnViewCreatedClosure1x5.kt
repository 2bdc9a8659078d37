package com.ua.rensatix.checkout.ui.addressInput

import androidx.core.view.isVisible
import com.google.android.material.snackbar.Snackbar
import com.ua.rensatix.R
import com.ua.rensatix.common.util.findSafeNavController
import com.ua.rensatix.databinding.FragmentCheckoutShippingAddressEditBinding
import timber.log.Timber

/**
 * Handles one-off view events, then clears the event so a repeated state does not run it twice.
 */
internal class AddressInputFragmentOnViewCreatedClosure1x5(
    private val binding: FragmentCheckoutShippingAddressEditBinding,
    private val fragment: AddressInputFragment
) : suspend (AddressInputViewModel.ViewEvent) -> Unit {

    override suspend fun invoke(event: AddressInputViewModel.ViewEvent) {
        Timber.d("ShippingAddressEditFragment.onViewCreated: $event")
        when (event) {
            is AddressInputViewModel.ViewEvent.InitializeExistingAddress -> {
                val address = event.addressInfo.address
                binding.firstNameEdit.setText(address.firstName)
                binding.lastNameEdit.setText(address.lastName)
                binding.addressLine1Edit.setText(address.address1)
                binding.addressLine2Edit.setText(address.address2)
                binding.cityEdit.setText(address.city)
                binding.stateEdit.setText(address.stateCode)
                binding.zipCodeEdit.setText(address.postalCode)
                binding.defaultShippingAddress.isVisible =
                    event.isDefaultShippingAddressVisible
                binding.defaultShippingAddress.isChecked = event.addressInfo.isDefaultShippingAddress
                fragment.setupInputFieldsListeners(binding)
            }
            // The navigation controller may be null, in which case nothing is popped.
            AddressInputViewModel.ViewEvent.AddressSaved -> findSafeNavController(fragment, R.id.address_input_fragment)?.popBackStack()
            is AddressInputViewModel.ViewEvent.InvalidAddressNoSuggestion -> fragment.showInvalidAddressDialog(
                binding,
                event.invalidAddress
            )
            is AddressInputViewModel.ViewEvent.InvalidAddressSuggestion -> fragment.showSuggestedAddressDialog(
                binding,
                event.enteredAddress,
                event.suggestedAddress
            )
            is AddressInputViewModel.ViewEvent.ShowSnackbar -> Snackbar.make(
                binding.root,
                binding.root.context.getString(event.stringRes),
                Snackbar.LENGTH_SHORT
            ).show()
            // Retry reverts the address rather than deleting again.
            AddressInputViewModel.ViewEvent.ErrorDeletingAddress -> fragment.showRetrySnackBar(binding, R.string.generic_error) {
                fragment.viewModel.revertAddress()
            }
            is AddressInputViewModel.ViewEvent.ErrorSavingSuggestedAddress -> fragment.showRetrySnackBar(binding, R.string.generic_error) {
                fragment.viewModel.useSuggestedAddress(event.enteredAddress, event.suggestedAddress)
            }
            // With no data to edit the screen shows an error and closes itself.
            AddressInputViewModel.ViewEvent.DataUnavailableError -> {
                Snackbar.make(
                    binding.root,
                    binding.root.context.getString(R.string.generic_error),
                    Snackbar.LENGTH_SHORT
                ).show()
                findSafeNavController(fragment, R.id.address_input_fragment)?.popBackStack()
            }
        }
        // Runs after every branch, including ones that navigate away.
        fragment.viewModel.clearViewEvent()
    }
}
