package com.ua.rensatix.customer

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.ua.zenvenix.ecomm.components.common.IdentityManager
import com.ua.zenvenix.ecomm.dto.LoyaltyUserDto
import com.ua.zenvenix.ecomm.dto.common.AddressDTO
import com.ua.zenvenix.ecomm.dto.common.Customer
import com.ua.zenvenix.ecomm.dto.common.CustomerDTO
import com.ua.zenvenix.ecomm.dto.common.NoCustomerFound
import com.ua.zenvenix.ecomm.uacapi.Uacapi
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.datadog.DatadogLoggerProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import timber.log.Timber

internal class CustomerRepository(
    private val identityManager: IdentityManager = ShopApplication.applicationInstance.component().provideIdentityManager(),
    private val uacapi: Uacapi = ShopApplication.applicationInstance.component().provideUacapi(),
    private val customerCache: CustomerCache = CustomerCacheProvider.instance,
    private val scheduler: Scheduler = Schedulers.io()
) : CustomerRepos {

    private var loginRefreshCustomerDisposable: Disposable? = null

    // this exposes one subject for all customer views so that if one view is acting on the customer
    // and changes the customer, all views are updated with the same instance of the customer.
    private val customerSubject = PublishSubject.create<Customer>()

    private fun refreshCustomer() {
        // Only the latest fetch is kept here; a second call replaces the reference without
        // disposing the earlier one, so both may still emit.
        loginRefreshCustomerDisposable = uacapi.getCustomer()
            .subscribeOn(scheduler)
            .subscribe(
                { Timber.d("CustomerRepository.refreshCustomer:$it").apply { customerSubject.onNext(it) } },
                { Timber.e(it, "CustomerRepository.refreshCustomer:") }
            )
    }

    init {
        Timber.d("CustomerRepository.init:")
        // Every emission on the shared subject, including logout, is written to the cache; this
        // subscription also starts an initial fetch.
        customerObservable
            .observeOn(scheduler)
            .subscribeOn(scheduler)
            .subscribe(
                { Timber.d("CustomerRepository.init.customerObservable:$it").apply { customerCache.cacheCustomerViewData(it) } },
                { Timber.e(it, "CustomerRepository.init.customerObservable:") }
            )

        // Maps the customer to an (id, isGuest) pair; a missing customer becomes ("", true), and
        // distinctUntilChanged stops repeat emissions of the same customer from re-tagging Datadog
        // and Crashlytics.
        customerObservable
            .observeOn(scheduler)
            .subscribeOn(scheduler)
            .map { it.orNull?.id.orEmpty() to (it.orNull?.isGuest ?: true) }
            .distinctUntilChanged()
            .subscribe(
                { customerNumberAndGuest ->
                    Timber.d("CustomerRepository.customerNumber: $customerNumberAndGuest").apply {
                        DatadogLoggerProvider.update(customerNumberAndGuest)
                        // A blank id is not passed to setUserId, so the last non-empty Crashlytics
                        // user id stays set.
                        val customerNumber = customerNumberAndGuest.first.takeIf { it.isNotEmpty() }
                        customerNumber?.let { Firebase.crashlytics.setUserId(it) }
                        // An empty id is reported as guest even if the customer claims otherwise,
                        // so a customer without a number is never tagged as registered.
                        Firebase.crashlytics.setCustomKey("isGuest", customerNumberAndGuest.second || customerNumber.isNullOrEmpty())
                    }
                },
                { Timber.e(it, "CustomerRepository.customerNumber:") },
                { Timber.w("CustomerRepository.customerNumber: ") }
            )

        identityManager.userStateObservable
            .subscribe(
                {
                    Timber.d("CustomerRepository.identityManager.userStateObservable: $it")
                    when (it) {
                        // On logout no fetch is made; NoCustomerFound is pushed to every view and
                        // the cache at once, so the views do not wait on a network call.
                        IdentityManager.UserState.LoggedOut -> {
                            NoCustomerFound.apply {
                                customerSubject.onNext(this)
                                customerCache.cacheCustomerViewData(this)
                                DatadogLoggerProvider.isGuest(true)
                                Firebase.crashlytics.setCustomKey("isGuest", true)
                            }
                        }
                        else -> refreshCustomer()
                    }
                }, {
                    Timber.e(it, "CustomerRepository.identityManager.userStateObservable: ")
                }, {
                    Timber.w("CustomerRepository.identityManager.userStateObservable: ")
                }
            )
    }

    // every new subscriber triggers a fresh fetch of the customer
    override val customerObservable: Observable<Customer>
        get() {
            // PublishSubject keeps no last value, so a late subscriber would see nothing until the
            // next emission; the fetch started on subscribe is what gives it a first value.
            return customerSubject
                .subscribeOn(scheduler)
                .doOnSubscribe {
                    refreshCustomer()
                }
        }

    override fun deleteAddress(addressDTO: AddressDTO): Completable {
        // An address with no id cannot be addressed on the server, so the call fails with
        // IllegalStateException instead of reaching the API.
        return (addressDTO.id?.let {
            uacapi.deleteCustomerAddress(it)?.doOnSuccess { customerDTO ->
                customerSubject.onNext(customerDTO)
            }?.ignoreElement()
        } ?: Completable.error(IllegalStateException("AddressDTO contains no ID, cannot be deleted.")))
            .subscribeOn(scheduler)
            .doOnSubscribe { Timber.d("CustomerRepository.deleteAddress: ") }
            .doOnError { Timber.e(it, "CustomerRepository.deleteAddress: ") }
    }

    override fun deleteSavedPaymentInstrument(paymentInstrumentId: String): Completable {
        return uacapi.deleteSavedPaymentInstrument(paymentInstrumentId)
            .subscribeOn(scheduler)
            .doOnSubscribe { Timber.d("CustomerRepository.deleteSavedPaymentInstrument:$paymentInstrumentId") }
            .doOnError { Timber.e(it, "CustomerRepository.deleteSavedPaymentInstrument:$paymentInstrumentId") }
            .doOnSuccess { customerSubject.onNext(it) }
            .ignoreElement()
    }

    override fun enrollCustomerIntoLoyalty(
        channel: String?,
        subChannel: String?,
        subChannelDetail: String?
    ): Single<LoyaltyUserDto> {
        // Drops any fetch still in flight so that a stale customer from it cannot arrive after,
        // and overwrite, the customer returned by enrollment.
        loginRefreshCustomerDisposable?.apply {
            dispose()
            loginRefreshCustomerDisposable = null
        }
        return uacapi.enrollCustomerIntoLoyalty(channel, subChannel, subChannelDetail).map { it!! }
            .doOnSuccess { customerSubject.onNext(it.customer) }
    }

    override fun saveAddress(
        addressDTO: AddressDTO,
        isPreferredShippingAddress: Boolean
    ): Single<ResultAddress> {
        // A present id means the address exists and is updated; a null id creates a new one.
        val single =
            addressDTO.id?.let {
                uacapi.updateCustomerAddress(it, addressDTO, isPreferredShippingAddress)
                    .doOnSubscribe { Timber.d("CustomerRepository.saveAddress: updateCustomerAddress") }
            }
                ?: uacapi.createCustomerAddress(addressDTO, isPreferredShippingAddress)
                    .doOnSubscribe { Timber.d("CustomerRepository.saveAddress: createCustomerAddress") }

        return single.subscribeOn(scheduler)
            .doOnError {
                Timber.e(it, "CustomerRepository.saveAddress:")
            }
            .doOnSuccess {
                Timber.d("CustomerRepository.saveAddress: customerDTO: ${it.first} addressDTO: ${it.second}")
            }
            .doOnSuccess {
                // The response customer may be null; then the views keep their current customer
                // and only the address is returned.
                it.first?.let { customerDTO -> customerSubject.onNext(customerDTO) }
            }
            .map { ResultAddress(it.second) }
    }

    override fun subscribeCustomerToNewsletter(
        emailAddress: String,
        sfmcSourceCode: String
    ): Completable {
        // No scheduler and no customer update here: the newsletter call does not change the
        // customer that views hold.
        return uacapi.subscribeCustomerToNewsletter(emailAddress, sfmcSourceCode)
    }

    override fun updateCustomerProfile(customerProfile: CustomerDTO): Completable {
        // The profile is first saved and pushed to the views, then the identity user is refreshed;
        // the Completable fails if either step fails.
        return uacapi.updateCustomerProfile(customerProfile)
            .subscribeOn(scheduler)
            .doOnSubscribe(CustomerRepositoryUpdateCustomerProfileClosure(customerProfile))
            .doOnError(CustomerRepositoryUpdateCustomerProfileClosure2(customerProfile))
            .doOnSuccess { customerSubject.onNext(it) }
            .flatMapCompletable { identityManager.refreshCurrentUser() }
    }
}
