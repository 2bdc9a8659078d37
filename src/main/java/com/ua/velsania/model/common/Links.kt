package com.ua.velsania.model.common

import com.google.gson.annotations.SerializedName
import com.ua.velsania.model.explore.Navigation

/**
 * JSON key "cta" maps to ctas; navigation is reassignable after parsing.
 */
data class Links(
    val self: Self? = null,
    var navigation: List<Navigation> = emptyList(),
    @SerializedName("cta")
    val ctas: List<Cta> = emptyList()
)
