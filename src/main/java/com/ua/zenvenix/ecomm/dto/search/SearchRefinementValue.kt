package com.ua.zenvenix.ecomm.dto.search

/**
 * Element of search result refinement for attribute.
 * For example for attribute TIMAC of values Standard, Tight, Loose
 * @property[filterState] Filter state to be used to refine search result
 * @property[label] localized label describing the refinement value
 * @property[selected] flag defining if the value has been selected by the user
 */
sealed interface SearchRefinementValue {
    /**
     * Null is allowed, so a value may exist without a filter state to apply.
     */
    val filterState: String?
    val label: String
    val selected: Boolean

    /**
     * Values that need no colour or size handling use this type.
     */
    data class Default(override val filterState: String?,
                       override val label: String,
                       override val selected: Boolean) : SearchRefinementValue {
        /**
         * The empty companion object lets extension factories be attached from other files.
         */
        companion object
    }

    /**
     * Sealed, so a when over colours only has to cover Url and Hex.
     */
    sealed interface Color : SearchRefinementValue {

        data class Url(override val filterState: String?,
                       override val label: String,
                       override val selected: Boolean) : Color

        /**
         * The color field is an Int, which leaves the packing of the colour to the code that fills
         * it.
         */
        data class Hex(override val filterState: String?,
                       override val label: String,
                       override val selected: Boolean,
                       val color: Int) : SearchRefinementValue.Color
    }


    /**
     * Data Transfer Object defining refinement size result.
     * @property[filterState] Filter state to be used to refine search result
     * @property[label] localized label describing the refinement value
     * @property[selected] flag defining if the value has been selected by the user
     */
    data class Size(override val filterState: String?,
                    override val label: String,
                    override val selected: Boolean): SearchRefinementValue
}
