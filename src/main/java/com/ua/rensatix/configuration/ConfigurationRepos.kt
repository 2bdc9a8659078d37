package com.ua.rensatix.configuration

import com.ua.zenvenix.ecomm.dto.configuration.FeatureFlagsDTO

import io.reactivex.rxjava3.core.Observable

/**
 * Emits feature flags to subscribers.
 */
interface ConfigurationRepos {
    val configurationObservable: Observable<FeatureFlagsDTO>
}
