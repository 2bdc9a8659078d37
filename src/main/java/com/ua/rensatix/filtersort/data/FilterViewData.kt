/*
 * Models each filter row as a type the adapter can switch on. Every label, selection count and
 * selected look is read live from the wrapped refinement or value, so a row shows whatever the DTO
 * holds when it is bound. Values split by kind into checkboxes, size chips and colour dots (by hex
 * or by image URL), and each picks its drawables and colours from the selected flag.
 */
package com.ua.rensatix.filtersort.data

import com.ua.rensatix.R
import com.ua.zenvenix.ecomm.dto.search.SearchRefinement
import com.ua.zenvenix.ecomm.dto.search.SearchRefinementValue

/**
 * The rows of the filter list: a divider and a header for each refinement, its values, and a footer that shows
 * more or fewer of them.
 */
sealed interface FilterViewData {

    object Divider : FilterViewData

    data class Header(val refinement: SearchRefinement) : FilterViewData {
        val label: String get() = refinement.label
        /**
         * Counts the selected values; for example, three values with two selected give 2.
         */
        val selectionCount: Int get() = refinement.values.count { it.selected }
    }

    /**
     * A value of a refinement; applying it applies its filter state (which is the selection without it when it is
     * selected).
     */
    sealed class Item(val value: SearchRefinementValue) : FilterViewData {
        val label: String get() = value.label
        val filterState: String? get() = value.filterState

        class Checkbox(value: SearchRefinementValue.Default) : Item(value) {
            val isChecked: Boolean get() = value.selected
        }

        class Size(value: SearchRefinementValue.Size) : Item(value) {
            val backgroundRes: Int get() = if (value.selected) R.drawable.filter_size_selected else R.drawable.filter_size_unselected
            val textColorRes: Int get() = if (value.selected) R.color.white else R.color.black_800
        }

        /**
         * Sealed, so a colour row is either a Hex, whose color is read once at construction unlike
         * the other getters, or a Url.
         */
        sealed class Color(value: SearchRefinementValue.Color) : Item(value) {
            val isSelectedDotVisible: Boolean get() = value.selected
            val backgroundRes: Int get() = if (value.selected) R.drawable.circle_inverted else R.drawable.circle_white
            val paddingRes: Int get() = R.dimen.filter_color_padding

            class Hex(value: SearchRefinementValue.Color.Hex) : Color(value) {
                val color: Int = value.color
            }

            class Url(value: SearchRefinementValue.Color.Url) : Color(value)
        }
    }

    /**
     * showMore and showLess differ only in the label and the open or close accordion icon they
     * pair with the group id.
     */
    data class Footer(val groupId: String, val labelStringResId: Int, val indicatorDrawableResId: Int) : FilterViewData {
        companion object {
            fun showMore(groupId: String) = Footer(groupId, R.string.show_more, R.drawable.accordion_open)
            fun showLess(groupId: String) = Footer(groupId, R.string.show_less, R.drawable.accordion_close)
        }
    }
}
