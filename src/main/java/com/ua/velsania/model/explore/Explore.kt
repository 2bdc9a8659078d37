package com.ua.velsania.model.explore

import com.ua.velsania.model.common.Story

/**
 * Stories default to an empty list, so a missing key leaves no null list.
 */
data class Explore(
    val stories: List<Story> = emptyList()
)
