package com.ua.rensatix.bag

import io.reactivex.rxjava3.disposables.Disposable
import android.view.View
import io.reactivex.rxjava3.functions.Consumer
import com.ua.rensatix.databinding.FragmentCurrentBagBinding

/**
 * Runs when the invalid-coupons request is subscribed to, showing the spinner until a result or
 * error arrives.
 */
class CurrentBagFragmentInvalidCouponsDialogClosure1x1x1(private val binding: FragmentCurrentBagBinding) : Consumer<Disposable> {
    override fun accept(it: Disposable) {
        binding.loadingIndicator.visibility = View.VISIBLE
    }
}
