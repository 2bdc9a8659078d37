package com.ua.zenvenix.ecomm.models

import kotlin.jvm.JvmInline

/**
 * Callers pick a variant to say whether the code is a style code or a UPC.
 */
sealed interface GetProductInput {
    val code: String
    @JvmInline
    value class StyleCode(override val code: String) : GetProductInput

    @JvmInline
    value class UpcCode(override val code: String) : GetProductInput
}
