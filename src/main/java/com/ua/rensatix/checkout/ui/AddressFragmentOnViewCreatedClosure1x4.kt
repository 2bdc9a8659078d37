package com.ua.rensatix.checkout.ui

import com.ua.zenvenix.ecomm.components.R
import com.ua.rensatix.R as ShopR
import com.ua.rensatix.databinding.FragmentAddressBinding
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Consumes a list of [AddressViewModel.InputInfo].
 * Resets the helper text of every input, then based on the input errors in the passed in list,
 * sets helper text with text color [R.color.accent_text], along with the characters that are
 * remaining in address one and address two.
 */
internal class AddressFragmentOnViewCreatedClosure1x4(private val binding: FragmentAddressBinding, private val fragment: AddressFragment) :
    Consumer<List<AddressViewModel.InputInfo>> {
    /**
     * @param inputInfoList List of [AddressViewModel.InputInfo] classes that corresponds to the input errors and characters
     * that are remaining.
     */
    override fun accept(inputInfoList: List<AddressViewModel.InputInfo>) {
        Timber.d("AddressFragment.inputInfoObservable: $inputInfoList")
        // Every layout is reset first, so an error from an earlier emission disappears when the
        // new list no longer contains it.
        binding.inputFirstNameLayout.helperText = fragment.emptyHelperTextForMargin
        binding.inputLastNameLayout.helperText = fragment.emptyHelperTextForMargin
        binding.inputAddressOneLayout.helperText = fragment.emptyHelperTextForMargin
        binding.inputAddressTwoLayout.helperText = fragment.emptyHelperTextForMargin
        binding.inputCityLayout.helperText = fragment.emptyHelperTextForMargin
        binding.inputStateLayout.helperText = fragment.emptyHelperTextForMargin
        binding.inputZipLayout.helperText = fragment.emptyHelperTextForMargin
        // The resets above still run when the fragment is detached; only the per-item styling
        // needs a context, so an empty context stops here.
        val context = fragment.context ?: return
        // An empty list leaves all fields with the margin-only helper text. If a list holds two
        // entries for the same field, the later entry wins.
        inputInfoList.forEach { inputInfo ->
            when (inputInfo) {
                AddressViewModel.InputInfo.InputError.FirstNameNotEntered -> {
                    binding.inputFirstNameLayout.setHelperTextColor(context.getColorStateList(R.color.accent_text))
                    binding.inputFirstNameLayout.helperText = context.getString(R.string.first_name_error_msg)
                }
                AddressViewModel.InputInfo.InputError.LastNameNotEntered -> {
                    binding.inputLastNameLayout.setHelperTextColor(context.getColorStateList(R.color.accent_text))
                    binding.inputLastNameLayout.helperText = context.getString(R.string.last_name_error_msg)
                }
                AddressViewModel.InputInfo.InputError.AddressOneNotEntered -> {
                    binding.inputAddressOneLayout.setHelperTextColor(context.getColorStateList(R.color.accent_text))
                    binding.inputAddressOneLayout.helperText = context.getString(ShopR.string.address_is_required)
                }
                AddressViewModel.InputInfo.InputError.CityNotEntered -> {
                    binding.inputCityLayout.setHelperTextColor(context.getColorStateList(R.color.accent_text))
                    binding.inputCityLayout.helperText = context.getString(ShopR.string.this_field_is_required)
                }
                AddressViewModel.InputInfo.InputError.StateNotEntered -> {
                    binding.inputStateLayout.setHelperTextColor(context.getColorStateList(R.color.accent_text))
                    binding.inputStateLayout.helperText = context.getString(ShopR.string.state_is_required)
                }
                // StateNotEntered and StateInvalid both write to the state layout, so only one
                // message shows at a time.
                AddressViewModel.InputInfo.InputError.StateInvalid -> {
                    binding.inputStateLayout.setHelperTextColor(context.getColorStateList(R.color.accent_text))

                    binding.inputStateLayout.helperText = context.getString(R.string.state_invalid)
                }
                AddressViewModel.InputInfo.InputError.ZipNotEntered -> {
                    binding.inputZipLayout.setHelperTextColor(context.getColorStateList(R.color.accent_text))
                    binding.inputZipLayout.helperText = context.getString(ShopR.string.zip_is_required)
                }
                AddressViewModel.InputInfo.InputError.ZipInvalid -> {
                    binding.inputZipLayout.setHelperTextColor(context.getColorStateList(R.color.accent_text))
                    binding.inputZipLayout.helperText = context.getString(R.string.address_error_zip_malformed)
                }
                is AddressViewModel.InputInfo.AddressOne -> {
                    // The text turns to the accent color only when near the limit. Otherwise it
                    // uses the secondary foreground.
                    binding.inputAddressOneLayout.setHelperTextColor(
                        context.getColorStateList(
                            if (inputInfo.isCloseToMaximum) R.color.accent_text else ShopR.color.secondary_foreground
                        )
                    )
                    // The remaining-character count appears only while the field has focus. An
                    // unfocused field keeps the empty margin text, so the layout height does not
                    // change.
                    binding.inputAddressOneLayout.helperText =
                        fragment.emptyHelperTextForMargin.takeIf { !binding.inputAddressOne.isFocused } ?: context.getString(
                            ShopR.string.characters_remaining, inputInfo.charactersRemaining
                        )
                }
                is AddressViewModel.InputInfo.AddressTwo -> {
                    binding.inputAddressTwoLayout.setHelperTextColor(
                        context.getColorStateList(
                            if (inputInfo.isCloseToMaximum) R.color.accent_text else ShopR.color.secondary_foreground
                        )
                    )
                    // Same focus rule as address one, applied to the second address line.
                    binding.inputAddressTwoLayout.helperText =
                        fragment.emptyHelperTextForMargin.takeIf { !binding.inputAddressTwo.isFocused } ?: context.getString(
                            ShopR.string.characters_remaining, inputInfo.charactersRemaining
                        )
                }
                else -> {}
            }
        }
    }
}
