package com.ua.rensatix.pdp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ua.rensatix.R
import com.ua.rensatix.pdp.data.ProductDetailNavArg
import java.io.Serializable

class ShopThisLookDialogFragmentDirections private constructor() {
  private data class ToPdp(
    private val navArg: ProductDetailNavArg
  ) : NavDirections {
    override val actionId: Int = R.id.to_pdp

    /**
     * A fresh Bundle is built on every read, carrying the argument under "nav_arg".
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is tried before Serializable, so a type implementing both goes in as a
        // Parcelable.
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

  companion object {
    /**
     * This is the only way to build the action, because ToPdp is private and so is the outer
     * constructor.
     */
    fun toPdp(navArg: ProductDetailNavArg): NavDirections = ToPdp(navArg)
  }
}
