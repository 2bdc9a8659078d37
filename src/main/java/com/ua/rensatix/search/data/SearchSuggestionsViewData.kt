package com.ua.rensatix.search.data

import android.text.SpannableStringBuilder
import kotlin.Pair

/**
 * suggestionsTextPair is a pair of Ints whose meaning is not set here.
 */
data class SearchSuggestionsViewData(
    val suggestions: List<SpannableStringBuilder>,
    val showClear: Boolean,
    val suggestionsTextPair: Pair<Int, Int>,
): SuggestionsData
