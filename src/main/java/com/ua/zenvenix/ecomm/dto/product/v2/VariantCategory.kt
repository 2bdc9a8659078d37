package com.ua.zenvenix.ecomm.dto.product.v2

import com.ua.zenvenix.ecomm.dto.product.AssetDTO

/**
 * Sealed, so a `when` over a category must cover Size, ExtendedSize and Color and gains a compile
 * error when a new kind is added.
 */
sealed interface VariantCategory {

    val code: String
    val displayName: String
    val isOrderable: Boolean

    data class Size(
        override val code: String,
        override val displayName: String,
        override val isOrderable: Boolean
    ) : VariantCategory {
        /**
         * Empty companion gives a receiver for extension factories or parsers declared elsewhere.
         */
        companion object
    }

    data class ExtendedSize(
        override val code: String,
        override val displayName: String,
        override val isOrderable: Boolean
    ) : VariantCategory {
        companion object
    }

    data class Color(
        override val code: String,
        override val displayName: String,
        override val isOrderable: Boolean,
        val hex: String,
        val secondaryHex: String?,
        val assets: List<AssetDTO>,
        val video360Url: String? = null
    ) : VariantCategory {
        companion object
    }
}
