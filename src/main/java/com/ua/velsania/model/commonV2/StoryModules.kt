package com.ua.velsania.model.commonV2

import com.google.gson.annotations.SerializedName

/**
 * Modules come from the JSON key "objects"; the list defaults to empty.
 */
data class StoryModules(
    @SerializedName("objects")
    val modules: List<ModuleV2> = emptyList(),
)
