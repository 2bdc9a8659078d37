package com.ua.rensatix.loyalty.data

import io.reactivex.rxjava3.core.Observable

/**
 * Exposes the loyalty program configuration as an observable.
 */
interface LoyaltyConfigurationRepository {

  /**
   * Emits the loyalty program configuration.
   */
  fun loyaltyProgramConfiguration(): Observable<LoyaltyConfiguration>
}
