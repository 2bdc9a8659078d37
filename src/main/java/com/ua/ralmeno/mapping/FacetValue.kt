package com.ua.ralmeno.mapping

/**
 * Wraps a string with no allocation at run time and keeps it from being mixed up with plain
 * strings.
 */
@JvmInline
internal value class FacetValue(private val value: String)
