package com.ua.dallavex

import com.ua.dallavex.network.Response
import com.ua.dallavex.models.request.IdentityAccountRequestDTO
import com.ua.dallavex.models.response.IdentityUserDTO
import com.ua.dallavex.models.response.IdentityUserShoppingPreferenceDTO
import com.ua.dallavex.models.response.IdentityUserSizePreferenceDTO
import java.util.HashSet
import kotlinx.coroutines.flow.Flow

/**
 * Contract for the signed-in user's identity data. userFlow and currentUser may be null. Every
 * suspend call reports its outcome through Response, not by throwing. updateSizePreferences
 * takes a HashSet, so duplicate preferences collapse by the DTO's equals before the call.
 */
interface IdentityManager {
    /**
     * return Flow of IdentityUserDTO
     */
    val userFlow: Flow<IdentityUserDTO?>

    /**
     * return IdentityUserDTO
     */
    val currentUser: IdentityUserDTO?

    /**
     * create account
     */
    suspend fun createAccount(account: IdentityAccountRequestDTO) :Response<Unit>

    /**
     * return user profile
     */
    suspend fun getUserProfile(): Response<IdentityUserDTO?>

    /**
     * @param preferences IdentityUserShoppingPreferenceDTO
     */
    suspend fun updateShoppingPreferences(preferences: IdentityUserShoppingPreferenceDTO) :Response<Unit>

    /**
     * @param sizePreferences HashSet<IdentityUserSizePreferenceDTO>
     */
    suspend fun updateSizePreferences(sizePreferences: HashSet<IdentityUserSizePreferenceDTO>) :Response<Unit>

    /**
     * @param email String
     */
    suspend fun resetPassword(email: String, passwordResetUrl: String): Response<Unit>
}
