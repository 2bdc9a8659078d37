package com.ua.velsania.model.preferences

/**
 * All fields default, so an absent options list becomes empty instead of null.
 */
data class PreferencesCategory(
		val id: String? = null,
		val categoryKey: String? = null,
		val title: String? = null,
		val message: String? = null,
		val options: List<PreferencesOption> = emptyList()
)
