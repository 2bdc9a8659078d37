// Stand-in for the content servers: the CMS REST of com/ua/velsania (ContentEnvironmentEnum: v2/{locale}/text_color,
// button_style, navigation, tag, grid, grid/default, explore, elevated_content, zone, keyword_zone, {gridId},
// preferences/{group}, version_status/{file}) and the CoreMedia CMS GraphQL of com/ua/solsavo (getContentModules by
// externalId), both answered from the content files under stubs/servers/data/content/{locale}/ by path and locale.
package servers

import java.io.File

class Content : StandIn {
    override val hosts = listOf("shop-content.example", "shop-content-staging.example", "cms-api-preview.example",
        "cms-api-staging.example", "cms.example")

    override fun handle(call: Call): Reply? {
        // Every POST here is answered as the modules query: the query text in the body is never
        // read, only variables.externalId, whereas a GraphQL server runs whatever query it is
        // sent.
        if (call.method == "POST") return modules(call)
        val parts = call.path.trim('/').split('/')
        if (parts.size < 3 || parts[0] != "v2") return null
        val file = content(parts[1], parts.drop(2).joinToString("/").removeSuffix(".json")) ?: return notFound()
        return Reply(200, file.readText())
    }

    /** The file of a path in a locale, else in en_us (the locales the app asks for share the default content). */
    private fun content(locale: String, path: String): File? =
        listOf(locale.lowercase(), "en_us").map { dataFile("content/$it/$path.json") }.firstOrNull { it.isFile && !path.contains("..") }

    /** CoreMedia GraphQL: GetBiteSizedQuery's page of modules, by its externalId, in the locale of the request. */
    private fun modules(call: Call): Reply {
        val body = call.json().asJsonObject
        val id = body["variables"]?.asJsonObject?.get("externalId")?.asString ?: return json(mapOf("errors" to listOf(mapOf("message" to "externalId needed"))))
        val locale = (call.header("Accept-Language") ?: "en_us").substringBefore(',').replace('-', '_')
        val page = content(locale, "modules/" + id.replace(':', '_'))?.readText() ?: "null"
        return Reply(200, """{"data":{"getContentModules":$page}}""")
    }
}
