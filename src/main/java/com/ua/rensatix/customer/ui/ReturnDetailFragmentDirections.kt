package com.ua.rensatix.customer.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ua.rensatix.R
import com.ua.rensatix.pdp.data.ProductDetailNavArg
import java.io.Serializable

class ReturnDetailFragmentDirections private constructor() {
    private data class ToMiniProductDetailDialog(
        private val navArg: ProductDetailNavArg
    ) : NavDirections {
        override val actionId: Int = R.id.to_mini_product_detail_dialog

        /**
         * The casts are checked at runtime by the isAssignableFrom tests before them.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable takes precedence when the type implements both interfaces.
                if (Parcelable::class.java.isAssignableFrom(ProductDetailNavArg::class.java)) {
                    result.putParcelable("nav_arg", this.navArg as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ProductDetailNavArg::class.java)) {
                    result.putSerializable("nav_arg", this.navArg as Serializable)
                } else {
                    // Thrown only when arguments is read, not when the directions object is built.
                    throw UnsupportedOperationException(ProductDetailNavArg::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * The argument travels under key "nav_arg" for action to_mini_product_detail_dialog.
         */
        fun toMiniProductDetailDialog(navArg: ProductDetailNavArg): NavDirections =
                ToMiniProductDetailDialog(navArg)
    }
}
