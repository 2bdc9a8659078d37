package com.ua.rensatix.search.data

/**
 * Marker type with no members of its own; it only narrows SearchRepos.
 */
interface DelegateBrowseRepos : SearchRepos
