package com.ua.rensatix.grid

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Subscribe-time hook that logs the favorite event being sent.
 */
internal class GridViewModelSetFavoriteClosure2(
  private val gridEventFavorite: GridEventFavorite,
) : Consumer<Disposable> {

  override fun accept(disposable: Disposable) {
    Timber.d("GridViewModel.setFavorite: $gridEventFavorite")
  }
}
