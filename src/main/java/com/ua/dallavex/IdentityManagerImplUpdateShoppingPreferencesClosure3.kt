package com.ua.dallavex

import com.ua.dallavex.models.response.IdentityUserDTO

internal class IdentityManagerImplUpdateShoppingPreferencesClosure3(private val impl: IdentityManagerImpl) :
    suspend (IdentityUserDTO) -> Unit {
    override suspend fun invoke(user: IdentityUserDTO) {
        // Replaces the whole cached user, so collectors of the user flow see the updated
        // preferences.
        impl._userFlow.value = user
    }
}
