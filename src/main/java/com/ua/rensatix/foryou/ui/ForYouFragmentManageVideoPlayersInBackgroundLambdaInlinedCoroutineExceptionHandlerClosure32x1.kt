package com.ua.rensatix.foryou.ui

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

class ForYouFragmentManageVideoPlayersInBackgroundLambdaInlinedCoroutineExceptionHandlerClosure32x1(key: CoroutineExceptionHandler.Key)
  : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
  /**
   * Logs coroutine failures from the background video handling instead of letting them propagate.
   */
  override fun handleException(context: CoroutineContext, exception: Throwable) {
    Timber.e(exception, "ForYouFragment.manageVideoPlayersInBackground: ")
  }
}
