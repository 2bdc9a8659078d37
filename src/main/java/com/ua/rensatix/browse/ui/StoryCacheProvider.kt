package com.ua.rensatix.browse.ui

/**
 * Class to provide the caching source.
 */
internal object StoryCacheProvider {
    /**
     * Created on first access and shared by all callers, so cached stories live for the whole
     * process.
     */
    val storyCache: StoryCache by lazy {
        StoryCacheImpl()
    }
}
