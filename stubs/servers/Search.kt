// Stand-in for the search client's service (io/constructor, Constructor.io's host ac.cnstrc.com): autocomplete,
// search, browse and facets answered from the commerce stand-in's catalog (stubs/servers/data/catalog.json) with
// its filters (filters[attribute]=value) and sorts (sort_by, sort_order); the behavioural tracking calls are kept.
package servers

class Search : StandIn {
    override val hosts = listOf("ac.cnstrc.com")

    /** The tracking events received (path and parameters), newest last. */
    val events = mutableListOf<Pair<String, Map<String, List<String>>>>()

    override fun handle(call: Call): Reply? {
        val parts = call.path.trim('/').split('/')
        // Calls are answered without the key parameter that Constructor.io requires on its
        // requests, since it is never read here.
        return when (parts.first()) {
            "autocomplete" -> autocomplete(parts.getOrElse(1) { "" })
            "search" -> results(call, parts.getOrNull(1), null)
            "browse" -> if (parts.getOrNull(1) == "facets") facets() else results(call, null, parts.getOrNull(1) to parts.getOrNull(2))
            "behavior", "v2" -> { synchronized(events) { events += call.path to call.query }; Reply(204, "") }
            else -> null
        }
    }

    private fun result(p: Product) = mapOf("value" to p.name, "matched_terms" to emptyList<String>(), "data" to mapOf(
        "id" to p.style, "url" to "https://www.shop.example/en-us/p/${p.style}", "image_url" to "https://media.store.example/is/image/Store/${p.style}-${p.colors.first()["code"]}_gridTileDesktop",
        "price" to p.sale, "listPrice" to p.list, "group_ids" to listOf(p.category), "variation_id" to p.skus.first()))

    private fun autocomplete(term: String) = json(mapOf("result_id" to java.util.UUID.randomUUID().toString(), "request" to mapOf("term" to term),
        "sections" to mapOf("Search Suggestions" to Store.suggestions(term).map { mapOf("value" to it, "data" to emptyMap<String, Any>()) },
            "Products" to Store.products.filter { Store.matches(it, term, null, emptySet()) }.map(::result))))

    private val facetNames = linkedMapOf("gender" to "Gender", "color" to "Color", "size" to "Size")

    private fun results(call: Call, term: String?, browse: Pair<String?, String?>?): Reply {
        val filters = call.query.filterKeys { it.startsWith("filters[") }.flatMap { (k, v) -> v.map { k.removePrefix("filters[").removeSuffix("]") to it } }.toSet()
        val category = browse?.takeIf { it.first == "group_id" }?.second
        val extra = browse?.takeIf { it.first != "group_id" && it.first != null && it.second != null }?.let { setOf(it.first!! to it.second!!) }.orEmpty()
        val sort = when (call.param("sort_by")) {
            "price" -> if (call.param("sort_order") == "descending") "price-high-low" else "price-low-high"
            "name" -> "name-a-z"
            "newest" -> "newest"
            else -> null
        }
        val found = Store.sorted(Store.products.filter { Store.matches(it, term, category, filters + extra) }, sort)
        val perPage = call.param("num_results_per_page")?.toIntOrNull() ?: 24
        val page = call.param("page")?.toIntOrNull() ?: 1
        val facets = facetNames.map { (name, label) ->
            val pool = Store.products.filter { Store.matches(it, term, category, extra + filters.filter { f -> f.first != name }) }
            val values = pool.flatMap { facetValues(it, name) }
            mapOf("name" to name, "display_name" to label, "type" to "multiple", "options" to values.map { it.second }.distinct().map { v ->
                mapOf("value" to v, "display_name" to v, "count" to pool.count { v in facetValues(it, name).map { f -> f.second } },
                    "status" to if ((name to v) in filters) "selected" else "")
            })
        }
        val sorts = listOf(Triple("price", "ascending", "Price (Low - High)"), Triple("price", "descending", "Price (High - Low)"),
            Triple("name", "ascending", "Name (A - Z)"), Triple("newest", "descending", "Newest"))
        return json(mapOf("result_id" to java.util.UUID.randomUUID().toString(), "request" to mapOf("term" to term, "page" to page),
            "response" to mapOf("total_num_results" to found.size, "results" to found.drop((page - 1) * perPage).take(perPage).map(::result),
                "facets" to facets, "groups" to Store.categories.map { mapOf("group_id" to it["id"], "display_name" to it["name"], "count" to found.count { p -> p.category == it["id"] }) },
                "sort_options" to sorts.map { (by, order, label) ->
                    mapOf("sort_by" to by, "sort_order" to order, "display_name" to label,
                        "status" to if (call.param("sort_by") == by && (call.param("sort_order") ?: "ascending") == order) "selected" else "")
                })))
    }

    private fun facetValues(p: Product, name: String): List<Pair<String, String>> = when (name) {
        "gender" -> listOf(name to p.gender)
        "color" -> p.colors.map { name to it["name"]!! }
        "size" -> p.sizes.map { name to it }
        else -> emptyList()
    }

    private fun facets() = json(mapOf("response" to mapOf("facets" to facetNames.map { (name, label) ->
        mapOf("name" to name, "display_name" to label, "type" to "multiple")
    }, "total_num_facets" to facetNames.size)))
}
