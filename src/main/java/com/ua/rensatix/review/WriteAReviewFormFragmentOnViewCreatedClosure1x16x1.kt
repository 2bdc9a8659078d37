package com.ua.rensatix.review

import com.ua.rensatix.R
import com.ua.rensatix.common.util.findSafeNavController
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Passes the received size list to the size-selection screen along with the size already held in
 * the view model.
 */
internal class WriteAReviewFormFragmentOnViewCreatedClosure1x16x1(
    private val fragment: WriteAReviewFormFragment
) : Consumer<List<String>> {
    override fun accept(sizeList: List<String>) {
        Timber.d("WriteAReviewFormFragment.viewModel.sizeListSingle: $sizeList")

        // The nav controller may be null, in which case the navigation is silently skipped.
        val navController = fragment.findSafeNavController(R.id.write_a_review_form)
        navController?.navigate(
            WriteAReviewFormFragmentDirections.toSizeSelection(
                fragment.viewModel.size,
                sizeList.toTypedArray()
            )
        )
    }
}
