package com.ua.rensatix.customer.ui

import android.view.View
import com.ua.rensatix.databinding.FragmentReturnsTabBinding
import timber.log.Timber
import io.reactivex.rxjava3.functions.Consumer

internal class OrderHistoryFragmentTabFragmentReturnsFragmentOnViewCreatedClosure1x2(private val binding:FragmentReturnsTabBinding):Consumer<Throwable>{
    /**
     * Hides the loading indicator on error but leaves the list and message as they were.
     */
    override fun accept(error: Throwable) {
        binding.loadingIndicator.visibility = View.GONE
        // The error itself is not passed to Timber, so only the message is logged.
        Timber.e("ReturnsFragment.viewModel.returnHistoryItemListObservable:")
    }
}
