package com.ua.rensatix.search.data

/**
 * A process-wide singleton, so every caller shares one browse repository state.
 */
object SearchRepositoryInstance : DelegateBrowseRepos by DelegateBrowseReposImpl()
