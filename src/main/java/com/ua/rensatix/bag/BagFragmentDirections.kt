package com.ua.rensatix.bag

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ua.rensatix.R
import com.ua.rensatix.pdp.data.ProductDetailNavArg
import java.io.Serializable

/**
 * Builds the NavDirections for each navigation action that starts from the bag screen; only the
 * companion factories can create them.
 */
class BagFragmentDirections private constructor() {
  private data class BagToAccount(
    public val originator: String,
    public val initialTab: Int,
    public val showLoyaltyCheckbox: Boolean,
  ) : NavDirections {
    public override val actionId: Int = R.id.bag_to_account

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The Bundle keys must match the argument names the destination reads, so
        // "show_loyalty_checkbox" stays snake_case while "initialTab" stays camelCase.
        result.putInt("initialTab", this.initialTab)
        result.putBoolean("show_loyalty_checkbox", this.showLoyaltyCheckbox)
        result.putString("originator", this.originator)
        return result
      }
  }

  /**
   * Carries one Boolean argument; when isFromBag is false the key is still written with that
   * value.
   */
  private data class ToDiscounts(
    public val isFromBag: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_discounts

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isFromBag", this.isFromBag)
        return result
      }
  }

  private data class ToPdp(
    public val navArg: ProductDetailNavArg,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_pdp

    /**
     * The cast warning is suppressed because the type check below picks which cast can actually
     * run.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a type implementing both is stored as a
        // Parcelable under "nav_arg".
        if (Parcelable::class.java.isAssignableFrom(ProductDetailNavArg::class.java)) {
          result.putParcelable("nav_arg", this.navArg as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProductDetailNavArg::class.java)) {
          result.putSerializable("nav_arg", this.navArg as Serializable)
        } else {
          // Reached only when ProductDetailNavArg implements neither interface, and then every
          // read of arguments throws.
          throw UnsupportedOperationException(ProductDetailNavArg::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ToQuickAddToBagDialog(
    public val navArg: ProductDetailNavArg,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_quick_add_to_bag_dialog

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Same "nav_arg" key and Parcelable-first order as ToPdp, so the dialog can read the
        // argument the same way.
        if (Parcelable::class.java.isAssignableFrom(ProductDetailNavArg::class.java)) {
          result.putParcelable("nav_arg", this.navArg as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProductDetailNavArg::class.java)) {
          result.putSerializable("nav_arg", this.navArg as Serializable)
        } else {
          throw UnsupportedOperationException(ProductDetailNavArg::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun toDiscounts(isFromBag: Boolean): NavDirections = ToDiscounts(isFromBag)

    /**
     * Actions with no arguments use ActionOnlyNavDirections, whose arguments Bundle is empty.
     */
    public fun toCheckout(): NavDirections = ActionOnlyNavDirections(R.id.to_checkout)

    /**
     * Callers that pass only originator open the account screen on tab 0 with the loyalty checkbox
     * hidden.
     */
    public fun bagToAccount(
      originator: String,
      initialTab: Int = 0,
      showLoyaltyCheckbox: Boolean = false,
    ): NavDirections = BagToAccount(originator, initialTab, showLoyaltyCheckbox)

    public fun toPdp(navArg: ProductDetailNavArg): NavDirections = ToPdp(navArg)

    public fun toQuickAddToBagDialog(navArg: ProductDetailNavArg): NavDirections =
        ToQuickAddToBagDialog(navArg)

    public fun toSavedItems(): NavDirections = ActionOnlyNavDirections(R.id.to_saved_items)

    public fun toMinihub(): NavDirections = ActionOnlyNavDirections(R.id.to_minihub)
  }
}
