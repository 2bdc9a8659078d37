package com.ua.rensatix.loyalty.detail.viewmodel

import androidx.lifecycle.ViewModel
import com.google.android.exoplayer2.upstream.cache.Cache
import com.ua.rensatix.common.app.ShopApplication

/**
 * The cache defaults to the one the application component provides, so every default instance gets
 * it from the same place.
 */
class RewardsVideoViewModel(
    val videoCache: Cache =
        ShopApplication.applicationInstance.component().provideVideoCache()
) : ViewModel()
