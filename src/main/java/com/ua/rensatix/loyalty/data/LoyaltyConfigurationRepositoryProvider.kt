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
  @get:JvmName("instanceValue")
  val instance: LoyaltyConfigurationRepository by instanceDelegate

  /** The callers' form of [instance]. */
  fun getInstance(): LoyaltyConfigurationRepository = instance
}
