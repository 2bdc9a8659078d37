package com.ua.rensatix.common.ui

import android.net.Uri

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

class ValidDeepLinkErrorConsumer(
    private val uri: Uri,
    private val model: DeepLinksViewModel
) : Consumer<Throwable> {

    override fun accept(it: Throwable) {
        Timber.e(
            UnrecognizedUri(
                "DeepLinksViewModel.redirectUrlService::getValidDeepLink: $uri",
                it
            )
        )
        // Same fallback as translation failures: log the uri with the cause, then send ForYou so
        // navigation still proceeds.
        model.deeplinkSubject.onNext(ForYou)
    }
}
