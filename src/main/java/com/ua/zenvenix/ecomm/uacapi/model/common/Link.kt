/*
 * Holds one optional hyperlink target that Gson reads from a commerce API answer.
 */
package com.ua.zenvenix.ecomm.uacapi.model.common

data class Link(
    val href: String?,
)
