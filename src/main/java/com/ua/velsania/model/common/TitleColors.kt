package com.ua.velsania.model.common

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson maps the "alternate" and "default" JSON keys onto these fields, and either may be left
 * null.
 */
class TitleColors {
    @SerializedName("alternate")
    @Expose
    var alternate: String? = null

    @SerializedName("default")
    @Expose
    var default: String? = null
}
