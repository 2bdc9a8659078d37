/*
 * An id paired with a message text; either may be null.
 */
package com.ua.zenvenix.ecomm.dto

data class Message(
    val id: String?,
    val message: String?,
)
