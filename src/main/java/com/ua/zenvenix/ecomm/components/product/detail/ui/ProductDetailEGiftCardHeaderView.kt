package com.ua.zenvenix.ecomm.components.product.detail.ui

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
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
class ProductDetailEGiftCardHeaderView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // data members
    private var containerLayout: RelativeLayout? = null
    private var giftCardBgImage: ImageView? = null
    private var productName: TextView? = null
    private var productInsight: TextView? = null
    private var imageWidth = 0
    private var imageHeight = 0

    /**
     * Set in populateGiftCardHeaderView. Calling setBackgroundImage before that throws, because
     * the field is lateinit.
     */
    lateinit var picasso: Picasso

    lateinit var displayMetrics: DisplayMetrics

    private var headerCompletedListener: GiftCardHeaderCompletedListener? = null

    // url build
    private val scene7UrlBuilder = ImageRequestFactory()
    private var headerImageUrl: String? = null

    init {
        initViews()
    }

    private fun initViews() {
        inflate(context, R.layout.pdp_ua_e_gift_card_header, this)
        containerLayout = findViewById(R.id.container)
        giftCardBgImage = findViewById(R.id.e_gc_header_bg_image)
        productName = findViewById(R.id.e_gc_product_name)
        productInsight = findViewById(R.id.e_gc_product_insight)
    }

    private fun setBackgroundImage() {
        // Does nothing when there is no URL or no image view, so the completion listener never
        // fires in that case.
        headerImageUrl?.let { imageUrl ->
            giftCardBgImage?.let { image ->
                val screenWidth = context.resources.displayMetrics.widthPixels
                val imageRequest = ImageRequest.Scene7ImageRequest(
                    imageUrl,
                    "",
                    screenWidth,
                    (screenWidth * 0.5232).roundToInt(),
                    listOf(ImageOption.FormatOption.Jpeg)
                )
                val urlBuilder = scene7UrlBuilder.buildRecipe(imageRequest)
                // If the recipe builder yields no URL, nothing loads and headerLoadingCompleted is
                // never called.
                urlBuilder?.url?.let { url ->
                    picasso.load(url)
                        ?.into(image, object : Callback {
                            override fun onSuccess() {
                                // The listener hears only about successful loads. Errors are just
                                // logged.
                                headerCompletedListener?.headerLoadingCompleted()
                            }

                            override fun onError(e: Exception?) {
                                Timber.e(e, "ProductDetailEGiftCardHeaderView.onError: ")
                            }
                        })
                }
            }
        }
    }

    private fun setProductInsight(productInsightStr: String?) {
        if (productInsightStr != null) {
            productInsight?.text = productInsightStr
        } else {
            // INVISIBLE rather than GONE keeps the view's space, so the header layout does not
            // shift.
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
     * @param displayMetrics DisplayMetrics Object
     * @param productNameStr
     * @param productInsightStr
     * @param headerCompletedListener GiftCardHeaderCompletedListener Object
     * @param headerImageUrl             Gift Card Header Image Url
     */
    fun populateGiftCardHeaderView(
            picasso: Picasso,
            displayMetrics: DisplayMetrics,
            productNameStr: String?,
            productInsightStr: String?,
            headerCompletedListener: GiftCardHeaderCompletedListener,
            headerImageUrl: String
    ) {
        this.picasso = picasso
        this.displayMetrics = displayMetrics
        this.headerCompletedListener = headerCompletedListener
        imageWidth = displayMetrics.widthPixels
        // This truncates while the image request rounds, so the view height can be 1 px below the
        // requested image height. For example, 1080 gives 565 for both, but 1000 gives 523 here
        // and 523 rounded there.
        imageHeight = (imageWidth * 0.5232).toInt()
        this.headerImageUrl = headerImageUrl
        // The view height is fixed before loading so the header keeps the image's aspect ratio
        // while the image arrives.
        EcommUiUtils.setViewHeight(this, imageHeight)
        // Must come after picasso, the listener and headerImageUrl are assigned, since it reads
        // all three.
        setBackgroundImage()
        setProductName(productNameStr)
        setProductInsight(productInsightStr)
    }
}
