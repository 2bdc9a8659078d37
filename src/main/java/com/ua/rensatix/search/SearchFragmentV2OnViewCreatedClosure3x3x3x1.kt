package com.ua.rensatix.search

import android.view.View
import com.ua.rensatix.R
import com.ua.rensatix.common.util.dismissKeyboard
import com.ua.rensatix.databinding.FragmentSearchV2Binding
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

internal class SearchFragmentV2OnViewCreatedClosure3x3x3x1(
    private val fragment: SearchFragmentV2,
    private val binding: FragmentSearchV2Binding,
    private val term: String,
) : Consumer<Disposable> {
    /**
     * Runs when a suggestion is tapped; unlike typed search, the field text is replaced with the
     * chosen term first.
     */
    override fun accept(it: Disposable) {
        fragment.activity?.dismissKeyboard()
        binding.toolbarContainer.searchEdittext.run {
            clearFocus()
            setText(term)
            // Disabled after setting the text so the chosen term shows while further input is
            // blocked.
            isEnabled = false
        }
        binding.suggestionsGroup.visibility = View.GONE
        binding.loadingIndicator.visibility = View.VISIBLE
        fragment.autoCompleteViewModel.setSearchResultsTriggered(true)
        binding.searchNoResultText.text = fragment.activity?.getString(
            R.string.search_no_results_response,
            term
        )
        binding.filterAppBar.setExpanded(true, true)
    }
}
