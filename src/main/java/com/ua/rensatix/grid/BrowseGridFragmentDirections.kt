package com.ua.rensatix.grid

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ua.rensatix.R
import com.ua.rensatix.pdp.data.ProductDetailNavArg
import java.io.Serializable

/**
 * Navigation actions leaving the browse grid; not instantiable.
 */
class BrowseGridFragmentDirections private constructor() {
    companion object {
        /**
         * Action with no arguments; filter state is not passed through the bundle.
         */
        fun gridToFilter() : NavDirections = ActionOnlyNavDirections(R.id.grid_to_filter)

        fun toPdp(navArg: ProductDetailNavArg) : NavDirections = ToPdp(navArg)
    }

    /**
     * Action to the product detail page carrying a single navArg.
     */
    private class ToPdp(private val navArg: ProductDetailNavArg) : NavDirections {
        override val actionId: Int = R.id.to_pdp

        @Suppress("CAST_NEVER_SUCCEEDS")
        @get:SuppressWarnings("GenericSignature")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is preferred over Serializable when ProductDetailNavArg implements
                // both; otherwise creating the bundle throws.
                if (Parcelable::class.java.isAssignableFrom(ProductDetailNavArg::class.java)) {
                    result.putParcelable("nav_arg", this.navArg as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ProductDetailNavArg::class.java)) {
                    result.putSerializable("nav_arg", this.navArg as Serializable)
                } else {
                    throw UnsupportedOperationException(ProductDetailNavArg::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        /**
         * Equality and hash depend only on navArg, so two ToPdp with equal arguments compare as
         * the same direction.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToPdp) return false
            if (navArg != other.navArg) return false
            return true
        }

        override fun hashCode(): Int {
            var result = navArg.hashCode()
            return result
        }

        override fun toString(): String {
            return "ToPdp(navArg=$navArg)"
        }
    }
}
