package com.ua.rensatix.search.data

/**
 * Marker subtype of SearchRepos; it adds no members of its own.
 */
interface DelegateSearchRepos : SearchRepos
