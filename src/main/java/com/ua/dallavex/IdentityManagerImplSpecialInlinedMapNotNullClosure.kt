package com.ua.dallavex

import com.ua.dallavex.models.response.IdentityUserDTO

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collecting re-collects the wrapped flow each time, with null users dropped by
 * NotNullUserFlowCollector.
 */
class IdentityManagerImplSpecialInlinedMapNotNullClosure(private val flow: Flow<IdentityUserDTO?>) : Flow<IdentityUserDTO> {
    override suspend fun collect(collector: FlowCollector<IdentityUserDTO>) {
        flow.collect(NotNullUserFlowCollector(collector))
    }
}
