package com.ua.rensatix.pdp.data

/**
 * One carousel page: its title, subtitle and image.
 */
data class CarouselPageViewData(val title: String, val subtitle: String, val imageUrl: String)
