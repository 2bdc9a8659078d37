package com.ua.velsania.model.keywordzone

import com.google.gson.annotations.SerializedName
import com.ua.velsania.model.common.Modules

/**
 * Keywords default to empty, and modules and the two dates default to null, so a construction
 * may omit any of them.
 */
data class KeywordZone(
		val keywords: List<String> = emptyList(),
		val modules: Modules? = null,
		@SerializedName(value = "creation_date")
		val creationDate: String? = null,
		@SerializedName(value = "modification_date")
		val modificationDate: String? = null
)
