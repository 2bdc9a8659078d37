package com.ua.dallavex

import facet.FacetMapper
import com.ua.dallavex.models.request.IdentityAccountRequestDTO
import com.ua.dallavex.models.response.IdentityUserDTO
import com.ua.dallavex.models.response.IdentityUserShoppingPreferenceDTO
import com.ua.dallavex.models.response.IdentityUserSizePreferenceDTO
import java.util.HashSet
import kotlinx.coroutines.flow.Flow

/**
 * Contract for the signed-in user's identity data. userFlow and currentUser may be null. Every
 * suspend call reports its outcome through FacetMapper, not by throwing. updateSizePreferences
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
    suspend fun createAccount(account: IdentityAccountRequestDTO) :FacetMapper<Unit>

    /**
     * return user profile
     */
    suspend fun getUserProfile(): FacetMapper<IdentityUserDTO?>

    /**
     * @param preferences IdentityUserShoppingPreferenceDTO
     */
    suspend fun updateShoppingPreferences(preferences: IdentityUserShoppingPreferenceDTO) :FacetMapper<Unit>

    /**
     * @param sizePreferences HashSet<IdentityUserSizePreferenceDTO>
     */
    suspend fun updateSizePreferences(sizePreferences: HashSet<IdentityUserSizePreferenceDTO>) :FacetMapper<Unit>

    /**
     * @param email String
     */
    suspend fun resetPassword(email: String, passwordResetUrl: String): FacetMapper<Unit>
}
