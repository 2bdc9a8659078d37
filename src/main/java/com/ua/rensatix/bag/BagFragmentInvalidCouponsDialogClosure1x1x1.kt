package com.ua.rensatix.bag

import android.view.View

import com.ua.rensatix.databinding.FragmentBagBinding

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/**
 * Subscribe hook: shows the loading indicator as soon as the invalid-coupons request starts.
 */
internal class BagFragmentInvalidCouponsDialogClosure1x1x1(
    private val binding: FragmentBagBinding
) : Consumer<Disposable> {
    override fun accept(it: Disposable) {
        binding.loadingIndicator.visibility = View.VISIBLE
    }
}
