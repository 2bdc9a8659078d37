package com.ua.rensatix.loyalty.data

/**
 * Defines different types of loyalty eligibility results.
 * Success results can either be true/false, while error will indicate something went wrong.
 */
sealed class LoyaltyEligibilityResult {
  /**
   * The isEligible flag separates an answered no from a failed check, which is reported as Error.
   */
  data class Success(val isEligible: Boolean) : LoyaltyEligibilityResult()
  object Error : LoyaltyEligibilityResult()
}
