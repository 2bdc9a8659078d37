package com.ua.rensatix.bag

import android.view.View
import android.view.ViewGroup

import com.ua.rensatix.R
import com.ua.rensatix.common.util.PerformanceMonitoringCustomTraces
import com.ua.rensatix.databinding.FragmentBagBinding

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

internal class BagFragmentOnViewCreatedClosure1x12(
    private val binding: FragmentBagBinding,
    private val fragment: BagFragment
) : Consumer<Pair<Int, CartState>> {
    /**
     * Lays out the bag for the latest cart state; pair.first is the saved-item count.
     */
    override fun accept(pair: Pair<Int, CartState>) {
        val savedItemsCount = pair.first
        val cartState = pair.second
        Timber.d("BagFragment.cartStateObservable: cartState:$cartState, savedItemsCount:$savedItemsCount")

        // The saved-items section shows whenever at least one item is saved, whatever the cart
        // state.
        binding.savedItemsGroup.visibility = if (savedItemsCount > 0) View.VISIBLE else View.GONE

        // Each branch sets the visibilities it needs itself, because views keep whatever an
        // earlier state left.
        when (cartState) {
            GuestCartEmpty -> {
                binding.cart.visibility = View.GONE
                binding.emptyCart.emptyRoot.visibility = View.VISIBLE
                binding.cartRecyclerview.visibility = View.GONE
                binding.loadingIndicator.visibility = View.GONE
                binding.allButSavedItemsGroup.visibility = View.GONE
                binding.dividerBottom.visibility = View.GONE
                binding.rewardsLocker.visibility = View.GONE
                binding.rewardsLockerSeparator.visibility = View.GONE
                binding.cartScrollview.visibility = View.VISIBLE
                // With saved items below, the empty view wraps its content and gets bottom padding
                // so the saved list follows it; otherwise it fills the scroll view.
                if (savedItemsCount > 0) {
                    binding.cartScrollview.isFillViewport = false
                    binding.emptyCart.root.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    binding.emptyCart.contentEmpty.setRootViewPadding(
                        0,
                        0,
                        0,
                        fragment.resources.getDimensionPixelOffset(R.dimen.padding_16)
                    )
                } else {
                    binding.cartScrollview.isFillViewport = true
                    binding.emptyCart.root.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    binding.emptyCart.contentEmpty.setRootViewPadding(
                        0,
                        0,
                        0,
                        0
                    )
                }
                // Only a guest with an empty cart sees the sign-up or sign-in prompt.
                binding.emptyCart.contentEmpty.showSignUpSignInPrompt(true)
            }

            // Rewards locker views stay hidden for guests.
            GuestCartFilled -> {
                binding.emptyCart.emptyRoot.visibility = View.GONE
                binding.cartRecyclerview.visibility = View.VISIBLE
                binding.emptyCart.contentEmpty.showSignUpSignInPrompt(false)
                binding.cart.visibility = View.VISIBLE
                binding.allButSavedItemsGroup.visibility = View.VISIBLE
                binding.rewardsLocker.visibility = View.GONE
                binding.rewardsLockerSeparator.visibility = View.GONE
                binding.loadingIndicator.visibility = View.GONE
                binding.emptyCart.contentEmpty.setRootViewPadding(
                    0,
                    0,
                    0,
                    0
                )
            }

            UserCartEmpty -> {
                binding.cart.visibility = View.GONE
                binding.emptyCart.emptyRoot.visibility = View.VISIBLE
                binding.loadingIndicator.visibility = View.GONE
                binding.allButSavedItemsGroup.visibility = View.GONE
                binding.cartScrollview.visibility = View.VISIBLE
                // Same sizing as the guest empty cart: wrap with bottom padding when items are
                // saved, fill the viewport when none are.
                if (savedItemsCount > 0) {
                    binding.cartScrollview.isFillViewport = false
                    binding.emptyCart.root.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    binding.emptyCart.contentEmpty.setRootViewPadding(
                        0,
                        0,
                        0,
                        fragment.resources.getDimensionPixelOffset(R.dimen.padding_16)
                    )
                } else {
                    binding.cartScrollview.isFillViewport = true
                    binding.emptyCart.root.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    binding.emptyCart.contentEmpty.setRootViewPadding(
                        0,
                        0,
                        0,
                        0
                    )
                }
                binding.dividerBottom.visibility = View.GONE

                // The user is already signed in, so the prompt is hidden.
                binding.emptyCart.contentEmpty.showSignUpSignInPrompt(false)
            }

            is UserCartFilled -> {
                binding.cart.visibility = View.VISIBLE
                binding.cartRecyclerview.visibility = View.VISIBLE
                binding.emptyCart.emptyRoot.visibility = View.GONE
                binding.allButSavedItemsGroup.visibility = View.VISIBLE
                // The rewards locker and its separator show only for a loyalty cart.
                binding.rewardsLocker.visibility = if (cartState.isLoyalty) View.VISIBLE else View.GONE
                binding.rewardsLockerSeparator.visibility = if (cartState.isLoyalty) View.VISIBLE else View.GONE
                binding.loadingIndicator.visibility = View.GONE
                binding.emptyCart.contentEmpty.setRootViewPadding(
                    0,
                    0,
                    0,
                    0
                )
            }
        }
        // Ends the bag screen load trace after the first laid-out state; the error handler ends it
        // too.
        PerformanceMonitoringCustomTraces.bagScreenLoadTraceEnd()
    }
}
