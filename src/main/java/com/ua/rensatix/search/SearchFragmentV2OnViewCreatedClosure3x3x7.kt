package com.ua.rensatix.search

import android.view.View
import com.ua.rensatix.databinding.FragmentSearchV2Binding
import com.ua.rensatix.search.adapter.AutoCompleteAdapter
import com.ua.rensatix.search.data.SearchSuggestionsViewData
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber
import kotlin.Pair

internal class SearchFragmentV2OnViewCreatedClosure3x3x7(
    private val adapter: AutoCompleteAdapter,
    private val binding: FragmentSearchV2Binding,
    private val fragment: SearchFragmentV2,
) : Consumer<Pair<Boolean, SearchSuggestionsViewData>> {
    /**
     * Redraws the suggestion area from the latest flag and suggestions.
     */
    override fun accept(it: Pair<Boolean, SearchSuggestionsViewData>) {
        val isSearchResultsTriggered = it.first
        val suggestionDto = it.second
        Timber.d(
            "SearchFragmentV2.combineLatest: isSearchResultsTriggered:$isSearchResultsTriggered, suggestionDto:${suggestionDto}"
        )
        adapter.submitList(suggestionDto.suggestions)
        // The text pair holds string resource ids: first for the empty message, second for the
        // header.
        binding.emptySearchSuggestionsMessage.text =
            fragment.activity?.getString(suggestionDto.suggestionsTextPair.first)
        binding.suggestionsHeader.recentSearchHeaderText.text =
            fragment.activity?.getString(suggestionDto.suggestionsTextPair.second)
        binding.suggestionsHeader.recentSearchClearBtn.visibility =
            if (suggestionDto.showClear) View.VISIBLE else View.GONE
        // Suggestions show only while no search result has been triggered.
        binding.suggestionsGroup.visibility = if (!isSearchResultsTriggered) View.VISIBLE else View.GONE
        // The empty message shows only when no search is triggered and the list is empty; for
        // example false with zero suggestions shows it.
        binding.emptySearchSuggestionsMessage.visibility =
            if (isSearchResultsTriggered || suggestionDto.suggestions.isNotEmpty()) View.GONE else View.VISIBLE
    }
}
