package com.ua.dallavex.models.response

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.ua.dallavex.models.typeAdapters.IdentityUserEmailTypeAdapter

/**
 * Supported representations of a user's email. Gson reads and writes it through
 * [IdentityUserEmailTypeAdapter] wherever the type appears.
 */
@JsonAdapter(IdentityUserEmailTypeAdapter::class)
interface IdentityUserEmail {

    /**
     * The email address of the user.
     */
    val email: String

    /**
     * A serialized representation of a user's email.
     *
     * @param email The email address of the user.
     * @param isPrimary Whether the email address is the primary email for the user.
     */
    data class Serialized(
        @SerializedName("email")
        override val email: String,
        @SerializedName("primary")
        val isPrimary: Boolean,
    ) : IdentityUserEmail

    /**
     * A string-only representation of a user's email.
     *
     * @property email The email address of the user.
     */
    @JvmInline
    value class StringOnly(
        override val email: String,
    ) : IdentityUserEmail
}
