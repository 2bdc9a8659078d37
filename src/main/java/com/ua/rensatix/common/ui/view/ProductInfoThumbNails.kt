package com.ua.rensatix.common.ui.view

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.shop.scene7.ImageOption
import com.shop.scene7.ImageRequestFactory
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.ua.zenvenix.ecomm.components.R as SdkR
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView
import com.ua.zenvenix.ecomm.components.common.util.EcommUiUtils
import com.ua.zenvenix.ecomm.components.common.util.ViewUtils
import com.ua.zenvenix.ecomm.dto.product.ProductDTO
import com.ua.rensatix.R
import com.ua.rensatix.common.util.ShopUtils
import com.ua.rensatix.social.ui.SocialShoppingDetailActivity
import recipe.models.ImageRequest
import timber.log.Timber

class ProductInfoThumbNails @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val displayMetrics: DisplayMetrics = context.resources.displayMetrics
    private val scene7UrlBuilder =
        ImageRequestFactory(ImageRequestFactory.defaultConfig())
    private var leftRightMargin = 0
    private var thumbImageWidth = 0
    private var thumbImageHeight = 0

    private var thumbsList: List<LinearLayout?>? = null
    private var thumbImages: List<ImageView?>? = null
    private var priceTextViews: List<ArmourTextView>? = null
    private var colorChipsList: List<ProductThumbColorChips>? = null
    private var dividers: List<View?>? = null
    private var bottomDivider: View? = null

    fun getProductOnClickListener(product: ProductDTO): OnClickListener {
        return OnClickListener { view ->
            val context: Any = context
            // Clicks do nothing unless the hosting context is a SocialShoppingDetailActivity.
            if (context is SocialShoppingDetailActivity) {
                context.loadPDPProduct(product)
                context.setSelectedThumb(view)
            }
        }
    }

    private fun getThumbImageUrl(
        imageWidth: Int,
        imageHeight: Int,
        product: ProductDTO,
        preferredViewType: String?
    ): String? {
        val colorIndex = ViewUtils.getDefaultMaterialIndex(product)
        // use the asset matching the preferred view type, falling back to the first one
        var viewIndex = 0
        // Without a preferred view type, or when no asset matches it, view index 0 is used.
        if (preferredViewType != null) {
            for (i in product.colors[colorIndex].assets.indices) {
                if (preferredViewType == product.colors[colorIndex].assets[i].viewType) {
                    viewIndex = i
                    break
                }
            }
        }
        // The existence check covers the chosen color and view index; getOrNull still guards the
        // lookup, so null is returned when the asset is absent.
        return if (ViewUtils.doesAssetExist(product, colorIndex, viewIndex)) {
            val asset = product.colors.getOrNull(colorIndex)?.assets?.getOrNull(viewIndex)
            val segment = asset?.let {
                scene7UrlBuilder.buildRecipe(
                    ImageRequest.ImageRequestSpec(
                        it.assetName,
                        it.recipeCode,
                        imageWidth,
                        imageHeight,
                        listOf(ImageOption.FormatOption.Jpeg)
                    )
                ).toUrl()
            }
            segment
        } else {
            Timber.w("Requested asset unavailable for product: %s", product.name)
            null
        }
    }

    fun setPriceValue(
        product: ProductDTO,
        priceTextView: ArmourTextView,
        colorChips: ProductThumbColorChips
    ) {

        val listMax = product.prices?.listPrices?.listMax
        val saleMin = product.prices?.salePrices?.saleMin
        val saleMax = product.prices?.salePrices?.saleMax
        ViewUtils.getDefaultMaterialIndex(product)
        // Sold-out products show text instead of a price and hide the color chips, even if the
        // chips were just made visible.
        if (!product.orderable) {
            // out of stock (sold out) product, show text instead of price
            priceTextView.setTextColor(ContextCompat.getColor(context, R.color.primary_foreground))
            priceTextView.text = context.getString(R.string.sold_out)
            colorChips.visibility = View.INVISIBLE
        } else {
            // The sale price is shown in the discount color only when the product is on sale and
            // the sale maximum differs from the list maximum; with equal values it is shown in the
            // normal color.
            if (saleMin != null && saleMax != null && product.currency != null && listMax != saleMax &&
                product.isOnSale
            ) {
                priceTextView.text = EcommUiUtils.getPriceToDisplay(product.currency, saleMin, saleMax, true)
                priceTextView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        SdkR.color.product_detail_price_discount
                    )
                )
            } else {
                priceTextView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.primary_foreground
                    )
                )
                // When any sale value or the currency is missing, the text is left as it was, so
                // an earlier value may remain on a reused view.
                if (saleMin != null && saleMax != null && product.currency != null) {
                    priceTextView.text = EcommUiUtils.getPriceToDisplay(product.currency, saleMin, saleMax, true)
                }
            }
        }
    }

    fun setProductThumbColorChips(
        product: ProductDTO,
        colorChips: ProductThumbColorChips,
        picasso: Picasso
    ) {
        val numColors = product.colors.size
        // A single color shows no chips; INVISIBLE keeps the chip space so rows stay aligned.
        if (numColors < 2) {
            colorChips.visibility = View.INVISIBLE
        } else {
            EcommUiUtils.isFootwear(product)
            val color1 = EcommUiUtils.getValidatedHexColor(product.colors[0].hex)
            val color2 = EcommUiUtils.getValidatedHexColor(product.colors[1].hex)
            if (numColors == 2) {
                colorChips.showTwoColorChips(color1, color2, picasso)
            } else {
                val color3 = EcommUiUtils.getValidatedHexColor(product.colors[2].hex)
                colorChips.showThreeColorChips(color1, color2, color3, picasso)
                // Only the first three colors get chips; the rest are shown as a count, e.g. five
                // colors show three chips and "2" more.
                if (numColors > 3) {
                    colorChips.showNumberAdditionalColors(numColors - 3)
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Margins are set on attach because the layout params come from the parent only once the
        // view is added; this cast assumes the parent gives margin params.
        val params = layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(leftRightMargin, 0, leftRightMargin, 0)
        layoutParams = params
    }

    fun populate(
        products: List<ProductDTO>?,
        preferredViewType: String?,
        picasso: Picasso,
        firstRow: Boolean
    ) {
        // With null products the row gravity and padding are left unchanged; when the view lists
        // are present, populate applies them to the first row.
        if (products == null) {
            return
        } else if (thumbsList != null && thumbImages != null && priceTextViews != null && colorChipsList != null && dividers != null) {
            val numProducts = products.size
            // Indexes run up to products.size - 1 against four fixed thumbs, so more than four
            // products would throw IndexOutOfBoundsException; callers must pass at most four per
            // row.
            for (i in 0 until numProducts) {
                val product = products[i]
                val thumb = thumbsList?.get(i)
                val imageView = thumbImages?.get(i)
                val priceTextView = priceTextViews?.get(i)
                val colorChips = colorChipsList?.get(i)
                imageView?.visibility = View.VISIBLE
                val thumbImageUrl =
                    getThumbImageUrl(thumbImageWidth, thumbImageHeight, product, preferredViewType)
                // With no URL the image view stays visible but nothing is loaded into it, and
                // price, chips and listener are left untouched.
                if (thumbImageUrl == null) {
                    Timber.w("Invalid URL generated for product %s", product.styleCode)
                } else {
                    picasso.load(thumbImageUrl)
                        .into(imageView, object : Callback {
                            // Chips, price and the click listener are set only after the image
                            // loads, so a thumb whose image fails stays without price or click
                            // handling.
                            override fun onSuccess() {
                                colorChips?.visibility = View.VISIBLE
                                colorChips?.let {
                                    setProductThumbColorChips(
                                        product,
                                        it,
                                        picasso
                                    )
                                }
                                priceTextView?.visibility = View.VISIBLE
                                priceTextView?.let {
                                    colorChips?.let { chipColor ->
                                        setPriceValue(
                                            product,
                                            it,
                                            chipColor
                                        )
                                    }
                                }
                                thumb?.setOnClickListener(getProductOnClickListener(product))
                            }

                            // A failed load hides price and chips rather than leaving text from an
                            // earlier populate call next to a missing image.
                            override fun onError(e: Exception) {
                                priceTextView?.visibility = View.INVISIBLE
                                colorChips?.visibility = View.INVISIBLE
                            }
                        })
                    // Divider i - 1 sits before thumb i, so the first thumb never shows a divider
                    // and a divider appears only once its thumb has a usable image URL.
                    if (i >= 1) {
                        val dividerView = dividers?.get(i - 1)
                        dividerView?.visibility = View.VISIBLE
                    }
                }
            }
        }
        if (firstRow) {
            this.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
            // The first row gets top padding equal to the side margin.
            this.setPadding(0, leftRightMargin, 0, 0)
        }
    }

    /**
     * The index must be 0 to 3; any other value throws.
     */
    fun setThumbSelected(index: Int): View? {
        thumbsList?.get(index)?.setBackgroundColor(
            getResources().getColor(
                R.color.outfit_selected_product
            )
        )
        return thumbsList?.get(index)
    }

    fun showBottomDivider(show: Boolean) {
        if (show) {
            if (bottomDivider != null) {
                bottomDivider!!.visibility = View.VISIBLE
            }
        } else {
            if (bottomDivider != null) {
                bottomDivider!!.visibility = View.GONE
            }
        }
    }

    init {
        orientation = VERTICAL
        inflate(context, R.layout.product_info_thumbnails, this)
        leftRightMargin =
                    context.resources.getDimension(R.dimen.outfit_module_left_right_margin).toInt() // start / end margin
        // equal widths on divider and thumb image combination
        val spaceBetweenWidths =
            (3 * context.resources.getDimension(R.dimen.thumb_image_spacing)).toInt() // total space between each product
        // Four thumbs share the screen width left after both outer margins and the three gaps
        // between thumbs; e.g. 1080 px wide with 32 px margins and 3 × 16 px gaps gives (1080 - 64
        // - 48) / 4 = 242 px per thumb.
        thumbImageWidth =
            (displayMetrics.widthPixels - (2 * leftRightMargin) - spaceBetweenWidths) / 4
        // Thumbs are 1.2 times taller than wide, so a 242 px wide thumb is 290 px tall after
        // truncation.
        thumbImageHeight = (thumbImageWidth * 1.2).toInt()
        thumbsList = listOf(
            findViewById(R.id.thumb1),
            findViewById(R.id.thumb2),
            findViewById(R.id.thumb3),
            findViewById(R.id.thumb4)
        )
        val thumbImage1 = findViewById<ImageView>(R.id.thumb_image1)
        val thumbImage2 = findViewById<ImageView>(R.id.thumb_image2)
        val thumbImage3 = findViewById<ImageView>(R.id.thumb_image3)
        val thumbImage4 = findViewById<ImageView>(R.id.thumb_image4)
        thumbImages = listOf(
            thumbImage1,
            thumbImage2,
            thumbImage3,
            thumbImage4
        )
        ShopUtils.setViewWidthHeight(
            thumbImage1,
            thumbImageWidth,
            thumbImageHeight
        )
        ShopUtils.setViewWidthHeight(
            thumbImage2,
            thumbImageWidth,
            thumbImageHeight
        )
        ShopUtils.setViewWidthHeight(
            thumbImage3,
            thumbImageWidth,
            thumbImageHeight
        )
        ShopUtils.setViewWidthHeight(
            thumbImage4,
            thumbImageWidth,
            thumbImageHeight
        )
        priceTextViews = listOf(
            findViewById(R.id.thumb_price1),
            findViewById(R.id.thumb_price2),
            findViewById(R.id.thumb_price3),
            findViewById(R.id.thumb_price4)
        )
        colorChipsList = listOf(
            findViewById(R.id.color_chips1),
            findViewById(R.id.color_chips2),
            findViewById(R.id.color_chips3),
            findViewById(R.id.color_chips4)
        )
        dividers = listOf(
            findViewById(R.id.divider1),
            findViewById(R.id.divider2),
            findViewById(R.id.divider3)
        )
        bottomDivider = findViewById(R.id.bottom_divider)
    }
}
