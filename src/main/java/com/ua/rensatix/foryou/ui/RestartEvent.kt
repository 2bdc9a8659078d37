package com.ua.rensatix.foryou.ui

/**
 * Analytics event for restarting a video.
 */
data object RestartEvent : VideoClickAnalyticsEvent
