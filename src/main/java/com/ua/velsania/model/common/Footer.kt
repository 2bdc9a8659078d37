package com.ua.velsania.model.common

/**
 * Both fields default to null when absent from the payload.
 */
data class Footer(
        val type: String? = null,
        val title: String? = null,
        val preferredViewType: String? = null
)
