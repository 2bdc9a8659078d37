/*
 * Wires a PhotoViewAttacher to this view. The attacher owns the image matrix and the touches, and
 * each new drawable makes it rebuild its base matrix and drop any zoom.
 */
package com.ua.zenvenix.ecomm.components.common.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view that zooms and pans its photo through a [PhotoViewAttacher].
 */
class EcommUiPhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    AppCompatImageView(context, attrs, defStyle) {

    private val attacher = PhotoViewAttacher(this)

    /**
     * The attacher ignores MATRIX and an unchanged type.
     */
    fun setPhotoViewScaleType(scaleType: ScaleType) {
        attacher.photoViewScaleType = scaleType
    }

    /**
     * Also drops the current zoom.
     */
    fun setZoomable(zoomable: Boolean) = attacher.setZoomable(zoomable)

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        // Called by the superclass constructor too, before the attacher exists.
        @Suppress("SENSELESS_COMPARISON")
        if (attacher != null) attacher.update()
    }
}
