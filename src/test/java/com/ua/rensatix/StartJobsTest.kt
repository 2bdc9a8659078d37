/*
 * Drives the app's start and shell through whole screens: each test boots it with ShopApp.start or
 * ShopApp.launch, acts on real views, the navigation controller and Robolectric's shadows of
 * system services, and waits for results with ShopApp.waitFor, until and follow, which poll a
 * condition rather than rely on timing. Data reaches the screens from the servers the app talks
 * to, from the BasketRepositoryProvider singleton and from preferences, which each check reads
 * through a fresh ShopPreferenceManager. Order matters inside each test: the app is started before
 * tabs are tapped or callbacks fired, and the last test installs a SecurityManager only around the
 * one click that exits.
 */
package com.ua.rensatix

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.auth.storage.EventBus
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.RemoteMessage
import com.ua.rensatix.ShopApp.texts
import com.ua.rensatix.common.app.ShopPreferenceManager
import com.ua.rensatix.common.service.ShopFirebaseMessagingService
import com.ua.rensatix.common.ui.MainActivity
import com.ua.rensatix.common.ui.NoNetworkActivity
import com.ua.rensatix.customer.BasketRepositoryProvider
import com.ua.rensatix.customer.ui.GuestOrderLookupFragment
import com.ua.rensatix.developer.ui.DeveloperToolsFragment
import com.ua.rensatix.grid.BrowseGridFragment
import com.ua.rensatix.messages.MessagesFragment
import com.ua.rensatix.misc.ui.ForYouPreferencesFragment
import com.ua.rensatix.misc.ui.OnboardingVideoActivity
import com.ua.rensatix.misc.ui.PrivacyCenterActivity
import com.ua.rensatix.misc.ui.QualtricsSurveyActivity
import com.ua.rensatix.misc.ui.SupportActivity
import com.ua.rensatix.more.ui.MoreFragment
import com.ua.rensatix.pdp.EarlyAccessModalFragment
import com.ua.rensatix.pdp.ProductDetailFragment
import com.ua.rensatix.pdp.ProductPageJobsTest.Companion.openLink
import com.ua.rensatix.pdp.data.ProductDetailNavArg
import com.ua.rensatix.savedItems.ui.SavedItemsActivity
import com.ua.rensatix.size.SizePreferencesFragment
import com.ua.zenvenix.ecomm.components.R as ComponentsR
import com.ua.zenvenix.ecomm.models.BasketInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import servers.Store
import java.security.Permission

/**
 * The start and shell jobs through the app as it starts: the main screen, its tabs and bag badge, deep links, the offline
 * screen, push messages and the inbox, the More menu, the first run's onboarding, the developer tools' environment.
 */
@ConscryptMode(ConscryptMode.Mode.OFF)
class StartJobsTest : ShopAppTest() {
    /**
     * A getter, not a stored field: each read asks Robolectric for the current application, so no
     * test holds on to an earlier test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun coldStartShowsTheFeedTheContentServerHolds() {
        // Starts the app cold; the wait below passes once either headline is on screen, because
        // waitFor repeats its block until it gives a non-null value and firstOrNull gives null
        // while neither text is shown.
        val main = ShopApp.start()
        // app:for-you-feed's bite (stubs/servers/data/content/en_us/modules)
        ShopApp.waitFor("the feed") { texts(main).firstOrNull { it == "Run in it" || it == "New running shoes" } }
        // Checked only after the feed shows, so the bar is looked for on the main screen once its
        // content has loaded.
        assertTrue(main.findViewById<View>(R.id.bottom_nav_view).isShown)
    }

    @Test
    fun theTabsReachEachTopLevelScreenAndTheBadgeCountsTheBag() {
        val main = ShopApp.start()
        // Each pair is a bottom bar item and the navigation destination it must land on; the loop
        // goes from tab to tab without going back, so each tap starts from the tab before it.
        for ((tab, home) in listOf(R.id.browse to R.id.browse_home, R.id.search to R.id.search_home, R.id.bag to R.id.bag_home,
            R.id.a_more to R.id.more_home, R.id.for_you to R.id.for_you_home)) {
            main.tab(tab)
            // The resource's entry name labels the wait, so a timeout names the tab whose
            // destination never became current.
            ShopApp.waitFor("tab ${app.resources.getResourceEntryName(tab)}") { main.navController.currentDestination?.takeIf { it.id == home } }
        }

        // The two products go in through the app's own repository, and blockingGet waits for each
        // add, so both are on the basket before the badge is watched.
        val basket = BasketRepositoryProvider.getInstance()
        basket.addToBasket(BasketInput.Add.Product("3024001-001-9")).blockingGet()
        basket.addToBasket(BasketInput.Add.Product("3024003-001-9")).blockingGet()
        // A lambda, so every poll reads the badge again; getBadge gives null until the bar has
        // created one.
        val badge = { main.findViewById<BottomNavigationView>(R.id.bottom_nav_view).getBadge(R.id.bag) }
        // Two different products added once each: the wait passes only when the badge is visible
        // and reads 2.
        ShopApp.waitFor("the bag badge") { badge()?.takeIf { it.isVisible && it.number == 2 } }
    }

    @Test
    fun aLostNetworkShowsTheOfflineScreenUntilItReturns() {
        ShopApp.start()
        // The callbacks the app registered with the shadowed ConnectivityManager; calling them
        // directly plays the part of the system's network events.
        val callbacks = shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks
        callbacks.forEach { it.onLost(ShopApp.network) }
        // After the loss, the most recently started activity must be the offline screen; it is
        // kept so the test can watch it close.
        val offline = ShopApp.started()
        assertTrue(offline is NoNetworkActivity)

        // The same network coming back; the offline screen must then finish itself, which the poll
        // below detects through isFinishing.
        callbacks.forEach { it.onAvailable(ShopApp.network) }
        ShopApp.until("the offline screen closed") { offline.isFinishing }
    }

    @Test
    fun aPushMessageIsShownAndListedInTheInbox() {
        val main = ShopApp.start()
        // create runs the service's onCreate, so the service is set up before the message is
        // handed to it.
        val service = Robolectric.buildService(ShopFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("shop@fcm").addData("_m", "m1").addData("alert", "Spring sale").build())

        // single fails unless exactly one notification was posted, and its title must be the
        // message's alert text.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Spring sale", notification.extras.getString(Notification.EXTRA_TITLE))

        // The same message must then be listed in the inbox reached from the More tab, in a row
        // showing that text.
        main.tab(R.id.a_more)
        main.screen<MoreFragment>().tap(R.id.more_messages)
        main.screen<MessagesFragment>().row(R.id.message_list, "Spring sale")
    }

    @Test
    fun theMoreMenuOpensEachOfItsScreens() {
        val main = ShopApp.start()
        main.tab(R.id.a_more)
        // Each menu item is paired with a lambda that fetches the screen it should open; the
        // lambda runs only after the tap, so it looks for the new screen.
        val screens: List<Pair<Int, () -> Fragment>> = listOf(R.id.more_messages to { main.screen<MessagesFragment>() },
            R.id.more_forYouPreferences to { main.screen<ForYouPreferencesFragment>() },
            R.id.more_size_preferences to { main.screen<SizePreferencesFragment>() },
            R.id.more_rewards_locker to { main.screen<EarlyAccessModalFragment>() },  // a guest: the rewards item offers to join
            R.id.more_orderTracking to { main.screen<GuestOrderLookupFragment>() })
        for ((button, screen) in screens) {
            // Fetched again on each pass, because the pass before navigated away and back, so an
            // earlier reference may not be the screen now shown.
            val more = main.screen<MoreFragment>()
            // A guest's rewards item offers to join once the loyalty program's configuration has come.
            if (button == R.id.more_rewards_locker) ShopApp.until("the join item") { main.getString(com.ua.zenvenix.ecomm.components.R.string.join_ua_reward) in ShopApp.texts(more.find(button)) }
            // Tap, wait for the expected screen, then navigate up, so the next item is tapped from
            // the More screen again.
            more.tap(button)
            screen()
            main.onSupportNavigateUp()
        }
        // These items start their own activities rather than navigation destinations, so each is
        // checked by the class of the activity started after its tap.
        val activities = listOf(R.id.more_savedItems to SavedItemsActivity::class.java, R.id.more_support to SupportActivity::class.java,
            R.id.more_sendAppFeedback to QualtricsSurveyActivity::class.java, R.id.more_privacyCenter to PrivacyCenterActivity::class.java)
        for ((button, screen) in activities) {
            main.screen<MoreFragment>().tap(button)
            assertEquals(screen, ShopApp.started().javaClass)
        }
    }

    @Test
    fun aFirstRunAsksWhatTheShopperShopsForThenShowsTheMainScreen() {
        // Launched without start: the first screen expected is the onboarding, which follow waits
        // for and casts.
        ShopApp.launch()
        val onboarding = ShopApp.follow("the onboarding") { it as? OnboardingVideoActivity }
        // The content stand-in's onboarding group (stubs/servers/data/content/en_us/preferences/onboarding.json).
        ShopApp.until("the first category") { "I shop for" in texts(onboarding) && "Men" in texts(onboarding) }
        // Climbs from the view whose whole text is Men up through its parents to the first view
        // with id root, so the image clicked below belongs to that option; first throws if no
        // ancestor has that id.
        val men = generateSequence(onboarding.window.decorView.withText("Men")) { it.parent as? View }.first { it.id == R.id.root }
        // performClick returns true only when a click listener ran, so check fails if the image
        // took no click.
        check(men.findViewById<View>(R.id.pref_image).performClick())
        // The option is kept under the lowercase key men, read back through a fresh
        // ShopPreferenceManager.
        ShopApp.until("the choice kept") { "men" in ShopPreferenceManager(app).selectedUserPreferenceOptions }
        // Next moves to the second page, whose own texts are waited for before the final Next.
        check(onboarding.findViewById<View>(R.id.next_button).performClick())
        ShopApp.until("the activities") { "My activities" in texts(onboarding) && "Running" in texts(onboarding) }
        check(onboarding.findViewById<View>(R.id.next_button).performClick())
        // The last Next must hand over to the main screen, and the watched flag must then be set
        // in preferences.
        ShopApp.follow("the main screen") { it as? MainActivity }
        assertTrue(ShopPreferenceManager(app).onboardingVideoWatched)
    }

    @Test
    fun anEnvironmentPickedInTheDeveloperToolsIsKeptAcrossTheRestart() {
        // The More screen's release debug switch was turned on (it restarts the app, which then shows the developer tools).
        ShopPreferenceManager(app).isReleaseDebugMode = true
        val main = ShopApp.start()
        main.tab(R.id.a_more)
        main.screen<MoreFragment>().tap(R.id.more_developerTools)
        // Picking staging brings up a confirmation dialog first.
        main.screen<DeveloperToolsFragment>().find(R.id.environment_stag).performClick()
        // The dialog's OK button is found by the components library's id; !! fails at once if the
        // dialog has none.
        val ok = latestDialog().findViewById<View>(ComponentsR.id.armour_dialog_ok)!!

        // The restart ends the process: the exit is caught here, and the next start reads the preferences anew.
        assertEquals(0, exitOf { ok.performClick() })
        // A new ShopPreferenceManager reads what was stored before the exit; both the environment
        // and its base URL must be staging's.
        val preferences = ShopPreferenceManager(app)
        assertEquals(ShopEnvironmentEnum.STAGING, preferences.appEnvironment)
        assertEquals(ShopEnvironmentEnum.STAGING.uacapiBaseUrl, preferences.uacapiBaseUrl)
    }

    /**
     * Depth-first search in child order: gives the first TextView whose whole text equals the one
     * asked for, or null when none does; a partial match never counts.
     */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    /** The status the block exits the process with (System.exit is turned into an exception while it runs). */
    @Suppress("DEPRECATION")
    private fun exitOf(block: () -> Unit): Int? {
        // A local exception type carrying the exit status; it extends SecurityException, the type
        // checkExit is declared to throw, and catching Exit alone lets any other SecurityException
        // pass through.
        class Exit(val status: Int) : SecurityException()
        System.setSecurityManager(object : SecurityManager() {
            /**
             * Allows every permission check, so the installed manager blocks nothing but the exit.
             */
            override fun checkPermission(perm: Permission) = Unit
            /**
             * Throwing here stops System.exit before it ends the JVM and unwinds to the catch
             * below, carrying the status.
             */
            override fun checkExit(status: Int) = throw Exit(status)
        })
        // null when the block returns without trying to exit, so a caller comparing the result
        // with 0 fails.
        return try {
            block()
            null
        } catch (exit: Exit) {
            exit.status
        } finally {
            // Removed in finally, whether the block exited, returned or threw something else, so
            // later code runs without this manager.
            System.setSecurityManager(null)
        }
    }
}
