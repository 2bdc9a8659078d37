package com.ua.rensatix.pdp

import com.ua.rensatix.databinding.FragmentMiniProductDetailDialogBinding
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Shows the selected colour's title in the colour name label.
 */
class MiniProductDetailDialogFragmentOnViewCreatedClosure1x3(
    private val binding: FragmentMiniProductDetailDialogBinding
) : Consumer<String> {
    override fun accept(title: String) {
        Timber.d("MiniProductDetailDialogFragment.colorSwatchCarouselViewModel.selectedColorTitle $title")
        binding.selectedColorName.text = title
    }
}
