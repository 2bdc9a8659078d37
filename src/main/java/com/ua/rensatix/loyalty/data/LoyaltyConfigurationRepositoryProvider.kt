package com.ua.rensatix.loyalty.data

/**
 * Provides instance of [LoyaltyConfigurationRepository].
 */
object LoyaltyConfigurationRepositoryProvider {

  /**
   * Built on first access and reused afterward, with the default repositories and the io
   * scheduler. Kotlin's lazy is synchronized by default.
   */
  private val instanceDelegate: Lazy<LoyaltyConfigurationRepository> = lazy {
    LoyaltyConfigurationRepositoryImpl()
  }

  /**
   * Instance of [LoyaltyConfigurationRepository].
   * @return instance
   */
  val instance: LoyaltyConfigurationRepository by instanceDelegate
}
