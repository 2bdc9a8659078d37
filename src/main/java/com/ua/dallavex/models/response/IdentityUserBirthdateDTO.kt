package com.ua.dallavex.models.response

import com.google.gson.annotations.SerializedName

/**
 * Each date part is nullable, so partial birthdates can be represented.
 */
data class IdentityUserBirthdateDTO (
    @SerializedName("day") val day: Int?,
    @SerializedName("month") val month: Int?,
    @SerializedName("year") val year: Int?,
) {
    companion object
}
