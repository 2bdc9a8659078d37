@file:JvmName("SearchRefinementMapper")

package com.ua.ralmeno.mapping

import android.graphics.Color
import com.ua.zenvenix.ecomm.dto.search.SearchRefinement
import com.ua.zenvenix.ecomm.dto.search.SearchRefinementValue
import com.ua.zenvenix.ecomm.models.SearchInput
import com.ua.ralmeno.data.source.ConstructorSearchRemoteDataSourceImpl
import app.search.dto.FacetDataDto
import app.search.dto.PriceRangeDto
import io.constructor.data.model.common.FilterFacet
import io.constructor.data.model.common.FilterFacetOption
import timber.log.Timber

fun List<FilterFacet>.toSearchRefinements(
    preFilterPriceRangeList: List<PriceRangeDto>,
    browseFilter: String,
): List<SearchRefinement> {
    // Selections are gathered from every facet before any option is mapped, because each option's
    // value is built relative to the full current selection.
    val selectedFilters = collectSelectedFilters(this, preFilterPriceRangeList)

    val refinements = this.mapNotNull { facet ->
        // Facets with an empty data map are skipped.
        facet.takeUnless {
            // Only an empty map is skipped here. A null one passes, and buildRefinement then
            // returns null, which mapNotNull drops.
            facet.data?.isEmpty() == true
        }?.run {
            buildRefinement(
                browseFilter = browseFilter,
                optionsBuilder = { facetData ->
                    facet.options?.mapNotNull { option ->
                        toRefinementValue(option, facetData.uaId, facet.name, selectedFilters)
                    } ?: emptyList()
                })
        }
    }

    // replace the price refinement with the merged sale price refinements
    val salePriceLowRefinement = buildSalePriceLowRefinements(selectedFilters, preFilterPriceRangeList, browseFilter)
    // The price refinement is found by its label without regard to case; every other refinement
    // keeps its relative order.
    val priceIndex = refinements.indexOfFirst { it.label.equals("price", ignoreCase = true) }
    // The price refinement is replaced only when it exists and the merged sale price refinements
    // could be built. Otherwise the list is returned unchanged.
    if (priceIndex != -1 && salePriceLowRefinement != null) {
        val mutableRefinements = refinements.toMutableList()
        mutableRefinements.removeAt(priceIndex)
        // All merged refinements go in at the old price position, so the price entry's place in
        // the list is kept.
        mutableRefinements.addAll(priceIndex, salePriceLowRefinement)
       return mutableRefinements
    }

    return refinements
}
private const val SALE_PRICE_LOW_FILTER_ID = "salePriceLow"

/**
 * Merges the options of the price facet into the sale price low facet and removes the price facet.
 * Assumes there is only ever one option selected for this facet.
 */
private fun mergeSalePriceLowAndPriceFacets(
    facets: List<FilterFacet>,
    selectedFilters: List<String>,
): List<FilterFacet>? {
    val priceFacet = facets.firstOrNull { it.name.equals("price", ignoreCase = true) }
    if (priceFacet == null) {
        Timber.e("ConstructorRefinementsMapping.getMergedSalePriceLowAndPriceFacets priceFacet null ")
        return null
    }
    val salePriceLowFacet = facets.firstOrNull { it.name.equals(SALE_PRICE_LOW_FILTER_ID, ignoreCase = true) }

    val options = priceFacet.options?.mapNotNull { it.mapToSalePriceLowOption() }
    val salePriceOptions = salePriceLowFacet?.options?.toMutableList() ?: mutableListOf()

    // keep only the price options whose sale price value is not already present
    val diffPriceOptions = options?.filter { option ->
        val priceFacetValue =
            PriceFacet.values().find { it.getSalePriceLowFacetValue() == option.value }
        val salePriceLowFacetValue = priceFacetValue?.getSalePriceLowFacetValue()
        salePriceLowFacetValue != null && salePriceOptions.all {
            !(it.value?.contains(salePriceLowFacetValue) == true)
        }
    }
    if (diffPriceOptions != null) {
        salePriceOptions.addAll(diffPriceOptions)
    }


    // Selected filters have the form "key=value", and the text after the first "=" is the selected
    // value.
    val filterParameter = selectedFilters.firstOrNull { it.contains(SALE_PRICE_LOW_FILTER_ID) }
    val selectedPriceFilter = filterParameter?.split("=")?.getOrNull(1)
    if (selectedPriceFilter != null) {
        val index = salePriceOptions.indexOfFirst {
            it.value?.equals( selectedPriceFilter, ignoreCase = true) == true
        }
        // When nothing matches, the index is -1 and getOrNull returns null, so no option is
        // marked.
        salePriceOptions.getOrNull(index)?.let { priceOption ->
            val newPriceOption = priceOption.copy(status = "selected")
            if (newPriceOption != null){
                salePriceOptions[index] = newPriceOption
            }


        }
    }
    // Options are ordered by PriceFacet declaration order. Values with no match get ordinal 0 and
    // sort alongside the first entry. sortWith is stable, so ties keep their current order.
    val orderComparator = compareBy<FilterFacetOption> {
        val option = PriceFacet.Companion.getFromPriceLowValueOrNull(
            it.value.orEmpty())
        option?.ordinal ?: 0
        }
    if (salePriceOptions.size > 1) {
        salePriceOptions.sortWith(orderComparator)
    }

    val facetsMutable = facets.toMutableList()
    val priceFacetIndex = facetsMutable.indexOfFirst { facet ->
        facet.name.equals("price", ignoreCase = true)
    }

    if (priceFacetIndex != -1) {
         facetsMutable.removeAt(priceFacetIndex)

    }

    // Each field comes from the sale price low facet when it has one, falling back to the price
    // facet. The third argument is always null.
    val salePriceFacet = FilterFacet(salePriceLowFacet?.displayName ?: priceFacet.displayName, salePriceLowFacet?.name ?: SALE_PRICE_LOW_FILTER_ID, null,
        salePriceLowFacet?.min?: priceFacet.min, salePriceLowFacet?.max?:priceFacet.max, salePriceOptions, salePriceLowFacet?.type ?: priceFacet.type,
        salePriceLowFacet?.hidden ?: priceFacet.hidden, salePriceLowFacet?.data?:priceFacet.data)
    //  put the new salePriceFacet in place of the old salePriceFacet

    val salePriceIndex =  facetsMutable.indexOfFirst { it.name.equals(SALE_PRICE_LOW_FILTER_ID, ignoreCase = true ) }

    // The merged facet replaces the sale price low facet where one sits. Without one, it goes in
    // at the old price position.
    if (salePriceIndex != -1) {
        facetsMutable[salePriceIndex] = salePriceFacet
    } else {
        facetsMutable.add(priceFacetIndex.coerceAtLeast(0), salePriceFacet)
    }
    return  facetsMutable
}

private fun List<PriceRangeDto>.toPreFilterExpression(
): SearchInput.SearchPreFilterExpression? {
    // An empty list gives null. Entries with blank names or empty ranges are skipped, so a
    // non-empty input can still give an empty expression.
    if (this.isEmpty()) {
        return null
    }
    val filterExpressionList = ArrayList<SearchInput.SearchFilterExpression>()
    for (preFilterPriceRange in this) {
        val name = preFilterPriceRange.name
        if (name.isBlank()) {
            continue
        }

        val rangeList = preFilterPriceRange.range

        if (rangeList.isEmpty()) {
            continue
        }
        val rangeListInt: List<Int> = rangeList.map { it.toInt() }
        val filterExpression = SearchInput.SearchFilterExpression(name, rangeListInt)
        filterExpressionList.add(filterExpression)
    }
    return SearchInput.SearchPreFilterExpression(filterExpressionList)
}

private fun List<FilterFacet>.buildSalePriceLowRefinements(
    selectedFilter: SelectedFilter,
    preFilterPriceRangeList: List<PriceRangeDto>,
    browseFilter: String,
): List<SearchRefinement>? {
    val mergedFacets = mergeSalePriceLowAndPriceFacets(this, selectedFilter.filters)
    val newFacets = mergedFacets?.filter { it.name.equals("salePriceLow", ignoreCase = true) }

    val salePriceLowFilter = buildSalePriceLowFilter(preFilterPriceRangeList)

    // The pre-filter range is the text after the last "=" of the built filter param.
    val preFilterLowRange: String? = salePriceLowFilter?.split("=")?.lastOrNull()

    return newFacets?.mapNotNull { newFacet ->
        val path = newFacet.name
        val keepPreFilterLowSelected = selectedFilter.filters.toMutableList()
        val preFilterLowRangeSelected = newFacet.options?.map { option ->
            var value = option.value?.let { toFilterParam(path, it) } ?: ""
            // With a pre-filter range in play, any selection containing it is removed. The option
            // matching the range then carries the remaining selections, so applying it clears the
            // pre-filter. Other options add their own value after the remaining selections.
            if (preFilterLowRange != null) {
                val isSelected = value.contains(preFilterLowRange, ignoreCase = true)
                // Removing the same entries again for each option has no further effect after the
                // first pass.
                keepPreFilterLowSelected.removeAll {
                    it.contains(preFilterLowRange, ignoreCase = true)
                }
                val keepSelectedPreLowFilter = keepPreFilterLowSelected.joinWithPipe()
                value = if (isSelected) {
                    keepSelectedPreLowFilter
                } else {
                    val result: String = if (keepSelectedPreLowFilter.isEmpty()) {
                        value
                    } else {
                        "$keepSelectedPreLowFilter|$value"
                    }
                    result
                }
                val target = option.displayName ?: ""
                SearchRefinementValue.Default(value, target, isSelected)
            } else {
                var target = option.displayName ?: ""
                // Without a pre-filter range, a selected option's value is the current selection
                // without itself. Other options add their values to the existing selections.
                val isSelected = option.status.equals("selected", ignoreCase = true)
                if (isSelected) {
                    value = selectedFilter.filters.filter { !it.equals(value, ignoreCase = true) }.joinWithPipe()
                } else if (selectedFilter.filters.isNotEmpty()) {
                    value = listOf(selectedFilter.joinedFilters, value).joinWithPipe()
                }
                SearchRefinementValue.Default(value, target, isSelected)
            }
        } ?: emptyList()

        newFacet.buildRefinement(browseFilter, preFilterLowRangeSelected)
    }
}

private fun buildSalePriceLowFilter(preFilterPriceRangeList: List<PriceRangeDto>): String? {
    val preFilterExpression = preFilterPriceRangeList.toPreFilterExpression()

    val preFilterPriceRange: SearchInput.SearchFilterExpression? = preFilterExpression?.or
        ?.firstOrNull { it.name == SALE_PRICE_LOW_FILTER_ID }
    val range = preFilterPriceRange?.range
    val rangeStart = range?.firstOrNull()
    // Only these exact range starts produce a pre-filter. Any other start, or no range at all,
    // yields null.
    val preFilterLowRange = when (rangeStart) {
        0 -> "\"-inf\"-\"25\""
        25 -> "\"25\"-\"50\""
        50 -> "\"50\"-\"75\""
        75 -> "\"75\"-\"100\""
        100 -> "\"100\"-\"200\""
        200 -> "\"200\"-\"inf\""
        else -> null
    }

    return preFilterLowRange?.let {
        toFilterParam(SALE_PRICE_LOW_FILTER_ID, it)
    }
}

private fun FilterFacetOption.mapToSalePriceLowOption(): FilterFacetOption? {
    val mappedValue = PriceFacet.values().find {
        it.getPriceFacetValue().equals(this.value, ignoreCase = true)
    }?.getSalePriceLowFacetValue()
    if (mappedValue == null){
        return  null
    }

    // Only the value changes; every other field of the option is kept.
    return this.copy(value = mappedValue)
}

private fun collectSelectedFilters(
    facets: List<FilterFacet>,
    preFilterPriceRangeList: List<PriceRangeDto>
): SelectedFilter {
    val list = mutableListOf<String>()
    facets.forEach { facet ->
        val selected = facet.options?.mapNotNull { option ->
            if (option.status.equals("selected", ignoreCase = true)) {
                val filterValue = toFilterParam(facet.name, option.value ?: "")
                filterValue
            } else {
                null
            }
        }.orEmpty()
        list.addAll(selected)
    }
    val salePriceLowFilter = buildSalePriceLowFilter(preFilterPriceRangeList)
    // The pre-filter is added to the selections so that every built value carries it.
    if (salePriceLowFilter != null && salePriceLowFilter.isNotBlank()) {
        list.add(salePriceLowFilter)
    }

    val result = SelectedFilter(list, list.joinWithPipe())
    return result
}

private fun List<String>.joinWithPipe(): String {
    return  joinToString("|")
}

private fun toRefinementValue(
    option: FilterFacetOption,
    attributeId: String?,
    facetName: String?,
    selectedFilter: SelectedFilter,
): SearchRefinementValue? {
    var value = option.value?.let { toFilterParam(facetName, it) } ?: ""
    val selected = option.status.equals("selected", ignoreCase = true)
    if (selected) {
        // A selected option's value is the current selection without itself, so applying it
        // deselects it. The match ignores case.
        value = selectedFilter.filters.filter { !it.equals(value, ignoreCase = true) }.joinWithPipe()
    } else if (selectedFilter.filters.isNotEmpty()) {
        // This avoids a duplicate entry when the whole joined selection already equals this
        // option's value.
        if (selectedFilter.joinedFilters != value) {
            value = listOf(selectedFilter.joinedFilters, value).joinWithPipe()
        }
    }

    val target = option.displayName.orEmpty()
    val refinementValue = when {
        attributeId == "c_colorgroup" -> createColorRefinementValue(option, value, selected)
        attributeId == "c_size" -> SearchRefinementValue.Size(value, target, selected)
        else -> SearchRefinementValue.Default(value, target, selected)
    }
    return refinementValue
}

private fun FilterFacet.buildRefinement(
    browseFilter: String,
    options: List<SearchRefinementValue> = emptyList(),
    optionsBuilder: ((FacetDataDto) -> List<SearchRefinementValue>)? = null,
): SearchRefinement? {

    // Facets with no data, or data that fails to decode, give no refinement.
    val json = this.data ?: return null
    val facet = ConstructorSearchRemoteDataSourceImpl.deserializeToDto(FacetDataDto.serializer(), json) ?: return null
    val label = facet.uaId.orEmpty()
    // The target for browseFilter is used when present. It falls back to the default target when
    // the map is empty or lacks the key.
    val target = facet.categoryOverrides
        .takeUnless { it.isEmpty() }
        ?.get(browseFilter)
        ?: facet.uaDisplayName.orEmpty()

    // A supplied builder takes precedence over the fixed options list.
    val refinementValues = optionsBuilder?.invoke(facet) ?: options

    return SearchRefinement(label, target, refinementValues)
}

private fun createColorRefinementValue(
    refinementOption: FilterFacetOption,
    filterValue: String,
    isSelected: Boolean,
): SearchRefinementValue.Color? {
    val colorValue = refinementOption.value ?: return null
    val colorCode = getColorCode(colorValue)

    // getColorCode always returns a "#" or "url" value, so the throw is reached only if that
    // mapping changes.
    return when {
        colorCode.startsWith("#") -> {
            createHexColorValue(refinementOption, filterValue, colorCode, isSelected)
        }
        colorCode.startsWith("url") -> {
            createUrlColorValue(refinementOption, filterValue, isSelected)
        }
        else -> throw IllegalArgumentException("unexpected description value: $colorCode")
    }
}

private fun getColorCode(description: String): String {
    val value = when (description) {
        "Maroon" -> "#800000"
        "Orange" -> "#fc7b0a"
        "Purple" -> "#800080"
        "Silver" -> "url('//images.example/is/image/Brand/refinement_texture_sprite?fmt=png8') 0 70px"
        "Yellow" -> "#f9f777"
        "Assorted" -> "url('//images.example/is/image/Brand/refinement_texture_sprite?fmt=png8') 0 0px"
        "Red" -> "#f00000"
        "Blue" -> "#4248e9"
        "Camo" -> "url('//images.example/is/image/Brand/refinement_texture_sprite?fmt=png8') 0 35px"
        "Gold" -> "url('//images.example/is/image/Brand/refinement_texture_sprite?fmt=png8') 0 105px"
        "Gray" -> "#7a7a7a"
        "Navy" -> "#1c2075"
        "Pink" -> "#ffa2a2"
        "Black" -> "#000000"
        "Brown" -> "#572c1a"
        "Green" -> "#488032"
        "White" -> "#ffffff"
        "Misc/Assorted" -> "url('//images.example/is/image/Brand/refinement_texture_sprite?fmt=png8') 0 0px;"
        else -> {
            // Unknown descriptions are logged and shown as white rather than failing.
            Timber.w("SearchResultMapper.getColorCode: $description")
            "#ffffff"
        }
    }
    return value
}

/**
 * A null key or value is written as the text "null", for example "null=Red".
 */
private fun toFilterParam(key: String?, value: String?): String {
return "$key=$value"
}

private fun createHexColorValue(
    refinementOption: FilterFacetOption,
    filterValue: String,
    colorCode: String,
    isSelected: Boolean,
): SearchRefinementValue.Color.Hex {
    val target = refinementOption.displayName.orEmpty()
    // parseColor throws IllegalArgumentException for a malformed hex code.
    return SearchRefinementValue.Color.Hex(filterValue, target, isSelected, Color.parseColor(colorCode))
}

private fun createUrlColorValue(
    refinementOption: FilterFacetOption,
    filterValue: String,
    isSelected: Boolean,
): SearchRefinementValue.Color.Url {
    val target = refinementOption.displayName.orEmpty()
    return SearchRefinementValue.Color.Url(filterValue, target, isSelected)
}
