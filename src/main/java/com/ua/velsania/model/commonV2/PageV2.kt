package com.ua.velsania.model.commonV2

import com.google.gson.annotations.SerializedName

data class PageV2(
    val title: String? = null,
    val subtitle: String? = null,
    @SerializedName("summary_image_href") val summaryImageHref: String?,
) {
    /**
     * Empty companion so extension functions can be declared on PageV2.
     */
    companion object
}
