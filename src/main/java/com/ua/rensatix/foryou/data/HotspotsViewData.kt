package com.ua.rensatix.foryou.data

import content.dto.CarouselProductDTO

/**
 * Coordinates are nullable, so callers must handle a hotspot with no position.
 */
data class HotspotsViewData(
    val centerX: Float?,
    val centerY: Float?,
    private val product: CarouselProductDTO?,
    val ctaButton : CtaButton?
)
