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

/** The start and shell jobs: the main screen, its tabs and bag badge, deep links, the offline screen, push messages, More. */
@ConscryptMode(ConscryptMode.Mode.OFF)
class StartJobsTest : ShopAppTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun coldStartShowsTheFeedTheContentServerHolds() {
        val main = ShopApp.start()
        // app:for-you-feed's bite (stubs/servers/data/content/en_us/modules)
        ShopApp.waitFor("the feed") { texts(main).firstOrNull { it == "Run in it" || it == "New running shoes" } }
        assertTrue(main.findViewById<View>(R.id.bottom_nav_view).isShown)
    }

    @Test
    fun theTabsReachEachTopLevelScreenAndTheBadgeCountsTheBag() {
        val main = ShopApp.start()
        for ((tab, home) in listOf(R.id.browse to R.id.browse_home, R.id.search to R.id.search_home, R.id.bag to R.id.bag_home,
            R.id.a_more to R.id.more_home, R.id.for_you to R.id.for_you_home)) {
            main.tab(tab)
            ShopApp.waitFor("tab ${app.resources.getResourceEntryName(tab)}") { main.navController.currentDestination?.takeIf { it.id == home } }
        }

        val basket = BasketRepositoryProvider.getInstance()
        basket.addToBasket(BasketInput.Add.Product("3024001-001-9")).blockingGet()
        basket.addToBasket(BasketInput.Add.Product("3024003-001-9")).blockingGet()
        val badge = { main.findViewById<BottomNavigationView>(R.id.bottom_nav_view).getBadge(R.id.bag) }
        ShopApp.waitFor("the bag badge") { badge()?.takeIf { it.isVisible && it.number == 2 } }
    }

    @Test
    fun linksOpenTheProductTheGridAndApplyTheirPromoCode() {
        ShopApp.start()

        val product = openLink("https://www.shop.example/en-us/p/running/3024001.html?color=001")
        ShopApp.waitFor("the product page") { product.navController.currentDestination?.takeIf { it.within(R.id.pdp) } }
        assertEquals(ProductDetailNavArg.StyleColorSizeCode("3024001", "001"),
            product.navController.currentBackStackEntry!!.arguments!!.getParcelable<ProductDetailNavArg>("nav_arg"))

        openLink("uashop://browse?category=mens-shoes")
        val grid = ShopApp.started() as MainActivity
        ShopApp.waitFor("the grid") { grid.navController.currentDestination?.takeIf { it.within(R.id.browse_grid) } }

        openLink("uashop://home?promocode=SAVE10")
        ShopApp.until("the promo code in the bag") { session().basket.coupons.any { it["code"] == "SAVE10" } }
    }

    @Test
    fun aLostNetworkShowsTheOfflineScreenUntilItReturns() {
        ShopApp.start()
        val callbacks = shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks
        callbacks.forEach { it.onLost(ShopApp.network) }
        val offline = ShopApp.started()
        assertTrue(offline is NoNetworkActivity)

        callbacks.forEach { it.onAvailable(ShopApp.network) }
        ShopApp.until("the offline screen closed") { offline.isFinishing }
    }

    @Test
    fun aPushMessageIsShownAndListedInTheInbox() {
        val main = ShopApp.start()
        val service = Robolectric.buildService(ShopFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("shop@fcm").addData("_m", "m1").addData("alert", "Spring sale").build())

        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Spring sale", notification.extras.getString(Notification.EXTRA_TITLE))

        main.tab(R.id.a_more)
        main.screen<MoreFragment>().tap(R.id.more_messages)
        main.screen<MessagesFragment>().row(R.id.message_list, "Spring sale")
    }

    @Test
    fun theMoreMenuOpensEachOfItsScreens() {
        val main = ShopApp.start()
        main.tab(R.id.a_more)
        val destinations = listOf(R.id.more_messages to R.id.messages, R.id.more_forYouPreferences to R.id.for_you_preferences,
            R.id.more_size_preferences to R.id.size_preferences, R.id.more_rewards_locker to R.id.rewards_locker,
            R.id.more_orderTracking to R.id.guest_order_lookup)
        for ((button, destination) in destinations) {
            main.screen<MoreFragment>().tap(button)
            ShopApp.waitFor("${app.resources.getResourceEntryName(destination)}") {
                main.navController.currentDestination?.takeIf { it.within(destination) }
            }
            main.navController.popBackStack(R.id.more_home, false)
        }
        val screens = listOf(R.id.more_savedItems to SavedItemsActivity::class.java, R.id.more_support to SupportActivity::class.java,
            R.id.more_sendAppFeedback to QualtricsSurveyActivity::class.java, R.id.more_privacyCenter to PrivacyCenterActivity::class.java)
        for ((button, screen) in screens) {
            main.screen<MoreFragment>().tap(button)
            assertEquals(screen.name, shadowOf(app).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun anEnvironmentPickedInTheDeveloperToolsIsKeptAcrossTheRestart() {
        // The More screen's release debug switch was turned on (it restarts the app, which then shows the developer tools).
        ShopPreferenceManager(app).isReleaseDebugMode = true
        val main = ShopApp.start()
        main.tab(R.id.a_more)
        main.screen<MoreFragment>().tap(R.id.more_developerTools)
        main.screen<DeveloperToolsFragment>().tap(R.id.environment_stag)
        val ok = latestDialog().findViewById<View>(ComponentsR.id.armour_dialog_ok)!!

        // The restart ends the process: the exit is caught here, and the next start reads the preferences anew.
        assertEquals(0, exitOf { ok.performClick() })
        assertEquals(ShopEnvironmentEnum.STAGING, ShopPreferenceManager(app).appEnvironment)
    }

    private fun NavDestination.within(id: Int) = generateSequence(this) { it.parent }.any { it.id == id }

    /** A link the user taps: the activity the manifest's filters pick for it, opened with it. */
    private fun openLink(url: String): MainActivity {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.packageName)
        val target = app.packageManager.queryIntentActivities(link, 0).single().activityInfo.name
        return ShopApp.open(link.setClassName(app, target)) as MainActivity
    }

    /** The status the block exits the process with (System.exit is turned into an exception while it runs). */
    private fun exitOf(block: () -> Unit): Int? {
        class Exit(val status: Int) : SecurityException()
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) = Unit
            override fun checkExit(status: Int) = throw Exit(status)
        })
        return try {
            block()
            null
        } catch (exit: Exit) {
            exit.status
        } finally {
            System.setSecurityManager(null)
        }
    }
}

/** Held: the first run's onboarding (FirstStartJobsTest in src/test/java holds the update dialogs). */
class FirstRunJobsHeldTest {
    @Test
    fun aFirstRunAsksForTheShoppersPreferencesThenShowsTheMainScreen() {
        serve(version(minimum = "1.0", preferred = "1.0"))
        val onboarding = follow { it is OnboardingVideoActivity }
        val row = generateSequence(ShopApp.waitFor("the options") { onboarding.withText("Men") }) { it.parent as? View }
            .first { it.parent is RecyclerView }
        check(row.clickable()!!.performClick())
        ShopApp.until("the choice kept") { "men" in ShopPreferenceManager(app).selectedUserPreferenceOptions }
        // Next through the content server's two categories (what the shopper shops for, their activities).
        val next = onboarding.findViewById<View>(R.id.next_button)
        check(next.performClick())
        ShopApp.waitFor("the activities") { onboarding.withText("Running") }
        check(next.performClick())
        follow { it is MainActivity }
        assertTrue(ShopPreferenceManager(app).onboardingVideoWatched)
    }

}
