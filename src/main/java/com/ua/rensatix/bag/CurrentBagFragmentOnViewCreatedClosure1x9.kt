package com.ua.rensatix.bag

import androidx.core.view.isVisible
import io.reactivex.rxjava3.functions.Consumer
import com.ua.zenvenix.ecomm.components.common.util.EcommUiUtils
import com.ua.rensatix.R
import com.ua.rensatix.common.util.findSafeNavController
import com.ua.rensatix.databinding.FragmentCurrentBagBinding
import kotlin.math.abs
import timber.log.Timber

internal class CurrentBagFragmentOnViewCreatedClosure1x9(
    private val binding: FragmentCurrentBagBinding,
    private val fragment: CurrentBagFragment
) :
    Consumer<SubtotalViewData> {
    /**
     * Redraws the subtotal block from each emitted value; any non-SubtotalData value hides every
     * optional row instead.
     */
    override fun accept(subtotalViewData: SubtotalViewData) {
        Timber.d("CurrentBagFragment.subtotalViewObservable: $subtotalViewData")
        if (subtotalViewData is SubtotalData) {
            // The placeholder string id marks "no promo code", so comparing resource ids decides
            // visibility.
            binding.promoCode.isVisible =
                subtotalViewData.promoCode != R.string.not_applicable_placeholder
            binding.cartPromoCodeDiscountsIndicator.text =
                subtotalViewData.promoCodeCount.toString()
            // A count of 0 hides the badge, though its text is still set to "0".
            binding.cartPromoCodeDiscountsIndicator.isVisible =
                subtotalViewData.promoCodeCount > 0
            binding.cartPromoCode.setOnClickListener {
                fragment.findSafeNavController(R.id.bag_home)
                    ?.navigate(BagTabsFragmentDirections.toDiscounts(true))
            }
            binding.cartPromoCode.setText(subtotalViewData.promoCode)
            binding.cartPromoCriteriaNotMetMessage.isVisible =
                subtotalViewData.isPromoCodeNotApplied
            // When the promo criteria are not met the discount row is hidden whatever discountType
            // says.
            val isDiscountVisible = when (subtotalViewData.isPromoCodeNotApplied) {
                true -> false
                else -> when (subtotalViewData.totals.discountType) {
                    // discountType 0 hides the row, 1 shows the server's detail text, and any
                    // other value is passed to R.string.promotions as the number shown.
                    0 -> false
                    1 -> {
                        binding.cartSubtotalDiscountDescription.text =
                            subtotalViewData.totals.discountDetail
                        true
                    }
                    else -> {
                        binding.cartSubtotalDiscountDescription.text = binding.root.context.getString(
                            R.string.promotions,
                            subtotalViewData.totals.discountType
                        )
                        true
                    }
                }
            }
            binding.discounts.isVisible = isDiscountVisible

            // abs keeps the sign single: an amount of -5.0 or 5.0 both go through the
            // negative_dollar format, which adds the minus.
            binding.cartSubtotalDiscountValue.text = binding.root.context.getString(
                R.string.negative_dollar,
                abs(subtotalViewData.totals.discountAmount)
            )
            // Same placeholder rule as the promo code: the gift card row shows only for a real
            // message id.
            binding.giftCard.isVisible =
                subtotalViewData.giftCardMessage != R.string.not_applicable_placeholder
            binding.cartSubtotalAppliedAmountText.setText(subtotalViewData.giftCardMessage)
            binding.cartSubtotalAppliedAmountValue.text = binding.root.context.getString(
                R.string.negative_dollar,
                abs(subtotalViewData.totals.cartSubtotalAppliedAmount)
            )
            binding.loyaltyPoints.isVisible = subtotalViewData.isLoyaltyEnabled
            binding.bagEarnedPoint.text = String.format(
                "+%s", subtotalViewData.totals.estimatedLoyaltyPoints
            )
            binding.cartSubtotalCheckoutPrice.text = binding.root.context.getString(
                R.string.order_details_header_total_value,
                subtotalViewData.totals.cartEstimatedTotal
            )
            binding.cartKlarnaMessaging.isVisible = subtotalViewData.isKlarnaHintVisible
            binding.cartKlarnaMessaging.text =
                if (subtotalViewData.totals.subtotalAmount > 10.00) {
                    String.format(
                        binding.root.context.getString(
                            R.string.klarna_pdp_payment_breakdown_message_with_space
                        ),
                        EcommUiUtils.getFormattedPriceWithCurrencySymbol(
                            null,
                            subtotalViewData.totals.klarnaPaymentAmount
                        )
                    )
                } else {
                    binding.root.context.getString(R.string.klarna_pdp_payment_default_message)
                }
        } else {
            // Only visibility is reset here; texts from an earlier SubtotalData stay in the hidden
            // views.
            binding.promoCode.isVisible = false
            binding.cartPromoCodeDiscountsIndicator.isVisible = false
            binding.discounts.isVisible = false
            binding.cartPromoCriteriaNotMetMessage.isVisible = false
            binding.giftCard.isVisible = false
            binding.loyaltyPoints.isVisible = false
            binding.cartKlarnaMessaging.isVisible = false
        }
    }
}
