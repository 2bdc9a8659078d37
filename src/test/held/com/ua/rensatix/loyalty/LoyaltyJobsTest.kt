// Held: the wait list (a zip code outside the area), a job of LoyaltyJobsTest (src/test/java); it goes back into that
// class (its helpers) once it passes in the whole suite. It passes alone (quicktest), but in the suite the feature flags'
// repository (ConfigurationRepositoryProvider, built once a process) keeps an earlier test's flags: all off, so the
// locker goes to the good news screen, not the zip code gate. Rebuilding that repository at each launch (as a fresh
// process) frees it, but then other jobs' tests (order history, the size chart) meet the flags the content stand-in
// serves and don't pass yet: those tests, or the stand-in's flags, are to be settled first.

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
