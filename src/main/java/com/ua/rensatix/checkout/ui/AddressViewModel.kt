package com.ua.rensatix.checkout.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ua.zenvenix.ecomm.components.common.EcommUiConstants
import com.ua.zenvenix.ecomm.dto.common.AddressDTO
import com.ua.zenvenix.ecomm.dto.common.CustomerDTO
import com.ua.zenvenix.ecomm.dto.common.NoCustomerFound
import com.ua.rensatix.customer.CustomerRepos
import com.ua.rensatix.customer.CustomerRepositoryProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import timber.log.Timber
import java.util.regex.Pattern

/**
 * Holds the address being edited. Every field change is checked at once, and the results are
 * published on inputInfoObservable.
 */
class AddressViewModel internal constructor(
    private val initialAddress: AddressDTO?,
    private val addressValidation: AddressValidation = AddressValidation(),
    private val customerRepo: CustomerRepos = CustomerRepositoryProvider.getInstance(),
    private val scheduler: Scheduler = Schedulers.io()
) : ViewModel() {

    class Factory(
        private val address: AddressDTO?
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only AddressViewModel can be built by this factory. Any other class is rejected with
            // its simple name in the message.
            if (modelClass.isAssignableFrom(AddressViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return AddressViewModel(
                    initialAddress = address
                ) as T
            } else {
                throw IllegalArgumentException("AddressViewModel.Factory:${modelClass.simpleName}")
            }
        }
    }

    interface AddressSavedResult {
        data class Success(
            val enteredAddress: AddressDTO
        ) : AddressSavedResult

        data class AlternativeSuggestion(
            val enteredAddress: AddressDTO,
            val suggestedAddress: AddressDTO
        ) : AddressSavedResult

        data class InvalidAddressNoSuggestions(
            val enteredAddress: AddressDTO
        ) : AddressSavedResult
    }

    /**
     * Defaults: address lines of up to 35 characters, a city of at least 2 characters, and a US
     * ZIP or ZIP+4 format.
     */
    data class AddressValidation(
        val addressMax: Int = 35,
        val cityMin: Int = 2,
        val zipRegex: Pattern = Pattern.compile("^\\d{5}(?:-\\d{4})?$")
    )

    interface InputInfo {
        data class AddressOne(
            val charactersRemaining: Int,
            val isCloseToMaximum: Boolean
        ) : InputInfo

        data class AddressTwo(
            val charactersRemaining: Int,
            val isCloseToMaximum: Boolean
        ) : InputInfo

        interface InputError : InputInfo {
            object FirstNameNotEntered : InputError
            object LastNameNotEntered : InputError
            object AddressOneNotEntered : InputError
            object CityNotEntered : InputError
            object ZipNotEntered : InputError
            object ZipInvalid : InputError
            object StateInvalid : InputError
            object StateNotEntered : InputError
        }
    }

    /**
     * Receives the full list of input info after every validation. An empty list means no errors
     * and no address line counters.
     */
    private val inputInfoSubject : BehaviorSubject<List<InputInfo>> = BehaviorSubject.create()
    val inputInfoObservable : Observable<List<InputInfo>> = inputInfoSubject
        .subscribeOn(scheduler)

    private val addressSubject : BehaviorSubject<AddressDTO> = BehaviorSubject.create()
    val addressObservable : Observable<AddressDTO> = addressSubject
        .subscribeOn(scheduler)

    private val compositeDisposable = CompositeDisposable()

    // Without an initial address, start from an empty US address
    internal var _modifiedAddress: AddressDTO = initialAddress ?: AddressDTO(countryCode = "US")

    init {
        if (initialAddress == null) {
            compositeDisposable.add(
                customerRepo.customerObservable
                    .observeOn(scheduler)
                    .firstOrError()
                    .subscribe(
                        { customer ->
                            Timber.d("AddressViewModel.customerObservable: $customer")

                            // Only the first customer emission is used, because of firstOrError.
                            // NoCustomerFound keeps the empty US address. A known customer
                            // pre-fills only the first and last name.
                            val initializedAddress = when (customer) {
                                is NoCustomerFound -> _modifiedAddress
                                is CustomerDTO -> _modifiedAddress.copy(
                                    firstName = customer.firstName,
                                    lastName = customer.lastName
                                )
                                    .also { AddressViewModelClosure1x2(this).set(it) }
                            }

                            addressSubject.onNext(initializedAddress)
                        },
                        AddressViewModelClosure2
                    )
            )
        } else {
            // With an initial address there is nothing to load, so it is published right away.
            addressSubject.onNext(_modifiedAddress)
        }
    }

    private fun validateModifiedAddress(addressDTO: AddressDTO): List<InputInfo> {
        // The address is stored before the checks run. Each onXUpdated call copies from this
        // field, so edits build on the latest input even when the input is invalid.
        _modifiedAddress = addressDTO

        val inputInfo = mutableListOf<InputInfo>()

        if (addressDTO.firstName.isNullOrEmpty()) {
            inputInfo.add(InputInfo.InputError.FirstNameNotEntered)
        }

        if (addressDTO.lastName.isNullOrEmpty()) {
            inputInfo.add(InputInfo.InputError.LastNameNotEntered)
        }

        val address1 = addressDTO.address1
        // charactersRemaining is addressMax minus the length. For example, 30 characters with
        // addressMax 35 leaves 5, which is flagged close to the maximum. Input over the limit
        // gives a negative count, not an error.
        if (!address1.isNullOrEmpty()) {
            (addressValidation.addressMax - address1.length)
                .also {
                    inputInfo.add(
                        InputInfo.AddressOne(
                            charactersRemaining = it,
                            isCloseToMaximum = it <= 5
                        )
                    )
                }
        } else {
            inputInfo.add(InputInfo.InputError.AddressOneNotEntered)
        }

        val address2 = addressDTO.address2
        // The second address line is optional, so an empty value adds no error and no counter.
        if (!address2.isNullOrEmpty()) {
            (addressValidation.addressMax - address2.length)
                .also {
                    inputInfo.add(
                        InputInfo.AddressTwo(
                            charactersRemaining = it,
                            isCloseToMaximum = it <= 5
                        )
                    )
                }
        }

        val city = addressDTO.city
        if (city.isNullOrEmpty()) {
            inputInfo.add(InputInfo.InputError.CityNotEntered)
        } else if (city.length < addressValidation.cityMin) {
            inputInfo.add(InputInfo.InputError.CityNotEntered)
        }

        val state = addressDTO.stateCode
        if (state.isNullOrEmpty()) {
            inputInfo.add(InputInfo.InputError.StateNotEntered)
        } else if (!EcommUiConstants.STATE_ABBREVIATIONS.contains(state.uppercase())) {
            inputInfo.add(InputInfo.InputError.StateInvalid)
        }

        val zip = addressDTO.postalCode
        if (zip.isNullOrEmpty()) {
            inputInfo.add(InputInfo.InputError.ZipNotEntered)
        } else if (!addressValidation.zipRegex.matcher(zip).matches()) {
            inputInfo.add(InputInfo.InputError.ZipInvalid)
        }

        inputInfoSubject.onNext(inputInfo)

        return inputInfo
    }

    fun onAddressOneUpdated(addressOne: String) {
        validateModifiedAddress(
            _modifiedAddress.copy(address1 = addressOne)
        )
    }

    fun onAddressTwoUpdated(addressTwo: String) {
        validateModifiedAddress(
            _modifiedAddress.copy(address2 = addressTwo)
        )
    }

    fun onCityUpdated(city: String) {
        validateModifiedAddress(
            _modifiedAddress.copy(city = city)
        )
    }

    /**
     * Disposing here ends the customer lookup started in init if it has not emitted yet.
     */
    override fun onCleared() {
        compositeDisposable.dispose()
    }

    fun onFirstNameUpdated(firstName: String) {
        validateModifiedAddress(
            _modifiedAddress.copy(firstName = firstName)
        )
    }

    fun onLastNameUpdated(lastName: String) {
        validateModifiedAddress(
            _modifiedAddress.copy(lastName = lastName)
        )
    }

    fun onStateUpdated(state: String) {
        validateModifiedAddress(
            _modifiedAddress.copy(stateCode = state)
        )
    }

    fun onZipUpdated(zip: String) {
        validateModifiedAddress(
            _modifiedAddress.copy(postalCode = zip)
        )
    }

    fun revertInvalidAddress(): Completable {
        // With an initial address, reverting saves that address again. Without one, the stored
        // address is deleted instead.
        return if (initialAddress != null) {
            _modifiedAddress = initialAddress

            customerRepo.saveAddress(initialAddress)
                .doOnSuccess {
                    it.addressDTO?.let { _modifiedAddress }
                }
                .doOnSubscribe(AddressViewModelRevertInvalidAddressClosure4)
                .doOnError(AddressViewModelRevertInvalidAddressClosure5)
                .doOnSuccess(AddressViewModelRevertInvalidAddressClosure6)
                .ignoreElement()
        } else {
            customerRepo.deleteAddress(_modifiedAddress)
                .doOnComplete {
                    // After deletion, only the listed fields are carried into a fresh AddressDTO.
                    // Every other field falls back to its constructor default.
                    _modifiedAddress = AddressDTO(
                        firstName = _modifiedAddress.firstName,
                        lastName = _modifiedAddress.lastName,
                        address1 = _modifiedAddress.address1,
                        address2 = _modifiedAddress.address2,
                        postalCode = _modifiedAddress.postalCode,
                        city = _modifiedAddress.city,
                        stateCode = _modifiedAddress.stateCode,
                        countryCode = _modifiedAddress.countryCode
                    )
                }
                .doOnSubscribe(AddressViewModelRevertInvalidAddressClosure8)
                .doOnError(AddressViewModelRevertInvalidAddressClosure9)
                .doOnComplete { Timber.d("AddressViewModel.revertInvalidAddress.deleteAddress: ") }
        }
            .doOnComplete { addressSubject.onNext(_modifiedAddress) }
            .subscribeOn(scheduler)
    }

    fun saveAddress(): Single<AddressSavedResult> {
        // Validation runs again here so the UI gets the current error list even when the user
        // never touched a field. Any InputError fails the Single before the repository is called.
        return if (validateModifiedAddress(_modifiedAddress).any { it is InputInfo.InputError }) {
                Single.error<AddressSavedResult>(IllegalStateException("Invalid Address."))
            } else {
                customerRepo.saveAddress(_modifiedAddress)
                    .map<AddressSavedResult> {
                        // A save that reports success but returns no address is turned into an
                        // error, so subscribers never see a result without an address.
                        val addressDTO = it.addressDTO
                            ?: throw IllegalStateException("Address successfully saved, but not returned.")
                        AddressViewModelSaveAddressClosure2x2(this).set(addressDTO)
                        // Order matters: a verified address counts as Success even if alternatives
                        // are present. Only the first alternative is offered as a suggestion.
                        when {
                            addressDTO.isVerified -> AddressSavedResult.Success(addressDTO)
                            addressDTO.alternativeAddresses.isEmpty() -> AddressSavedResult.InvalidAddressNoSuggestions(addressDTO)
                            else -> AddressSavedResult.AlternativeSuggestion(addressDTO, addressDTO.alternativeAddresses.first())
                        }
                    }
            }
            .subscribeOn(scheduler)
            .doOnSubscribe(AddressViewModelSaveAddressClosure3)
            .doOnError(AddressViewModelSaveAddressClosure4)
            .doOnSuccess(AddressViewModelSaveAddressClosure5)
    }

    fun useAlternativeAddress(alternativeSuggestion: AddressSavedResult.AlternativeSuggestion) {
        // The names are kept from the current address. Only the location fields come from the
        // suggestion.
        _modifiedAddress.copy(
            address1 = alternativeSuggestion.suggestedAddress.address1,
            address2 = alternativeSuggestion.suggestedAddress.address2,
            postBox = alternativeSuggestion.suggestedAddress.postBox,
            city = alternativeSuggestion.suggestedAddress.city,
            stateCode = alternativeSuggestion.suggestedAddress.stateCode,
            postalCode = alternativeSuggestion.suggestedAddress.postalCode,
            countryCode = alternativeSuggestion.suggestedAddress.countryCode
        )
            .also { AddressViewModelUseAlternativeAddressClosure2(this).set(it) }
            .also { addressSubject.onNext(it) }
            .also { validateModifiedAddress(it) }
    }
}
