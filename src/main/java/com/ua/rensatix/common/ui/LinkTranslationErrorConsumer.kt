package com.ua.rensatix.common.ui

import android.net.Uri

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

class LinkTranslationErrorConsumer(
    private val uri: Uri,
    private val model: DeepLinksViewModel
) :
    Consumer<Throwable> {

    override fun accept(it: Throwable) {
        Timber.e(
            UnrecognizedUri(
                "DeepLinksViewModel.getUniversalLinkTranslatedUrl:$uri",
                it
            )
        )
        // After a failed translation, falls back to ForYou so subscribers still get a navigation
        // instead of nothing.
        model.deeplinkSubject.onNext(ForYou)
    }
}
