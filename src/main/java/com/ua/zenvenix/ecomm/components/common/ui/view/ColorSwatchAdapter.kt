package com.ua.zenvenix.ecomm.components.common.ui.view

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.shop.scene7.ImageOption
import com.shop.scene7.ImageRequestFactory
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import com.ua.zenvenix.ecomm.components.R
import com.ua.zenvenix.ecomm.dto.product.SwatchAssetDTO
import recipe.models.ImageRequest
import timber.log.Timber

class ColorSwatchAdapter constructor(
    private val colorSwatchData: List<ProductDetailSwatch>?,
    private val scene7UrlBuilder: ImageRequestFactory = ImageRequestFactory(ImageRequestFactory.recipeCache)
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private class ColorSwatchViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var picassoTarget: Target? = null
        var colorSwatchView: ColorSwatchView
        var strikeThru: ImageView

        init {
            with(view) {
                colorSwatchView = findViewById(R.id.color_swatch)
                strikeThru = findViewById(R.id.product_color_not_available)
            }
        }
    }

    private fun getSwatchImageScene7Url(asset: SwatchAssetDTO, swatchSize: Int): String {
        val assetName = asset.assetName
        // Requests a square JPEG of swatchSize pixels. With no asset name the result is an empty
        // string; a missing recipe code becomes empty.
        val scene7ImageRequestUrl = if (assetName != null) {
            val assetSpec = ImageRequest.ImageRequestSpec(
                assetName,
                asset.recipeCode ?: "",
                swatchSize,
                swatchSize,
                listOf(ImageOption.FormatOption.Jpeg)
            )
            scene7UrlBuilder.buildRecipe(assetSpec)?.url
        } else {
            null
        }
        return scene7ImageRequestUrl ?: ""
    }

    private fun setSwatchImage(colorSwatchViewHolder: ColorSwatchViewHolder, url: String) {
        // Using a Picasso target to draw the bitmap directly into the swatch view
        val colorSwatchView = colorSwatchViewHolder.colorSwatchView
        if (colorSwatchViewHolder.picassoTarget == null) {
            colorSwatchViewHolder.picassoTarget = object : Target {
                override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
                    colorSwatchView.setImage(bitmap)
                }

                override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                    // Intentionally left blank
                }

                override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                    Timber.d("Failed to load image with Url %s", url)
                }
            }
        }
        Picasso.get().load(url.takeIf { it.isNotBlank() })
            .placeholder(R.drawable.product_ua_logo_placeholder_cart)
            .into(colorSwatchViewHolder.picassoTarget!!)
    }

    /**
     * A null list shows no items.
     */
    override fun getItemCount() = colorSwatchData?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        colorSwatchData?.run {
            val swatchDTO = this[position].colorSwatch
            val viewHolder = holder as ColorSwatchViewHolder
            // A missing swatch gives colour 0 and counts as unavailable.
            viewHolder.colorSwatchView.setColor(swatchDTO?.value ?: 0, swatchDTO?.available == true)

            (viewHolder.colorSwatchView.parent
                    as ConstraintLayout).tag = this[position].color.colorCode
            // Both branches set visibility, so a recycled holder never keeps a previous item's
            // strike-through.
            if (!this[position].isAvailableForSale) {
                viewHolder.strikeThru.visibility = View.VISIBLE
            } else {
                viewHolder.strikeThru.visibility = View.GONE
            }
            this[position].colorSwatch?.asset?.run {
                setSwatchImage(viewHolder, getSwatchImageScene7Url(this, holder.itemView.context.resources.getDimensionPixelSize(
                    R.dimen.large_color_swatch_diameter)))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.color_swatch, parent, false)
        return ColorSwatchViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Binds fully only when there are no payloads; partial updates with payloads change
        // nothing.
        if (payloads.isEmpty()) {
            onBindViewHolder(viewHolder, position)
        }
    }

}
