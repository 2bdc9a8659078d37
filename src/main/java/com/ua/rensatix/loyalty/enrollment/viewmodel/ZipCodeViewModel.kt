package com.ua.rensatix.loyalty.enrollment.viewmodel

import androidx.lifecycle.ViewModel

import com.ua.rensatix.loyalty.data.LoyaltyEligibilityResult
import com.ua.rensatix.loyalty.data.ZipCodeRepository
import com.ua.rensatix.loyalty.data.ZipCodeRepositoryProvider

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers


import timber.log.Timber
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Checks loyalty eligibility for a postal code and publishes each result; subscriptions are
 * disposed when the view model is cleared.
 */
class ZipCodeViewModel internal constructor(
    private val zipCodeRepository: ZipCodeRepository = ZipCodeRepositoryProvider.getInstance(),
    private val scheduler: Scheduler = Schedulers.computation()
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    private val checkZipCodeResult: PublishSubject<LoyaltyEligibilityResult> =
        PublishSubject.create()

    val checkZipCodeResultObservable: Observable<LoyaltyEligibilityResult> =
        checkZipCodeResult
            .subscribeOn(scheduler)

    /**
     * Holds the last code passed to checkLoyaltyEligibility, set before the result arrives, even
     * if that check fails.
     */
    var postalCode: String? = null
        private set

    /**
     * Only length is checked: "1234a" passes, "1234" fails.
     */
    fun isValidZipCode(zipCode: String) = zipCode.length == 5

    fun checkLoyaltyEligibility(postalCode: String) {
        this.postalCode = postalCode
        compositeDisposable.add(
            zipCodeRepository.loyaltyEligibilityResult(postalCode)
                .subscribeOn(scheduler)
                .subscribe({
                    Timber.d("ZipCodeViewModel:checkLoyaltyEligibility: $it")
                    checkZipCodeResult.onNext(it)
                }, {
                    Timber.e(it, "ZipCodeViewModel:checkLoyaltyEligibility:")
                    // Errors are mapped to LoyaltyEligibilityResult.Error so the result stream
                    // keeps emitting instead of terminating.
                    checkZipCodeResult.onNext(LoyaltyEligibilityResult.Error)
                })
        )
    }

    override fun onCleared() {
        compositeDisposable.clear()
    }
}
