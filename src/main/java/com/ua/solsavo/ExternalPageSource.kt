package com.ua.solsavo

import io.reactivex.rxjava3.core.Single
import content.dto.ContentModule

/**
 * Emits the modules of one external page.
 */
interface ExternalPageSource {
    fun getPageModules(externalPageId: String): Single<List<ContentModule>>
}
