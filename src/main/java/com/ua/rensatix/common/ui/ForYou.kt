package com.ua.rensatix.common.ui

/**
 * Singleton destination; both error consumers send it as the fallback.
 */
object ForYou : DeeplinkNavigation
