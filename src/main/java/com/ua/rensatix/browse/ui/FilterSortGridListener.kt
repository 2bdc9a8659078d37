package com.ua.rensatix.browse.ui

/**
 * Callback for filter selection from a filter or sort grid.
 */
interface FilterSortGridListener {
    /**
     * Called when a filter item has been selected.
     *
     * @param filterState identifies the currently selected filter option
     */
    fun onFilterItemSelected(filterState: String?)
}
