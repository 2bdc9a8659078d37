package com.ua.zenvenix.ecomm.components.product.detail.ui

import android.app.DatePickerDialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.DatePicker
import android.widget.FrameLayout
import android.widget.TextView

import com.ua.zenvenix.ecomm.EcommConstants
import com.ua.zenvenix.ecomm.components.R
import com.ua.zenvenix.ecomm.components.common.ui.DatePickerFragment
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView
import com.ua.zenvenix.ecomm.components.common.ui.view.DatePickerEditText
import com.ua.zenvenix.ecomm.components.common.ui.view.EGiftCardAmountEditText
import com.ua.zenvenix.ecomm.components.common.ui.view.EGiftCardMessageEditText
import com.ua.zenvenix.ecomm.components.common.ui.view.EGiftCardNameEditText
import com.ua.zenvenix.ecomm.components.common.ui.view.EGiftCardProductDetailPageView
import com.ua.zenvenix.ecomm.components.common.ui.view.EmailEditText
import com.ua.zenvenix.ecomm.components.common.util.EcommUiUtils
import com.ua.zenvenix.ecomm.components.common.util.EcommUtils
import com.ua.zenvenix.ecomm.dto.common.EGiftCardDetailsDTO
import com.ua.zenvenix.ecomm.dto.product.ProductDTO

import java.util.GregorianCalendar

import timber.log.Timber

class UAEGiftCardProductDetailFragment : GiftCardProductDetailFragment(), GiftCardHeaderCompletedListener,
    DatePickerDialog.OnDateSetListener {
    
    private var eGiftCardAmount: EGiftCardAmountEditText? = null
    private var eGiftCardDeliveryDate: DatePickerEditText? = null
    private var eGiftCardFromName: EGiftCardNameEditText? = null
    private var eGiftCardMessageText: EGiftCardMessageEditText? = null
    private var eGiftCardMessageCountText: TextView? = null
    private var eGiftCardRecipientName: EGiftCardNameEditText? = null
    private var eGiftCardRecipientEmailAddress: EmailEditText? = null
    private lateinit var product: ProductDTO
    private var headerInfoLoadCompleted = false
    private var eGiftCardUnavailableText: TextView? = null
    private var prevRemainingTextLength = 0
    
    override val layoutId: Int = R.layout.fragment_e_gift_card_product_detail
    
    override val clickToActionButtonListener: View.OnClickListener =
        View.OnClickListener { validateAndProcessRequest() }
    
    // Saved items are not handled on this page.
    override val addToSavedItemButtonListener: View.OnClickListener =
        View.OnClickListener { }
    
    override val isEGiftCard: Boolean = true
    
    private fun addEGiftCardToCart() {
        // Ignore the request while the cart is already loading.
        if (!cartLoading) {
            
            val cachedBasketViewData = EcommUtils.getCachedBasketViewData(lruCache)
            // The flag is set before the async add, so repeated taps on the action button are
            // ignored until loading ends.
            cartLoading = true
            giftCardsProductDetailActivity.setIsCartLoading(true)
            Timber.i("Adding e-GiftCard(%s) to cart", product.styleCode)
            // The cart is added to directly only when cached basket data exists and the current
            // payment method is not Klarna. With no cached basket, the Klarna dialog path is
            // taken.
            if (cachedBasketViewData != null && !cachedBasketViewData.isCurrentPaymentMethodKlarna) {
                addToCart(product, currentSwatchIndex, currentSizeIndex, giftInfo)
            } else {
                displayKlarnaAlertDialog(product, null, currentSwatchIndex, currentSizeIndex, giftInfo)
            }
            startCartButtonLoading()
        }
    }
    
    private fun displayDatePickerDialog() {
        val calendar = GregorianCalendar()
        
        // Restore the calendar to the date currently set in the delivery date field.
        val deliveryDate = eGiftCardDeliveryDate?.value ?: ""
        // The field holds the "MMM dd, yyyy" form set in updateProductInfo or onDateSet, so the
        // same pattern is used to parse it back.
        calendar.time = EcommUiUtils.getDateFromString(deliveryDate, "MMM dd, yyyy")
        val datePicker = DatePickerFragment.newInstance(this, calendar)
        datePicker.show(parentFragmentManager, "datePicker")
    }
    
    private val giftInfo: EGiftCardDetailsDTO
        get() {
            var amount: String? = null
            if (eGiftCardAmount != null && eGiftCardAmount!!.value != null) {
                amount = eGiftCardAmount!!.value.toString().trim() { it <= ' ' }.replace("$", "")
            }
            val fromName = eGiftCardFromName?.value ?: ""
            val recipientName = eGiftCardRecipientName?.value ?: ""
            val recipientEmailAddress = eGiftCardRecipientEmailAddress?.value ?: ""
            
            // Convert the delivery date into desired format yyyy-MM-dd.
            var deliveryDate = EcommUiUtils.getDateString(eGiftCardDeliveryDate?.value, "MMM dd, yyyy", "yyyy-MM-dd")
            if (deliveryDate == null) {
                deliveryDate = ""
            }
            val message = eGiftCardMessageText?.value
            return EGiftCardDetailsDTO(
                fromName,
                recipientName,
                recipientEmailAddress,
                deliveryDate,
                message ?: "",
                amount?.toDouble() ?: 0.0
            )
        }
    
    private fun hideKeyboard(view: View) {
        val inputMethodManager =
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
    }
    
    private fun validateAndProcessRequest() {
        var isValidName = false
        var isValidEmail = false
        var isValidFrom = false
        var isValidAmount = false
        var isValidDeliveryDate = false
        
        // Check if name is valid
        if (eGiftCardRecipientName != null) {
            isValidName = eGiftCardRecipientName!!.validate()
        }
        
        // Check if email is valid
        if (eGiftCardRecipientEmailAddress != null) {
            isValidEmail = eGiftCardRecipientEmailAddress!!.validate()
        }
        
        // Check if from field is valid
        if (eGiftCardFromName != null) {
            isValidFrom = eGiftCardFromName!!.validate()
        }
        
        // Check if amount is valid
        if (eGiftCardAmount != null) {
            isValidAmount = eGiftCardAmount!!.validate()
        }
        
        // Check if delivery date is valid
        if (eGiftCardDeliveryDate != null) {
            isValidDeliveryDate = eGiftCardDeliveryDate!!.validate()
        }
        // Later checks overwrite earlier ones, so the scroll target is the last invalid field in
        // the order name, email, from, amount, date, not the first.
        var viewInFocus: View? = null
        if (!isValidName) {
            viewInFocus = eGiftCardRecipientName
        }
        if (!isValidEmail) {
            viewInFocus = eGiftCardRecipientEmailAddress
        }
        if (!isValidFrom) {
            viewInFocus = eGiftCardFromName
        }
        if (!isValidAmount) {
            viewInFocus = eGiftCardAmount
        }
        if (!isValidDeliveryDate) {
            viewInFocus = eGiftCardDeliveryDate
        }
        // Every field is validated before the result is read, so each one can show its own error.
        // A field whose view is null counts as invalid and blocks the add.
        if (isValidName && isValidEmail && isValidFrom && isValidAmount && isValidDeliveryDate) {
            addEGiftCardToCart()
        } else if (viewInFocus != null) {
            nestedScrollView?.smoothScrollTo(0, viewInFocus.top)
        }
    }
    
    override fun bindViews() {
        // This cast throws if the view is missing or the id isn't a FrameLayout. Every other
        // lookup tolerates null.
        pdpContainer = view?.findViewById<FrameLayout>(R.id.pdp_container) as FrameLayout
        nestedScrollView = view?.findViewById(R.id.pdp_nested_scroll_view)
        pdpCardContainer = view?.findViewById(R.id.pdp_card_container)
        productDetail = view?.findViewById<EGiftCardProductDetailPageView>(R.id.product_detail) as EGiftCardProductDetailPageView
        productDna = view?.findViewById(R.id.product_detail_dna)
        productUserReview = view?.findViewById(R.id.product_detail_user_review)
        productNoReviewContainer = view?.findViewById(R.id.product_detail_no_review_container)
        allReviewsCta = view?.findViewById(R.id.product_detail_view_all_review)
        giftCardHeaderView = view?.findViewById(R.id.gift_card_header_view)
        cartButton = view?.findViewById(R.id.e_gc_click_action_button)
        cartLoadingButton = view?.findViewById(R.id.e_gc_cart_loading_button)
        cartButtonLoadingIndicator = view?.findViewById(R.id.e_gc_cart_button_loading_indicator)
        cartButtonCheckmark = view?.findViewById(R.id.e_gc_add_to_cart_checkmark)
        cartButtonCheckmarkCover = view?.findViewById(R.id.e_gc_add_to_cart_checkmark_cover)
        eGiftCardUnavailableText = view?.findViewById(R.id.e_gift_card_unavailable)
        fragmentLoadingIndicatorView = view?.findViewById(R.id.frag_loading_indicator_view)
        if (fragmentLoadingIndicatorView != null) {
            // The loading indicator shows until updateProductInfo crossfades it out or
            // showProductLoadError hides it.
            fragmentLoadingIndicatorView!!.visibility = View.VISIBLE
        }
        eGiftCardRecipientName = view?.findViewById(R.id.e_gift_card_to)
        eGiftCardRecipientEmailAddress = view?.findViewById(R.id.e_gift_card_email)
        eGiftCardFromName = view?.findViewById(R.id.e_gift_card_from)
        eGiftCardAmount = view?.findViewById(R.id.e_gift_card_amount)
        // The allowed amount range comes from the hosting activity, so the field validates against
        // its min and max.
        eGiftCardAmount?.setAmountRange(giftCardsProductDetailActivity.eGiftCardMinAmount, giftCardsProductDetailActivity.eGiftCardMaxAmount)
        eGiftCardDeliveryDate = view?.findViewById(R.id.e_gift_card_delivery_date)
        eGiftCardDeliveryDate?.setDatePickerListener {
            displayDatePickerDialog()
        }
        eGiftCardMessageText = view?.findViewById(R.id.e_gift_card_message)
        if (eGiftCardMessageText != null) {
            eGiftCardMessageText?.isEnabled = true
            eGiftCardMessageText?.setEditTextEnabled(true)
            eGiftCardMessageText?.clearFocus()
        }
        // This cast also throws if the counter view is absent or of another type.
        eGiftCardMessageCountText = view?.findViewById<ArmourTextView>(R.id.e_gift_card_message_count_text) as ArmourTextView
        
        // The saved items button is not shown on this page.
        savedItemActionButton?.visibility = View.GONE
    }
    
    fun getRemainingCharCount(input: String): Int {
        val messageLength = input.length
        // Counts against a 300-character budget and floors at 0. For example, 260 characters
        // leaves 40, and 320 characters gives 0, never a negative number.
        return if (messageLength < EcommConstants.E_GIFT_CARD_MESSAGE_MAX_CHAR_LIMIT) {
            EcommConstants.E_GIFT_CARD_MESSAGE_MAX_CHAR_LIMIT - messageLength
        } else 0
    }
    
    override fun headerLoadingCompleted() {
        headerInfoLoadCompleted = true
    }
    
    override fun onDateSet(datePicker: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // DatePicker months are zero-based, so 1 is added. The string is built without
        // zero-padding, for example "2024-1-5".
        val dateString = "$year-${monthOfYear + 1}-$dayOfMonth"
        val targetDisplayString = EcommUiUtils.getMonthDayYearDate(dateString)
        // If the date can't be formatted, the field keeps its previous text.
        if (targetDisplayString != null) {
            val deliveryDateView = eGiftCardDeliveryDate
            deliveryDateView?.setDateText(targetDisplayString)
        }
    }
    
    override fun onPause() {
        val view = view
        if (view != null) {
            hideKeyboard(view)
        }
        // The keyboard is hidden before super.onPause while the view and its window token are
        // still attached.
        super.onPause()
    }
    
    override fun onResume() {
        super.onResume()
        
        // Resetting to 0 means the first text change after resume can't match the 41→40 or 21→20
        // crossing, so no pulse fires on restore.
        prevRemainingTextLength = 0
        // Runs on every resume. Each call adds the same watcher again unless the view removes it
        // elsewhere.
        eGiftCardMessageText?.addTextChangedListener(mTextEditorWatcher)
        stagePdpProduct()
    }
    
    override fun showProductLoadError() {
        Timber.e("UAEGiftCardProductDetailFragment.showProductLoadError")
        if (fragmentLoadingIndicatorView != null) {
            fragmentLoadingIndicatorView!!.visibility = View.GONE
        }
        if (nestedScrollView != null) {
            // The whole form is hidden on error, leaving only the unavailable text.
            nestedScrollView!!.visibility = View.GONE
        }
        if (eGiftCardUnavailableText != null) {
            eGiftCardUnavailableText!!.visibility = View.VISIBLE
        }
    }
    
    override fun updateProductDataOnHeaderView(product: ProductDTO) {
        val productName = product.productName
        val advantages = product.advantage
        val headerView = giftCardHeaderView as ProductDetailEGiftCardHeaderView
        headerView.populateGiftCardHeaderView(
            picasso,
            displayMetrics,
            productName,
            advantages,
            this,
            giftCardsProductDetailActivity.eGiftCardHeaderImageUrl
        )
    }
    
    override fun updateProductInfo(product: ProductDTO) {
        // A product that can't be ordered shows the unavailable message instead of the form.
        if (!product.orderable) {
            showProductLoadError()
        } else {
            // Crossfading only happens when both views exist; otherwise the loading indicator
            // stays as it is.
            if (nestedScrollView != null && fragmentLoadingIndicatorView != null) {
                crossfade(nestedScrollView!!, fragmentLoadingIndicatorView!!)
            }
            // Assigns the lateinit product. addEGiftCardToCart reads it, so adding to the cart
            // before this runs would throw.
            this.product = product
            Timber.i("productDna %s", productDna.toString())
            if (productDna != null) {
                productDna!!.populateProductDna(product.styleCode, product.dnaBullets, null)
            }
            createProductDetailSwatches(product)
            val displayName = identityManager.getCurrentUserDisplayName()
            // The sender name is prefilled only when a non-empty display name exists. Focus is
            // cleared and the keyboard hidden so the prefill doesn't leave the field in edit mode.
            if (displayName != null && displayName.isNotEmpty()) {
                eGiftCardFromName?.setValue(displayName)
                eGiftCardFromName?.clearFocus()
                val view = view
                if (view != null) {
                    hideKeyboard(view)
                }
            }
            // The delivery date defaults to today on every product update, replacing any earlier
            // choice.
            eGiftCardDeliveryDate?.setValue(EcommUiUtils.getTodaysDateInFormat("MMM dd, yyyy"))
            // This is always true here because the outer branch already checked isOrderable, so
            // the else branch is never reached.
            if (product.orderable) {
                val detailPageView: EGiftCardProductDetailPageView = productDetail as EGiftCardProductDetailPageView
                detailPageView.populateProductDetailPage(
                    overrideBuyNowWithCartAction,
                    clickToActionButtonListener
                )
            } else {
                (productDetail as EGiftCardProductDetailPageView).apply {
                    hideCartButton()
                    visibility = View.GONE
                }
            }
        }
    }
    
    /**
     * Deliberately does nothing on this page.
     */
    override fun setViewPagerContainerHeight() = Unit
    
    private val mTextEditorWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(sequence: CharSequence, start: Int, count: Int, after: Int) {
        }
        
        override fun onTextChanged(sequence: CharSequence, start: Int, end: Int, after: Int) {
            val remainingTextLength = getRemainingCharCount(sequence.toString())
            
            // Show the remaining character count only once 40 or fewer characters are left.
            if (remainingTextLength < 0) return
            if (remainingTextLength <= 40) {
                eGiftCardMessageCountText?.setText("$remainingTextLength CHARACTERS REMAINING")
                eGiftCardMessageCountText?.animate()?.alpha(1f)
                eGiftCardMessageCountText?.visibility = View.VISIBLE
                // Pulses the counter only when typing crosses from 41 to 40 or from 21 to 20
                // remaining; jumps such as pasting text skip the animation.
                if (prevRemainingTextLength == 41 && remainingTextLength == 40 || prevRemainingTextLength == 21 && remainingTextLength == 20) {
                    activity?.let {
                        eGiftCardMessageCountText?.let { countText ->
                            EcommUiUtils.triggerZoomOutZoomInAnimationSequenceAnchoredOnLeft(
                                it,
                                countText
                            )
                        }
                    }
                }
            } else {
                // Above 40 remaining, the counter is cleared and removed from layout.
                eGiftCardMessageCountText?.text = ""
                eGiftCardMessageCountText?.animate()?.alpha(0f)
                eGiftCardMessageCountText?.visibility = View.GONE
            }
            prevRemainingTextLength = remainingTextLength
        }
        
        override fun afterTextChanged(sequence: Editable) {}
    }
}
