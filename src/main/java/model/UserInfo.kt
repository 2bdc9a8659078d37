/*
 * Converts the user info to and from JSON with one shared plain Gson.
 */
package model

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonParser

/**
 * The current user as the monitoring events carry it; every field is optional.
 */
data class UserInfo(
    val id: String? = null,
    val name: String? = null,
    val email: String? = null,
    val additionalProperties: Map<String, Any?> = emptyMap()
) {
    /**
     * Plain Gson leaves null fields out of the tree.
     */
    fun toJson(): JsonElement = GSON.toJsonTree(this)

    companion object {
        private val GSON = Gson()

        @Throws(JsonParseException::class)
        fun fromJson(jsonString: String): UserInfo = try {
            GSON.fromJson(JsonParser.parseString(jsonString).asJsonObject, UserInfo::class.java)
        } catch (e: IllegalStateException) {
            throw JsonParseException("Unable to parse json into type UserInfo", e)
        }
    }
}
