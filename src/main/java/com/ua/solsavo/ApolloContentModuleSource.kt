package com.ua.solsavo

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.rx3.rxQuery
import io.reactivex.rxjava3.core.Single
import timber.log.Timber
import content.dto.ContentModuleDTO
import cms.mapping.toContentResponse

/**
 * Apollo implementation for content module source
 *
 * @param apolloClient the Apollo client instance
 */
internal class ApolloContentModuleSource(private val apolloClient: ApolloClient) :
    ContentModuleSource {

    /**
     * The Timber tag reads CoreMediaCmsImpl, so log searches must use that name. A response with
     * null data fails the Single with IllegalStateException rather than emitting an empty result.
     */
    override fun getContentModules(externalId: String): Single<ContentModuleDTO> {
        val query = GetBiteSizedQuery(externalId)
        return apolloClient.rxQuery(query)
            .singleOrError()
            .doOnSubscribe { Timber.d("CoreMediaCmsImpl.getContentModules: $externalId") }
            .doOnError { Timber.e(it, "CoreMediaCmsImpl.getContentModules: $externalId") }
            .doOnSuccess { Timber.d("CoreMediaCmsImpl.getContentModules: $it") }
            .map { response ->
                response.data?.toContentResponse()
                    ?: throw IllegalStateException("No data available.")
            }
    }
}
