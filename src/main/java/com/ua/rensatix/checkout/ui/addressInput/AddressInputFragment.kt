package com.ua.rensatix.checkout.ui.addressInput

import android.content.Context
import android.graphics.Typeface
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.NavigationUI
import androidx.viewbinding.ViewBinding
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.ua.zenvenix.ecomm.dto.common.AddressDTO
import com.ua.rensatix.R
import com.ua.rensatix.checkout.ui.addressInput.AddressInputViewModel.InputField
import com.ua.rensatix.common.util.dismissKeyboard
import com.ua.rensatix.common.util.findSafeNavController
import com.ua.rensatix.databinding.DialogSuggestedAddressBinding
import com.ua.rensatix.databinding.FragmentCheckoutShippingAddressEditBinding
import java.nio.charset.CharsetEncoder
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class AddressInputFragment : Fragment() {

    companion object {}

    private val args by navArgs<AddressInputFragmentArgs>()

    internal val viewModel by viewModels<AddressInputViewModel> {
        if (args.isBillingAddress) {
            BillingAddressInputViewModel
                .Factory(args.addressId)
        } else {
            ShippingAddressInputViewModel
                .Factory(args.addressId)
        }
    }

    /**
     * Character set input filter for allowed ISO-8859-1 characters.
     */
    private class CharsetInputFilter(
        private val encoder: CharsetEncoder = StandardCharsets.ISO_8859_1.newEncoder()
    ) : InputFilter {

        /**
         * Rejects the source when it is null or cannot be encoded; otherwise accepts it unchanged.
         */
        override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): String? {
            // A null source is rejected outright by returning an empty replacement.
            source ?: return ""
            // The whole inserted run is accepted or dropped as one unit, so pasting text with a
            // single character outside ISO-8859-1 inserts nothing at all. Returning null keeps the
            // source, and any spans on it, as typed.
            return if (encoder.canEncode(source)) {
                null
            } else {
                ""
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        return FragmentCheckoutShippingAddressEditBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentCheckoutShippingAddressEditBinding.bind(view)

        NavigationUI.setupWithNavController(binding.toolbar, findNavController())
        binding.toolbar.title = binding.getString(
            if (args.isBillingAddress) R.string.billing_address
            else R.string.shipping_address)

        binding.firstName.isEndIconVisible = false
        binding.lastName.isEndIconVisible = false
        binding.addressLine1.isEndIconVisible = false
        binding.addressLine2.isEndIconVisible = false
        binding.city.isEndIconVisible = false
        binding.state.isEndIconVisible = false
        binding.zipCode.isEndIconVisible = false

        binding.save.setOnClickListener {
            // Clear focus so the focused field commits its text.
            activity?.let { activity ->
                activity.dismissKeyboard()
                activity.currentFocus?.clearFocus()
            }

            viewModel.saveAddress()
        }

        viewModel.viewStateFlow
            .flowWithLifecycle(lifecycle)
            .onEach(AddressInputFragmentOnViewCreatedClosure1x3(binding, this))
            .launchIn(lifecycleScope)

        AddressInputFragmentOnViewCreatedLambdaInlinedMapNotNullClosure4x1(viewModel.viewStateFlow)
            .distinctUntilChanged()
            .onEach(AddressInputFragmentOnViewCreatedClosure1x5(binding, this))
            .launchIn(lifecycleScope)
    }

    private fun generateAddressRadioText(
        context: Context,
        @StringRes titleRes: Int,
        address: AddressDTO
    ): SpannableStringBuilder {
        val text = context.getString(titleRes)

        val titleSpan = SpannableStringBuilder(text)
        titleSpan.setSpan(StyleSpan(Typeface.BOLD), 0, titleSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        titleSpan.append("\n")

        // Empty or null address lines are skipped so the block never shows blank rows.
        address.address1.takeIf { !it.isNullOrEmpty() }?.let { titleSpan.append(it + "\n") }
        address.address2.takeIf { !it.isNullOrEmpty() }?.let { titleSpan.append(it + "\n") }

        // Null city, state code or postal code fields are rendered as the text "null" by string
        // templates.
        val line3 = "${address.city}, ${address.stateCode} ${address.postalCode}"
        titleSpan.append(line3)

        return titleSpan
    }

    private fun ViewBinding.getString(@StringRes stringResId: Int): String {
        return root.context.getString(stringResId)
    }

    private fun handleAddressLineFeedback(
        binding: FragmentCheckoutShippingAddressEditBinding,
        inputFeedback: InputField.AddressLineFeedback
    ) {
        val isAddressLine1 = inputFeedback is InputField.AddressLine1
        val addressLineLayout = if (isAddressLine1) binding.addressLine1 else binding.addressLine2
        val addressLineEditText = if (isAddressLine1) binding.addressLine1Edit else binding.addressLine2Edit

        val errorString = binding.getString(R.string.address_is_required)
        // Only address line 1 can show the required error, and only when empty and unfocused, so
        // the error does not appear while the user is still typing.
        val showError = isAddressLine1 && addressLineEditText.text?.isEmpty() == true && !addressLineEditText.isFocused

        addressLineLayout.apply {
            error = if (showError) errorString else null
            // Error state is derived from the error text so the layout collapses its error space
            // when no error is shown.
            isErrorEnabled = (error != null)
        }

        // The remaining-character count is shown only while the field has focus; a null count
        // clears the helper text.
        addressLineLayout.helperText = inputFeedback.remainingCharacters
            ?.takeIf { addressLineEditText.isFocused }
            ?.let { binding.root.context.getString(R.string.characters_remaining, it) }

        val helperTextColor = binding.root.context.getColorStateList(inputFeedback.inputHelperTextColor)
        addressLineLayout.setHelperTextColor(helperTextColor)
    }

    internal fun handleInputFieldsErrors(
        binding: FragmentCheckoutShippingAddressEditBinding,
        inputFeedbackList: List<InputField>
    ) {
        // Errors are reset first so only the fields named in this feedback list stay flagged.
        // Address line 2 is not reset here because handleAddressLineFeedback sets its error state
        // itself.
        binding.firstName.isErrorEnabled = false
        binding.lastName.isErrorEnabled = false
        binding.addressLine1.isErrorEnabled = false
        binding.city.isErrorEnabled = false
        binding.state.isErrorEnabled = false
        binding.zipCode.isErrorEnabled = false

        inputFeedbackList.forEach { inputFeedback ->
            when (inputFeedback) {
                InputField.FirstName ->
                    binding.firstName.error = binding.getString(R.string.first_name_error_msg)
                InputField.LastName ->
                    binding.lastName.error = binding.getString(R.string.last_name_error_msg)
                InputField.City ->
                    binding.city.error = binding.getString(R.string.city_invalid)
                InputField.State ->
                    binding.state.error = binding.getString(R.string.state_invalid)
                InputField.ZipCode ->
                    binding.zipCode.error = binding.getString(R.string.zip_is_required)
                is InputField.AddressLine1, is InputField.AddressLine2 ->
                    handleAddressLineFeedback(binding, inputFeedback as InputField.AddressLineFeedback)
                else -> Unit
            }
        }
    }

    internal fun showInvalidAddressDialog(
        binding: FragmentCheckoutShippingAddressEditBinding,
        addressDTO: AddressDTO
    ) {
        Timber.e("ShippingAddressEditFragment.displayInvalidAddressDialog: $addressDTO")
        val addressView = DialogSuggestedAddressBinding.inflate(LayoutInflater.from(binding.root.context))
        addressView.addressBody.text = addressView.root.context.getText(R.string.invalid_address_body)
        addressView.addressSuggested.visibility = View.GONE

        addressView.addressOriginal.text = generateAddressRadioText(
            addressView.root.context,
            R.string.suggested_address_keep_own,
            addressDTO)
        // The entered address is the only option, since the suggested one is hidden, so it is
        // pre-selected.
        addressView.addressOriginal.isChecked = true

        // The dialog cannot be cancelled, so the user must pick OK or Cancel and the view model
        // always receives one of the two callbacks.
        AlertDialog.Builder(addressView.root.context, R.style.AlertDialogTheme)
            .setView(addressView.root)
            .setCancelable(false)
            .setPositiveButton(R.string.ua_ok) { _, _ ->
                viewModel.onSuggestedAddressUsed()
            }
            .setNegativeButton(R.string.cancel) { _, _ ->
                viewModel.revertAddress()
            }
            .show()
    }

    internal fun showRetrySnackBar(
        binding: FragmentCheckoutShippingAddressEditBinding,
        @StringRes stringRes: Int,
        retryAction: () -> Unit
    ) {
        // An indefinite snackbar stays until the retry action is tapped or another snackbar
        // replaces it.
        val snackBar = Snackbar.make(binding.root, stringRes, Snackbar.LENGTH_INDEFINITE)
        snackBar.setAction(R.string.retry) {
            retryAction()
            // Dismissed after retryAction runs, so the retry is started before the snackbar goes
            // away.
            snackBar.dismiss()
        }
        snackBar.show()
    }

    internal fun showSuggestedAddressDialog(
        binding: FragmentCheckoutShippingAddressEditBinding,
        enteredAddress: AddressDTO,
        suggestedAddress: AddressDTO
    ) {
        Timber.d("AddressFragment.displaySuggestedAddressDialog: entered=$enteredAddress, suggested=$suggestedAddress")
        val addressView = DialogSuggestedAddressBinding.inflate(LayoutInflater.from(binding.root.context))
        addressView.addressBody.text = addressView.root.context.getText(R.string.suggested_address_body)

        addressView.addressSuggested.isChecked = true
        addressView.addressSuggested.text =
            generateAddressRadioText(
                addressView.root.context,
                R.string.suggested_address_use_recommendation,
                suggestedAddress)

        addressView.addressOriginal.text =
            generateAddressRadioText(
                addressView.root.context,
                R.string.suggested_address_keep_own,
                enteredAddress)

        // With no negative button and no cancel, OK is the only way out: it either applies the
        // suggested address or leaves this screen keeping the entered one.
        AlertDialog.Builder(addressView.root.context, R.style.AlertDialogTheme)
            .setView(addressView.root)
            .setCancelable(false)
            .setPositiveButton(R.string.ua_ok) { _, _ ->
                if (addressView.addressSuggested.isChecked) {
                    viewModel.useSuggestedAddress(enteredAddress, suggestedAddress)
                } else {
                    // Popping through the safe controller does nothing if the current destination
                    // is no longer this fragment, guarding against a second navigation.
                    findSafeNavController(R.id.address_input_fragment)
                        ?.popBackStack()
                }
            }
            .show()
    }

    private fun setClearTextClickListener(
        textInputLayout: TextInputLayout,
        inputField: InputField
    ) {
        textInputLayout.setEndIconOnClickListener {
            // The clear icon is hidden right away because the field becomes empty.
            textInputLayout.isEndIconVisible = false
            textInputLayout.editText?.apply {
                this.text?.clear()
            }

            // The view model is pushed an empty value directly, because clearing the text does not
            // go through the focus-loss update path.
            when (inputField) {
                InputField.FirstName -> viewModel.updateFirstName("")
                InputField.LastName -> viewModel.updateLastName("")
                is InputField.AddressLine1 -> viewModel.updateAddressLine1("")
                is InputField.AddressLine2 -> viewModel.updateAddressLine2("")
                InputField.City -> viewModel.updateCity("")
                InputField.State -> viewModel.updateState("")
                InputField.ZipCode -> viewModel.updateZipCode("")
                else -> Unit
            }
        }
    }

    private fun setIsAddressLine2EditVisible(
        binding: FragmentCheckoutShippingAddressEditBinding,
        isVisible: Boolean
    ) {
        binding.addressLine2.isVisible = isVisible
        binding.addressLine2Label.isVisible = !isVisible
        if (isVisible) {
            // Focusing line 2 as it appears lets the user keep typing without another tap.
            binding.addressLine2Edit.requestFocus()
        }
    }

    internal fun setupInputFieldsListeners(binding: FragmentCheckoutShippingAddressEditBinding) {
        // One filter instance is shared by all fields.
        val charsetInputFilter = CharsetInputFilter()

        setClearTextClickListener(binding.firstName, InputField.FirstName)
        addTextChangedListener(binding.firstName, InputField.FirstName)
        binding.firstNameEdit.filters = arrayOf(
            charsetInputFilter,
            InputFilter.LengthFilter(100),
        )
        // The clear icon shows only on a focused, non-empty field. Gaining focus clears the
        // field's error; losing focus commits the text to the view model.
        binding.firstNameEdit.setOnFocusChangeListener { v, hasFocus ->
            binding.firstName.isEndIconVisible =
                hasFocus && !binding.firstNameEdit.text.isNullOrEmpty()
            if (hasFocus) {
                viewModel.clearInputError(InputField.FirstName)
            } else {
                viewModel.updateFirstName(binding.firstNameEdit.text.toString())
            }
        }

        setClearTextClickListener(binding.lastName, InputField.LastName)
        addTextChangedListener(binding.lastName, InputField.LastName)
        binding.lastNameEdit.filters = arrayOf(
            charsetInputFilter,
            InputFilter.LengthFilter(100),
        )
        binding.lastNameEdit.setOnFocusChangeListener { v, hasFocus ->
            binding.lastName.isEndIconVisible =
                hasFocus && !binding.lastNameEdit.text.isNullOrEmpty()
            if (hasFocus) {
                viewModel.clearInputError(InputField.LastName)
            } else {
                viewModel.updateLastName(binding.lastNameEdit.text.toString())
            }
        }

        setClearTextClickListener(binding.addressLine1, InputField.AddressLine1())
        addTextChangedListener(binding.addressLine1, InputField.AddressLine1())
        binding.addressLine1Edit.filters = arrayOf(
            charsetInputFilter,
            InputFilter.LengthFilter(35),
        )
        // Address line 1 does not clear its error on focus, since handleAddressLineFeedback
        // already hides the error while the field is focused.
        binding.addressLine1Edit.setOnFocusChangeListener { _, hasFocus ->
            binding.addressLine1.isEndIconVisible =
                hasFocus && !binding.addressLine1Edit.text.isNullOrEmpty()
            if (!hasFocus) {
                viewModel.updateAddressLine1(binding.addressLine1Edit.text.toString())
            }
        }
        // Next or Enter on line 1 reveals and focuses line 2. Returning true consumes the event,
        // so default IME handling does not run as well.
        binding.addressLine1Edit.setOnEditorActionListener { _, actionId, event ->
            (actionId == EditorInfo.IME_ACTION_NEXT || event?.keyCode == KeyEvent.KEYCODE_ENTER)
                .also { if (it) { setIsAddressLine2EditVisible(binding, true) } }
        }
        binding.addressLine2Label.setOnClickListener {
            setIsAddressLine2EditVisible(binding, true)
        }

        setClearTextClickListener(binding.addressLine2, InputField.AddressLine2())
        addTextChangedListener(binding.addressLine2, InputField.AddressLine2())
        binding.addressLine2Edit.filters = arrayOf(
            charsetInputFilter,
            InputFilter.LengthFilter(35),
        )
        binding.addressLine2Edit.setOnFocusChangeListener { _, hasFocus ->
            binding.addressLine2.isEndIconVisible =
                hasFocus && !binding.addressLine2Edit.text.isNullOrEmpty()
            if (!hasFocus) {
                viewModel.updateAddressLine2(binding.addressLine2Edit.text.toString())
                // An empty line 2 folds back into its label when it loses focus.
                if (binding.addressLine2Edit.text.isNullOrEmpty()) {
                    setIsAddressLine2EditVisible(binding, false)
                }
            }
        }

        setClearTextClickListener(binding.city, InputField.City)
        addTextChangedListener(binding.city, InputField.City)
        binding.cityEdit.filters = arrayOf(
            charsetInputFilter,
            InputFilter.LengthFilter(100),
        )
        binding.cityEdit.setOnFocusChangeListener { _, hasFocus ->
            binding.city.isEndIconVisible =
                hasFocus && !binding.cityEdit.text.isNullOrEmpty()
            if (hasFocus) {
                viewModel.clearInputError(InputField.City)
            } else {
                viewModel.updateCity(binding.cityEdit.text.toString())
            }
        }

        setClearTextClickListener(binding.state, InputField.State)
        addTextChangedListener(binding.state, InputField.State)
        // AllCaps runs before the charset check and the length limit, so the text is checked after
        // uppercasing. The length limit of 2 holds input to a two-letter code.
        binding.stateEdit.filters = arrayOf(
            InputFilter.AllCaps(),
            charsetInputFilter,
            InputFilter.LengthFilter(2),
        )
        binding.stateEdit.setOnFocusChangeListener { v, hasFocus ->
            binding.state.isEndIconVisible =
                hasFocus && !binding.stateEdit.text.isNullOrEmpty()
            if (hasFocus) {
                viewModel.clearInputError(InputField.State)
            } else {
                viewModel.updateState(binding.stateEdit.text.toString())
            }
        }

        setClearTextClickListener(binding.zipCode, InputField.ZipCode)
        addTextChangedListener(binding.zipCode, InputField.ZipCode)
        // The zip code has no length filter; only the charset filter applies.
        binding.zipCodeEdit.filters = arrayOf(
            charsetInputFilter,
        )
        binding.zipCodeEdit.setOnFocusChangeListener { v, hasFocus ->
            binding.zipCode.isEndIconVisible =
                hasFocus && !binding.zipCodeEdit.text.isNullOrEmpty()
            if (hasFocus) {
                viewModel.clearInputError(InputField.ZipCode)
            } else {
                viewModel.updateZipCode(binding.zipCodeEdit.text.toString())
            }
        }

        binding.defaultShippingAddress.setOnCheckedChangeListener { _, isChecked ->
            viewModel.updateIsDefaultShippingAddress(isChecked)
        }

    }

    private fun addTextChangedListener(
        textInputLayout: TextInputLayout,
        inputField: InputField
    ) {
        // Returns without adding a listener if the layout has no edit text attached.
        textInputLayout.editText?.addTextChangedListener(
            AddressInputFragmentAddTextChangedListenerInlinedAddTextChangedListenerDefaultClosure(
                textInputLayout,
                inputField,
                this,
            )
        )
    }
}
