package com.ua.rensatix.customer.ui

import androidx.lifecycle.ViewModel
import com.ua.zenvenix.ecomm.dto.common.Customer
import com.ua.zenvenix.ecomm.dto.common.CustomerDTO
import com.ua.zenvenix.ecomm.dto.common.GenderUaCapi
import com.ua.zenvenix.ecomm.dto.common.NoCustomerFound
import com.ua.rensatix.customer.CustomerRepos
import com.ua.rensatix.customer.CustomerRepositoryProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import timber.log.Timber

class ProfileViewModel(
    private val customerRepo: CustomerRepos = CustomerRepositoryProvider.getInstance(),
    private val scheduler: Scheduler = Schedulers.computation()
): ViewModel() {

    /**
     * A behavior subject holds the last value, so new subscribers receive the latest customer on
     * subscribe.
     */
    private val customerSubject = BehaviorSubject.create<Customer>()
    val customerObservable: Observable<Customer> = customerSubject.subscribeOn(scheduler)

    private val inputErrorSubject = PublishSubject.create<List<InputError>>()
    val inputErrorObservable: Observable<List<InputError>> = inputErrorSubject.subscribeOn(scheduler).doOnNext {
        Timber.d("ProfileViewModel.inputErrorObservable: $it")
    }

    /**
     * Both start as empty DTOs; until the repository emits a CustomerDTO, saving compares two
     * empty profiles.
     */
    private var originalProfile = CustomerDTO()
    private var _modifiedProfile = CustomerDTO()
    val modifiedProfile: CustomerDTO
        get() = _modifiedProfile

    private val compositeDisposable = CompositeDisposable()

    init {
        compositeDisposable.add(
            customerRepo.customerObservable
                .subscribeOn(scheduler)
                .doOnNext { customer ->
                    if (customer is CustomerDTO) {
                        originalProfile = customer
                        // Both point at the same instance, so the profiles compare equal until an
                        // edit replaces the modified one.
                        _modifiedProfile = customer
                    } else if (customer == NoCustomerFound) {
                        // nothing to update
                    }
                }
                .subscribe({
                    Timber.d("ProfileViewModel.init: $it")
                    customerSubject.onNext(it)
                }, {
                    Timber.e(it, "ProfileViewModel.init:")
                })
        )
    }

    /**
     * Stores the candidate as the modified profile even when it has errors, so later edits build
     * on the invalid value too; errors are also published to observers.
     */
    private fun validateModifiedCustomer(customerProfile: CustomerDTO): List<InputError> {
        val inputErrorList = mutableListOf<InputError>()

        val firstName = customerProfile.firstName?.trim()
        if (firstName.isNullOrEmpty())
            inputErrorList.add(FirstNameInvalid)

        val lastName = customerProfile.lastName?.trim()
        if (lastName.isNullOrEmpty())
            inputErrorList.add(LastNameInvalid)

        // A missing postal code becomes an empty string, so null and blank both fail the length
        // check below.
        val zip = customerProfile.postalCode?.trim() ?: ""
        // Only length is checked after trimming: "1234" fails, "12345" or "abcde" passes.
        if (zip.length < 5)
            inputErrorList.add(ZipInvalid)

        val phone = customerProfile.phone?.trim()
        if (phone.isNullOrEmpty())
            inputErrorList.add(PhoneInvalid)

        _modifiedProfile = customerProfile
        inputErrorSubject.onNext(inputErrorList)

        return inputErrorList
    }

    override fun onCleared() {
        compositeDisposable.dispose()
    }

    /**
     * Every edit revalidates the whole profile, so one field change can report errors in other
     * fields.
     */
    fun onBirthdaySelected(month: Int, dayOfMonth: Int) {
        validateModifiedCustomer(_modifiedProfile.copy(birthdayMonth = month, birthdayDay = dayOfMonth))
    }

    fun onFirstNameUpdated(firstName: String) {
        validateModifiedCustomer(_modifiedProfile.copy(firstName = firstName))
    }

    fun onGenderUpdated(gender: GenderUaCapi) {
        validateModifiedCustomer(_modifiedProfile.copy(gender = gender))
    }

    fun onLastNameUpdated(lastName: String) {
        validateModifiedCustomer(_modifiedProfile.copy(lastName = lastName))
    }

    fun onPhoneNumberUpdated(phone: String) {
        validateModifiedCustomer(_modifiedProfile.copy(phone = phone))
    }

    fun onZipUpdated(zip: String) {
        validateModifiedCustomer(_modifiedProfile.copy(postalCode = zip))
    }

    fun saveCustomerProfile(): Completable {
        // An unchanged profile completes without validating or calling the repository.
        return if (originalProfile == _modifiedProfile) {
            Completable.complete()
        } else {
            val inputErrorList = validateModifiedCustomer(_modifiedProfile)
            if (inputErrorList.isEmpty()) {
                customerRepo.updateCustomerProfile(_modifiedProfile)
                    .doOnSubscribe {
                        Timber.d("ProfileViewModel.updateCustomerProfile: $_modifiedProfile")
                    }
                    .doOnError {
                        Timber.e(it, "ProfileViewModel.updateCustomerProfile:")
                    }
                    .doOnComplete {
                        Timber.d("ProfileViewModel.updateCustomerProfile:")
                    }
                    .doOnComplete {
                        // Runs only after the repository completes, so a failed update leaves the
                        // next save still seeing unsaved changes.
                        originalProfile = modifiedProfile
                    }
            } else {
                // Invalid input surfaces as an error Completable rather than an exception thrown
                // from this call.
                Completable.error(IllegalStateException("Invalid CustomerDTO"))
                    .doOnSubscribe {
                        Timber.d("ProfileViewModel.saveCustomerProfile: $_modifiedProfile")
                    }
                    .doOnError {
                        Timber.e(it, "ProfileViewModel.saveCustomerProfile:")
                    }
                    .doOnComplete {
                        Timber.d("ProfileViewModel.saveCustomerProfile:")
                    }
            }
        }.subscribeOn(scheduler)
    }
}
