package com.ua.rensatix.pdp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ua.rensatix.R
import com.ua.rensatix.pdp.data.ProductDetailNavArg
import java.io.Serializable

class MiniProductDetailDialogFragmentDirections private constructor() {
    private data class ToPdp(
        private val navArg: ProductDetailNavArg
    ) : NavDirections {
        /**
         * Fixed action id, so every direction built here navigates the same way.
         */
        override val actionId: Int = R.id.to_pdp

        /** Puts the navigation argument into a new bundle. */
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // Parcelable is checked first, so a type implementing both is stored as
                // Parcelable.
                if (Parcelable::class.java.isAssignableFrom(ProductDetailNavArg::class.java)) {
                    bundle.putParcelable("nav_arg", this.navArg as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ProductDetailNavArg::class.java)) {
                    bundle.putSerializable("nav_arg", this.navArg as Serializable)
                } else {
                    throw UnsupportedOperationException(ProductDetailNavArg::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Each read of arguments builds a new bundle.
                return bundle
            }
    }

    companion object {
        /**
         * The only way to build this direction, because the outer constructor is private.
         */
        fun toPdp(navArg: ProductDetailNavArg): NavDirections =
            ToPdp(navArg)
    }
}
