package com.ua.rensatix.common.ui

/**
 * State with no payload, so a single shared instance suffices.
 */
object PromoCodeShown : PromoCodeState()
