package com.ua.rensatix.search.data

/**
 * A shared data domain that delegates to the single SearchV2RepositoryInstance.
 */
object SearchV2DataDomainInstance : SearchDataDomain by DelegateSearchDataDomainImpl(SearchV2RepositoryInstance)
