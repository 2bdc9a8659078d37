package com.ua.rensatix.search

import android.view.View
import com.ua.rensatix.R
import com.ua.rensatix.databinding.FragmentSearchV2Binding
import com.ua.rensatix.grid.GridAdapter2
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal class SearchFragmentV2OnViewCreatedClosure3x4x7(
  private val adapter: GridAdapter2,
  private val binding: FragmentSearchV2Binding,
  private val fragment: SearchFragmentV2
) : Consumer<Pair<String, Boolean>> {
  /**
   * The first value is the query text; the grid or empty state shows only when the second is
   * false.
   */
  override fun accept(uiState: Pair<String, Boolean>) {
    Timber.d("SearchFragmentV2.searchResultsUiStateObservable: $uiState")
    // Read at delivery time, so the count reflects whatever the adapter holds now.
    val showNoResults = adapter.itemCount == 0
    binding.searchNoResultText.text =
      fragment.activity?.getString(R.string.search_no_results_response)?.format(uiState.first)
    if (showNoResults && !uiState.second) {
      binding.emptySearchResultsGroup.apply {
        visibility = View.VISIBLE
      }
      binding.gridContainer.apply {
        visibility = View.GONE
      }
    } else {
      binding.emptySearchResultsGroup.apply {
        visibility = View.GONE
      }
      binding.gridContainer.apply {
        // Stays hidden when the second flag is true even with items present.
        visibility = if (!showNoResults && !uiState.second) View.VISIBLE else View.GONE
      }
    }
    // Only a query that returned items and has a false flag is saved as a suggestion.
    if (!showNoResults && !uiState.second) {
      fragment.autoCompleteViewModel.saveSearchSuggestion(uiState.first)
    }
  }
}
