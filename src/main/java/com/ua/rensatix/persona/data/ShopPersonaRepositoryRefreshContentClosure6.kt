package com.ua.rensatix.persona.data

import com.ua.velsania.model.common.Story

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

/**
 * @suppress
 */
internal object ShopPersonaRepositoryRefreshContentClosure6 : Consumer<List<Story>> {

    override fun accept(stories: List<Story>) {
        // Logs the full filtered story list on each successful refresh.
        Timber.d("ShopPersonaRepository.refreshContent: $stories")
    }
}
