package com.ua.rensatix.pdp.data

import io.reactivex.rxjava3.disposables.Disposable

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

internal object ProductDetailDataDomainImplUpdateVariantWhereClosure2 :
    Consumer<Disposable> {
    /**
     * Logs on subscribe; the message carries no variant or predicate detail.
     */
    override fun accept(it: Disposable) {
        Timber.d("ProductDetailDataDomainImpl.updateVariantWhere: ")
    }
}
