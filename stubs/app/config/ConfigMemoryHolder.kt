// Stand-in for the Constructor.io client's in-memory settings (not served): the signed-in user id, extra
// filters and user segments that QueryParamInterceptor adds to each request.
package app.config

class ConfigMemoryHolder {
    var ui: String? = null
    var extraFilters: List<Pair<String, String>?> = emptyList()
    var userSegments: List<String?> = emptyList()
}
