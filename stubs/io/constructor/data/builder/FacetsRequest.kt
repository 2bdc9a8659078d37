// Stand-in for the Constructor.io client's browse facets request (not served): how many facets to list.
package io.constructor.data.builder

class FacetsRequest(val limit: Int?) {
    class Builder {
        private var limit: Int? = null

        fun setLimit(limit: Int) = apply { this.limit = limit }

        fun build() = FacetsRequest(limit)
    }
}
