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
import com.ua.zenvenix.ecomm.dto.basket.BasketDTO
import com.ua.zenvenix.ecomm.dto.common.CouponDTO
import com.ua.zenvenix.ecomm.dto.common.LineItemProductDTO
import com.ua.zenvenix.ecomm.dto.order.OrderConfirmationDTO
import com.ua.zenvenix.ecomm.uacapi.apollo.UacapiApolloException
import com.ua.rensatix.R
import com.ua.rensatix.common.util.ShopUtils
import javax.inject.Inject
import timber.log.Timber

/**
 * Base for screens that auto-apply a stored promo code; it reacts only to promo success or promo
 * error from the checkout presenter, and every other callback is a no-op.
 */
abstract class AutoApplyPromoCodeFragment : BaseFragment(), CheckoutContract.View {

    @Inject
    lateinit var presenter: CheckoutPresenter
    lateinit var promoCodeBanner: View

    override fun onAddressUpdate(customerViewData: CustomerViewData, action: Int, position: Int) {
        // Not used
    }

    override fun onBasket(basketViewData: BasketViewData, action: Int) {
        // Not used
    }

    override fun onError(e: Throwable) {
        // Not used
    }

    override fun onError(ex: UacapiApolloException, basketViewData: BasketViewData, action: Int) {
        // The error message is stored before the branch, so it is kept even when the stored code
        // is discarded and no banner is shown.
        preferenceManager.autoApplyPromoCodeErrorMsg = ex.errorMessage
        // With no "autoApplyPromoCode" entry in the cache, the stored code is discarded instead of
        // showing the failure banner.
        if (lruCache.get("autoApplyPromoCode") == null) {
            ShopUtils.discardAutoApplyPromoCodeIfNecessary(preferenceManager, lruCache)
        } else {
            animatePromoCodeBanner(false, basketViewData)
        }
    }

    override fun onGiftBoxesError() {
        // Not used
    }

    override fun onGiftCardSuccess(basketViewData: BasketViewData, isRemoval: Boolean) {
        // Not used
    }

    override fun onIdMeDiscountSuccess(basketViewData: BasketViewData, action: Int) {
        // Not used
    }

    override fun onPause() {
        super.onPause()
        // Unbinding on pause and rebinding on resume keeps presenter callbacks limited to the time
        // the fragment is in the foreground.
        presenter.unBindView()
    }

    override fun onPlaceOrder(orderConfirmation: OrderConfirmationDTO, basketViewData: BasketViewData) {
        // Not used
    }

    override fun onPlaceOrderError(e: UacapiApolloException) {
        // Not used
    }

    override fun onPreauthError(e: NetworkException) {
        // Not used
    }

    override fun onPromoSuccess(basketViewData: BasketViewData, action: Int, promoCode: String?) {
        // Analytics records the coupon the basket actually reports, not the stored code, and
        // nothing is logged when no coupon came back.
        val couponCode: String? = basketViewData.basket?.firstAppliedCoupon?.couponCode
        if (couponCode != null) {
            analyticsManager.autoApplyPromoCode(couponCode)
        }
        animatePromoCodeBanner(true, basketViewData)
    }

    override fun onResume() {
        super.onResume()
        presenter.bindView(this)
    }

    override fun onSavedPaymentMethodRemoved(customerViewData: CustomerViewData, position: Int) {
        // Not used
    }

    override fun onUacapiGiftBoxes(products: List<LineItemProductDTO>?) {
        // Not used
    }

    /**
     * Display a promo code banner which either reports a successful application of the promo code or an error on the
     * application.
     * @param promoApplied Whether or not the promo code was successfully applied to the user's basket
     * @param basketViewData The basketviewdata associated with this action.
     */
    private fun animatePromoCodeBanner(promoApplied: Boolean, basketViewData: BasketViewData?) {
        // This flag makes the banner a one-time display: the first success or error sets it, and
        // later calls return before touching the view.
        if (preferenceManager.autoApplyPromoCodeBannerShown) { // banner has already been shown, do not show it again.
            return
        }
        // The flag is set before the text is built, so an exception further down still stops any
        // later attempt.
        preferenceManager.autoApplyPromoCodeBannerShown = true

        val bannerText: TextView = promoCodeBanner.findViewById(R.id.promo_code_banner_text)

        val message: String
        // This defaults to the stored code so error messages can bold it; on success it is
        // replaced by the coupon code the basket reports.
        var boldSpan: String? = preferenceManager.autoApplyPromoCode
        if (promoApplied) {
            val basket: BasketDTO? = basketViewData?.basket
            val appliedCoupon: CouponDTO? = basket?.firstAppliedCoupon

            // the coupon wasn't applied as expected.
            if (appliedCoupon == null) {
                message = resources.getString(R.string.promo_code_banner_msg_not_applied)
            } else { // The coupon was actually applied as expected.
                boldSpan = basketViewData?.basket?.firstAppliedCoupon?.couponCode
                message = resources.getString(R.string.promo_code_banner_msg_applied, boldSpan)
            }
        } else { // The promo code didn't apply successfully.
            message = resources.getString(R.string.promo_code_banner_msg_not_applied)
        }

        // If bolding returns null, the banner shows empty text rather than failing.
        bannerText.text = ViewUtils.applyBoldStyleToText(message, boldSpan) ?: ""
        // The banner stays invisible until it has been moved below its own height. post() waits
        // for layout, so height is measured and not 0.
        promoCodeBanner.visibility = View.INVISIBLE
        promoCodeBanner.post({ promoCodeBanner.translationY = promoCodeBanner.height.toFloat() })
        // Timings: the banner slides in 1000 ms after the call and slides back out at 6000 ms, so
        // it is on screen for about 5 s.
        promoCodeBanner.postDelayed({
            promoCodeBanner.visibility = View.VISIBLE
            promoCodeBanner.animate().translationY(0f)
        }, 1000)
        promoCodeBanner.postDelayed({
            promoCodeBanner.animate().translationY(promoCodeBanner.height.toFloat())
        }, 6000)
    }

    /**
     * display the auto apply promo banner if necessary
     * @param promoCodeBanner the banner from the parent view
     * @return if the promo banner was animated or not
     */
    protected fun displayAutoApplyPromoBanner(promoCodeBanner: View) : Boolean {
        // This must be set first, because animatePromoCodeBanner reads the field; calling that
        // before this assignment throws for an uninitialized lateinit.
        this.promoCodeBanner = promoCodeBanner
        val promoCode: String? = preferenceManager.autoApplyPromoCode
        if (promoCode != null) {
            Timber.d("Found auto apply Promo Code: %s", promoCode)
            val basketViewData: BasketViewData? = presenter.basketViewData
            // If we haven't shown this and it has not been previously applied by other means.
            val promoCodeIsDifferentThanApplied: Boolean = !promoCode.equals(
                EcommUtils.getCurrentPromoCodeAppliedOnBasket(basketViewData?.basket), ignoreCase = true)
            if (!preferenceManager.autoApplyPromoCodeBannerShown
                    && promoCodeIsDifferentThanApplied) {
                // With no basket loaded, the error banner is shown straight away; otherwise the
                // banner waits for onPromoSuccess or onError.
                if (basketViewData?.basket == null) {
                    animatePromoCodeBanner(false, null)
                } else {
                    presenter.doAddPromoCodeToBasket(promoCode)
                }
                // Returns true when a banner was shown or requested, even though the promo request
                // may still fail later.
                return true
            }
        }
        return false
    }
}
