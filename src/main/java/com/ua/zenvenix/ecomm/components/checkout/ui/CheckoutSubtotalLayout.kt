package com.ua.zenvenix.ecomm.components.checkout.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import com.ua.zenvenix.ecomm.components.R
import com.ua.zenvenix.ecomm.components.basket.data.BasketViewData
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView
import com.ua.zenvenix.ecomm.components.common.util.EcommUiUtils
import kotlin.math.abs

/**
 * Inflates its own content into itself, so the layout must contain every id looked up in init, or
 * those lookups fail at construction.
 */
class CheckoutSubtotalLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val subtotalItemsText: ArmourTextView
    private val subtotalAmountText: ArmourTextView
    private val shippingAmountText: ArmourTextView

    private val discountItem: View
    private val discountLabelText: ArmourTextView
    private val discountAmountText: ArmourTextView

    private val taxesAmountText: ArmourTextView

    private val checkoutSubtotalAppliedAmountItem: View
    private val checkoutSubtotalAppliedAmountLabel: ArmourTextView
    private val checkoutSubtotalAppliedAmountValue: ArmourTextView
    private val totalAmountText: ArmourTextView

    private val discountsError: AppCompatTextView
    private val loyaltyEarnedPointsText: AppCompatTextView
    private val loyaltyEarnedPointsLayout: RelativeLayout

    init {
        inflate(context, R.layout.content_checkout_subtotal, this)

        subtotalItemsText = findViewById(R.id.checkout_subtotal_subtotal_items)
        subtotalAmountText = findViewById(R.id.checkout_subtotal_subtotal_amount)
        shippingAmountText = findViewById(R.id.checkout_subtotal_shipping_amount)

        discountItem = findViewById(R.id.checkout_subtotal_discounts_item)
        discountLabelText = findViewById(R.id.checkout_subtotal_discounts_label)
        discountAmountText = findViewById(R.id.checkout_subtotal_discounts_amount)

        taxesAmountText = findViewById(R.id.checkout_subtotal_taxes_amount)
        checkoutSubtotalAppliedAmountItem = findViewById(R.id.checkout_subtotal_applied_amount_item)
        checkoutSubtotalAppliedAmountLabel = findViewById(R.id.checkout_subtotal_applied_amount_label)
        checkoutSubtotalAppliedAmountValue = findViewById(R.id.checkout_subtotal_applied_amount_value)

        totalAmountText = findViewById(R.id.checkout_total_amount)
        discountsError = findViewById(R.id.discounts_error)

        loyaltyEarnedPointsText = findViewById(R.id.checkout_earned_point)
        loyaltyEarnedPointsLayout = findViewById(R.id.checkout_earn_point_layout)
    }

    fun setupAmounts(
        totals: BasketViewData.TotalAmounts,
        animateSubtotalAmount: Boolean,
        animateTotalAmount: Boolean,
        isKlarnaOrder: Boolean,
        isErrorOnCoupon: Boolean = false,
        isEnrolledLoyalty: Boolean,
        isLoyaltyEnabled: Boolean
    ) {
        // itemsNumber is passed twice: once to pick the plural form and once as the format
        // argument.
        subtotalItemsText.text = resources.getQuantityString(R.plurals.checkout_subtotal, totals.itemsNumber, totals.itemsNumber)
        subtotalAmountText.text = String.format("$%.2f", totals.totalBeforeDiscounts)

        // 0: no discount, 1: coupon, anything else: promotions
        when(totals.discountType) {
            0 -> {
                discountItem.visibility = View.GONE
            }
            1 -> {
                discountItem.visibility = View.VISIBLE
                discountLabelText.text = totals.discountDetail
                discountAmountText.text = String.format("-$%.2f", totals.discountAmount)
            }
            else -> {
                discountItem.visibility = View.VISIBLE
                // Outside 0 and 1, discountType is printed as the promotion count, so a type of 3
                // reads "Promotions (3)".
                discountLabelText.text = String.format("Promotions (%d)", totals.discountType)
                discountAmountText.text = String.format("-$%.2f", totals.discountAmount)
            }
        }
        // The coupon error is set independently of discountType, so it can show next to an applied
        // discount.
        discountsError.visibility = if (isErrorOnCoupon) View.VISIBLE else View.GONE

        shippingAmountText.text = String.format("$%.2f", totals.shippingAmount)

        taxesAmountText.text = String.format("$%.2f", totals.taxesAmount)

        // Starts from the total and, at most, subtracts one applied amount. When both allotment
        // and gift card are nonzero, only the allotment is shown and subtracted; the gift card
        // amount is ignored.
        var appliedAmount = totals.totalAmount
        // Exact comparison with 0.0: any nonzero amount, even a tiny rounding residue, makes the
        // applied row visible.
        if (totals.giftCardAmount == 0.0 && totals.allotmentAmount == 0.0) {
            checkoutSubtotalAppliedAmountItem.visibility = View.GONE
        } else {
            checkoutSubtotalAppliedAmountItem.visibility = View.VISIBLE
            if (totals.allotmentAmount != 0.0) {
                // abs() keeps the shown sign fixed as minus whatever sign the amount has, but the
                // subtraction below uses the raw value. A negative allotment therefore raises the
                // total while still displaying as a deduction.
                checkoutSubtotalAppliedAmountValue.text = String.format("-$%.2f", abs(totals.allotmentAmount))
                checkoutSubtotalAppliedAmountLabel.setText(R.string.checkout_allotment_points)
                appliedAmount -= totals.allotmentAmount
            } else {
                checkoutSubtotalAppliedAmountValue.text = String.format("-$%.2f", abs(totals.giftCardAmount))
                checkoutSubtotalAppliedAmountLabel.setText(R.string.checkout_giftcard)
                appliedAmount -= totals.giftCardAmount
            }
        }

        totalAmountText.text = if (isKlarnaOrder) {
            // The Klarna string gets the full amount and a quarter of it, so a total of 100.00 is
            // shown with installments of 25.00. The value passed is the amount after the allotment
            // or gift card is subtracted.
            resources.getString(R.string.checkout_klarna_payment_split, appliedAmount, appliedAmount / 4)
        }
        else {
            String.format("$%.2f", appliedAmount)
        }

        if (animateSubtotalAmount) {
            EcommUiUtils.triggerZoomOutZoomInAnimationSequenceAnchoredOnRight(context, subtotalAmountText)
        }

        if (animateTotalAmount) {
            EcommUiUtils.triggerZoomOutZoomInAnimationSequenceAnchoredOnRight(context, totalAmountText)
        }

        // The layout is only ever made visible here and is never hidden again. Once one call shows
        // the points, a later call with zero points or loyalty off leaves the old value on screen.
        if (isLoyaltyEnabled && isEnrolledLoyalty && totals.estimatedLoyaltyPoints > 0) {
            loyaltyEarnedPointsLayout.visibility = View.VISIBLE
            loyaltyEarnedPointsText.text = String.format("+%s", totals.estimatedLoyaltyPoints)
        }
    }
}
