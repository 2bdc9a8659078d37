package com.ua.dallavex.models.response

import com.google.gson.annotations.SerializedName

/**
 * Lists are typed non-null, but Gson leaves them null when the key is absent.
 */
data class IdentityUserShoppingPreferenceDTO(
    @SerializedName("activities") val activities: List<String>,
    @SerializedName("athletes") val athletes: List<String>,
    @SerializedName("genders") val genders: List<String>
) {

    companion object
}
