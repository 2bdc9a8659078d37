package com.ua.velsania.model.common

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Gson fills these from snake_case JSON keys; any absent field stays null.
 */
data class Announcement(
    @SerializedName("update_date")
    val updateDate: Date?,
    val frequency: String?,
    @SerializedName("display_type")
    val displayType: String?,
    val messages: Messages?
)
