package com.ua.rensatix.pdp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ua.rensatix.R
import com.ua.rensatix.pdp.data.ProductDetailNavArg
import java.io.Serializable

public class QuickAddToBagDialogFragmentDirections private constructor() {
  private data class ToPdp(
    public val navArg: ProductDetailNavArg,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_pdp

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both interfaces is always stored as
        // a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ProductDetailNavArg::class.java)) {
          result.putParcelable("nav_arg", this.navArg as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProductDetailNavArg::class.java)) {
          result.putSerializable("nav_arg", this.navArg as Serializable)
        } else {
          // Neither interface applies, so the argument cannot go into a Bundle and reading the
          // arguments fails.
          throw UnsupportedOperationException(ProductDetailNavArg::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * This is the only way to build the direction, since the outer class cannot be instantiated.
     */
    public fun toPdp(navArg: ProductDetailNavArg): NavDirections = ToPdp(navArg)
  }
}
