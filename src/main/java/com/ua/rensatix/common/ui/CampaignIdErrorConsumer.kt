package com.ua.rensatix.common.ui

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

class CampaignIdErrorConsumer(private val campaignId: String) : Consumer<Throwable> {

    /**
     * A failed save is only logged with the campaign id; nothing is retried or sent on.
     */
    override fun accept(it: Throwable) {
        Timber.e(it, "DeepLinksViewModel.saveCampaignId: $campaignId")
    }
}
