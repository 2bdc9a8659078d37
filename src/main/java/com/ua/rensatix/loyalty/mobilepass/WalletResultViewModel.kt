package com.ua.rensatix.loyalty.mobilepass

import android.app.Activity
import android.content.Intent

import androidx.lifecycle.ViewModel

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.z_2
import io.reactivex.rxjava3.subjects.a
import io.reactivex.rxjava3.subjects.e_2

class WalletResultViewModel(
    scheduler: z_2 = io.reactivex.rxjava3.schedulers.a.d()
) : ViewModel() {

    /**
     * Results are only delivered to observers subscribed at the time they are emitted; nothing is
     * replayed to later subscribers.
     */
    private val walletResultsSubject: e_2<WalletResult> = a.d()
    val walletResults: Observable<WalletResult> = walletResultsSubject
        .subscribeOn(scheduler)

    /**
     * Results for any other request code are ignored and emit nothing.
     */
    fun handleWalletResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 1000 is the request code used when saving a pass to the wallet
        if (requestCode == 1000) {
            walletResultsSubject.onNext(
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        WalletResult.Success
                    }
                    Activity.RESULT_CANCELED -> {
                        WalletResult.Cancelled
                    }
                    // save error
                    2 -> {
                        val message = data?.getStringExtra("extra_api_error_message")
                            ?: "Unknown save error."
                        WalletResult.Failure(message)
                    }
                    else -> {
                        // Reports the request code, which is always 1000 here; the unexpected
                        // result code is not included.
                        WalletResult.Failure("Unknown failure. RequestCode: $requestCode")
                    }
                }
            )
        }
    }
}
