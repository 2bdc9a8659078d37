package com.ua.zenvenix.ecomm.model.redirecturl

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Request body carrying the URL to resolve, sent as "sourceUrl".
 */
class RedirectUrlRequest {
    @SerializedName("sourceUrl")
    @Expose
    var sourceUrl: String? = null
}
