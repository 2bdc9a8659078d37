package com.ua.zenvenix.ecomm.dto.loyalty

/**
 * VideoSeries - ordered list of video items making up one loyalty series.
 */
data class VideoSeries(val videos: List<VideoSeriesItem>)
