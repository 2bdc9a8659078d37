package com.ua.rensatix.bag

/**
 * Inline class wraps one nullable SavedBanner, so a null banner stays representable without
 * boxing.
 */
@JvmInline
value class BannerValueClass(
    private val s: SavedBanner?,
)
