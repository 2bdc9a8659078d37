package com.ua.rensatix.search.data

/**
 * Adds no members of its own beyond AutoCompleteRepos.
 */
interface DelegateAutoCompleteRepos : AutoCompleteRepos {
}
