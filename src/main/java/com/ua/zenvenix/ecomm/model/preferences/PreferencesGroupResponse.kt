package com.ua.zenvenix.ecomm.model.preferences

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Gson model for a preferences group, holding the categories decoded from the "categories" array.
 */
class PreferencesGroupResponse {
    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("groupKey")
    @Expose
    var groupKey: String? = null

    @SerializedName("categories")
    @Expose
    var categories: List<PreferencesCategory> = ArrayList<PreferencesCategory>()
}
