// Held: the wait list job of LoyaltyJobsTest (src/test/java) that doesn't pass in every run yet; it goes back into that
// class (its helpers: signIn, zipCodeGate) once it does. Where it stops: it passes alone and in its class through
// /work/quicktest.sh; in `mvn test -Dtest=LoyaltyJobsTest` (where it runs first) the sign-in's logout button did not
// show within the wait, and in the whole suite (after the other classes) the zip code gate did not show within the wait.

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
