package com.ua.rensatix.checkout.discounts

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.ua.rensatix.R
import com.ua.rensatix.checkout.DiscountsAndGiftCardsFragmentViewModel
import com.ua.rensatix.common.util.findSafeNavController
import com.ua.rensatix.databinding.FragmentDiscountsBinding
import io.reactivex.rxjava3.disposables.CompositeDisposable
import timber.log.Timber
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * Shows the promo code, ID.me and gift card entry points, each with a count badge driven by the
 * shared view model.
 */
class DiscountsFragment : Fragment(R.layout.fragment_discounts) {
    private val viewModel: DiscountsAndGiftCardsFragmentViewModel by viewModels()
    /**
     * One container holds every subscription made for the current view, so the view teardown can
     * release them together.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Clears the subscriptions when the view goes so they never write to a released binding;
        // onDestroy then disposes the container itself.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentDiscountsBinding.bind(view)

        binding.apply {
            toolbar.setupWithNavController(findNavController())

            applyPromo.setOnClickListener {
                // findSafeNavController returns null when the controller is not on
                // discounts_fragment, so a second quick tap does not navigate twice.
                findSafeNavController(R.id.discounts_fragment)?.navigate(DiscountsFragmentDirections.toApplyPromoCodes())
            }

            idme.setOnClickListener {
                // Passes true for isFromBag when opening ID.me from this screen.
                findSafeNavController(R.id.discounts_fragment)?.navigate(DiscountsFragmentDirections.toIdMe(true))
            }

            giftCard.setOnClickListener {
                findSafeNavController(R.id.discounts_fragment)?.navigate(DiscountsFragmentDirections.toRedeemGiftCards())
            }
        }

        viewModel.discountValuesObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Timber.d("DiscountsFragment.onViewCreated: $it")
                binding.apply {
                    it.promoCode.also { (visible, itemCount) ->
                        applyPromo.isVisible = visible
                        // The badge shows only for a visible entry with at least one item; a count
                        // of 0 hides it, though its text is still set to "0".
                        applyPromoIndicator.isVisible = visible && itemCount > 0
                        applyPromoIndicator.text = "$itemCount"
                    }
                    it.idMe.also { (visible, itemCount) ->
                        idme.isVisible = visible
                        idmeIndicator.isVisible = visible && itemCount > 0
                        idmeIndicator.text = "$itemCount"
                    }
                    it.giftCard.also { (visible, itemCount) ->
                        giftCard.isVisible = visible
                        giftCardIndicator.isVisible = visible && itemCount > 0
                        giftCardIndicator.text = "$itemCount"
                    }
                }
            }, {
                Timber.e(it, "DiscountsFragment.onViewCreated: ")
            }, {
                Timber.w("DiscountsFragment.onViewCreated: ")
            }, compositeDisposable)
    }
}
