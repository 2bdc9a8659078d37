/*
 * Tests NorvaRioHandler.exchangeTokenForCode against a MockWebServer on loopback. The client
 * config points both of its URL fields at that server, and a dynamic proxy hands that config and
 * an OkHttpClient to the handler as its AuthCoreComponent. Each test queues canned responses and
 * runs one exchange per queued response through the blocking helper. It then checks which listener
 * callback fired and with what values, and on success it also checks the request that was sent.
 * The server answers in the order the responses were queued, so the exchange calls must match the
 * queue one for one.
 */
package norvario

import com.paypal.android.platform.authsdk.authcommon.AuthCoreComponent
import com.paypal.android.platform.authsdk.authcommon.model.AppInfo
import com.paypal.android.platform.authsdk.authcommon.model.ClientConfig
import com.paypal.android.platform.authsdk.authcommon.model.DeviceInfo
import com.paypal.android.platform.authsdk.authcommon.model.Tenant
import com.paypal.android.platform.authsdk.authinterface.ThirdPartyIdentityConnect
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy
import java.net.InetAddress
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class NorvaRioHandlerTest {

    /** Local stand-in of the token-to-code API. */
    private val server = MockWebServer().apply { start(InetAddress.getByName("127.0.0.1"), 0) }
    /**
     * Port 0 above lets the system pick a free port, and the config below passes this URL twice so
     * that either URL field resolves to the mock server.
     */
    private val baseUrl = "http://127.0.0.1:${server.port}/"
    private val config = ClientConfig(
        "guid", baseUrl, baseUrl, "proxy-client", "client-1", "shop://auth", "app-id", Tenant.PayPal, "risk",
        "device-app", DeviceInfo("id", "name", "model", "make", "Android", "15", "phone", "US", "en", "tz", "key", false),
        AppInfo("shop", "1.0", "1", "com.ua.rensatix", Locale.US)
    )
    /**
     * A dynamic proxy stands in for AuthCoreComponent: only these two getters answer, every other
     * method returns null, and each call to getOkHttpClient builds a new client.
     */
    private val authCore = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AuthCoreComponent::class.java)) { _, method, _ ->
        when (method.name) {
            "getClientConfig" -> config
            "getOkHttpClient" -> OkHttpClient()
            else -> null
        }
    } as AuthCoreComponent

    /**
     * JUnit makes a fresh test instance, and so a freshly started server, for each test; shutting
     * it down here frees the port.
     */
    @After
    fun stop() = server.shutdown()

    private fun exchange(): Any? {
        // Holds whichever listener fired; it stays null if neither fired before runBlocking
        // returned, and then the caller's cast fails.
        var outcome: Any? = null
        runBlocking {
            NorvaRioHandler(config, authCore, null).exchangeTokenForCode("tok-1", "login", object : ThirdPartyIdentityConnect.Listener {
                override fun onSuccess(data: ThirdPartyIdentityConnect.TokenToCodeSuccessData) { outcome = data }
                override fun onError(error: ThirdPartyIdentityConnect.TokenToCodeError) { outcome = error }
            })
        }
        return outcome
    }

    @Test
    fun exchangesTheTokenForAnAuthCode() {
        // The body nests the code under result.authCode; success.data is expected to expose it
        // under the key code.
        server.enqueue(MockResponse().setBody("""{"result":{"authCode":"AC-9"},"metadata":{"correlationId":"corr-1"}}"""))

        val success = exchange() as ThirdPartyIdentityConnect.TokenToCodeSuccessData

        assertEquals(mapOf("code" to "AC-9"), success.data)
        // takeRequest gives the first request the server recorded, which here is the only one.
        val request = server.takeRequest()
        assertEquals("/v1/mfsauth/user/token/token_to_code", request.path)
        assertEquals("Bearer tok-1", request.getHeader("Authorization"))
        val body = request.body.readUtf8()
        assertTrue(body, body.contains("\"intent\":\"login\"") && body.contains("\"thirdPartyClientId\":\"client-1\""))
    }

    @Test
    fun errorBodiesComeBackAsErrorCallbacks() {
        // Three responses are queued and served in order, one to each exchange call below.
        server.enqueue(MockResponse().setResponseCode(401).setBody("""{"error":"invalid_token","error_description":"Token expired"}"""))
        server.enqueue(MockResponse().setResponseCode(500)
            .setBody("""{"result":{"code":"INTERNAL","message":"boom"},"metadata":{"correlationId":"c-5"}}"""))
        server.enqueue(MockResponse().setResponseCode(204))

        val unauthorized = exchange() as ThirdPartyIdentityConnect.TokenToCodeError
        // The 401 body carries no correlation id, so debugId is expected to be the fixed
        // NO_CAL_ID_WITH_401 marker.
        assertEquals(listOf("invalid_token", "Token expired", "NO_CAL_ID_WITH_401"),
            listOf(unauthorized.errorCode, unauthorized.errorMessage, unauthorized.debugId))
        val serverError = exchange() as ThirdPartyIdentityConnect.TokenToCodeError
        assertEquals(listOf("INTERNAL", "boom", "c-5"), listOf(serverError.errorCode, serverError.errorMessage, serverError.debugId))
        // a success with no content is an error too
        assertEquals("NO_DATA_FOUND", (exchange() as ThirdPartyIdentityConnect.TokenToCodeError).errorCode)
    }
}
