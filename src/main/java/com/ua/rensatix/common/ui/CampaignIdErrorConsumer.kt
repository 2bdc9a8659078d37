package com.ua.rensatix.common.ui

import k7.g

import timber.log.Timber

class CampaignIdErrorConsumer(private val campaignId: String) : g<Throwable> {

    /**
     * A failed save is only logged with the campaign id; nothing is retried or sent on.
     */
    override fun accept(it: Throwable) {
        Timber.e(it, "DeepLinksViewModel.saveCampaignId: $campaignId")
    }
}
