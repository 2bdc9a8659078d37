package com.ua.zenvenix.ecomm.components.product.detail.ui

import android.widget.ImageView
import com.squareup.picasso.Callback
import com.ua.zenvenix.ecomm.components.common.util.visibleWithSpace

/**
 * Shows the image view on either load outcome, keeping its layout space.
 */
class ProductDetailImageAdapterInstantiateItemClosure1x2x1x3 internal constructor(private val imageView: ImageView) : Callback {
    override fun onSuccess() {
        imageView.visibleWithSpace()
    }
    /**
     * Passing false differs from onSuccess.
     */
    override fun onError(e: Exception) {
        imageView.visibleWithSpace(false)
    }
}
