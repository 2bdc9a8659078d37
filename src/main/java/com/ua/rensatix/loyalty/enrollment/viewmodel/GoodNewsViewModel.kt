package com.ua.rensatix.loyalty.enrollment.viewmodel

import android.util.LruCache
import androidx.lifecycle.ViewModel
import com.ua.zenvenix.ecomm.components.common.IdentityManager
import com.ua.zenvenix.ecomm.components.common.data.CustomerViewData
import com.ua.zenvenix.ecomm.components.common.util.EcommUtils
import com.ua.zenvenix.ecomm.dto.LoyaltyUserDto
import com.ua.zenvenix.ecomm.dto.common.CustomerDTO
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.ui.LoyaltyStoreInformation
import com.ua.rensatix.customer.BasketRepos
import com.ua.rensatix.customer.BasketRepositoryProvider
import com.ua.rensatix.customer.CustomerRepos
import com.ua.rensatix.customer.CustomerRepositoryProvider
import com.ua.rensatix.customer.ui.SfmcSourceCode
import com.ua.rensatix.loyalty.data.LoyaltyConfigurationRepository
import com.ua.rensatix.loyalty.data.LoyaltyConfigurationRepositoryProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import timber.log.Timber

class GoodNewsViewModel(
    private val customerRepos: CustomerRepos = CustomerRepositoryProvider.getInstance(),
    private val basketRepos: BasketRepos = BasketRepositoryProvider.getInstance(),
    private val identityManager: IdentityManager = ShopApplication.getApplicationInstance()
        .component().provideIdentityManager(),
    private val scheduler: Scheduler = Schedulers.computation(),
    private val lruCache: LruCache<Any, Any> = ShopApplication.getApplicationInstance()
        .component().provideLruCache(),
    loyaltyConfigurationRepository: LoyaltyConfigurationRepository
    = LoyaltyConfigurationRepositoryProvider.getInstance()
) : ViewModel() {

    sealed class EnrollCustomerIntoLoyaltyResult {
        data class Success(val isEnrolledLoyalty: Boolean) : EnrollCustomerIntoLoyaltyResult()
        data class Error(val error: String? = null) : EnrollCustomerIntoLoyaltyResult()
    }

    private val userStateSubject = BehaviorSubject.create<IdentityManager.UserState>()
    /**
     * Replays the latest user state, so the screen that subscribes after the first state still
     * shows the layout for it.
     */
    val userStateObservable = userStateSubject.subscribeOn(scheduler)

    private val enrollCustomerIntoLoyalResult = PublishSubject.create<EnrollCustomerIntoLoyaltyResult>()
    /**
     * Results are also not replayed; each call emits exactly one Success or Error unless the
     * ViewModel is cleared first.
     */
    val enrollCustomerIntoLoyalResultObservable = enrollCustomerIntoLoyalResult.subscribeOn(scheduler)


    private val compositeDisposable = CompositeDisposable()

    var isLoyaltyEnrolled: Boolean = false
        private set

    init {
        val userStateDisposable = identityManager.userStateObservable
            .subscribeOn(scheduler)
            .subscribe(
                { userState ->
                    Timber.d("GoodNewsViewModel.userStateObservable: $userState")
                    userStateSubject.onNext(userState)
                },
                { e ->
                    Timber.e(e, "GoodNewsViewModel.userStateObservable:")
                }
            )

        compositeDisposable.add(userStateDisposable)

        val loyaltyProgramUpdateDisposable = loyaltyConfigurationRepository.loyaltyProgramConfiguration()
            .subscribeOn(scheduler)
            .subscribe(
                { configuration ->
                    Timber.d("GoodNewsViewModel.init.loyaltyProgramConfiguration: $configuration" )
                    // Stays false until the configuration stream emits, and keeps its last value
                    // if the stream errors.
                    isLoyaltyEnrolled = configuration.isCustomerLoyaltyEnrolled
                },
                { e ->
                    Timber.e(e,  "GoodNewsViewModel.init.loyaltyProgramConfiguration:")
                }
            )
        compositeDisposable.add(loyaltyProgramUpdateDisposable)
    }

    /**
     * Runs only after the upstream completes, then takes the first basket emission; an empty
     * basket stream fails with an error.
     */
    private fun Completable.refreshBasket(): Completable = this.andThen(
        basketRepos.basketDtoObservable
            .doOnNext {
                Timber.d("GoodNewsViewModel:refreshBasket:" + it)
            }
            .firstOrError()
            .ignoreElement()
            .doOnSubscribe {
                Timber.d("GoodNewsViewModel:refreshBasket")

            }
            .doOnComplete {
                Timber.d("GoodNewsViewModel:refreshBasket")

            }
            .doOnError { e ->
                Timber.e(e, "GoodNewsViewModel:refreshBasket")
            }
    )


    /**
     * Waits for the first customer emission after the enrollment Single succeeds. If the
     * repository stream completes without emitting, firstOrError fails the whole chain.
     */
    private fun Single<LoyaltyUserDto>.refreshCustomer(): Completable = this.flatMapObservable {
        customerRepos
            .customerObservable
    }
        .doOnNext{
            Timber.d("GoodNewsViewModel:refreshCustomer:" + it)
        }
        .firstOrError()
        .ignoreElement()
        .doOnSubscribe {
            Timber.d("GoodNewsViewModel:refreshCustomer")

        }
        .doOnComplete {
            Timber.d("GoodNewsViewModel:refreshCustomer")

        }
        .doOnError { e ->
            Timber.e(e, "GoodNewsViewModel:refreshCustomer")
        }

    fun enrollCustomerIntoLoyalty(loyaltyStoreInformation: LoyaltyStoreInformation?,
                                  sfmcSourceCode: SfmcSourceCode){
        // The chain runs in order: enroll, optional newsletter signup, emit a result, then wait
        // for one customer emission and one basket emission. Any error before a result is
        // emitted, including a failed newsletter signup after a successful enrollment, reaches
        // the error handler and emits a bare Error.
        var resultEmitted = false
        val disposable = customerRepos.enrollCustomerIntoLoyalty(
            loyaltyStoreInformation?.channel,
            loyaltyStoreInformation?.subChannel,
            loyaltyStoreInformation?.subChannelDetail)
            .subscribeOn(scheduler)
            .observeOn(scheduler)
            .flatMap { customerResult ->
                customerResult.customer.getOrNull()
                    ?.let { customer ->
                        customer.email?.let { customerEmail ->
                            customerRepos.subscribeCustomerToNewsletter(customerEmail, sfmcSourceCode.value)
                                .toSingleDefault(customerResult)
                        }
                    }
                ?: Single.just(customerResult)
            }
            .doOnSuccess { loyaltyUserDto ->
                Timber.d("GoodNewsViewModel.enrolledLoyaltyCustomer:$loyaltyUserDto")
                resultEmitted = true
                // A failed enrollment still continues into the customer and basket refresh,
                // because the result is emitted here rather than by erroring the stream.
                if (!loyaltyUserDto.success) {
                    // Handle known errors only here.
                    val errorIds = setOf("API-LYL-001EN-ERR88", "API-LYL-001EN-ERR72")
                    // Only messages whose id is in errorIds supply text; any other failure emits
                    // Error with a null message.
                    val errorMsg: String? = loyaltyUserDto.messages
                        .firstOrNull { section -> errorIds.contains(section.id) }
                        ?.let { message -> message.message }
                    enrollCustomerIntoLoyalResult.onNext(
                        EnrollCustomerIntoLoyaltyResult.Error(errorMsg)
                    )
                } else {
                    val customer = loyaltyUserDto.customer
                    when (customer) {
                        is CustomerDTO -> {
                            // Only a CustomerDTO updates the cached view data; any other customer
                            // value is logged and the cache is left as it was.
                            EcommUtils.updateCachedCustomerViewData(lruCache,
                                CustomerViewData(customer))
                        }
                        else -> Timber.w("GoodNewsViewModel.enrollCustomerIntoLoyalty:$loyaltyUserDto")
                    }
                    // This reports the enrollment flag last received from the loyalty
                    // configuration stream, not from this response, so it is false if that stream
                    // has not emitted yet.
                    enrollCustomerIntoLoyalResult.onNext(
                        EnrollCustomerIntoLoyaltyResult.Success(isEnrolledLoyalty = isLoyaltyEnrolled)
                    )

                }
            }
            .refreshCustomer()
            .refreshBasket()
            .subscribe(
                {
                    Timber.d("GoodNewsViewModel.enrolledLoyaltyCustomer:")
                },
                { error ->
                    Timber.e(error, "GoodNewsViewModel.enrolledLoyaltyCustomer:")
                    // Errors from the refreshes, after doOnSuccess has emitted a result, are only
                    // logged; earlier errors emit a bare Error.
                    if (!resultEmitted) {
                        enrollCustomerIntoLoyalResult.onNext(
                            EnrollCustomerIntoLoyaltyResult.Error()
                        )
                    }
                }
            )

        compositeDisposable.add(disposable)
    }


    fun isUserLoggedIn(): Boolean {
        return identityManager.isUserLoggedIn()
    }

    override fun onCleared() {
        // Disposing also cancels an enrollment that is still running, so no result is emitted
        // after clearing.
        compositeDisposable.dispose()
    }
}
