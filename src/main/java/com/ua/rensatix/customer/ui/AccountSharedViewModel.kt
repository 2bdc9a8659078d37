package com.ua.rensatix.customer.ui

import androidx.lifecycle.ViewModel
import com.ua.zenvenix.ecomm.components.common.IdentityManager
import com.ua.rensatix.common.app.ShopApplication
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject

class AccountSharedViewModel constructor(
    private val identityManager: IdentityManager = ShopApplication.applicationInstance.component().provideIdentityManager(),
    computationScheduler: Scheduler = Schedulers.computation()
) : ViewModel() {

    private val onCompleteSubject: PublishSubject<Boolean> =
        PublishSubject.create()

    /**
     * Only true is ever emitted, so subscribers treat any item as completion.
     */
    val onCompleteObservable: Observable<Boolean> = onCompleteSubject
        .subscribeOn(computationScheduler)

    /**
     * Defaults to true; mutable and shared by every screen holding this view model.
     */
    var enrollCustomerInLoyalty = true

    fun signalOnComplete() {
        onCompleteSubject.onNext(true)
    }

    fun isLoggedIn(): Boolean = identityManager.isUserLoggedIn()
}
