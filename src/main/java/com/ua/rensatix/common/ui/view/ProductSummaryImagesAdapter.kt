package com.ua.rensatix.common.ui.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.shop.scene7.ImageOption
import com.shop.scene7.ImageRequestFactory
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.ua.zenvenix.ecomm.components.common.util.EcommUiUtils
import com.ua.zenvenix.ecomm.components.common.util.ViewUtils
import com.ua.zenvenix.ecomm.components.common.util.visible
import com.ua.zenvenix.ecomm.components.common.util.visibleWithSpace
import com.ua.zenvenix.ecomm.dto.product.BadgesDTO
import com.ua.zenvenix.ecomm.dto.product.ProductDTO
import com.ua.rensatix.R
import com.ua.rensatix.common.util.ShopUtils
import recipe.models.ImageRequest
import timber.log.Timber

/**
 * Adapter for the image carousel of one product summary: one page per asset of the selected
 * material, with award and text badges drawn over the images.
 */
class ProductSummaryImagesAdapter(
    private var product: ProductDTO,
    private val scene7UrlBuilder: ImageRequestFactory =
        ImageRequestFactory(ImageRequestFactory.defaultConfig()),
    private val picasso: Picasso,
    private var materialCode: String?,
    private var imageWidth: Int,
    private var aspectRatioType: Double,
    private val awardBadgeFactor: Int,
    private var imageClickListener: View.OnClickListener,
    private var heartIconWidth: Int
) : RecyclerView.Adapter<ProductSummaryImageViewHolder>() {

    private var assetsAvailable: Boolean = false

    /**
     * Resolved once from the constructor arguments, and again in updateData. It also sets
     * assetsAvailable, which getItemCount depends on.
     */
    private var materialIndex = ShopUtils.getMaterialIndex(this.product, materialCode).also {
        assetsAvailable = ViewUtils.doesAssetExist(this.product, it, 0)
    }

    private fun enqueueNextImageToLoad(position: Int, imageHeight: Int, imageWidth: Int) {
        // Prefetches the next asset at the same size, so swiping to it can use Picasso's cache.
        // Nothing is enqueued past the last asset.
        if (ViewUtils.doesAssetExist(product, materialIndex, position + 1)) {
            val url = getScene7ImageUrl(position + 1, imageWidth, imageHeight)
            url?.let {
                // Calling load() without into() or fetch() only builds a request. Whether it
                // actually fetches anything depends on Picasso's behaviour.
                picasso.load(url)
            }
        }
    }

    /**
     * returns a scene7 URL or null if the asset is missing
     */
    private fun getScene7ImageUrl(
        assetIndex: Int,
        imageWidth: Int,
        imageHeight: Int
    ): String? {
        // gets the specified asset for that material
        val asset = product.colors.getOrNull(materialIndex)?.assets?.getOrNull(assetIndex)
        // builds the scene7 URL
        asset?.let {
            // The product image is always requested as JPEG, at the exact pixel size of the view.
            val spec = ImageRequest.ImageRequestSpec(
                it.assetName,
                it.recipeCode,
                imageWidth,
                imageHeight,
                listOf(ImageOption.FormatOption.Jpeg)
            )
            val request = scene7UrlBuilder.buildRecipe(spec)
            return request.toUrl()
        }
        return null
    }

    /**
     * Badge images use the "default" recipe and PNG with alpha so they stay transparent over the
     * photo. The badge is square, with both sides set to imageSize.
     */
    private fun loadAwardBadgeImage(badges: BadgesDTO?, imageView: ImageView?, imageSize: Int) {
        if (badges?.bottomLeft != null) {
            val spec = ImageRequest.ImageRequestSpec(
                badges.bottomLeft!!,
                "default",
                imageSize,
                imageSize,
                listOf(ImageOption.FormatOption.PngAlpha)
            )
            val scene7Url = scene7UrlBuilder.buildRecipe(spec).toUrl()
            picasso.load(scene7Url).into(imageView, object : Callback {
                // if the badge image cannot be rendered on the view, hide it
                override fun onError(e: Exception) {
                    // visibleWithSpace(false) is used when a badge fails to load or is missing,
                    // the same call as in the no-badge branch below.
                    imageView?.visibleWithSpace(false)
                }

                // if the badge image is rendered on the view, show it
                override fun onSuccess() {
                    imageView?.visible()
                }
            }
            )
        } else {
            Timber.d("Product does not have award badge")
            imageView?.visibleWithSpace(false)
        }
    }

    /**
     * Loads the specified product image
     *
     * @param productImageView the view to load the image into
     * @param awardBadgeImageView the view to load the image badge into, if its available

     */
    private fun loadImage(
        productImageView: ImageView?,
        awardBadgeImageView: ImageView?,
        imageWidth: Int,
        product: ProductDTO?,
        aspectRatioType: Double,
        assetIndex: Int
    ) {
        // Example: a width of 400 with ratio 1.25 gives a height of 500. toInt() truncates, so a
        // small width or ratio can give 0, and then no load is made.
        val imageHeight = (imageWidth * aspectRatioType).toInt()
        if (product != null && imageHeight != 0 && imageWidth != 0) {
            this.loadProductImage(
                product,
                productImageView,
                awardBadgeImageView,
                ShopUtils.getMaterialIndex(product, materialCode),
                assetIndex,
                imageWidth,
                imageHeight
            )
        }
        // Only the first asset shows the award badge. Recycled holders from page 0 must have it
        // hidden on other pages.
        if (assetIndex != 0) {
            awardBadgeImageView?.visibility = View.INVISIBLE
        }
    }

    /**
     * Internal load image method
     */
    private fun loadProductImage(
        product: ProductDTO,
        productImageView: ImageView?,
        awardBadgeImageView: ImageView?,
        materialIndex: Int,
        assetIndex: Int,
        imageWidth: Int,
        imageHeight: Int
    ) {
        // Returning early leaves whatever image the recycled view held. No placeholder is set.
        if (!ViewUtils.doesAssetExist(product, materialIndex, assetIndex)) {
            Timber.w("Requested asset unavailable for product: %s", product.name)
            return
        }
        // get the specified asset for that material
        val asset = product.colors.getOrNull(materialIndex)?.assets?.getOrNull(assetIndex)
        // build the scene7 URL
        asset?.let {
            val spec = ImageRequest.ImageRequestSpec(
                it.assetName,
                it.recipeCode,
                imageWidth,
                imageHeight,
                listOf(ImageOption.FormatOption.Jpeg)
            )
            val request = scene7UrlBuilder.buildRecipe(spec)
            return@let request.toUrl()
        }.orEmpty().let {
            picasso.load(it)
                .placeholder(R.drawable.product_ua_logo_placeholder_1up)
                .into(productImageView, object : Callback {
                    override fun onSuccess() {
                        // Integer division. Example: a height of 500 with awardBadgeFactor 5 gives
                        // a 100px badge. A factor of 0 throws here.
                        val badgeSize = imageHeight / awardBadgeFactor
                        // The badge is requested only after the product image succeeds, so it
                        // never shows over a placeholder.
                        if (assetIndex == 0) {
                            loadAwardBadgeImage(product.badges, awardBadgeImageView, badgeSize)
                        } else {
                            awardBadgeImageView?.visibility = View.INVISIBLE
                        }
                    }

                    // On error the placeholder stays and the badge is left in its current state.
                    override fun onError(e: Exception) {}
                })
            // Runs as soon as the load is queued, without waiting for the callback.
            enqueueNextImageToLoad(assetIndex, imageHeight, imageWidth)
        }
    }

    private fun populateTextBadge(
        holder: ProductSummaryImageViewHolder
    ) {
        Timber.d("populateTextBadge:" + product.badges)
        if (product.badges != null) {
            holder.badgeNewArrival?.visible(product.badges!!.isFlameBadgeShown == true)
            val text = product.badges!!.badgeText
            if (text != null) {
                // Parses as (!isFlameBadgeShown) == true, so a null flag hides the text badge. The
                // flame and text badges are mutually exclusive.
                var visible = !product.badges!!.isFlameBadgeShown == true
                // The result is taken from what visibleWithSpace returns, so the text is set only
                // if that call reports the view visible.
                visible = holder.textBadge?.visibleWithSpace(visible) == true
                if (visible) {
                    holder.textBadge?.text = text
                    // Limit the text badge to the width left beside the heart icon, less 12dp
                    val textWidth = imageWidth - heartIconWidth -
                        EcommUiUtils.dpToPx(12f, holder.itemView.context)
                    // A one-shot listener removes itself and clamps the width before the next
                    // draw. Returning true lets the draw proceed.
                    holder.textBadge?.viewTreeObserver?.addOnPreDrawListener(
                        object : ViewTreeObserver.OnPreDrawListener {
                            override fun onPreDraw(): Boolean {
                                holder.textBadge?.viewTreeObserver?.removeOnPreDrawListener(this)
                                // A null textBadge gives -1, which never exceeds textWidth, so
                                // nothing is clamped.
                                if (holder.textBadge?.measuredWidth ?: -1 > textWidth) {
                                    holder.textBadge?.width = textWidth
                                }
                                return true
                            }
                        })
                } else {
                    holder.textBadge?.visibleWithSpace(false)
                }
            } else {
                holder.textBadge?.visibleWithSpace(false)
            }
        } else {
            holder.textBadge?.visibleWithSpace(false)
            holder.badgeNewArrival?.visible(false)
        }
    }

    /**
     * When assetsAvailable is true, asset 0 exists for materialIndex, so indexing colors directly
     * is valid.
     */
    override fun getItemCount(): Int {
        return when (assetsAvailable) {
            true -> product.colors[materialIndex].assets.size
            else -> 0
        }
    }

    /**
     * Replaces all state and redraws every page. materialIndex must be recomputed before
     * assetsAvailable, because the existence check uses it.
     */
    fun updateData(
        product: ProductDTO,
        imageWidth: Int,
        aspectRatioType: Double,
        materialCode: String?
    ) {
        this.product = product
        this.aspectRatioType = aspectRatioType
        this.imageWidth = imageWidth
        this.materialCode = materialCode
        this.materialIndex = ShopUtils.getMaterialIndex(this.product, materialCode)
        this.assetsAvailable = ViewUtils.doesAssetExist(this.product, this.materialIndex, 0)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ProductSummaryImageViewHolder, position: Int) {
        loadImage(
            holder.productImage,
            holder.awardBadgeImage,
            imageWidth,
            product,
            aspectRatioType,
            position
        )
        populateTextBadge(holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductSummaryImageViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.product_summary_product_image, parent, false)
        val holder = ProductSummaryImageViewHolder(view)
        // Forwards to the current listener field, so a later reassignment takes effect for holders
        // already created.
        holder.itemView.setOnClickListener { v -> imageClickListener.onClick(v) }
        return holder
    }
}
