// Stand-in for the Bazaarvoice Conversations SDK (com.bazaarvoice.bvandroidsdk, not served): only the members the app
// calls, in both of the forms it calls them (the display callbacks and the older ConversationsCallback with its
// BazaarException; product display page statistics; the review list views that load a call). Its client reads a product's reviews and rating statistics from, and posts reviews to, a reviews server at
// the setting `bazaarvoice.url` (a system property; https://api.bazaarvoice.com when unset):
// GET /data/reviews.json?Filter=ProductId:<id>&Limit=&Offset=&Include=Products&Stats=Reviews (reviews, and each
// product's statistics under Includes.Products) and POST /data/submitreview.json (a form). Calls run off the main
// thread; callbacks come on the main thread.
package com.bazaarvoice.bvandroidsdk

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.Executors

open class BazaarException(message: String?, cause: Throwable? = null) : Exception(message, cause)

open class ConversationsException(message: String?, cause: Throwable? = null) : BazaarException(message, cause)

/** [fieldErrors]: the server's message (or code) for each refused field, by the field's lower-case name. */
class ConversationsSubmissionException(message: String?, cause: Throwable? = null, val fieldErrors: Map<String, String> = emptyMap()) :
    ConversationsException(message, cause)

interface ConversationsDisplayCallback<T> {
    fun onSuccess(response: T)
    fun onFailure(exception: ConversationsException)
}

interface ConversationsCallback<T> {
    fun onSuccess(response: T?)
    fun onFailure(exception: BazaarException)
}

interface ConversationsSubmissionCallback<T> {
    fun onSuccess(response: T)
    fun onFailure(exception: ConversationsSubmissionException)
}

enum class Action(val value: String) { Preview("preview"), Submit("submit") }

class BulkRatingOptions {
    enum class StatsType { NativeReviews, Reviews, All }
}

class ReviewsRequest private constructor(val productId: String, val limit: Int, val offset: Int) {
    class Builder(private val productId: String, private val limit: Int, private val offset: Int) {
        fun build() = ReviewsRequest(productId, limit, offset)
    }
}

enum class PDPContentType { Reviews }

class ProductDisplayPageRequest private constructor(val productId: String, val statistics: Set<PDPContentType>) {
    class Builder(private val productId: String) {
        private val statistics = mutableSetOf<PDPContentType>()
        fun addIncludeStatistics(type: PDPContentType) = apply { statistics += type }
        fun build() = ProductDisplayPageRequest(productId, statistics)
    }
}

class BulkRatingsRequest private constructor(val productIds: List<String>, val statsType: BulkRatingOptions.StatsType) {
    class Builder(private val productIds: List<String>, private val statsType: BulkRatingOptions.StatsType) {
        fun build() = BulkRatingsRequest(productIds, statsType)
    }
}

class ReviewSubmissionRequest private constructor(val action: Action, val fields: Map<String, String>) {
    class Builder(private val action: Action, productId: String) {
        private val fields = linkedMapOf("ProductId" to productId)
        fun rating(rating: Int) = apply { fields["Rating"] = rating.toString() }
        fun title(title: String) = apply { fields["Title"] = title }
        fun reviewText(reviewText: String) = apply { fields["ReviewText"] = reviewText }
        fun isRecommended(recommended: Boolean) = apply { fields["IsRecommended"] = recommended.toString() }
        fun userNickname(nickname: String) = apply { fields["UserNickname"] = nickname }
        fun userLocation(location: String) = apply { fields["UserLocation"] = location }
        fun userEmail(email: String) = apply { fields["UserEmail"] = email }
        fun agreedToTermsAndConditions(agreed: Boolean) = apply { fields["AgreedToTermsAndConditions"] = agreed.toString() }
        fun build() = ReviewSubmissionRequest(action, fields)
    }
}

class SecondaryRating(val id: String, val value: Int, val valueRange: Int)

open class Review(
    val id: String? = null,
    val title: String? = null,
    val rating: Int = 0,
    val userNickname: String? = null,
    val submissionDate: Date? = null,
    val reviewText: String? = null,
    val secondaryRatingList: List<SecondaryRating> = emptyList(),
)

class ReviewResponse(val results: List<Review>, val totalResults: Int)

class ReviewStatistics(val averageOverallRating: Float, val totalReviewCount: Int)

class ProductStatistics(val productId: String, val reviewStatistics: ReviewStatistics)

class Statistics(val productStatistics: ProductStatistics)

class BulkRatingsResponse(val results: List<Statistics>)

class Product(val id: String, val reviewStatistics: ReviewStatistics?)

class ProductDisplayPageResponse(val results: List<Product>)

class ReviewSubmissionResponse(val reviewId: String?)

class DisplayCall<T>(private val load: () -> T) {
    fun loadAsync(callback: ConversationsDisplayCallback<T>) = BVConversationsClient.run(load, callback::onSuccess) {
        callback.onFailure(it as? ConversationsException ?: ConversationsException(it.message, it))
    }

    fun loadAsync(callback: ConversationsCallback<in T>) = BVConversationsClient.run(load, { callback.onSuccess(it) }) {
        callback.onFailure(it as? BazaarException ?: BazaarException(it.message, it))
    }
}

/** Loads a call's result into the callback, as the SDK's review views do. */
class ReviewsRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {
    /**
     * Only passes the call on; the SDK's review views also record review impressions for its
     * analytics.
     */
    fun <T> loadAsync(call: DisplayCall<T>?, callback: ConversationsCallback<in T>) = call?.loadAsync(callback)
}

class ReviewsContainerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    fun <T> loadAsync(call: DisplayCall<T>?, callback: ConversationsCallback<in T>) = call?.loadAsync(callback)
}

class SubmissionCall<T>(private val load: () -> T) {
    fun loadAsync(callback: ConversationsSubmissionCallback<T>) = BVConversationsClient.run(load, callback::onSuccess) {
        callback.onFailure(it as? ConversationsSubmissionException ?: ConversationsSubmissionException(it.message, it))
    }
}

/**
 * Requests carry no passkey or API version, unlike the SDK, which adds the client's key and
 * version to every Conversations call.
 */
class BVConversationsClient(private val baseUrl: String = System.getProperty("bazaarvoice.url", "https://api.bazaarvoice.com")) {
    private val http = OkHttpClient()

    fun prepareCall(request: ReviewsRequest) = DisplayCall {
        val json = reviews(request.productId, request.limit, request.offset)
        ReviewResponse(json.getAsJsonArray("Results").map { review(it.asJsonObject) }, json.int("TotalResults") ?: 0)
    }

    /**
     * Here each product costs its own reviews request and statsType is ignored; the SDK reads all
     * the products in one statistics request, with statsType choosing native or all reviews.
     */
    fun prepareCall(request: BulkRatingsRequest) = DisplayCall {
        BulkRatingsResponse(request.productIds.map { id -> Statistics(ProductStatistics(id, statistics(id) ?: ReviewStatistics(0f, 0))) })
    }

    fun prepareCall(request: ProductDisplayPageRequest) = DisplayCall {
        ProductDisplayPageResponse(listOf(Product(request.productId,
            statistics(request.productId).takeIf { PDPContentType.Reviews in request.statistics })))
    }

    private fun statistics(productId: String): ReviewStatistics? =
        reviews(productId, 0, 0).getAsJsonObject("Includes")?.getAsJsonObject("Products")?.getAsJsonObject(productId)
            ?.getAsJsonObject("ReviewStatistics")?.let { stats ->
                ReviewStatistics(stats.get("AverageOverallRating")?.takeUnless { it.isJsonNull }?.asFloat ?: 0f,
                    stats.int("TotalReviewCount") ?: 0)
            }

    fun prepareCall(request: ReviewSubmissionRequest) = SubmissionCall {
        val form = FormBody.Builder().add("Action", request.action.value)
        request.fields.forEach { (name, value) -> form.add(name, value) }
        val json = send(Request.Builder().url("$baseUrl/data/submitreview.json").post(form.build()).build())
        if (json.get("HasErrors")?.asBoolean == true) throw ConversationsSubmissionException("Review not accepted: ${json.get("FormErrors")}",
            fieldErrors = json.getAsJsonObject("FormErrors")?.getAsJsonObject("FieldErrors")?.entrySet()?.associate { (field, error) ->
                field.lowercase() to (error.asJsonObject.string("Message") ?: error.asJsonObject.string("Code").orEmpty())
            }.orEmpty())
        ReviewSubmissionResponse(json.getAsJsonObject("Review")?.get("Id")?.asString)
    }

    private fun reviews(productId: String, limit: Int, offset: Int): JsonObject {
        val url = "$baseUrl/data/reviews.json".toHttpUrl().newBuilder().addQueryParameter("Filter", "ProductId:$productId")
            .addQueryParameter("Limit", limit.toString()).addQueryParameter("Offset", offset.toString())
            .addQueryParameter("Include", "Products").addQueryParameter("Stats", "Reviews").build()
        val json = send(Request.Builder().url(url).build())
        if (json.get("HasErrors")?.asBoolean == true) throw ConversationsException("Reviews not read: ${json.get("Errors")}")
        return json
    }

    private fun send(request: Request): JsonObject = http.newCall(request).execute().use { response ->
        if (!response.isSuccessful) throw ConversationsException("HTTP ${response.code} from ${request.url}")
        JsonParser.parseString(response.body!!.string()).asJsonObject
    }

    private fun review(json: JsonObject) = Review(
        id = json.string("Id"),
        title = json.string("Title"),
        rating = json.int("Rating") ?: 0,
        userNickname = json.string("UserNickname"),
        submissionDate = json.string("SubmissionTime")?.let { time ->
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(time)
        },
        reviewText = json.string("ReviewText"),
        secondaryRatingList = json.getAsJsonObject("SecondaryRatings")?.entrySet()?.map { (name, rating) ->
            val r = rating.asJsonObject
            SecondaryRating(r.string("Id") ?: name, r.int("Value") ?: 0, r.int("ValueRange") ?: 0)
        }.orEmpty(),
    )

    private fun JsonObject.string(name: String): String? = get(name)?.takeUnless(JsonElement::isJsonNull)?.asString
    private fun JsonObject.int(name: String): Int? = get(name)?.takeUnless(JsonElement::isJsonNull)?.asInt

    companion object {
        private val executor = Executors.newCachedThreadPool()

        internal fun <T> run(load: () -> T, success: (T) -> Unit, failure: (Throwable) -> Unit) {
            executor.execute {
                val result = runCatching(load)
                Handler(Looper.getMainLooper()).post { result.fold(success, failure) }
            }
        }
    }
}
