package com.ua.rensatix.pdp

import android.view.View
import com.ua.rensatix.common.util.PerformanceMonitoringCustomTraces
import com.ua.rensatix.databinding.FragmentQuickAddToBagDialogBinding
import com.ua.rensatix.pdp.adapter.SizeAdapter
import com.ua.rensatix.pdp.data.SizeViewData
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal class QuickAddToBagDialogFragmentOnViewCreatedClosure1x19x1(
    private val adapter: SizeAdapter,
    private val binding: FragmentQuickAddToBagDialogBinding
) : Consumer<List<SizeViewData.Regular>> {
    override fun accept(sizes: List<SizeViewData.Regular>) {
        Timber.d("QuickAddToBagDialogFragment.sizeCarouselViewModel.sizes: $sizes")
        // The load trace ends in the submit callback, so it is recorded once the adapter has taken
        // the new list.
        adapter.submitList(sizes) {
            PerformanceMonitoringCustomTraces.pdpLoadTraceEnd()
        }
        binding.sizeSelectorCarousel.scrollToPosition(sizes.indexOfFirst { it.isSelected })
        // The size group is made visible only after sizes arrive, so it stays hidden until data is
        // present.
        binding.sizeSelectionGroup.visibility = View.VISIBLE
    }
}
