package com.ua.ralmeno.data.source

import app.search.dto.AddToBagAnalyticsDto
import app.search.dto.FacetDataDto
import app.search.dto.GenericMapSerializer
import com.ua.zenvenix.ecomm.dto.common.CustomRefinementDTO
import com.ua.zenvenix.ecomm.dto.search.SearchResultV2
import com.ua.zenvenix.ecomm.dto.search.SearchSortOption
import com.ua.zenvenix.ecomm.dto.search.SearchSortOptionsAndRefinements
import com.ua.zenvenix.ecomm.models.SearchInput
import com.ua.ralmeno.mapping.ResponseMapper
import com.ua.ralmeno.mapping.toBrowseResults
import com.ua.ralmeno.mapping.toSearchResults
import io.constructor.core.ConstructorIo
import io.constructor.data.builder.CategorySearchRequest
import io.constructor.data.builder.FacetsRequest
import io.constructor.data.builder.SuggestionsRequest
import io.constructor.data.builder.TermSearchRequest
import io.constructor.data.model.autocomplete.AutocompleteResponse
import io.constructor.data.model.browse.BrowseFacetsResponse
import io.constructor.data.model.browse.BrowseResponse
import io.constructor.data.model.search.SearchResponse
import io.constructor.data.model.common.VariationsMap
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import timber.log.Timber

class ConstructorSearchRemoteDataSourceImpl(
    private val scheduler: Scheduler = Schedulers.io(),
    private val constructorIo: ConstructorIo = ConstructorIo,
) : SearchDataSource {
    /**
     * Built once, on the first search that reads it, and then shared by category and term
     * searches.
     */
    private val variations_map: VariationsMap by lazy {
        buildVariationsMap()
    }

    private fun applyCustomerUserId(userId: String) {
        Timber.d("ConstructorSearchRemoteDataSourceImpl.setCustomerUserId: $userId")
        // A blank id, including "" or whitespace, is passed on as null rather than as the string.
        constructorIo.userId = (if (userId.isBlank()) null else userId)
    }

    private fun buildVariationsMap(): VariationsMap {
        val mergedFields = listOf(
            mapOf(
                "name" to "color",
                "field" to "data.colorWayId.color",
            ),
        )

        val userVariationFields = mapOf(
            "data" to mapOf(
                "aggregation" to "first",
                "field" to "data",
            ),
            "value" to mapOf(
                "aggregation" to "first",
                "field" to "value",
            ),
        )

        val expressionField = FilterByExpressionValue(
            field = "data.hideColorWay",
            value = false,
        )

        val expressionOrderable = FilterByExpressionValue(
            field = "data.orderable",
            value = true,
        )

        // Encodes to
        // {"and":[{"field":"data.hideColorWay","value":false},{"field":"data.orderable","value":true}]}.
        // The property names of the serializable classes below become the JSON keys, so renaming
        // them changes this payload.
        val filterByAndExpressions = FilterByAndExpressions(
            and = listOf(
                expressionField,
                expressionOrderable,
            ),
        )
        val encoded = Json.Default.encodeToString(filterByAndExpressions)
        val my_var_map: VariationsMap = VariationsMap(
            "array",
            userVariationFields,
            mergedFields,
            encoded,
        )
        return my_var_map
    }

    /**
     * Matching ignores case. Both price options map to the same field, so ascending or descending
     * comes only from sortOption.order. Any unknown id falls back to relevance.
     */
    private fun mapSortOption(sortOption: SearchSortOption): Pair<String, String> {
        val field = when (sortOption.id.lowercase()) {
            "now-trending" -> "relevance"
            "newest" -> "newest"
            "top-rated" -> "rating"
            "price-high-low" -> "salePrice"
            "price-low-high" -> "salePrice"
            "top-sellers" -> "bestSellers"
            else -> "relevance"
        }
        return field to sortOption.order
    }

    override fun trackAddToBag(bagAnalyticsDto: AddToBagAnalyticsDto) {
        Timber.d("ConstructorSearchRemoteDataSourceImpl.trackAddToBag: $bagAnalyticsDto")
        constructorIo.trackAddToCart(
            bagAnalyticsDto.productId,
            bagAnalyticsDto.productName,
            bagAnalyticsDto.price,
            bagAnalyticsDto.variationId,
        )
    }

    override fun trackAutocompleteSuggestionSelection(
        searchTerm: String,
        inputFieldText: String,
    ) {
        Timber.d("ConstructorSearchRemoteDataSourceImpl.trackAutocompleteSuggestionSelection: searchTerm:$searchTerm, inputFieldText:$inputFieldText")
        constructorIo.trackAutocompleteSelect(
            searchTerm,
            inputFieldText,
            "Search Suggestions",
        )
    }

    override fun trackBrowseResultsLoaded(
        filterValue: String,
        resultCount: Int,
    ) {
        Timber.d("ConstructorSearchRemoteDataSourceImpl.trackBrowseResultsLoaded: filterValue:$filterValue, resultCount:$resultCount")
        constructorIo.trackBrowseResultsLoaded(
            "group_id",
            filterValue,
            resultCount,
        )
    }

    override fun trackBrowseResultClick(
        filterValue: String,
        productId: String,
        productPosition: Int,
    ) {
        Timber.d("ConstructorSearchRemoteDataSourceImpl.trackBrowseResultClick: filterValue:$filterValue, productId:$productId, productPosition: $productPosition")
        constructorIo.trackBrowseResultClick(
            "group_id",
            filterValue,
            productId,
            productPosition,
        )
    }

    override fun trackProductDetailLoaded(
        productName: String,
        productId: String,
    ) {
        Timber.d("ConstructorSearchRemoteDataSourceImpl.trackProductDetailLoaded: productName:$productName, productId:$productId")
        constructorIo.trackItemDetailLoaded(
            productName,
            productId,
        )
    }

    override fun trackPurchase(
        productIdList: List<String>,
        revenue: Double?,
        orderId: String,
    ) {
        Timber.d("ConstructorSearchRemoteDataSourceImpl.trackPurchase: productIdList:$productIdList, revenue:$revenue, orderId:$orderId")
        // The list is copied into an array in the same order. Revenue may be null.
        constructorIo.trackPurchase(
            productIdList.toTypedArray(),
            revenue,
            orderId,
        )
    }

    override fun trackSearchBarFocused(searchTerm: String) {
        Timber.d("ConstructorSearchRemoteDataSourceImpl.trackSearchBarFocused: $searchTerm")
        constructorIo.trackInputFocus(searchTerm)
    }

    override fun trackSearchResultClick(
        productName: String,
        productId: String,
        searchTerm: String,
    ) {
        Timber.d("ConstructorSearchRemoteDataSourceImpl.trackSearchResultClick: productName:$productName, productId:$productId, searchTerm:$searchTerm")
        constructorIo.trackSearchResultClick(
            productName,
            productId,
            searchTerm,
        )
    }

    override fun trackSearchResultsLoaded(
        searchTerm: String,
        resultCount: Int,
    ) {
        Timber.d("ConstructorSearchRemoteDataSourceImpl.trackSearchResultsLoaded: searchTerm:$searchTerm, resultCount:$resultCount")
        constructorIo.trackSearchResultsLoaded(
            searchTerm,
            resultCount,
        )
    }

    /**
     * The action runs only on subscription, and once for each subscriber.
     */
    override fun setCustomerUserId(userId: String): Completable = Completable.fromAction { applyCustomerUserId(userId) }

    override fun trackSearchTermInput(
        searchTerm: String,
        inputFieldText: String,
    ) {
        Timber.d("ConstructorSearchRemoteDataSourceImpl.trackSearchEvent: searchTerm:$searchTerm, inputFieldText:$inputFieldText")
        constructorIo.trackSearchSubmit(
            searchTerm,
            inputFieldText,
            null,
        )
    }

    override fun getSearchSuggestions(searchTerm: String): Single<List<String>> {
        // Only the "Search Suggestions" section is requested, capped at 20. Products and
        // Categories are asked for with zero results.
        val builder =
            SuggestionsRequest.Builder(
                query = searchTerm,
            ).setNumResultsByType(
                mapOf(
                    "Products" to 0,
                    "Search Suggestions" to 20,
                    "Categories" to 0,
                ),
            ).build()

        return ResponseMapper.map(constructorIo.getAutocompleteResults(builder))
            .singleOrError()
            .subscribeOn(scheduler)
            .map(toSuggestions(searchTerm))
            .onErrorReturn(suggestionsFallback)
            .doOnSuccess(logSuggestionsError)
            .map(emptySuggestions)
    }

    override fun searchProducts(
        input: SearchInput,
        cursor: String?,
        customRefinements: List<CustomRefinementDTO>,
    ): Single<Pair<SearchResultV2, SearchSortOptionsAndRefinements>> = ResponseMapper.map(
        constructorIo.getBrowseResults(
            CategorySearchRequest.Builder(
                groupId = "group_id",
                value = (input.value as SearchInput.Value.Category).categoryId,
            ).setFilters(resolveFilterParams(input.filterState, customRefinements))
                .setSortField(input.sortOption?.let { mapSortOption(it) }?.first?.takeIf { it.isNotBlank() })
                .setSortOrder(input.sortOption?.let { mapSortOption(it) }?.second?.takeIf { it.isNotBlank() })
                .setCursor(cursor?.toIntOrNull())
                .setLimit(limit = 20)
                .setVariations(variations = variations_map)
                .setPreFilterExpression(preFilterExpression = input.preFilterExpression?.let(::encodePreFilterExpression))
                .build(),
        ),
    ).singleOrError()
        .subscribeOn(scheduler)
        .map(
            toSearchResponse(
                input,
                cursor,
                customRefinements,
            ),
        )
        .onErrorReturn(searchFallback)
        .doOnSuccess(logSearchError)
        .map(emptySearchResult)

    override fun searchProductsWithCursor(
        input: SearchInput,
        cursor: String?,
        customRefinements: List<CustomRefinementDTO>,
    ): Single<Pair<SearchResultV2, SearchSortOptionsAndRefinements>> = ResponseMapper.map(
        constructorIo.getSearchResults(
            TermSearchRequest.Builder(
                term = (input.value as SearchInput.Value.Term).term,
            ).setFilters(
                filters =
                    input.filterState?.let { filterState ->
                        parseFilterState(filterState).filterKeys { !it.contains("salePriceLow") }
                    },
            ).setSortField(input.sortOption?.let { mapSortOption(it) }?.first)
                .setSortOrder(input.sortOption?.let { mapSortOption(it) }?.second)
                .setCursor(cursor?.toIntOrNull())
                .setLimit(limit = 20)
                .setVariations(variations = variations_map)
                .setPreFilterExpression(preFilterExpression = input.preFilterExpression?.let(::encodePreFilterExpression))
                .build(),
        ),
    ).singleOrError()
        .subscribeOn(scheduler)
        .map(
            toTermSearchResponse(
                input,
                cursor,
                customRefinements,
            ),
        )
        .onErrorReturn(termSearchFallback)
        .doOnSuccess(logTermSearchError)
        .map(emptyTermSearchResult)

    override fun getSearchFacets(): Single<List<FacetDataDto>> =
        ResponseMapper.map(
            constructorIo.getBrowseFacets(
                FacetsRequest.Builder().setLimit(100).build(),
            ),
        ).singleOrError()
            .subscribeOn(scheduler)
            .map(toSearchFacets)
            .onErrorReturn(facetsFallback)
            .doOnSuccess(logFacetsError)
            .map(emptyFacets)

    // Each call maps the answer into a Result, turns an error into a failed Result, logs the failure and then
    // gives the empty value in its place.
    private fun toSuggestions(searchTerm: String) = Function<AutocompleteResponse, Result<List<String>>> { response ->
        Timber.d("ConstructorSearchRemoteDataSourceImpl.toSuggestions: searchTerm:$searchTerm")
        Result.success(response.sections?.get("Search Suggestions").orEmpty().map { it.value })
    }

    private fun toSearchResponse(input: SearchInput, cursor: String?, customRefinements: List<CustomRefinementDTO>) =
        Function<BrowseResponse, Result<Pair<SearchResultV2, SearchSortOptionsAndRefinements>>> { response ->
            Timber.d("ConstructorSearchRemoteDataSourceImpl.toSearchResponse: input:$input, cursor:$cursor, customRefinements:$customRefinements")
            Result.success(response.toBrowseResults())
        }

    private fun toTermSearchResponse(input: SearchInput, cursor: String?, customRefinements: List<CustomRefinementDTO>) =
        Function<SearchResponse, Result<Pair<SearchResultV2, SearchSortOptionsAndRefinements>>> { response ->
            Timber.d("ConstructorSearchRemoteDataSourceImpl.toTermSearchResponse: input:$input, cursor:$cursor, customRefinements:$customRefinements")
            Result.success(response.toSearchResults())
        }

    private val toSearchFacets = Function<BrowseFacetsResponse, Result<List<FacetDataDto>>> { response ->
        Result.success(response.facets.orEmpty().mapNotNull { facet -> facet.data?.let { deserializeToDto(FacetDataDto.serializer(), it) } })
    }

    private val suggestionsFallback = Function<Throwable, Result<List<String>>> { Result.failure(it) }
    private val searchFallback = Function<Throwable, Result<Pair<SearchResultV2, SearchSortOptionsAndRefinements>>> { Result.failure(it) }
    private val termSearchFallback = searchFallback
    private val facetsFallback = Function<Throwable, Result<List<FacetDataDto>>> { Result.failure(it) }

    private fun logError(method: String) = Consumer<Result<*>> { result ->
        result.exceptionOrNull()?.let { Timber.e(it, "ConstructorSearchRemoteDataSourceImpl.$method") }
    }

    private val logSuggestionsError = logError("getSearchSuggestions")
    private val logSearchError = logError("searchProducts")
    private val logTermSearchError = logError("searchProductsWithCursor")
    private val logFacetsError = logError("getSearchFacets")

    private val emptySuggestions = Function<Result<List<String>>, List<String>> { it.getOrDefault(emptyList()) }
    private val emptySearchResult = Function<Result<Pair<SearchResultV2, SearchSortOptionsAndRefinements>>, Pair<SearchResultV2, SearchSortOptionsAndRefinements>> {
        it.getOrDefault(SearchResultV2.None to SearchSortOptionsAndRefinements.RemoteSearchSortOptionsAndRefinements(0, emptyList(), emptyList()))
    }
    private val emptyTermSearchResult = emptySearchResult
    private val emptyFacets = Function<Result<List<FacetDataDto>>, List<FacetDataDto>> { it.getOrDefault(emptyList()) }

    /**
     * Splits a pipe-separated list of key=value pairs and groups values by key, keeping their
     * order. For example, "color=red|color=blue|size=M" gives {color=[red, blue], size=[M]}. A
     * term without "=" uses the whole term as both key and value, because substringBefore and
     * substringAfter return the input when the delimiter is missing. An empty string gives one
     * entry with an empty key.
     */
    private fun parseFilterState(filterState: String): Map<String, List<String>> {
        val filterParams = mutableMapOf<String, MutableList<String>>()
        val terms = filterState.split("|")
        for (term in terms) {
            val key = term.substringBefore("=")
            val value = term.substringAfter("=")
            val values = filterParams.getOrPut(key) { mutableListOf() }
            values.add(value)
        }
        return filterParams
    }

    /**
     * An explicit filterState always wins, and customRefinements are then ignored. Keys containing
     * "salePriceLow" are dropped from the parsed state. Returns null when there is no filterState
     * and no refinements. If two refinements share an attributeId, associate keeps the last one.
     */
    private fun resolveFilterParams(
        filterState: String?,
        customRefinements: List<CustomRefinementDTO>,
    ): Map<String, List<String>>? {
        if (filterState != null) {
            return parseFilterState(filterState).filterKeys { !it.contains("salePriceLow") }
        }

        return customRefinements.takeIf { it.isNotEmpty() }?.associate { customRefinement ->
            customRefinement.attributeId to customRefinement.values
        }
    }

    /**
     * Produces JSON such as {"or":[{"name":"price","range":[0,50]}]} from the input's OR list. An
     * empty list encodes as {"or":[]}.
     */
    private fun encodePreFilterExpression(preFilterExpression: SearchInput.SearchPreFilterExpression): String =
        PreFilterExpression(
            or =
            preFilterExpression.or.map { filterExpression ->
                FilterExpression(
                    name = filterExpression.name,
                    range = filterExpression.range,
                )
            },
        ).let { Json.Default.encodeToString(it) }

    @Serializable
    private data class PreFilterExpression(
        val or: List<FilterExpression>,
    )

    @Serializable
    private data class FilterExpression(
        val name: String,
        val range: List<Int>,
    )

    @Serializable
    private data class FilterByExpressionValue(
        val field: String,
        val value: Boolean,
    )

    @Serializable
    private data class FilterByAndExpressions(
        val and: List<FilterByExpressionValue>,
    )

    companion object {
        private val json =
            Json {
                ignoreUnknownKeys = true
            }

        /**
         * Round-trips the untyped map through a JSON string so that a typed deserializer can read
         * it. Unknown keys are ignored. SerializationException and IllegalArgumentException are
         * logged and turned into null; any other exception propagates to the caller.
         */
        fun <T> deserializeToDto(
            deserializer: DeserializationStrategy<T>,
            data: Map<String, Any?>,
        ): T? =
            try {
                json
                    .decodeFromString<T>(
                        deserializer,
                        json.encodeToString(GenericMapSerializer, data),
                    ).also { resultDto: T ->
                        Timber.d("ConstructorSearchRemoteDataSourceImpl.deserializeToDto: resultDto:$resultDto")
                    }
            } catch (serializationException: SerializationException) {
                Timber.Forest.e(
                    serializationException,
                    "ConstructorSearchRemoteDataSourceImpl.deserializeToDto: deserializer:$deserializer, data:$data",
                )
                null
            } catch (illegalArgException: IllegalArgumentException) {
                Timber.Forest.e(
                    illegalArgException,
                    "ConstructorSearchRemoteDataSourceImpl.deserializeToDto: deserializer:$deserializer, data:$data",
                )
                null
            }
    }
}
