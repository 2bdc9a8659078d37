package com.ua.velsania.model.preferences

/**
 * Categories default to an empty list; id and title may be null when omitted.
 */
data class PreferencesGroupResponse(
		val id: String? = null,
		val title: String? = null,
		val categories: List<PreferencesCategory> = emptyList()
)
