package com.ua.rensatix.grid

import io.reactivex.rxjava3.functions.Consumer

internal object GridViewModelSetFavoriteClosure3 : Consumer<Throwable> {

  /**
   * Favorite failures are swallowed so they never reach the subscriber.
   */
  override fun accept(throwable: Throwable) {
    // Errors are ignored.
  }
}
