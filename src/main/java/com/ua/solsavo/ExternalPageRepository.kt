package com.ua.solsavo

import com.apollographql.apollo.ApolloClient
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import content.dto.Content

class ExternalPageRepository(
    apolloClient: ApolloClient,
    private val coreMediaWrapper: PageIdStore =
        ForYouPageIdStore.getInstance(),
    private val scheduler: Scheduler = Schedulers.io(),
) : ExternalPageSource {

    /**
     * This source is always Apollo-backed and is not injectable, unlike the store and scheduler.
     */
    private val contentSource: ContentModuleSource = ApolloContentModuleSource(apolloClient)

    /**
     * Both the subscription and downstream emissions run on the same scheduler, the IO scheduler
     * by default. Callers must switch threads themselves.
     */
    override fun getPageModules(externalPageId: String): Single<List<Content>> =
        contentSource.getContentModules(externalPageId)
            .map { c -> c.contents }
            .subscribeOn(scheduler)
            .observeOn(scheduler)

}
