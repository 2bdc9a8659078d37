package com.ua.rensatix.checkout.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.view.MenuProvider
import androidx.core.view.addMenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import com.ua.zenvenix.ecomm.components.common.util.visible
import com.ua.zenvenix.ecomm.dto.common.AddressDTO
import com.ua.rensatix.R
import com.ua.rensatix.common.ui.AddressInterimActivity
import com.ua.rensatix.common.util.dismissKeyboard
import com.ua.rensatix.databinding.DialogSuggestedAddressBinding
import com.ua.rensatix.databinding.FragmentAddressBinding
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.nio.charset.CharsetEncoder
import java.nio.charset.StandardCharsets
import timber.log.Timber
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class AddressFragment : Fragment(R.layout.fragment_address) {

    /**
     * A single space rather than an empty string keeps the helper-text row laid out, so the field
     * does not shift height when the helper text is reset.
     */
    internal val emptyHelperTextForMargin = " "

    private val args: AddressFragmentArgs by navArgs()
    private val viewModel: AddressViewModel by viewModels { AddressViewModel.Factory(args.addressToEdit) }
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    private var binding: FragmentAddressBinding? = null

    private fun displayAddressData(binding: FragmentAddressBinding, address: AddressDTO) {
        binding.inputFirstName.setText(address.firstName)
        binding.inputLastName.setText(address.lastName)
        binding.inputAddressOne.setText(address.address1)
        binding.inputAddressTwo.setText(address.address2)
        binding.inputCity.setText(address.city)
        binding.inputState.setText(address.stateCode)
        binding.inputZip.setText(address.postalCode)
    }

    private fun displayInvalidAddressDialog(invalidAddress: AddressViewModel.AddressSavedResult.InvalidAddressNoSuggestions) {
        Timber.d("AddressFragment.displayInvalidAddressDialog: $invalidAddress")

        context?.let{ context ->
            LayoutInflater.from(context)?.let { inflater ->
                DialogSuggestedAddressBinding.inflate(inflater)?.let {
                    // only display the 'keep original' option
                    it.addressBody.text = it.root.context.getText(
                        com.ua.zenvenix.ecomm.components.R.string.invalid_address_body
                    )
                    // With no suggestion, the suggested option is hidden and the entered address
                    // is pre-checked, so OK always keeps the typed address.
                    it.addressSuggested.visibility = View.GONE
                    it.addressOriginal.text = generateAddressRadioText(
                        it.root.context,
                        com.ua.zenvenix.ecomm.components.R.string.suggested_address_keep_own,
                        invalidAddress.enteredAddress
                    )
                    it.addressOriginal.isChecked = true

                    // Not cancelable, so the user must choose between OK, which finishes the
                    // activity with the entered address, and Cancel, which reverts.
                    AlertDialog.Builder(it.root.context, R.style.AlertDialogTheme)
                        .setView(it.root)
                        .setCancelable(false)
                        .setPositiveButton(R.string.ua_ok) { _, _ ->
                            saveSuccessfulResult(invalidAddress.enteredAddress)
                        }
                        .setNegativeButton(R.string.cancel) { _, _ ->
                            revertAddress()
                        }
                        ?.show()
                }
            }
        }
    }

    private fun displaySuggestedAddressDialog(alternativeSuggestion: AddressViewModel.AddressSavedResult.AlternativeSuggestion) {
        Timber.d("AddressFragment.displaySuggestedAddressDialog: $alternativeSuggestion")

        context?.let{ context ->
            LayoutInflater.from(context)?.let { inflater ->
                DialogSuggestedAddressBinding.inflate(inflater)?.let {
                    // display both the original and suggested address
                    it.addressBody.text = it.root.context.getText(
                        com.ua.zenvenix.ecomm.components.R.string.suggested_address_body
                    )
                    it.addressSuggested.text = generateAddressRadioText(
                        it.root.context,
                        com.ua.zenvenix.ecomm.components.R.string.suggested_address_use_recommendation,
                        alternativeSuggestion.suggestedAddress)
                    it.addressSuggested.isChecked = true

                    it.addressOriginal.text = generateAddressRadioText(
                        it.root.context,
                        com.ua.zenvenix.ecomm.components.R.string.suggested_address_keep_own,
                        alternativeSuggestion.enteredAddress
                    )

                    AlertDialog.Builder(it.root.context, R.style.AlertDialogTheme)
                        .setView(it.root)
                        .setCancelable(false)
                        .setPositiveButton(R.string.ua_ok) { _, _ ->
                            // get the user selected address and set it if possible,
                            // else, just return the typed in address
                            alternativeSuggestion.suggestedAddress.takeIf { _ ->
                                it.addressSuggested.isChecked
                            }
                                ?.let {
                                    // The suggestion must be applied to the view model before
                                    // saving again, because saveAddress reads the view model's
                                    // current address; swapping these two calls would re-send the
                                    // entered address.
                                    viewModel.useAlternativeAddress(alternativeSuggestion)
                                    saveAddressClicked()
                                }
                                ?: saveSuccessfulResult(alternativeSuggestion.enteredAddress)
                        }
                        ?.show()
                }
            }
        }
    }

    /**
     * Builds the radio button text: a bold title followed by the address lines.
     */
    private fun generateAddressRadioText(
        context: Context,
        @StringRes stringResource: Int,
        address: AddressDTO
    ) : SpannableStringBuilder {
        // The span runs from 0 to lastIndex, which is exclusive, so the title's last character is
        // not bolded. For a 10-character title it covers indices 0 to 8. INCLUSIVE_INCLUSIVE lets
        // text inserted at either edge pick up the bold style.
        return SpannableStringBuilder(context.getString(stringResource)).apply {
            setSpan(
                StyleSpan(Typeface.BOLD),  0, lastIndex,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            append("\n")
            // Blank address lines are skipped so no empty line appears. City, state and postal
            // code are always appended, so a null value there shows as the text "null".
            address.address1?.takeIf { it.isNotEmpty() }?.let {
                append("$it\n")
            }
            address.address2?.takeIf { it.isNotEmpty() }?.let {
                append("$it\n")
            }
            append("${address.city}, ${address.stateCode} ${address.postalCode}")
        }
    }

    /**
     * The binding is cleared before disposing, so any callback still running sees a null binding
     * and does nothing. Disposing here stops the stream subscriptions from outliving the view.
     */
    override fun onDestroyView() {
        binding = null
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fragmentBinding = FragmentAddressBinding.bind(view)

        fragmentBinding.toolbar.apply {
            setupWithNavController(findNavController())

            setupToolBar(this)
        }

        /** CONSUME OUTPUT */
        // consume the observable that handles showing the address in the UI
        viewModel.addressObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ address ->
                Timber.d("AddressFragment.addressObservable: $address")
                // This writes each field with setText, which fires the text watchers added further
                // down and sends the same values back to the view model.
                displayAddressData(fragmentBinding, address)
            }, AddressFragmentOnViewCreatedClosure1x2)
            .let { disposable ->
                compositeDisposable.add(disposable)
            }

        // consume the observable that handles the input info changes
        viewModel.inputInfoObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(AddressFragmentOnViewCreatedClosure1x4(fragmentBinding, this), AddressFragmentOnViewCreatedClosure1x5)
            .let { disposable ->
                compositeDisposable.add(disposable)
            }

        /** INPUT TWEAKING AND UPDATES */
        val charsetInputFilter = CharsetInputFilter()

        // map EditText inputs to the view model
        fragmentBinding.inputFirstName.apply {
            filters += charsetInputFilter
            addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) { }
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) { }

                override fun afterTextChanged(string: Editable?) {
                    viewModel.onFirstNameUpdated(string.toString())
                }
            })
        }
        fragmentBinding.inputLastName.apply {
            filters += charsetInputFilter
            addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) { }
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) { }

                override fun afterTextChanged(string: Editable?) {
                    viewModel.onLastNameUpdated(string.toString())
                }
            })
        }
        fragmentBinding.inputAddressOne.apply {
            filters += charsetInputFilter
            addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) { }
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) { }

                override fun afterTextChanged(string: Editable?) {
                    viewModel.onAddressOneUpdated(string.toString())
                }
            })
        }
        // on every focus change, reset the helper text and pass the current address line to the view model
        fragmentBinding.inputAddressOne.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            fragmentBinding.inputAddressOneLayout.helperText = emptyHelperTextForMargin
            viewModel.onAddressOneUpdated(fragmentBinding.inputAddressOne.text?.toString() ?: "")
        }
        fragmentBinding.inputAddressTwo.apply {
            filters += charsetInputFilter
            addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) { }
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) { }

                override fun afterTextChanged(string: Editable?) {
                    viewModel.onAddressTwoUpdated(string.toString())
                }
            })
        }
        fragmentBinding.inputAddressTwo.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            fragmentBinding.inputAddressTwoLayout.helperText = emptyHelperTextForMargin
            viewModel.onAddressTwoUpdated(fragmentBinding.inputAddressTwo.text?.toString() ?: "")
        }

        fragmentBinding.inputCity.apply {
            filters += charsetInputFilter
            addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) { }
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) { }

                override fun afterTextChanged(string: Editable?) {
                    viewModel.onCityUpdated(string.toString())
                }
            })
        }

        fragmentBinding.inputState.apply {
            addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) { }
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) { }

                override fun afterTextChanged(string: Editable?) {
                    viewModel.onStateUpdated(string.toString())
                }
            })
            // On this field the filters are added after the watcher, unlike the others; both are
            // attached before any input arrives, so the order does not change behaviour. AllCaps
            // follows the charset filter, so text that fails the charset check is dropped before
            // being upper-cased.
            filters += arrayOf(charsetInputFilter, InputFilter.AllCaps())
        }

        fragmentBinding.inputZip.apply {
            filters += charsetInputFilter
            addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) { }
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) { }

                override fun afterTextChanged(string: Editable?) {
                    viewModel.onZipUpdated(string.toString())
                }
            })
            // The IME "done" action on the last field saves the same way as the toolbar Save item.
            // Returning true consumes the action.
            setOnEditorActionListener { textView, actionId, _ ->
                when(actionId ){
                    EditorInfo.IME_ACTION_DONE -> {
                        saveAddressClicked()
                        true
                    }
                    else -> { false }
                }
            }
        }

            // The binding is stored only after every listener is attached. Until then, code that
            // reads the binding field, such as the loading indicator, finds null and does nothing.
            binding = fragmentBinding
    }

    private fun revertAddress() {
        viewModel.revertInvalidAddress()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { binding?.loadingIndicator?.visible(true) }
            .subscribe(
                {
                    binding?.loadingIndicator?.visible(false)
                    Timber.d("AddressFragment.revertInvalidAddress:")
                }
                ,
                { error ->
                    binding?.loadingIndicator?.visible(false)
                    Timber.e(error, "AddressFragment.revertInvalidAddress:")
                    context?.let { context ->
                        AlertDialog.Builder(context, R.style.AlertDialogTheme)
                            .setMessage(R.string.generic_error)
                            .setPositiveButton(android.R.string.ok, null)
                            .show()
                    }
                }
            )
            .let { disposable ->
                compositeDisposable.add(disposable)
            }
    }

    private fun saveAddressClicked() {
        Timber.d("AddressFragment.saveAddressClicked: ")
        // The keyboard is hidden before saving so it does not cover the loading indicator or the
        // dialogs that follow.
        activity?.dismissKeyboard()
        viewModel.saveAddress()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { binding?.loadingIndicator?.visible(true) }
            .subscribe(
                { result ->
                    Timber.d("AddressFragment.saveAddress: $result")
                    binding?.loadingIndicator?.visible(false)
                    // Other result types are ignored here, and the loading indicator is hidden in
                    // every case.
                    if (result is AddressViewModel.AddressSavedResult.Success) {
                        saveSuccessfulResult(result.enteredAddress)
                    } else if (result is AddressViewModel.AddressSavedResult.AlternativeSuggestion) {
                        displaySuggestedAddressDialog(result)
                    } else if (result is AddressViewModel.AddressSavedResult.InvalidAddressNoSuggestions) {
                        displayInvalidAddressDialog(result)
                    }
                },
                { error ->
                    Timber.e(error, "AddressFragment.saveAddress:")
                    // If the view is already destroyed, the error is only logged and no dialog is
                    // shown.
                    binding?.let {
                        it.loadingIndicator.visible(false)
                        AlertDialog.Builder(it.root.context, R.style.AlertDialogTheme)
                            .setMessage(R.string.generic_error)
                            .setPositiveButton(android.R.string.ok, null)
                            .show()
                    }
                }
            )
            .let { disposable ->
                compositeDisposable.add(disposable)
            }
    }

    /**
     * Returns the address to the calling activity under the "address" extra with RESULT_OK, then
     * finishes it. If the fragment is detached, nothing happens.
     */
    private fun saveSuccessfulResult(addressDTO: AddressDTO) {
        // save the address and return it back to the activity
        activity?.let {
            val bundle = Intent().apply {
                putExtra("address", addressDTO)
            }
            it.setResult(Activity.RESULT_OK, bundle)
            it.finish()
        }
    }

    /**
     * Sets up the toolbar for the [AddressInterimActivity].
     */
    private fun setupToolBar(toolbar: Toolbar) {
        toolbar.title = args.title
        // activity up navigation
        (activity as? AddressInterimActivity)?.let {
            it.setSupportActionBar(toolbar)
            it.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            toolbar.addMenuProvider(
                SaveMenuProvider(), viewLifecycleOwner
            )
        }
        // This comes after setSupportActionBar and setDisplayHomeAsUpEnabled, so the cancel icon
        // replaces the default up arrow they install.
        toolbar.setNavigationIcon(com.ua.zenvenix.ecomm.components.R.drawable.ic_cancel_x)
    }

    /**
     * Rejects any inserted text the ISO-8859-1 encoder cannot represent. Returning null keeps the
     * edit as typed and returning "" drops the whole inserted chunk, so a paste mixing valid and
     * invalid characters is discarded entirely rather than trimmed. Deletions pass because an
     * empty source always encodes.
     */
    private class CharsetInputFilter(
        private val encoder: CharsetEncoder = StandardCharsets.ISO_8859_1.newEncoder()
    ): InputFilter {
        override fun filter(
                source: CharSequence?,
                start: Int,
                end: Int,
                dest: Spanned?,
                dstart: Int,
                dend: Int): String? {
            // The check covers all of source, not just start..end, so the filter judges the whole
            // replacement text handed to it. A CharsetEncoder keeps state and is not thread-safe;
            // that holds up here only because every field's filter runs on the UI thread.
            return if (source != null && encoder.canEncode(source)) {
                null
            } else {
                ""
            }
        }

    }

    /**
     * Menu provider for the [AddressInterimActivity] action bar.
     */
    private inner class SaveMenuProvider:  MenuProvider {

        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.address_menu_save, menu)
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            // Handle the menu selection
            return when (menuItem.itemId) {
                // Save from the menu goes through the same validation and suggestion flow as the
                // keyboard "done" action.
                R.id.address_save -> {
                    saveAddressClicked()
                    true
                }
                else -> false
            }
        }
    }
}
