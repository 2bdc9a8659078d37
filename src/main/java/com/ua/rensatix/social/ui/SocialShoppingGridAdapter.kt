package com.ua.rensatix.social.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.caldetor.android.types.MediaApiItem
import com.caldetor.android.types.MediaType
import com.caldetor.android.types.NetworkPhoto
import com.squareup.picasso.Picasso
import com.ua.zenvenix.ecomm.components.common.util.ViewUtils
import com.ua.rensatix.R

/**
 * Adapter for displaying a grid view of social post images.
 */
class SocialShoppingGridAdapter(
    private val context: Context,
    private val picasso: Picasso,
    private val socialPosts: List<MediaApiItem>
) : RecyclerView.Adapter<SocialShoppingGridViewHolder>() {

    /**
     * Null until set; clicks made before then are ignored.
     */
    private var listener: PhotoOnClickListener? = null

    fun setPhotoOnClickListener(listener: PhotoOnClickListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return socialPosts.size
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): SocialShoppingGridViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        val creation = inflater.inflate(R.layout.social_shopping_grid_item, viewGroup, false)
        return SocialShoppingGridViewHolder(creation)
    }

    override fun onBindViewHolder(viewHolder: SocialShoppingGridViewHolder, position: Int) {
        // socialPosts is the activity's live list, so reads reflect its latest contents after
        // notifyDataSetChanged.
        val mediaItem = socialPosts[position]

        // adjust margins based on position so grids look nice
        val layoutParams: ViewGroup.MarginLayoutParams = viewHolder.gridItemContainer.layoutParams as ViewGroup.MarginLayoutParams
        // In the 2-column grid, even positions are the left column: 1dp right and bottom margins
        // leave a 1dp gutter between the columns and below each row.
        if (position % 2 == 0) {
            layoutParams.setMargins(
                Math.round(ViewUtils.convertDpToPixel(0f, context)),
                Math.round(ViewUtils.convertDpToPixel(0f, context)),
                Math.round(ViewUtils.convertDpToPixel(1f, context)),
                Math.round(ViewUtils.convertDpToPixel(1f, context)))
        } else {
            layoutParams.setMargins(
                Math.round(ViewUtils.convertDpToPixel(0f, context)),
                Math.round(ViewUtils.convertDpToPixel(0f, context)),
                Math.round(ViewUtils.convertDpToPixel(0f, context)),
                Math.round(ViewUtils.convertDpToPixel(1f, context)))
        }
        // The margins are set on every bind because recycled views carry the margins of their
        // previous position.
        viewHolder.gridItemContainer.layoutParams = layoutParams

        // Non-photo items are not given an image or a click listener, so a recycled view keeps its
        // previous ones.
        if (mediaItem.media != null && MediaType.PHOTO == mediaItem.media.type) {
            viewHolder.imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            // find the best thumbnail image
            val photo = mediaItem.media as NetworkPhoto
            // The medium square is preferred as a thumbnail; the large square is the fallback,
            // matching the renditions that isValidPost requires.
            val thumbnailUrl = if (photo.mediumSquare?.link != null) {
                photo.mediumSquare.link
            } else {
                photo.largeSquare?.link
            }

            if (thumbnailUrl != null) {
                loadImage(viewHolder.imageView, thumbnailUrl)
            }

            // on image click
            viewHolder.gridItemContainer.setOnClickListener(View.OnClickListener {
                listener?.onMediaItemClick(mediaItem)
            })
        }
    }


    private fun loadImage(imageView: ImageView, url: String) {
        // Load image, and fetch into CenterCrop view
        val err_resource =  R.drawable.product_ua_logo_placeholder_2up
        // The placeholder shows while the image loads; no separate error drawable is set.
        picasso.load(url).placeholder(err_resource).into(imageView)
    }


    // Handle photo click
    interface PhotoOnClickListener {
        fun onMediaItemClick(mediaApiItem: MediaApiItem)
    }
}
