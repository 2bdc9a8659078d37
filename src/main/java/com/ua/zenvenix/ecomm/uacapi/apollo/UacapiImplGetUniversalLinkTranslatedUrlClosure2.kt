package com.ua.zenvenix.ecomm.uacapi.apollo

import com.apollographql.apollo.api.Response
import com.ua.zenvenix.ecomm.dto.common.CustomRefinementDTO
import com.ua.zenvenix.ecomm.uacapi.model.GetUniversalLinkTranslationQuery
import okhttp3.internal.toImmutableList
import io.reactivex.rxjava3.functions.Function

internal object UacapiImplGetUniversalLinkTranslatedUrlClosure2 : Function<Response<GetUniversalLinkTranslationQuery.Data>, Pair<String, List<CustomRefinementDTO>>> {
    override fun apply(it: Response<GetUniversalLinkTranslationQuery.Data>): Pair<String, List<CustomRefinementDTO>> {
        val parsedValue = it.data
        return if (null != parsedValue) {
            // A missing translation or category id becomes an empty string, so the pair always has
            // a non-null category.
            val categoryId = parsedValue.universalLinkTranslation?.categoryId.orEmpty()
            val refinements = parsedValue.universalLinkTranslation?.refinements
            val refinementNames: MutableList<CustomRefinementDTO> = mutableListOf()
            val internalTranslationRefinements = parsedValue.universalLinkTranslation
                ?.refinements
                ?.map { refinement ->
                    refinement.attributeId to refinement.values
                }.orEmpty().toMap()
            // Refinements come as prefnN/prefvN pairs, so an odd count is skipped entirely and
            // only the category id is returned. Example: four entries give indices 1 and 2.
            if (refinements != null && refinements.size % 2 == 0) {
                // Each "prefnN" entry names an attribute whose values are held by the matching "prefvN" entry
                for (index in 1..refinements.size / 2) {
                    val attributeKey = "prefn$index"
                    val valueKey = "prefv$index"
                    // Duplicate attribute ids collapse in the map, the last one winning; an index
                    // missing either key is skipped.
                    if (internalTranslationRefinements.containsKey(attributeKey) && internalTranslationRefinements.containsKey(valueKey)) {
                        // Only the first value of the prefnN entry is the attribute name; an empty
                        // value list would fail here.
                        val attributeName = internalTranslationRefinements[attributeKey]?.get(0)
                        if (attributeName != null) {
                            val values = internalTranslationRefinements[valueKey]
                            if (values != null) {
                                refinementNames.add(CustomRefinementDTO(attributeName, values))
                            }
                        }
                    }
                }
            }
            Pair(categoryId, refinementNames.toImmutableList())
        } else {
            // Only null data is an error; a present but empty translation still returns an empty
            // category and no refinements.
            throw UacapiParsingException("Parsing UniversalLinkTranslationQuery.Data:${it.data}")
        }
    }
}
