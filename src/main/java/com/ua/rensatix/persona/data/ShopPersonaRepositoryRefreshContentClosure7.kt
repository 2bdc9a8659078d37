package com.ua.rensatix.persona.data

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

/**
 * @suppress
 */
internal object ShopPersonaRepositoryRefreshContentClosure7 : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        // Errors are only logged, so a failed refresh ends without rethrowing.
        Timber.e(throwable, "ShopPersonaRepository.refreshContent: ")
    }
}
