package com.ua.rensatix.search

import android.view.View
import com.ua.rensatix.R
import com.ua.rensatix.databinding.FragmentSearchV2Binding
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal class SearchFragmentV2OnViewCreatedClosure3x9(
  private val binding: FragmentSearchV2Binding,
  private val fragment: SearchFragmentV2
) : Consumer<Pair<Int, Int>> {
  /**
   * The first value is the active filter count, the second the result count.
   */
  override fun accept(filterIndication: Pair<Int, Int>) {
    Timber.d("SearchFragmentV2.filterIndicationObservable: $filterIndication")
    binding.filterIndicator.visibility =
      if (filterIndication.first > 0) View.VISIBLE else View.GONE
    binding.filterIndicator.text = filterIndication.first.toString()
    binding.searchResults.visibility =
      if (filterIndication.second > 0) View.VISIBLE else View.INVISIBLE
    binding.searchResults.text = fragment.activity
      ?.getString(R.string.results, filterIndication.second)
  }
}
