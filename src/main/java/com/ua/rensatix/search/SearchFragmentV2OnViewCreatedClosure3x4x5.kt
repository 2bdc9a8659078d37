package com.ua.rensatix.search

import com.ua.rensatix.grid.GridAdapter2
import timber.log.Timber

internal class SearchFragmentV2OnViewCreatedClosure3x4x5(
  private val adapter: GridAdapter2,
  private val fragment: SearchFragmentV2
) : () -> Unit {
  /**
   * Runs after paging pages update, so the view model recomputes the results UI state.
   */
  override fun invoke() {
    Timber.d("SearchFragmentV2.onPagesUpdatedListener: ${adapter.itemCount}")
    fragment.searchResultsViewModel.setSearchResultsUiStateSubject()
  }
}
