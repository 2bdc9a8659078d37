package com.ua.velsania.model.common

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson fills all four fields from matching JSON keys. Any of them may be left null when its key is
 * absent.
 */
class TextColorId {
    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("ref")
    @Expose
    var ref: String? = null

    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("typeQName")
    @Expose
    var typeQName: String? = null
}
