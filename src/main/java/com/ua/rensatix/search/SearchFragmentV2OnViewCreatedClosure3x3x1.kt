package com.ua.rensatix.search

import android.text.SpannableStringBuilder
import com.ua.rensatix.databinding.FragmentSearchV2Binding
import io.reactivex.rxjava3.functions.Consumer
import kotlin.Pair

internal class SearchFragmentV2OnViewCreatedClosure3x3x1(private val binding: FragmentSearchV2Binding) :
    Consumer<Pair<List<SpannableStringBuilder>, List<SpannableStringBuilder>>> {
    /**
     * Only the emission matters; the lists are ignored and the suggestions list returns to the top
     * on each update.
     */
    override fun accept(it: Pair<List<SpannableStringBuilder>, List<SpannableStringBuilder>>) {
        binding.searchSuggestionsRecycler.scrollToPosition(0)
    }
}
