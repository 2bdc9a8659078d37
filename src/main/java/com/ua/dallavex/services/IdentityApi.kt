package com.ua.dallavex.services

import com.ua.dallavex.network.Response
import com.ua.dallavex.models.request.IdentityAccountRequestDTO
import com.ua.dallavex.models.request.IdentityProfilePatchRequestDTO
import com.ua.dallavex.models.response.IdentityUserDTO

/**
 * Identity service calls; each suspends and wraps its result in a Response rather than
 * returning the DTO directly.
 */
interface IdentityApi {

    /**
     * Get the user profile.
     *
     * @return Mapper object of IdentityUserDTO.
     */
    suspend fun getUserProfile(): Response<IdentityUserDTO>

    /**
     * Updates a user profile.
     *
     * @param userId The id for the user to be modified.
     * @param requestBody the object used to describe what to modify.
     * @return Mapper object of IdentityUserDTO.
     */
    suspend fun patchUserProfile(
        userId: Long,
        requestBody: IdentityProfilePatchRequestDTO
    ): Response<IdentityUserDTO>

    /**
     * Post to the account creation endpoint with a request body.
     *
     * @param account The request body to be posted.
     */
    suspend fun createAccount(account: IdentityAccountRequestDTO): Response<IdentityUserDTO>

    /**
     * Requests a password reset.
     *
     * @param email The email of the account.
     * @param resetUrl The url used for the reset.
     * @return The mapper object of Unit
     */
    suspend fun resetPassword(email: String, resetUrl: String): Response<Unit>
}
