package com.ua.rensatix.common.ui

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

/**
 * Only logs each navigation value it receives; it does not navigate or forward it.
 */
class DeeplinkObservableConsumer : Consumer<DeeplinkNavigation> {

    override fun accept(navigation: DeeplinkNavigation) {
        Timber.d("DeepLinksViewModel.deeplinkObservable.onNext:$navigation")
    }
}
