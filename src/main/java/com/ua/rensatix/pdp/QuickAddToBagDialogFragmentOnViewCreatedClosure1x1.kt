package com.ua.rensatix.pdp

import com.ua.rensatix.databinding.FragmentQuickAddToBagDialogBinding
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Shows the selected color's title, replacing the label text on each emission from the color
 * swatch stream.
 */
internal class QuickAddToBagDialogFragmentOnViewCreatedClosure1x1(private val binding: FragmentQuickAddToBagDialogBinding) : Consumer<String> {
    override fun accept(title: String) {
        Timber.d("QuickAddToBagDialogFragment.colorSwatchCarouselViewModel.selectedColorTitle $title")
        binding.selectedColorName.text = title
    }
}
