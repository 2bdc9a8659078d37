package com.ua.rensatix.bag.ui

import android.view.ViewTreeObserver
import android.widget.ImageView

import com.squareup.picasso.Picasso
import com.ua.rensatix.R

import timber.log.Timber

/**
 * Loads a product image once the view has been measured, so its width is known.
 */
class BagAdapterLoadProductImageClosure(val adapter: BagAdapter, private val productImageView: ImageView, private val sku: String, private val savedItemUacapiProductId: String?, private val isSavedItem: Boolean) : ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {

        // Removed first so this listener runs only once, even though requestLayout below causes
        // another layout pass.
        productImageView.viewTreeObserver.removeOnPreDrawListener(this)

        // keep the product image at a height of 1.23 times its width
        if (productImageView.height != (productImageView.width * 1.23f).toInt()) {
            productImageView.layoutParams.height = (productImageView.width * 1.23f).toInt()
            productImageView.requestLayout()
        }

        // either retrieve image from memory cache or download, then set in image view
        adapter.scene7Url = null
        // Any error falls back to the placeholder image below.
        try {
            adapter.scene7Url = adapter.getScene7Url(sku, savedItemUacapiProductId, isSavedItem)
        } catch (e: Exception) {
            Timber.e("Error generating scene7Url:, %s", sku)
        }

        if (null != adapter.scene7Url) {
            val picasso: Picasso = adapter.picasso
            picasso.load(adapter.scene7Url).placeholder(R.drawable.product_ua_logo_placeholder_cart)
                    .into(productImageView, LoadProductImagePreDrawCallback(this))
        } else {
            adapter.picasso.load(R.drawable.product_ua_logo_placeholder_cart).into(productImageView)
        }
        // returning true means the current draw should proceed
        return true
    }

}
