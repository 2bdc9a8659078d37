package com.ua.rensatix.common.ui.view

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView
import com.ua.rensatix.R

/**
 * The lookups run once, when the holder is created, so binding does not repeat findViewById. Each
 * field is null when that id is missing from the item layout.
 */
class ProductSummaryImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val productImage: ImageView? = view.findViewById(R.id.product_image) as ImageView?
    val awardBadgeImage: ImageView? = view.findViewById(R.id.award_badge_image) as ImageView?
    val textBadge: ArmourTextView? = view.findViewById(R.id.text_badge) as ArmourTextView?
    val badgeNewArrival: ViewGroup? = view.findViewById(R.id.new_arrival) as ViewGroup?
}
