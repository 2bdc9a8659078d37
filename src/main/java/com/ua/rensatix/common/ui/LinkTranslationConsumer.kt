package com.ua.rensatix.common.ui

import android.net.Uri

import io.reactivex.rxjava3.disposables.Disposable

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

/**
 * Logs the uri given at construction; the received value is not read.
 */
class LinkTranslationConsumer(private val uri: Uri) : Consumer<Disposable> {

    override fun accept(it: Disposable) {
        Timber.d("DeepLinksViewModel.getUniversalLinkTranslatedUrl: $uri")
    }
}
