package com.ua.rensatix.search

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText
import com.ua.rensatix.R
import com.ua.rensatix.databinding.FragmentSearchV2Binding

class SearchFragmentV2OnViewCreatedLambdaLambdaInlinedAddTextChangedListenerDefaultClosure32x13x1(
  private val searchEditText: AppCompatEditText,
  private val binding: FragmentSearchV2Binding,
  private val fragment: SearchFragmentV2
) : TextWatcher {

  override fun beforeTextChanged(
    s: CharSequence?,
    start: Int,
    count: Int,
    after: Int
  ) = Unit

  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    // Only user edits in a focused field react, so text set programmatically while unfocused
    // fetches no suggestions.
    if (searchEditText.isFocused) {
      binding.toolbarContainer.toolbar.menu.findItem(
        R.id.clear_x
      )?.isVisible = s?.isNotEmpty() == true
      // A null value becomes the string "null" here.
      val autoCompleteString = s.toString()
      fragment.autoCompleteViewModel.getSearchSuggestions(autoCompleteString)
    }
  }

  override fun afterTextChanged(s: Editable?) = Unit
}
