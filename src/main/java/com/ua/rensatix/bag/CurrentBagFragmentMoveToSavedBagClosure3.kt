package com.ua.rensatix.bag

import android.view.View
import io.reactivex.rxjava3.functions.Consumer
import com.ua.zenvenix.ecomm.dto.common.LineItemDTO
import com.ua.rensatix.databinding.FragmentCurrentBagBinding
import timber.log.Timber

/**
 * Error handler for moving one line item to the saved bag. It logs and hides the spinner, with no
 * user message.
 */
class CurrentBagFragmentMoveToSavedBagClosure3(
    private val lineItemDTO: LineItemDTO,
    private val binding: FragmentCurrentBagBinding
) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        // Logs the line item so the failing item can be identified.
        Timber.e(it, "CurrentBagFragment.moveToSavedBag: $lineItemDTO")
        binding.loadingIndicator.visibility = View.GONE
    }

}
