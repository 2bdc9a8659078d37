package com.ua.rensatix.search

import com.ua.rensatix.grid.GridEventFavorite
import com.ua.rensatix.search.viewmodel.SearchResultsViewModel
import io.reactivex.rxjava3.core.b_2
import k7.o_2

internal class SearchFragmentV2OnViewCreatedClosure3x4x11(
    private val model: SearchResultsViewModel,
) : o_2<GridEventFavorite, b_2> {
    /**
     * Maps a favorite click to the view model's save action.
     */
    override fun apply(favorite: GridEventFavorite) = model.setFavorite(favorite)
}
