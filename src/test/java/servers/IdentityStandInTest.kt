package servers

import com.okta.authfoundation.credential.Credential
import com.okta.authfoundation.credential.Token
import com.ua.dallavex.models.request.IdentityAccountRequestDTO
import com.ua.dallavex.models.request.IdentityEmailRequestDTO
import com.ua.dallavex.models.request.IdentityProfileDetailsRequestDTO
import com.ua.dallavex.models.request.IdentityUserRequestDTO
import com.ua.dallavex.network.Response
import com.ua.dallavex.network.ResponseCallAdapterFactory
import com.ua.dallavex.services.IdentityApiImpl
import com.ua.dallavex.services.IdentityService
import com.ua.dallavex.services.OktaService
import com.ua.rensatix.ShopEnvironmentEnum
import io.uacf.core.api.UacfApiException
import io.uacf.core.app.UacfAppId
import io.uacf.core.app.UacfBaseSDKConfig
import io.uacf.identity.sdk.UacfIdentitySdkInitParams
import io.uacf.identity.sdk.UacfIdentitySdkManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.ConscryptMode
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Registration, sign-in and the user's info at the identity hosts the app names, through dallavex and the io/uacf SDK. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class IdentityStandInTest {
    companion object {
        private lateinit var running: Running
        @BeforeClass @JvmStatic fun start() { running = StandIns.start() }
        @AfterClass @JvmStatic fun stop() = StandIns.stop(running)
    }

    private fun url(base: String) = base.toHttpUrl().newBuilder().port(running.httpsPort).build()
    private fun retrofit(base: String) = Retrofit.Builder().baseUrl(url(base)).addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(ResponseCallAdapterFactory()).build()

    private val api = IdentityApiImpl(retrofit(ShopEnvironmentEnum.PROD.identityBaseUrl).create(IdentityService::class.java),
        retrofit("https://sso.example/").create(OktaService::class.java), "app", "secret", Dispatchers.Unconfined)

    /** The password sign-in at the Okta token endpoint: the HTTP status and the answer. */
    private fun signIn(user: String, password: String) = OkHttpClient().newCall(Request.Builder().url(url(ShopEnvironmentEnum.PROD.oktaBaseUrl))
        .post(FormBody.Builder().add("grant_type", "password").add("username", user).add("password", password).build()).build())
        .execute().use { it.code to JSONObject(it.body!!.string()) }

    @After
    fun tearDown() { Credential.default = null }

    @Test
    fun registeredUserSignsInWithItsPasswordOnlyAndGetsItsInfo() = runBlocking {
        val created = api.createAccount(IdentityAccountRequestDTO(emptyList(), IdentityUserRequestDTO("bo@example.com", "Right-pass-1"),
            listOf(IdentityEmailRequestDTO("bo@example.com")), IdentityProfileDetailsRequestDTO("Bo", "Diaz")))
        assertTrue(created is Response.Success)

        val (refused, error) = signIn("bo@example.com", "wrong-pass")
        assertEquals(400 to "invalid_grant", refused to error.getString("error"))
        assertEquals(400, signIn("nobody@example.com", "Right-pass-1").first)

        val (ok, token) = signIn("bo@example.com", "Right-pass-1")
        assertEquals(200, ok)
        Credential.default = Credential.store(Token(token.getString("access_token")))
        val user = (api.getUserProfile() as Response.Success).value
        assertEquals("Bo", user.profile.firstName)
    }

    @Test
    fun uacfSdkSignInIsRefusedForAWrongPasswordAndFetchesTheUserForTheRightOne() {
        // The SDK's production host stays; only the port is the stand-in's.
        val toStandIn = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().url(chain.request().url.newBuilder().port(running.httpsPort).build()).build())
        }.build()
        val config = UacfBaseSDKConfig.Builder().setContext(RuntimeEnvironment.getApplication()).setAppId(UacfAppId.UA_SHOP)
            .setAppVersion("5.0").setClientId("client").setClientSecret("secret").setRedirectUri("shop://identity")
            .setEnvironmentType(UacfBaseSDKConfig.EnvironmentType.PRODUCTION).setOKHttpClient(toStandIn).build()
        UacfIdentitySdkManager.initializeSdk(UacfIdentitySdkInitParams.Builder(config).build())
        val session = UacfIdentitySdkManager.getUserSessionIdentitySdk()

        val refused = try { session.loginWithAppCredentials("ann@example.com", "wrong-pass"); null } catch (e: UacfApiException) { e }
        assertEquals("invalid_grant", refused?.errorCode)
        session.loginWithAppCredentials("ann@example.com", "Secret-123")
        assertEquals(42L, UacfIdentitySdkManager.getUserIdentitySdk().getCachedUser()?.userId)
    }
}
