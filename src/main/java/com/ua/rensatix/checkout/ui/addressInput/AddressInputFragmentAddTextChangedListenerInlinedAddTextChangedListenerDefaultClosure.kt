package com.ua.rensatix.checkout.ui.addressInput

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputLayout

/**
 * Forwards each edit of one address field to the view model; the field it was built for decides
 * which update method gets the text.
 */
class AddressInputFragmentAddTextChangedListenerInlinedAddTextChangedListenerDefaultClosure(
    private val textInputLayout: TextInputLayout,
    private val inputField: AddressInputViewModel.InputField,
    private val fragment: AddressInputFragment
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // A null Editable is treated as empty text, so the view model never receives null.
        val text = s?.toString() ?: ""
        // The end icon only shows while the field holds text.
        textInputLayout.isEndIconVisible = text.isNotEmpty()

        when (inputField) {
            AddressInputViewModel.InputField.FirstName -> fragment.viewModel.updateFirstName(text)
            AddressInputViewModel.InputField.LastName -> fragment.viewModel.updateLastName(text)
            is AddressInputViewModel.InputField.AddressLine1 -> {
                fragment.viewModel.updateAddressLine1(text)
                // The error is cleared only when there is text and the layout currently shows an
                // error, so typing into an error-free field makes no extra call.
                if (text.isNotEmpty() && textInputLayout.error != null) {
                    fragment.viewModel.clearInputError(AddressInputViewModel.InputField.AddressLine1())
                }
            }
            is AddressInputViewModel.InputField.AddressLine2 -> fragment.viewModel.updateAddressLine2(text)
            AddressInputViewModel.InputField.City -> fragment.viewModel.updateCity(text)
            AddressInputViewModel.InputField.State -> fragment.viewModel.updateState(text)
            AddressInputViewModel.InputField.ZipCode -> fragment.viewModel.updateZipCode(text)
        }
    }
}
