package com.ua.rensatix.social.data

import android.content.Context
import android.util.LruCache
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
import com.ua.rensatix.common.app.ShopPreferenceManager
import com.ua.rensatix.common.log.LoggingAnalyticEvent
import java.io.IOException
import javax.inject.Inject
import timber.log.Timber

class CaldetorDataProvider @Inject constructor(
        private val context: Context,
        private val lruCache: LruCache<Any, Any>,
        private val preferenceManager: ShopPreferenceManager) {

    private val dataSourceId = "YOUR_CALDETOR_DATA_SOURCE_ID"

    init {
        // Fetch starts as soon as the provider is constructed; the returned list is ignored.
        getSocialPosts()
    }

    private fun getSocialPosts(): List<SocialPost> {
        val api = CaldetorApi()
        val posts = ArrayList<SocialPost>()
        val request = GetMediaRequest.Builder().setDataSourceId(dataSourceId)
                .setLimit(30).setSort(MediaOrdering.LATEST).build()
        try {
            api.getMedia(request, object : ApiHandler<GetMediaResult> {
                override fun onSuccess(mediaApiResult: GetMediaResult?) {

                    // A null result, data or item list yields no posts but still updates the cache
                    // with an empty list and sets the flag.
                    mediaApiResult?.data?.items?.filter { isValidPost(it) }?.forEach {
                        val post = SocialPost()
                        post.caption = it.source.caption
                        post.userId = it.source.user.displayName
                        if (it.media != null && MediaType.PHOTO == it.media.type) {
                            // Only photos get an image; other media leave imageUrl unset.
                            post.imageUrl = (it.media as NetworkPhoto).mediumSquare.link
                        }
                        // Products without a "productId" metadata entry are skipped, so a post
                        // keeps only identifiable SKUs.
                        for (i in it.products.indices) {
                            val product = it.products[i] as ProductDetails
                            if (product?.metadata?.get("productId") != null) {
                                val productSku = product?.metadata?.get("productId") as String?
                                if (productSku != null) {
                                    post.productSkus += productSku
                                }
                            }
                        }
                        posts.add(post)
                    }
                    Timber.i("No. of social posts retrieved: %d", posts.size)
                    // Stores the mutable list under "SocialPosts"; consumers read posts from this
                    // cache entry rather than the return value.
                    lruCache.put("SocialPosts", posts)
                    // The flag is set on success and on every failure path, so it marks the fetch
                    // as finished, not as successful.
                    preferenceManager.isSocialPostsRefreshed = true
                }

                override fun onFailure(exception: CaldetorApiException) {
                    Timber.w(exception, "Failed to fetch social media items from Caldetor!")
                    preferenceManager.isSocialPostsRefreshed = true
                }

                override fun onIOException(ioException: IOException) {
                    Timber.w(ioException, "Failed to fetch social media items from Caldetor!")
                    preferenceManager.isSocialPostsRefreshed = true
                }
            })
        } catch (e: Exception) {
            // Covers errors thrown synchronously by getMedia, which the handler callbacks do not
            // receive.
            preferenceManager.isSocialPostsRefreshed = true
            Timber.e(e, "Unexpected error when trying to retrieve social posts from Caldetor.")
            Timber.e(LoggingAnalyticEvent.CaldetorException(e.message))
        }
        // The list is returned before the async callback fills it, so callers see it empty here;
        // the populated list is only delivered through the cache entry.
        return posts
    }

    private fun isValidPost(mediaApiItem: MediaApiItem): Boolean {
        // A post qualifies only as a photo with at least one product carrying a "productId".
        return (!mediaApiItem.products.isEmpty() && MediaType.PHOTO == mediaApiItem.media.type
                && (mediaApiItem.products.indices)
                .any { isValidProduct(mediaApiItem.products[it] as ProductDetails)})
    }

    private fun isValidProduct(productDetails: ProductDetails): Boolean {
        return productDetails.metadata != null && productDetails.metadata.get("productId") != null
    }
}
