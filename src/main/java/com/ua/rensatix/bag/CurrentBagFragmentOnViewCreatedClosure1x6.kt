package com.ua.rensatix.bag

import android.view.View
import io.reactivex.rxjava3.functions.Consumer
import com.ua.rensatix.databinding.FragmentCurrentBagBinding
import timber.log.Timber

/**
 * Switches between the cart and empty-cart layouts and ends the loading state.
 */
class CurrentBagFragmentOnViewCreatedClosure1x6(private val binding: FragmentCurrentBagBinding) : Consumer<List<BasketItems>> {
    override fun accept(it: List<BasketItems>) {
        Timber.d("CurrentBagFragment.basketItemsObservable: $it")
        // The cart and empty views are exclusive: an empty list shows only the empty-cart view.
        binding.cart.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
        binding.emptyCart.emptyRoot.visibility = if (it.isNotEmpty()) View.GONE else View.VISIBLE
        binding.loadingIndicator.visibility = View.GONE
    }

}
