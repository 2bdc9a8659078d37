package com.ua.zenvenix.ecomm.mapping

import com.ua.zenvenix.ecomm.uacapi.model.SearchSuggestionQuery

/**
 * Drops suggestions that are null, empty or whitespace-only.
 */
fun SearchSuggestionQuery.Phrases.toList(): List<String> = edges.mapNotNull { it.node.phrase?.ifBlank { null } }
