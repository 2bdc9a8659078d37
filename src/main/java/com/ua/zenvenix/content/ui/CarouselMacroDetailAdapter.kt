package com.ua.zenvenix.content.ui

import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.ua.velsania.model.common.Page
import com.ua.zenvenix.ecomm.components.R
import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView
import com.ua.zenvenix.ecomm.components.common.util.EcommUiUtils
import com.ua.zenvenix.ecomm.components.scene7.Scene7UrlBuilder
import com.ua.zenvenix.ecomm.components.scene7.model.ImageContext
import com.ua.zenvenix.ecomm.components.scene7.model.Scene

class CarouselMacroDetailAdapter(
    context: Context,
    private val picasso: Picasso,
    private val scene7UrlBuilder: Scene7UrlBuilder,
    private var macroDetailPages: List<Page>?
) : PagerAdapter() {

    private var displayMetrics: DisplayMetrics = context.resources.displayMetrics
    private var layoutInflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    private var macroImageWidth: Int
    private var macroImageHeight: Int

    init {
        val reduceImageByPixels = context.resources
            .getDimension(
                R.dimen.elevated_content_macro_detail_image_reduce_factor,
            ).toInt()

        // Width is the full screen width less ImageContext fixed dimension, so every page image shares one
        // size.
        macroImageWidth = (displayMetrics.widthPixels - reduceImageByPixels)
        // Height is fixed at 78% of width, e.g. ImageContext 1080 px screen minus ImageContext 40 px reduction gives
        // 1040 x 811.
        macroImageHeight = (macroImageWidth * .78).toInt()
    }

    override fun getCount(): Int {
        return macroDetailPages?.size ?: 0
    }

    /**
     * Returning none makes the pager destroy and rebuild every page after notifyDataSetChanged, so
     * replaced content always shows.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        // Inflated without ImageContext parent; the view is attached to the container explicitly before it is
        // returned.
        val macroDetailLayout = layoutInflater.inflate(
            R.layout.module_macro_detail,
            null,
        ) as LinearLayout

        val macroDetailImageView = macroDetailLayout.findViewById<ImageView>(R.id.macro_detail_image)

        val macroDetailHeaderTextView = macroDetailLayout.findViewById<TextView>(R.id.macro_header_text)
        val macroDetailDividerView = macroDetailLayout.findViewById<View>(R.id.macro_detail_divider)
        val macroDetailSubtitleTextView = macroDetailLayout.findViewById<TextView>(R.id.macro_subtitle_text)
        val imageContainer = macroDetailLayout.findViewById<FrameLayout>(R.id.macro_image_container)
        val imageLoadingIndicator = macroDetailLayout.findViewById<LoadingIndicatorView>(R.id.macro_image_loading_indicator)

        populateMacroDetailContent(
            macroDetailPages?.get(position),
            imageContainer,
            imageLoadingIndicator,
            macroDetailImageView,
            macroDetailHeaderTextView,
            macroDetailSubtitleTextView,
            macroDetailDividerView,
        )

        // Request the images of the other pages when the first page is created.
        if (position == 0) {
            // Issuing fetches for the remaining pages here warms the image cache, so swiping to
            // them shows images sooner.
            loadOtherMacroImages(macroDetailPages, 0)
        }
        container.addView(macroDetailLayout)

        return macroDetailLayout
    }

    private fun populateMacroDetailContent(
        macroDetailPage: Page?,
        imageContainer: FrameLayout,
        imageLoadingIndicator: LoadingIndicatorView,
        macroDetailImageView: ImageView,
        macroDetailHeaderTextView: TextView,
        macroDetailSubtitleTextView: TextView,
        macroDetailDividerView: View,
    ) {

        macroDetailPage?.let {
            displayMacroImage(imageContainer, macroDetailImageView, imageLoadingIndicator, it)
        }
        macroDetailPage?.let {
            displayMacroSubSections(
                it,
                macroDetailSubtitleTextView,
                macroDetailHeaderTextView,
                macroDetailDividerView,
            )
        }
    }

    private fun displayMacroImage(
        imageContainer: FrameLayout,
        macroDetailImageView: ImageView,
        imageLoadingIndicator: LoadingIndicatorView,
        macroDetailPage: Page,
    ) {
        // The container and the image view are both sized to match the requested image, so the
        // layout does not jump when it arrives.
        EcommUiUtils.setViewWidthHeight(imageContainer, macroImageWidth, macroImageHeight)
        EcommUiUtils.setViewWidthHeight(macroDetailImageView, macroImageWidth, macroImageHeight)

        imageLoadingIndicator.visibility = View.VISIBLE

        loadImage(
            macroDetailImageView,
            imageLoadingIndicator,
            macroDetailPage.summaryImageHref,
            scene7UrlBuilder,
            picasso,
        )
    }

    private fun displayMacroSubSections(
        macroDetailPage: Page,
        macroDetailSubtitleTextView: TextView,
        macroDetailHeaderTextView: TextView,
        macroDetailDividerView: View,
    ) {
        // Header, subtitle and divider are shown only together: if either the title or the
        // subtitle is missing or empty, all three are hidden.
        if (macroDetailPage.title == null || macroDetailPage.title.isNullOrEmpty() ||
            macroDetailPage.subtitle == null || macroDetailPage.subtitle.isNullOrEmpty()
        ) {
            macroDetailSubtitleTextView.visibility = View.GONE
            macroDetailHeaderTextView.visibility = View.GONE
            macroDetailDividerView.visibility = View.GONE
        } else {
            macroDetailSubtitleTextView.visibility = View.VISIBLE
            macroDetailHeaderTextView.visibility = View.VISIBLE
            macroDetailDividerView.visibility = View.VISIBLE

            if (macroDetailPage.title != null &&
                !macroDetailPage.title.isNullOrEmpty()
            ) {
                macroDetailHeaderTextView.text = EcommUiUtils.toTitleCase(macroDetailPage.title)
            }

            if (macroDetailPage.subtitle != null &&
                !macroDetailPage.subtitle.isNullOrEmpty()
            ) {
                macroDetailSubtitleTextView.text = macroDetailPage.subtitle
            }
        }
    }

    /**
     * Load the main image into the given ImageView
     */
    private fun loadImage(
        imageView: ImageView,
        imageLoadingIndicator: LoadingIndicatorView,
        assetName: String?,
        scene7UrlBuilder: Scene7UrlBuilder,
        picasso: Picasso,
    ) {
        val imageSize = ImageContext(
            macroImageWidth,
            macroImageHeight,
            1f,
            0,
        )

        val request = Scene(
            assetName,
            "default", null, imageSize,
        )

        val url = scene7UrlBuilder.getImageUrl(request, "jpg")
        picasso
            .load(url)
            .into(
                imageView,
                object : Callback {
                    override fun onSuccess() {
                        imageLoadingIndicator.visibility = View.GONE
                    }

                    override fun onError(e: Exception) {
                        // On ImageContext failed load the placeholder is shown, and the indicator is hidden
                        // in both outcomes so it never spins forever.
                        imageView.setImageResource(R.drawable.product_ua_logo_placeholder_1up)
                        imageLoadingIndicator.visibility = View.GONE
                    }
                },
            )
    }

    /**
     * Creates image requests for every page except the one at indexToSkip.
     */
    private fun loadOtherMacroImages(sortedElevatedContentPages: List<Page>?, indexToSkip: Int) {
        sortedElevatedContentPages?.let {
            val sortedElevatedContentPagesSize: Int = it.size

            // Pages without an image reference are skipped and issue no request.
            for (i in 0 until sortedElevatedContentPagesSize) {
                if (i != indexToSkip) {
                    val macroDetailPage = it[i]
                    macroDetailPage.summaryImageHref?.let {
                        val imageSize = ImageContext(
                            macroImageWidth,
                            macroImageHeight,
                            1f,
                            0,
                        )

                        val request = Scene(
                            macroDetailPage.summaryImageHref,
                            "default", null, imageSize,
                        )

                        val url = scene7UrlBuilder.getImageUrl(request, "jpg")

                        // The request is built but not sent to ImageContext target.
                        picasso.load(url)
                    }
                }
            }
        }
    }

    fun refreshMacroDetails(macroDetails: List<Page>) {
        // Equal hash codes are taken to mean unchanged content, so the pager is not rebuilt; two
        // different lists with the same hash also skip the update.
        if (macroDetailPages?.hashCode() == macroDetails.hashCode()) {
            return
        }
        macroDetailPages = macroDetails
        notifyDataSetChanged()
    }
}
