package com.ua.velsania.model.commonV2

import com.google.gson.annotations.SerializedName

interface HeroModule : ModuleV2 {
    /**
     * Gson maps the "background_href" JSON key to backgroundHref, and the value is null when that
     * key is absent.
     */
    data class Content(
        @SerializedName("background_href")
        val backgroundHref: String?
    )
}
