package com.ua.dallavex.models.request

import com.google.gson.annotations.SerializedName
import com.ua.dallavex.models.response.IdentityUserShoppingPreferenceDTO
import com.ua.dallavex.models.response.IdentityUserSizePreferenceDTO
import java.util.HashSet

/**
 * Both fields default to null, so a request can carry only shopping preferences, only size
 * preferences, or neither.
 */
data class IdentityProfileRequestDTO(

    @SerializedName("preferences") val shopPreferences: IdentityUserShoppingPreferenceDTO? = null,
    @SerializedName("sizePreferences") val sizePreferences: HashSet<IdentityUserSizePreferenceDTO>? = null
) {
    companion object
}
