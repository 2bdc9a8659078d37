package com.ua.rensatix.loyalty.data

import com.ua.zenvenix.ecomm.dto.common.Customer
import com.ua.zenvenix.ecomm.dto.common.CustomerDTO
import com.ua.zenvenix.ecomm.dto.configuration.FeatureFlagsDTO
import com.ua.rensatix.configuration.ConfigurationRepos
import com.ua.rensatix.configuration.ConfigurationRepositoryProvider
import com.ua.rensatix.customer.CustomerRepos
import com.ua.rensatix.customer.CustomerRepositoryProvider
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Combines the [CustomerRepos] with the [ConfigurationRepos] in order to
 * check if the loyalty program is enabled and if the user is eligible for the program.
 *
 * @constructor creates an instance of LoyaltyConfigurationRepositoryImpl
 *
 * @param configurationRepos a [ConfigurationRepos] to provide [FeatureFlagsDTO]
 * @param customerRepos a [CustomerRepos] to provide [CustomerDTO]
 * @param scheduler an [Scheduler] used to specify the thread/s [loyaltyProgramConfiguration]
 * subscribes to
 */
internal class LoyaltyConfigurationRepositoryImpl(
  private val configurationRepos: ConfigurationRepos = ConfigurationRepositoryProvider.instance,
  private val customerRepos: CustomerRepos = CustomerRepositoryProvider.instance,
  private val scheduler: Scheduler = Schedulers.io(),
) : LoyaltyConfigurationRepository {

  /**
   * Emits the loyalty program configuration.
   */
  override fun loyaltyProgramConfiguration(): Observable<LoyaltyConfiguration> {
    // Emits only after both the configuration and customer streams have produced at least once,
    // then again on every change of either.
    return Observable.combineLatest(
      configurationRepos.configurationObservable,
      customerRepos.customerObservable,
      { featureFlags: FeatureFlagsDTO, customer: Customer ->
        LoyaltyConfiguration(
          isGuestCustomer = customer.getOrNull()?.isGuest != false,
          isLoyaltyPilotEnabled = featureFlags.isLoyaltyPilotEnabled,
          isLoyaltyEnabled = featureFlags.isLoyaltyEnabled,
          isCustomerLoyaltyEnrolled = customer.getOrNull()?.isLoyaltyEnrolled == true,
        )
      }
    )
      .distinctUntilChanged()
      .subscribeOn(scheduler)
  }
}
