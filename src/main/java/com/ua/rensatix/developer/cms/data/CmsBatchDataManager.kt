package com.ua.rensatix.developer.cms.data

import com.google.gson.GsonBuilder
import com.ua.rensatix.ContentEnvironmentEnum
import com.ua.rensatix.developer.cms.data.model.Batch
import com.ua.rensatix.developer.cms.data.model.Batches
import io.reactivex.rxjava3.core.Observable
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.Result
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Fetches the batch list from batchesBaseUrl and adds synthetic MASTER entries chosen by which CMS
 * environment cmsBaseUrl matches.
 */
@Singleton
class CmsBatchDataManager(private val cmsBaseUrl: String,
                          private val batchesBaseUrl: String,
                          private val userPrefsUrl: String) {

    /**
     * All batch requests go to batchesBaseUrl; cmsBaseUrl is only compared and copied into the
     * added MASTER entries.
     */
    private val stagingRetrofit = retrofit(batchesBaseUrl)

    private fun retrofit(baseUrl: String): Retrofit {
        val gson = GsonBuilder().create()
        val client = OkHttpClient.Builder().build()

        return Retrofit.Builder()
            .client(client)
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
    }

    /**
     * Failed results pass through untouched, so subscribers must check isError themselves.
     */
    fun getBatches(): Observable<Result<Batches>> = stagingRetrofit.create(CmsBatchService::class.java)
            .batches()
        .map { r ->
            if (!r.isError) {
                // The MASTER entries are added to the body's own list, which the screen shows.
                val batchList = r.response()?.body()?.batches ?: mutableListOf()

                if (batchList.isNotEmpty()) {
                    // Fetched batches are rewritten to point at the batches host and marked
                    // non-CDN, whatever the server sent.
                    batchList.forEach { batch ->
                        batch.baseUrl = batchesBaseUrl
                        batch.userPrefsUrl = userPrefsUrl
                        batch.isNonCdnBranch = true
                    }
                }

                // Only an exact string match with the PROD base URL selects the two production
                // MASTER entries; anything else is treated as staging.
                if (cmsBaseUrl == ContentEnvironmentEnum.PROD.cmsBaseUrl) {
                    // Index 0 is the CDN master served from cmsBaseUrl and index 1 the same branch
                    // from the batches host, so the list starts CDN, CMS, then fetched batches.
                    val contentEnvProd = ContentEnvironmentEnum.PROD
                    // Master batch cdn
                    batchList.add(0,
                        Batch(
                            "MASTER",
                            contentEnvProd.masterBatchId,
                            "CDN",
                            true,
                            cmsBaseUrl,
                            userPrefsUrl
                        )
                    )

                    // Master batch
                    batchList.add(1,
                        Batch(
                            "MASTER",
                            contentEnvProd.masterBatchId,
                            "CMS",
                            true,
                            batchesBaseUrl,
                            userPrefsUrl,
                            true
                        )
                    )
                } else {
                    // Staging gets one MASTER entry on cmsBaseUrl, left as a CDN branch by the
                    // default flag.
                    batchList.add(
                        0,
                        Batch(
                            "MASTER(STAGING)",
                            ContentEnvironmentEnum.STAGING.masterBatchId,
                            "CMS",
                            true,
                            cmsBaseUrl,
                            userPrefsUrl
                        ),
                    )
                }
            }
            // The same Result is returned, its body's list now holding the MASTER entries.
            r
        }
}
