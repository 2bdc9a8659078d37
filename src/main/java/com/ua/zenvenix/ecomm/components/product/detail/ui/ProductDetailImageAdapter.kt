package com.ua.zenvenix.ecomm.components.product.detail.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.net.Uri
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.google.android.exoplayer2.upstream.cache.Cache
import com.shop.scene7.ImageOption
import com.shop.scene7.ImageRequestFactory
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.ua.zenvenix.ecomm.components.R
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView
import com.ua.zenvenix.ecomm.components.common.ui.view.EcommUiPhotoView
import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView
import com.ua.zenvenix.ecomm.components.common.ui.view.ProductDetailImage
import com.ua.zenvenix.ecomm.components.common.ui.view.ProductDetailSwatch
import com.ua.zenvenix.ecomm.components.common.util.visible
import com.ua.zenvenix.ecomm.components.common.util.visibleWithSpace
import com.ua.zenvenix.ecomm.dto.product.BadgesDTO
import com.ua.zenvenix.ecomm.dto.product.ProductColorDTO
import recipe.models.ImageRequest
import timber.log.Timber

class ProductDetailImageAdapter(
        private val context: Context,
        private val picasso: Picasso,
        private var productDetailImages: List<ProductDetailImage>?,
        var productDetailSwatch: ProductDetailSwatch?,
        private val productBadges: BadgesDTO?,
        viewPagerContainer: ViewGroup,
        private val imageType: Int,
        private val imageRatio: Double,
        private val prodDetailVideoPlaybackListener: ProductDetailVideoPlayBackListener?,
        private val videoCache: Cache? = null) : PagerAdapter(), SurfaceHolder.Callback {

    private val displayMetrics: DisplayMetrics = context.resources.displayMetrics
    private val layoutInflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    private val scene7UrlBuilder: ImageRequestFactory = ImageRequestFactory(ImageRequestFactory.defaultConfig())
    private val productImagePlaceholder: ImageView = viewPagerContainer.findViewById(R.id.image_placeholder)

    var isVideoPlaying = false
    private var currentVideoPosition: Long = 0L
    private var videoPlayer: VideoPlayer? = null
    private var loadingIndicatorView: LoadingIndicatorView? = null

    // Views and optional overlays/helpers
    private var videoPlayerError = false
    private var awardBadgeImage: ImageView? = null
    private var pdpImageFor360: ImageView? = null
    private var textureView: SurfaceView? = null
    private var surfaceViewContainer: ViewGroup? = null
    private var button360Play: ImageView? = null
    private var button360Stop: ImageView? = null
    private var loadingSpinnerContainer: ViewGroup? = null
    private var textBadge: ArmourTextView? = null
    private var newArrival: ViewGroup? = null
    private var productDetailHelper: ProductDetailHelper? = null

    constructor(context: Context,
                picasso: Picasso,
                productDetailImages: List<ProductDetailImage>?,
                viewPagerContainer: ViewGroup,
                imageType: Int,
                imageRatio: Double,
                prodDetailVideoPlaybackListener: ProductDetailVideoPlayBackListener,
                hasVideo: Boolean,
                styleCode: String,
                colorCode: String,
                isClearance: Boolean,
                videoCache: Cache
    ): this(
        context,
        picasso,
        productDetailImages,
        ProductDetailSwatch(
            styleCode,
            ProductColorDTO(colorCode = colorCode, styleCode = styleCode),
            colorSwatch = null,
            sizeSwatches = null,
            extendedSizes = null,
            productDetailImages = productDetailImages,
            hasVideo = hasVideo,
            isClearance = isClearance,
            isAvailableForSale = false,
            isFavorite = false),
        productBadges = null,
        viewPagerContainer,
        imageType,
        imageRatio,
        prodDetailVideoPlaybackListener,
        videoCache
    )

    init {
        // Only the half screen layout has a loading indicator; in full screen it stays null, so
        // isLoadingStateVisible is always false there.
        if (imageType == IMAGE_TYPE_PDP_HALF_SCREEN) {
            loadingIndicatorView = viewPagerContainer.findViewById(R.id.loading_indicator)
        }

        if (imageType == IMAGE_TYPE_PDP_HALF_SCREEN) {
            isVideoPlaying = false
            currentVideoPosition = 0L
        }
    }

    /**
     * Shows the loading spinner and starts the video if it is not already playing,
     * resuming from the saved position.
     */
    private fun playVideo() {
        if (videoPlayer != null) {
            // The non-null check above is what keeps this double-bang from throwing.
            if (!videoPlayer?.isPlaying!!) {
                loadingSpinnerContainer?.visibility = View.VISIBLE
                loadingSpinnerContainer?.bringToFront()

                // After an error the player must be prepared again before play, otherwise play has
                // no effect on the failed source.
                if (videoPlayerError) {
                    videoPlayerError = false
                    videoPlayer?.prepare()
                }

                // A zero position means there is nothing to resume, and the saved value is cleared
                // so a later start does not jump back to an old point.
                if (currentVideoPosition != 0L) {
                    videoPlayer?.seekTo(currentVideoPosition)
                    currentVideoPosition = 0L
                }

                videoPlayer?.play()
                isVideoPlaying = true

                val styleCode = productDetailSwatch?.styleCode
                if (styleCode != null) {
                    prodDetailVideoPlaybackListener?.onVideoStarted(styleCode, productDetailSwatch?.isClearance == true, productDetailSwatch?.colorCode)
                }
            }
        }
    }

    private val videoPlaybackListener: VideoPlayer.VideoPlaybackListener = object : VideoPlayer.VideoPlaybackListener {
        override fun onError(error: String) {
            // Setting the flag makes the next playVideo call prepare the player again rather than
            // playing a failed source.
            videoPlayerError = true
            videoPlayer?.pause()
            loadingSpinnerContainer?.visibility = View.GONE
        }

        override fun onPlaybackBegin() {
            loadingSpinnerContainer?.visibility = View.GONE
            pdpImageFor360?.let { crossfade(surfaceViewContainer, it, true) }
            button360Play?.let { crossfade(button360Stop, it, true) }
            button360Stop?.bringToFront()
            awardBadgeImage?.bringToFront()
        }

        override fun onPlaybackComplete() {
            // Rewinding after completion lets the play button start the video again from the
            // beginning.
            videoPlayer?.seekTo(0)
        }

        override fun onBuffering() {}
        override fun onPlaybackPaused() {}
    }

    /**
     * On gift card screens the click pauses any playing video and is handled by the activity;
     * elsewhere it is forwarded to the full screen helper.
     */
    private fun halfScreenImageClicked(position: Int, awardBadgeImageView: ImageView?) = View.OnClickListener {
        // Gift card screens handle the click themselves: a playing video is paused first, and the
        // award badge is faded back in over 5000 ms when page 0 had video running.
        if (context is GiftCardsProductDetailActivity) {
            halfScreenToFullScreenVideoTransition(position, awardBadgeImageView)
            bring360PlayButtonToFront()

            if (position == 0 && isVideoPlaying && awardBadgeImageView != null) {
                fadeAnimator(awardBadgeImageView, 0f, 1f, 5000, getAwardBadgeAnimatorEndListener(awardBadgeImageView)).start()
            }

            context.onHalfScreenImageClicked(productDetailImages, position)
        } else {
            productDetailHelper?.onHalfScreenImageClicked(productDetailImages, position)
        }
    }

    private fun crossfade(contentView: View?, loadingView: View, setLoadingViewGone: Boolean) {
        // Does nothing unless the view being faded out is visible, so repeated calls do not re-run
        // the fade or reveal the content view twice.
        if (loadingView.visibility != View.VISIBLE) {
            return
        }
        contentView?.alpha = 0f
        contentView?.visibility = View.VISIBLE
        contentView?.animate()?.alpha(1f)?.setDuration(500)?.setListener(ProductDetailImageAdapterCrossfadeClosure())
        loadingView.animate()
            .alpha(0f)
            .setDuration(500)
            .setListener(ProductDetailImageAdapterCrossfadeClosure2(setLoadingViewGone, loadingView))
    }

    private fun bring360PlayButtonToFront() {
        button360Play?.bringToFront()
    }

    private fun constructVideoUri(): Uri = Uri.parse(get360VideoUrl())

    private fun pauseVideo() {
        val videoPlayerNonNull = videoPlayer
        // The position is saved only while playing, so pausing an already paused player keeps the
        // earlier saved position.
        if (videoPlayerNonNull != null && videoPlayerNonNull.isPlaying) {
            currentVideoPosition = videoPlayerNonNull.currentPosition
            videoPlayerNonNull.pause()
        }
    }

    private fun initVideoPlayer() {
        val videoUri = constructVideoUri()
        if (videoPlayer == null) {
            videoPlayer = VideoPlayer(context, videoUri, videoCache)
            videoPlayer?.setListener(videoPlaybackListener)
            videoPlayerError = false
            videoPlayer?.prepare()
        }
    }

    private fun stopVideo() {
        val videoPlayerNonNull = videoPlayer
        if (videoPlayerNonNull != null && videoPlayerNonNull.isPlaying) {
            videoPlayerNonNull.pause()
            isVideoPlaying = false
            surfaceViewContainer?.let { crossfade(pdpImageFor360, it, false) }
            button360Stop?.let { crossfade(button360Play, it, true) }
            bring360PlayButtonToFront()
            awardBadgeImage?.bringToFront()
        }
    }

    private fun videoPlayerCleanup() {
        if (videoPlayer != null) {
            // Pausing first stores the current position, so a later playVideo on a new player
            // seeks back to where the video stopped.
            pauseVideo()
            videoPlayer?.setListener(null)
            videoPlayer?.release()
            videoPlayer = null
        }

        surfaceViewContainer?.alpha = 0f
        pdpImageFor360?.visibility = View.VISIBLE
        pdpImageFor360?.alpha = 1f
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        Timber.d("ProductDetailImageAdapter.surfaceChanged:")
    }

    /**
     * The player is created only while a surface exists; if playback was running before the
     * surface went away, it resumes here from the saved position.
     */
    override fun surfaceCreated(holder: SurfaceHolder) {
        Timber.d("ProductDetailImageAdapter.surfaceCreated:")
        // A player is created for each new surface, since cleanup releases it when the surface is destroyed
        textureView?.let { surfaceView ->
            initVideoPlayer()
            videoPlayer?.setSurfaceView(surfaceView)

            if (isVideoPlaying) {
                playVideo()
            }
        }
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        Timber.d("ProductDetailImageAdapter.surfaceDestroyed:")
        // Releases the player and shows the still image again, so the next surfaceCreated builds a
        // fresh player.
        videoPlayerCleanup()
    }

    override fun isViewFromObject(view: View, `object`: Any) = view === `object`

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int = productDetailImages?.size ?: 0

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Full screen pages are zoomable photo views with no badges or click handling; the video
        // is still set up on page 0 when the swatch has one.
        if (imageType == IMAGE_TYPE_PDP_FULL_SCREEN) {
            val view = layoutInflater.inflate(R.layout.pdp_image_full, null) as FrameLayout
            val pdpImage = view.findViewById<EcommUiPhotoView>(R.id.pdp_image)
            pdpImage.setPhotoViewScaleType(ImageView.ScaleType.CENTER)
            loadImage(pdpImage, position)
            pdpImage.setZoomable(true)

            if (position == 0 && productDetailSwatch != null && productDetailSwatch?.hasVideo == true) {
                setUpVideoPlayback(pdpImage, null, view, false, position)
            }

            container.addView(view)
            return view
        }

        val view = layoutInflater.inflate(R.layout.pdp_image_half, null) as FrameLayout
        // These badge fields are overwritten on every half screen page, so after paging they refer
        // to the most recently inflated page, not necessarily page 0.
        textBadge = view.findViewById(R.id.pdp_text_badge)
        awardBadgeImage = view.findViewById(R.id.award_badge_image)
        newArrival = view.findViewById(R.id.new_arrival)

        val pdpImage: ImageView = view.findViewById(R.id.pdp_image)
        pdpImage?.scaleType = ImageView.ScaleType.CENTER

        loadImage(pdpImage, position)
        pdpImage.setOnClickListener(halfScreenImageClicked(position, awardBadgeImage))

        // Badges and video are set up on the first page only.
        if (position == 0) {
            if (null != productDetailSwatch && productDetailSwatch?.hasVideo == true) {
                setUpVideoPlayback(pdpImage, awardBadgeImage, view, true, position)
            }

            Timber.d("ProductDetailImageAdapter.instantiateItem:${productBadges}")
            if (null != productBadges) {
                // New Arrival
                newArrival?.visible(productBadges.isFlameBadgeShown)

                // Text badge
                val text = productBadges.badgeText
                if (null != text) {
                    // The text badge is shown only when the flame badge is hidden, and the text is
                    // set only when it ends up visible.
                    val isVisible = textBadge?.visibleWithSpace(!productBadges.isFlameBadgeShown)
                    if (isVisible == true) {
                        textBadge?.text = text
                    }
                } else {
                    textBadge?.visibleWithSpace(false)
                }

                // Award Badge
                awardBadgeImage?.apply {
                    val badgeIcon = productBadges.bottomLeft
                    if (null != badgeIcon) {
                        // The badge is a square one eleventh of the scaled width; for example a
                        // 1080 pixel screen with a ratio of 1.1 gives 1080 * 1.1 / 11 = 108
                        // pixels.
                        val width = (displayMetrics.widthPixels * imageRatio / 11f).toInt()
                        val badgeIconUrl: String? = scene7UrlBuilder.buildRecipe(
                            ImageRequest.ImageRequestSpec(
                                value = badgeIcon,
                                recipeCode = "",
                                width = width,
                                height = width,
                                attributes = listOf(ImageOption.FormatOption.PngAlpha)
                            )
                        ).url
                        picasso.load(badgeIconUrl).into(awardBadgeImage, ProductDetailImageAdapterInstantiateItemClosure1x2x1x3(this))
                    } else {
                        visibleWithSpace(false)
                    }
                }
            } else {
                awardBadgeImage?.visibleWithSpace(false)
                textBadge?.visibleWithSpace(false)
                newArrival?.visible(false)
            }
        }

        container.addView(view)
        return view
    }

    /**
     * Replaces the hero images and refreshes the pager when the new list differs from the current one.
     */
    fun refreshProductHeroImages(productDetailImages: List<ProductDetailImage>?) {
        // Equal hash codes are treated as an unchanged list, so a new list whose hash collides
        // with the old one is never shown; a null and an empty list are also compared only by
        // hash.
        if (this.productDetailImages?.hashCode() == productDetailImages?.hashCode()) {
            return
        }
        this.productDetailImages = productDetailImages
        notifyDataSetChanged()
    }

    internal fun setFullScreenListener(pdpHelper: ProductDetailHelper) {
        productDetailHelper = pdpHelper
    }

    fun showLoadingIndicator(show: Boolean) {
        loadingIndicatorView?.visibility = if (show) View.VISIBLE else View.GONE
        productImagePlaceholder.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun getCurrentStyleCodeMaterialCode() : String? {
        // Gives "style-color"; a null color still yields the text "null" in the result.
        return if (productDetailSwatch != null) productDetailSwatch?.styleCode + "-" + productDetailSwatch?.colorCode else null
    }

    private fun setUpVideoPlayback(pdpImage: ImageView, awardBadgeImageView: ImageView?, pdpImageLayout: ViewGroup, isHalfScreen: Boolean, position: Int) {
        Timber.d("ProductDetailImageAdapter.setUpVideoPlayback")
        pdpImageFor360 = pdpImage
        surfaceViewContainer = pdpImageLayout.findViewById(R.id.surface_view_container)
        textureView = pdpImageLayout.findViewById(R.id.texture_view)
        button360Play = pdpImageLayout.findViewById(R.id.button_360)
        button360Stop = pdpImageLayout.findViewById(R.id.button_360_stop)
        button360Play?.visibility = View.VISIBLE
        loadingSpinnerContainer = pdpImageLayout.findViewById(R.id.loading_spinner_container)

        button360Play?.setOnClickListener {
            playVideo()
            awardBadgeImageView?.let { fadeAnimator(it, 1f, 0f, 250, null).start() }
        }

        button360Stop?.setOnClickListener {
            stopVideo()
            awardBadgeImageView?.let { fadeAnimator(it, 0f, 1f, 250, null).start() }
        }

        if (isHalfScreen) {
            textureView?.setOnClickListener(halfScreenImageClicked(position, awardBadgeImageView))
        }

        Timber.d("ProductDetailImageAdapter.setUpVideoPlayback textureView.addCallback")
        // Removing before adding keeps the adapter registered once, since setUpVideoPlayback can
        // run again for the same surface each time page 0 is re-instantiated.
        textureView?.holder?.removeCallback(this)
        textureView?.holder?.addCallback(this)
    }

    private fun halfScreenToFullScreenVideoTransition(position: Int, awardBadgeImageView: ImageView?) {
        if (videoPlayer != null && videoPlayer?.isPlaying!!) {
            pauseVideo()
            surfaceViewContainer?.let {
                crossfade(pdpImageFor360, it, false)
            }

            button360Stop?.let {
                crossfade(button360Play, it, true)
            }
        }
    }

    private fun isLoadingStateVisible(): Boolean {
        val halfScreenIsVisible = loadingIndicatorView != null &&
                loadingIndicatorView?.visibility != View.GONE &&
                productImagePlaceholder.visibility != View.GONE
        return halfScreenIsVisible
    }

    private fun loadImage(imageView: ImageView, position: Int) {
        val imageUrl = getScene7Url(position)
        // While the loading indicator and placeholder are showing, no Picasso placeholder is used,
        // so the two placeholders do not appear together.
        if(isLoadingStateVisible()) {
            // Ignore place holder if we're showing the loading indicator
            picasso.load(imageUrl)
                .into(imageView, getImageLoadingCallback())
        } else {
            // Ensure Placeholder is showing
            picasso.load(imageUrl)
                .placeholder(R.drawable.product_ua_logo_placeholder_1up)
                .into(imageView, getImageLoadingCallback())
        }

        // Loading the neighbouring pages makes swiping show images without waiting.
        enqueuePreviousImageToLoad(position)
        enqueueNextImageToLoad(position)

        // On half screen pages the full screen image is also requested early, so opening full
        // screen shows it sooner.
        if (imageType == IMAGE_TYPE_PDP_HALF_SCREEN) {
            enqueueFullImageToLoad(position)
        }
    }

    private fun getScene7Url(assetPosition: Int): String? {
        return if (imageType == IMAGE_TYPE_PDP_HALF_SCREEN) {
            getScene7ImageUrl(assetPosition, false)
        } else {
            getScene7ImageUrl(assetPosition, true)
        }
    }

    private fun enqueuePreviousImageToLoad(position: Int) {
        val positionPrevious = position - 1
        // The first page has no previous page.
        if (position == 0) return
        picasso.load(getScene7Url(positionPrevious))
    }

    private fun enqueueNextImageToLoad(position: Int) {
        val positionNext = position + 1
        // The last page has no next page; a null list skips the lookup.
        if (null != productDetailImages && positionNext < productDetailImages?.size ?: 0) {
            picasso.load(getScene7Url(positionNext))
        }
    }

    private fun getImageLoadingCallback(): Callback {
        return object : Callback {
            override fun onSuccess() {
                // A successful load hides both the indicator and the placeholder; a failure leaves
                // them as they are.
                showLoadingIndicator(false)
            }
            override fun onError(e: Exception) {}
        }
    }

    private fun enqueueFullImageToLoad(position: Int) {
        picasso.load(getScene7ImageUrl(position, true))
    }

    private fun getScene7ImageUrl(assetPosition: Int, fullScreenHero: Boolean): String? {
        val screenWidth = displayMetrics.widthPixels
        // Half screen images use the width times the image ratio as height, for example 1080 *
        // 1.25 = 1350; full screen uses the display height.
        val screenHeight = if (fullScreenHero) {
            displayMetrics.heightPixels
        } else {
            (screenWidth * imageRatio).toInt()
        }

        // An out of range position or an image with no id gives a null URL; a missing recipe code
        // becomes an empty recipe.
        return productDetailImages?.getOrNull(assetPosition)?.let {
            val imageId = it.image ?: return null
            val recipeCode = it.recipeCode ?: ""

            ImageRequest.ImageRequestSpec(
                value = imageId,
                recipeCode = recipeCode,
                width = screenWidth,
                height = screenHeight,
                attributes = listOf(ImageOption.FormatOption.Jpeg)
                ).let {
                    scene7UrlBuilder.buildRecipe(it)?.url
                }
        }
    }


    companion object {

        private const val VIDEO_360_BASE_URL = "https://catalog.example/is/content/Catalog/auto_dim7_"
        private const val VIDEO_360_FILE_NAME_SUFFIX = "-0x480-300k"
        const val IMAGE_TYPE_PDP_HALF_SCREEN = 1
        const val IMAGE_TYPE_PDP_FULL_SCREEN = 2
    }

    /**
     * Returning POSITION_NONE makes the pager destroy and recreate every page on
     * notifyDataSetChanged, which is what lets refreshProductHeroImages swap the images in place.
     */
    override fun getItemPosition(`object`: Any) = POSITION_NONE

    /**
     * The URL is built from the current swatch's style and color codes between a fixed prefix and
     * suffix.
     */
    private fun get360VideoUrl(): String {
        return "$VIDEO_360_BASE_URL${getCurrentStyleCodeMaterialCode()}$VIDEO_360_FILE_NAME_SUFFIX"
    }

    /**
     * A linear fade of the view's alpha from start to end; the listener is optional.
     */
    private fun fadeAnimator(view: View, startAlpha: Float, endAlpha: Float, animationDuration: Int, animatorListener: Animator.AnimatorListener?): Animator {
        return ObjectAnimator.ofFloat(view,
            "alpha", startAlpha, endAlpha).apply {
            duration = animationDuration.toLong()
            interpolator = LinearInterpolator()
            if (animatorListener != null) {
                addListener(animatorListener)
            }
        }
    }

    private fun getAwardBadgeAnimatorEndListener(awardBadgeImage: ImageView): AnimatorListenerAdapter {
        return ProductDetailImageAdapterGetAwardBadgeAnimatorEndListenerClosure(awardBadgeImage)
    }

    interface ProductDetailVideoPlayBackListener {
        fun onVideoStarted(styleCode: String, isClearance: Boolean, materialCode: String?)
    }

}
