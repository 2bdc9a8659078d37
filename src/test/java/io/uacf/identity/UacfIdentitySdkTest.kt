/*
 * Runs the identity SDK end to end against a local MockWebServer that plays the identity server,
 * so sign-in, token refresh, password reset, sign-out, user creation and error mapping are all
 * checked through real HTTP. JUnit builds a fresh instance for each test, so the server, the
 * recorded request list and the two answer overrides start empty. setUp then initializes the SDK
 * with an OkHttpClient whose interceptor reroutes every call to that server. The dispatcher
 * records each request and answers by path. It signs user tokens with serverKey and checks login
 * credentials against clientKey, and publishes both keys through its key endpoints, so tests can
 * assert on the SDK's results and on the recorded requests.
 */
package io.uacf.identity

import com.google.gson.JsonParser
import com.nimbusds.jose.JWSAlgorithm
import com.nimbusds.jose.JWSHeader
import com.nimbusds.jose.crypto.MACSigner
import com.nimbusds.jose.crypto.MACVerifier
import com.nimbusds.jose.util.Base64URL
import com.nimbusds.jwt.JWTClaimsSet
import com.nimbusds.jwt.SignedJWT
import io.uacf.core.api.UacfApiException
import io.uacf.core.app.UacfAppId
import io.uacf.core.app.UacfBaseSDKConfig
import io.uacf.identity.sdk.UacfIdentitySdkInitParams
import io.uacf.identity.sdk.UacfIdentitySdkManager
import io.uacf.identity.sdk.model.v2.post.UacfV2PostEcommUser
import java.net.InetAddress
import java.net.URLDecoder
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UacfIdentitySdkTest {

    /**
     * Shared HMAC secret published at /clientKeys and used to verify the credentials JWT posted to
     * /oauth/authorize; a JWT signed with any other key gets invalid_client.
     */
    private val clientKey = "client-signing-key-0123456789abcdef".toByteArray()
    /**
     * Secret behind the user tokens from userToken(), published under kid s1 at /jwks.json.
     */
    private val serverKey = "server-signing-key-0123456789abcdef".toByteArray()
    /**
     * Counts user tokens issued; it feeds both the n claim, which makes every token string
     * distinct, and the refresh token value.
     */
    private var issued = 0
    /**
     * Every request the dispatcher saw, in arrival order; tests use last(), first() and single()
     * on it, so an extra SDK call changes what they find.
     */
    private val requests = mutableListOf<RecordedRequest>()
    /**
     * When set, replaces the normal /users/42 answer for the rest of the test; usersAnswer and
     * tokenAnswer reset only with the next test's new instance.
     */
    var usersAnswer: MockResponse? = null
    /**
     * When set, replaces every /oauth/token answer, whatever the grant type.
     */
    var tokenAnswer: MockResponse? = null

    /** The identity server: checks the signed credentials and issues signed user tokens. */
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests.add(request)
                // Reads a clone so the original body buffer stays readable for the assertions;
                // pieces without '=' are dropped and values are URL-decoded, e.g.
                // grant_type=refresh_token&refresh_token=r1 gives two entries.
                val form = request.body.clone().readUtf8().split("&").filter { "=" in it }
                    .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
                // Routes on the path without its query string, so
                // /password_reset?operation=initiate&app_name=UA_SHOP still matches.
                return when (request.path!!.substringBefore("?")) {
                    "/clientKeys" -> json("""{"keys":[{"client_id":"client","key":{"kid":"c1","alg":"HS256","use":"sig","k":"${Base64URL.encode(clientKey)}"}}]}""")
                    "/jwks.json" -> json("""{"keys":[{"kid":"s1","alg":"HS256","use":"sig","k":"${Base64URL.encode(serverKey)}"}]}""")
                    "/oauth/authorize" -> {
                        // The credentials form field carries a signed JWT whose password claim
                        // picks the outcome, but only once its signature verifies with clientKey.
                        val jwt = SignedJWT.parse(form["credentials"])
                        val claims = jwt.jwtClaimsSet
                        // The answer redirects to the app's redirect URI with either a code or an
                        // error; e.g. password expired gives error=password_reset&reason=100,
                        // which the SDK reports as statusCode 100.
                        val location = when {
                            !jwt.verify(MACVerifier(clientKey)) -> "shop://identity?error=invalid_client"
                            claims.getStringClaim("password") == "expired" -> "shop://identity?error=password_reset&reason=100"
                            claims.getStringClaim("password") == "pw" -> "shop://identity?code=code-1"
                            else -> "shop://identity?error=invalid_grant&error_description=bad%20password"
                        }
                        // The 302 Location header is the only way the code or error reaches the
                        // SDK.
                        MockResponse().setResponseCode(302).setHeader("Location", location).setHeader("X-Request-Id", "req-1")
                    }
                    "/oauth/token" -> tokenAnswer ?: when (form["grant_type"]) {
                        "client_credentials" -> json("""{"access_token":"client-tok","refresh_token":"","expires_in":3600}""")
                        "authorization_code", "refresh_token" -> json("""{"access_token":"${userToken()}","refresh_token":"r${issued}","expires_in":3600}""")
                        else -> MockResponse().setResponseCode(400)
                    }
                    "/users/42" -> usersAnswer ?: json("""{"userId":42,"username":"ann","profile":{"firstName":"Ann"},
                        "profileEmails":{"isEmailVerified":true,"emails":[{"email":"ann@example.com","primary":true,"verified":true}]}}""")
                    "/password_reset" -> MockResponse().setResponseCode(204)
                    "/v2/users" -> json("""{"userId":42,"region":"US","domain":"UACF","status":"ACTIVE",
                        "emails":[{"email":"ann@example.com","primary":true}],"profile":{"firstName":"Ann","gender":"FEMALE"},"accountLinks":[{"domain":"ECOMM_NA"}]}""")
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
        // Port 0 picks a free loopback port; the interceptor in setUp reads it back from
        // server.port.
        start(InetAddress.getByName("127.0.0.1"), 0)
    }

    /**
     * Status stays at MockResponse's default 200; only the JSON content type and body are set.
     */
    private fun json(body: String) = MockResponse().setHeader("Content-Type", "application/json").setBody(body)

    /**
     * Increments issued before signing, and the token answer's template calls this before reading
     * issued, so the first login returns refresh token r1 and a refresh after it r2.
     */
    private fun userToken(): String {
        issued++
        val jwt = SignedJWT(JWSHeader.Builder(JWSAlgorithm.HS256).keyID("s1").build(),
            JWTClaimsSet.Builder().claim("user_id", "42").claim("n", issued).build())
        jwt.sign(MACSigner(serverKey))
        return jwt.serialize()
    }

    /**
     * Method and full path with query, e.g. POST
     * /password_reset?operation=initiate&app_name=UA_SHOP.
     */
    private fun path(request: RecordedRequest) = "${request.method} ${request.path}"

    @Before
    fun setUp() {
        // The SDK's own host setting stays; the client it is handed sends every request here.
        val toLocal = OkHttpClient.Builder().addInterceptor { chain ->
            val url = chain.request().url.newBuilder().scheme("http").host("127.0.0.1").port(server.port).build()
            // Only scheme, host and port change; path, query, headers and body are kept, so the
            // dispatcher sees the SDK's own paths.
            chain.proceed(chain.request().newBuilder().url(url).build())
        }.build()
        val config = UacfBaseSDKConfig.Builder().setContext(RuntimeEnvironment.getApplication()).setAppId(UacfAppId.UA_SHOP)
            .setAppVersion("5.0").setClientId("client").setClientSecret("secret").setRedirectUri("shop://identity")
            .setEnvironmentType(UacfBaseSDKConfig.EnvironmentType.TEST_INTEGRATION).setOKHttpClient(toLocal).build()
        // Runs before every test, so each test starts from a newly initialized SDK bound to this
        // instance's server.
        UacfIdentitySdkManager.initializeSdk(UacfIdentitySdkInitParams.Builder(config).build())
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * The steps must run in this order, since each one depends on the session the login leaves
     * behind.
     */
    @Test
    fun signsInRefreshesResetsThePasswordAndSignsOut() {
        val token = UacfIdentitySdkManager.getUserSessionIdentitySdk().loginWithAppCredentials("ann@example.com", "pw")

        val userSdk = UacfIdentitySdkManager.getUserIdentitySdk()
        assertEquals(42L, userSdk.getCachedUser()?.userId)
        assertEquals("ann@example.com", userSdk.getCachedUser()?.profileEmails?.emails?.single()?.email)
        // single() also asserts that login fetched the user exactly once, and the header shows it
        // used the new user token.
        val userFetch = requests.single { it.path!!.startsWith("/users/42") }
        assertEquals("Bearer $token", userFetch.getHeader("Authorization"))
        assertTrue(userFetch.getHeader("User-Agent")!!.startsWith("UA_SHOP/5.0 Identity/"))

        val tokenSdk = UacfIdentitySdkManager.getTokenIdentitySdk()
        assertEquals(token, tokenSdk.getCurrentUserToken())
        // The refresh posts r1 from the login's answer and gets a token with n=2, so it differs
        // from the first and becomes the current one.
        val refreshed = tokenSdk.refreshUserToken()
        assertNotEquals(token, refreshed)
        assertEquals("grant_type=refresh_token&refresh_token=r1", requests.last().body.readUtf8())
        assertEquals(refreshed, tokenSdk.getCurrentUserToken())

        UacfIdentitySdkManager.getPasswordIdentitySdk().resetPassword("ann@example.com", "shop://identity", "https://reset.example/")
        val reset = requests.last()
        assertEquals("POST /password_reset?operation=initiate&app_name=UA_SHOP", path(reset))
        // The reset is authorized with the app token from the client_credentials grant, not with
        // the user token.
        assertEquals("Bearer client-tok", reset.getHeader("Authorization"))
        assertEquals("ann@example.com", JsonParser.parseString(reset.body.readUtf8()).asJsonObject["email"].asString)

        UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
        assertNull(userSdk.getCachedUser())
        // After logout, asking for the user token must throw invalid_user_token rather than return
        // a value.
        try {
            tokenSdk.getCurrentUserToken()
            fail()
        } catch (e: UacfApiException) {
            assertEquals("invalid_user_token", e.errorCode)
        }
    }

    @Test
    fun createsAV2UserAndSignsItIn() {
        val post = UacfV2PostEcommUser().apply { email = "ann@example.com"; password = "pw"; firstName = "Ann" }
        val user = UacfIdentitySdkManager.getUserIdentitySdk().createV2EcommUser(post)

        assertEquals(42L, user.userId)
        val create = requests.first { it.path == "/v2/users" }
        assertEquals("Bearer client-tok", create.getHeader("Authorization"))
        val body = JsonParser.parseString(create.body.readUtf8()).asJsonObject
        assertEquals("ann@example.com", body["emails"].asJsonArray[0].asJsonObject["email"].asString)
        assertEquals("ECOMM_NA", body["accountLinks"].asJsonArray[0].asJsonObject["domain"].asString)
        assertEquals(42L, UacfIdentitySdkManager.getUserIdentitySdk().getCachedV2User()?.userId)
        assertTrue(requests.any { it.path == "/oauth/authorize" })
    }

    @Test
    fun refusedCredentialsErrorAnswersAndUnreadableAnswersBecomeUacfApiExceptions() {
        val session = UacfIdentitySdkManager.getUserSessionIdentitySdk()
        // Returns the thrown UacfApiException; the AssertionError raised for a call that succeeds
        // is not caught here, so it fails the test.
        fun failure(block: () -> Unit): UacfApiException = try {
            block()
            throw AssertionError("no exception")
        } catch (e: UacfApiException) {
            e
        }

        // A wrong password falls to the authorize route's else branch, whose error value becomes
        // errorCode.
        assertEquals("invalid_grant", failure { session.loginWithAppCredentials("ann@example.com", "wrong") }.errorCode)
        assertEquals(100, failure { session.loginWithAppCredentials("ann@example.com", "expired") }.statusCode)

        // Login now gets through authorize and token but the user fetch answers 401, and both the
        // status and the body's error field must carry over.
        usersAnswer = MockResponse().setResponseCode(401).setBody("""{"error":"invalid_token","error_description":"expired"}""")
        val unauthorized = failure { session.loginWithAppCredentials("ann@example.com", "pw") }
        assertEquals(401, unauthorized.statusCode)
        assertEquals("invalid_token", unauthorized.errorCode)

        // Signs out first; the token override is a JSON array instead of an object, which the SDK
        // must report as invalid_response.
        session.logout()
        tokenAnswer = MockResponse().setHeader("Content-Type", "application/json").setBody("""["not a token"]""")
        assertEquals("invalid_response", failure { session.loginWithAppCredentials("ann@example.com", "pw") }.errorCode)
    }
}
