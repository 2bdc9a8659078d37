package com.ua.rensatix.grid

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ua.rensatix.R
import com.ua.rensatix.pdp.data.ProductDetailNavArg
import java.io.Serializable

class SearchGridFragmentDirections private constructor() {
    companion object {
        fun gridToFilter(): NavDirections {
            return ActionOnlyNavDirections(R.id.grid_to_filter)
        }

        fun toPdp(navArg: ProductDetailNavArg): NavDirections {
            return ToPdp(navArg)
        }
    }

    /**
     * Action to the product detail page carrying one argument under the key "nav_arg".
     */
    private class ToPdp(private val navArg: ProductDetailNavArg) : NavDirections {
        override val actionId: Int get() {
            return R.id.to_pdp
        }

        override val arguments: Bundle get() {
            val result = Bundle()
            // The type check runs at runtime; Parcelable wins when the type implements both
            // interfaces.
            if (Parcelable::class.java.isAssignableFrom(ProductDetailNavArg::class.java)) {
                result.putParcelable("nav_arg", navArg as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ProductDetailNavArg::class.java)) {
                result.putSerializable("nav_arg", navArg as Serializable?)
            } else {
                // Reached only if ProductDetailNavArg implements neither interface, and then on
                // every call.
                throw UnsupportedOperationException(ProductDetailNavArg::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToPdp) return false

            val action = other

            // Equality and hash depend only on navArg, since the action id is fixed.
            if (navArg != action.navArg) return false

            return true
        }

        override fun hashCode(): Int {
            return navArg.hashCode()
        }

        override fun toString(): String {
            return "ToPdp(navArg=${navArg})"
        }
    }


}
