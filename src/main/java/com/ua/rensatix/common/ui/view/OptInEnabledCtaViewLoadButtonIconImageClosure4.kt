package com.ua.rensatix.common.ui.view

import android.view.View
import android.widget.ImageView
import com.squareup.picasso.Callback
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourButton
import com.ua.zenvenix.ecomm.components.common.util.ViewUtils
import timber.log.Timber

/**
 * Picasso callback that, once the icon image has loaded into imageView, copies its drawable onto
 * the button as a compound drawable.
 */
class OptInEnabledCtaViewLoadButtonIconImageClosure4 internal constructor(
    private val imageView: ImageView,
    private val rightIcon: Boolean,
    private val button: ArmourButton?,
    private val ctaView: OptInEnabledCtaView
) : Callback {

    override fun onSuccess() {
        imageView.visibility = View.VISIBLE
        if (rightIcon) {
            // Drawable goes at the end (right) slot when rightIcon is set, otherwise at the start
            // (left) slot; a null button makes both branches no-ops.
            button?.setCompoundDrawablesWithIntrinsicBounds(null, null, imageView.drawable, null)
        } else {
            button?.setCompoundDrawablesWithIntrinsicBounds(
                imageView.drawable,
                null,
                null,
                null
            )
        }
        // 8dp gap between icon and text, converted to pixels with the view's display density.
        button?.compoundDrawablePadding = ViewUtils.convertDpToPixel(8f, ctaView.context).toInt()
    }

    override fun onError(e: Exception?) {
        // Load failures are only logged; the button keeps whatever compound drawables it had
        // before.
        Timber.e(e, "OptInEnabledCtaView.loadButtonIconImage:")
    }
}
