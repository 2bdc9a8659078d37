package com.ua.velsania.model.commonV2

/**
 * Self link of a resource, holding its href and id, both non-null.
 */
data class SelfV2(
    val href: String,
    val id: String,
)
