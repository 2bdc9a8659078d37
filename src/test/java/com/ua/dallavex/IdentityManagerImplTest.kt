/*
 * Exercises IdentityManagerImpl over real Retrofit services pointed at a local MockWebServer, with
 * Dispatchers.Unconfined so each suspend call runs inside runBlocking. User calls carry the bearer
 * token of the default Credential, while account creation and password reset first fetch a
 * client-credentials token. Answers are served in queue order, so each enqueue must follow the
 * order in which the manager sends requests, and takeRequest reads them back in that order. The
 * second test covers one token refresh after a 401, a blank email rejected before any request, and
 * no user call without a credential.
 */
package com.ua.dallavex

import com.google.gson.JsonParser
import com.okta.authfoundation.credential.Credential
import com.okta.authfoundation.credential.Token
import com.ua.dallavex.models.request.IdentityAccountLinkRequestDTO
import com.ua.dallavex.models.request.IdentityAccountRequestDTO
import com.ua.dallavex.models.request.IdentityEmailRequestDTO
import com.ua.dallavex.models.request.IdentityProfileDetailsRequestDTO
import com.ua.dallavex.models.request.IdentityUserRequestDTO
import com.ua.dallavex.models.response.IdentityUserEmail
import com.ua.dallavex.models.response.IdentityUserShoppingPreferenceDTO
import com.ua.dallavex.models.response.IdentityUserSizePreferenceDTO
import com.ua.dallavex.network.Response
import com.ua.dallavex.network.ResponseCallAdapterFactory
import com.ua.dallavex.services.IdentityApiImpl
import com.ua.dallavex.services.IdentityService
import com.ua.dallavex.services.OktaService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.net.InetAddress

@RunWith(RobolectricTestRunner::class)
class IdentityManagerImplTest {

    private val server = MockWebServer().apply { start(InetAddress.getByName("127.0.0.1"), 0) }
    /**
     * ResponseCallAdapterFactory lets service calls return Response, whose Success and Failure
     * cases the assertions match.
     */
    private val retrofit = Retrofit.Builder().baseUrl(server.url("/"))
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(ResponseCallAdapterFactory()).build()
    private val api = IdentityApiImpl(
        retrofit.create(IdentityService::class.java), retrofit.create(OktaService::class.java),
        "client", "secret", Dispatchers.Unconfined
    )
    private val manager = IdentityManagerImpl(api)

    /**
     * The emails mix a bare string and an object, covering both IdentityUserEmail forms; size lets
     * an update answer return a changed preference.
     */
    private fun user(size: String = "M") = MockResponse().setBody(
        """{"domain":"UACF","region":"US","profile":{"userId":42,"firstName":"Ann","employeeLevel":"",
        "sizePreferences":[{"gender":"f","productType":"tops","sizeType":"alpha","size":"$size"}]},
        "accountLinks":[],"emails":["ann@example.com",{"email":"ann2@example.com","primary":true}]}"""
    )

    private val token = MockResponse().setBody("""{"access_token":"client-tok","token_type":"Bearer","expires_in":3600}""")

    @After
    fun tearDown() {
        server.shutdown()
        // Credential.default is process-wide, so it is cleared to keep the second test without a
        // signed-in user.
        Credential.default = null
    }

    @Test
    fun profileCreateAccountPreferencesAndResetPasswordGoThroughTheIdentityServer() = runBlocking {
        // This stored token is what user calls send as the bearer header.
        Credential.default = Credential.store(Token("user-tok"))

        server.enqueue(user())
        assertTrue(manager.getUserProfile() is Response.Success)
        // A bare string parses to StringOnly and an object to Serialized with its primary flag.
        assertEquals(
            listOf(IdentityUserEmail.StringOnly("ann@example.com"), IdentityUserEmail.Serialized("ann2@example.com", true)),
            manager.currentUser?.emails
        )
        // userFlow emits the loaded user; first takes its current value.
        assertEquals(42L, manager.userFlow.first().profile.userId)
        assertEquals("Bearer user-tok", server.takeRequest().getHeader("Authorization"))

        server.enqueue(user("L"))
        val sizes = hashSetOf(IdentityUserSizePreferenceDTO("f", "tops", "alpha", "L"))
        // The PATCH answer is the updated user, which the manager stores as currentUser, as the
        // size check below confirms.
        assertEquals(Response.Success(Unit), manager.updateSizePreferences(sizes))
        val patch = server.takeRequest()
        // The path uses the userId 42 from the loaded profile.
        assertEquals("PATCH /v2/users/42 HTTP/1.1", patch.requestLine)
        // The sizes go out nested under profile.sizePreferences.
        assertEquals("L", JsonParser.parseString(patch.body.readUtf8()).asJsonObject["profile"].asJsonObject["sizePreferences"].asJsonArray[0].asJsonObject["size"].asString)
        assertEquals("L", manager.currentUser?.profile?.sizePreferences?.single()?.size)

        server.enqueue(user())
        assertEquals(Response.Success(Unit), manager.updateShoppingPreferences(IdentityUserShoppingPreferenceDTO(listOf("run"), emptyList(), listOf("f"))))
        assertEquals("run", JsonParser.parseString(server.takeRequest().body.readUtf8()).asJsonObject["profile"].asJsonObject["preferences"].asJsonObject["activities"].asJsonArray[0].asString)

        // createAccount sends the token request first and the account request second, so the
        // answers are queued in that order.
        server.enqueue(token)
        server.enqueue(user())
        val account = IdentityAccountRequestDTO(
            listOf(IdentityAccountLinkRequestDTO()), IdentityUserRequestDTO("ann@example.com", "pw"),
            listOf(IdentityEmailRequestDTO("ann@example.com")), IdentityProfileDetailsRequestDTO("Ann", "B")
        )
        assertEquals(Response.Success(Unit), manager.createAccount(account))
        val tokenRequest = server.takeRequest()
        assertEquals("/oauth2/default/v1/token", tokenRequest.path)
        // The token endpoint is called with Basic authentication and a form body asking for
        // client_credentials.
        assertEquals("Basic Y2xpZW50OnNlY3JldA==", tokenRequest.getHeader("Authorization"))
        assertEquals("grant_type=client_credentials", tokenRequest.body.readUtf8())
        // The account request carries the client token from the answer above, not the user token.
        assertEquals("Bearer client-tok", server.takeRequest().getHeader("Authorization"))

        server.enqueue(MockResponse().setResponseCode(204))
        // A 204 with no body still maps to Success.
        assertEquals(Response.Success(Unit), manager.resetPassword("ann@example.com", "https://reset.example/"))
        val reset = server.takeRequest()
        assertEquals("/password_reset?operation=initiate&app_name=UA_SHOP", reset.path)
        assertEquals("""{"email":"ann@example.com","password_reset_uri":"https://reset.example/"}""", reset.body.readUtf8())
    }

    @Test
    fun clientTokenIsRefreshedOnceOn401AndOtherFailuresAreReported() = runBlocking {
        // Answers in order: token, 401 on the reset, a new token, then 409 on the retried reset.
        server.enqueue(token)
        server.enqueue(MockResponse().setResponseCode(401))
        server.enqueue(token)
        server.enqueue(MockResponse().setResponseCode(409))
        val result = manager.resetPassword("ann@example.com", "https://reset.example/")
        assertEquals(409, (result as Response.Failure.HttpException).statusCode())
        // Four requests mean exactly one refresh and one retry; the 409 comes back as
        // HttpException.
        assertEquals(4, server.requestCount)

        // A blank email is rejected with an Error result.
        val blank = manager.resetPassword(" ", "https://reset.example/")
        assertEquals("User email not set", (blank as Response.Failure.Error).message)

        // Without a signed-in credential no user call is sent.
        val noUser = manager.getUserProfile()
        assertEquals("oktaAccessToken not set", (noUser as Response.Failure.Error).message)
        // The count is still four, so neither the blank email nor the profile call reached the
        // server.
        assertEquals(4, server.requestCount)
    }
}
