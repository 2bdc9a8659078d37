package com.ua.velsania.model.commonV2

/**
 * Module contract for carousels; its Content defaults to no pages.
 */
interface CarouselMacroDetailModule : ModuleV2 {
    data class Content(
        val pages: List<PageV2> = emptyList()
    )
}
