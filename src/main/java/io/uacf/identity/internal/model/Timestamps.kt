/*
 * Gson model of the creation and update times, kept as raw strings with no date parsing.
 */
package io.uacf.identity.internal.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Timestamps {
    @Expose @SerializedName("createdAt") var createdAt: String? = null
    @Expose @SerializedName("updatedAt") var updatedAt: String? = null
}
