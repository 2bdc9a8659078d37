// Stand-in plumbing for the servers the app talks to (commerce API, identity, CMS, search, card tokens, the SDKs'
// endpoints, web pages): one HTTPS and one HTTP listener on 127.0.0.1 that hand each request to the stand-in for
// its Host header. The hosts are pointed here by stubs/servers/hosts (-Djdk.net.hosts.file); the certificate
// is made at build time by stubs/servers/keystore.sh.
package servers

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.io.FileInputStream
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyStore
import java.util.concurrent.Executors
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

val gson: Gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()

/** The project's root, where the stand-ins read their data files and the schema. */
val root = File(System.getProperty("servers.root", "."))

fun dataFile(path: String) = File(root, "stubs/servers/data/$path")

/** One request as a stand-in sees it. */
class Call(val method: String, val host: String, val path: String, val query: Map<String, List<String>>,
           val headers: Map<String, String>, val body: String) {
    fun param(name: String) = query[name]?.firstOrNull()
    fun header(name: String) = headers[name.lowercase()]
    fun json(): JsonElement = JsonParser.parseString(body.ifEmpty { "{}" })
    /** The fields of a form body (application/x-www-form-urlencoded). */
    fun form(): Map<String, String> = parseQuery(body).mapValues { it.value.first() }
    fun bearer(): String? = header("Authorization")?.removePrefix("Bearer ")?.takeIf { it.isNotBlank() }
}

class Reply(val status: Int, val body: String, val type: String = "application/json", val headers: Map<String, String> = emptyMap(),
            val bytes: ByteArray = body.toByteArray())

fun json(value: Any?, status: Int = 200) = Reply(status, if (value is String) value else gson.toJson(value))
fun notFound() = Reply(404, """{"error":"not found"}""")

/** A server that can't be had here, answered by a local stand-in. */
interface StandIn {
    /** The host names it answers for. */
    val hosts: List<String>
    fun handle(call: Call): Reply?
}

fun parseQuery(raw: String?): Map<String, List<String>> =
    raw.orEmpty().split('&').filter { it.isNotEmpty() }.map {
        val (k, v) = (it.split('=', limit = 2) + "").take(2)
        URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
    }.groupBy({ it.first }, { it.second })

/** The running listeners; [httpsPort] and [httpPort] are the bound ports (the given ones, or free ones for 0). */
class Running(private val https: HttpsServer, private val http: HttpServer) {
    val httpsPort get() = https.address.port
    val httpPort get() = http.address.port
    fun stop() { https.stop(0); http.stop(0) }
}

fun serve(standIns: List<StandIn>, httpsPort: Int, httpPort: Int,
          keyStore: File = File(root, "target/servers.p12")): Running {
    val byHost = standIns.flatMap { s -> s.hosts.map { it to s } }.toMap()
    val handler = { ex: HttpExchange ->
        try {
            val host = (ex.requestHeaders.getFirst("Host") ?: "").substringBefore(':').lowercase()
            val call = Call(ex.requestMethod, host, ex.requestURI.rawPath.let { URLDecoder.decode(it.replace("+", "%2B"), "UTF-8") },
                parseQuery(ex.requestURI.rawQuery), ex.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() },
                (if (ex.requestHeaders.getFirst("Content-Encoding") == "gzip") java.util.zip.GZIPInputStream(ex.requestBody) else ex.requestBody)
                    .readBytes().toString(Charsets.UTF_8))
            val reply = try { byHost[host]?.handle(call) ?: notFound() } catch (e: Exception) {
                Reply(500, gson.toJson(mapOf("error" to e.toString())))
            }
            val bytes = reply.bytes
            ex.responseHeaders.add("Content-Type", reply.type)
            reply.headers.forEach { (k, v) -> ex.responseHeaders.add(k, v) }
            ex.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty()) ex.responseBody.use { it.write(bytes) }
        } finally {
            ex.close()
        }
    }
    val ssl = SSLContext.getInstance("TLS").apply {
        val ks = KeyStore.getInstance("PKCS12").apply { FileInputStream(keyStore).use { load(it, "servers".toCharArray()) } }
        init(KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(ks, "servers".toCharArray()) }.keyManagers, null, null)
    }
    val loopback = java.net.InetAddress.getByAddress(byteArrayOf(127, 0, 0, 1))
    val https = HttpsServer.create(InetSocketAddress(loopback, httpsPort), 0).apply {
        httpsConfigurator = HttpsConfigurator(ssl)
        createContext("/", handler)
        executor = Executors.newCachedThreadPool { Thread(it).apply { isDaemon = true } }
        start()
    }
    val http = HttpServer.create(InetSocketAddress(loopback, httpPort), 0).apply {
        createContext("/", handler)
        executor = Executors.newCachedThreadPool { Thread(it).apply { isDaemon = true } }
        start()
    }
    return Running(https, http)
}
