// Stand-in for the Constructor.io search client (not served by the Maven registry): the members that
// com.ua.ralmeno calls. It builds the requests of a search service at ConstructorIoConfig.serviceUrl (a setting),
// adds the client's common parameters through the in-tree QueryParamInterceptor, parses the answers with Moshi
// and sends the behavioural events.
package io.constructor.core

import android.content.Context
import app.config.ConfigMemoryHolder
import app.network.interceptor.QueryParamInterceptor
import app.preferences.PreferencesHelper
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.constructor.data.ConstructorData
import io.constructor.data.builder.CategorySearchRequest
import io.constructor.data.builder.FacetsRequest
import io.constructor.data.builder.SuggestionsRequest
import io.constructor.data.builder.TermSearchRequest
import io.constructor.data.model.autocomplete.AutocompleteResponse
import io.constructor.data.model.browse.BrowseFacetsResponse
import io.constructor.data.model.browse.BrowseResponse
import io.constructor.data.model.search.SearchResponse
import io.reactivex.rxjava3.core.Observable
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException

object ConstructorIo {
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    private val configMemoryHolder = ConfigMemoryHolder()
    private lateinit var baseUrl: HttpUrl
    private lateinit var client: OkHttpClient

    var userId: String?
        get() = configMemoryHolder.ui
        set(value) { configMemoryHolder.ui = value }

    fun init(context: Context, config: ConstructorIoConfig) {
        baseUrl = config.serviceUrl.toHttpUrl()
        val preferences = PreferencesHelper(context.applicationContext, config.apiKey, baseUrl.port)
        client = OkHttpClient.Builder().addInterceptor(QueryParamInterceptor(preferences, configMemoryHolder)).build()
    }

    fun getAutocompleteResults(request: SuggestionsRequest): Observable<ConstructorData<AutocompleteResponse>> =
        get(AutocompleteResponse::class.java, listOf("autocomplete", request.query), request.numResultsByType.map { "num_results_${it.key}" to "${it.value}" })

    fun getSearchResults(request: TermSearchRequest): Observable<ConstructorData<SearchResponse>> =
        get(SearchResponse::class.java, listOf("search", request.term), request.params)

    fun getBrowseResults(request: CategorySearchRequest): Observable<ConstructorData<BrowseResponse>> =
        get(BrowseResponse::class.java, listOf("browse", request.groupId, request.value), request.params)

    fun getBrowseFacets(request: FacetsRequest): Observable<ConstructorData<BrowseFacetsResponse>> =
        get(BrowseFacetsResponse::class.java, listOf("browse", "facets"), listOfNotNull(request.limit?.let { "num_results_per_page" to "$it" }))

    fun trackSearchSubmit(searchTerm: String, originalQuery: String, group: String?) =
        track(listOf("autocomplete", searchTerm, "search"), listOfNotNull("original_query" to originalQuery, group?.let { "group_id" to it }))

    fun trackAutocompleteSelect(searchTerm: String, originalQuery: String, sectionName: String) =
        track(listOf("autocomplete", searchTerm, "select"), listOf("original_query" to originalQuery, "section" to sectionName))

    fun trackInputFocus(term: String?) = track(listOf("behavior"), listOfNotNull("action" to "focus", term?.let { "term" to it }))

    fun trackSearchResultsLoaded(term: String, resultCount: Int) =
        track(listOf("behavior"), listOf("action" to "search-results", "term" to term, "num_results" to "$resultCount"))

    fun trackSearchResultClick(itemName: String, customerId: String, searchTerm: String) =
        track(listOf("autocomplete", searchTerm, "click_through"), listOf("name" to itemName, "customer_id" to customerId))

    fun trackBrowseResultsLoaded(filterName: String, filterValue: String, resultCount: Int) =
        track(listOf("v2", "behavioral_action", "browse_result_load"), listOf("filter_name" to filterName, "filter_value" to filterValue, "result_count" to "$resultCount"))

    fun trackBrowseResultClick(filterName: String, filterValue: String, customerId: String, resultPositionOnPage: Int) =
        track(
            listOf("v2", "behavioral_action", "browse_result_click"),
            listOf("filter_name" to filterName, "filter_value" to filterValue, "customer_id" to customerId, "result_position_on_page" to "$resultPositionOnPage"),
        )

    fun trackItemDetailLoaded(itemName: String, customerId: String) =
        track(listOf("v2", "behavioral_action", "item_detail_load"), listOf("item_name" to itemName, "item_id" to customerId))

    fun trackAddToCart(customerId: String, itemName: String, revenue: Double?, variationId: String?) =
        track(listOf("autocomplete", "TERM_UNKNOWN", "conversion"), listOfNotNull("item_id" to customerId, "item_name" to itemName, revenue?.let { "revenue" to "$it" }, variationId?.let { "variation_id" to it }))

    fun trackPurchase(customerIds: Array<String>, revenue: Double?, orderId: String) {
        val body = moshi.adapter(Map::class.java).toJson(mapOf("items" to customerIds.map { mapOf("item_id" to it) }, "revenue" to revenue, "order_id" to orderId))
        send(Request.Builder().url(url(listOf("v2", "behavioral_action", "purchase"), emptyList())).post(body.toRequestBody("application/json".toMediaType())).build())
    }

    private fun url(segments: List<String>, params: List<Pair<String, String>>): HttpUrl =
        baseUrl.newBuilder().apply {
            segments.forEach { addPathSegment(it) }
            params.forEach { (name, value) -> addQueryParameter(name, value) }
        }.build()

    private fun <T : Any> get(type: Class<T>, segments: List<String>, params: List<Pair<String, String>>): Observable<ConstructorData<T>> =
        Observable.fromCallable {
            try {
                client.newCall(Request.Builder().url(url(segments, params)).build()).execute().use { response ->
                    val body = response.body?.string()
                    if (!response.isSuccessful || body == null) throw IOException("HTTP ${response.code} for ${response.request.url.encodedPath}")
                    ConstructorData.Success(moshi.adapter(type).fromJson(body) ?: throw IOException("empty answer"))
                }
            } catch (e: Exception) {
                ConstructorData.Error(e)
            }
        }

    private fun track(segments: List<String>, params: List<Pair<String, String>>) = send(Request.Builder().url(url(segments, params)).build())

    private fun send(request: Request) {
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = Unit
            override fun onResponse(call: Call, response: Response) = response.close()
        })
    }
}
