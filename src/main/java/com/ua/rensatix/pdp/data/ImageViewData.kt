package com.ua.rensatix.pdp.data

sealed interface ImageViewData {
    /**
     * The position field is stored beside the list, with no check here that it is a valid index.
     */
    data class Available(
        val imageUrlsList: List<ImageUrls>,
        val position: Int,
    ) : ImageViewData

    object Unavailable : ImageViewData
}
