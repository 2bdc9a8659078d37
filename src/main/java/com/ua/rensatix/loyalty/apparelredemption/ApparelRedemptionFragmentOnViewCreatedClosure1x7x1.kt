package com.ua.rensatix.loyalty.apparelredemption

import a9.c_2

import b9.g_2

import com.ua.zenvenix.ecomm.components.common.util.visible
import com.ua.rensatix.databinding.FragmentApparelRedemptionBinding

/**
 * Consumes the start of an add to bag operation.
 */
internal class ApparelRedemptionFragmentOnViewCreatedClosure1x7x1(private val binding: FragmentApparelRedemptionBinding) : g_2<Any> {

    /**
     * Shows the loading indicator while an add to bag operation is running.
     */
    override fun accept(it: Any?) = accept(it as c_2)

    /**
     * Shows the loading indicator while an add to bag operation is running.
     */
    fun accept(it: c_2) = binding.loadingIndicator.visible(true)
}
