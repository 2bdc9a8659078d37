/*
 * Drives the SDK end to end under Robolectric against a local MockWebServer whose dispatcher
 * splits traffic by path: requests under /config take the next queued config answer, and all
 * others are recorded as event payloads and answered from a second queue. A settings file written
 * before initialize points urlConfig and urlEvents at that server. The test starts the SDK, tracks
 * an action, waits for the in-app message and its impression stat, then sends the app to the
 * background twice to trigger two more config fetches. The SDK works off the test thread, so every
 * check polls through waitFor.
 */
package com.melvalor.android.internal

import android.app.Activity
import android.app.Application
import android.os.Looper
import com.melvalor.android.IntentRouter
import com.melvalor.android.Link
import com.ua.rensatix.R
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.io.File
import java.net.InetAddress
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingQueue
import java.util.zip.GZIPInputStream

// The SDK is set up once per process by the test itself, pointed at the local stand-in.
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class MelvalorSdkTest {

    /** Local stand-in of the config and events endpoints. */
    private val configAnswers = LinkedBlockingQueue<MockResponse>()
    /**
     * Bodies for event posts; when empty, the dispatcher answers with an array holding one empty
     * object.
     */
    private val eventAnswers = LinkedBlockingQueue<String>()
    /**
     * Copy-on-write lists, because the dispatcher adds from server threads while the test thread
     * reads.
     */
    private val configRequests = CopyOnWriteArrayList<RecordedRequest>()
    private val sentEvents = CopyOnWriteArrayList<String>()
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path!!.startsWith("/config")) {
                    configRequests.add(request)
                    // An empty queue falls back to 500, so an unplanned config fetch fails rather
                    // than blocking the dispatcher.
                    configAnswers.poll() ?: MockResponse().setResponseCode(500)
                } else {
                    val body = request.body.readByteArray()
                    // Gzip bodies are inflated first, so the assertions can search the event JSON
                    // as plain text.
                    sentEvents.add(String(if (request.getHeader("Content-Encoding") == "gzip")
                        GZIPInputStream(body.inputStream()).readBytes() else body))
                    MockResponse().setBody(eventAnswers.poll() ?: "[{}]")
                }
        }
        start(InetAddress.getByName("127.0.0.1"), 0)
    }

    @After
    fun stop() = server.shutdown()

    private fun waitFor(what: String, condition: () -> Boolean) {
        // The deadline is ten seconds away; after it, check throws IllegalStateException naming
        // what was awaited.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            // idleFor runs work posted to the paused main looper; the short sleep gives background
            // threads time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun toBackgroundAndBack(activity: ActivityController<Activity>) {
        activity.pause()
        // Each lifecycle step waits for the app state the SDK reports before the next call, so the
        // background transition is seen; the restart and resume that follow bring the app back to
        // the foreground, which triggers the next config fetch.
        waitFor("inactive") { AppEnvironment.getLifecycle()!!.appState == "inactive" }
        activity.stop()
        waitFor("background") { AppEnvironment.getLifecycle()!!.appState == "background" }
        activity.restart().resume()
    }

    @Test
    fun startsFetchesConfigSendsEventsAndShowsTheCampaignsInAppMessage() {
        val app = RuntimeEnvironment.getApplication()
        // the settings urlConfig / urlEvents point the SDK at the local stand-in
        File(app.noBackupFilesDir, "melvalor").mkdirs()
        // Written before IntentRouter.initialize, which is when the settings are read.
        File(app.noBackupFilesDir, "melvalor/Melvalor-config").writeText(
            """{"sdk":{"urlConfig":"http://127.0.0.1:${server.port}/config","urlEvents":"http://127.0.0.1:${server.port}/events"}}"""
        )
        // The first config answer turns trackOrientation on, which the next waitFor detects as
        // applied.
        configAnswers.add(MockResponse().setBody("""{"trackOrientation":true,"appStateThreshold":0.1}""")
            .setHeader("Last-Modified", "Mon, 14 Dec 2026 03:00:00 GMT"))

        IntentRouter.initialize(app)
        val activity = Robolectric.buildActivity(Activity::class.java).setup()
        // Cast to MelvalorCore to reach start, getScreenForActivity and isDisabled.
        val sdk = IntentRouter.getInstance() as MelvalorCore
        sdk.start(Link.Builder().account("acme").dataset("ua_prod_sku").build())

        // 200: the server layer is taken in
        waitFor("config") { configRequests.size == 1 }
        // The config path carries an Android segment after /config.
        assertTrue(configRequests[0].path!!.startsWith("/config/Android/"))
        waitFor("server config applied") { AppEnvironment.getSettings().getBoolean("trackOrientation") == true }

        // queued events are sent; the answer carries an in-app campaign for the Global context
        eventAnswers.add("""[{"campaignResponses":[{"campaignId":"c1","campaignName":"Welcome","experienceId":"e1",
            "experienceName":"Exp","routingId":"Global","userGroup":"Default","mobileUiMessages":[{"type":"evg_mn",
            "id":"m1","targetName":"evg_mn","title":{"text":"Hello"},"body":{"text":"10% off today"}}]}]}]""")
        // Sending this action takes the campaign answer queued just above.
        sdk.getScreenForActivity(activity.get())!!.trackAction("Tapped Banner")
        waitFor("action sent") { sentEvents.any { it.contains("Tapped Banner") } }

        // the campaign is shown over the activity and its impression stat is sent
        waitFor("message shown") { activity.get().window.decorView.getTag(R.id.melvalor_in_app_message) != null }
        // The stat is matched with escaped quotes, so it sits inside a JSON string nested in the
        // payload.
        waitFor("impression sent") { sentEvents.any { it.contains(".cStat") && it.contains("""\"stat\":\"i\"""") && it.contains("m1") } }

        // back to the foreground: 304 keeps the config, 404 disables the SDK
        configAnswers.add(MockResponse().setResponseCode(304))
        toBackgroundAndBack(activity)
        waitFor("second config") { configRequests.size == 2 }
        // An empty queue means the 304 was served; the extra looper idle lets the SDK handle it
        // before the settings are read.
        waitFor("304 handled") { configAnswers.isEmpty() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(true, AppEnvironment.getSettings().getBoolean("trackOrientation"))
        assertFalse(sdk.isDisabled)

        configAnswers.add(MockResponse().setResponseCode(404))
        toBackgroundAndBack(activity)
        waitFor("disabled by 404") { sdk.isDisabled }
        // The first payload is an array whose first event is App Launch, sent before the tracked
        // action.
        assertTrue(JSONArray(sentEvents.first()).getJSONObject(0).getString("action") == "App Launch")
    }
}
