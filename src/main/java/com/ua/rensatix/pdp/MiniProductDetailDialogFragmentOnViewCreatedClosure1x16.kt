package com.ua.rensatix.pdp

import com.ua.rensatix.R
import com.ua.rensatix.databinding.FragmentMiniProductDetailDialogBinding
import com.ua.rensatix.pdp.viewmodel.SizeCarouselViewModel
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Sets the selected-size label from the status: the display name when available, a fixed string
 * otherwise.
 */
internal class MiniProductDetailDialogFragmentOnViewCreatedClosure1x16(private val binding: FragmentMiniProductDetailDialogBinding) : Consumer<SizeCarouselViewModel.SizeTitleStatus> {
    override fun accept(sizeTitleStatus: SizeCarouselViewModel.SizeTitleStatus) {
        Timber.d("MiniProductDetailDialogFragment.sizeTitleStatusObservable: $sizeTitleStatus")

        when (sizeTitleStatus) {
            is SizeCarouselViewModel.SizeTitleStatus.Available -> binding.sizeSelected.text = sizeTitleStatus.displayName
            is SizeCarouselViewModel.SizeTitleStatus.Unavailable -> binding.sizeSelected.setText(R.string.product_detail_size_not_available)
        }
    }
}
