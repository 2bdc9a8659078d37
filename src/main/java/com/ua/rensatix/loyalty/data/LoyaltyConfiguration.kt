package com.ua.rensatix.loyalty.data

/**
 * Hand-written value equality over all four flags lets distinctUntilChanged drop repeated
 * emissions that carry identical flags.
 */
class LoyaltyConfiguration(
  val isGuestCustomer: Boolean,
  val isLoyaltyPilotEnabled: Boolean,
  val isCustomerLoyaltyEnrolled: Boolean,
  val isLoyaltyEnabled: Boolean,
) {
  /**
   * Two configurations are equal only when all four booleans match.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LoyaltyConfiguration) return false

    if (isGuestCustomer != other.isGuestCustomer) return false
    if (isLoyaltyPilotEnabled != other.isLoyaltyPilotEnabled) return false
    if (isCustomerLoyaltyEnrolled != other.isCustomerLoyaltyEnrolled) return false
    if (isLoyaltyEnabled != other.isLoyaltyEnabled) return false

    return true
  }

  override fun hashCode(): Int {
    var result = isGuestCustomer.hashCode()
    result = 31 * result + isLoyaltyPilotEnabled.hashCode()
    result = 31 * result + isCustomerLoyaltyEnrolled.hashCode()
    result = 31 * result + isLoyaltyEnabled.hashCode()
    return result
  }

  override fun toString(): String {
    return "LoyaltyConfiguration(isGuestCustomer=$isGuestCustomer, isLoyaltyPilotEnabled=" +
      "$isLoyaltyPilotEnabled, isCustomerLoyaltyEnrolled=$isCustomerLoyaltyEnrolled" +
      ", isLoyaltyEnabled=$isLoyaltyEnabled)"
  }
}
