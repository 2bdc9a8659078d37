package com.ua.zenvenix.ecomm.components.checkout.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.ua.zenvenix.ecomm.components.R
import com.ua.zenvenix.ecomm.components.basket.data.BasketViewData
import com.ua.zenvenix.ecomm.components.common.data.CustomerViewData
import com.ua.zenvenix.ecomm.components.common.ui.view.GiftMessageEditText
import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView
import com.ua.zenvenix.ecomm.components.common.util.EcommUiUtils
import com.ua.zenvenix.ecomm.components.common.util.GiftMessageUtil
import com.ua.zenvenix.ecomm.dto.common.LineItemProductDTO
import com.ua.zenvenix.ecomm.dto.order.OrderConfirmationDTO
import com.ua.zenvenix.ecomm.uacapi.apollo.UacapiApolloException

import java.util.regex.Pattern

import javax.inject.Inject

import timber.log.Timber

abstract class GiftOptionsActivity : AppCompatActivity(), CheckoutContract.View {

    /**
     * Nullable because it is bound in initUI, which runs after initToolbar has already wired the
     * close button that reads it.
     */
    private var giftMessageEditText: GiftMessageEditText? = null
    private var errorTextView: TextView? = null
    /**
     * Reset to 0 on every resume so a restored message does not trigger a threshold animation from
     * stale state.
     */
    private var prevRemainingTextLength = 0
    private var isMessageValid = false
    private var buttonSave: ImageButton? = null

    private lateinit var giftBoxKitsContainer: LinearLayout
    private lateinit var giftBoxInfoContainer: LinearLayout
    private lateinit var giftBoxKitProductsView: GiftBoxKitProductsView
    protected lateinit var loadingIndicatorView: LoadingIndicatorView

    protected var basketViewData: BasketViewData? = null
    protected var giftBoxKitAdapter: GiftBoxKitAdapter? = null
    protected var giftBoxStyleCodeQuantityMap: Map<String, Int>? = null

    @Inject
    lateinit var checkoutPresenter: CheckoutPresenter

    /**
     * Validates the gift message, shows the remaining character count once it drops to 40 or
     * below and animates the counter when it crosses 40 or 20.
     */
    private val mTextEditorWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            val currentRemainingTextLength = GiftMessageUtil.getRemainingCharCount(charSequence.toString())
            // Compiled on every keystroke; a message must be one or more letters, digits,
            // whitespace or the listed punctuation, so an empty message never matches and is
            // handled by the length check below instead.
            val specialCharRegEx: Pattern = Pattern.compile("^[\\sa-zA-Z0-9()*_\\-!#$%&?*,.]+\$")
            isMessageValid = specialCharRegEx.matcher(charSequence.toString()).matches()

            if (!isMessageValid || currentRemainingTextLength < 0) {
                // The special-character error only shows for a non-empty message that is still
                // within the length limit; an over-length message shows the negative remaining
                // count and disables save, and an empty message clears the error and enables save.
                if (!isMessageValid && currentRemainingTextLength >= 0 && charSequence.toString().isNotEmpty()) {
                    errorTextView?.text = resources.getString(R.string.gift_options_special_characters_error)
                    errorTextView?.apply {
                        animate()?.alpha(1.0f)
                        visibility = View.VISIBLE
                    }
                    buttonSave?.isClickable = false
                    buttonSave?.setImageResource(R.drawable.ic_check_grey)
                } else if (currentRemainingTextLength < 0) {
                    errorTextView?.text = String.format(
                        resources.getString(R.string.gift_options_characters_remaining_message),
                            currentRemainingTextLength
                    )
                    errorTextView?.apply {
                        animate()?.alpha(1.0f)
                        visibility = View.VISIBLE
                    }
                    buttonSave?.isClickable = false
                    buttonSave?.setImageResource(R.drawable.ic_check_grey)
                } else {
                    errorTextView?.text = ""
                    errorTextView?.apply {
                        animate()?.alpha(0.0f)
                        visibility = View.GONE
                    }
                    buttonSave?.isClickable = true
                    buttonSave?.setImageResource(R.drawable.ic_check)
                }
            } else {
                // The remaining-count message stays hidden while more than 40 characters are left,
                // so with room to spare no counter is shown.
                if (currentRemainingTextLength <= 40) {
                    errorTextView?.text = String.format(
                        resources.getString(R.string.gift_options_characters_remaining_message),
                            currentRemainingTextLength
                    )
                    errorTextView?.animate()?.alpha(1.0f)
                    errorTextView?.visibility = View.VISIBLE
                    // The counter animates only when a single keystroke crosses the threshold,
                    // e.g. remaining going from 41 to 40 or from 21 to 20; a paste that jumps from
                    // 50 to 30 does not animate.
                    if ((prevRemainingTextLength == 41 && currentRemainingTextLength == 40)
                            || (prevRemainingTextLength == 21 && currentRemainingTextLength == 20)) {
                        errorTextView?.also { errorTextView ->
                            EcommUiUtils.triggerZoomOutZoomInAnimationSequenceAnchoredOnLeft(
                                    applicationContext,
                                    errorTextView)
                        }
                    }
                } else {
                    errorTextView?.text = ""
                    errorTextView?.animate()?.alpha(0.0f)
                    errorTextView?.visibility = View.GONE
                }
                // Only updated on the valid, in-limit path, so after an invalid or over-length
                // stretch the crossing check compares against the last valid count.
                prevRemainingTextLength = currentRemainingTextLength
                buttonSave?.isClickable = true
                buttonSave?.setImageResource((R.drawable.ic_check))
            }
        }

        override fun afterTextChanged(s: Editable) {}
    }

    private fun displayErrorDialog(errorMsg: CharSequence) {
        AlertDialog.Builder(this, R.style.AlertDialogThemeUi)
            .setTitle(R.string.oops)
            .setMessage(errorMsg)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    private fun hideKeyboard() {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        val view = this.currentFocus
        view?.let {
            val imm: InputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view?.windowToken, 0)
        }
    }

    private fun initToolbar() {
        val buttonClose = findViewById<ImageButton>(R.id.button_close)
        buttonClose?.setOnClickListener {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(giftMessageEditText?.windowToken, 0)
            setResult(RESULT_CANCELED, Intent())
            finish()
        }
        buttonSave = findViewById(R.id.button_save)
        buttonSave?.setOnClickListener { onSave() }
    }

    private fun initUI() {
        giftMessageEditText = findViewById(R.id.gift_receipt_message_edit_text)
        errorTextView = findViewById(R.id.gift_receipt_message_count_text)
        giftBoxKitsContainer = findViewById(R.id.gift_box_kits_container)
        giftBoxInfoContainer = findViewById(R.id.gift_box_info_container)
        loadingIndicatorView = findViewById(R.id.loading_indicator_view)
        giftBoxKitProductsView = GiftBoxKitProductsView(this)
        giftBoxKitsContainer.addView(giftBoxKitProductsView)
    }

    private fun onSave() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        currentFocus?.let { imm.hideSoftInputFromWindow(it.windowToken, 0) }
        giftMessageEditText?.value?.let { performGiftOptionsUpdates(it.toString()) }
    }

    private fun performGiftOptionsUpdates(giftMessage: String) {
        // A gift receipt is requested exactly when the message is non-empty; clearing the message
        // opts out of the receipt.
        val includeGiftReceipt = giftMessage.isNotEmpty()

        // Quantities are written to the cache before the basket update so they survive even if the
        // update fails or the screen is finished.
        giftBoxKitAdapter?.let {
            GiftBoxTempCache.setGiftBoxVariantIdQuantityMap(it.updatedGiftBoxQuantities)
        }

        // Without basket data nothing is sent and the loading indicator is never started, so the
        // screen simply stays open.
        basketViewData?.let {
            startLoadingIndicator()
            checkoutPresenter.doUpdateGiftOptionsOnBasket(
                this, it, includeGiftReceipt, giftMessage)
        }
    }

    private fun setUI() {
        giftMessageEditText?.addTextChangedListener(mTextEditorWatcher)
    }

    protected fun hideGiftBoxSections() {
        Timber.w("Hiding gift box sections")
        giftBoxKitsContainer.visibility = View.GONE
        giftBoxInfoContainer.visibility = View.GONE
    }

    override fun onAddressUpdate(
        customerViewData: CustomerViewData,
        action: Int,
        position: Int
    ) {
        // Unused
    }

    override fun onBasket(basketViewData: BasketViewData, action: Int) {
        stopLoadingIndicator()
        val intent = Intent()
        // The result is read from the edit text again rather than from the message that was sent,
        // so it matches what the user sees when the update returns.
        intent.putExtra("include_gift_receipt", !giftMessageEditText?.value.isNullOrEmpty())
        intent.putExtra("gift_message", giftMessageEditText?.value)
        intent.putExtra("gift_info_update", true)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Order matters: the toolbar and views must be looked up before setUI attaches the watcher
        // to the edit text.
        setContentView(R.layout.activity_gift_options)
        initToolbar()
        initUI()
        setUI()
    }

    override fun onError(e: Throwable) {
        stopLoadingIndicator()
        displayErrorDialog(getString(R.string.generic_error_message))
    }

    override fun onError(ex: UacapiApolloException, basketViewData: BasketViewData, action: Int) {
        stopLoadingIndicator()
        displayErrorDialog(getString(R.string.generic_error_message))
    }

    override fun onGiftBoxesError() {
        Timber.w("Unable to load gift box data.")
        hideGiftBoxSections()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Enter only dismisses the keyboard and is consumed, so the gift message cannot receive a
        // hardware newline.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            hideKeyboard()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        // Unbinding here pairs with bindView in onResume, so presenter callbacks never reach a
        // paused screen.
        checkoutPresenter.unBindView()
        super.onPause()
    }

    override fun onPlaceOrder(
        orderConfirmation: OrderConfirmationDTO,
        basketViewData: BasketViewData
    ) {
        // Unused
    }

    override fun onPlaceOrderError(e: UacapiApolloException) {
        // Unused
    }

    override fun onResume() {
        super.onResume()
        checkoutPresenter.bindView(this)
        basketViewData = checkoutPresenter.basketViewData

        // Finishing without a basket avoids running gift box loading and message restore against
        // nothing.
        if (basketViewData?.basket == null) {
            Timber.i("Basket is empty, nothing can be done with Gift Options!")
            finish()
        } else {
            stopLoadingIndicator()
            prevRemainingTextLength = 0
            giftMessageEditText?.isEnabled = true
            giftMessageEditText?.setEditTextEnabled(true)

            // Strip any "\n" characters the saved gift message may contain.
            var intentMessage = intent.getStringExtra("gift_message")
            // The placeholder string for making the order a gift is not treated as a real message
            // and is never put into the edit text.
            if (intentMessage != null && intentMessage != getString(R.string.checkout_make_this_order_a_gift)) {
                // Newlines are removed because the saved message may contain them while the editor
                // does not accept them.
                intentMessage = intentMessage.replace("\n", "")
                giftMessageEditText?.setText(intentMessage)
            }

            // Read on every resume so an adapter already set up receives the latest cached
            // quantities in updateGiftBoxKitData.
            giftBoxStyleCodeQuantityMap = GiftBoxTempCache.getGiftBoxVariantIdQuantityMap()
            // The reply arrives in onUacapiGiftBoxes or onGiftBoxesError, which either populates
            // or hides the gift box sections.
            checkoutPresenter.doGetUacapiGiftBoxes()
        }
    }

    override fun onUacapiGiftBoxes(products: List<LineItemProductDTO>?) {
        Timber.i("No. of gift boxes returned from the presenter: %d", products?.size)
        updateGiftBoxKitData(products.orEmpty())
    }

    protected fun startLoadingIndicator() {
        loadingIndicatorView.visibility = View.VISIBLE
    }

    protected fun stopLoadingIndicator() {
        loadingIndicatorView.visibility = View.INVISIBLE
    }

    /**
     * Updates the gift box data with the most up-to-date information (such as whether they are
     * orderable or not) and displays them in the view.
     * The adapter that deals with the gift box selector / quantity management, however, will only be
     * setup the very first time. The remainder of the time, it is only given the new product data
     * and the cached quantities. Every time this gets called, the GiftBoxKitProductsView gets
     * populated again with the orderable products and the adapter.
     */
    protected fun updateGiftBoxKitData(products: List<LineItemProductDTO>) {
        // Display only Gift Boxes that are orderable
        val orderableProductList: List<LineItemProductDTO> = products.filter { it.orderable }

        if (orderableProductList.isEmpty()) {
            // Hide the parent container for Gift Box data if the list of orderable gift boxes
            // is empty even though the original returned list of gift boxes wasn't.
            hideGiftBoxSections()
        } else {
            giftBoxInfoContainer.visibility = View.VISIBLE
            giftBoxKitsContainer.visibility = View.VISIBLE

            // When the cache holds no quantities, the subclass rebuilds it from the basket; the
            // map field itself is only reassigned in onResume.
            if (giftBoxStyleCodeQuantityMap.isNullOrEmpty()) {
                checkoutPresenter.basketViewData?.let { refreshGiftBoxQuantityCache(it) }
            }

            when (giftBoxKitAdapter) {

                null -> {
                    // Need to setup the adapter that deals with the GiftBoxKitView customizations.
                    // Only the first time.
                    setupNewAdapter(orderableProductList)
                }

                else -> {
                    // If no quantity map exists, the existing adapter keeps its old products,
                    // although the view below is still populated with the new list.
                    giftBoxStyleCodeQuantityMap?.let {
                        giftBoxKitAdapter!!.updateGiftBoxKits(orderableProductList, it)
                    }
                }
            }

            // Now, populate the GiftBoxKitProducts view using the updated orderable product list.
            // Everytime.
            giftBoxKitAdapter?.let {
                // Runs after setupNewAdapter, which is expected to assign giftBoxKitAdapter; if it
                // did not, nothing is populated.
                giftBoxKitProductsView.populate(orderableProductList, giftBoxKitAdapter as GiftBoxKitAdapter)
            }
        }
    }

    /**
     * Setup the adapter that deals with the GiftBoxKitView customizations.
     */
    protected abstract fun setupNewAdapter(products: List<LineItemProductDTO>)

    /**
     * Setup the giftBoxKitAdapter with the information in GiftBoxTempCache data like selected gift boxes
     * and their quantities, if any.
     */
    protected abstract fun setupGiftBoxKitInfoFromCache()

    /**
     * Called only when the cached quantity map is null or empty and the presenter still holds
     * basket data.
     */
    protected abstract fun refreshGiftBoxQuantityCache(basketViewData: BasketViewData)

}
