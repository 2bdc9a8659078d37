package com.ua.zenvenix.ecomm.dto

/**
 * A message the commerce API returns with a result, such as the loyalty enrolment's.
 */
data class Message(
    val id: String?,
    val message: String?
)
