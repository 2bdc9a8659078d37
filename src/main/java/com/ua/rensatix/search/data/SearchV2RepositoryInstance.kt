package com.ua.rensatix.search.data

/**
 * A process-wide singleton that holds search state for all callers.
 */
object SearchV2RepositoryInstance : DelegateSearchRepos by DelegateSearchReposImpl()
