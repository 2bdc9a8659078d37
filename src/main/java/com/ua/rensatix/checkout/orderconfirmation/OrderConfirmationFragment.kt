package com.ua.rensatix.checkout.orderconfirmation

import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import com.ua.rensatix.NavGraphDirections
import com.ua.rensatix.R
import com.ua.rensatix.common.ui.AppReview
import com.ua.rensatix.common.util.findSafeNavController
import com.ua.rensatix.common.util.imageContext
import com.ua.rensatix.databinding.FragmentOrderConfirmationBinding
import com.ua.rensatix.misc.ui.QualtricsSurveyActivity
import com.ua.rensatix.misc.ui.RewardsExperience
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class OrderConfirmationFragment : Fragment(R.layout.fragment_order_confirmation) {
    private val navArgs: OrderConfirmationFragmentArgs by navArgs()
    /**
     * The factory reads navArgs lazily on first use of viewModel, after the fragment has its
     * arguments; the image context is null when the fragment is not attached to an activity.
     */
    private val viewModel by viewModels<OrderConfirmationViewModel> {
        OrderConfirmationViewModel.Factory(navArgs.orderConfirmation, activity?.imageContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentOrderConfirmationBinding.bind(view)
        // One adapter instance is kept for the life of the view; each state emission submits a new
        // product list to it.
        var adapter = OrderConfirmationProductAdapter()
        binding.productsRecyclerView.adapter = adapter
        val promoAdapter = OrderConfirmationPromoAdapter()
        binding.promosRecyclerView.adapter = promoAdapter

        binding.joinUaRewards.setOnClickListener {
            findSafeNavController(R.id.order_confirmation_fragment)?.navigate(OrderConfirmationFragmentDirections.toJoinUaRewards())
        }
        binding.goToRewardLocker.setOnClickListener {
            findSafeNavController(R.id.order_confirmation_fragment)?.apply {
                // Back stack is reset to bag_home first, so leaving the rewards locker does not
                // return to this confirmation screen.
                popBackStack(R.id.bag_home, false)
                // The locker is opened through a deep-link pending intent instead of a direct
                // navigate call, which starts it with its own back stack.
                createDeepLink().setDestination(R.id.rewards_locker).createPendingIntent().send()
            }
        }
        binding.takeOurSurvey.setOnClickListener {
            startActivity(QualtricsSurveyActivity.newIntent(binding.root.context, RewardsExperience()))
        }
        binding.continueShopping.setOnClickListener {
            findSafeNavController(R.id.order_confirmation_fragment)
                ?.navigate(NavGraphDirections.toBrowse(), navOptions {
                    // Everything above bag is popped while bag stays, so back from browse does not
                    // reach this screen again.
                    popUpTo(R.id.bag) { inclusive = false }
                    anim {
                        enter = R.anim.enter_from_right
                        exit = R.anim.leave_left
                    }
                })
        }
        binding.close.setOnClickListener {
            findSafeNavController(R.id.order_confirmation_fragment)?.popBackStack(R.id.bag_home, false)
        }
        // flowWithLifecycle stops collection while the view is below STARTED and restarts it on
        // return, so each restart re-applies the whole state to the binding.
        viewModel.viewStateFlow.flowWithLifecycle(lifecycle).onEach {
            binding.thankYouMessage.text = binding.root.context.getString(R.string.thank_you_x, it.customerName)
            binding.orderNumber.text = it.orderNumber
            // The email is placed into an HTML string resource, so markup in that resource is
            // rendered as styled text.
            binding.thanksForSubmittingMessage.text =
                Html.fromHtml(binding.root.context.getString(R.string.thanks_for_submitting_your_order, it.customerEmail), Html.FROM_HTML_MODE_LEGACY)
            it.loyaltyBannerViewState.run {
                binding.nonMemberLoyalty.isVisible = this.isNonMemberVisible
                binding.memberLoyalty.isVisible = this.isMemberVisible
                binding.memberLoyaltyPoints.isVisible = this.isMemberPointsVisible
                binding.rewardPoints.text = binding.root.context.getString(R.string.x_points, this.estimatedLoyaltyPointsEarned)
            }
            binding.estimatedArrival.text = it.estimatedArrival
            binding.address.text = it.formattedShippingAddress

            binding.paymentMethodGiftCard.isVisible = it.isGiftCardPaymentMethodVisible
            // The primary payment row is shown only when a payment method exists; the gift card
            // row is driven separately, so both can be visible at once.
            binding.paymentMethodPrimary.isVisible = it.paymentMethod != null
            it.paymentMethod?.let {
                binding.paymentMethodIcon.setImageResource(it.icon)
                when (it) {
                    is OrderConfirmationViewModel.PaymentMethodViewData.CreditCard -> binding.paymentMethodLabel.text =
                        binding.root.context.getString(R.string.ending_in, it.lastFour)
                    is OrderConfirmationViewModel.PaymentMethodViewData.Alternate -> binding.paymentMethodLabel.setText(it.label)
                }
            }
            binding.itemCount.text = binding.root.context.getString(R.string.x_items, it.itemCount)

            adapter.submitList(it.products)
            binding.subtotalLabel.text = binding.root.context.getString(R.string.subtotal_with_items_count, it.itemCount)
            binding.subtotal.text = it.subtotal

            binding.giftCardSection.isVisible = it.isGiftCardSectionVisible
            binding.giftCardLabel.setText(it.giftCardTitle)
            binding.giftCard.text = it.giftCardTotal
            promoAdapter.submitList(it.promos)

            binding.shipping.text = it.shipping
            binding.taxes.text = it.taxes

            binding.pointsYoullEarnLabel.isVisible = it.isPointsYoullEarnVisible
            binding.pointsYoullEarn.isVisible = it.isPointsYoullEarnVisible
            binding.pointsYoullEarn.text = it.pointsYoullEarn

            // A null total leaves the previous total text and the Klarna message visibility
            // unchanged.
            it.total?.let { total ->
                when (total) {
                    is OrderConfirmationViewModel.TotalViewData.Default -> {
                        binding.total.text = total.total
                        binding.klarnaMessaging.isVisible = false
                    }
                    is OrderConfirmationViewModel.TotalViewData.Klarna -> {
                        // For Klarna the label combines the full total and one installment amount,
                        // and the Klarna message is shown.
                        binding.total.text = binding.root.context.getString(R.string.total_and_4_payments_of, total.total, total.installment)
                        binding.klarnaMessaging.isVisible = true
                    }
                }
            }

            binding.loadingIndicator.isVisible = it.isLoading
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // The event is acknowledged to the view model before it is handled, so the view model can
        // clear it and a later collection does not show the same prompt again.
        viewModel.viewEventFlow.flowWithLifecycle(lifecycle).onEach { event ->
            viewModel.onViewEvent()
            when (event) {
                OrderConfirmationViewModel.ViewEvent.ShowAppReviewAlert -> AppReview(binding.root.context).showAppExperiencePrompt()
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
