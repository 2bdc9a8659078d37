package com.ua.rensatix.pdp

import androidx.core.view.isVisible
import com.ua.rensatix.databinding.FragmentMiniProductDetailDialogBinding
import com.ua.rensatix.pdp.adapter.SizeAdapter
import com.ua.rensatix.pdp.viewmodel.SizeCarouselViewModel
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Shows the extended size carousel only for the Available status and fills it with those sizes.
 */
internal class MiniProductDetailDialogFragmentOnViewCreatedClosure1x20x1(private val binding: FragmentMiniProductDetailDialogBinding, private val adapter: SizeAdapter) : Consumer<SizeCarouselViewModel.ExtendedSizesStatus> {
    override fun accept(extendedSizeStatus: SizeCarouselViewModel.ExtendedSizesStatus) {
        Timber.d("MiniProductDetailDialogFragment.extendedSizeCarouselViewModel.extendedSizes: $extendedSizeStatus")

        binding.extendedSizeSelectorCarousel.isVisible = when (extendedSizeStatus) {
            is SizeCarouselViewModel.ExtendedSizesStatus.None -> false
            is SizeCarouselViewModel.ExtendedSizesStatus.Available -> {
                adapter.submitList(extendedSizeStatus.extendedSizes)
                // With no selected size, indexOfFirst gives -1, which is what is passed to
                // scrollToPosition.
                binding.extendedSizeSelectorCarousel.scrollToPosition(extendedSizeStatus.extendedSizes.indexOfFirst { it.isSelected })
                true
            }
        }
    }
}
