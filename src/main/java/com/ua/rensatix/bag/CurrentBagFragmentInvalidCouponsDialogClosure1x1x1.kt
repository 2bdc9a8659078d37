package com.ua.rensatix.bag

import a9.c_2
import android.view.View
import b9.g_2
import com.ua.rensatix.databinding.FragmentCurrentBagBinding

/**
 * Runs when the invalid-coupons request is subscribed to, showing the spinner until a result or
 * error arrives.
 */
class CurrentBagFragmentInvalidCouponsDialogClosure1x1x1(private val binding: FragmentCurrentBagBinding) : g_2<c_2> {
    override fun accept(it: c_2) {
        binding.loadingIndicator.visibility = View.VISIBLE
    }
}
