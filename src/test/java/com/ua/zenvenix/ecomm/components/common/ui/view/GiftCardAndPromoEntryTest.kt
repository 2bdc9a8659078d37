/*
 * Walks the gift card entry view and the promo code field through their states as a user would.
 * The gift card view moves from number entry to PIN entry once a valid number is confirmed. Only
 * then does it hand the number and PIN to its GiftCardListener. The promo field sends its code to
 * a PromoCodeListener, then locks or unlocks its input depending on whether the host reports
 * success or an error.
 */
package com.ua.zenvenix.ecomm.components.common.ui.view

import android.os.Looper
import android.view.View
import android.widget.EditText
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
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GiftCardAndPromoEntryTest {

    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    @Test
    fun giftCardIsSubmittedWithItsPinOnlyOnceTheNumberIsValidAndThePinLongEnough() {
        val entry = NewGiftCardView(activity)
        // Attached as the content view so its children are laid out and reachable.
        activity.setContentView(entry)
        val submitted = mutableListOf<Pair<String, String>>()
        entry.setListener(object : NewGiftCardView.GiftCardListener {
            override fun validateGiftCard(cardNumber: String, pinNumber: String) {
                submitted.add(cardNumber to pinNumber)
            }
        })
        val next = entry.findViewById<TextView>(R.id.gift_card_next)!!
        val apply = entry.findViewById<TextView>(R.id.gift_card_apply)!!
        val card = entry.findViewById<GiftCardEditText>(R.id.credit_card_edit_text)!!
        val pin = entry.findViewById<EditText>(R.id.pin_edit_text)!!

        card.setText("12345678")
        // Eight digits are not accepted: the next button turns disabled and the apply step stays
        // hidden.
        next.performClick()
        assertFalse(next.isEnabled)
        assertEquals(View.GONE, apply.visibility)

        card.setText("6006491234567890")
        card.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE)
        // After the main looper runs, the IME done action moves on to the PIN step, showing apply
        // and the card's last four digits.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, apply.visibility)
        assertEquals("7890", entry.findViewById<TextView>(R.id.card_last_four)!!.text.toString())

        pin.setText("12")
        assertFalse(apply.isEnabled)
        // With a two-digit PIN, apply is disabled, so this click submits nothing.
        apply.performClick()
        pin.setText("1234")
        assertTrue(apply.isEnabled)
        apply.performClick()
        assertEquals(listOf("6006491234567890" to "1234"), submitted)
        // Submitting also shows the loading indicator.
        assertEquals(View.VISIBLE, entry.findViewById<View>(R.id.loading_indicator)!!.visibility)
    }

    @Test
    fun promoCodeIsSentOnApplyAndLockedOnceAccepted() {
        val promo = PromoCodeEditText(activity)
        activity.setContentView(promo)
        val sent = mutableListOf<String>()
        promo.setListener(object : PromoCodeEditText.PromoCodeListener {
            override fun validatePromoCode(promoCode: String) {
                sent.add(promoCode)
            }

            override fun removePromoCode() {}
        })
        val apply = promo.findViewById<TextView>(R.id.promo_apply)!!
        val field = promo.findViewById<EditText>(R.id.edit_text)!!
        assertFalse(apply.isEnabled)

        field.setText("SAVE10")
        assertTrue(apply.isEnabled)
        apply.performClick()
        assertEquals(listOf("SAVE10"), sent)
        // Sending locks the field until an outcome is reported back to the view.
        assertFalse(field.isEnabled)

        promo.setErrorMessage("Code not valid")
        // An error unlocks the field and shows the message.
        assertTrue(field.isEnabled)
        assertEquals("Code not valid", promo.findViewById<TextView>(R.id.promo_error_text_view)!!.text.toString())

        apply.performClick()
        // Success locks the field again, shows the checkmark and hides the error text.
        promo.showSuccess()
        assertFalse(field.isEnabled)
        assertEquals(View.VISIBLE, promo.findViewById<View>(R.id.checkmark)!!.visibility)
        assertEquals(View.GONE, promo.findViewById<View>(R.id.promo_error_text_view)!!.visibility)
    }
}
