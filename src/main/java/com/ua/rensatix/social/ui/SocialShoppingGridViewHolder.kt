package com.ua.rensatix.social.ui

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.ua.rensatix.R

/**
 * ViewHolder for a social post image.
 */
class SocialShoppingGridViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Both views are looked up once here, so binding does not repeat findViewById calls.
     */
    val gridItemContainer: LinearLayout
    val imageView: ImageView

    init {
        gridItemContainer = view.findViewById(R.id.grid_item_container) as LinearLayout
        imageView = view.findViewById(R.id.photo_image) as ImageView
    }
}
