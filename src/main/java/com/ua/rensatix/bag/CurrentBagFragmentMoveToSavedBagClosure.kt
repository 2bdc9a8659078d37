package com.ua.rensatix.bag

import a9.c_2
import android.view.View
import b9.g_2
import com.ua.rensatix.databinding.FragmentCurrentBagBinding

/**
 * Runs when the move-to-saved-bag request is subscribed to, showing the spinner while it runs.
 */
class CurrentBagFragmentMoveToSavedBagClosure(private val binding: FragmentCurrentBagBinding) : g_2<c_2> {
    override fun accept(it: c_2) {
        binding.loadingIndicator.visibility = View.VISIBLE
    }

}
