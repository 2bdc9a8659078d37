// Stand-in for the Constructor.io client's request builders (not served): the options shared by term search
// and category browse, turned into the query parameters that the search service reads.
package io.constructor.data.builder

import io.constructor.data.model.common.VariationsMap

abstract class ResultsRequestBuilder<R> {
    private var filters: Map<String, List<String>>? = null
    private var sortField: String? = null
    private var sortOrder: String? = null
    private var cursor: Int? = null
    private var limit: Int? = null
    private var variations: VariationsMap? = null
    private var preFilterExpression: String? = null

    fun setFilters(filters: Map<String, List<String>>?) = apply { this.filters = filters }
    fun setSortField(sortField: String?) = apply { this.sortField = sortField }
    fun setSortOrder(sortOrder: String?) = apply { this.sortOrder = sortOrder }
    fun setCursor(cursor: Int?) = apply { this.cursor = cursor }
    fun setLimit(limit: Int) = apply { this.limit = limit }
    fun setVariations(variations: VariationsMap?) = apply { this.variations = variations }
    fun setPreFilterExpression(preFilterExpression: String?) = apply { this.preFilterExpression = preFilterExpression }

    abstract fun build(): R

    protected fun params(): List<Pair<String, String>> = buildList {
        filters?.forEach { (key, values) -> values.forEach { add("filters[$key]" to it) } }
        sortField?.let { add("sort_by" to it) }
        sortOrder?.let { add("sort_order" to it) }
        cursor?.let { add("page" to "$it") }
        limit?.let { add("num_results_per_page" to "$it") }
        variations?.let { add("variations_map" to it.toJson()) }
        preFilterExpression?.let { add("pre_filter_expression" to it) }
    }
}
