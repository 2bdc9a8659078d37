/*
 * Checks the validation rules of the custom ArmourEditText form fields, each built inside a bare
 * AppCompatActivity. A failing validate() is expected to show a message in the field's error text
 * view, which shownError reads back; a passing one leaves that view hidden. Some fields also
 * reshape their input: state codes are upper-cased, and gift card numbers and gift messages are
 * cut at a maximum length.
 */
package com.ua.zenvenix.ecomm.components.common.ui.view

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ua.zenvenix.ecomm.components.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FormFieldsTest {

    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    /**
     * Returns the error text only while the error view is visible, and null otherwise.
     */
    private fun ArmourEditText.shownError(): String? =
        findViewById<TextView>(R.id.error_text_view)!!.takeIf { it.visibility == View.VISIBLE }?.text?.toString()

    @Test
    fun emptyRequiredFieldFailsWithTheRequiredMessageAndAZipMustBeWellFormed() {
        val zip = ZipEditText(activity)
        assertFalse(zip.validate())
        assertEquals("This field is required", zip.shownError())

        zip.setValue("1234")
        assertFalse(zip.validate())
        assertEquals(activity.getString(R.string.address_error_zip_malformed), zip.shownError())

        // A five-digit zip followed by a four-digit extension passes and hides the error, while
        // four digits alone are malformed.
        zip.setValue("12345-6789")
        assertTrue(zip.validate())
        assertEquals(null, zip.shownError())
    }

    @Test
    fun stateIsUpperCasedAndMustBeAKnownCode() {
        val state = StateEditText(activity)
        state.setValue("ca")
        assertEquals("CA", state.value)
        assertTrue(state.validate())
        state.setValue("ZZ")
        assertFalse(state.validate())
        assertEquals(activity.getString(R.string.state_invalid), state.shownError())
    }

    @Test
    fun emailMustBeAnAddress() {
        val email = EmailEditText(activity)
        // The domain part has no dot-separated suffix, so the email is rejected.
        email.setValue("runner@example")
        assertFalse(email.validate())
        assertEquals(activity.getString(R.string.email_invalid), email.shownError())
        email.setValue("runner@example.com")
        assertTrue(email.validate())
    }

    @Test
    fun passwordRuleAppliesOnlyWhileValidationIsEnabled() {
        val password = PasswordEditText(activity)
        password.setValue("password")
        assertFalse(password.validate())
        assertEquals(activity.getString(R.string.password_error), password.shownError())
        password.setValue("Passw0rd!")
        assertTrue(password.validate())

        password.setValue("password")
        // With validation turned off, a weak password passes, but an empty value still fails, so
        // the required check stays in force.
        password.enableValidation(false)
        assertTrue(password.validate())
        password.setValue("")
        assertFalse(password.validate())
    }

    @Test
    fun giftCardNumberIsReportedValidOnlyWithSixteenToNineteenDigits() {
        val reports = mutableListOf<Boolean>()
        val card = GiftCardEditText(activity)
        card.setCreditCardListener(object : GiftCardEditText.CreditCardListener {
            override fun onCreditCardValid() { reports.add(true) }
            override fun onCreditCardInvalid() { reports.add(false) }
        })
        // Twelve digits are reported invalid and sixteen valid when forceValidation runs.
        card.setText("123456789012")
        card.forceValidation()
        card.setText("1234567890123456")
        card.forceValidation()
        assertEquals(listOf(false, true), reports)

        reports.clear()
        // Twenty-three digits are cut to the first nineteen, and that input alone produces one
        // valid report.
        card.setText("12345678901234567890123")
        assertEquals("1234567890123456789", card.text.toString())
        assertEquals(listOf(true), reports)
    }

    @Test
    fun giftMessageStopsTakingTextAtItsLimitAndAnEGiftCardAmountMustBeInRange() {
        val message = EGiftCardMessageEditText(activity)
        message.setValue("x".repeat(300))
        // Once the message holds 300 characters, further typed text is not accepted.
        message.findViewById<android.widget.EditText>(R.id.edit_text)!!.append("y")
        assertEquals(300, message.value.length)

        val amount = EGiftCardAmountEditText(activity)
        // With a range of 10 to 500, "$5" falls below it while "$25.50" passes, so a dollar sign
        // and cents are accepted.
        amount.setAmountRange(10, 500)
        amount.setValue("$5")
        assertFalse(amount.validate())
        amount.setValue("$25.50")
        assertTrue(amount.validate())
    }
}
