package com.ua.rensatix.checkout

/**
 * Null means the holder has no id yet, and such a row emits nothing on swipe or menu removal.
 */
interface Swipeable { val id: String? }
