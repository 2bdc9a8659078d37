/*
 * Launches the app against local servers whose content server answers the version-status path with
 * JSON the test writes, then checks the update dialog that follows. serve() builds the set of
 * servers for each test. updateDialog() launches the app and waits for the AlertDialog that
 * carries the preferred message. follow() launches only once per test before handing control to
 * ShopApp.follow. The @After stops whatever serve() started, and the @BeforeClass step must run
 * before the Application's first OkHttp client exists.
 */
package com.ua.rensatix

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.NavDestination
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.RemoteMessage
import com.ua.rensatix.ShopApp.session
import com.ua.rensatix.ShopApp.texts
import com.ua.rensatix.common.app.ShopPreferenceManager
import com.ua.rensatix.common.service.ShopFirebaseMessagingService
import com.ua.rensatix.common.ui.MainActivity
import com.ua.rensatix.common.ui.NoNetworkActivity
import com.ua.rensatix.customer.BasketRepositoryProvider
import com.ua.rensatix.developer.ui.DeveloperToolsFragment
import com.ua.rensatix.messages.MessagesFragment
import com.ua.rensatix.misc.ui.OnboardingVideoActivity
import com.ua.rensatix.misc.ui.PrivacyCenterActivity
import com.ua.rensatix.misc.ui.QualtricsSurveyActivity
import com.ua.rensatix.misc.ui.SupportActivity
import com.ua.rensatix.more.ui.MoreFragment
import com.ua.rensatix.pdp.data.ProductDetailNavArg
import com.ua.rensatix.savedItems.ui.SavedItemsActivity
import com.ua.zenvenix.ecomm.components.R as ComponentsR
import com.ua.zenvenix.ecomm.models.BasketInput
import okhttp3.internal.platform.Platform
import org.junit.After
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowDialog
import servers.Call
import servers.Content
import servers.Identity
import servers.Launcher
import servers.Reply
import servers.Running
import servers.StandIn
import servers.Store
import servers.serve
import java.security.Permission
import java.security.Security

/**
 * The jobs of a first start whose content the test sets: the app-version check's update dialogs, and the onboarding
 * preferences of a first run (the content server's onboarding group). The stand-ins run for each test, the content
 * server answering the test's version status.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class FirstStartJobsTest {
    /**
     * A getter, so each access reads the Application that Robolectric made for the current test,
     * not one kept from an earlier test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private var servers: Running? = null

    companion object {
        /** OkHttp takes the JDK's TLS from the Application's first client on (Robolectric's Conscrypt breaks the stand-ins' TLS). */
        @BeforeClass @JvmStatic fun jdkTls() {
            // Removes Conscrypt only if it is installed, then makes OkHttp detect its platform
            // again from the providers that are left.
            Security.getProvider("Conscrypt")?.let { Security.removeProvider(it.name) }
            Platform.resetForTests()
        }
    }

    @After
    fun stopServers() {
        servers?.stop()
    }

    @Test
    fun aRequiredUpdateKeepsItsDialogUp() {
        // With both versions at 99.0 the check takes its required path, so the positive button
        // sends the user to the store instead of closing the dialog.
        serve(version(minimum = "99.0", preferred = "99.0"))
        val dialog = updateDialog()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // OK opens the store and the dialog stays: there is no way past it into the app.
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).nextStartedActivity.action)
        assertTrue(dialog.isShowing)
    }

    @Test
    fun aPreferredUpdateCanBePutOffAndTheAppGoesOn() {
        // Only the preferred version is ahead, so the dialog offers a negative button that lets
        // the user go on into the app.
        serve(version(minimum = "1.0", preferred = "99.0"))
        // Set before launching, so the run past the dialog can end on MainActivity and not on the
        // first-run onboarding.
        ShopPreferenceManager(app).onboardingVideoWatched = true
        updateDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        follow { it is MainActivity }
    }

    /**
     * The body the version-status path returns. Only min_version, preferred_version and the
     * default preferred message matter to these tests, and the message is what updateDialog
     * asserts.
     */
    private fun version(minimum: String, preferred: String) = """{"version": {"update_date": "2026-01-01T00:00:00Z",
        "excluded_platforms": [], "excluded_devices": [], "min_version": "$minimum", "preferred_version": "$preferred",
        "preferred_messages": {"default": "A new version is out"}}, "announcement": null}"""

    private fun serve(versionStatus: String) {
        // The store is reset before the servers start, so each test starts from the seeded data.
        Store.reset()
        val content = Content()
        // Wraps Content. Calls whose path contains "/version_status/" get this test's body with
        // status 200, while every other call, and the host list, go to the usual content server.
        val withTheseFiles = object : StandIn {
            override val hosts = content.hosts
            override fun handle(call: Call): Reply? = when {
                "/version_status/" in call.path -> Reply(200, versionStatus)
                else -> content.handle(call)
            }
        }
        // Swaps in the wrapper for Content and ShopApp's shared Identity for the identity server,
        // keeps every other server as Launcher lists it, and serves them all on 443 and 80.
        servers = serve(Launcher.standIns().map {
            when (it) {
                is Content -> withTheseFiles
                is Identity -> ShopApp.identity
                else -> it
            }
        }, 443, 80)
    }

    /** The app from its launcher, until the version check's dialog shows. */
    private fun updateDialog(): AlertDialog {
        // Polls until the latest dialog is an AlertDialog that is showing, so the cast on the next
        // line cannot fail.
        follow { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("A new version is out", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        return dialog
    }

    /** Starts the app from its launcher (once), then runs it until [done]. */
    private fun follow(done: (Activity) -> Boolean): Activity {
        // The flag keeps a second follow in the same test from launching again. A second launch
        // would close the activities already created and reset process state, undoing the dialog
        // the test just clicked.
        if (!launched) { ShopApp.launch(); launched = true }
        // takeIf turns a false from done into null, which keeps ShopApp.follow polling; the first
        // accepted activity is returned.
        return ShopApp.follow("the app to get there") { activity -> activity.takeIf(done) }
    }

    /**
     * Held per instance: JUnit builds a new instance for each test method, so every test launches
     * exactly once.
     */
    private var launched = false
}
