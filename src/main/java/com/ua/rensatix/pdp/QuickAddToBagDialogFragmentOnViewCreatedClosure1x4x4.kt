package com.ua.rensatix.pdp

import androidx.core.view.isVisible
import com.ua.rensatix.databinding.FragmentQuickAddToBagDialogBinding
import com.ua.rensatix.pdp.adapter.ColorSwatchAdapter
import com.ua.rensatix.pdp.data.ColorSwatchViewData
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Feeds color swatches to the carousel adapter and shows the color selection group.
 */
internal class QuickAddToBagDialogFragmentOnViewCreatedClosure1x4x4(
        private val adapter: ColorSwatchAdapter,
        private val binding: FragmentQuickAddToBagDialogBinding
) : Consumer<List<ColorSwatchViewData>> {

    override fun accept(swatches: List<ColorSwatchViewData>) {
        Timber.d("QuickAddToBagDialogFragment.colorSwatchCarouselViewModel.swatches: $swatches")
        adapter.submitList(swatches)
        // The group is shown on every emission, even for an empty list.
        binding.colorSelectionGroup.isVisible = true
    }

}
