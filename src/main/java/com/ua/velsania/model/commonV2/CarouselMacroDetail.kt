package com.ua.velsania.model.commonV2

/**
 * A carousel module whose pages live in its Content.
 */
data class CarouselMacroDetail(
    val content: CarouselMacroDetailModule.Content
) : CarouselMacroDetailModule {

    companion object
}
