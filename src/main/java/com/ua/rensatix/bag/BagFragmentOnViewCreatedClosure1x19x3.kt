package com.ua.rensatix.bag

import android.view.View
import com.ua.rensatix.databinding.FragmentBagBinding
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Consume error while fetching saved items in bag tab cart.
 */
internal class BagFragmentOnViewCreatedClosure1x19x3(private val binding: FragmentBagBinding) : Consumer<Throwable> {
    /**
     * Hides the loading indicator so it does not stay visible after a failed fetch.
     */
    override fun accept(it: Throwable) {
        Timber.e(it, "BagFragment.savedItemsOnBagTabPagingObservable: ")
        binding.loadingIndicator.visibility = View.GONE
    }
}
