package com.ua.zenvenix.ecomm.components.checkout.ui

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.view.View
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageButton
import android.widget.ScrollView
import android.widget.TextView
import android.widget.TextView.OnEditorActionListener

import androidx.appcompat.widget.AppCompatRadioButton

import com.ua.zenvenix.ecomm.components.R
import com.ua.zenvenix.ecomm.components.common.BaseActivity
import com.ua.zenvenix.ecomm.components.common.data.CustomerViewData
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourEditText
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView
import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView
import com.ua.zenvenix.ecomm.components.common.ui.view.StateEditText
import com.ua.zenvenix.ecomm.components.common.ui.view.ZipEditText
import com.ua.zenvenix.ecomm.components.common.util.EcommUiUtils
import com.ua.zenvenix.ecomm.dto.common.AddressDTO

import javax.inject.Inject

import timber.log.Timber

abstract class NewAddressActivity : BaseActivity(), CheckoutContract.View {

    @Inject
    lateinit var presenter: CheckoutPresenter

    private var addressType: String? = null
    private var defaultBillingAddressId: String? = null
    private var preferredAddressId: String? = null
    protected var isInEditMode: Boolean = false
    protected var originalAddress: AddressDTO? = null
    internal var updatingToOriginalAddress: Boolean = false
    private var loadingIndicator: LoadingIndicatorView? = null

    private lateinit var inputFirstName: ArmourEditText
    private lateinit var inputLastName: ArmourEditText
    private lateinit var inputAddressLine1: ArmourEditText
    private lateinit var inputAddressLine2: ArmourEditText
    private lateinit var inputCity: ArmourEditText
    private lateinit var inputState: StateEditText
    private lateinit var inputZip: ZipEditText

    protected abstract fun populateFields()

    protected abstract fun showError()

    /**
     * Get the first name the user has entered
     * @return String first name
     */
    protected fun getFirstName(): String {
        return inputFirstName.value
    }

    /**
     * Get the last name the user has entered
     * @return String last name
     */
    protected fun getLastName(): String {
        return inputLastName.value
    }

    /**
     * Get addressLine1 the user has entered
     * @return String addressLine1
     */
    protected fun getAddressLine1(): String {
        return inputAddressLine1.value
    }

    /**
     * Get addressLine2 the user has entered
     * @return String addressLine2
     */
    protected fun getAddressLine2(): String {
        return inputAddressLine2.value
    }

    /**
     * Get city the user has entered
     * @return String city
     */
    protected fun getCity(): String {
        return inputCity.value
    }

    /**
     * Get state the user has entered
     * @return String state
     */
    protected fun getState(): String {
        return inputState.value
    }

    /**
     * Get zip (aka postal code) the user has entered
     * @return String zip
     */
    protected fun getZip(): String {
        return inputZip.value
    }

    /**
     * Set addressLine1 the user has entered
     *
     * @param addressLine1 addressLine1
     */
    protected fun setAddressLine1(addressLine1: String) {
        inputAddressLine1.setValue(addressLine1)
    }

    /**
     * Set addressLine2 the user has entered
     *
     * @param addressLine2 addressLine2
     */
    protected fun setAddressLine2(addressLine2: String) {
        inputAddressLine2.setValue(addressLine2)
    }

    /**
     * Set city the user has entered
     *
     * @param city city
     */
    protected fun setCity(city: String) {
        inputCity.setValue(city)
    }

    /**
     * Set first name the user has entered
     *
     * @param firstName first name
     */
    protected fun setFirstName(firstName: String) {
        inputFirstName.setValue(firstName)
    }

    /**
     * Set last name the user has entered
     *
     * @param lastName last name
     */
    protected fun setLastName(lastName: String) {
        inputLastName.setValue(lastName)
    }

    /**
     * Set state the user has entered
     *
     * @param state state
     */
    protected fun setState(state: String) {
        inputState.setValue(state)
    }

    /**
     * Set zip (aka postal code) the user has entered
     *
     * @param zip zip
     */
    protected fun setZip(zip: String) {
        inputZip.setValue(zip)
    }

    /**
     * Validate, save, and return entered data.
     */
    private fun onSave() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hide the keyboard first so that the validation errors and the loading indicator are
        // visible. The windowToken check avoids calling hideSoftInputFromWindow with no focused
        // window.
        if (currentFocus != null && currentFocus?.windowToken != null) imm.hideSoftInputFromWindow(currentFocus?.windowToken, 0)

        // Validation stops at the first field that fails because the || short-circuits, so only
        // that field is validated and can show its error. Nothing is sent until every field
        // passes.
        if (!inputFirstName.validate() || !inputLastName.validate()
            || !inputAddressLine1.validate() || !inputAddressLine2.validate() || !inputCity.validate() || !inputState.validate() || !inputZip.validate()
        ) {
            return
        }

        showLoadingIndicator()

        // Country is always fixed to "US". The id is null because the server assigns it. The post-box slot is null, and the separate poBox property is not used
        // here.
        val newAddress = AddressDTO(
            null,
            getFirstName(),
            getLastName(),
            getAddressLine1(),
            getAddressLine2(),
            null,
            getCity(),
            getState(),
            getZip(),
            "US"
        )

        // The presenter answers with ACTION_UPDATE_ADDRESS, which onAddressUpdate treats as
        // create/update. In edit mode with no originalAddress id, nothing is sent, yet the loading
        // indicator was already shown.
        if (!isInEditMode) {
            this.presenter.doCreateCustomerAddress(newAddress)
        } else {
            originalAddress?.id?.let {
                this.presenter.doUpdateCustomerAddress(
                    it,
                    newAddress
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_new_address)

        this.loadingIndicator = findViewById(R.id.loading_indicator) as LoadingIndicatorView?

        this.inputFirstName = findViewById<ArmourEditText>(R.id.input_first_name)
        this.inputLastName = findViewById<ArmourEditText>(R.id.input_last_name)
        this.inputAddressLine1 = findViewById<ArmourEditText>(R.id.input_address1)
        this.inputAddressLine2 = findViewById<ArmourEditText>(R.id.input_address2)
        this.inputCity = findViewById<ArmourEditText>(R.id.input_city)
        this.inputState = findViewById<StateEditText>(R.id.input_state)
        this.inputZip = findViewById<ZipEditText>(R.id.input_zip)

        // The keyboard's Done key on the last field (zip) saves, the same as the toolbar save
        // button. Masking with IME_MASK_ACTION keeps only the action bits, so extra flags do not
        // block the match. Any other action returns false so that the default handling runs.
        this.inputZip
            .setImeOptionWithListener(EditorInfo.IME_ACTION_DONE, OnEditorActionListener { v, actionId, event ->
                when (actionId and EditorInfo.IME_MASK_ACTION) {
                    EditorInfo.IME_ACTION_DONE -> {
                        onSave()
                        return@OnEditorActionListener true
                    }

                    else -> {

                    }
                }
                false
            })

        // Each field gets the shared ScrollView so that it can scroll itself into view.
        val scrollView = findViewById<View>(R.id.scrollview) as ScrollView
        this.inputFirstName.setScrollView(scrollView)
        this.inputLastName.setScrollView(scrollView)
        this.inputAddressLine1.setScrollView(scrollView)
        this.inputAddressLine2.setScrollView(scrollView)
        this.inputCity.setScrollView(scrollView)
        this.inputState.setScrollView(scrollView)
        this.inputZip.setScrollView(scrollView)

        // setupToolbar reads isInEditMode to choose between the add and edit titles. Subclasses
        // must set that flag before calling super.onCreate, otherwise the title always says add.
        setupToolbar()
    }

    override fun onResume() {
        super.onResume()
        // The presenter is bound only while the activity is resumed. Results that arrive after
        // onPause are not delivered to this view.
        this.presenter.bindView(this)
    }

    override fun onPause() {
        this.presenter.unBindView()
        super.onPause()
    }

    /**
     * Setup the toolbar.
     */
    private fun setupToolbar() {
        this.addressType = intent.getStringExtra(NewAddressActivity.EXTRA_ADDRESS_TYPE)
        val typeString: String
        // Any address type other than "BillingAddressInput", including a missing extra, is titled
        // as shipping.
        typeString = if (this.addressType == "BillingAddressInput")
            getString(R.string.title_address_billing)
        else
            getString(R.string.title_address_shipping)

        val modeString: String
        modeString = if (!isInEditMode)
            getString(R.string.title_address_add)
        else
            getString(R.string.title_address_edit)

        this.defaultBillingAddressId =
            intent.getStringExtra(NewAddressActivity.EXTRA_DEFAULT_BILLING_ADDRESS_ID)
        this.preferredAddressId =
            intent.getStringExtra(NewAddressActivity.EXTRA_PREFERRED_ADDRESS_ID)

        val title = findViewById<View>(R.id.toolbar_title) as ArmourTextView
        title.text = getString(R.string.title_activity_edit_address, modeString, typeString)

        (findViewById<View>(R.id.button_save) as ImageButton).setOnClickListener(View.OnClickListener {
            onSave()
        })
        (findViewById<View>(R.id.button_close) as ImageButton).setOnClickListener(View.OnClickListener {
            // Closing returns RESULT_CANCELED with an empty Intent, so callers always get a
            // non-null data Intent.
            setResult(Activity.RESULT_CANCELED, Intent())
            finish()
        })
    }

    protected fun setPoBox(value: Boolean) {
    }

    /**
     * True if either address line looks like a PO Box according to EcommUiUtils.isPOBoxAddress.
     */
    protected val poBox: Boolean
        /**
         * Figure out if the customer entered a PO Box address. Return true if yes, false otherwise.
         *
         * @return boolean
         */
        get() = EcommUiUtils.isPOBoxAddress(getAddressLine1()) || EcommUiUtils.isPOBoxAddress(
            getAddressLine2()
        )

    /**
     * Returns the address under the "address" key with RESULT_OK and closes the screen.
     */
    private fun setResult(address: AddressDTO) {
        val resultIntent = Intent()
        resultIntent.putExtra("address", address)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    /**
     * Builds the radio-button label as the title line, then the non-empty address lines, then
     * "city, state zip". For example: "<title>\n1 Main St\nBaltimore, MD 21230". The colour and
     * font span covers from the start up to the first ':', which is expected in the title string.
     * If there is no ':', indexOf returns -1 and setSpan throws.
     */
    private fun createRadioButtonString(stringId: Int, address: AddressDTO): SpannableString {
        var text = getString(stringId) + "\n"
        val address1 = address.address1

        // Blank address lines are skipped so that the label has no empty rows. City, state and zip
        // are always appended, and a null value shows as "null".
        if (address1 != null && address1.length > 0) {
            text += address1 + "\n"
        }
        val address2 = address.address2
        if (address2 != null && address2.length > 0) {
            text += address2 + "\n"
        }
        text += address.city + ", " + address.stateCode + " " + address.postalCode

        val stringToSpan = SpannableString(text)
        val dialogText = stringToSpan.toString()
        val index = dialogText.indexOf(":")

        stringToSpan.setSpan(
            ForegroundColorSpan(
                resources.getColor(R.color.checkout_suggested_address_text)
            ),
            0,
            index,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        stringToSpan.setSpan(
            TypefaceSpan(getString(R.string.robotoMedium)), 0, index,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        return stringToSpan

    }

    private fun displaySuggestedAddressDialog(
        userEnteredAddress: AddressDTO,
        recommendedAddress: AddressDTO
    ) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.suggested_address_dialog)

        val bodyText = dialog.findViewById<View>(R.id.suggested_address_dialog_body) as TextView
        bodyText.setText(getText(R.string.suggested_address_body))

        val kountRecommendedButton =
            dialog.findViewById<View>(R.id.suggested_address_recommended) as AppCompatRadioButton
        kountRecommendedButton.text = createRadioButtonString(
            R.string.suggested_address_use_recommendation, recommendedAddress
        )

        val userEnteredButton =
            dialog.findViewById<View>(R.id.suggested_address_user_entered) as AppCompatRadioButton
        userEnteredButton.text =
            createRadioButtonString(R.string.suggested_address_keep_own, userEnteredAddress)

        val OKButton = dialog.findViewById<View>(R.id.suggested_address_ok)
        OKButton.visibility = View.VISIBLE
        OKButton.setOnClickListener(View.OnClickListener {
            // Choosing the recommendation sends an update. Its verified response reaches
            // onAddressUpdate, which sets the result and finishes. If the entered address has no
            // id, nothing is sent and the loading indicator stays visible.
            if (kountRecommendedButton.isChecked) {
                showLoadingIndicator()
                val originalZip = recommendedAddress.postalCode
                val originalState = recommendedAddress.stateCode
                val originalCity = recommendedAddress.city

                // The name comes from the user's entry and the address lines, city, state, zip and
                // country come from the recommendation. The id is null, so the
                // server id is passed only through doUpdateCustomerAddress.
                val updatedAddress = AddressDTO(
                    null,
                    userEnteredAddress.firstName,
                    userEnteredAddress.lastName,
                    recommendedAddress.address1,
                    recommendedAddress.address2,
                    recommendedAddress.postBox,
                    originalCity,
                    originalState,
                    originalZip,
                    recommendedAddress.countryCode
                )

                userEnteredAddress.id?.let {
                    this.presenter
                        .doUpdateCustomerAddress(it, updatedAddress)

                }
            } else {
                // Keeping the entered address returns it as-is, even though it is unverified.
                setResult(userEnteredAddress)
            }
            dialog.dismiss()
        })

        val cancelButton = dialog.findViewById<View>(R.id.suggested_address_cancel)
        cancelButton.visibility = View.VISIBLE
        cancelButton.setOnClickListener(NewAddressActivityDisplaySuggestedAddressDialogClosure2(dialog))
        dialog.show()
    }

    private fun displayFailedToValidateDialog(enteredAddress: AddressDTO) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.suggested_address_dialog)

        val bodyText = dialog.findViewById<View>(R.id.suggested_address_dialog_body) as TextView
        bodyText.setText(getText(R.string.invalid_address_body))

        val kountRecommendedButton =
            dialog.findViewById<View>(R.id.suggested_address_recommended) as AppCompatRadioButton
        // There is no recommendation here, so only the "keep my own" option is shown, and it is
        // pre-checked so that OK always keeps the entered address.
        kountRecommendedButton.visibility = View.GONE

        val userEnteredButton =
            dialog.findViewById<View>(R.id.suggested_address_user_entered) as AppCompatRadioButton
        userEnteredButton.text =
            createRadioButtonString(R.string.suggested_address_keep_own, enteredAddress)
        userEnteredButton.isChecked = true

        val okButton = dialog.findViewById<View>(R.id.suggested_address_ok)
        okButton.visibility = View.VISIBLE
        okButton.setOnClickListener {
            setResult(enteredAddress)
            dialog.dismiss()
        }

        val cancelButton = dialog.findViewById<View>(R.id.suggested_address_cancel)
        cancelButton.visibility = View.VISIBLE
        cancelButton.setOnClickListener {
            if (this@NewAddressActivity.isInEditMode) {
                // Setting this flag before the update call marks the next ACTION_UPDATE_ADDRESS
                // response as the revert. onAddressUpdate then swallows that response instead of
                // finishing or showing another dialog.
                updatingToOriginalAddress = true
                originalAddress?.id?.let {
                    this@NewAddressActivity.presenter
                        .doUpdateCustomerAddress(it, originalAddress!!)
                }
            } else {
                // In create mode the unverified address has already been saved on the server, so
                // cancelling deletes it. The response arrives as ACTION_REMOVE_ADDRESS, which only
                // logs.
                enteredAddress.id?.let {
                    this@NewAddressActivity.presenter
                        .doDeleteCustomerAddress(it, 0)
                }
            }
            dialog.dismiss()
        }

        dialog.show()
    }
    /**
     * Result callback from the presenter. ACTION_UPDATE_ADDRESS is the create/update request that
     * this screen sends. A verified address is returned to the caller. An unverified address that
     * has alternatives opens the suggestion dialog using the first alternative. Any other
     * unverified address opens the failed-to-validate dialog. ACTION_REMOVE_ADDRESS is the delete
     * sent from that dialog's cancel button.
     */
    override fun onAddressUpdate(customerViewData: CustomerViewData, action: Int, position: Int) {
        hideLoadingIndicator()
        if (CheckoutContract.ACTION_UPDATE_ADDRESS == action) {
            //Handle created/updated address
            if (customerViewData.addressWithAlternatives != null && customerViewData.addressWithAlternatives!!.isVerified) {
                // This response is for the revert to the original address that the
                // failed-to-validate cancel button started. Clear the flag and stay on this screen
                // instead of returning the reverted address as a new result.
                if (updatingToOriginalAddress) {
                    updatingToOriginalAddress = false
                } else if (customerViewData.addressWithAlternatives != null) {
                    setResult(customerViewData.addressWithAlternatives!!)
                }
            } else if (customerViewData.addressWithAlternatives != null && !customerViewData.addressWithAlternatives!!
                    .isVerified && customerViewData.addressWithAlternatives != null && customerViewData.addressWithAlternatives!!.alternativeAddresses != null && !customerViewData.addressWithAlternatives!!.alternativeAddresses
                    .isEmpty()
            ) {
                if (customerViewData.addressWithAlternatives != null) {
                    val recommendedAddress =
                        customerViewData.addressWithAlternatives!!.alternativeAddresses!!
                            .elementAt(0)
                    if (recommendedAddress != null && customerViewData.addressWithAlternatives != null) {
                        this.displaySuggestedAddressDialog(
                            customerViewData.addressWithAlternatives!!,
                            recommendedAddress
                        )
                    }
                }
            } else {
                // Reverting to the original address can itself come back unverified. This branch
                // consumes the flag so the failed-validation dialog does not reopen in a loop.
                if (updatingToOriginalAddress) {
                    updatingToOriginalAddress = false
                } else if (customerViewData.addressWithAlternatives != null) {
                    this.displayFailedToValidateDialog(customerViewData.addressWithAlternatives!!)
                }
            }
        } else if (CheckoutContract.ACTION_REMOVE_ADDRESS == action) {
            // Invalid address removed successfully
            Timber.e("Invalid address removed successfully")
        }
    }

    override fun onSavedPaymentMethodRemoved(customerViewData: CustomerViewData, position: Int) {

    }

    private fun showLoadingIndicator() {
        // The indicator is optional in the layout, so showing and hiding it does nothing when it
        // is absent.
        if (this.loadingIndicator != null) {
            this.loadingIndicator?.setVisibility(View.VISIBLE)
        }
    }

    private fun hideLoadingIndicator() {
        if (this.loadingIndicator != null) {
            this.loadingIndicator?.setVisibility(View.GONE)
        }
    }

    companion object {
        const val EXTRA_ADDRESS_TYPE: String = "extra_address_type"
        const val EXTRA_DEFAULT_BILLING_ADDRESS_ID: String = "extra_default_billing_address_id"
        const val EXTRA_PREFERRED_ADDRESS_ID: String = "extra_preferred_address_id"

        const val EXTRA_EDIT_MODE: String = "extra_edit_mode"
        /**
         * These are values for EXTRA_EDIT_MODE.
         */
        const val EDIT_MODE_NEW: Int = 1
        const val EDIT_MODE_UPDATE: Int = 2

        const val EXTRA_ADDRESS_DATA: String = "extra_address_data"
    }
}
