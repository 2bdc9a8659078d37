package com.ua.rensatix.loyalty.enrollment.viewmodel

import android.annotation.SuppressLint

import androidx.core.util.PatternsCompat
import androidx.lifecycle.ViewModel

import com.ua.zenvenix.ecomm.components.common.IdentityManager
import com.ua.zenvenix.ecomm.uacapi.Uacapi
import com.ua.rensatix.common.app.ShopApplication

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

import timber.log.Timber
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Exposes a single Boolean result stream for the wait-list request; collaborators default to the
 * application component so tests can pass their own.
 */
class JoinWaitListViewModel(

    private val uacapi: Uacapi = ShopApplication.applicationInstance.component().provideUacapi(),
    private val identityManager: IdentityManager = ShopApplication.applicationInstance.component()
        .provideIdentityManager(),
    private val scheduler: Scheduler = Schedulers.io()
) : ViewModel() {

    private val joinWaitListSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()

    val joinWaitListObservable: Observable<Boolean> = joinWaitListSubject
        .subscribeOn(scheduler)

    fun isValidEmailId(email: String): Boolean =
        PatternsCompat.EMAIL_ADDRESS.matcher(email).matches()

    fun getUserEmailId(): String =
        identityManager.getCurrentUserEmail() ?: ""

    @SuppressLint("CheckResult")
    fun joinWaitList(emailId: String, postalCode: String) {
        // The request is fire-and-forget; its result reaches the UI only through the subject,
        // never through a return value.
        uacapi.joinWaitList(emailId = emailId, postalCode = postalCode)
            .subscribeOn(scheduler)
            .doOnSubscribe {
                Timber.d("JoinWaitListViewModel.joinWaitList:")
            }
            .subscribe({
                Timber.d("JoinWaitListViewModel.joinWaitList: $it")
                joinWaitListSubject.onNext(it)
            }, {
                Timber.e(it, "JoinWaitListViewModel.joinWaitList:")
                // Any failure is reported as false, so subscribers cannot tell a rejected request
                // from a network error.
                joinWaitListSubject.onNext(false)
            })
    }
}
