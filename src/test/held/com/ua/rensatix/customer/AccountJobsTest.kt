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
import org.junit.Test
import org.robolectric.annotation.ConscryptMode
import servers.Store

/** The account jobs from the More tab: create an account, sign in and out, the profile, the settings, a password reset. */
@ConscryptMode(ConscryptMode.Mode.OFF)
class AccountJobsTest : ShopAppTest() {
    companion object {
        /** Signs in from the More tab's log-in button; returns the More screen. */
        fun MainActivity.signIn(email: String = "ann@example.com", password: String = "Secret-123"): MoreFragment {
            tab(R.id.a_more)
            screen<MoreFragment>().tap(R.id.login_button)
            screen<LoginFragment>().apply {
                type(R.id.input_email, email)
                type(R.id.input_password, password)
                tap(R.id.login_button)
            }
            return screen<MoreFragment>().also { it.waitShown(R.id.logout_button) }
        }
    }

    @Test
    fun createAnAccount() {
        val main = ShopApp.start()
        main.tab(R.id.a_more)
        main.screen<MoreFragment>().tap(R.id.create_account_button)
        main.screen<SignUpFragment>().apply {
            type(R.id.input_first_name, "Zoe")
            type(R.id.input_last_name, "Park")
            type(R.id.input_email, "zoe@example.com")
            type(R.id.input_password, "Runner\$2026")
            tap(R.id.create_account_button)
        }
        val more = main.screen<MoreFragment>().also { it.waitShown(R.id.logout_button) }
        assertEquals(main.getString(R.string.welcome_back_name, "Zoe"), more.text(R.id.header_message))
        assertEquals("Park", Store.account("zoe@example.com")!!.lastName)
    }

    @Test
    fun aWrongPasswordIsRefusedThenTheShopperSignsInAndOut() {
        val main = ShopApp.start()
        main.tab(R.id.a_more)
        main.screen<MoreFragment>().tap(R.id.login_button)
        val login = main.screen<LoginFragment>()
        login.type(R.id.input_email, "ann@example.com")
        login.type(R.id.input_password, "wrong-one")
        login.tap(R.id.login_button)
        login.waitShown(R.id.error_text_view)
        assertEquals(main.getString(R.string.login_error_message), login.text(R.id.error_text_view))

        val more = main.signIn()
        assertEquals(main.getString(R.string.welcome_back_name, "Ann"), more.text(R.id.header_message))
        more.tap(R.id.logout_button)
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        more.waitShown(R.id.login_button)
        assertEquals(main.getString(R.string.welcome), more.text(R.id.header_message))
    }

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

    @Test
    fun aPasswordResetReachesTheIdentityServer() {
        val main = ShopApp.start()
        main.tab(R.id.a_more)
        main.screen<MoreFragment>().tap(R.id.login_button)
        main.screen<LoginFragment>().tap(R.id.forgot_password)
        val reset = ShopApp.started()
        reset.findViewById<com.ua.zenvenix.ecomm.components.common.ui.view.EmailEditText>(R.id.input_email)
            .findViewById<EditText>(com.ua.zenvenix.ecomm.components.R.id.edit_text).setText("ann@example.com")
        check(reset.findViewById<android.view.View>(R.id.reset_button).performClick())
        val confirmation = ShopApp.started()
        assertTrue(confirmation is ResetPasswordConfirmationActivity)
        assertEquals(listOf("ann@example.com"), ShopApp.identity.resetRequests)
    }
}
