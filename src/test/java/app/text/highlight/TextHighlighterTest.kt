/*
 * Checks which ranges highlight passes to its callback by collecting the styled substrings.
 */
package app.text.highlight

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TextHighlighterTest {

    private fun styled(text: String, terms: List<String>?): List<String> {
        val ranges = mutableListOf<String>()
        TextHighlighter.highlight(text, terms) { spannable, start, end -> ranges.add(spannable.substring(start, end)) }
        return ranges
    }

    @Test
    fun stylesTheTextBetweenTheMatchedTermsInTextOrder() {
        // shoes and men match, so the gaps before and between them are styled in text order;
        // nothing follows men.
        assertEquals(listOf("running ", " for "), styled("running shoes for men", listOf("men", "shoes")))
    }

    @Test
    fun stylesNothingWithoutMatchesOrWhenOnlyBlankGapsRemain() {
        assertEquals(emptyList<String>(), styled("running shoes", listOf("boots")))
        assertEquals(emptyList<String>(), styled("running shoes", null))
        // The only gap in a b is one space, which counts as blank.
        assertEquals(emptyList<String>(), styled("a b", listOf("a", "b")))
    }
}
