package com.ua.dallavex

import com.ua.dallavex.models.response.IdentityUserDTO

import kotlinx.coroutines.flow.FlowCollector

// Passes only non-null users on to the downstream collector.
class NotNullUserFlowCollector(private val collector: FlowCollector<IdentityUserDTO>) :
    FlowCollector<IdentityUserDTO?> {
    override suspend fun emit(value: IdentityUserDTO?) {
        // A null value is skipped silently, so downstream never sees a signed-out or missing user.
        value?.let { collector.emit(it) }
    }
}
