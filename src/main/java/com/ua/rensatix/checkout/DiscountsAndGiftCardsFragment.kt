package com.ua.rensatix.checkout

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import com.ua.rensatix.R
import com.ua.rensatix.common.log.AnalyticEvent
import com.ua.rensatix.common.log.PromoCodesViewed
import com.ua.rensatix.common.ui.DiscountsInterimActivity
import com.ua.rensatix.common.util.findSafeNavController
import com.ua.rensatix.databinding.FragmentDiscountsAndGiftCardsBinding
import io.reactivex.rxjava3.disposables.CompositeDisposable
import timber.log.Timber
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class DiscountsAndGiftCardsFragment : Fragment(R.layout.fragment_discounts_and_gift_cards) {

    private val viewModel: DiscountsAndGiftCardsFragmentViewModel by viewModels()
    private val navArgs: DiscountsAndGiftCardsFragmentArgs by navArgs()
    private val compositeDisposable = CompositeDisposable()

    override fun onDestroy() {
        // Disposing before super.onDestroy stops pending emissions from reaching views or
        // navigating after teardown.
        compositeDisposable.clear()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Subscriptions hold the view binding, so they end with the view; onViewCreated adds them again.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentDiscountsAndGiftCardsBinding.bind(view)
        binding.toolbar.setupWithNavController(findNavController())
        AnalyticEvent.logEvent(PromoCodesViewed())

        // Only DiscountsInterimActivity gets this toolbar as its action bar; other hosts keep
        // their own.
        activity?.apply {
            (this as? DiscountsInterimActivity)?.let { discountsActivity ->
                discountsActivity.setSupportActionBar(binding.toolbar)
                discountsActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            }
        }

        // Each emission rebinds all three rows, so visibility, labels and click targets always
        // reflect the latest value; nothing is carried over from earlier emissions.
        viewModel
            .discountValuesObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ it ->
                Timber.d("DiscountsAndGiftCardsFragment.onViewCreated.discountValuesObservable:${it}")

                binding.applyPromo.apply {
                    visibility = if (it.promoCode.first) View.VISIBLE else View.GONE
                    setText(if (it.isLoyaltyCustomer) com.ua.zenvenix.ecomm.components.R.string.apply_promo_section_title_loyalty else com.ua.zenvenix.ecomm.components.R.string.apply_promo_section_title)
                    setOnClickListener {
                        // The safe controller returns null when the current destination is not
                        // discounts_and_gift_cards, so a repeated tap after navigating starts
                        // nothing.
                        findSafeNavController(R.id.discounts_and_gift_cards)
                            ?.navigate(DiscountsAndGiftCardsFragmentDirections.toPromoCodes(navArgs.isFromBag))
                    }
                }
                binding.applyPromoIndicator.apply {
                    // The count badge shows only when its row is visible and the count is above
                    // zero; zero or negative hides it while the row stays, for example (true, 0)
                    // shows the row without a badge.
                    visibility = if (it.promoCode.first && it.promoCode.second > 0) View.VISIBLE else View.GONE
                    setText(it.promoCode.second.toString())
                }
                binding.idme.apply {
                    visibility = if (it.idMe.first) View.VISIBLE else View.GONE
                    setOnClickListener {
                        findSafeNavController(R.id.discounts_and_gift_cards)
                            ?.navigate(DiscountsAndGiftCardsFragmentDirections.toIdMe(navArgs.isFromBag))
                    }
                }
                binding.idmeIndicator.apply {
                    visibility = if (it.idMe.first && it.idMe.second > 0) View.VISIBLE else View.GONE
                    setText(it.idMe.second.toString())
                }
                binding.giftCard.apply {
                    visibility = if (it.giftCard.first) View.VISIBLE else View.GONE
                    setOnClickListener {
                        findSafeNavController(R.id.discounts_and_gift_cards)
                            ?.navigate(DiscountsAndGiftCardsFragmentDirections.toGiftCards())
                    }
                }
                binding.giftCardIndicator.apply {
                    visibility = if (it.giftCard.first && it.giftCard.second > 0) View.VISIBLE else View.GONE
                    setText(it.giftCard.second.toString())
                }
            }, {
                // Errors are only logged; the subscription ends and the rows keep whatever state
                // they last had.
                Timber.e(it, "DiscountsAndGiftCardsFragment.onViewCreated.discountValuesObservable:")
            }).also { compositeDisposable.add(it) }

    }
}
