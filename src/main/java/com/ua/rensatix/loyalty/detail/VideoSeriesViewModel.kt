package com.ua.rensatix.loyalty.detail

import androidx.lifecycle.ViewModel
import com.shop.scene7.ImageRequestFactory
import com.ua.zenvenix.ecomm.dto.loyalty.VideoSeriesItem
import com.ua.zenvenix.ecomm.uacapi.Uacapi
import com.ua.rensatix.common.app.ShopApplication
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Single

/**
 * Loads video series items and builds video URLs from their asset ids.
 */
class VideoSeriesViewModel(
    private val uacapi: Uacapi = ShopApplication.applicationInstance.component().provideUacapi(),
    private val scene7UrlBuilder: ImageRequestFactory = ImageRequestFactory(),
    private val scheduler: Scheduler = Schedulers.io()
) : ViewModel() {

    /**
     * Subscribes to the request on the injected scheduler, Schedulers.io() by default, so a
     * caller or test can supply another.
     */
    fun videoSeriesItems(ctaUrl: String): Single<List<VideoSeriesItem>> {
        return uacapi.getVideoSeries(ctaUrl).map { it!! }.subscribeOn(scheduler)
    }

    /**
     * Delegates entirely to the injected builder; videoAsset is not checked here.
     */
    fun videoUrl(videoAsset: String): String = scene7UrlBuilder.buildAssetUrl(videoAsset)
}
