package com.ua.rensatix.pdp

import androidx.core.view.isVisible
import com.ua.rensatix.common.util.PerformanceMonitoringCustomTraces
import com.ua.rensatix.databinding.FragmentMiniProductDetailDialogBinding
import com.ua.rensatix.pdp.adapter.SizeAdapter
import com.ua.rensatix.pdp.data.SizeViewData
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Fills the main size carousel, scrolls to the selected size and shows the size group.
 */
internal class MiniProductDetailDialogFragmentOnViewCreatedClosure1x21x1(private val adapter: SizeAdapter, private val binding: FragmentMiniProductDetailDialogBinding) : Consumer<List<SizeViewData.Regular>> {
    override fun accept(sizes: List<SizeViewData.Regular>) {
        Timber.d("MiniProductDetailDialogFragment.sizeCarouselViewModel.sizes: $sizes")

        // The load trace ends once the submitted list has been applied.
        adapter.submitList(sizes) { PerformanceMonitoringCustomTraces.pdpLoadTraceEnd() }
        // With no selected size, indexOfFirst gives -1, which is what is passed to
        // scrollToPosition.
        binding.sizeSelectorCarousel.scrollToPosition(sizes.indexOfFirst { it.isSelected })
        binding.sizeSelectionGroup.isVisible = true
    }
}
