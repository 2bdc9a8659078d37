package com.ua.velsania.model.commonV2

/**
 * Built only for editorial modules of subtype "product_mini" whose content.background_image.href
 * is non-empty.
 */
data class MiniProductEditorial(
    val content: Editorial.Content,
) : Editorial
