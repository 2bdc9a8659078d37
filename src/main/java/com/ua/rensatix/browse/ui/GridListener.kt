package com.ua.rensatix.browse.ui

/**
 * What the module builder tells the grid screen while it builds and pages the grid.
 */
interface GridListener {
    fun gridLoadingCompleted()

    fun onNextPageError(e: Throwable)

    fun setToolbarTitle(toolbarTitleText: String)

    fun showFilterSort(show: Boolean)

    fun showGridFetchLoadingIndicator(show: Boolean)
}
