package com.ua.rensatix.bag

import androidx.core.view.isVisible
import io.reactivex.rxjava3.functions.Consumer
import com.ua.zenvenix.ecomm.dto.common.LineItemDTO
import com.ua.rensatix.databinding.FragmentCurrentBagBinding
import timber.log.Timber

internal class CurrentBagFragmentRemoveClosure1x1x3(
    private val lineItemDTO: LineItemDTO,
    private val binding: FragmentCurrentBagBinding
) : Consumer<Throwable> {

    /**
     * Clears the spinner on failure so it does not stay visible; the item is logged for context.
     */
    override fun accept(error: Throwable) {
        Timber.e(error, "CurrentBagFragment.remove: $lineItemDTO")
        binding.loadingIndicator.isVisible = false
    }
}
