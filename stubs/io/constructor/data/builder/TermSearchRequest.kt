// Stand-in for the Constructor.io client's search request (not served): a term with its options.
package io.constructor.data.builder

class TermSearchRequest(val term: String, val params: List<Pair<String, String>>) {
    class Builder(private val term: String) : ResultsRequestBuilder<TermSearchRequest>() {
        override fun build() = TermSearchRequest(term, params())
    }
}
