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
import com.ua.rensatix.loyalty.locker.RewardsLockerFragment
import com.ua.rensatix.messages.MessagesFragment
import com.ua.rensatix.misc.ui.ForYouPreferencesFragment
import com.ua.rensatix.misc.ui.OnboardingVideoActivity
import com.ua.rensatix.misc.ui.PrivacyCenterActivity
import com.ua.rensatix.misc.ui.QualtricsSurveyActivity
import com.ua.rensatix.misc.ui.SupportActivity
import com.ua.rensatix.more.ui.MoreFragment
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
 * Held: passes alone and with StartJobsTest, but times out in the whole suite (the promo code is applied with the
 * auth token an earlier test left in the process-wide EventBus, before this start's guest sign-in).
 */
@ConscryptMode(ConscryptMode.Mode.OFF)
class StartLinksJobsTest : ShopAppTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun linksApplyTheirPromoCodeAndOpenTheProductAndTheGrid() {
        // A promo link starts the app (the manifest's link filters name the activity): the code goes into the bag.
        ShopPreferenceManager(app).onboardingVideoWatched = true
        ShopApp.launch(Intent(Intent.ACTION_VIEW, Uri.parse("uashop://home?promocode=SAVE10")).addCategory(Intent.CATEGORY_BROWSABLE))
        val main = ShopApp.follow("the main screen") { it as? MainActivity }
        ShopApp.until("the promo code in the bag") { Store.sessionFor(EventBus.instance.token)?.basket?.coupons.orEmpty().any { it["code"] == "SAVE10" } }

        // Links that reach the running app: a product page, a category grid.
        main.openLink("https://www.shop.example/en-us/p/running/3024001.html?color=001")
        main.screen<ProductDetailFragment>()
        assertEquals(ProductDetailNavArg.StyleColorSizeCode("3024001", "001"),
            main.navController.currentBackStackEntry!!.arguments!!.getParcelable<ProductDetailNavArg>("nav_arg"))

        main.openLink("uashop://browse?category=mens-shoes")
        ShopApp.follow("the grid") { (it as? MainActivity)?.takeIf { it !== main }?.screen<BrowseGridFragment>() }
    }
}
