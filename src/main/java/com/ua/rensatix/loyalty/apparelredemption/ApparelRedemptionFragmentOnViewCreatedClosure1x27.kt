package com.ua.rensatix.loyalty.apparelredemption


import com.ua.rensatix.R
import com.ua.rensatix.databinding.FragmentApparelRedemptionBinding

import timber.log.Timber
import io.reactivex.rxjava3.functions.Consumer

/**
 * Consumes orderable status.
 */
internal class ApparelRedemptionFragmentOnViewCreatedClosure1x27(private val binding: FragmentApparelRedemptionBinding) : Consumer<Any> {

    /**
     * Sets the text on the add to bag button to let the user know the item
     * is either orderable or not.  Also enables/disables the button.
     */
    override fun accept(it: Any?) = accept(it as Boolean)

    /**
     * Sets the text on the add to bag button to let the user know the item
     * is either orderable or not.  Also enables/disables the button.
     */
    fun accept(orderable: Boolean) = Timber.d("ApparelRedemptionFragment.isOrderableObservable: $orderable").run {
        // Set the enabled state first, because the label on the next line is chosen by reading it
        // back.
        binding.apparelRedemptionAction.isEnabled = orderable
        // The label follows isEnabled, so it always matches whether the button can be pressed.
        binding.apparelRedemptionAction.setText(if (binding.apparelRedemptionAction.isEnabled) R.string.product_detail_add_to_bag else R.string.product_detail_size_not_available)
    }
}
