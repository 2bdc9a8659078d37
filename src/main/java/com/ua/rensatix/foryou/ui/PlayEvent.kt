package com.ua.rensatix.foryou.ui

/**
 * Analytics event for starting playback, carrying the pair of video details.
 */
internal data class PlayEvent(val videoDetails: Pair<String, String>) : VideoClickAnalyticsEvent
