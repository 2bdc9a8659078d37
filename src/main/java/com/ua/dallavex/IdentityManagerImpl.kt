package com.ua.dallavex

import com.ua.dallavex.network.Response

import com.ua.dallavex.models.request.IdentityAccountRequestDTO
import com.ua.dallavex.models.request.IdentityProfilePatchRequestDTO
import com.ua.dallavex.models.request.IdentityProfileRequestDTO
import com.ua.dallavex.models.response.IdentityUserDTO
import com.ua.dallavex.models.response.IdentityUserShoppingPreferenceDTO
import com.ua.dallavex.models.response.IdentityUserSizePreferenceDTO
import com.ua.dallavex.services.IdentityApi

import java.util.HashSet

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

import timber.log.Timber

/**
 * Keeps the last user returned by the identity API and exposes it as a flow. Successful create and
 * profile calls overwrite the cached value.
 */
internal class IdentityManagerImpl(
    private val identityApi: IdentityApi,
) : IdentityManager {
    /**
     * Starts as null until a create or profile fetch succeeds. currentUser reads it directly
     * and can return null; userFlow drops the nulls.
     */
    internal val _userFlow = MutableStateFlow<IdentityUserDTO?>(null)

    override val userFlow: Flow<IdentityUserDTO> =
        IdentityManagerImplSpecialInlinedMapNotNullClosure(_userFlow.asStateFlow())

    override val currentUser: IdentityUserDTO?
        get() = _userFlow.value

    override suspend fun createAccount(
        account: IdentityAccountRequestDTO,
    ) = identityApi
        .createAccount(account)
        .onSuccess { dto -> _userFlow.value = dto }
        .onError { error -> Timber.e(error, "IdentityManagerImpl.createAccount:onError ${error.message}") }
        .mapResult()

    /**
     * Unlike createAccount, this logs no error and returns the raw API result without mapResult.
     * On success it still refreshes the cached user.
     */
    override suspend fun getUserProfile() = identityApi
        .getUserProfile()
        .onSuccess { dto -> _userFlow.value = dto }

    override suspend fun resetPassword(
        email: String,
        passwordResetUrl: String,
    ): Response<Unit> {
        // A blank email such as "  " counts as missing, so the API is never called with it.
        val actualEmail = email.takeIf { it.isNotBlank() }
        return if (actualEmail != null) {
            identityApi.resetPassword(actualEmail, passwordResetUrl)
        } else {
            Response.Failure.Error(null, cause = Throwable("User email not set"))
        }
    }

    override suspend fun updateShoppingPreferences(preferences: IdentityUserShoppingPreferenceDTO): Response<Unit> {
        // Falls back to fetching the profile when no user is cached yet
        val userId = _userFlow.value?.profile?.userId
            ?: identityApi.getUserProfile().getOrNull()?.profile?.userId

        return if (userId != null) {
            identityApi
                .patchUserProfile(
                    userId,
                    IdentityProfilePatchRequestDTO(
                        profile = IdentityProfileRequestDTO(
                            shopPreferences = preferences
                        ),
                    ),
                )
                ?.onSuccess(IdentityManagerImplUpdateShoppingPreferencesClosure3(this))
                ?.mapResult()
        } else {
            // Either branch can yield null: a missing userId gives null here, and a null patch
            // result does too through the safe calls. The elvis below maps both to the same "User
            // ID not set" error.
            null
        } ?: Response.Failure.Error(null, cause = Throwable("User ID not set"))
    }

    override suspend fun updateSizePreferences(
        sizePreferences: HashSet<IdentityUserSizePreferenceDTO>,
    ): Response<Unit> {
        // Falls back to fetching the profile when no user is cached yet
        val userId = _userFlow.value?.profile?.userId
            ?: identityApi.getUserProfile().getOrNull()?.profile?.userId

        return if (userId != null) {
            identityApi
                .patchUserProfile(
                    userId,
                    IdentityProfilePatchRequestDTO(
                        profile = IdentityProfileRequestDTO(
                            sizePreferences = sizePreferences
                        ),
                    ),
                )
                ?.onSuccess(IdentityManagerImplUpdateSizePreferencesClosure3(this))
                ?.mapResult()
        } else {
            // Same null handling as updateShoppingPreferences: no userId, or a null patch result,
            // both become the "User ID not set" error.
            null
        } ?: Response.Failure.Error(null, cause = Throwable("User ID not set"))
    }

    companion object
}
