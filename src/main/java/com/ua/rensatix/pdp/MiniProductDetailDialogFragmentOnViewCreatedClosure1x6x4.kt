package com.ua.rensatix.pdp

import androidx.core.view.isVisible
import com.ua.rensatix.databinding.FragmentMiniProductDetailDialogBinding
import com.ua.rensatix.pdp.adapter.ColorSwatchAdapter
import com.ua.rensatix.pdp.data.ColorSwatchViewData
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Hands the colour swatches to the adapter and shows the colour selection group.
 */
class MiniProductDetailDialogFragmentOnViewCreatedClosure1x6x4(
    private val adapter: ColorSwatchAdapter,
    private val binding: FragmentMiniProductDetailDialogBinding,
) : Consumer<List<ColorSwatchViewData>> {
    override fun accept(swatches: List<ColorSwatchViewData>) {
        Timber.d("MiniProductDetailDialogFragment.colorSwatchCarouselViewModel.swatches: $swatches")
        adapter.submitList(swatches)
        binding.colorSelectionGroup.isVisible = swatches.isNotEmpty()
    }
}
