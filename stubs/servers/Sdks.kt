// Stand-ins for the SDKs' servers: the personalisation SDK's config and events (com/melvalor: cdn.melvalor.com
// appConfig, events at /mr/dataset/{dataset}, kept in [Melvalor.events]), the social-media client's media
// (com/caldetor: api.caldetor.com/v1/media/{dataSourceId}, from stubs/servers/data/media.json, paged by cursor) and
// the reviews SDK's reviews (Bazaarvoice conversations: api.bazaarvoice.com/data/reviews.json and submitreview.json,
// seeded from stubs/servers/data/reviews.json, stored and returned with their statistics).
package servers

import com.google.gson.JsonParser
import java.time.Instant

class Melvalor : StandIn {
    override val hosts = listOf("cdn.melvalor.com")
    val events = mutableListOf<String>()

    override fun handle(call: Call): Reply? {
        val parts = call.path.trim('/').split('/')
        return when {
            parts.getOrNull(0) == "api" && parts.getOrNull(3) == "appConfig" -> json(mapOf("disable" to false, "logLevel" to 1000,
                "trackLaunch" to true, "urlEvents" to "https://cdn.melvalor.com/mr/dataset/${parts[2]}?_ak=${call.param("_ak").orEmpty()}"))
            parts.getOrNull(0) == "mr" && call.method == "POST" -> {
                val sent = JsonParser.parseString(call.body.ifEmpty { "[]" })
                synchronized(events) { (if (sent.isJsonArray) sent.asJsonArray.toList() else listOf(sent)).forEach { events += it.toString() } }
                json(listOf(mapOf("anonAffinityId" to null, "errorCode" to 0, "validationErrors" to null, "campaignResponses" to emptyList<Any>())))
            }
            else -> null
        }
    }
}

class Caldetor : StandIn {
    override val hosts = listOf("api.caldetor.com", "api-2.caldetor.com")
    private val items = gson.fromJson<List<Map<String, Any?>>>(dataFile("media.json").readText(), List::class.java)

    override fun handle(call: Call): Reply? {
        if (!call.path.startsWith("/v1/media/")) return null
        val limit = call.param("limit")?.toIntOrNull() ?: 30
        val start = call.param("after")?.let { after -> items.indexOfFirst { it["id"] == after } + 1 } ?: 0
        val page = items.drop(start).take(limit)
        val next = page.lastOrNull()?.get("id")?.takeIf { start + page.size < items.size }
        return json(mapOf("data" to mapOf("items" to page), "paging" to mapOf("cursors" to mapOf("after" to next))))
    }
}

class Reviews : StandIn {
    override val hosts = listOf("api.bazaarvoice.com", "stg.api.bazaarvoice.com")
    private val reviews = gson.fromJson<List<Map<String, Any?>>>(dataFile("reviews.json").readText(), List::class.java)
        .mapIndexed { i, r -> r + mapOf("Id" to "r${i + 1}", "Rating" to (r["Rating"] as Number).toInt()) }.toMutableList()

    override fun handle(call: Call): Reply? = synchronized(reviews) {
        // Requests are answered without the passkey and apiversion parameters that the Bazaarvoice
        // Conversations API requires, since neither is read here.
        when (call.path) {
            "/data/reviews.json" -> {
                val product = call.query["Filter"].orEmpty().firstOrNull { it.startsWith("ProductId:") }?.removePrefix("ProductId:")
                val found = reviews.filter { product == null || it["ProductId"] == product }.sortedByDescending { it["SubmissionTime"].toString() }
                val offset = call.param("Offset")?.toIntOrNull() ?: 0
                val limit = call.param("Limit")?.toIntOrNull() ?: 10
                json(mapOf("HasErrors" to false, "Errors" to emptyList<Any>(), "TotalResults" to found.size, "Offset" to offset, "Limit" to limit,
                    "Results" to found.drop(offset).take(limit),
                    "Includes" to mapOf("Products" to found.map { it["ProductId"] as String }.distinct().associateWith { statistics(it) })))
            }
            "/data/submitreview.json" -> {
                val f = if (call.method == "POST") call.form() else call.query.mapValues { it.value.first() }
                val rating = f["Rating"]?.toIntOrNull()
                if (f["ProductId"] == null || rating == null || rating !in 1..5) json(mapOf("HasErrors" to true,
                    "FormErrors" to mapOf("FieldErrors" to mapOf("Rating" to mapOf("Code" to "ERROR_FORM_REQUIRED")))))
                else {
                    val review = mapOf("Id" to "r${reviews.size + 1}", "ProductId" to f["ProductId"], "Rating" to rating, "Title" to f["Title"],
                        "ReviewText" to f["ReviewText"], "UserNickname" to f["UserNickname"], "SubmissionTime" to Instant.now().toString())
                    if (f["Action"] != "preview") reviews += review
                    json(mapOf("HasErrors" to false, "Review" to review))
                }
            }
            else -> null
        }
    }

    private fun statistics(product: String): Map<String, Any?> {
        val ratings = reviews.filter { it["ProductId"] == product }.map { (it["Rating"] as Number).toInt() }
        return mapOf("Id" to product, "ReviewStatistics" to mapOf("TotalReviewCount" to ratings.size,
            "AverageOverallRating" to if (ratings.isEmpty()) null else round2(ratings.average()),
            "RatingDistribution" to ratings.groupingBy { it }.eachCount().map { (v, n) -> mapOf("RatingValue" to v, "Count" to n) }))
    }
}
