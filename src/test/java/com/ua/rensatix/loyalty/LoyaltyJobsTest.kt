/*
 * Runs the loyalty flows through the running app against Store's accounts. It covers enrolment
 * through the zip code gate to the good news or wait list screens, the bag's mini hub, and the
 * wallet pass. In the locker it covers an in-store reward redeemed, the points history, a free cap
 * added to the bag, and the member videos. Private MainActivity extensions chain the steps: signIn
 * returns the More screen, and locker waits for the member's rewards item before opening it.
 * zipCodeGate navigates to the locker destination directly, so a non-member meets the gate.
 * tapReward steps through the rewards carousel card by card until a title shows, then taps that
 * text.
 */
package com.ua.rensatix.loyalty

import android.widget.CompoundButton
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.pay.PayClient
import com.ua.rensatix.R
import com.ua.rensatix.ShopApp
import com.ua.rensatix.ShopAppTest
import com.ua.rensatix.common.ui.MainActivity
import com.ua.rensatix.customer.ui.LoginFragment
import com.ua.rensatix.more.ui.MoreFragment
import com.ua.rensatix.type
import com.ua.rensatix.find
import com.ua.rensatix.latestDialog
import com.ua.rensatix.loyalty.apparelredemption.ApparelRedemptionFragment
import com.ua.rensatix.loyalty.detail.RedeemFragment
import com.ua.rensatix.loyalty.detail.RewardsDetailFragment
import com.ua.rensatix.loyalty.detail.RewardsVideoFragment
import com.ua.rensatix.loyalty.detail.RewardsVideoSeriesFragment
import com.ua.rensatix.loyalty.enrollment.GoodNewsFragment
import com.ua.rensatix.loyalty.enrollment.JoinWaitListFragment
import com.ua.rensatix.loyalty.enrollment.ThankYouFragment
import com.ua.rensatix.loyalty.enrollment.YouAreInFragment
import com.ua.rensatix.loyalty.enrollment.ZipCodeGatingFragment
import com.ua.rensatix.loyalty.locker.RewardPointsHistoryFragment
import com.ua.rensatix.loyalty.locker.RewardsLockerFragment
import com.ua.rensatix.loyalty.minihub.LoyaltyMinihubFragment
import com.ua.rensatix.loyalty.mobilepass.MobilePassDialogFragment
import com.ua.rensatix.navController
import com.ua.rensatix.row
import com.ua.rensatix.screen
import com.ua.rensatix.signedIn
import com.ua.rensatix.tab
import com.ua.rensatix.tap
import com.ua.rensatix.tapText
import com.ua.rensatix.text
import com.ua.rensatix.waitShown
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.annotation.ConscryptMode
import servers.Store

/**
 * The loyalty jobs through the rewards locker: joining (zip code gating, good news or the wait list, then you're in),
 * the mini hub and the wallet pass; the locker's rewards: an in-store reward redeemed and the points history, a free
 * cap to the bag, the member videos. Ann (1200 points) is enrolled unless a test says otherwise.
 */
@ConscryptMode(ConscryptMode.Mode.OFF)
class LoyaltyJobsTest : ShopAppTest() {
    /** The sign-in is process-wide: each test starts signed out, through the app's own call. */
    @Before fun signedOut() = ShopApp.component().provideIdentityManager().logout(false).blockingAwait()

    /** Signs Ann in from the More tab's log-in button, without the sheet's join-rewards box; returns the More screen. */
    private fun MainActivity.signIn(): MoreFragment {
        tab(R.id.a_more)
        // Signing in starts from the More tab's log-in button, so the login sheet opens over that
        // tab.
        screen<MoreFragment>().tap(R.id.login_button)
        screen<LoginFragment>().apply {
            (find(R.id.loyalty_checkbox) as CompoundButton).apply { if (isChecked) performClick() }
            type(R.id.input_email, "ann@example.com")
            type(R.id.input_password, "Secret-123")
            tap(R.id.login_button)
        }
        return signedIn()
    }

    /** A member (Ann) signs in and opens her locker from the More tab's rewards item. */
    private fun MainActivity.locker(): RewardsLockerFragment {
        val more = signIn()
        // The rewards item shows the rewards label only once membership has loaded. Tapping
        // earlier would reach the non-member path instead of the locker.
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
        // Navigating by destination id bypasses the More item, which for a non-member leads
        // elsewhere rather than to the locker.
        navController.navigate(R.id.rewards_locker)
        zipCode(zip)
    }

    private fun MainActivity.zipCode(zip: String) = screen<ZipCodeGatingFragment>().apply {
        (find(R.id.loyalty_zipcode) as EditText).setText(zip)
        tap(R.id.check_zipcode)
    }

    @Test
    fun aShopperInTheAreaJoins() {
        // The account is marked not enrolled before the app starts, so the app sees a non-member
        // from its first load.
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
        // The bag tab must settle on bag_home before to_minihub is used. Navigation resolves an
        // action id from the current destination.
        ShopApp.waitFor("the bag") { main.navController.currentDestination?.takeIf { it.id == R.id.bag_home } }
        main.navController.navigate(R.id.to_minihub)
        val minihub = main.screen<LoyaltyMinihubFragment>()
        minihub.row(R.id.recycler_view, "\$10 off your order")
        (minihub.find(R.id.recycler_view) as RecyclerView).scrollToPosition(1)
        minihub.row(R.id.recycler_view, "Free running cap")
    }

    @Test
    fun theWalletPassIsHandedToTheWallet() {
        val main = ShopApp.start()
        // The pass button is tapped on the locker that locker() returns after signing in and
        // opening it.
        main.locker().tap(R.id.mobile_pass)
        val pass = main.screen<MobilePassDialogFragment>()
        ShopApp.waitFor("Ann's pass") { pass.text(R.id.loyalty_identifier).takeIf { it == "Ann Lee" } }
        assertEquals("42", pass.text(R.id.loyaltyNumber))
        // waitShown returns the view once it is shown, so the button is clicked only after it
        // appears.
        pass.waitShown(R.id.add_to_google_wallet).performClick()
        ShopApp.waitFor("the pass in the wallet") { PayClient.savedPasses.takeIf { "wallet-42" in it } }
    }

    /** Swipes the locker's carousel of rewards to the card with this title and taps it (cards past the screen's width). */
    private fun RewardsLockerFragment.tapReward(title: String) {
        // Waits until the inner carousel, nested in the locker's outer list, has an adapter with
        // at least one item. findViewById searches the outer list's descendants to find it.
        val carousel = ShopApp.waitFor("the rewards") {
            (find(R.id.recycler_view) as RecyclerView).findViewById<RecyclerView>(R.id.reward_recycler_view)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 }
        }
        // Cards are scrolled into view one at a time, up to the adapter's item count.
        for (card in 0 until carousel.adapter!!.itemCount) {
            carousel.scrollToPosition(card)
            // After each scroll the loop waits for layout to finish, so the carousel's texts show
            // the newly bound card. It stops at the first card whose texts contain the title.
            ShopApp.until("the card shown") { !carousel.isLayoutRequested }
            if (title in ShopApp.texts(carousel)) break
        }
        tapText(title)
    }

    @Test
    fun anInStoreRewardIsRedeemedFromItsDetailAndThePointsHistoryShowsTheOrders() {
        val main = ShopApp.start()
        val locker = main.locker()
        // The balance is shown with a grouping separator, so 1,200 is matched as text.
        ShopApp.waitFor("the points") { locker.text(R.id.available_points).takeIf { "1,200" in it } }
        locker.tapReward("\$5 off in store")
        main.screen<RewardsDetailFragment>().tap(R.id.reward_detail_action)
        main.screen<RedeemFragment>().waitShown(R.id.redeem_description)
        // Redeeming takes the balance from 1200 to 700 on the Store account, so the reward costs
        // 500 points.
        assertEquals(700, Store.account("ann@example.com")!!.points)

        // Up to the reward's detail, then up to the locker, which stays (the tap on the reward is not taken again).
        main.onSupportNavigateUp()
        main.screen<RewardsDetailFragment>()
        main.onSupportNavigateUp()
        // Only after both ups is the locker expected to stay, and its activity link then opens the
        // points history.
        main.screen<RewardsLockerFragment>().tap(R.id.view_activity)
        main.screen<RewardPointsHistoryFragment>().row(R.id.reward_points_history_recycler_view, "Order ORD-1001")
    }

    @Test
    fun aFreeCapIsChosenAndGoesToTheBag() {
        val main = ShopApp.start()
        main.locker().tapReward("Free running cap")
        val apparel = main.screen<ApparelRedemptionFragment>()
        // The size and action state depend on the colours having loaded, so the swatch list must
        // have children first.
        ShopApp.waitFor("the cap's colours") { (apparel.find(R.id.color_swatch_list) as RecyclerView).childCount.takeIf { it > 0 } }
        ShopApp.waitFor("an orderable cap") { apparel.find(R.id.apparel_redemption_action).takeIf { it.isEnabled } }
        // The size title starts as the generic label and changes once a size is picked for the
        // cap.
        ShopApp.until("the cap's size named") { apparel.text(R.id.size_swatch_title) != apparel.getString(R.string.loyalty_size) }
        apparel.tap(R.id.apparel_redemption_action)
        // The add-to-bag confirmation appears as a dialog, and its view-bag action must be
        // showing.
        assertTrue(latestDialog().findViewById<android.view.View>(R.id.add_to_bag_view_bag_action)!!.isShown)
    }

    @Test
    fun theMemberVideosPlay() {
        val main = ShopApp.start()
        main.locker().tapReward("Warm-up video")
        // The video screen's arguments are checked as text for the video's identifier.
        assertTrue(main.screen<RewardsVideoFragment>().requireArguments().toString().contains("warm-up"))

        main.onSupportNavigateUp()
        main.screen<RewardsLockerFragment>().tapReward("Training series")
        val series = main.screen<RewardsVideoSeriesFragment>()
        // Waiting for the Day three row makes sure the series list has loaded before Day one is
        // tapped.
        series.row(R.id.recycler_view, "Day three")
        series.tapText("Day one")
        assertTrue(main.screen<RewardsVideoFragment>().requireArguments().toString().contains("series-strength"))
    }

    @Test
    fun aShopperOutsideTheAreaJoinsTheWaitList() {
        Store.account("ann@example.com")!!.loyalty = "NOT_ENROLLED"
        val main = ShopApp.start()
        main.zipCodeGate("ABCDE")
        main.screen<JoinWaitListFragment>().apply {
            // The wait list form fills in the account's email itself. The wait ends once the field
            // holds it, and only then is the form submitted.
            ShopApp.waitFor("the shopper's e-mail") { (find(R.id.email_waitlist) as EditText).text.toString().takeIf { it == "ann@example.com" } }
            tap(R.id.join_waitlist_button)
        }
        main.screen<ThankYouFragment>().waitShown(R.id.continue_shopping_button)
        // Joining the wait list leaves the account not enrolled.
        assertEquals("NOT_ENROLLED", Store.account("ann@example.com")!!.loyalty)
    }
}
