package com.ua.velsania.model.preferences

import com.ua.velsania.model.common.SFCategory

/**
 * Categories default to empty, and the imageUrl string may be null, so readers must handle a
 * missing image.
 */
data class PreferencesOption(
		val id: String? = null,
		val title: String? = null,
		val imageUrl: String? = null,
		val categories: List<SFCategory> = emptyList()
)
