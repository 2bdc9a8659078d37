package com.ua.rensatix.loyalty.mobilepass.viewmodel

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Intent
import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject

class WalletResultViewModel(
    scheduler: Scheduler = Schedulers.io()
) : ViewModel() {

    private val walletResultsSubject = BehaviorSubject.create<WalletResult>()

    val walletResults: Observable<WalletResult> =
        walletResultsSubject.subscribeOn(scheduler)

    fun handleWalletResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {

        // Results for any other request code are ignored and emit nothing.
        if (requestCode != 1000) return

        when (resultCode) {
            RESULT_OK -> WalletResult.Success
            RESULT_CANCELED -> WalletResult.Cancelled
            // Result code 2 carries an error message in the intent extra; without one a generic
            // message is used.
            2 -> WalletResult.Failure(
                debugMessage = data
                    ?.getStringExtra("extra_api_error_message")
                    ?: "Unknown save error."
            )
            else -> WalletResult.Failure(
                debugMessage = "Unknown failure. RequestCode: $requestCode"
            )
        }.run {
            // Every handled result is pushed to subscribers of walletResults.
            walletResultsSubject.onNext(this)
        }
    }
}
