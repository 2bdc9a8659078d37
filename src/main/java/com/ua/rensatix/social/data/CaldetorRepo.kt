package com.ua.rensatix.social.data

import io.reactivex.rxjava3.core.Observable

interface CaldetorRepo {

    /**
     * Emits the posts built from the latest cached media result, one list per result.
     */
    fun getCaldetorDataCacheObservable(): Observable<List<SocialPost>>

}
