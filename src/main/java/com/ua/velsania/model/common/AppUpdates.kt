package com.ua.velsania.model.common

/**
 * The announcement may be null when the payload carries no announcement block.
 */
data class AppUpdates(
    val version: Version,
    val announcement: Announcement?
)
