package com.ua.zenvenix.ecomm.mapping

import android.graphics.Color
import com.ua.zenvenix.ecomm.dto.search.SearchRefinement
import com.ua.zenvenix.ecomm.dto.search.SearchRefinementValue
import com.ua.zenvenix.ecomm.dto.search.SearchSortOption
import com.ua.zenvenix.ecomm.dto.search.SearchSortOptionsAndRefinements
import com.ua.zenvenix.ecomm.uacapi.model.GetSearchSortOptionsAndRefinementsQuery

private fun GetSearchSortOptionsAndRefinementsQuery.SortingOption.toSearchSortOption(): SearchSortOption =
    SearchSortOption(
        id = id,
        label = label,
        order = "",
        selected = selected,
    )

/**
 * The description must be a hex color that Color.parseColor accepts, or parsing throws.
 */
private fun GetSearchSortOptionsAndRefinementsQuery.Value.toColorHex(): SearchRefinementValue.Color.Hex =
    SearchRefinementValue.Color.Hex(
        filterState = filterState?.toString(),
        label = label,
        selected = selected,
        color = Color.parseColor(description.toValidHex())
    )

private fun GetSearchSortOptionsAndRefinementsQuery.Value.toColorUrl(): SearchRefinementValue.Color.Url =
    SearchRefinementValue.Color.Url(
        filterState = filterState?.toString(),
        label = label,
        selected = selected
    )

/**
 * Throws for any description that starts with neither "#" nor "url", so one bad color value fails
 * the whole mapping.
 */
private fun GetSearchSortOptionsAndRefinementsQuery.Value.toColor(): SearchRefinementValue.Color =
    when {
        description.startsWith("#") -> toColorHex()
        description.startsWith("url") -> toColorUrl()
        else -> throw IllegalArgumentException("unexpected description value: $description")
    }

private fun GetSearchSortOptionsAndRefinementsQuery.Value.toSize(): SearchRefinementValue.Size =
    SearchRefinementValue.Size(
        filterState = filterState?.toString(),
        label = label,
        selected = selected
    )

private fun GetSearchSortOptionsAndRefinementsQuery.Value.toDefault(): SearchRefinementValue.Default =
    SearchRefinementValue.Default(
        filterState = filterState?.toString(),
        label = label,
        selected = selected
    )

/**
 * The attribute id picks the value type: "c_colorgroup" gives colors, "c_size" gives sizes, and
 * any other id gives default values.
 */
private fun GetSearchSortOptionsAndRefinementsQuery.Value.toSearchRefinementValue(
    attributeId: String,
): SearchRefinementValue = when (attributeId) {
    "c_colorgroup" -> toColor()
    "c_size" -> toSize()
    else -> toDefault()
}

/**
 * The attribute id is passed to every value because each value's type depends on it.
 */
private fun GetSearchSortOptionsAndRefinementsQuery.RefinementAttribute.toSearchRefinement(): SearchRefinement {
    val id = attributeId
    val title = label
    return SearchRefinement(
        attributeId = id,
        label = title,
        values = values.map { it.toSearchRefinementValue(id) }
    )
}

fun GetSearchSortOptionsAndRefinementsQuery.SearchProducts.toSearchSortOptionsAndRefinements() =
    SearchSortOptionsAndRefinements.RemoteSearchSortOptionsAndRefinements(
        totalCount = totalCount,
        sortOptions = sortingOptions.map { it.toSearchSortOption() },
        refinements = refinementAttributes.map { it.toSearchRefinement() }
    )

/**
 * Expands shorthand hex, for example "#f0a" becomes "#ff00aa". A string that is not three
 * characters after the "#" is returned unchanged, including any missing "#".
 */
private fun String.toValidHex(): String {
    val cleaned = removePrefix("#")
    return if (cleaned.length == 3) {
        // If it's a short 3-character hex, expand it to a 6-character hex
        val expanded = cleaned
            .map { "$it$it" } // Duplicate each character
            .joinToString("") // Join the list back into a string
        "#$expanded"
    } else {
        this
    }
}
