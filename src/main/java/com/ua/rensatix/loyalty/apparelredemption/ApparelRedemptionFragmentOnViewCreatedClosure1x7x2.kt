package com.ua.rensatix.loyalty.apparelredemption

import a9.c_2

import b9.g_2

import timber.log.Timber

/**
 * Logs that an add to bag attempt was triggered.
 */
internal object ApparelRedemptionFragmentOnViewCreatedClosure1x7x2 : g_2<Any> {

    /**
     * Logs that an add to bag attempt was triggered.
     */
    override fun accept(it: Any?) = accept(it as c_2)

    /**
     * Logs that an add to bag attempt was triggered.
     */
    fun accept(it: c_2) = Timber.d("ApparelRedemptionFragment.addToBag")
}
