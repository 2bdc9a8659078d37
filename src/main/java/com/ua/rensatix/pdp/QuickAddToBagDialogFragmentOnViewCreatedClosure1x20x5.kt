package com.ua.rensatix.pdp

import android.view.View
import com.ua.rensatix.databinding.FragmentQuickAddToBagDialogBinding

internal class QuickAddToBagDialogFragmentOnViewCreatedClosure1x20x5(
    private val binding: FragmentQuickAddToBagDialogBinding
) : () -> Unit {
    override fun invoke() {
        // GONE removes the completion view from the layout, so it takes no space.
        binding.addToBagComplete.visibility = View.GONE
    }
}
