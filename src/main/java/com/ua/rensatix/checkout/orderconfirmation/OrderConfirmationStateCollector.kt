package com.ua.rensatix.checkout.orderconfirmation

import com.ua.zenvenix.ecomm.dto.order.OrderConfirmationDTOV2
import com.ua.zenvenix.ecomm.dto.order.OrderPaymentMethod
import com.ua.zenvenix.ecomm.dto.order.OrderProduct
import com.ua.rensatix.R
import com.ua.rensatix.checkout.ui.utils.formattedAddress
import com.ua.rensatix.loyalty.data.LoyaltyConfiguration
import com.ua.rensatix.loyalty.data.LoyaltyEligibilityResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.rx3.await
import recipe.models.ImageRequest.ImageRequestSpec
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.abs

class OrderConfirmationStateCollector<T>(
    private val downstream: FlowCollector<OrderConfirmationViewModel.ViewState>,
    private val orderConfirmation: OrderConfirmationDTOV2,
    private val viewModel: OrderConfirmationViewModel
) : FlowCollector<T> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        val loyaltyConfiguration = value as LoyaltyConfiguration

        // The first payment that is not a gift card; gift cards show in their own row.
        val paymentMethod = orderConfirmation
            .paymentMethods
            .firstOrNull { it !is OrderPaymentMethod.GiftCard }

        // Enrolled members come first, so the pilot flag and eligibility lookup only apply to
        // non-members.
        val loyaltyBannerViewState = when {
            loyaltyConfiguration.isCustomerLoyaltyEnrolled -> {
                OrderConfirmationViewModel.LoyaltyBannerViewState(
                    isMemberVisible = true,
                    isMemberPointsVisible = (orderConfirmation.amounts?.estimatedLoyaltyPoints
                        ?: 0) > 0,
                    estimatedLoyaltyPointsEarned = orderConfirmation.amounts?.estimatedLoyaltyPoints
                        ?: 0
                )
            }
            loyaltyConfiguration.isLoyaltyPilotEnabled.not() -> {
                OrderConfirmationViewModel.LoyaltyBannerViewState(
                    isNonMemberVisible = true
                )
            }
            else -> {
                // Pilot: eligibility is only checked for 5-digit postal codes paid by card or Klarna
                val eligibilityResult: LoyaltyEligibilityResult? = orderConfirmation
                    .billingAddress
                    ?.postalCode
                    ?.takeIf { it.length == 5 }
                    ?.takeIf {
                        paymentMethod is OrderPaymentMethod.Klarna ||
                                paymentMethod is OrderPaymentMethod.CreditCard
                    }
                    ?.let { viewModel.zipCodeRepository.loyaltyEligibilityResult(it) }
                    ?.runCatching { await() }
                    ?.getOrNull()

                // Both a Success result and isEligible are required; any other outcome, including
                // a skipped lookup, hides every banner.
                if (eligibilityResult is LoyaltyEligibilityResult.Success && eligibilityResult.isEligible) {
                    OrderConfirmationViewModel.LoyaltyBannerViewState(
                        isNonMemberVisible = true
                    )
                } else {
                    OrderConfirmationViewModel.LoyaltyBannerViewState()
                }
            }
        }

        val paymentMethodViewData = when (paymentMethod) {
            is OrderPaymentMethod.CreditCard -> {
                OrderConfirmationViewModel.PaymentMethodViewData.CreditCard(
                    icon = when (paymentMethod) {
                        is OrderPaymentMethod.CreditCard.Visa -> R.drawable.ic_visa
                        is OrderPaymentMethod.CreditCard.Amex -> R.drawable.ic_amex_cc
                        is OrderPaymentMethod.CreditCard.Discover -> R.drawable.ic_discover_cc
                        is OrderPaymentMethod.CreditCard.Master -> R.drawable.ic_mastercard
                        else -> R.drawable.ic_credit_card
                    },
                    lastFour = paymentMethod.lastFour
                )
            }
            is OrderPaymentMethod.Klarna -> {
                OrderConfirmationViewModel.PaymentMethodViewData.Alternate(
                    icon = R.drawable.ic_klarna,
                    label = R.string.klarna
                )
            }
            is OrderPaymentMethod.PayPal -> {
                OrderConfirmationViewModel.PaymentMethodViewData.Alternate(
                    icon = R.drawable.ic_paypal,
                    label = R.string.paypal
                )
            }
            else -> null
        }

        // The copy keeps every field of the current state not set below, so fields set elsewhere
        // survive each emission.
        val currentState = viewModel.viewState

        val items = orderConfirmation.productItems.map {

            val asset = it.asset
            // Without an image context the spec is built with width and height 0.
            val spec = asset?.let { requestSpec ->
                ImageRequestSpec(
                    requestSpec.assetName,
                    requestSpec.recipeCode,
                    viewModel.imageContext?.width?.toInt() ?: 0,
                    viewModel.imageContext?.height?.toInt() ?: 0
                )
            }

            val imageUrl = spec?.let(viewModel.scene7UrlBuilder::buildRecipe)?.url

            when (it) {
                is OrderProduct.Product -> {
                    OrderConfirmationProduct.Product(
                        imageUrl = imageUrl ?: "",
                        name = it.name,
                        sku = it.sku,
                        color = it.colorName,
                        size = it.sizeName,
                        quantity = it.quantity.toString(),
                        price = String.format("$%.2f", (it.prices.sale ?: it.prices.list ?: 0.0))
                    )
                }
                is OrderProduct.EGiftCard -> {
                    // Formatters are built per gift card because SimpleDateFormat is not
                    // thread-safe; the delivery string "2024-03-05" comes out as "Mar 05, 2024" in
                    // an English locale.
                    val orderDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    val deliveryDateFormat =
                        SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
                    // parse throws ParseException for text not matching yyyy-MM-dd, which ends
                    // this emission.
                    val deliveryDate = orderDateFormat.parse(it.delivery)?.let {
                        deliveryDateFormat.format(it)
                    } ?: ""
                    OrderConfirmationProduct.EGiftCard(
                        imageUrl = imageUrl ?: "",
                        name = it.name,
                        to = it.to,
                        email = it.email,
                        from = it.from,
                        delivery = deliveryDate,
                        amount = String.format("$%.2f", it.amount)
                    )
                }
            }
        }

        val promotions = orderConfirmation.priceAdjustments.map {
            OrderConfirmationPromo(
                title = it.description,
                discount = String.format(
                    "-$%.2f",
                    abs(it.discountPrice)
                )
            )
        }

        val giftCardsApplied = orderConfirmation.paymentMethods.sumOf {
            (it as? OrderPaymentMethod.GiftCard)?.amount ?: (it as? OrderPaymentMethod.VipPoints)?.amount ?: 0.0
        }
        // Gift cards are taken off the order total, so a 120.00 total with 20.00 covered shows
        // $100.00; a missing amounts block shows $0.00.
        val total = orderConfirmation.amounts?.orderTotal?.minus(giftCardsApplied) ?: 0.0
        val totalViewData = when (paymentMethod) {
            is OrderPaymentMethod.Klarna -> {
                val totalString = String.format("$%.2f", total)
                // The Klarna instalment is a quarter of the shown total: $100.00 gives $25.00.
                val interest = String.format("$%.2f", total / 4)
                OrderConfirmationViewModel.TotalViewData.Klarna(totalString, interest)
            }
            else -> {
                val formattedAmount = String.format("$%.2f", total)
                OrderConfirmationViewModel.TotalViewData.Default(formattedAmount)
            }
        }

        val newState = currentState.copy(
            customerName = orderConfirmation.customerName.split(' ').firstOrNull() ?: "",
            orderNumber = orderConfirmation.orderNumber,
            customerEmail = orderConfirmation.email,
            loyaltyBannerViewState = loyaltyBannerViewState,
            estimatedArrival = orderConfirmation
                .shippingMethodEstimatedArrivalTime
                ?.formatted("EEE, MMM d") ?: "",
            formattedShippingAddress = orderConfirmation.customerName + "\n" + (orderConfirmation.shippingAddress?.formattedAddress ?: ""),
            isGiftCardPaymentMethodVisible = orderConfirmation.paymentMethods.any { it is OrderPaymentMethod.GiftCard },
            paymentMethod = paymentMethodViewData,
            itemCount = orderConfirmation.productItems.filterIsInstance<OrderProduct.Product>().sumOf { it.quantity } + orderConfirmation.productItems.filterIsInstance<OrderProduct.EGiftCard>().size,
            products = items,
            subtotal = String.format("$%.2f", (orderConfirmation.amounts?.productTotal ?: 0.0)),
            isGiftCardSectionVisible = (giftCardsApplied > 0.0),
            giftCardTitle = if (orderConfirmation.paymentMethods.any { it is OrderPaymentMethod.VipPoints }) {
                R.string.allotment_points
            } else {
                R.string.gift_card
            },
            giftCardTotal = String.format("-$%.2f", giftCardsApplied),
            promos = promotions,
            shipping = String.format(
                "$%.2f",
                (orderConfirmation.amounts?.shippingAmount ?: 0.0)
            ),
            taxes = String.format(
                "$%.2f",
                (orderConfirmation.amounts?.taxAmount ?: 0.0)
            ),
            isPointsYoullEarnVisible = loyaltyBannerViewState.isMemberVisible,
            pointsYoullEarn = "+" + loyaltyBannerViewState.estimatedLoyaltyPointsEarned,
            total = totalViewData,
            isLoading = false
        )

        // One state is emitted per upstream configuration, with isLoading cleared.
        downstream.emit(newState)

    }
}
