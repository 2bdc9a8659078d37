package com.ua.rensatix.bag

/**
 * Marker interfaces stating which swipe directions a row allows.
 */
sealed interface SwipeGesture {
    interface LeftSwipeEnabled
    interface LeftRightSwipeEnabled
}
