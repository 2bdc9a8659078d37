package com.ua.dallavex.models.response

import com.google.gson.annotations.SerializedName

/**
 * Gson builds this class without calling the Kotlin constructor, so non-null types such as
 * location or maxDate can still hold null when the JSON omits them, and the phone default is not
 * applied.
 */
data class IdentityUserProfileDTO(
    @SerializedName("userId") val userId: Long,
    @SerializedName("userId_str") val userIdStr: String,
    @SerializedName("birthdate_obj") val userBirthdate: IdentityUserBirthdateDTO,
    @SerializedName("employee") val employee: IdentityEmployeeDTO,
    @SerializedName("firstName") val firstName: String?,
    @SerializedName("gender") val gender: String?,
    @SerializedName("lastName") val lastName: String?,
    @SerializedName("location") val location: IdentityUserLocationDTO,
    @SerializedName("maxDate") val maxDate: String,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("preferences") val preferences: IdentityUserShoppingPreferenceDTO,
    @SerializedName("sizePreferences") val sizePreferences: List<IdentityUserSizePreferenceDTO>,
    @SerializedName("vipAccountNumber") val vipAccountNumber: String?,
    @SerializedName("locale") val locale: String?,
    @SerializedName("createdAt") val createdAt: String?,
    @SerializedName("updatedAt") val updatedAt: String?,
    @SerializedName("employeeLevel") private val employeeLevelDTO: String
) {

    /**
     * Recomputed from the raw employeeLevel text on every read; the raw string stays private so
     * callers only see the parsed EmployeeLevel.
     */
    val employeeLevel: EmployeeLevel
        get() {
            val raw: String? = employeeLevelDTO
            return if (raw == null) EmployeeLevel.NONE else EmployeeLevel.getFromText(raw)
        }

    companion object
}
