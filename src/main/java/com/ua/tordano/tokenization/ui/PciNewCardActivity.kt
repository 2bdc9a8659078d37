/*
 * Collects the card on a form, has the PCI service turn it into a token, and hands the caller a
 * PciPayment built from the token. The scan path runs checkForCameraPermission, then the
 * permission result, then startCardScan, then onActivityResult, which ends in completeCardScan
 * filling the number field. The save path (the button, or Done on the year field) validates,
 * builds the request and subscribes on the io scheduler. Results come back on the main thread,
 * where success sets RESULT_OK and finishes. The one live subscription is kept so a new save or
 * onDestroy can cancel it.
 */
package com.ua.tordano.tokenization.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.ua.tordano.tokenization.R
import com.ua.tordano.tokenization.model.PciPayment
import com.ua.tordano.tokenization.model.TokenizeRequest
import com.ua.tordano.tokenization.service.network.PciTokenizationSdkRetrofit
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourEditText
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * The card entry form: the card is exchanged for a token at the PCI token service (the base URL
 * under [EXTRA_TOKEN_BASE_URL]) and the screen returns it as a [PciPayment] under [KEY_RESULT];
 * the card number itself never leaves this screen.
 */
open class PciNewCardActivity : AppCompatActivity() {

    private lateinit var inputCardName: ArmourEditText
    private lateinit var inputCardNumber: ArmourEditText
    private lateinit var inputExpiresMonth: ArmourEditText
    private lateinit var inputExpiresYear: ArmourEditText
    private lateinit var checkboxSaveCard: CheckBox
    private var subscription: Subscription? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pci_new_card)
        inputCardName = findViewById(R.id.input_card_name)
        inputCardNumber = findViewById(R.id.input_card_number)
        inputExpiresMonth = findViewById(R.id.input_expires_month)
        inputExpiresYear = findViewById(R.id.input_expires_year)
        checkboxSaveCard = findViewById(R.id.checkbox_save_card)
        // The year field is the form's last, so its Done key is wired to a listener that is given
        // this activity.
        inputExpiresYear.setImeOptionWithListener(EditorInfo.IME_ACTION_DONE, SaveOnEditorActionListener(this))
        findViewById<View>(R.id.button_scan_card).setOnClickListener(CameraPermissionClickListener(this))
        findViewById<View>(R.id.button_save).setOnClickListener { onSave() }
    }

    /**
     * Lets a caller prefill the name after onCreate has bound the views; calling it before then
     * fails on the lateinit field.
     */
    fun setInputCardName(name: String) {
        inputCardName.setValue(name)
    }

    /** The number a card scanner read from the card. */
    open fun completeCardScan(cardNumber: String) {
        inputCardNumber.setValue(cardNumber)
    }

    /** The scan needs the camera: asked for first, the scanner opens once it is granted. */
    fun checkForCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCardScan()
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // firstOrNull is null when the request was cancelled and grantResults is empty, so no scan
        // starts.
        if (requestCode == REQUEST_CAMERA && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) startCardScan()
    }

    /** Hands the scan to the device's card scanner, when one is installed. */
    private fun startCardScan() {
        val intent = Intent(ACTION_SCAN_CARD)
        // With no app answering ACTION_SCAN_CARD, the tap does nothing.
        if (intent.resolveActivity(packageManager) != null) startActivityForResult(intent, REQUEST_SCAN)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val number = data?.getStringExtra(EXTRA_CARD_NUMBER)
        // Both the request code and RESULT_OK must match, and a result without a number is
        // ignored.
        if (requestCode == REQUEST_SCAN && resultCode == Activity.RESULT_OK && number != null) completeCardScan(number)
    }

    /** Validates every field, then tokenizes the card; the token comes back to the caller. */
    fun onSave() {
        val fields = listOf(inputCardName, inputCardNumber, inputExpiresMonth, inputExpiresYear)
        // map runs validate on every field before all is checked, so a failing first field does
        // not stop the later fields from being validated.
        if (!fields.map { it.validate() }.all { it }) return
        val tokenBaseUrl = intent.getStringExtra(EXTRA_TOKEN_BASE_URL)
        // The activity cannot call the service without a base URL from its starter, so a missing
        // or blank extra goes straight to the error dialog.
        if (tokenBaseUrl.isNullOrBlank()) return showErrorDialog()
        val request = TokenizeRequest(inputCardNumber.value, inputExpiresMonth.value, inputExpiresYear.value, inputCardName.value)
        // Cancels any request still in flight, so a second tap cannot deliver two results or call
        // finish twice.
        subscription?.unsubscribe()
        subscription = PciTokenizationSdkRetrofit(tokenBaseUrl, tokenBaseUrl, packageName, false)
            .tokenizePaymentCard(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                val card = result.response()?.takeIf { it.isSuccessful }?.body()
                if (card?.token == null) return@subscribe showErrorDialog()
                // Name and expiry come from what the user typed, and the last four, type and BIN
                // range come from the server, so the full number is not put in the result.
                val payment = PciPayment(
                    nameOnCard = request.nameOnCard, expiresMonth = request.expiresMonth, expiresYear = request.expiresYear,
                    lastFour = card.lastFour, cardType = card.cardType, isSave = checkboxSaveCard.isChecked,
                    cardToken = card.token, ccBinRange = card.ccBinRange,
                )
                setResult(Activity.RESULT_OK, Intent().putExtra(KEY_RESULT, payment))
                finish()
            }, { showErrorDialog() })
    }

    private fun showErrorDialog() {
        AlertDialog.Builder(this)
            .setTitle(R.string.sorry)
            .setMessage(R.string.error_message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    override fun onDestroy() {
        // Stops the pending callbacks from showing a dialog or calling finish on an activity that
        // is already gone.
        subscription?.unsubscribe()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_TOKEN_BASE_URL = "PCI_TOKEN_BASE_URL"
        const val KEY_RESULT = "PCI_PAYMENT"
        const val ACTION_SCAN_CARD = "com.ua.tordano.tokenization.SCAN_CARD"
        const val EXTRA_CARD_NUMBER = "CARD_NUMBER"
        /**
         * The two request codes must differ, because onRequestPermissionsResult and
         * onActivityResult each tell their own request apart by these values alone.
         */
        private const val REQUEST_CAMERA = 41
        private const val REQUEST_SCAN = 42
    }
}
