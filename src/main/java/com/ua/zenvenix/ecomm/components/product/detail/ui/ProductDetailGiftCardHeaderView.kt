package com.ua.zenvenix.ecomm.components.product.detail.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.shop.scene7.ImageOption
import com.shop.scene7.ImageRequestFactory
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.ua.zenvenix.ecomm.components.R
import com.ua.zenvenix.ecomm.components.common.util.EcommUiUtils
import kotlin.math.roundToInt
import recipe.models.ImageRequest
import timber.log.Timber

/**
 * This is custom view used in Product Detail Screen which holds
 * for gift card image and product name
 */
class ProductDetailGiftCardHeaderView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // Data members
    private var containerLayout: RelativeLayout? = null
    private var giftCardBgImage: ImageView? = null
    private var productName: TextView? = null
    private var productInsight: TextView? = null

    /**
     * Assigned only in populateGiftCardHeaderView, which must run before setBackgroundImage.
     */
    private lateinit var picasso: Picasso

    private var headerCompletedListener: GiftCardHeaderCompletedListener? = null

    // Url build
    private val scene7UrlBuilder: ImageRequestFactory = ImageRequestFactory()
    private var headerImageUrl: String? = null

    init {
        initViews()
    }

    private fun initViews() {
        inflate(context, R.layout.pdp_ua_gift_card_header, this)
        containerLayout = findViewById(R.id.container)
        giftCardBgImage = findViewById(R.id.gc_header_bg_image)
        productName = findViewById(R.id.gc_product_name)
        productInsight = findViewById(R.id.gc_product_insight)
    }

    private fun setBackgroundImage(screenWidth: Int) {
        // When the URL or image view is missing, nothing loads and the completion listener is
        // never called.
        if (headerImageUrl != null && giftCardBgImage != null) {
            val imageRequest = ImageRequest.Scene7ImageRequest(
                    headerImageUrl!!,
                    "",
                    screenWidth,
                    (screenWidth * 0.5232).roundToInt(),
                    listOf(ImageOption.FormatOption.Jpeg)
            )
            val urlBuilder = scene7UrlBuilder.buildRecipe(imageRequest)
            // A null recipe or URL leaves picassoLoad null, so nothing loads and no callback runs.
            val picassoLoad = urlBuilder?.url?.let { picasso.load(it) }
            picassoLoad?.into(giftCardBgImage, object : Callback {
                override fun onSuccess() {
                    headerCompletedListener?.headerLoadingCompleted()
                }

                override fun onError(e: Exception?) {
                    Timber.e(e, "ProductDetailGiftCardHeaderView.onError: ")
                }

            })
        }
    }

    private fun setProductInsight(productInsightStr: String?) {
        if (productInsightStr != null) {
            productInsight?.text = productInsightStr
        } else {
            productInsight?.visibility = View.INVISIBLE
        }
    }

    private fun setProductName(productNameStr: String?) {
        if (productNameStr != null) {
            productName?.text = productNameStr
        } else {
            productName?.visibility = View.INVISIBLE
        }
    }

    /**
     * This function is used to init gift card Views
     * and set the data to the header images
     * and product name
     *
     * @param picasso Picasso Object
     * @param productNameStr
     * @param productInsightStr
     * @param headerCompletedListener GiftCardHeaderCompletedListener Object
     * @param headerImageUrl             Gift Card Header Image Url
     */
    fun populateGiftCardHeaderView(
            picasso: Picasso,
            productNameStr: String?,
            productInsightStr: String?,
            headerCompletedListener: GiftCardHeaderCompletedListener,
            headerImageUrl: String
    ) {
        this.picasso = picasso
        this.headerCompletedListener = headerCompletedListener

        val imageWidth: Int = (context.resources.displayMetrics.widthPixels)
        this.headerImageUrl = headerImageUrl

        // This truncates while the request height is rounded, so the two can differ by 1 px. For
        // example, a width of 1000 gives 523 here and 523 rounded in the request.
        val imageHeight = (imageWidth * 0.5232).toInt()
        EcommUiUtils.setViewHeight(this, imageHeight)
        // Runs after headerImageUrl and picasso are set, because setBackgroundImage reads both.
        setBackgroundImage(imageWidth)
        setProductName(productNameStr)
        setProductInsight(productInsightStr)
    }

}
