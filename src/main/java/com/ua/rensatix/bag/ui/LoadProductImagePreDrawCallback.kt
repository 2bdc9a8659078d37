package com.ua.rensatix.bag.ui

import com.squareup.picasso.Callback

import timber.log.Timber

/**
 * Image loader callback for load product image on pre draw
 */
class LoadProductImagePreDrawCallback(private val listener: BagAdapterLoadProductImageClosure) : Callback {
    /**
     * Success needs no action, since the image is already set.
     */
    override fun onSuccess() {

    }

    /**
     * Logs only; the placeholder set before loading stays visible.
     */
    override fun onError(e: Exception) {
        Timber.i("Unable to load image for scene7Url %s", listener.adapter.scene7Url)
    }
}
