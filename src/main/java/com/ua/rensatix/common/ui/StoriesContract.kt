package com.ua.rensatix.common.ui

import com.ua.velsania.model.common.Story

/**
 * The View receives either the CMS stories or an error callback.
 */
interface StoriesContract {

    interface View {
        fun onCmsStories(stories: List<Story>)

        fun onError()
    }
}
