// Stand-in for the Constructor.io client's browse request (not served): a filter name and value (such as a
// category's group id) with its options.
package io.constructor.data.builder

class CategorySearchRequest(val groupId: String, val value: String, val params: List<Pair<String, String>>) {
    class Builder(private val groupId: String, private val value: String) : ResultsRequestBuilder<CategorySearchRequest>() {
        override fun build() = CategorySearchRequest(groupId, value, params())
    }
}
