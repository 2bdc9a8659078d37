// Held: the loyalty jobs of LoyaltyJobsTest (src/test/java) that don't pass yet; they go back into that class (its
// helpers: signIn, locker) once they do. Where each stops (run through /work/quicktest.sh, 2026-12-14 16:40):
// - the in-store reward: locker -> detail -> redeem runs (the stand-in's points go 1200 -> 700); the back press from
//   the redeem screen does not come back to the locker (next: where back lands, the redeem screen's own close/done);
// - the free cap: the apparel screen loads the product (its title shows) but the colour swatch list's adapter gets no
//   colours (ColorSwatchesAdapter on the view model's colorsSingle: itemCount 0);
// - the videos: the warm-up video plays; a back press then leaves the nav controller on the video destination (the
//   locker's view shows again but the series card's tap goes nowhere: findSafeNavController(rewards_locker) is null);
// - the wait list: passes alone and in its class (quicktest), but in the whole suite (run first in its class, after
//   the other classes) the zip code gate does not show within the wait (not yet looked into).
// - the free cap, a likely cause: the stand-in's colour hex has a '#' that the loyalty product mapping adds again
//   ('##1D1D1D', NumberFormatException in parseColorSwatchData); the API's hex is bare there (claimed, not changed).

    /** Swipes the locker's carousel of rewards to the card with this title and taps it (cards past the screen's width). */
    private fun RewardsLockerFragment.tapReward(title: String) {
        val carousel = ShopApp.waitFor("the rewards") {
            (find(R.id.recycler_view) as RecyclerView).findViewById<RecyclerView>(R.id.reward_recycler_view)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 }
        }
        for (card in 0 until carousel.adapter!!.itemCount) {
            carousel.scrollToPosition(card)
            ShopApp.until("the card shown") { !carousel.isLayoutRequested }
            if (title in ShopApp.texts(carousel)) break
        }
        tapText(title)
    }

    @Test
    fun anInStoreRewardIsRedeemedFromItsDetailAndThePointsHistoryShowsTheOrders() {
        val main = ShopApp.start()
        val locker = main.locker()
        ShopApp.waitFor("the points") { locker.text(R.id.available_points).takeIf { "1,200" in it } }
        locker.tapReward("\$5 off in store")
        main.screen<RewardsDetailFragment>().tap(R.id.reward_detail_action)
        main.screen<RedeemFragment>().waitShown(R.id.redeem_description)
        assertEquals(700, Store.account("ann@example.com")!!.points)

        main.onBackPressed()
        main.screen<RewardsLockerFragment>().tap(R.id.view_activity)
        val history = main.screen<RewardPointsHistoryFragment>()
        history.row(R.id.reward_points_history_recycler_view, "Order ORD-1001")
    }

    @Test
    fun aFreeCapIsChosenAndGoesToTheBag() {
        val main = ShopApp.start()
        main.locker().tapReward("Free running cap")
        val apparel = main.screen<ApparelRedemptionFragment>()
        ShopApp.waitFor("the cap's colours") { (apparel.find(R.id.color_swatch_list) as RecyclerView).childCount.takeIf { it > 0 } }
        ShopApp.waitFor("an orderable cap") { apparel.find(R.id.apparel_redemption_action).takeIf { it.isEnabled } }
        apparel.tap(R.id.apparel_redemption_action)
        assertTrue(latestDialog().findViewById<android.view.View>(R.id.add_to_bag_view_bag_action)!!.isShown)
    }

    @Test
    fun theMemberVideosPlay() {
        val main = ShopApp.start()
        main.locker().tapReward("Warm-up video")
        assertTrue(main.screen<RewardsVideoFragment>().requireArguments().toString().contains("warm-up"))

        main.onBackPressed()
        main.screen<RewardsLockerFragment>().tapReward("Training series")
        val series = main.screen<RewardsVideoSeriesFragment>()
        series.row(R.id.recycler_view, "Day one")
        series.row(R.id.recycler_view, "Day three")
    }

    @Test
    fun aShopperOutsideTheAreaJoinsTheWaitList() {
        Store.account("ann@example.com")!!.loyalty = "NOT_ENROLLED"
        val main = ShopApp.start()
        main.zipCodeGate("ABCDE")
        main.screen<JoinWaitListFragment>().apply {
            ShopApp.waitFor("the shopper's e-mail") { (find(R.id.email_waitlist) as EditText).text.toString().takeIf { it == "ann@example.com" } }
            tap(R.id.join_waitlist_button)
        }
        main.screen<ThankYouFragment>().waitShown(R.id.continue_shopping_button)
        assertEquals("NOT_ENROLLED", Store.account("ann@example.com")!!.loyalty)
    }

