package com.ua.rensatix.foryou.ui

/**
 * Analytics event for pausing a video.
 */
data object PauseEvent : VideoClickAnalyticsEvent
