/*
 * Drives the app's PayPal checkout wrappers through the PayPal SDK, with the SDK's network calls
 * sent to a local server that answers "{}" to everything. configured() builds and initializes a
 * PayPalManager, then points the SDK's debug configuration at that server. The tests start a
 * checkout and fire the SDK's approve, cancel and error callbacks by hand. Each callback is
 * checked for how PayPalManager's Rx stream and the coroutine-based checkout result use case
 * translate it. The default ProxySelector is replaced in init and restored in stop.
 */
package com.ua.zenvenix.ecomm.components.checkout.data

import android.app.Application
import android.provider.Settings
import com.paypal.checkout.approve.Approval
import com.paypal.checkout.approve.ApprovalData
import com.paypal.checkout.config.Environment
import com.paypal.checkout.error.ErrorReason
import com.paypal.pyplcheckout.data.model.DebugConfigManager
import com.paypal.pyplcheckout.di.SdkComponent
import com.ua.rensatix.checkout.ui.payment.GetPayPalCheckoutResultUseCase
import com.ua.rensatix.checkout.ui.payment.GetPayPalCheckoutResultUseCase.PayPalCheckoutResult
import com.ua.zenvenix.ecomm.models.BasketInput
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * GlobalScope and Deferred.getCompleted, used in the result helper below, need these opt-ins.
 */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class, kotlinx.coroutines.ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class PayPalManagerTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * A getter, so every use reads the SDK's current DebugConfigManager instance.
     */
    private val config get() = DebugConfigManager.getInstance()
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody("{}")
        }
        start(InetAddress.getByName("127.0.0.1"), 0)
    }

    private val proxies: ProxySelector = ProxySelector.getDefault()

    init {
        // The SDK also posts its analytics to Amplitude's host: a host other than this machine gets a closed local port.
        ProxySelector.setDefault(object : ProxySelector() {
            // Loopback hosts go direct, which keeps the mock server reachable.
            override fun select(uri: URI) =
                listOf(if (uri.host == "localhost" || uri.host == "127.0.0.1") Proxy.NO_PROXY else Proxy(Proxy.Type.HTTP, InetSocketAddress("127.0.0.1", 9)))

            override fun connectFailed(uri: URI, address: SocketAddress, e: IOException) {}
        })
    }

    @After
    fun stop() {
        ProxySelector.setDefault(proxies)
        server.shutdown()
    }

    /**
     * Takes the SDK's own Approval object and sets its data by reflection to the given payer and
     * order ids, with every other field null. Passing null ids lets tests reach the missing-data
     * paths.
     */
    private fun approval(payerId: String?, orderId: String?): Approval {
        val approval = SdkComponent.getInstance().merchantActions.approval
        Approval::class.java.getMethod("setInternalApprovalData\$pyplcheckout_externalThreedsRelease", ApprovalData::class.java)
            .invoke(approval, ApprovalData(payerId, orderId, null, null, null, null, null, null, null))
        return approval
    }

    private fun configured(): PayPalManager {
        // The device id and the package version name are set before initialize runs.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.0"
        val manager = PayPalManager("client-id", true, "com.ua.rensatix")
        manager.initialize(app)
        // the SDK's own calls go to the local server instead of PayPal's
        config.checkoutEnvironment.currentMerchantPayPalEnvironment = Environment.LOCAL.toRunTimeEnvironment()
        config.checkoutEnvironment.port = server.port.toString()
        return manager
    }

    @Test
    fun startsCheckoutWithTheAppReturnUrlAndMapsTheCallbacks() {
        val manager = configured()
        // The return URL is built from the third constructor argument plus "://paypalpay".
        assertEquals("com.ua.rensatix://paypalpay", SdkComponent.getInstance().merchantConfigRepository.getMerchantConfig().getOrThrow().returnUrl)

        val approved = manager.authorizeWithPayPal("a@b.c", "basket-1", "EC-1").test()
        // Draining the main looper lets the checkout start. The token is then stored in the debug
        // config, and an activity is launched whose component is the one the package manager
        // resolves for the intent.
        ShadowLooper.idleMainLooper()
        val started = shadowOf(app).nextStartedActivity
        assertEquals("EC-1", config.checkoutToken)
        assertEquals(app.packageManager.resolveActivity(started, 0)!!.activityInfo.name, started.component!!.className)
        config.onApprove!!.onApprove(approval("payer-1", "order-1"))
        // An approval with both ids emits one PayPal basket update holding the basket id, email,
        // payer id and order id.
        approved.assertValue(BasketInput.Update.PayPal("basket-1", "a@b.c", "payer-1", "order-1"))

        val missing = manager.authorizeWithPayPal("a@b.c", "basket-1", "EC-2").test()
        config.onApprove!!.onApprove(approval(null, "order-2"))
        // A null payer id ends the stream with PayPalSdkException.MissingData.
        missing.assertError { it is PayPalSdkException.MissingData }

        val cancelled = manager.authorizeWithPayPal("a@b.c", "basket-1", "EC-3").test()
        config.onCancel!!.onCancel()
        cancelled.assertError(PayPalSdkException.Cancelled)

        val failed = manager.authorizeWithPayPal("a@b.c", "basket-1", "EC-4").test()
        config.invokeOnErrorCallback(RuntimeException("boom"), ErrorReason.CREATE_ORDER_ERROR)
        // The SDK error reaches the subscriber only after the main looper runs, and it is reported
        // as Cancelled, the same as a user cancel.
        ShadowLooper.idleMainLooper()
        failed.assertError(PayPalSdkException.Cancelled)
    }

    @Test
    fun checkoutResultUseCaseMapsTheCallbacks() {
        configured()
        val useCase = GetPayPalCheckoutResultUseCase()
        // Unconfined starts the use case on this thread and runs it until it suspends waiting for
        // a callback. fire then triggers a callback and the looper is drained. getCompleted
        // returns the result, or throws if the call has not finished.
        fun result(fire: () -> Unit) = GlobalScope.async(Dispatchers.Unconfined) { useCase("EC-5") }.also { fire(); ShadowLooper.idleMainLooper() }.getCompleted()

        assertEquals(PayPalCheckoutResult.Success("payer-5", "order-5"), result { config.onApprove!!.onApprove(approval("payer-5", "order-5")) })
        assertEquals("orderId is null", (result { config.onApprove!!.onApprove(approval("payer-5", null)) } as PayPalCheckoutResult.Failure.MissingData).message)
        assertEquals(PayPalCheckoutResult.Failure.Cancelled, result { config.onCancel!!.onCancel() })
        // Unlike the manager, the use case reports an SDK error as Failure.Error carrying the
        // exception's message.
        assertEquals("boom", (result { config.invokeOnErrorCallback(RuntimeException("boom"), ErrorReason.CREATE_ORDER_ERROR) } as PayPalCheckoutResult.Failure.Error).message)
    }
}
