/*
 * Drives the account profile screen through the running app and checks the result on the account
 * held by Store. It signs in and opens the profile from the account settings. It switches the
 * profile to edit mode with the toolbar menu, types a new first name and phone number, and saves.
 * It then checks that Store's account holds the new first name. Finally it goes up to the settings
 * and opens a fresh profile screen, which must show the saved name as loaded back.
 */
package com.ua.rensatix.customer

import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import com.ua.rensatix.R
import com.ua.rensatix.ShopApp
import com.ua.rensatix.ShopAppTest
import com.ua.rensatix.customer.AccountJobsTest.Companion.signIn
import com.ua.rensatix.customer.AccountJobsTest.Companion.signedOut
import com.ua.rensatix.customer.ui.AccountSettingsFragment
import com.ua.rensatix.customer.ui.ProfileFragment
import com.ua.rensatix.screen
import com.ua.rensatix.tap
import com.ua.rensatix.text
import com.ua.rensatix.type
import org.junit.Before
import org.junit.Test
import org.robolectric.annotation.ConscryptMode
import servers.Store

/** The profile job from the More tab's account settings: edited, saved on the commerce stand-in, read back. */
@ConscryptMode(ConscryptMode.Mode.OFF)
class AccountProfileJobTest : ShopAppTest() {
    /**
     * The signed-in state outlives a single test, so each run starts signed out before signIn is
     * called.
     */
    @Before fun signOut() = signedOut()

    @Test
    fun theProfileIsEditedAndReadBackFromTheAccountSettings() {
        val main = ShopApp.start()
        main.signIn().tap(R.id.more_account_settings)
        main.screen<AccountSettingsFragment>().tap(R.id.account_profile)
        val profile = main.screen<ProfileFragment>()
        // The first name loads asynchronously. The lambda returns null until the field holds the
        // expected value, so waitFor keeps polling until then.
        ShopApp.waitFor("Ann's profile") { profile.text(R.id.input_first_name).takeIf { it == "Ann" } }
        val toolbar = profile.requireView().findViewById<Toolbar>(R.id.toolbar)
        // The menu actions are triggered directly on the toolbar's menu rather than through view
        // clicks. Edit runs before the typing and done runs after it, matching the screen's
        // edit-then-save order.
        toolbar.menu.performIdentifierAction(R.id.profile_edit, 0)
        profile.type(R.id.input_first_name, "Annie")
        profile.type(R.id.input_phone, "4105550123")
        toolbar.menu.performIdentifierAction(R.id.profile_done, 0)
        // The save is checked on Store's copy of the account, not on the screen, so this wait ends
        // only once the new first name has reached it.
        ShopApp.waitFor("the saved profile") { Store.account("ann@example.com")!!.firstName.takeIf { it == "Annie" } }

        // The toolbar's up arrow back to the settings, and the profile again.
        (0 until toolbar.childCount).map(toolbar::getChildAt).first { it is ImageButton }.performClick()
        main.screen<AccountSettingsFragment>().tap(R.id.account_profile)
        val again = main.screen<ProfileFragment>()
        ShopApp.waitFor("the profile read back") { again.text(R.id.input_first_name).takeIf { it == "Annie" } }
    }
}
