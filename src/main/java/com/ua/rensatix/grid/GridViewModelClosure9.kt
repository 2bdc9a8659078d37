package com.ua.rensatix.grid

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal object GridViewModelClosure9 : Consumer<Throwable> {

  override fun accept(throwable: Throwable) {
    Timber.e(throwable, "GridViewModel.Observable.combineLatest: ")
  }
}
