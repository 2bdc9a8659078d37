package com.ua.rensatix.bag

import io.reactivex.rxjava3.functions.Consumer
import com.ua.rensatix.R
import com.ua.rensatix.databinding.FragmentCurrentBagBinding
import timber.log.Timber

/**
 * Badge stream consumer. Only the first value of the pair, the item count, is shown.
 */
class CurrentBagFragmentOnViewCreatedClosure1x12(private val binding: FragmentCurrentBagBinding) :
    Consumer<Pair<Int, Int>> {
    override fun accept(it: Pair<Int, Int>) {
        Timber.d("CurrentBagFragment.badgeObservable: $it")
        // The count is used both to pick the plural form and as the format argument, for example 1
        // gives the singular and 3 the plural.
        binding.cartSubtotalNumItems.text = binding.root.context.resources?.getQuantityString(
            R.plurals.cart_subtotal,
            it.first,
            it.first
        )
    }
}
