package com.ua.rensatix.firebase.data

import com.google.gson.annotations.SerializedName

/**
 * One part of the returns and exchanges policy (returns, refunds or exchanges), parsed from JSON
 * with Gson: its title, its text and the links shown under it.
 */
data class PolicyDetails(
  @SerializedName("title")
  val title: String? = null,
  @SerializedName("policy")
  val policy: String? = null,
  @SerializedName("links")
  val links: List<Link>? = null,
) {
  /** A link's text and the address it opens. */
  data class Link(
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("href")
    val href: String? = null,
  )
}
