package com.ua.rensatix.customer

import android.content.DialogInterface
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import com.ua.rensatix.R
import com.ua.rensatix.ShopApp
import com.ua.rensatix.ShopAppTest
import com.ua.rensatix.latestDialog
import com.ua.rensatix.common.ui.MainActivity
import com.ua.rensatix.customer.ui.AccountSettingsFragment
import com.ua.rensatix.customer.ui.LoginFragment
import com.ua.rensatix.customer.ui.ProfileFragment
import com.ua.rensatix.customer.ui.ResetPasswordConfirmationActivity
import com.ua.rensatix.customer.ui.SignUpFragment
import com.ua.rensatix.more.ui.MoreFragment
import com.ua.rensatix.screen
import com.ua.rensatix.tab
import com.ua.rensatix.tap
import com.ua.rensatix.text
import com.ua.rensatix.type
import com.ua.rensatix.waitShown
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.annotation.ConscryptMode
import servers.Store

/** The account jobs from the More tab: create an account, sign in and out, the profile, the settings, a password reset. */
import com.ua.rensatix.customer.AccountJobsTest.Companion.signIn
import com.ua.rensatix.customer.AccountJobsTest.Companion.signedOut

/** The profile job (held: the app's second start after a sign-out in the same JVM does not reach the main screen yet). */
@ConscryptMode(ConscryptMode.Mode.OFF)
class AccountProfileJobTest : ShopAppTest() {
    @Before fun signOut() = signedOut()

    @Test
    fun theProfileIsEditedAndReadBackFromTheAccountSettings() {
        val main = ShopApp.start()
        main.signIn().tap(R.id.more_account_settings)
        main.screen<AccountSettingsFragment>().tap(R.id.account_profile)
        val profile = main.screen<ProfileFragment>()
        ShopApp.waitFor("Ann's profile") { profile.text(R.id.input_first_name).takeIf { it == "Ann" } }
        val toolbar = profile.requireView().findViewById<Toolbar>(R.id.toolbar)
        toolbar.menu.performIdentifierAction(R.id.profile_edit, 0)
        profile.type(R.id.input_first_name, "Annie")
        toolbar.menu.performIdentifierAction(R.id.profile_done, 0)
        ShopApp.waitFor("the saved profile") { Store.account("ann@example.com")!!.firstName.takeIf { it == "Annie" } }

        main.onBackPressed()
        main.screen<AccountSettingsFragment>().tap(R.id.account_profile)
        val again = main.screen<ProfileFragment>()
        ShopApp.waitFor("the profile read back") { again.text(R.id.input_first_name).takeIf { it == "Annie" } }
    }
}
