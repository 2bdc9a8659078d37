package com.ua.rensatix.loyalty

import android.widget.CompoundButton
import android.widget.EditText
import com.google.android.gms.pay.PayClient
import com.ua.rensatix.R
import com.ua.rensatix.ShopApp
import com.ua.rensatix.ShopAppTest
import com.ua.rensatix.common.ui.MainActivity
import com.ua.rensatix.customer.ui.LoginFragment
import com.ua.rensatix.more.ui.MoreFragment
import com.ua.rensatix.type
import com.ua.rensatix.find
import com.ua.rensatix.loyalty.enrollment.GoodNewsFragment
import com.ua.rensatix.loyalty.enrollment.JoinWaitListFragment
import com.ua.rensatix.loyalty.enrollment.ThankYouFragment
import com.ua.rensatix.loyalty.enrollment.YouAreInFragment
import com.ua.rensatix.loyalty.enrollment.ZipCodeGatingFragment
import com.ua.rensatix.loyalty.locker.RewardsLockerFragment
import com.ua.rensatix.loyalty.minihub.LoyaltyMinihubFragment
import com.ua.rensatix.loyalty.mobilepass.MobilePassDialogFragment
import com.ua.rensatix.navController
import com.ua.rensatix.row
import com.ua.rensatix.screen
import com.ua.rensatix.tab
import com.ua.rensatix.tap
import com.ua.rensatix.text
import com.ua.rensatix.waitShown
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.annotation.ConscryptMode
import servers.Store

/**
 * The loyalty jobs through the rewards locker: joining (zip code gating, good news or the wait list, then you're in),
 * the mini hub and the wallet pass. Ann (1200 points) is enrolled unless a test says otherwise. The locker's rewards,
 * a reward's detail and redeem, points history, apparel redemption, the videos and the wait list wait in src/test/held.
 */
@ConscryptMode(ConscryptMode.Mode.OFF)
class LoyaltyJobsTest : ShopAppTest() {
    /** The sign-in is process-wide: each test starts signed out, through the app's own call. */
    @Before fun signedOut() = ShopApp.component().provideIdentityManager().logout(false).blockingAwait()

    /** Signs Ann in from the More tab's log-in button, without the sheet's join-rewards box; returns the More screen. */
    private fun MainActivity.signIn(): MoreFragment {
        tab(R.id.a_more)
        screen<MoreFragment>().tap(R.id.login_button)
        screen<LoginFragment>().apply {
            (find(R.id.loyalty_checkbox) as CompoundButton).apply { if (isChecked) performClick() }
            type(R.id.input_email, "ann@example.com")
            type(R.id.input_password, "Secret-123")
            tap(R.id.login_button)
        }
        return screen<MoreFragment>().also { it.waitShown(R.id.logout_button) }
    }

    /** A member (Ann) signs in and opens her locker from the More tab's rewards item. */
    private fun MainActivity.locker(): RewardsLockerFragment {
        val more = signIn()
        ShopApp.waitFor("the member's rewards item") { true.takeIf { getString(R.string.ua_rewards) in ShopApp.texts(more.find(R.id.more_rewards_locker)) } }
        more.tap(R.id.more_rewards_locker)
        return screen()
    }

    /**
     * A shopper not enrolled opens the locker as the feed's, grid's and bag's rewards links do (the More tab's item is
     * the early access sheet for non-members) and is taken to the zip code gate.
     */
    private fun MainActivity.zipCodeGate(zip: String) {
        signIn()
        navController.navigate(R.id.rewards_locker)
        zipCode(zip)
    }

    private fun MainActivity.zipCode(zip: String) = screen<ZipCodeGatingFragment>().apply {
        (find(R.id.loyalty_zipcode) as EditText).setText(zip)
        tap(R.id.check_zipcode)
    }

    @Test
    fun aShopperInTheAreaJoins() {
        Store.account("ann@example.com")!!.loyalty = "NOT_ENROLLED"
        val main = ShopApp.start()
        main.zipCodeGate("21230")
        main.screen<GoodNewsFragment>().tap(R.id.join_ua_reward_locker)
        main.screen<YouAreInFragment>().waitShown(R.id.view_reward_locker)
        assertEquals("ENROLLED", Store.account("ann@example.com")!!.loyalty)
    }

    @Test
    fun theMiniHubOffersTheRewardsThePointsReach() {
        val main = ShopApp.start()
        main.signIn()
        main.tab(R.id.bag)
        ShopApp.waitFor("the bag") { main.navController.currentDestination?.takeIf { it.id == R.id.bag_home } }
        main.navController.navigate(R.id.to_minihub)
        val minihub = main.screen<LoyaltyMinihubFragment>()
        minihub.row(R.id.recycler_view, "\$10 off your order")
        minihub.row(R.id.recycler_view, "Free running cap")
    }

    @Test
    fun theWalletPassIsHandedToTheWallet() {
        val main = ShopApp.start()
        main.locker().tap(R.id.mobile_pass)
        val pass = main.screen<MobilePassDialogFragment>()
        ShopApp.waitFor("Ann's pass") { pass.text(R.id.loyalty_identifier).takeIf { it == "Ann Lee" } }
        assertEquals("42", pass.text(R.id.loyaltyNumber))
        pass.waitShown(R.id.add_to_google_wallet).performClick()
        ShopApp.waitFor("the pass in the wallet") { PayClient.savedPasses.takeIf { "wallet-42" in it } }
    }
}
