package com.ua.rensatix.search

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.ua.rensatix.R
import com.ua.rensatix.common.util.dismissKeyboard
import com.ua.rensatix.databinding.FragmentSearchV2Binding
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

internal class SearchFragmentV2OnViewCreatedClosure3x1x1x2x1(
    private val fragment: SearchFragmentV2,
    private val searchEdit: AppCompatEditText,
    private val binding: FragmentSearchV2Binding,
    private val term: String,
) : Consumer<Disposable> {
    /**
     * Runs when a typed search is submitted: hides suggestions, shows loading and locks the field
     * until results arrive.
     */
    override fun accept(it: Disposable) {
        fragment.activity?.dismissKeyboard()
        searchEdit.run {
            clearFocus()
            // Disabling the field blocks a second submission while this search is in flight.
            isEnabled = false
        }
        binding.suggestionsGroup.visibility = View.GONE
        binding.loadingIndicator.visibility = View.VISIBLE
        // Marks results as triggered so the suggestions combiner keeps the suggestion views
        // hidden.
        fragment.autoCompleteViewModel.setSearchResultsTriggered(true)
        // Prepares the no-results message with the searched term; it stays null if the fragment
        // has no activity.
        binding.searchNoResultText.text = fragment.activity?.getString(
            R.string.search_no_results_response,
            term
        )
        binding.filterAppBar.setExpanded(true, true)
    }
}
