/*
 * Covers card tokenization at three levels against a local server. The first level is the Retrofit
 * SDK's token and pre-authorization calls. The second is the hosted-card-page activity, which
 * turns a JSON message into a session result or an error dialog. The third is the new-card form,
 * which validates its fields before posting a token request. Network outcomes come back both as
 * Observable emissions and through the registered ResultCallback, and activity results are read
 * from Robolectric shadows after the main looper is drained.
 */
package com.ua.tordano.tokenization

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import com.ua.tordano.tokenization.api.callback.ResultCallback
import com.ua.tordano.tokenization.model.PciPayment
import com.ua.tordano.tokenization.model.PreAuthorizeRequest
import com.ua.tordano.tokenization.model.TokenizeRequest
import com.ua.tordano.tokenization.service.network.NetworkException
import com.ua.tordano.tokenization.service.network.PciTokenizationSdkRetrofit
import com.ua.tordano.tokenization.ui.AurusActivity
import com.ua.tordano.tokenization.ui.AurusSessionResult
import com.ua.tordano.tokenization.ui.PciNewCardActivity
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourEditText
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.net.InetAddress

@RunWith(RobolectricTestRunner::class)
class PciTokenizationTest {

    private val server = MockWebServer().apply { start(InetAddress.getByName("127.0.0.1"), 0) }

    @After
    fun tearDown() {
        server.shutdown()
        // Resetting RxJavaPlugins undoes the computation-scheduler override installed by the
        // hosted-page test, so it cannot leak into other tests.
        RxJavaPlugins.reset()
    }

    @Test
    fun tokenizesAndPreAuthorizesACardAndReportsFailures() {
        val errors = mutableListOf<NetworkException>()
        // Both calls below land under the second base URL, as the "/v1.0/" paths show, and the
        // third argument is sent as the USER-AGENT header.
        val sdk = PciTokenizationSdkRetrofit(server.url("/").toString(), server.url("/v1.0/").toString(), "shop-app/1", false)
        sdk.setResultListener(object : ResultCallback {
            override fun onError(exception: NetworkException) {
                errors.add(exception)
            }
        })

        server.enqueue(MockResponse().setBody("""{"token":"tok-1","last_four":"1111","card_type":"VISA"}"""))
        // toBlocking().first() waits for the single emission, which wraps the Retrofit response.
        // The recorded body shows the request's fields serialized with snake_case names.
        val token = sdk.tokenizePaymentCard(TokenizeRequest("4111111111111111", "12", "2030")).toBlocking().first()
        assertEquals("tok-1", token.response()!!.body()!!.token)
        val tokenRequest = server.takeRequest()
        assertEquals("/v1.0/tokens", tokenRequest.path)
        assertEquals("shop-app/1", tokenRequest.getHeader("USER-AGENT"))
        assertEquals("""{"card_number":"4111111111111111","expires_month":"12","expires_year":"2030"}""", tokenRequest.body.readUtf8())

        server.enqueue(MockResponse().setBody("""{"authorization_id":"a-9","status":"APPROVED"}"""))
        val auth = sdk.preAuthorizePaymentCard(PreAuthorizeRequest("tok-1", "10.00", "USD")).toBlocking().first()
        assertEquals("APPROVED", auth.response()!!.body()!!.status)
        assertEquals("/v1.0/authorization", server.takeRequest().path)
        // Successful calls never reach onError, so the listener has collected nothing so far.
        assertEquals(emptyList<NetworkException>(), errors)

        server.enqueue(MockResponse().setResponseCode(402))
        // A 402 does not end the stream with an error: the response is still emitted with its
        // code. In addition, the callback receives one NetworkException carrying that status.
        val declined = sdk.preAuthorizePaymentCard(PreAuthorizeRequest("tok-1", "10.00", "USD")).toBlocking().first()
        assertEquals(402, declined.response()!!.code())
        assertEquals(listOf(402), errors.map { it.statusCode })
    }

    @Test
    fun hostedCardPageResultBecomesTheSessionResultOrAnErrorDialog() {
        // Work scheduled on the computation scheduler now runs synchronously on the calling
        // thread, so after observe only posted main-thread work remains for idleMainLooper.
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        val intent = AurusActivity.createIntent(RuntimeEnvironment.getApplication(), "http://127.0.0.1/aurus")
        val activity = Robolectric.buildActivity(AurusActivity::class.java, intent).setup().get()

        // A message with token, masked number, expiry and card type finishes the activity with
        // RESULT_OK and the matching AurusSessionResult under KEY_RESULT.
        activity.observe("""{"one_time_token":"ott","masked_card_num":"****1111","card_expiry_date":"12/30","card_type":"VISA"}""")
        ShadowLooper.idleMainLooper()

        val shadow = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        assertEquals(
            AurusSessionResult("ott", "****1111", "12/30", "VISA"),
            shadow.resultIntent.getParcelableExtra<AurusSessionResult>(AurusActivity.KEY_RESULT)
        )

        val other = Robolectric.buildActivity(AurusActivity::class.java, intent).setup().get()
        // A message holding only the token leaves the activity open and shows an error dialog
        // instead of returning a result.
        other.observe("""{"one_time_token":"ott"}""")
        ShadowLooper.idleMainLooper()
        assertEquals(false, other.isFinishing)
        assertEquals(true, ShadowDialog.getLatestDialog()?.isShowing)
    }

    @Test
    fun newCardFormRefusesAMissingFieldThenReturnsTheTokenOrShowsTheRefusal() {
        val intent = Intent(RuntimeEnvironment.getApplication(), PciNewCardActivity::class.java)
            .putExtra(PciNewCardActivity.EXTRA_TOKEN_BASE_URL, server.url("/v1.0/").toString())
        val activity = Robolectric.buildActivity(PciNewCardActivity::class.java, intent).setup().get()
        // Local helper that looks up one of the form's ArmourEditText fields by id.
        fun field(id: Int) = activity.findViewById<ArmourEditText>(id)
        activity.setInputCardName("Ann Lee")
        field(R.id.input_card_number).setValue("4111111111111111")
        field(R.id.input_expires_month).setValue("12")
        activity.findViewById<View>(R.id.button_save).performClick()
        // The expiry year is still empty, so pressing save sends nothing to the server.
        assertEquals(0, server.requestCount)

        // The service refuses the card: the screen stays, with the error dialog.
        field(R.id.input_expires_year).setValue("30")
        server.enqueue(MockResponse().setResponseCode(422).setBody("""{"error":"invalid_card_number"}"""))
        activity.findViewById<View>(R.id.button_save).performClick()
        // The refusal arrives asynchronously, so the main looper is drained in a polling loop
        // until the dialog shows.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(false, activity.isFinishing)

        activity.findViewById<CheckBox>(R.id.checkbox_save_card).isChecked = true
        server.enqueue(MockResponse().setBody("""{"token":"tok-1","last_four":"1111","card_type":"VISA"}"""))
        // This save, with the save-card box ticked, sends a second token request and finishes the
        // activity on success.
        activity.onSave()
        waitUntil { activity.isFinishing }
        // Discards the refused request from the earlier save, so the next takeRequest returns the
        // successful one, whose body now includes the name on the card.
        server.takeRequest()
        assertEquals("""{"card_number":"4111111111111111","expires_month":"12","expires_year":"30","name_on_card":"Ann Lee"}""", server.takeRequest().body.readUtf8())
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The returned PciPayment combines form values (name, expiry), the token response (last
        // four, card type, token) and the checkbox state.
        assertEquals(
            PciPayment(nameOnCard = "Ann Lee", expiresMonth = "12", expiresYear = "30", lastFour = "1111", cardType = "VISA", isSave = true, cardToken = "tok-1"),
            shadowOf(activity).resultIntent.getParcelableExtra<PciPayment>(PciNewCardActivity.KEY_RESULT)
        )
    }

    /**
     * Polls the condition, draining the main looper and sleeping 10 ms between checks. After 10
     * seconds, check throws IllegalStateException with "timed out".
     */
    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }
}
