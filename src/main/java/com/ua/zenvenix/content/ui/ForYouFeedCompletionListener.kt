package com.ua.zenvenix.content.ui

/**
 * Notified once the feed has finished loading.
 */
interface ForYouFeedCompletionListener {
    fun feedLoadingCompleted()
}
