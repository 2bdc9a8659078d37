package com.ua.zenvenix.ecomm.model.preferences

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Gson model for one preferences category. Only fields marked Expose take part when the Gson
 * instance honours that annotation.
 */
class PreferencesCategory {
    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    @SerializedName("categoryKey")
    @Expose
    var categoryKey: String? = null

    @SerializedName("options")
    @Expose
    var options: List<PreferencesOption> = ArrayList<PreferencesOption>()
}
