package com.ua.rensatix.common.ui

import android.view.View
import android.widget.TextView
import com.ua.tordano.tokenization.service.network.NetworkException
import com.ua.zenvenix.ecomm.components.basket.data.BasketViewData
import com.ua.zenvenix.ecomm.components.checkout.ui.CheckoutContract
import com.ua.zenvenix.ecomm.components.checkout.ui.CheckoutPresenter
import com.ua.zenvenix.ecomm.components.common.data.CustomerViewData
import com.ua.zenvenix.ecomm.components.common.util.EcommUtils
import com.ua.zenvenix.ecomm.components.common.util.ViewUtils
import com.ua.zenvenix.ecomm.dto.common.LineItemProductDTO
import com.ua.zenvenix.ecomm.dto.order.OrderConfirmationDTO
import com.ua.zenvenix.ecomm.uacapi.apollo.UacapiApolloException
import com.ua.rensatix.R
import com.ua.rensatix.common.util.ShopUtils
import javax.inject.Inject
import timber.log.Timber

abstract class AutoApplyPromoCodeActivity : BaseActivity(), CheckoutContract.View {

    lateinit var promoCodeBanner: View

    @Inject
    lateinit var presenter: CheckoutPresenter

    private fun animatePromoCodeBanner(promoApplied: Boolean, basketViewData: BasketViewData?) {
        // The banner is shown at most once; the flag is set before any view work, so a later call
        // returns here even if this one's animation never runs.
        if (preferenceManager.autoApplyPromoCodeBannerShown) {
            return
        }

        preferenceManager.autoApplyPromoCodeBannerShown = true
        val textView = promoCodeBanner.findViewById<TextView>(R.id.textView)

        var promoCode = preferenceManager.autoApplyPromoCode
        val promoCodeBannerText: String = if (promoApplied) {

            // A coupon already on the basket takes priority over the stored code, so the bold text
            // matches what was actually applied.
            promoCode = if (basketViewData?.basket?.firstAppliedCoupon != null) {
                basketViewData?.basket?.firstAppliedCoupon?.couponCode
            } else {
                promoCode
            }

            if (basketViewData?.basket?.firstAppliedCoupon != null) {
                resources.getString(R.string.promo_code_banner_msg_applied, promoCode)
            } else {
                resources.getString(R.string.promo_code_banner_msg_not_applied)
            }

        } else {
            resources.getString(R.string.promo_code_banner_msg_not_applied)
        }

        // Bolding searches for promoCode inside the message; a null result leaves the banner empty
        // instead of failing.
        textView.text = ViewUtils.applyBoldStyleToText(promoCodeBannerText, promoCode) ?: ""
        promoCodeBanner.visibility = View.INVISIBLE

        // Start below its own height, slide in after a second and slide out again after six
        promoCodeBanner.post { promoCodeBanner.translationY = promoCodeBanner.height.toFloat() }
        promoCodeBanner.postDelayed({
            promoCodeBanner.visibility = View.VISIBLE
            promoCodeBanner.animate().translationY(0f)
        }, 1_000)

        promoCodeBanner.postDelayed({
            promoCodeBanner.animate().translationY(promoCodeBanner.height.toFloat())
        }, 6_000)
    }

    protected fun displayAutoApplyPromoBanner(promoCodeBanner: View): Boolean {
        this.promoCodeBanner = promoCodeBanner
        val promoCode = preferenceManager.autoApplyPromoCode
        if (promoCode != null) {

            Timber.d("Found auto apply Promo Code: %s", promoCode)

            val basketViewData = presenter.basketViewData

            val promoCodeAlreadyApplied = promoCode.equals(
                EcommUtils.getCurrentPromoCodeAppliedOnBasket(basketViewData?.basket),
                ignoreCase = true
            )

            // Nothing is done when the stored code already matches the basket coupon
            // (case-insensitive) or the banner was already shown; false tells the caller no banner
            // is coming.
            if (promoCodeAlreadyApplied || preferenceManager.autoApplyPromoCodeBannerShown) {
                return false
            }

            // Without a basket the code cannot be applied, so the not-applied banner is shown
            // straight away; otherwise the banner waits for onPromoSuccess or onError.
            if (basketViewData?.basket == null) {
                animatePromoCodeBanner(false, null)
            } else {
                presenter.doAddPromoCodeToBasket(promoCode)
            }
            return true
        }
        return false
    }

    override fun onPromoSuccess(basketViewData: BasketViewData, action: Int, promoCode: String?) {
        basketViewData.basket?.firstAppliedCoupon?.couponCode?.let {
            analyticsManager.autoApplyPromoCode(it)
        }
        animatePromoCodeBanner(true, basketViewData)
    }

    override fun onError(ex: UacapiApolloException, basketViewData: BasketViewData, action: Int) {
        preferenceManager.autoApplyPromoCodeErrorMsg = ex.errorMessage
        // With no "autoApplyPromoCode" cache entry the code may be discarded instead of showing
        // the banner; the error message is stored first either way.
        if (lruCache.get("autoApplyPromoCode") == null) {
            ShopUtils.discardAutoApplyPromoCodeIfNecessary(preferenceManager, lruCache)
        } else {
            animatePromoCodeBanner(false, basketViewData)
        }
    }

    override fun onResume() {
        super.onResume()
        // The presenter is bound only while resumed, so promo callbacks arriving after onPause are
        // not delivered here.
        presenter.bindView(this)
    }

    override fun onPause() {
        super.onPause()
        presenter.unBindView()
    }

    override fun onBasket(basketViewData: BasketViewData, action: Int) {

    }

    override fun onIdMeDiscountSuccess(basketViewData: BasketViewData, action: Int) {

    }

    override fun onError(e: Throwable) {

    }

    override fun onGiftCardSuccess(basketViewData: BasketViewData, isRemoval: Boolean) {

    }

    override fun onUacapiGiftBoxes(products: List<LineItemProductDTO>?) {

    }

    override fun onGiftBoxesError() {
    }

    override fun onAddressUpdate(
        customerViewData: CustomerViewData, action: Int, position: Int
    ) {

    }

    override fun onPlaceOrder(
        orderConfirmation: OrderConfirmationDTO, basketViewData: BasketViewData
    ) {
    }

    override fun onPlaceOrderError(e: UacapiApolloException) {
    }

    override fun onPreauthError(e: NetworkException) {
    }

    override fun onSavedPaymentMethodRemoved(customerViewData: CustomerViewData, position: Int) {
    }
}
