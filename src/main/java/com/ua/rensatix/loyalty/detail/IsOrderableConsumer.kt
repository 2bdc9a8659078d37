package com.ua.rensatix.loyalty.detail

import com.ua.zenvenix.ecomm.components.R as ComponentsR
import com.ua.rensatix.R
import com.ua.rensatix.databinding.FragmentApparelRedemptionBinding

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

class IsOrderableConsumer(
    private val binding: FragmentApparelRedemptionBinding
) : Consumer<Boolean> {
    override fun accept(it: Boolean) {
        Timber.d("ApparelRedemptionFragment.isOrderableObservable: $it")
        binding.apparelRedemptionAction.isEnabled = it
        // The label follows the enabled state just set, so enabled shows add-to-bag and disabled
        // shows size not available.
        binding.apparelRedemptionAction.setText(
            if (binding.apparelRedemptionAction.isEnabled) {
                ComponentsR.string.product_detail_add_to_bag
            } else {
                R.string.product_detail_size_not_available
            }
        )
    }
}
