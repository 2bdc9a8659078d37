package com.ua.rensatix.foryou

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs failures from getCoreMediaCmsContent; nothing is rethrown, so the error stops here.
 */
internal object CoreMediaDataDomainImplGetCoreMediaCmsContentClosure3 : Consumer<Throwable> {
    override fun accept(error: Throwable) =
        Timber.e(error, "CoreMediaDataDomainImpl.getCoreMediaCmsContent: ")
}
