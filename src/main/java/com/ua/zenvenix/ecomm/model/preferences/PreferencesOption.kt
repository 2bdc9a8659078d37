package com.ua.zenvenix.ecomm.model.preferences

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ua.velsania.model.common.SFCategory

import java.util.ArrayList

/**
 * Gson model for one selectable option inside a category, with its linked SFCategory entries.
 */
class PreferencesOption {
    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("imageUrl")
    @Expose
    var imageUrl: String? = null

    @SerializedName("categories")
    @Expose
    var categories: List<SFCategory> = ArrayList<SFCategory>()
}
