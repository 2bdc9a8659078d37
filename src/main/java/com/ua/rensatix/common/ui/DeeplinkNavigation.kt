package com.ua.rensatix.common.ui

/**
 * Marker type; ForYou, GiftCardDetail and Grid are the shown implementations.
 */
interface DeeplinkNavigation
