package com.ua.velsania.model.keywordzone

import com.google.gson.annotations.SerializedName
import com.ua.velsania.model.common.Modules

/**
 * Keywords default to empty, but modules and the two dates have no defaults, so every construction
 * must supply them, even as null.
 */
data class KeywordZone(
		val keywords: List<String> = emptyList(),
		val modules: Modules?,
		@SerializedName(value = "creation_date")
		val creationDate: String?,
		@SerializedName(value = "modification_date")
		val modificationDate: String?
)
