package com.ua.rensatix.loyalty.detail

import io.reactivex.rxjava3.disposables.Disposable

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

/**
 * Logs at subscribe time; the disposable is not used.
 */
object AddToBagLogger : Consumer<Disposable> {
    override fun accept(it: Disposable) {
        Timber.d("ApparelRedemptionFragment.addToBag")
    }
}
