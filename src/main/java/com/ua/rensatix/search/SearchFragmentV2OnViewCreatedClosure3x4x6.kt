package com.ua.rensatix.search

import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.ua.rensatix.databinding.FragmentSearchV2Binding
import timber.log.Timber

internal class SearchFragmentV2OnViewCreatedClosure3x4x6(
  private val binding: FragmentSearchV2Binding
) : Function1<CombinedLoadStates, Unit> {
  override fun invoke(combinedLoadStates: CombinedLoadStates) {
    Timber.d("SearchFragmentV2.addLoadStateListener: $combinedLoadStates")
    // Only the source refresh state drives this; append and prepend states never toggle the
    // spinner or grid.
    when (val refreshState = combinedLoadStates.source.refresh) {
      is LoadState.NotLoading -> {
        binding.loadingIndicator.apply {
          visibility = View.GONE
        }
        binding.toolbarContainer.searchEdittext.isEnabled = true
      }

      // While refreshing, both the grid and the empty-results group stay hidden, and input is
      // disabled so no new query starts mid-load.
      LoadState.Loading -> {
        binding.loadingIndicator.apply {
          visibility = View.VISIBLE
        }
        binding.emptySearchResultsGroup.apply {
          visibility = View.GONE
        }
        binding.gridContainer.apply {
          visibility = View.GONE
        }
        // Disable EditText
        binding.toolbarContainer.searchEdittext.isEnabled = false
      }

      is LoadState.Error -> {
        binding.loadingIndicator.apply {
          visibility = View.GONE
        }
        binding.emptySearchResultsGroup.apply {
          visibility = View.VISIBLE
        }
        binding.gridContainer.apply {
          visibility = View.GONE
        }
        // Enable EditText
        binding.toolbarContainer.searchEdittext.isEnabled = true
      }
    }
  }
}
