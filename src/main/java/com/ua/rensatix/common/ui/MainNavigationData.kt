package com.ua.rensatix.common.ui

/**
 * Marker type with no members; implementers share only this type.
 */
interface MainNavigationData
