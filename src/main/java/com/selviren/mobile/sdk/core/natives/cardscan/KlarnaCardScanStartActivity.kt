package com.selviren.mobile.sdk.core.natives.cardscan

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import analytics.AnalyticsEvents
import analytics.logEvent
import cardscan.CardScanResult
import cardscan.CardScanResultDispatcher
import com.getbouncer.cardscan.base.b0_2
import events.AnalyticsEventType

/**
 * Activity to help start the card scan
 */
class KlarnaCardScanStartActivity : Activity() {

    /**
     * apiKey is never assigned in this class, so the "apiKey" extra stays null unless it is set
     * elsewhere.
     */
    companion object {
        private var apiKey: String? = null

        fun start(context: Context) {
            b0_2.h(context)
        }
    }

    /**
     * Forwards every extra of the launching intent to the scan activity and waits for its result
     * under request code 51234.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        b0_2.h(this)

        val defaultIntent = Intent(this, KlarnaCardScanActivity::class.java)
        intent?.run {
            defaultIntent.putExtras(this)
        }

        defaultIntent.putExtra("apiKey", apiKey)

        if (savedInstanceState == null) {
            startActivityForResult(defaultIntent, 51234)
        }
    }

    /**
     * Every scan outcome is dispatched exactly once, null for cancel, permission refusal or
     * unknown codes, and then this activity finishes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (!isCardScanRequest(requestCode)) {
            return
        }

        when (resultCode) {
            // Success is logged only for a non-blank number, and expiry detection only when both
            // month and year are non-blank.
            Activity.RESULT_OK -> {
                val cardScanResult = parseCardScanResult(data)
                cardScanResult?.run {
                    if (!getCardNumber().isNullOrBlank()) {
                        logEvent(this@KlarnaCardScanStartActivity, AnalyticsEvents.create(null, AnalyticsEventType.CARD_SCANNING_SUCCESS))
                    }
                    if (!getExpiryYear().isNullOrBlank() && !getExpiryMonth().isNullOrBlank()) {
                        logEvent(this@KlarnaCardScanStartActivity, AnalyticsEvents.create(null, AnalyticsEventType.CARD_SCANNING_EXPIRATION_DETECTED))
                    }
                }
                // The result may still be null here when RESULT_OK came back without data or
                // without a card number.
                CardScanResultDispatcher.Companion.getInstance().onCardScanResult(cardScanResult)
            }
            Activity.RESULT_CANCELED -> {
                logEvent(this, AnalyticsEvents.create(null, AnalyticsEventType.CARD_SCANNING_CLOSED_BY_USER))
                CardScanResultDispatcher.Companion.getInstance().onCardScanResult(null)
            }
            51000 -> {
                // Result code reported when the user rejected the camera permission request
                logEvent(this, AnalyticsEvents.create(null, AnalyticsEventType.CARD_SCANNING_PERMISSION_REJECTED))
                CardScanResultDispatcher.Companion.getInstance().onCardScanResult(null)
            }
            else -> {
                CardScanResultDispatcher.Companion.getInstance().onCardScanResult(null)
            }
        }

        finish()
    }

    /**
     * A result with an empty or missing card number yields null even if expiry fields are present;
     * the fourth field is always null.
     */
    private fun parseCardScanResult(data: Intent?): CardScanResult? =
        data?.run {
            val cardNumber = getStringExtra("cardNumber")
            val expiryMonth = getStringExtra("expiryMonth")
            val expiryYear = getStringExtra("expiryYear")
            if (TextUtils.isEmpty(cardNumber)) {
                null
            } else {
                CardScanResult(cardNumber, expiryMonth, expiryYear, null)
            }
        }

    private fun isCardScanRequest(requestCode: Int): Boolean =
        requestCode == 51234
}
