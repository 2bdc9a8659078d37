package com.ua.rensatix.pdp

import androidx.core.view.isVisible
import com.ua.rensatix.databinding.FragmentQuickAddToBagDialogBinding
import com.ua.rensatix.pdp.adapter.SizeAdapter
import com.ua.rensatix.pdp.viewmodel.SizeCarouselViewModel
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal class QuickAddToBagDialogFragmentOnViewCreatedClosure1x18x1(
    private val binding: FragmentQuickAddToBagDialogBinding,
    private val adapter: SizeAdapter
) : Consumer<SizeCarouselViewModel.ExtendedSizesStatus> {
    override fun accept(extendedSizeStatus: SizeCarouselViewModel.ExtendedSizesStatus) {
        Timber.d("QuickAddToBagDialogFragment.extendedSizeCarouselViewModel.extendedSizes: $extendedSizeStatus")
        // The carousel is shown only for the Available status, and the list is submitted before
        // scrolling to the selected entry.
        binding.extendedSizeSelectorCarousel.isVisible = when (extendedSizeStatus) {
            is SizeCarouselViewModel.ExtendedSizesStatus.Available -> {
                adapter.submitList(extendedSizeStatus.extendedSizes)
                binding.extendedSizeSelectorCarousel.scrollToPosition(extendedSizeStatus.extendedSizes.indexOfFirst { it.isSelected })
                true
            }
            is SizeCarouselViewModel.ExtendedSizesStatus.None -> {
                false
            }
        }
    }
}
