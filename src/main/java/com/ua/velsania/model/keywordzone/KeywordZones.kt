package com.ua.velsania.model.keywordzone

import com.google.gson.annotations.SerializedName

/**
 * Gson reads this list from the snake_case "keyword_zones" key, not the property name.
 */
data class KeywordZones(
		@SerializedName(value = "keyword_zones")
		val keywordZones: List<KeywordZone> = emptyList()
)
