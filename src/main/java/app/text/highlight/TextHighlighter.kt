package app.text.highlight

import android.text.Spannable
import android.text.SpannableStringBuilder

/**
 * Search text highlighter with term support (case sensitive).
 * Only the first occurrence of each term is taken into account.
 */
object TextHighlighter {

    /**
     *  @param text source text
     *  @param matchedTerms list of terms to be found in text
     *  @param style callback applied to the text ranges between the found terms. Index range is exclusive [first, last)
     **/
    fun highlight(text: String, matchedTerms: List<String>?, style: ((Spannable, Int, Int) -> Unit)?): Spannable {
        val spannable = SpannableStringBuilder(text)
        val ranges: MutableList<Pair<Int, Int>> = mutableListOf()
        val segments: MutableList<Pair<Int, Int>> = mutableListOf()

        matchedTerms?.forEach { term ->
            val first = spannable.indexOf(term)
            if (first != -1)
                ranges.add(Pair(first, first + term.length))
        }

        if (ranges.size > 1) {
            // Terms are found in list order, so ranges must be sorted by start before gaps between
            // them can be computed.
            ranges.sortWith(SpanStartComparator())
        }

        var next = 0
        var isFirst = true
        ranges.forEach { range ->
            if (isFirst) {
                // The leading gap runs from 0 to the first match start.
                segments.add(Pair(0, range.first))
            }
            // A range ending at 0 (an empty term at the start) is indistinguishable from no
            // previous range, so that gap is skipped.
            if (next != 0 && next <= range.first)
                segments.add(Pair(next, range.first))
            next = maxOf(next, range.second)
            isFirst = false
        }
        // With no matches there are no segments, so nothing is styled, not even the whole text.
        if (segments.isNotEmpty()) {
            segments.add(Pair(next, spannable.length))
        }

        // Gaps that are empty or only whitespace are not styled, e.g. "a b" with terms "a","b"
        // styles nothing.
        val toStyle = segments.filter { range -> range.first != range.second && !spannable.subSequence(range.first, range.second).isBlank() }

        toStyle.forEach { range ->  style?.invoke(spannable, range.first, range.second) }
        return spannable
    }

    /**
     * Orders ranges by their start index.
     */
    private class SpanStartComparator : Comparator<Pair<Int, Int>> {
        override fun compare(o1: Pair<Int, Int>, o2: Pair<Int, Int>): Int {
            return compareValues(o1.first, o2.first)
        }
    }
}
