package com.ua.rensatix.search.data

/**
 * Process-wide singleton; all callers share one delegate instance.
 */
internal object AutoCompleteRepositoryInstance : DelegateAutoCompleteRepos by DelegateAutoCompleteReposImpl()
