package com.ua.rensatix.savedItems

/**
 * Defaults describe the first step: no cursor yet, and more pages assumed.
 */
class LoadCacheCursorInfo(val cursor: String? = null, val hasMore: Boolean = true)
