package com.ua.zenvenix.ecomm.dto.loyalty

/**
 * VideoSeriesItem - a single video entry with its display text and asset identifiers.
 */
data class VideoSeriesItem(val title: String,
                           val subTitle: String,
                           val videoAssetId: String,
                           val thumbnailAssetId: String)
