package com.ua.rensatix.bag

import android.view.View
import android.widget.Toast

import com.ua.zenvenix.ecomm.dto.common.LineItemDTO
import com.ua.rensatix.R
import com.ua.rensatix.databinding.FragmentBagBinding

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

internal class BagFragmentMoveToSavedBagClosure3(
    private val lineItemDTO: LineItemDTO,
    private val binding: FragmentBagBinding,
    private val fragment: BagFragment,
    private val position: Int
) : Consumer<Throwable> {
    /**
     * On failure, logs the line item, hides the loading indicator and shows a short toast.
     */
    override fun accept(it: Throwable) {
        Timber.e(it, "BagFragment.moveToSavedBag: $lineItemDTO")
        binding.loadingIndicator.visibility = View.GONE
        Toast.makeText(fragment.context, R.string.oops_something_went_wrong, Toast.LENGTH_SHORT).show()
        // Redraws the row at this position so it shows its state again after the failed move.
        binding.cartRecyclerview.adapter?.notifyItemChanged(position)
    }
}
