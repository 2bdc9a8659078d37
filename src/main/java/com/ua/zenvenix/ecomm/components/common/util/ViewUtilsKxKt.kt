package com.ua.zenvenix.ecomm.components.common.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * Passes this as parent so the layout params resolve, but by default leaves attaching to the
 * caller.
 */
fun ViewGroup.inflate(@LayoutRes resource: Int, attachToRoot: Boolean = false): View {
    return LayoutInflater.from(context).inflate(resource, this, attachToRoot)
}

/**
 * GONE frees the space; the result is true only when the view ended up visible.
 */
fun View.visible(visible: Boolean = true): Boolean {
    visibility = if (visible) View.VISIBLE else View.GONE
    return visibility == View.VISIBLE
}

/**
 * INVISIBLE keeps the view's space in layout, unlike visible().
 */
fun View.visibleWithSpace(visible: Boolean = true): Boolean {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
    return visibility == View.VISIBLE
}
