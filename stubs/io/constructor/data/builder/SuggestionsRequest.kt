// Stand-in for the Constructor.io client's autocomplete request (not served): the typed text and how many
// results each section gives.
package io.constructor.data.builder

class SuggestionsRequest(val query: String, val numResultsByType: Map<String, Int>) {
    class Builder(private val query: String) {
        private var numResultsByType: Map<String, Int> = emptyMap()

        fun setNumResultsByType(numResultsByType: Map<String, Int>) = apply { this.numResultsByType = numResultsByType }

        fun build() = SuggestionsRequest(query, numResultsByType)
    }
}
