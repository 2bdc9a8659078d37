package com.ua.rensatix.social.data

import com.caldetor.android.ApiHandler
import com.caldetor.android.CaldetorApi
import com.caldetor.android.MediaOrdering
import com.caldetor.android.exceptions.CaldetorApiException
import com.caldetor.android.requests.GetMediaRequest
import com.caldetor.android.types.GetMediaResult
import com.caldetor.android.types.MediaApiItem
import com.caldetor.android.types.MediaType
import com.caldetor.android.types.NetworkPhoto
import com.caldetor.android.types.ProductDetails
import com.ua.rensatix.common.log.LoggingAnalyticEvent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.io.IOException
import timber.log.Timber

class CaldetorRepoImpl(
    private val caldetor: CaldetorApi = CaldetorApi(),
    private val scheduler: Scheduler = Schedulers.io(),
) : CaldetorRepo {

    /**
     * Holds the raw media result so each subscriber gets it mapped into posts; a failure pushes an
     * empty result instead of an error.
     */
    private val caldetorDataCacheSubject: BehaviorSubject<GetMediaResult> = BehaviorSubject.create()

    init {
        // The single fetch starts at construction, so posts load once per instance and are never
        // refreshed.
        socialPosts()
    }

    private fun isValidPost(mediaApiItem: MediaApiItem): Boolean {
        val products =
            if (mediaApiItem.media.type == MediaType.PHOTO) mediaApiItem.products else null
        // A post counts only if it is a photo and at least one product carries a non-empty
        // productId; with null products it is rejected.
        return products?.any { isValidProduct(it) } ?: false
    }

    private fun isValidProduct(productDetails: ProductDetails) =
        !productDetails.metadata["productId"].isNullOrEmpty()

    private fun processMediaApiResult(mediaApiResult: GetMediaResult): List<SocialPost> {
        return mediaApiResult
            .data
            ?.items
            ?.filter(::isValidPost)
            ?.mapNotNull {
                val caption = it.source.caption
                val userDisplayName = it.source.user.displayName
                // Non-network media gives a null image URL rather than dropping the post.
                val imageUrl = (it.media as? NetworkPhoto)?.mediumSquare?.link
                val productSkus =
                    it.products.mapNotNull { it.metadata["productId"] as? String }.filter {
                        it.isNotEmpty()
                    }

                SocialPost(userDisplayName, caption, imageUrl, productSkus)
            } ?: emptyList()
    }

    private fun socialPosts() {
        try {
            val getMediaRequest = GetMediaRequest.Builder()
                .setDataSourceId("YOUR_CALDETOR_DATA_SOURCE_ID")
                .setLimit(30)
                .setSort(MediaOrdering.LATEST)
                .build()

            caldetor.getMedia(getMediaRequest, object : ApiHandler<GetMediaResult> {
                override fun onFailure(exception: CaldetorApiException) {
                    Timber.e(exception, "CaldetorRepoImpl.onFailure:")
                    // Failures emit an empty result so observers get an empty list instead of an
                    // error that ends the stream.
                    caldetorDataCacheSubject.onNext(GetMediaResult())
                }

                override fun onIOException(e: IOException?) {
                    Timber.e(e, "CaldetorRepoImpl.onIOException:")
                    caldetorDataCacheSubject.onNext(GetMediaResult())
                }

                override fun onSuccess(mediaApiResult: GetMediaResult?) {
                    Timber.d("CaldetorRepoImpl.onSuccess: $mediaApiResult")
                    // A null success result emits nothing, so observers keep waiting.
                    mediaApiResult?.let { caldetorDataCacheSubject.onNext(it) }
                }

            })
        } catch (e: IOException) {
            caldetorDataCacheSubject.onNext(GetMediaResult())
            Timber.e(e, "CaldetorRepoImpl.socialPosts: ")
            Timber.e(LoggingAnalyticEvent.CaldetorException(e.message))
        }
    }

    override fun getCaldetorDataCacheObservable(): Observable<List<SocialPost>> {
        return caldetorDataCacheSubject
            .map(::processMediaApiResult)
            .subscribeOn(scheduler)
            .distinctUntilChanged()
    }
}
