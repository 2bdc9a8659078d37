package com.ua.rensatix.pdp.data

/**
 * Elevated content: a mini hero image, editorial copy and the carousel pages shown in order.
 */
data class ElevatedContentViewData(
    val heroMiniImageUrl: String,
    val editorialCopy: String,
    val carouselPageViewDataList: List<CarouselPageViewData>
)
