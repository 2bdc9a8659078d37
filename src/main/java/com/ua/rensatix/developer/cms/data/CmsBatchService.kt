package com.ua.rensatix.developer.cms.data

import com.ua.rensatix.developer.cms.data.model.Batches
import io.reactivex.rxjava3.core.Observable
import retrofit2.adapter.rxjava3.Result
import retrofit2.http.GET

interface CmsBatchService {

    /**
     * Resolved against the base URL given to the Retrofit builder, which needs a trailing slash.
     */
    @GET("v2/batches")
    fun batches() : Observable<Result<Batches>>
}
