package com.ua.rensatix.checkout.ui.addressInput

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ua.zenvenix.ecomm.dto.common.AddressDTO
import com.ua.zenvenix.ecomm.uacapi.Uacapi
import com.ua.rensatix.R
import com.ua.zenvenix.ecomm.components.common.EcommUiConstants
import com.ua.rensatix.common.util.DispatcherProvider
import com.ua.rensatix.customer.CustomerRepos
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import timber.log.Timber

abstract class AddressInputViewModel(
    internal val originalAddressId: String?,
    private val customerRepos: CustomerRepos,
    internal val dispatchers: DispatcherProvider,
    uacapi: Uacapi,
) : ViewModel() {
    sealed interface InputField {
        data object City : InputField
        data object FirstName : InputField

        data object LastName : InputField
        data object ZipCode : InputField
        data object State : InputField
        data class AddressLine1(
            val isEmpty: Boolean = false,
            override val remainingCharacters: Int? = null
        ) : InputField, AddressLineFeedback

        data class AddressLine2(
            val isEmpty: Boolean = false,
            override val remainingCharacters: Int? = null
        ) : InputField, AddressLineFeedback

        interface AddressLineFeedback {
            /**
             * Red once five or fewer characters remain, including negative counts after the limit
             * is passed. A null count is read as 0, so it is red as well.
             */
            val inputHelperTextColor
                get() = if ((remainingCharacters ?: 0) <= 5) R.color.red
                else R.color.secondary_foreground
            val remainingCharacters: Int?
        }
    }

    internal lateinit var originalAddressInfo: OriginalAddressInfo

    internal abstract fun isDefaultShippingAddressVisible(): Boolean
    data class OriginalAddressInfo(
        val address: AddressDTO = AddressDTO(),
        val isDefaultShippingAddress: Boolean = false
    )

    /**
     * Subclasses write through this flow; the UI only sees the read-only viewStateFlow.
     */
    internal val _viewStateFlow = MutableStateFlow(ViewState())
    val viewStateFlow = _viewStateFlow.asStateFlow()

    internal val currentAddressFlow = MutableStateFlow(AddressDTO())

    data class ViewState(
        val isDefaultShippingAddress: Boolean = false,
        val errorInputFields: List<InputField> = emptyList(),
        val isFormValid: Boolean = false,
        val isLoading: Boolean = true,
        val viewEvent: AddressInputViewModel.ViewEvent? = null
    )

    init {
        /**
         * Loading starts out true in ViewState and is expected to be cleared once this initial
         * load finishes.
         */
        viewModelScope.launch(block = AddressInputViewModelClosure(uacapi, this))
    }

    internal fun isFormValid(isDefaultShippingAddress: Boolean = _viewStateFlow.value.isDefaultShippingAddress): Boolean {
        val currentAddress = currentAddressFlow.value
        // An address equal to the stored original, with the same default flag, counts as invalid
        // so an unchanged form cannot be saved again. alternativeAddresses is cleared first
        // because a saved result can carry suggestions that the original never had.
        if (originalAddressInfo.address == currentAddress.copy(alternativeAddresses = emptyList()) &&
            originalAddressInfo.isDefaultShippingAddress == isDefaultShippingAddress
        ) {
            return false
        }

        val firstName = currentAddress.firstName
        val lastName = currentAddress.lastName
        val city = currentAddress.city
        val state = currentAddress.stateCode?.uppercase()
        val zipCode = currentAddress.postalCode ?: ""
        val addressLine1 = currentAddress.address1

        return !firstName.isNullOrBlank() &&
                !lastName.isNullOrBlank() &&
                (city?.length ?: 0) >= 2 &&
                EcommUiConstants.STATE_ABBREVIATIONS.contains(state) &&
                zipCode.matches(ZIP_REGEX) &&
                !addressLine1.isNullOrBlank()
    }

    fun clearInputError(inputField: InputField) {
        viewModelScope.launch(dispatchers.default) {
            val errorInputFields = _viewStateFlow.value.errorInputFields
            // Address lines are matched by type since their instances carry data. The other fields
            // are singleton objects and can be compared by equality.
            val remainingErrorInputFields = when (inputField) {
                is InputField.AddressLine1 -> errorInputFields.filterNot { it is InputField.AddressLine1 }
                is InputField.AddressLine2 -> errorInputFields.filterNot { it is InputField.AddressLine2 }
                InputField.City,
                InputField.FirstName,
                InputField.LastName,
                InputField.State,
                InputField.ZipCode -> errorInputFields.filterNot { it == inputField }
            }
            _viewStateFlow.update { viewState ->
                viewState.copy(errorInputFields = remainingErrorInputFields)
            }
        }
    }

    fun clearViewEvent() {
        // View events are one-shot, so the UI clears them after handling to avoid showing them
        // again.
        _viewStateFlow.update { it.copy(viewEvent = null) }
    }

    fun onSuggestedAddressUsed() {
        viewModelScope.launch {
            _viewStateFlow.update { it.copy(isLoading = true) }
            handleAddressSaved()
            _viewStateFlow.update { it.copy(isLoading = false) }
        }
    }

    protected abstract suspend fun handleAddressSaved(
        failureViewEvent: ViewEvent? = ViewEvent.ShowSnackbar(R.string.shipping_address_save_error)
    )

    fun revertAddress() {
        viewModelScope.launch {
            _viewStateFlow.update { it.copy(isLoading = true) }
            if (originalAddressId != null) {
                // With an existing address id, reverting writes the original address back.
                // Otherwise the address was newly created here, so it is deleted.
                runCatching { customerRepos.saveAddress(originalAddressInfo.address).await() }
                    .onSuccess {
                        it.addressDTO?.let { address ->
                            currentAddressFlow.emit(address)
                        }
                    }
                    .onFailure { throwable ->
                        Timber.e(throwable, "ShippingAddressEditViewModel.revertAddressWhenEditing: ")
                        _viewStateFlow.update { it.copy(viewEvent = ViewEvent.ErrorDeletingAddress) }
                    }
            } else {
                runCatching {
                    customerRepos.deleteAddress(currentAddressFlow.value).await()
                }.onSuccess {
                    // After a delete the id is dropped so the next save creates a new address, and
                    // stale suggestions are cleared.
                    currentAddressFlow.emit(
                        currentAddressFlow.value.copy(
                            id = null,
                            alternativeAddresses = emptyList()
                        )
                    )
                }.onFailure { throwable ->
                    Timber.e(throwable, "ShippingAddressEditViewModel.deleteAddress: ")
                    _viewStateFlow.update { it.copy(viewEvent = ViewEvent.ErrorDeletingAddress) }
                }
            }
            _viewStateFlow.update { it.copy(isLoading = false) }
        }
    }

    fun saveAddress(
        failureViewEvent: ViewEvent = ViewEvent.ShowSnackbar(R.string.shipping_address_save_error)
    ) {
        viewModelScope.launch(dispatchers.default) {
            // isFormValid reads originalAddressInfo, which is lateinit; calling it before the init
            // closure sets it throws.
            if (!isFormValid()) {
                _viewStateFlow.update { it.copy(viewEvent = ViewEvent.ShowSnackbar(R.string.error_in_form_try_again)) }
                return@launch
            }
            _viewStateFlow.update { it.copy(isLoading = true) }
            val address = currentAddressFlow.value

            runCatching {
                customerRepos.saveAddress(
                    address,
                    viewStateFlow.value.isDefaultShippingAddress
                ).await()
            }
                .onSuccess { resultAddress ->
                    resultAddress.addressDTO?.let {
                        // The returned address replaces the edited one, so later comparisons and
                        // reverts use the address that was actually stored.
                        currentAddressFlow.emit(it)
                    }
                    when {
                        resultAddress.addressDTO == null -> {
                            _viewStateFlow.update {
                                it.copy(viewEvent = ViewEvent.ShowSnackbar(R.string.shipping_address_save_error))
                            }
                        }
                        // addressDTO was checked for null just above, so it can be read directly
                        // here.
                        resultAddress.addressDTO.isVerified -> {
                            handleAddressSaved(failureViewEvent)
                        }
                        resultAddress.addressDTO.alternativeAddresses.isEmpty() -> {
                            _viewStateFlow.update {
                                it.copy(
                                    viewEvent = ViewEvent.InvalidAddressNoSuggestion(resultAddress.addressDTO)
                                )
                            }
                        }
                        else -> {
                            _viewStateFlow.update {
                                it.copy(
                                    viewEvent = ViewEvent.InvalidAddressSuggestion(
                                        enteredAddress = resultAddress.addressDTO,
                                        suggestedAddress = resultAddress.addressDTO.alternativeAddresses.first()
                                    )
                                )
                            }
                        }
                    }

                    // Loading is cleared only after handleAddressSaved returns, so the spinner
                    // covers that work too.
                    _viewStateFlow.update { it.copy(isLoading = false) }
                }
                .onFailure { throwable ->
                    Timber.e(throwable, "ShippingAddressEditViewModel.saveAddress: ")
                    _viewStateFlow.update {
                        it.copy(viewEvent = failureViewEvent)
                    }
                    _viewStateFlow.update { it.copy(isLoading = false) }
                }
        }
    }

    fun updateAddressLine1(value: String) {
        currentAddressFlow.update { it.copy(address1 = value) }

        // Address lines allow up to 35 characters
        val inputFieldError = InputField.AddressLine1(
            isEmpty = value.isBlank(),
            remainingCharacters = if (value.isNotEmpty()) {
                35 - value.length
            } else {
                null
            }
        )
        // Any earlier AddressLine entry is removed first, so the list keeps at most one entry per
        // field. Matching is by type because the data class values differ.
        val errorInputFields =
            viewStateFlow.value.errorInputFields.filterNot { it is InputField.AddressLine1 } + inputFieldError
        _viewStateFlow.update { viewState ->
            viewState.copy(errorInputFields = errorInputFields)
        }
    }

    fun updateAddressLine2(value: String) {
        currentAddressFlow.update { it.copy(address2 = value) }

        // Address lines allow up to 35 characters
        val inputFieldError = InputField.AddressLine2(
            isEmpty = value.isBlank(),
            remainingCharacters = if (value.isNotEmpty()) {
                35 - value.length
            } else {
                null
            }
        )
        val errorInputFields =
            viewStateFlow.value.errorInputFields.filterNot { it is InputField.AddressLine2 } + inputFieldError
        _viewStateFlow.update { viewState ->
            viewState.copy(errorInputFields = errorInputFields)
        }
    }

    fun updateCity(value: String) {
        currentAddressFlow.update { it.copy(city = value) }

        // Mirrors the two-character city rule in isFormValid. A blank value of two or more spaces
        // is still flagged.
        val inputFieldError = if (value.isBlank() || value.length < 2) {
            InputField.City
        } else {
            null
        }
        val errorInputFields = viewStateFlow.value.errorInputFields.filterNot { it is InputField.City }
            .let { filtered -> inputFieldError?.let { filtered + it } ?: filtered }
        _viewStateFlow.update { viewState ->
            viewState.copy(errorInputFields = errorInputFields)
        }
    }

    fun updateFirstName(value: String) {
        currentAddressFlow.update { it.copy(firstName = value) }

        val inputFieldError = if (value.isBlank()) {
            InputField.FirstName
        } else {
            null
        }
        val errorInputFields = viewStateFlow.value.errorInputFields.filterNot { it is InputField.FirstName }
            .let { filtered -> inputFieldError?.let { filtered + it } ?: filtered }
        _viewStateFlow.update { viewState ->
            viewState.copy(errorInputFields = errorInputFields)
        }
    }

    fun updateIsDefaultShippingAddress(isDefaultAddress: Boolean) {
        viewModelScope.launch(dispatchers.default) {
            // isFormValid is given the new flag directly, because the state has not been updated
            // yet when it runs.
            _viewStateFlow.update {
                it.copy(
                    isDefaultShippingAddress = isDefaultAddress,
                    isFormValid = isFormValid(isDefaultAddress)
                )
            }
        }
    }

    fun updateLastName(value: String) {
        currentAddressFlow.update { it.copy(lastName = value) }

        val inputFieldError = if (value.isBlank()) {
            InputField.LastName
        } else {
            null
        }
        val errorInputFields = viewStateFlow.value.errorInputFields.filterNot { it is InputField.LastName }
            .let { filtered -> inputFieldError?.let { filtered + it } ?: filtered }
        _viewStateFlow.update { viewState ->
            viewState.copy(errorInputFields = errorInputFields)
        }
    }

    fun updateState(value: String) {
        currentAddressFlow.update { it.copy(stateCode = value) }

        val inputFieldError =
            if (value.isNotBlank() && EcommUiConstants.STATE_ABBREVIATIONS.contains(value.uppercase())) {
                null
            } else {
                InputField.State
            }
        val errorInputFields = viewStateFlow.value.errorInputFields.filterNot { it is InputField.State }
            .let { filtered -> inputFieldError?.let { filtered + it } ?: filtered }
        _viewStateFlow.update { viewState ->
            viewState.copy(errorInputFields = errorInputFields)
        }
    }

    fun updateZipCode(value: String) {
        currentAddressFlow.update { it.copy(postalCode = value) }

        val inputFieldError = if (value.isNotBlank() && value.matches(ZIP_REGEX)) {
            null
        } else {
            InputField.ZipCode
        }
        val errorInputFields = viewStateFlow.value.errorInputFields.filterNot { it is InputField.ZipCode }
            .let { filtered -> inputFieldError?.let { filtered + it } ?: filtered }
        _viewStateFlow.update { viewState ->
            viewState.copy(errorInputFields = errorInputFields)
        }
    }

    sealed interface ViewEvent {
        data class InvalidAddressSuggestion(
            val enteredAddress: AddressDTO,
            val suggestedAddress: AddressDTO
        ) : ViewEvent

        data class InvalidAddressNoSuggestion(
            val invalidAddress: AddressDTO
        ) : ViewEvent

        data class ShowSnackbar(
            @param:StringRes val stringRes: Int
        ) : ViewEvent

        data object AddressSaved : ViewEvent

        data object ErrorDeletingAddress : ViewEvent

        data object DataUnavailableError : ViewEvent

        data class ErrorSavingSuggestedAddress(
            val enteredAddress: AddressDTO,
            val suggestedAddress: AddressDTO
        ) : ViewEvent

        data class InitializeExistingAddress(
            val addressInfo: OriginalAddressInfo,
            val isDefaultShippingAddressVisible: Boolean
        ) : ViewEvent
    }

    companion object {
        /**
         * Accepts five digits with an optional dash and four more digits, e.g. "12345" or
         * "12345-6789". Anything else, including "1234" or "123456789", is rejected.
         */
        private val ZIP_REGEX = Regex("^\\d{5}(?:-\\d{4})?$")
    }

    fun useSuggestedAddress(enteredAddress: AddressDTO, suggestedAddress: AddressDTO) {
        viewModelScope.launch(
            block = AddressInputViewModelUseSuggestedAddressClosure(suggestedAddress, enteredAddress, this)
        )
    }
}
