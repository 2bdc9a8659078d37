package com.ua.velsania.model.commonV2

data class HeroMini(
    val content: HeroModule.Content
) : HeroModule {
    /**
     * The empty companion object lets extensions be written as HeroMini.Companion members.
     */
    companion object
}
