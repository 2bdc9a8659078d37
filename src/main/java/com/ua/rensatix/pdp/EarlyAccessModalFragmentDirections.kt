package com.ua.rensatix.pdp

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ua.rensatix.R

class EarlyAccessModalFragmentDirections private constructor() {

  private class ToAccountDialog(
    private val originator: String,
    private val initialTab: Int,
    private val showLoyaltyCheckbox: Boolean
  ) : NavDirections {

    override val actionId: Int get() = R.id.to_account_dialog

    override val arguments: Bundle get() {
      val result = Bundle()
      // Bundle keys must match the argument names declared for the destination, so
      // "show_loyalty_checkbox" keeps its snake case.
      result.putInt("initialTab", this.initialTab)
      result.putBoolean("show_loyalty_checkbox", this.showLoyaltyCheckbox)
      result.putString("originator", this.originator)
      return result
    }

    /**
     * Equality covers all three arguments, so two directions are equal only when they would
     * navigate with identical arguments.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ToAccountDialog) return false
      if (this.originator != other.originator) return false
      if (this.initialTab != other.initialTab) return false
      if (this.showLoyaltyCheckbox != other.showLoyaltyCheckbox) return false
      return true
    }

    override fun hashCode(): Int {
      var result = originator.hashCode()
      // This is the usual 31-multiplier hash, which stays consistent with equals over the same
      // three fields.
      result = 31 * result + initialTab.hashCode()
      result = 31 * result + showLoyaltyCheckbox.hashCode()
      return result
    }

    override fun toString(): String = "ToAccountDialog(originator=$originator, initialTab=$initialTab, showLoyaltyCheckbox=$showLoyaltyCheckbox)"
  }

  companion object {
    /**
     * With the defaults, callers open the account dialog on tab 0 with the loyalty checkbox shown.
     */
    fun toAccountDialog(
      originator: String,
      initialTab: Int = 0,
      showLoyaltyCheckbox: Boolean = true
    ): NavDirections = ToAccountDialog(originator, initialTab, showLoyaltyCheckbox)

    fun toEarlyAccessResult(): NavDirections = ActionOnlyNavDirections(R.id.to_early_access_result)
  }
}
