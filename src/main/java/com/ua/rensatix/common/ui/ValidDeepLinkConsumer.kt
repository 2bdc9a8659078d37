package com.ua.rensatix.common.ui

import android.net.Uri

import j7.c_2

import k7.g

import timber.log.Timber

/**
 * Logs the uri given at construction; the received value is ignored.
 */
class ValidDeepLinkConsumer(private val uri: Uri) : g<c_2> {

    override fun accept(it: c_2) {
        Timber.d("DeepLinksViewModel.redirectUrlService::getValidDeepLink: $uri")
    }
}
