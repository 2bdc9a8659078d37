package com.ua.rensatix.search

import com.ua.rensatix.grid.GridEventFavorite
import com.ua.rensatix.search.viewmodel.SearchResultsViewModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

internal class SearchFragmentV2OnViewCreatedClosure3x4x11(
    private val model: SearchResultsViewModel,
) : Function<GridEventFavorite, Completable> {
    /**
     * Maps a favorite click to the view model's save action.
     */
    override fun apply(favorite: GridEventFavorite) = model.setFavorite(favorite)
}
