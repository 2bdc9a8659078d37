package com.ua.rensatix.pdp

import androidx.core.view.isVisible
import com.ua.rensatix.databinding.FragmentMiniProductDetailDialogBinding
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Each saved-state value shows the details view and sets the favorite view's selected state to
 * match.
 */
internal class MiniProductDetailDialogFragmentOnViewCreatedClosure1x22(private val binding: FragmentMiniProductDetailDialogBinding) : Consumer<Boolean> {
    override fun accept(isFavorited: Boolean) {
        binding.viewDetails.isVisible = true
        binding.favorite.isSelected = isFavorited

        Timber.d("MiniProductDetailDialogFragment.isSavedItemObservable: $isFavorited")
    }
}
