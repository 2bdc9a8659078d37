package com.ua.rensatix.messages

/**
 * Display row for one message; isToday is decided when the row is built.
 */
data class MessageViewData(
    val id: String,
    val subject: String?,
    val date: String?,
    val isToday: Boolean,
    val isRead: Boolean
)
