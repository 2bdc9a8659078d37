package com.ua.solsavo

import io.reactivex.rxjava3.core.Single
import content.dto.ContentModuleDTO

/**
 * Fetches content for one external ID.
 */
interface ContentModuleSource {
    fun getContentModules(externalId: String): Single<ContentModuleDTO>
}
