package com.ua.velsania.model.commonV2

import com.google.gson.annotations.SerializedName

/**
 * Story payload: links come from "_links", and options may be absent and default to null.
 */
data class StoryV2(
    @SerializedName("_links")
    val links: Links,
    val modules: StoryModules,
    val options: Options? = null,
) {
    data class Links(val self: SelfV2)
    /**
     * Filtering stays off unless allow_filtering is present and true.
     */
    data class Options(
        @SerializedName("allow_filtering")
        val isAllowFiltering: Boolean = false,
    )
}
