package com.ua.rensatix.bag

import android.view.View
import com.ua.rensatix.databinding.FragmentBagBinding
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/**
 * Shows the loading indicator as soon as the saved-items stream is subscribed.
 */
internal class BagFragmentOnViewCreatedClosure1x19x1(private val binding: FragmentBagBinding) : Consumer<Disposable> {
    override fun accept(it: Disposable) {
        binding.loadingIndicator.visibility = View.VISIBLE
    }
}
