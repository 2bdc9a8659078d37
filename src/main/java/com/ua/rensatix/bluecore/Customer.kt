package com.ua.rensatix.bluecore

import com.google.gson.annotations.SerializedName

/**
 * First and last name are optional and serialize as first_name and last_name.
 */
data class Customer(
    val id: String,
    val email: String,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?
)
