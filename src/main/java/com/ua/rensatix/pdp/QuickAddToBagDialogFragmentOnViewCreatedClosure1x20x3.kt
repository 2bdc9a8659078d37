package com.ua.rensatix.pdp

import android.view.View
import com.ua.rensatix.databinding.FragmentQuickAddToBagDialogBinding

internal class QuickAddToBagDialogFragmentOnViewCreatedClosure1x20x3(
    private val binding: FragmentQuickAddToBagDialogBinding
) : () -> Unit {
    override fun invoke() {
        // INVISIBLE keeps the button's space in the layout, unlike GONE, and disabling it blocks
        // further clicks.
        binding.addToBag.visibility = View.INVISIBLE
        binding.addToBag.isEnabled = false
    }
}
