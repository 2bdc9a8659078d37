package com.ua.rensatix.pdp

import com.ua.rensatix.R
import com.ua.rensatix.databinding.FragmentQuickAddToBagDialogBinding
import com.ua.rensatix.pdp.viewmodel.SizeCarouselViewModel
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal class QuickAddToBagDialogFragmentOnViewCreatedClosure1x14(
    private val binding: FragmentQuickAddToBagDialogBinding
) : Consumer<SizeCarouselViewModel.SizeTitleStatus> {
    override fun accept(sizeTitleStatus: SizeCarouselViewModel.SizeTitleStatus) {
        Timber.d("QuickAddToBagDialogFragment.sizeTitleStatusObservable: $sizeTitleStatus")
        // Any other status subtype leaves the size label unchanged.
        if (sizeTitleStatus is SizeCarouselViewModel.SizeTitleStatus.Available) {
            binding.sizeSelected.text = sizeTitleStatus.displayName
        } else if (sizeTitleStatus is SizeCarouselViewModel.SizeTitleStatus.Unavailable) {
            binding.sizeSelected.setText(R.string.product_detail_size_not_available)
        }
    }
}
