package com.ua.rensatix.foryou.ui

import androidx.lifecycle.ViewModel

import com.ua.velsania.CmsContentUtils
import com.ua.velsania.model.common.SFCategory
import com.ua.velsania.model.commonV2.GridCta
import com.ua.velsania.model.commonV2.ProductCta
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.data.AnalyticsManagerImpl
import com.ua.rensatix.common.log.AnalyticEvent
import com.ua.rensatix.common.log.FYFBiteSizeVideoModuleClosed
import com.ua.rensatix.common.log.FYFBiteSizeVideoModulePaused
import com.ua.rensatix.common.log.FYFBiteSizeVideoModulePlayTapped
import com.ua.rensatix.common.log.FYFBiteSizeVideoModuleRestarted
import com.ua.rensatix.foryou.data.CtaButton

import timber.log.Timber

class ForYouAnalyticsViewmodel (
    private val analyticsManager: AnalyticsManagerImpl = ShopApplication.applicationInstance.component().provideAnalyticsManager()
) : ViewModel()  {

    /**
     * The when is exhaustive over the VideoClickAnalyticsEvent types, so a new event type must be
     * added here.
     */
    fun trackVideoClickAnalytics(clickAnalyticsEvent: VideoClickAnalyticsEvent) = when(clickAnalyticsEvent) {
        is PlayEvent -> trackBiteSizeVideoModulePlayTapped(clickAnalyticsEvent.videoDetails)
        PauseEvent -> trackBiteSizeVideoModulePaused()
        RestartEvent -> trackBiteSizeVideoModuleRestarted()
    }

    /**
     * CTAs with an empty card name are not tracked, and the result is null; a non-product target
     * reports an empty style id.
     */
    fun trackExploreCardProductClicked(ctaContent: CtaButton) =
        ctaContent.takeIf { it.cardName.isNotEmpty() }?.run {
            analyticsManager.exploreCardProductClicked(
                cardName = cardName,
                moduleTypeSubType = moduleType,
                productId = (navData as? ProductCta)?.styleCode
                    ?: ""
            )
        }

    /**
     * Only a grid target adds a category; otherwise the list is empty and the delimited name is
     * built from nothing. Categories are joined with ">".
     */
    fun trackExploreCardGoToGridAction(ctaContent: CtaButton, position: Int) =
        ctaContent.takeIf { it.cardName.isNotEmpty() }?.run {
            val categories = (navData as? GridCta)?.let { listOf(SFCategory(it.categoryId, it.categoryName)) }
                .orEmpty()
            analyticsManager.exploreCardGoToGridAction(
                cardName = cardName,
                moduleTypeSubType = moduleType,
                gridNavPath = CmsContentUtils.getDelimitedCategoryNames(categories, separator = ">").toString(),
                storyPosition = position
            )
        }

    fun trackBiteSizeVideoModulePaused() {
        AnalyticEvent.logEvent(FYFBiteSizeVideoModulePaused())
        Timber.i("ForYouAnalyticsViewmodel.trackBiteSizeVideoModulePaused:")
    }

    /**
     * The pair holds the video title first and the video type second, as built by the view holder.
     */
    fun trackBiteSizeVideoModulePlayTapped(videoDetails: Pair<String, String>) {
        AnalyticEvent.logEvent(
            FYFBiteSizeVideoModulePlayTapped(
                videoName = videoDetails.first,
                videoType = videoDetails.second
            )
        )
        Timber.i("ForYouAnalyticsViewmodel.trackBiteSizeVideoModulePlayTapped: $videoDetails")
    }

    fun trackBiteSizeVideoModulePlayerClosed() {
        AnalyticEvent.logEvent(FYFBiteSizeVideoModuleClosed())
        Timber.i("ForYouAnalyticsViewmodel.trackBiteSizeVideoModulePlayerClosed:")
    }

    fun trackBiteSizeVideoModuleRestarted() {
        AnalyticEvent.logEvent(FYFBiteSizeVideoModuleRestarted())
        Timber.i("ForYouAnalyticsViewmodel.trackBiteSizeVideoModuleRestarted:")
    }
}
