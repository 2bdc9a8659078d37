package com.ua.zenvenix.ecomm.dto.size

/**
 * A selectable size, keeping the raw size value apart from its display name.
 */
data class SizeOption(val size: String, val displayName: String) {
    companion object
}
