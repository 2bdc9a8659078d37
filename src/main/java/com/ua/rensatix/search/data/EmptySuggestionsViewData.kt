package com.ua.rensatix.search.data

/**
 * Stateless singleton standing for "no suggestions", so callers can compare by identity.
 */
object EmptySuggestionsViewData : SuggestionsData
