package com.ua.zenvenix.ecomm.components.checkout.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatRadioButton
import com.ua.tordano.tokenization.service.network.a as PreauthError
import com.ua.zenvenix.ecomm.components.R
import com.ua.zenvenix.ecomm.components.basket.data.BasketViewData
import com.ua.zenvenix.ecomm.components.common.BaseActivity
import com.ua.zenvenix.ecomm.components.common.data.CustomerViewData
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView
import com.ua.zenvenix.ecomm.components.common.ui.view.GiftCardView
import com.ua.zenvenix.ecomm.components.common.ui.view.NewGiftCardView
import com.ua.zenvenix.ecomm.components.common.ui.view.PromoCodeEditText
import com.ua.zenvenix.ecomm.components.common.util.ArmourDialog
import com.ua.zenvenix.ecomm.components.common.util.EcommUiUtils
import com.ua.zenvenix.ecomm.dto.common.GiftCardDTO
import com.ua.zenvenix.ecomm.dto.common.LineItemProductDTO
import com.ua.zenvenix.ecomm.dto.common.PaymentMethodDTO
import com.ua.zenvenix.ecomm.dto.common.PriceAdjustmentDTO
import com.ua.zenvenix.ecomm.dto.order.OrderConfirmationDTO
import com.ua.zenvenix.ecomm.uacapi.apollo.UacapiApolloException
import com.ua.zenvenix.ecomm.uacapi.model.type.IdMeScope
import javax.inject.Inject
import timber.log.Timber

abstract class GiftCardActivity : BaseActivity(), NewGiftCardView.GiftCardListener, GiftCardView.GiftCardViewListener, PromoCodeEditText.PromoCodeListener, CheckoutContract.View, PromoSectionView.PromoSectionListener {

    @Inject lateinit var presenter: CheckoutPresenter
    private lateinit var headerView: LinearLayout

    protected lateinit var promoCodeEditText: PromoCodeEditText
    lateinit var promoCodeHeader: View
    lateinit var applyPromoCodeSection: PromoSectionView
    private lateinit var idmeDiscountLayout: LinearLayout
    private lateinit var idmeScopeRadioGroup: RadioGroup
    lateinit var idmeDiscountSection: PromoSectionView

    private lateinit var giftCardHeader: ArmourTextView
    lateinit var addGiftCardSection: PromoSectionView
    private lateinit var giftCardContainer: LinearLayout
    private var newGiftCardView: NewGiftCardView? = null
    private val giftCardViewList = ArrayList<GiftCardView>()
    private var newGiftCardNumber: String? = null
    private var imm: InputMethodManager? = null

    private val interpolator = LinearInterpolator()
    internal var handler: Handler = Handler()
    private val animationDuration = 300

    private var doesBasketHaveIdMeScope: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gift_card)
        initViews()
        setupPromoSections()
        setUpClickListeners()
        imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    override fun onPause() {
        super.onPause()
    }

    private fun initViews() {
        headerView = findViewById(R.id.header)
        promoCodeHeader = findViewById(R.id.promo_code_header)
        promoCodeEditText = findViewById(R.id.promo_code)
        promoCodeEditText.setListener(this)
        applyPromoCodeSection = findViewById(R.id.apply_promo_section)
        applyPromoCodeSection.setListener(this, "CouponCode")
        idmeDiscountSection = findViewById(R.id.idme_discount_section)
        idmeDiscountSection.setListener(this, "IdMeDiscount")
        idmeDiscountLayout = findViewById(R.id.idme_discount_layout)
        idmeScopeRadioGroup = findViewById(R.id.idme_discount_scope_radio_group)
        giftCardHeader = findViewById(R.id.gift_card_header)
        addGiftCardSection = findViewById(R.id.add_gift_card_section)
        giftCardContainer = findViewById(R.id.gift_card_container)
    }

    private fun setupPromoSections() {
        val applyPromoSectionTitle = resources.getString(R.string.apply_promo_section_title)
        applyPromoCodeSection.setSectionTitle(applyPromoSectionTitle)
        applyPromoCodeSection.setExpandCollapseView(promoCodeEditText)

        val idmeSectionTitle = resources.getString(R.string.idme_discount_section_title)
        idmeDiscountSection.setSectionTitle(idmeSectionTitle)
        idmeDiscountSection.setExpandCollapseView(idmeDiscountLayout)

        val giftCardSectionTitle = resources.getString(R.string.add_gift_card_section_title)
        addGiftCardSection.setSectionTitle(giftCardSectionTitle)
        addGiftCardSection.setExpandCollapseView(giftCardContainer)
    }

    override fun onResume() {
        super.onResume()
        // Rebinds on every resume and redraws from the cached basket, if there is one.
        presenter.bindView(this)

        val basketData = presenter.basketViewData
        if (basketData != null) {
            onBasket(basketData, CheckoutContract.ACTION_CHECKOUT)
        }

    }

    private fun setUpClickListeners() {
        val backButton = findViewById<ImageView>(R.id.back_button)
        backButton.setOnClickListener { onBackPressed() }

        applyPromoCodeSection.setOnClickListener { showHideApplyPromo() }
        idmeDiscountSection.setOnClickListener { showHideIdmeDiscount() }


        val verifyButton = findViewById<ImageView>(R.id.idme_verify)
        idmeScopeRadioGroup.check(R.id.idme_discount_scope_military)
        var selectedIdMeScope = UAIDmeScope.MILITARY


        verifyButton.setOnClickListener {
            // Reads the checked button and maps its id to a scope. An unrecognised id keeps the
            // previous scope, which starts as MILITARY to match the default check.
            val scopeId = idmeDiscountLayout.findViewById<AppCompatRadioButton>(idmeScopeRadioGroup.checkedRadioButtonId).id
            selectedIdMeScope = when (scopeId) {
                R.id.idme_discount_scope_military -> UAIDmeScope.MILITARY
                R.id.idme_discount_scope_first_responder -> UAIDmeScope.RESPONDER
                R.id.idme_discount_scope_nurse -> UAIDmeScope.NURSE
                R.id.idme_discount_scope_medical -> UAIDmeScope.MEDICAL
                R.id.idme_discount_scope_teacher -> UAIDmeScope.TEACHER
                else -> selectedIdMeScope
            }
            verifyIdme(selectedIdMeScope)
            // This runs straight after verifyIdme returns, whatever the outcome of the
            // verification.
            onIdMeLoginAttempt()
        }

        addGiftCardSection.setOnClickListener { showHideGiftCard() }

    }

    protected abstract fun verifyIdme(selectedIdMeScope: UAIDmeScope)

    protected abstract fun onIdMeLoginAttempt()

    private fun showHideApplyPromo() {
        if (isVisible(promoCodeEditText)) {
            applyPromoCodeSection.showExpanded(false, false)
        } else {
            applyPromoCodeSection.showExpanded(true, false)
            promoCodeEditText.requestFocus()
            // Opening one section collapses the other two, so at most one is expanded at a time.
            imm?.showSoftInput(currentFocus, 0)

            idmeDiscountSection.showExpanded(false, doesBasketHaveIdMeScope)
            addGiftCardSection.showExpanded(false, false)
        }
    }

    private fun showHideIdmeDiscount() {
        if (isVisible(idmeDiscountLayout as View)) {
            idmeDiscountSection.showExpanded(false, doesBasketHaveIdMeScope)
        } else {
            idmeDiscountSection.showExpanded(true, doesBasketHaveIdMeScope)
            applyPromoCodeSection.showExpanded(false, false)
            addGiftCardSection.showExpanded(false, false)
        }
    }

    private fun showHideGiftCard() {
        val basketViewData = presenter.basketViewData
        // When PayPal is the current payment method, gift cards are blocked: the section stays
        // collapsed and a warning is shown.
        if (basketViewData != null && basketViewData.isCurrentPaymentMethodPaypal) {
            addGiftCardSection.showExpanded(false, false)
            ArmourDialog.show(this, null, getString(R.string.gift_card_paypal_warning), false)
        } else {
            if (isVisible(giftCardContainer as View)) {
                addGiftCardSection.showExpanded(false, false)
            } else {
                addGiftCardSection.showExpanded(true, false)
                addNewGiftCardView()

                applyPromoCodeSection.showExpanded(false, false)
                idmeDiscountSection.showExpanded(false, doesBasketHaveIdMeScope)
            }
        }
    }

    private fun isVisible(v: View): Boolean {
        return v.visibility == View.VISIBLE
    }

    private fun addNewGiftCardView() {

        // Only one new-card entry row exists at a time. A second tap refocuses the existing row
        // and reopens the keyboard instead of adding another row.
        if (newGiftCardView != null) {
            newGiftCardView?.requestFocus()
            imm?.showSoftInput(currentFocus, 0)
            return
        }

        newGiftCardView = NewGiftCardView(this)
        newGiftCardView?.setListener(this)

        // Kept INVISIBLE rather than GONE so the view still takes part in layout and gets a real
        // height before the posted animation reads it.
        newGiftCardView?.visibility = View.INVISIBLE

        // shift the container up by the height of one row before the new card slides in
        if (giftCardContainer.childCount != 0) {
            // Each row is assumed to be the same height, so container height divided by child
            // count gives one row's height. With a 240px container holding 2 cards, the container
            // moves up by 120px before the new card is inserted at the top.
            val startY = giftCardContainer.height / giftCardContainer.childCount
            giftCardContainer.y = giftCardContainer.y - startY
        }

        giftCardContainer.addView(newGiftCardView, 0)

        // Brings the header to the top of the z-order, so the container sliding up from above is
        // drawn beneath it.
        headerView.bringToFront()

        // Posted so it runs after the next layout pass. Only then does the new view report its
        // measured height, and only then is it made visible and slid into place.
        handler.post {
            newGiftCardView?.visibility = View.VISIBLE

            var to = 0f
            var from = 0f
            val giftView = newGiftCardView
            if (giftView != null) {
                val finalGiftViewHeight = giftView.height
                // The new view has already been added, so childCount is at least 1 here and the
                // first branch always runs. The container slides down from one card-height above
                // its current y back to that y.
                if (giftCardContainer.childCount >= 1) {
                    from = giftCardContainer.y - finalGiftViewHeight
                    to = giftCardContainer.y
                } else {
                    from = giftCardContainer.y
                    to = giftCardContainer.y + finalGiftViewHeight
                }
            }

            val anim = slideAnimator(giftCardContainer, from, to)
            anim.start()


        }
        newGiftCardView?.requestFocus()
        imm?.showSoftInput(currentFocus, 0)
    }


    private fun slideAnimator(view: View, start: Float, end: Float): Animator {
        val animator = ObjectAnimator.ofFloat(view, "y", start, end)
        animator.duration = animationDuration.toLong()
        animator.interpolator = interpolator
        return animator
    }

    override fun validatePromoCode(promoCode: String) {
        doValidation(null, null, promoCode, null, null)
    }

    override fun validateGiftCard(cardNumber: String, pinNumber: String) {
        doValidation(cardNumber, pinNumber, null, null, null)
    }

    override fun onAddressUpdate(customerViewData: CustomerViewData, action: Int, position: Int) {
        // no op
    }

    override fun onSavedPaymentMethodRemoved(customerViewData: CustomerViewData, position: Int) {
        // no op
    }


    /**
     * These keys must match the tags passed to setListener in initViews.
     */
    override fun removeDiscount(discounType: String?) {
        when (discounType) {
            "CouponCode" -> removePromoCode()
            "IdMeDiscount" -> removeIdMeDiscount()
        }
    }

    private fun removeIdMeDiscount() {
        presenter.doRemoveIdMeDiscountFromBasket()
    }

    override fun removeGiftCard(giftCardPaymentInstrumentId: String) {
        // With no basket there is nothing to remove from, so a message is shown instead.
        if (presenter.basketViewData == null) {
            showSnackBarMessage("Empty cart")
            return
        }
        presenter.doRemovePaymentInstrumentFromBasket(giftCardPaymentInstrumentId, 7)
    }

    override fun removePromoCode() {
        val basketViewData = presenter.basketViewData
        if (basketViewData == null) {
            promoCodeEditText.setErrorMessage("empty cart")
            return
        }
        val promoCode = applyPromoCodeSection?.getPromoCode()

        // An applied coupon is removed in preference to a non-applied one. If the section holds no
        // promo code, nothing is removed.
        if (basketViewData.basket?.firstAppliedCoupon != null) {
            val promoCodeId = basketViewData.basket!!.firstAppliedCoupon?.id as String

            if (promoCode != null) {
                presenter.doRemovePromoCodeFromBasket(basketViewData.basket?.id, promoCodeId, promoCode)
            }
        }else if (basketViewData.basket?.hasValidNonAppliedPromoCode() == true) {

            val nonAppliedPromoID = basketViewData.basket?.nonAppliedCoupons!![0].id as String

            if (promoCode != null) {
                presenter.doRemovePromoCodeFromBasket(basketViewData.basket?.id, nonAppliedPromoID, promoCode)
            }
        }


    }

    override fun onPlaceOrder(orderConfirmation: OrderConfirmationDTO, basketViewData: BasketViewData) {
        // no op
    }

    override fun onPlaceOrderError(e: UacapiApolloException) {
        // no op
    }

    override fun onPreauthError(e: PreauthError) {
        // no op
    }

    override fun onUacapiGiftBoxes(products: List<LineItemProductDTO>?) {
        // no op
    }

    override fun onGiftBoxesError() {
        // no op
    }

    protected open fun doValidation(cardNumber: String?, pinNumber: String?, promoCode: String?, idmeToken: String?, idmeScope: IdMeScope?) {
        // Hides the keyboard before validating. This is skipped when nothing focused has a window
        // token.
        if (imm != null) {
            val view = currentFocus
            if (view?.windowToken != null) {
                imm?.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }

        val basketViewData = presenter.basketViewData
        // With no basket, the "empty cart" error goes to the promo field when a promo code was
        // entered. Otherwise it goes to the gift card entry row, if one exists.
        if (basketViewData == null) {
            if (!TextUtils.isEmpty(promoCode)) {
                promoCodeEditText.setErrorMessage("empty cart")
            } else {
                newGiftCardView?.showError("empty cart")
            }
            return
        }
        // Only the first non-empty input is acted on, in this priority: promo code, then gift card
        // number, then ID.me token.
        if (!TextUtils.isEmpty(promoCode)) {

            val promoCodeString = promoCode?.trim()

            val promoCodeId = basketViewData.basket?.id
            if (promoCodeId != null) {
                promoCodeEditText.clearError()

                if (promoCodeString != null) {
                    presenter.doAddPromoCodeToBasket(promoCodeString)
                }
            }

        } else if (!TextUtils.isEmpty(cardNumber)) {


            val totalAmounts = BasketViewData.TotalAmounts(basketViewData)
            // Adding another card is refused once existing gift cards already cover the order. For
            // example, a 50.00 gift card amount on a 40.00 total triggers the dialog, and OK
            // removes the entry row.
            if (totalAmounts.giftCardAmount >= totalAmounts.totalAmount) {
                ArmourDialog.show(this, getString(R.string.oops),
                        getString(R.string.gift_card_order_total_satisfied_error), false,
                        object : ArmourDialog.OkClickListener {
                            override fun okClicked() {
                                giftCardContainer.removeView(newGiftCardView)
                            }
                        }, null, null)
                return
            }

            // All spaces are stripped, so "1234 5678" is sent as "12345678".
            val pincodeNumber = cardNumber?.replace(" ".toRegex(), "")

            if (pincodeNumber != null && pinNumber != null) {
                // The number is stored with spaces already stripped. onGiftCardSuccess matches it
                // against basket card numbers to find which payment was just added.
                this.newGiftCardNumber = pincodeNumber // matched against the basket in onGiftCardSuccess()
                presenter.doAddGiftCardPaymentToBasket(pincodeNumber, pinNumber)
            }

        } else if (!TextUtils.isEmpty(idmeToken)) {
            if (idmeToken != null) {
                if (idmeScope != null) {
                    val basketId = basketViewData.basket?.id
                    if (basketId != null) {
                        presenter.doApplyIdMePromoCodeToBasket(basketId, idmeToken, idmeScope)
                    }
                }
            }
        }
    }

    override fun onBasket(basketViewData: BasketViewData, action: Int) {
        checkForPromoCodeOrDiscount(basketViewData)
        updateGiftCards(basketViewData)
        processUiHints(basketViewData)
    }

    private fun checkForPromoCodeOrDiscount(basketData: BasketViewData) {
        // Reset first so the flag never carries over from a previous basket. With no basket it
        // stays false.
        doesBasketHaveIdMeScope = false
        basketData.basket?.let { basket ->
            doesBasketHaveIdMeScope = basketData.hasValidIdMeScope()
            // A VIP points payment hides every promo and ID.me control, and no other branch runs.
            if (basket.vipPointsPayment != null) {
                hidePromoCodeViews()
            } else if (basket.hasValidNonAppliedPromoCode()
                    && basket.priceAdjustments.isEmpty()) {
                val promoText = basket.nonAppliedCoupons!![0].couponCode ?: ""
                val promoTitle = getString(R.string.promo_code_title)
                applyPromoCodeSection?.showTitleAndMessage(promoTitle, promoText, "checkmark", true)
                applyPromoCodeSection.setPromoCode(basket.nonAppliedCoupons!![0].couponCode)
                promoCodeEditText.clear()

                idmeDiscountSection.showTitleAndMessage("", getString(R.string.remove_promo_to_apply_id_me_discount), "", false)
            } else if (basket.idMeScope == null && basket.priceAdjustments.isEmpty()) {
                applyPromoCodeSection.reset()
                idmeDiscountSection.reset()
            } else {
                var idMeAdjustmentDTO: PriceAdjustmentDTO? = null
                val firstAppliedCoupon = basket.firstAppliedCoupon
                if (firstAppliedCoupon != null) {
                    // If several adjustments match the first applied coupon's code, the last one
                    // wins.
                    basket.priceAdjustments.forEach { adjustmentDTO ->
                        if (adjustmentDTO.couponCode != null && adjustmentDTO.couponCode == firstAppliedCoupon.couponCode) {
                            idMeAdjustmentDTO = adjustmentDTO
                        }
                    }
                }
                var type: String? = null
                // A valid ID.me scope takes priority over a coupon adjustment. When neither holds,
                // type stays null and nothing is shown.
                if (basketData.hasValidIdMeScope()) {
                    type = "IdMeDiscount"
                } else if (idMeAdjustmentDTO != null) {
                    type = "CouponCode"
                }
                var description: String? = idMeAdjustmentDTO?.description
                if (description == null) {
                    description = basket.firstAppliedCoupon?.couponCode
                }
                when (type) {
                    "CouponCode" -> {
                        if (TextUtils.isEmpty(description)) {
                            description = if (firstAppliedCoupon != null) firstAppliedCoupon.couponCode ?: "" else ""
                        }
                        if (description != null) {
                            val promoTitle = getString(R.string.promo_code_title)
                            val message = getString(R.string.checkmark_icon)
                            applyPromoCodeSection.showTitleAndMessage(promoTitle, description, message, false)
                        }

                        applyPromoCodeSection.setPromoCode(firstAppliedCoupon?.couponCode)
                        promoCodeEditText.clear()
                        idmeDiscountSection.showTitleAndMessage("", getString(R.string.remove_promo_to_apply_id_me_discount), "", false)
                    }
                    "IdMeDiscount" -> {
                        // An ID.me scope with no adjustments, or a zero first adjustment, counts
                        // as not applied and leaves the sections untouched.
                        if (basket.priceAdjustments.isEmpty() || basket.priceAdjustments[0].discountAmount == 0.0) {
                            return
                        }
                        idmeDiscountSection.showTitleAndMessage("", getString(R.string.idme_discount_applied), getString(R.string.checkmark_icon), false)
                        applyPromoCodeSection.showTitleAndMessage("", getString(R.string.remove_promo_to_apply_id_me_discount), "", false)
                        onIdMePromoApplied(basket.idMeScope)
                    }
                }


            }
        }
    }

    protected abstract fun onIdMePromoApplied(discountType: String?)

    protected open fun setCheckoutPromotionRemoved(promoCode: String) {
        // no op
    }

    private fun hidePromoCodeViews() {
        promoCodeHeader.visibility = View.GONE
        applyPromoCodeSection.visibility = View.GONE
        idmeDiscountSection.visibility = View.GONE
    }

    private fun processUiHints(basketData: BasketViewData) {
        val uiHints = basketData.basketUiHints
        // The shared promo header is hidden only when both the promo and ID.me sections are
        // hidden.
        if (uiHints.promoCodeHide && uiHints.idMeHide) {
            promoCodeHeader.visibility = View.GONE
        }
        if (uiHints.promoCodeHide) {
            applyPromoCodeSection.visibility = View.GONE
            promoCodeEditText.visibility = View.GONE
        }
        // Klarna hides the gift card controls even when the UI hints allow them.
        if (uiHints.giftcardsHide || basketData.isCurrentPaymentMethodKlarna) {
            giftCardHeader.visibility = View.GONE
            addGiftCardSection.visibility = View.GONE
            giftCardContainer.visibility = View.GONE
        }
        if (uiHints.idMeHide) {
            idmeDiscountSection.visibility = View.GONE
            idmeDiscountLayout.visibility = View.GONE
        }
    }

    private fun updateGiftCards(basketData: BasketViewData) {
        val giftCardPayments = basketData.basket?.giftCardPayments
        if (giftCardPayments != null) {
            for (giftCardPayment in giftCardPayments) {
                val paymentMethodGiftCard = giftCardPayment.giftCard
                if (paymentMethodGiftCard != null) {
                    addExistingGiftCardView(giftCardPayment, paymentMethodGiftCard, basketData.currency, false)
                }
            }
        }
    }

    override fun onError(e: UacapiApolloException) {
        val basketData = presenter.basketViewData
        if (basketData != null) {
            onBasket(basketData, CheckoutContract.ACTION_CHECKOUT)
        }
        // An empty error message falls back to the generic string.
        var message = e.errorMessage
        if (TextUtils.isEmpty(message)) {
            message = getString(R.string.generic_error_message)

        }
        showSnackBarMessage(message)

        // Resets every shown card's controls and clears the entry row's loading indicator, so none
        // stay stuck in a pending state after a failure.
        if (!giftCardViewList.isEmpty()) {
            for (pinItemView in giftCardViewList) {
                pinItemView.showCheckAndOverflow()
            }
        }
        newGiftCardView?.removeLoadingIndicator()
    }

    override fun onIdMeDiscountSuccess(basketViewData: BasketViewData, action: Int) {
        checkForPromoCodeOrDiscount(basketViewData)
    }

    override fun onPromoSuccess(basketViewData: BasketViewData, action: Int, promoCode: String?) {
        onBasket(basketViewData, CheckoutContract.ACTION_CHECKOUT)
    }

    /**
     * Coupon errors are shown inline on the promo field. Every other error goes through the
     * general handler, which redraws the basket and shows a snackbar.
     */
    override fun onError(ex: UacapiApolloException, basketViewData: BasketViewData, action: Int) {

        val apiError = ex.apiError

        if (apiError != null) {
            if ("InvalidCouponCodeException" == apiError.type || "MissingCouponCodeException" == apiError.type) {

                Timber.e("promo error: %s", apiError.message)
                promoCodeEditText.setErrorMessage(apiError.message.toString())
                return
            }
        }
        onError(ex)
    }

    override fun onGiftCardSuccess(basketViewData: BasketViewData, isRemoval: Boolean) {
        if (!isRemoval) {
            newGiftCardView?.showSuccess()
            // The entry row leaves the container at once, but crossfadeGiftCard still animates its
            // alpha through the reference passed in.
            giftCardContainer.removeView(newGiftCardView)

            val basket = basketViewData.basket
            val paymentMethodGiftCards = basket?.giftCardPayments

            val currency = basketViewData.currency

            paymentMethodGiftCards?.forEach { paymentMethod ->

                val paymentMethodGiftCard = paymentMethod.giftCard
                // Only the card whose number equals the one just submitted gets the fade-in. The
                // stored number is then cleared so later basket updates don't match it again.
                if (paymentMethodGiftCard != null && paymentMethodGiftCard.cardNumber == newGiftCardNumber) {

                    addExistingGiftCardView(paymentMethod, paymentMethodGiftCard, currency, true)
                    this.newGiftCardNumber = null
                }
            }

            // Cleared after the crossfade starts, so the next tap on the gift card section builds
            // a fresh entry row.
            newGiftCardView = null

        } else {
            invalidateGiftCardContainer(basketViewData)
        }
    }

    private fun addExistingGiftCardView(paymentInstrument: PaymentMethodDTO, paymentMethodGiftCard: GiftCardDTO, currency: String?, fade: Boolean) {


        // Card numbers deduplicate the list. A card that is already shown is never added twice,
        // which lets onBasket call this for every payment on each refresh.
        for (giftCardView in giftCardViewList) {
            if (giftCardView.giftCardNumber == paymentMethodGiftCard.cardNumber) {
                return
            }
        }

        // A payment without a saved payment id gets no view, because removal needs that id.
        val savedPaymentId = paymentInstrument.savedPaymentId ?: return

        val existingGiftCard = GiftCardView(this,
                this,
                paymentMethodGiftCard.cardNumber.toString(),
                savedPaymentId)

        // Shows "** " plus the last four digits, so "6006491234567890" displays as "** 7890". A
        // card number shorter than four characters would make substring throw.
        val s = "** " + paymentMethodGiftCard.cardNumber?.substring(paymentMethodGiftCard.cardNumber!!.length - 4)
        existingGiftCard.setCard(s)
        existingGiftCard.setAvailableBalance(EcommUiUtils
                .getFormattedPriceWithCurrencySymbol(currency.toString(),
                        paymentMethodGiftCard.availableBalance))

        // Index 0 puts the newest card at the top of the container.
        giftCardContainer.addView(existingGiftCard, 0)

        this.giftCardViewList.add(existingGiftCard)

        if (fade) crossfadeGiftCard(existingGiftCard, newGiftCardView)
    }

    private fun invalidateGiftCardContainer(basketData: BasketViewData?) {
        // A missing basket or an empty payment list removes every shown card. Removal goes through
        // the iterator so the list can be changed while it is walked.
        if (basketData == null || basketData.basket == null
                || basketData.basket?.giftCardPayments == null || basketData.basket?.giftCardPayments!!.isEmpty()) {
            val iterator = giftCardViewList.iterator()
            while (iterator.hasNext()) {
                val giftCardView = iterator.next()
                giftCardContainer.removeView(giftCardView)
                iterator.remove()
            }
            return
        }
        val iterator = giftCardViewList.iterator()
        while (iterator.hasNext()) {
            val giftCardView = iterator.next()
            var cardValid = false

            for (paymentMethod in basketData.basket!!.giftCardPayments!!) {
                val paymentMethodGiftCard = paymentMethod.giftCard
                if (paymentMethodGiftCard?.cardNumber == giftCardView.giftCardNumber) {
                    cardValid = true
                    break
                }
            }
            // Keeps only the views whose card number still appears among the basket's gift card
            // payments.
            if (!cardValid) {
                giftCardContainer.removeView(giftCardView)
                iterator.remove()
            }
        }
    }

    private fun crossfadeGiftCard(hideView: GiftCardView, showView: NewGiftCardView?) {
        // Alpha is set to 0 before starting, so the new card doesn't flash at full opacity before
        // the animation's first frame.
        hideView.alpha = 0f
        val animatorSet = AnimatorSet()
        // The names are swapped relative to the parameters: showView, the entry row, fades out,
        // and hideView, the added card, fades in.
        val hideAnimator = fadeAnimator(showView, 1f, 0f)
        val showAnimator = fadeAnimator(hideView, 0f, 1f)
        animatorSet.playTogether(hideAnimator, showAnimator)

        val listener = GiftCardActivityCrossfadeGiftCardClosure(showView)
        animatorSet.addListener(listener)
        animatorSet.start()
    }

    private fun fadeAnimator(view: View?, from: Float, to: Float): Animator {
        val animator = ObjectAnimator.ofFloat(view, "alpha", from, to)
        animator.duration = animationDuration.toLong()
        animator.interpolator = interpolator
        return animator
    }
}
