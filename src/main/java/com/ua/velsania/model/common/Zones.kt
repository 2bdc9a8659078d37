package com.ua.velsania.model.common

/**
 * Holds the zone list, which is empty rather than null when none are set.
 */
data class Zones(
    var zones: List<Zone> = emptyList()
)
