package com.ua.rensatix.pdp.data

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

internal object ProductDetailDataDomainImplUpdateVariantWhereClosure4 :
    Consumer<Throwable> {
    /**
     * Logs the failure only; the error is not rethrown here.
     */
    override fun accept(e: Throwable) {
        Timber.e(e, "ProductDetailDataDomainImpl.updateVariantWhere: ")
    }
}
