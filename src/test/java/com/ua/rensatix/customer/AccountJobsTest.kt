/*
 * Drives the More tab's account jobs through the app's own screens: account creation, a refused
 * then accepted sign-in followed by sign-out, and password resets. The @Before hook calls the
 * companion's signedOut, so every case starts with no session, because the sign-in lasts for the
 * whole process. The companion also offers a MainActivity.signIn extension bundling the More-tab
 * log-in steps. Both reset cases go through openPasswordReset. Results are read from screen texts,
 * from Store's account records and from ShopApp.identity's list of reset requests.
 */
package com.ua.rensatix.customer

import android.content.DialogInterface
import android.widget.EditText
import androidx.test.platform.app.InstrumentationRegistry
import com.ua.rensatix.R
import com.ua.rensatix.ShopApp
import com.ua.rensatix.ShopAppTest
import com.ua.rensatix.latestDialog
import com.ua.rensatix.common.ui.MainActivity
import com.ua.rensatix.customer.ui.LoginFragment
import com.ua.rensatix.customer.ui.ResetPasswordConfirmationActivity
import com.ua.rensatix.customer.ui.SignUpFragment
import com.ua.rensatix.more.ui.MoreFragment
import com.ua.rensatix.screen
import com.ua.rensatix.signedIn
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

/**
 * The account jobs from the More tab: create an account, sign in and out, a password reset (the profile and settings job:
 * AccountProfileJobTest).
 */
@ConscryptMode(ConscryptMode.Mode.OFF)
class AccountJobsTest : ShopAppTest() {
    /**
     * Runs before each test, so a session left by an earlier case never leaks into the next one.
     */
    @Before fun signOut() = signedOut()

    companion object {
        /** The shopper is signed out (the sign-in is process-wide), through the app's own call. */
        fun signedOut() {
            // blockingAwait holds the test thread until the sign-out completes, so the next step
            // already sees the signed-out state.
            ShopApp.component().provideIdentityManager().logout(false).blockingAwait()
        }

        /** Signs in from the More tab's log-in button; returns the More screen. */
        fun MainActivity.signIn(email: String = "ann@example.com", password: String = "Secret-123"): MoreFragment {
            tab(R.id.a_more)
            screen<MoreFragment>().tap(R.id.login_button)
            screen<LoginFragment>().apply {
                type(R.id.input_email, email)
                type(R.id.input_password, password)
                tap(R.id.login_button)
            }
            // Reached only after the log-in button is tapped; signedIn supplies the More screen
            // this function returns.
            return signedIn()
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
            // The backslash escapes Kotlin's string template, so the typed password holds a
            // literal dollar sign.
            type(R.id.input_password, "Runner\$2026")
            tap(R.id.create_account_button)
        }
        val more = main.signedIn()
        assertEquals(main.getString(R.string.welcome_back_name, "Zoe"), more.text(R.id.header_message))
        // Checks that the last name reached the Store's account record, not just the screen, which
        // greets by first name only.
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
        // Waits for the error view to be shown before its text is compared, so an earlier read
        // cannot see it blank.
        login.waitShown(R.id.error_text_view)
        assertEquals(main.getString(R.string.login_error_message), login.text(R.id.error_text_view))

        // The same login screen is reused: only the password is retyped, and the email field keeps
        // the address entered above.
        login.type(R.id.input_password, "Secret-123")
        login.tap(R.id.login_button)
        val more = main.signedIn()
        assertEquals(main.getString(R.string.welcome_back_name, "Ann"), more.text(R.id.header_message))
        more.tap(R.id.logout_button)
        // Confirms the sign-out dialog; the More screen's log-in button showing again marks the
        // signed-out state.
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        more.waitShown(R.id.login_button)
        assertEquals(main.getString(R.string.welcome), more.text(R.id.header_message))
    }

    /**
     * Returns the activity that ShopApp.started reports after the forgot-password tap: the reset
     * screen runs as its own activity, not as a fragment in main.
     */
    private fun openPasswordReset(): android.app.Activity {
        val main = ShopApp.start()
        main.tab(R.id.a_more)
        main.screen<MoreFragment>().tap(R.id.login_button)
        main.screen<LoginFragment>().tap(R.id.forgot_password)
        return ShopApp.started()
    }

    @Test
    fun aPasswordResetReachesTheIdentityServer() {
        val reset = openPasswordReset()
        // The email field is a composite view, and text must go into its inner EditText, which
        // carries the library's edit_text id.
        val email = reset.findViewById<com.ua.zenvenix.ecomm.components.common.ui.view.EmailEditText>(R.id.input_email)
            .findViewById<EditText>(com.ua.zenvenix.ecomm.components.R.id.edit_text)
        // an unknown address fails; a second try on the same screen goes out again
        email.setText("nobody@example.com")
        // check fails the case if performClick returns false, which happens when no click listener
        // is attached to the button.
        check(reset.findViewById<android.view.View>(R.id.reset_button).performClick())
        ShopApp.until("the reset refused") { reset.findViewById<android.view.View>(R.id.reset_password_error_message).isShown }
        email.setText("ann@example.com")
        check(reset.findViewById<android.view.View>(R.id.reset_button).performClick())
        val confirmation = ShopApp.started()
        assertTrue(confirmation is ResetPasswordConfirmationActivity)
        // The list must hold only the known address: the refused unknown address is expected to be
        // absent from it.
        assertEquals(listOf("ann@example.com"), ShopApp.identity.resetRequests)
    }

    @Test
    fun aPasswordResetAnsweredWhileTheScreenIsPausedShowsTheConfirmation() {
        val reset = openPasswordReset()
        reset.findViewById<com.ua.zenvenix.ecomm.components.common.ui.view.EmailEditText>(R.id.input_email)
            .findViewById<EditText>(com.ua.zenvenix.ecomm.components.R.id.edit_text).setText("ann@example.com")
        check(reset.findViewById<android.view.View>(R.id.reset_button).performClick())
        // the shopper leaves the screen before the answer comes
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(reset)
        try {
            // The confirmation must still start even though the reset screen was paused before the
            // server's answer arrived.
            assertTrue(ShopApp.started() is ResetPasswordConfirmationActivity)
        } finally {
            // the identity stand-in keeps its resets for the whole run: this case's one is taken off again
            ShopApp.identity.resetRequests.remove("ann@example.com")
        }
    }
}
