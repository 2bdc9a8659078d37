package com.ua.rensatix.search.data

/**
 * A marker interface with no members, used to group suggestion view data types.
 */
interface SuggestionsData
