package com.ua.rensatix.loyalty.apparelredemption

import a9.c_2

import b9.g_2

import com.ua.zenvenix.ecomm.components.common.util.visible
import com.ua.rensatix.databinding.FragmentApparelRedemptionBinding

/**
 * Consumes the event indicating that the loading data has started.
 */
internal class ApparelRedemptionFragmentOnViewCreatedClosure1x8(private val binding: FragmentApparelRedemptionBinding) : g_2<Any> {

    /**
     * Conveys that work is in progress.
     */
    override fun accept(it: Any?) = accept(it as c_2)

    /**
     * Conveys that work is in progress.
     */
    fun accept(it: c_2) = binding.loadingIndicator.visible(true)
}
