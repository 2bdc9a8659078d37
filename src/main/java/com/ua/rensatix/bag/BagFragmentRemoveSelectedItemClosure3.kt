package com.ua.rensatix.bag

import android.view.View
import android.widget.Toast
import com.ua.zenvenix.ecomm.dto.common.LineItemDTO
import com.ua.rensatix.R
import com.ua.rensatix.databinding.FragmentBagBinding
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Consume error while removing a cart item.
 */
internal class BagFragmentRemoveSelectedItemClosure3(
    private val lineItemDTO: LineItemDTO,
    private val binding: FragmentBagBinding,
    private val fragment: BagFragment,
    private val position: Int
) : Consumer<Throwable> {
    /**
     * Restores the row at position so a swiped or removed item reappears after failure.
     */
    override fun accept(it: Throwable) {
        Timber.e(it, "BagFragment.removeSelectedItem: $lineItemDTO")
        binding.loadingIndicator.visibility = View.GONE
        // fragment.context is null once detached.
        android.widget.Toast.makeText(fragment.context, R.string.oops_something_went_wrong, android.widget.Toast.LENGTH_SHORT).show()
        binding.cartRecyclerview.adapter?.notifyItemChanged(position)
    }
}
