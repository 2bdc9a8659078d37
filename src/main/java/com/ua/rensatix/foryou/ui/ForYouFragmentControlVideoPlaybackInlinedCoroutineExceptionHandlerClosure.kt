package com.ua.rensatix.foryou.ui

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import timber.log.Timber

/**
 * Exception handler installed in the coroutine context of the video playback scroll work; failures
 * are logged under the scroll listener tag and not rethrown.
 */
class ForYouFragmentControlVideoPlaybackInlinedCoroutineExceptionHandlerClosure(
    key: CoroutineExceptionHandler.Key
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.e(exception, "ForYouFragment.videoPlayBackScrollListener: ")
    }
}
