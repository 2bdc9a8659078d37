package com.ua.rensatix.foryou.ui

/**
 * Marker type for analytics events raised by video clicks; being sealed, its implementations must
 * live in this module and package.
 */
sealed interface VideoClickAnalyticsEvent
