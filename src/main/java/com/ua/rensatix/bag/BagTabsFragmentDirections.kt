package com.ua.rensatix.bag

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ua.rensatix.R
import com.ua.rensatix.pdp.data.ProductDetailNavArg
import java.io.Serializable

/**
 * Navigation actions from the bag tabs, each built as NavDirections with its argument bundle.
 */
class BagTabsFragmentDirections private constructor() {

    companion object {
        fun toPdp(navArg: ProductDetailNavArg): NavDirections = ToPdp(navArg)

        /**
         * With the default, the account screen opens on tab 0.
         */
        fun bagToAccount(initialTab: Int = 0): NavDirections = BagToAccount(initialTab)

        fun toDiscounts(isFromBag: Boolean): NavDirections = ToDiscounts(isFromBag)
    }

    private data class ToPdp(
        private val navArg: ProductDetailNavArg
    ) : NavDirections {
        override val actionId: Int = R.id.to_pdp
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The class check always runs on ProductDetailNavArg, so the branch taken is
                // fixed; the else throws when the arguments are read, not when the direction is
                // built.
                if (Parcelable::class.java.isAssignableFrom(ProductDetailNavArg::class.java)) {
                    result.putParcelable("nav_arg", navArg as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ProductDetailNavArg::class.java)) {
                    result.putSerializable("nav_arg", navArg as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        ProductDetailNavArg::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    private data class BagToAccount(
        private val initialTab: Int = 0
    ) : NavDirections {
        override val actionId: Int = R.id.bag_to_account
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The key "initialTab" has to match the argument name the destination reads.
                result.putInt("initialTab", initialTab)
                return result
            }
    }

    private data class ToDiscounts(
        private val isFromBag: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.to_discounts
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Without the flag, isFromBag falls back to false.
                result.putBoolean("isFromBag", isFromBag)
                return result
            }
    }
}
