package com.ua.rensatix.common.ui

import k7.g

import timber.log.Timber

/**
 * Only logs each navigation value it receives; it does not navigate or forward it.
 */
class DeeplinkObservableConsumer : g<DeeplinkNavigation> {

    override fun accept(navigation: DeeplinkNavigation) {
        Timber.d("DeepLinksViewModel.deeplinkObservable.onNext:$navigation")
    }
}
