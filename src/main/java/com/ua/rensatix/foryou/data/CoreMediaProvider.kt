package com.ua.rensatix.foryou.data

import com.ua.solsavo.ExternalPageRepository
import com.ua.solsavo.ExternalPageSource

object CoreMediaProvider {

    /**
     * Built on first access and then shared, so every caller reuses the one Apollo-backed
     * repository.
     */
    val coreMediaRepository: ExternalPageSource by lazy {
        ExternalPageRepository(apolloClient = ApolloProvider.apolloClient)
    }
}
