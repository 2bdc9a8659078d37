package servers

import com.ua.rensatix.ShopEnvironmentEnum
import com.ua.tordano.tokenization.model.PreAuthorizeRequest
import com.ua.tordano.tokenization.model.TokenizeRequest
import com.ua.tordano.tokenization.service.network.PciTokenizationSdkRetrofit
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode

/** A card is tokenized at the token host the app names, and its payment is declined unless the test approves it. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class TokensStandInTest {
    companion object {
        private lateinit var running: Running
        @BeforeClass @JvmStatic fun start() { running = StandIns.start() }
        @AfterClass @JvmStatic fun stop() = StandIns.stop(running)
    }

    @After
    fun tearDown() { Tokens.approve = false }

    @Test
    fun cardIsTokenizedAndDeclinedUntilApproved() {
        val base = ShopEnvironmentEnum.PROD.tokenBaseUrl.toHttpUrl().newBuilder().port(running.httpsPort).build().toString()
        val sdk = PciTokenizationSdkRetrofit(base, base, "shop-app/1", false)
        val token = sdk.tokenizePaymentCard(TokenizeRequest("4111111111111111", "12", "2030")).toBlocking().first().response()!!.body()!!
        assertEquals("1111", token.lastFour)
        val request = PreAuthorizeRequest(token.token!!, "10.00", "USD")
        assertEquals(402, sdk.preAuthorizePaymentCard(request).toBlocking().first().response()!!.code())
        Tokens.approve = true
        assertEquals("APPROVED", sdk.preAuthorizePaymentCard(request).toBlocking().first().response()!!.body()!!.status)
    }
}
