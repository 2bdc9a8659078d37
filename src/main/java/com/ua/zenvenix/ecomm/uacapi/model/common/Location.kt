/*
 * Gson fills both fields from an error's position object, and either stays null when the server
 * leaves it out.
 */
package com.ua.zenvenix.ecomm.uacapi.model.common

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Where in the query document a GraphQL error was found.
 */
class Location {

  @SerializedName("line")
  @Expose
  var line: Int? = null
  @SerializedName("column")
  @Expose
  var column: Int? = null

}
