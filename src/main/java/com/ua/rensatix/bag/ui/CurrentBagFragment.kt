package com.ua.rensatix.bag.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ua.zenvenix.ecomm.EcommConstants
import com.ua.zenvenix.ecomm.components.basket.data.BasketViewData
import com.ua.zenvenix.ecomm.components.common.ui.animators.SlideInLeftAnimator
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView
import com.ua.zenvenix.ecomm.components.common.util.EcommUiUtils
import com.ua.zenvenix.ecomm.components.common.util.EcommUtils
import com.ua.zenvenix.ecomm.dto.common.LineItemDTO
import com.ua.zenvenix.ecomm.dto.savedItems.SavedItemDTO
import com.ua.rensatix.R
import com.ua.rensatix.checkout.ui.ShopGiftCardActivity
import com.ua.rensatix.common.ui.MainActivity
import timber.log.Timber
import kotlin.math.abs

class CurrentBagFragment : BagFragment() {

    override fun bindBasketSubtotalData(
        subtotalLayoutView: View,
        basketViewData: BasketViewData
    ) {
        val basket = basketViewData.basket

        canBasketBeCheckedOut = !basketViewData.hasUnorderableProducts() &&
            basket != null && !basket.hasLimitExceededItems
        bopis = basket?.isBopis ?: false

        val cartPromoCodeContainerView = subtotalLayoutView.findViewById<View>(R.id.cartPromo_Container)
        val cartPromoCodeTextView = cartPromoCodeContainerView.findViewById<TextView>(R.id.giftCard_cart_promo_textView)
        val giftCardMsg = subtotalLayoutView.findViewById<View>(R.id.giftCardBasketMsgContainer)

        cartPromoCodeTextView.text = resources.getString(R.string.checkout_promo_or_gift)
        giftCardMsg.visibility = View.GONE
        cartPromoCodeContainerView.visibility = View.VISIBLE

        cartPromoCodeContainerView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                Timber.e("Cart Promo/Gift card clicked")
                val intent = Intent(context, ShopGiftCardActivity::class.java)
                intent.putExtra("isFromBag", true)
                startActivity(intent)
            }
        })

        // The branches are checked in order and only the first match applies: both hints hidden
        // hides the promo row, gift card products swap the promo row for the gift card message,
        // and a Klarna payment only relabels the promo text.
        if (basketViewData.basketUiHints.giftcardsHide &&
            basketViewData.basketUiHints.promoCodeHide
        ) {
            cartPromoCodeContainerView.visibility = View.GONE
        } else if (basketViewData.hasGiftCardProducts()) {
            cartPromoCodeContainerView.visibility = View.GONE
            giftCardMsg.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    Timber.e("Cart Promo/Gift card clicked")
                    val intent = Intent(context, ShopGiftCardActivity::class.java)
                    intent.putExtra("isFromBag", true)
                    // Both click targets open the same gift card screen with the "isFromBag" extra
                    // set to true, so changes to that launch must be made in both places.
                    startActivity(intent)
                }
            })
            giftCardMsg.visibility = View.VISIBLE
        } else if (basketViewData.isCurrentPaymentMethodKlarna) {
            cartPromoCodeTextView.text = resources.getString(R.string.checkout_promo_or_discount)
            cartPromoCodeTextView.visibility = View.VISIBLE
        }

        val totalAmounts = BasketViewData.TotalAmounts(basketViewData)
        val discountContainerView = subtotalLayoutView.findViewById<View>(R.id.cartSubtotalDiscountContainer)
        // The discount section stays hidden only when none of these hold: a discount, a gift card
        // payment, a VIP points payment, a stored auto apply promo code, or a valid promo code on
        // the basket that is not applied.
        if (!basketViewData.hasDiscounts() && !basketViewData.hasGiftCardPayments() &&
                !basketViewData.hasVIPPointsPaymentMethod() &&
                preferenceManager.autoApplyPromoCode == null &&
                (basket == null || !basket.hasValidNonAppliedPromoCode())
        ) {
            discountContainerView.visibility = View.GONE
        } else {
            discountContainerView.visibility = View.VISIBLE
            val discountRow = subtotalLayoutView.findViewById<View>(R.id.cartSubtotalDiscountLine)
            val discountTypeTextView = subtotalLayoutView.findViewById<ArmourTextView>(R.id.cartSubtotalDiscountType)
            val discountAmountTextView = subtotalLayoutView.findViewById<ArmourTextView>(R.id.cartSubtotalDiscountAmount)
            val promoCodeDiscountRow = subtotalLayoutView.findViewById<ArmourTextView>(R.id.promoCodeDiscountAmount)
            val promoCodeErrorMsgContainer = subtotalLayoutView.findViewById<ViewGroup>(R.id.autoApplyPromoCodeErrorMsgContainer)
            promoCodeErrorMsgContainer.visibility = View.GONE
            val promoCodeErrorMsg = subtotalLayoutView.findViewById<TextView>(R.id.autoApplyPromoCodeErrorMsg)
            val promoCodeErrorRemove = subtotalLayoutView.findViewById<View>(R.id.autoApplyPromoCodeErrorRemove)
            // This check runs after visibility is already set and before any getString call, so a
            // detached fragment keeps the section visible but leaves its text unchanged.
            if (!isAdded || activity == null) {
                Timber.i("Fragment not attached to activity, exiting out")
                return
            }
            // Types 1 to 4 show a discount; any other type shows the auto applied promo code, if any
            when (totalAmounts.discountType) {
                1 -> {
                    discountRow.visibility = View.VISIBLE
                    discountTypeTextView.text = getString(R.string.checkout_discounts)
                    // The amount is shown as a negative dollar value built from the absolute
                    // value, so a stored amount of -12.5 or 12.5 both display as "-$12.50".
                    discountAmountTextView.text = String.format(
                        "-\$%.2f",
                        abs(totalAmounts.discountAmount)
                    )
                }
                2 -> {
                    discountRow.visibility = View.VISIBLE
                    val template = getString(R.string.checkout_discoumts_with_description)
                    val discountNameText = String.format(template, totalAmounts.discountDetail)
                    discountTypeTextView.text = discountNameText
                    discountAmountTextView.text = String.format(
                        "-\$%.2f",
                        abs(totalAmounts.discountAmount)
                    )
                }
                3 -> {
                    discountRow.visibility = View.VISIBLE
                    val template = getString(R.string.checkout_promotion_with_name)
                    val discountNameText = String.format(template, totalAmounts.discountDetail)
                    discountTypeTextView.text = discountNameText
                    discountAmountTextView.text = String.format(
                        "-\$%.2f",
                        abs(totalAmounts.discountAmount)
                    )
                }
                // Type 4 reuses the promotion name template, but it shows the "promotion applied"
                // text in place of an amount.
                4 -> {
                    discountRow.visibility = View.VISIBLE
                    val template = getString(R.string.checkout_promotion_with_name)
                    val discountNameText = String.format(template, totalAmounts.discountDetail)
                    discountTypeTextView.text = discountNameText
                    discountAmountTextView.text =
                        getString(R.string.checkout_promotion_applied)
                }
                else -> if (preferenceManager.autoApplyPromoCode != null) {
                    context?.let { ctx ->
                        discountContainerView.setBackgroundColor(
                            ContextCompat.getColor(
                                ctx,
                                R.color.common_foreground_accent
                            )
                        )
                    }
                    discountTypeTextView.text = getString(R.string.checkout_promo_code)
                    discountAmountTextView.text = String.format("-\$%.2f", 0.0f)
                    promoCodeErrorMsgContainer.visibility = View.VISIBLE
                    promoCodeErrorMsg.text =
                        preferenceManager.autoApplyPromoCodeErrorMsg
                    promoCodeErrorRemove.setOnClickListener { v ->
                        showRemovePromoCodePrompt(
                            discountContainerView,
                            promoCodeErrorMsgContainer,
                            preferenceManager
                        )
                    }
                } else {
                    discountRow.visibility = View.GONE
                }
            }

            // This block runs after the type switch and overwrites whatever row text it set
            // whenever the basket holds a valid non-applied promo code.
            if (basket != null && basket.hasValidNonAppliedPromoCode()) {
                discountRow.visibility = View.VISIBLE
                val template = getString(R.string.checkout_promotion_with_name)
                // Only the first non-applied coupon is shown; if that list is null, the template
                // is formatted with null.
                var appliedCoupon =
                    if (basket != null && basket.nonAppliedCoupons != null) basket.nonAppliedCoupons!![0] else null
                val discountNameText = String.format(
                    template,
                    if (basket != null && appliedCoupon != null) appliedCoupon.couponCode else null
                )
                discountTypeTextView.text = discountNameText
                discountAmountTextView.text = String.format(
                    "-\$%.2f",
                    abs(totalAmounts.discountAmount)
                )

                promoCodeDiscountRow.visibility = View.VISIBLE
            }

            val appliedAmountLineView = subtotalLayoutView.findViewById<View>(R.id.cartSubtotalAppliedAmountLine)
            val appliedAmountTextView = subtotalLayoutView.findViewById<ArmourTextView>(R.id.cartSubtotalAppliedAmountText)
            val appliedAmountType = subtotalLayoutView.findViewById<ArmourTextView>(R.id.cartSubtotalAppliedAmountType)
            // The applied amount line appears when either the gift card amount or the allotment
            // amount is non-zero, and the allotment label takes precedence when both are set.
            if (totalAmounts.giftCardAmount == 0.0 && totalAmounts.allotmentAmount == 0.0) {
                appliedAmountLineView.visibility = View.GONE
            } else {
                appliedAmountLineView.visibility = View.VISIBLE
                appliedAmountTextView.text = String.format(
                    "-\$%.2f",
                    abs(totalAmounts.cartSubtotalAppliedAmount)
                )
                if (totalAmounts.allotmentAmount != 0.0) {
                    appliedAmountType.setText(R.string.checkout_allotment_points)
                } else {
                    appliedAmountType.setText(R.string.checkout_giftcard)
                }
            }
        }

        val numItemsTextView = subtotalLayoutView.findViewById<TextView>(R.id.bagSubtotalItemsNum)
        // getQuantityString uses totalItems both to pick the plural form and as the number filled
        // into the text, so 1 gives the singular form and 3 gives the plural form.
        if (isAdded) {
            numItemsTextView.text = resources.getQuantityString(
                R.plurals.cart_subtotal,
                basketViewData.totalItems,
                basketViewData.totalItems
            )
        }

        val subtotalPriceTextView = subtotalLayoutView.findViewById<TextView>(R.id.bagSubtotalPrice)
        // The subtotal shown includes the applied gift card or allotment amounts, so it matches
        // the applied amount line above.
        subtotalPriceTextView.text = getString(R.string.price_currency_dollar) + EcommUiUtils.getFormattedPrice(
            totalAmounts.cartSubtotalWithAppliedAmount
        )
    }

    override fun crossfadeLoadingContent() {
        // The full crossfade runs only when the content or the footer is not yet visible; if both
        // are already shown, only the loading indicator fades out.
        if (contentHolder.visibility != View.VISIBLE || cartFooter.visibility != View.VISIBLE) {
            contentHolder.visibility = View.VISIBLE
            // Content and footer start fully transparent before the set fades them to 1, so they
            // never flash at full opacity.
            content.alpha = 0f
            cartFooter.visibility = View.VISIBLE
            cartFooter.alpha = 0f
            val cartTransitionAnimations = AnimatorSet()
            cartTransitionAnimations.playTogether(
                fadeAnimator(
                    loadingIndicatorView,
                    1f,
                    0f
                ),
                fadeAnimator(content, 0f, 1f),
                fadeAnimator(cartFooter, 0f, 1f)
            )
            cartTransitionAnimations.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // The indicator is made invisible, not gone, once its fade finishes, so it
                    // keeps its place in the layout and stays out of view.
                    loadingIndicatorView.visibility = View.INVISIBLE
                }
            })
            cartTransitionAnimations.start()
        } else {
            fadeOutLoadingIndicator()
        }
    }

    override fun crossfadeLoadingContentEmpty() {
        // The empty view is made visible at alpha 0 before the attachment check, so an early
        // return leaves it present but transparent.
        contentEmpty.visibility = View.VISIBLE
        contentEmpty.alpha = 0f
        if (!isAdded || activity == null) {
            Timber.i("Fragment not attached to activity, exiting out")
            return
        }
        // The resource strings are read only after the attachment check, because reading them
        // while detached would fail.
        emptyContentView.setData(
            -1,
            resources.getString(R.string.cart_empty),
            resources.getString(R.string.cart_empty_message),
            true,
            startShoppingOnClickListener,
            false
        )
        val cartTransitionAnimations = AnimatorSet()
        cartTransitionAnimations.playTogether(
            fadeAnimator(
                loadingIndicatorView,
                1f,
                0f
            ),
            fadeAnimator(contentEmpty, 0f, 1f)
        )
        cartTransitionAnimations.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                loadingIndicatorView.visibility = View.INVISIBLE
            }
        })
        cartTransitionAnimations.start()
    }

    override fun fadeOutLoadingIndicator() {
        val cartTransitionAnimations = AnimatorSet()
        cartTransitionAnimations.play(
            fadeAnimator(
                loadingIndicatorView,
                1f,
                0f
            )
        )
        cartTransitionAnimations.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                loadingIndicatorView.visibility = View.INVISIBLE
            }
        })
        cartTransitionAnimations.start()
    }

    override fun hideLoadingMoreState() {
        // Empty on purpose.
    }

    override fun setNewBasketAdapter(basketViewData: BasketViewData) {
        var basketSizeNameMap: Map<String, String?>? = null

        // When there is no context the adapter becomes null, and the listener calls below are
        // skipped through the safe calls.
        bagAdapter = context?.let {
            basketSizeNameMap = bagTabsFragment?.sizeDisplayNameMappings
            CurrentBagAdapter(
                it, basketViewData,
                basketSizeNameMap, picasso, scene7UrlBuilder, newRelicEventManager, analyticsManager, preferenceManager, true,
                globalMessage = shopConfig.globalMessages?.currentMessage
            )
        }

        bagAdapter?.setBagItemListener(object : BagItemListener {
            override fun doMoveBagItemToSavedItems(basketLineItemDTO: LineItemDTO, position: Int) {
                animateLoadingIndicator()
                bagTabsFragment?.doMoveBagItemToSavedItems(basketLineItemDTO, position)
            }

            override fun doRemoveBagItem(basketLineItemDTO: LineItemDTO, position: Int) {
                animateLoadingIndicator()
                bagTabsFragment?.doRemoveBasketItem(basketLineItemDTO, position)
            }

            override fun doUpdateBagItemQuantity(
                basketLineItemId: String,
                position: Int,
                quantity: Int
            ) {
                animateLoadingIndicator()
                bagTabsFragment?.doUpdateBasketItemQuantity(
                    basketLineItemId,
                    position,
                    quantity,
                    getPromoCodeToAutoApply(basketViewData)
                )
            }

            override fun doViewProductDetails(styleCode: String, colorCode: String?, isBagItem: Boolean, isSavedItem: Boolean) {
                bagTabsFragment?.launchFullProductDetailActivity(
                    styleCode, colorCode, isBagItem, isSavedItem)
            }

            override fun doViewMiniProductDetails(
                styleCode: String,
                savedItemId: String,
                position: Int,
                isBagItem: Boolean,
                isSavedItem: Boolean
            ) {
                // Nothing to do for Bag fragment
            }

            override fun displayUnavailableProductError() {
                (bagTabsFragment?.requireActivity() as MainActivity).showSnackBarMessage(
                    resources.getString(R.string.cart_product_no_longer_available)
                )
            }

            override fun doRefreshBasket() {
                (bagTabsFragment?.requireActivity() as MainActivity).showSnackBarMessage(
                    resources.getString(R.string.cart_product_no_longer_available)
                )
                animateLoadingIndicator()
                bagTabsFragment?.doCustomerBagSavedItemsData()
            }

            override fun doMoveSavedItemToBag(savedItem: SavedItemDTO, position: Int) {
                // Nothing to do for this in this fragment
            }

            override fun doRemoveSavedItem(basketLineItemDTO: SavedItemDTO, position: Int) {
                // Nothing to do for this in this fragment
            }
        })
        bagAdapter?.setBagsTabsListener(object : BagTabsListener {
            override fun goToSavedBag() {
                bagTabsFragment?.goToSavedBag()
            }
        })

        // A tension of 1.0 gives a slight overshoot when items slide in.
        val interpolator = OvershootInterpolator(1.0f)
        val animator = SlideInLeftAnimator(interpolator)
        // The remove duration comes from the base fragment, so remove animations keep the timing
        // it defines.
        animator.removeDuration = removeAnimationDuration
        basketItemsRecyclerView.itemAnimator = animator
    }

    override fun setupOnScrollListener(basketViewData: BasketViewData) {
        // No-op for the current bag fragment
    }

    override fun showEmptyCartView() {
        super.showEmptyCartView()
        // The footer is made invisible, not gone, so the layout keeps its space.
        cartFooter.visibility = View.INVISIBLE
    }

    /**
     * Returns the promo code to auto apply on the basket, or null when there is none or it is already applied on the cart
     */
    private fun getPromoCodeToAutoApply(basketViewData: BasketViewData?): String? {
        // An empty or missing basket never gets a promo code.
        if (basketViewData == null || basketViewData.items.isNullOrEmpty()) return null
        Timber.d("SingleUsePromoCodesPreferences content - %s", persistentPreferenceManager.singleUsePromoCodesPreferences)
        // A campaign promotion from a link takes priority over the default one, and a single-use
        // promotion that was already used yields null; a null config or null preferences also
        // yield null.
        val promotion = shopConfig.mobilePromotions?.let { mobilePromotions ->
            persistentPreferenceManager.singleUsePromoCodesPreferences?.let { singleUsePromoCodesPreferences ->
                (preferenceManager.campaignIdFromLink?.let { campaignId ->
                    mobilePromotions.promotionForCampaignId(campaignId)
                } ?: mobilePromotions.defaultPromotion)?.takeIf {
                    !singleUsePromoCodesPreferences.hasSingleUsePromoCodeBeenUsed(it)
                }
            }
        }

        val autoApplyPromoCode = preferenceManager.autoApplyPromoCode

        // A configured promotion is chosen over the stored auto apply code unless the user removed
        // the auto promo code in this session; in that case the stored code is tried instead.
        return if (promotion != null && !preferenceManager.wasAutoPromoCodeRemovedInSession()) {
            val customerProfile = identityManager.customerProfile
            // Employee profiles never get the promotion code, and in that case the stored auto
            // apply code is not tried either.
            if (customerProfile == EcommConstants.CustomerProfiles.EMPLOYEE) {
                return null
            }
            // Null is returned when the code is already on the cart, so the existing code is not
            // applied a second time.
            if (EcommUtils.hasPromoCodeBeenAppliedOnCart(basketViewData.basket, promotion.promoCode)) {
                Timber.e("User already has the same promo code in the checkout session, skipping overwrite operation")
                return null
            }
            promotion.promoCode
        } else if (autoApplyPromoCode != null) {
            if (EcommUtils.hasPromoCodeBeenAppliedOnCart(basketViewData.basket, autoApplyPromoCode)) {
                Timber.e("User already has the same promo code in the checkout session, skipping overwrite operation")
                return null
            }
            autoApplyPromoCode
        } else {
            null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(): CurrentBagFragment {
            return CurrentBagFragment()
        }
    }
}
