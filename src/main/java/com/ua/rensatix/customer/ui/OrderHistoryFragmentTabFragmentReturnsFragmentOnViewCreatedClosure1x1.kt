package com.ua.rensatix.customer.ui

import android.view.View
import com.ua.rensatix.databinding.FragmentReturnsTabBinding
import io.reactivex.rxjava3.functions.Consumer

/**
 * Updates the returns tab once a list arrives, hiding the loading indicator.
 */
internal class OrderHistoryFragmentTabFragmentReturnsFragmentOnViewCreatedClosure1x1(private val binding:FragmentReturnsTabBinding):
    Consumer<List<HistoryAdapter.Item>>{
    override fun accept(returnHistoryItemList: List<HistoryAdapter.Item>) {
        binding.loadingIndicator.visibility = View.GONE;
        // An empty list hides the list so the empty-returns message can show instead.
        binding.recyclerView.visibility = if(returnHistoryItemList.isEmpty()) View.GONE else View.VISIBLE
        // Derived from the list's visibility, so exactly one of list and empty message is shown.
        binding.emptyReturnsMessage.visibility =if (binding.recyclerView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }
}
