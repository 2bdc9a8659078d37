package com.ua.zenvenix.ecomm.mapping.loyalty

import com.google.gson.Gson
import com.ua.zenvenix.ecomm.dto.loyalty.VideoSeries
import com.ua.zenvenix.ecomm.dto.loyalty.VideoSeriesItem
import com.ua.zenvenix.ecomm.uacapi.model.VideoSeriesContentAssetsQuery

/**
 * Mapper function to convert VideoSeriesContentAssetsQuery.Data to a list of VideoSeriesItem.
 *
 * @receiver The data from VideoSeriesContentAssetsQuery.
 * @param gson The Gson instance used for parsing the JSON string into VideoSeries object.
 *
 * @return A list of VideoSeriesItem. Returns an empty list if any of the required data is missing.
 */
fun VideoSeriesContentAssetsQuery.Data?.toVideoSeriesItems(gson: Gson = Gson()): List<VideoSeriesItem> {
    // Only the first content asset is read; any further assets are ignored.
    val firstVideo = this?.contentAssets?.firstOrNull()
    val jsonBody = firstVideo?.body
    // The body is a JSON string parsed with Gson; a null body, or a null videos field, gives an
    // empty list.
    val videoSeries = jsonBody?.let { gson.fromJson(it, VideoSeries::class.java) }
    return videoSeries?.videos ?: emptyList()
}
