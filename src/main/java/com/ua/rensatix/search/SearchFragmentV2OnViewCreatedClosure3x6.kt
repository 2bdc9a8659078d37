package com.ua.rensatix.search

import android.text.InputFilter
import com.ua.rensatix.databinding.FragmentSearchV2Binding
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal class SearchFragmentV2OnViewCreatedClosure3x6(
  private val binding: FragmentSearchV2Binding
) : Consumer<Array<InputFilter>> {
  /**
   * Replaces every filter on the search field, so any filter set elsewhere is dropped unless
   * included here.
   */
  override fun accept(searchInputFilters: Array<InputFilter>) {
    Timber.d("SearchFragmentV2.searchMaxLengthObservable: $searchInputFilters")
    binding.toolbarContainer.searchEdittext.filters = searchInputFilters
  }
}
