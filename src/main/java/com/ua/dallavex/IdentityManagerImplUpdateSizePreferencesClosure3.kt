package com.ua.dallavex

import com.ua.dallavex.models.response.IdentityUserDTO

internal class IdentityManagerImplUpdateSizePreferencesClosure3(private val impl: IdentityManagerImpl) :
    suspend (IdentityUserDTO) -> Unit {
    override suspend fun invoke(identityUser: IdentityUserDTO) {
        // Overwrites the cached user with the response, so collectors observe the new size
        // preferences.
        impl._userFlow.value = identityUser
    }
}
