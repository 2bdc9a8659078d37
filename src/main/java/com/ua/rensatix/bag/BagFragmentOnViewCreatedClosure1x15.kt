package com.ua.rensatix.bag

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.ua.zenvenix.ecomm.components.R as EcommR
import com.ua.zenvenix.ecomm.components.common.util.EcommUiUtils
import com.ua.rensatix.R
import com.ua.rensatix.databinding.FragmentBagBinding
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber
import kotlin.math.abs

/**
 * Displays the Subtotal Text View in the summary
 */
internal class BagFragmentOnViewCreatedClosure1x15 (
    private val binding: FragmentBagBinding,
    private val promosAdapter: OrderSummaryPromosAdapter,
) : Consumer<SubtotalViewData> {
    override fun accept(it: SubtotalViewData) {
        Timber.d("BagFragment.subtotalViewObservable: $it")

        // Only SubtotalData is rendered; any other SubtotalViewData leaves every view unchanged.
        if (it is SubtotalData) {
            binding.loyaltyPoints.visibility = if (it.isLoyaltyEnabled) View.VISIBLE else View.GONE
            binding.cartKlarnaMessaging.visibility =
                if (it.isKlarnaHintVisible) View.VISIBLE else View.GONE
            binding.cartKlarnaMessaging.text =
                if (it.totals.subtotalAmount > 10.0) {
                    String.format(
                        binding.root.context.getString(EcommR.string.klarna_pdp_payment_breakdown_message_with_space),
                        EcommUiUtils.getFormattedPriceWithCurrencySymbol(null, it.totals.klarnaPaymentAmount)
                    )
                } else {
                    binding.root.context.getString(EcommR.string.klarna_pdp_payment_default_message)
                }

            // With zero promo codes the title is reset to the plain text without a count badge.
            if (it.promoCodeCount > 0) {
                val resDrawable = ResourcesCompat.getDrawable(binding.root.resources, R.drawable.circle_inverted, null)
                // If the drawable cannot be loaded the title is left unchanged.
                if (resDrawable != null) {
                    // The two tabs keep the count badge apart from the title text.
                    val spannableTitle = SpannableStringBuilder(binding.root.resources.getString(R.string.discounts_and_gift_cards) + "\t\t")
                    val promoCount = it.promoCodeCount.toString()
                    spannableTitle.append(promoCount)
                    // Both spans cover only the appended count digits, e.g. "3" ends at length;
                    // EXCLUSIVE_EXCLUSIVE stops later appends from inheriting them.
                    spannableTitle.setSpan(
                        AbsoluteSizeSpan(
                            binding.root.resources.getDimensionPixelSize(R.dimen.text_small),
                            false
                        ),
                        spannableTitle.length - promoCount.length,
                        spannableTitle.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    val color =
                        ContextCompat.getColor(binding.discountsAndGiftCards.context, R.color.primary_background)
                    spannableTitle.setSpan(
                        RoundedBackgroundSpan(
                            binding.root.resources.getDimensionPixelOffset(R.dimen.standard_2),
                            resDrawable,
                            color
                        ),
                        spannableTitle.length - promoCount.length,
                        spannableTitle.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.discountsAndGiftCards.text = spannableTitle
                }
            } else {
                binding.discountsAndGiftCards.text = binding.root.resources.getString(R.string.discounts_and_gift_cards)
            }
            val dataView = it.viewState
            binding.giftCard.visibility = if (it.isGiftCardMessageVisible) View.VISIBLE else View.GONE
            binding.labelGiftCard.setText(it.giftCardMessage)
            // abs keeps the sign single, since the string resource supplies the minus.
            binding.valueGiftCard.text = binding.root.context.getString(
                R.string.negative_dollar,
                abs(it.totals.cartSubtotalAppliedAmount)
            )
            // itemsAmount is passed twice, once to pick the plural form and once as the format
            // argument.
            binding.cartSubtotalOrderSummaryText.text = binding.root.context.resources?.getQuantityString(
                R.plurals.cart_subtotal,
                dataView.itemsAmount,
                dataView.itemsAmount
            )
            binding.cartSubtotalOrderSummaryValue.text = dataView.subtotal
            promosAdapter.submitList(dataView.promos)
            // The when is exhaustive over ShippingInfo, so a new subtype must be handled here.
            binding.valueShipping.text = when (val shipping = dataView.shipping) {
                is ShippingInfo.Free -> {
                    binding.root.context.getString(R.string.free).uppercase()
                }
                is ShippingInfo.Price -> {
                    dataView.shipping.price
                }
            }
            binding.valueTaxes.text = dataView.taxes
            binding.bagEarnedPoint.text = dataView.loyaltyPoints
            binding.cartFooterSubtotalCheckoutPrice.text = dataView.total
        }
    }
}
