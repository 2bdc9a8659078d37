package com.ua.rensatix.common.ui

import kotlin.jvm.internal.MutablePropertyReference0Impl

/**
 * Mutable reference bound to one model's savedCampaignId; get and set read and write that property
 * directly.
 */
class SavedCampaignIdReference(delegate: DeepLinksViewModel) : MutablePropertyReference0Impl(
    delegate,
    DeepLinksViewModel::class.java,
    "savedCampaignId",
    "getSavedCampaignId()Ljava/lang/String;",
    0
) {

    override fun get(): Any? {
        return (receiver as DeepLinksViewModel).savedCampaignId
    }

    /**
     * A non-null value that is not a String throws ClassCastException.
     */
    override fun set(value: Any?) {
        (receiver as DeepLinksViewModel).savedCampaignId = value as String?
    }
}
