package com.ua.zenvenix.ecomm.dto.product

/**
 * The 360 video URL is untyped and nullable, so callers must check its runtime type.
 */
data class VideoDTO(val styleColorCode: String,
                    val video360Url: Any?)
