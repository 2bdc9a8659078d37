package com.ua.rensatix.pdp

import android.widget.Toast
import com.ua.rensatix.R
import com.ua.rensatix.databinding.FragmentMiniProductDetailDialogBinding
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Error handler for the favorite click: logs, shows a short toast and sets the favorite view back
 * to selected.
 */
internal class MiniProductDetailDialogFragmentOnViewCreatedClosure1x2x3(private val fragment: MiniProductDetailDialogFragment, private val binding: FragmentMiniProductDetailDialogBinding) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Timber.e(throwable, "MiniProductDetailDialogFragment.favorite.onClickListener: ")
        // The toast is skipped when the fragment has no context.
        fragment.context?.let { context ->
            Toast.makeText(
                context,
                context.getString(R.string.issue_with_saving_that_item_sorry),
                Toast.LENGTH_SHORT
            )?.show()
        }

        binding.favorite.isSelected = true
    }
}
