package com.ua.zenvenix.ecomm.uacapi.model.common

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One GraphQL error entry. Every field may be null when the key is absent from the JSON.
 */
class Error {

  @SerializedName("message")
  @Expose
  var message: String? = null
  /**
   * Path segments are typed as strings only.
   */
  @SerializedName("path")
  @Expose
  var path: List<String>? = null
  @SerializedName("locations")
  @Expose
  var locations: List<Location>? = null
  @SerializedName("extensions")
  @Expose
  var extensions: Extensions? = null

}
