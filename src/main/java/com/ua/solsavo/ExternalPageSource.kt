package com.ua.solsavo

import io.reactivex.rxjava3.core.Single
import content.dto.Content

/**
 * Emits the modules of one external page.
 */
interface ExternalPageSource {
    fun getPageModules(externalPageId: String): Single<List<Content>>
}
