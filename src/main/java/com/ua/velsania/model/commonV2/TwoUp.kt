package com.ua.velsania.model.commonV2

/**
 * Two-item product module whose options may be omitted, leaving them null.
 */
data class TwoUp(val options: ProductModule.Options? = null) : ProductModule
