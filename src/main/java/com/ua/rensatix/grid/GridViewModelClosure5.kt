package com.ua.rensatix.grid

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs each grid content result for the category at debug level.
 */
internal object GridViewModelClosure5 : Consumer<GridContentDomain.GridContentData> {

  override fun accept(t: GridContentDomain.GridContentData) {
    Timber.d("GridViewModel.contentDomain.getGridContentByCategoryId: $t")
  }
}
