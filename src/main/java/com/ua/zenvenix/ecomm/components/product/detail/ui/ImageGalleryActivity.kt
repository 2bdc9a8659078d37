package com.ua.zenvenix.ecomm.components.product.detail.ui

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.google.android.exoplayer2.upstream.cache.Cache
import com.squareup.picasso.Picasso
import com.ua.zenvenix.ecomm.components.R
import com.ua.zenvenix.ecomm.components.common.ui.view.ProductDetailImage
import com.ua.zenvenix.ecomm.components.common.ui.view.ViewPagerIndicator
import javax.inject.Inject

/**
 * Subclasses supply the hero images and starting page. Picasso and the video cache are injected
 * and must be set before onCreate builds the adapter.
 */
abstract class ImageGalleryActivity : AppCompatActivity(),
        ProductDetailImageAdapter.ProductDetailVideoPlayBackListener {

    @Inject
    lateinit var picasso: Picasso

    @Inject
    lateinit var videoCache: Cache

    var productStyleCode: String? = null

    var isClearanceProduct = false

    private var pageIndicator: ViewPagerIndicator? = null

    lateinit var fullImageViewpager: ViewPager

    lateinit var viewPagerContainer: ViewGroup

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        val displayMetrics = DisplayMetrics()
        setContentView(R.layout.activity_full_image)
        // Fills displayMetrics after the layout is set. The value is not read afterwards in this
        // method.
        windowManager.defaultDisplay.getMetrics(displayMetrics)

        fullImageViewpager = findViewById(R.id.full_image_viewpager)

        viewPagerContainer = findViewById(R.id.viewpager_container)

        pageIndicator = findViewById(R.id.full_image_page_indicator)

        val imageType = ProductDetailImageAdapter.IMAGE_TYPE_PDP_FULL_SCREEN
        val baseImageScaler = 1.0
        val adapter: ProductDetailImageAdapter?

        val styleCode: String? = intent.getStringExtra("product_style_code")
        val materialCode: String? = intent.getStringExtra("materialCode")
        val isClearance: Boolean =
                intent.getBooleanExtra("clearance_product", false)
        val hasVideo: Boolean = intent.getBooleanExtra("hasVideo", false)
        // The adapter is built only when both the style code and the material code extras are
        // present. Otherwise the pager gets a null adapter and shows no pages.
        adapter = if (styleCode != null && materialCode != null) {
            ProductDetailImageAdapter(
                    this, picasso, getHeroImageList(), viewPagerContainer, imageType
                    , baseImageScaler, this, hasVideo, styleCode, materialCode, isClearance
                    , videoCache
            )
        } else {
            null
        }

        // The adapter must be attached before currentItem is set, or the starting position has no
        // pages to select.
        fullImageViewpager.adapter = adapter
        // Setting the current image
        fullImageViewpager.currentItem = getHeroImageListCurrentPosition()

        // Runs last so the indicator binds to a pager that already has its adapter and current
        // page.
        pageIndicator?.setViewPager(fullImageViewpager)

    }

    protected abstract fun getHeroImageList(): List<ProductDetailImage>?

    protected abstract fun getHeroImageListCurrentPosition(): Int
}
