package com.ua.rensatix.product.ui

import android.os.Bundle
import android.view.ViewTreeObserver
import android.widget.ImageView

import com.adobe.marketing.mobile.MobileCore
import com.shop.scene7.ImageOption
import com.shop.scene7.ImageRequestFactory
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.ua.zenvenix.ecomm.components.R
import com.ua.zenvenix.ecomm.components.product.detail.ui.SizeChartActivity
import com.ua.zenvenix.ecomm.dto.product.SizeChartDTO
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.ui.injection.component.ActivityComponent
import com.ua.rensatix.common.ui.injection.component.DaggerActivityComponent

import javax.inject.Inject

import recipe.models.ImageRequest

import timber.log.Timber

/**
 * Size chart screen that loads the chart image from the scene7 image service, sized to the image
 * view.
 */
class ShopSizeChartActivity : SizeChartActivity() {
    private val scene7UrlBuilder: ImageRequestFactory =
        ImageRequestFactory()

    private var activityComponent: ActivityComponent? = null

    @Inject
    lateinit var picasso: Picasso

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component().inject(this)
    }

    fun component(): ActivityComponent {
        if (activityComponent == null) {
            activityComponent = DaggerActivityComponent.builder()
                .shopComponent((application as ShopApplication).component())
                .build()
        }
        return activityComponent!!
    }

    override fun loadSizeChartImage(sizeChart: SizeChartDTO?) {

        // A missing chart or image name leaves the view without a requested image, not even the
        // placeholder.
        if ((sizeChart == null) || (sizeChart.imageName == null)) {
            Timber.w("No size chart image specified!")
            return
        }

        this.binding?.let { binding ->
            binding.sizeChartImage.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // Returning false cancels this draw pass while the view still has zero size;
                    // the listener stays registered for the next pass.
                    if (binding.sizeChartImage.width <= 0 || binding.sizeChartImage.height <= 0) {
                        return false
                    }

                    // Removed before loading so the request is made only once.
                    binding.sizeChartImage.viewTreeObserver.removeOnPreDrawListener(this)

                    loadImage(binding.sizeChartImage, sizeChart)

                    return true
                }
            })
        }

    }

    private fun loadImage(imageView: ImageView, sizeChart: SizeChartDTO) {

        // Requests a PNG with alpha at the view's exact pixel size, e.g. a 1080x720 view asks for
        // a 1080x720 image.
        val options = ImageRequest.ImageRequestSpec(
            sizeChart.imageName ?: "",
            "default",
            imageView.width,
            imageView.height,
            listOf(ImageOption.FormatOption.PngAlpha)
        )

        val url: String = scene7UrlBuilder.buildRecipe(options).toUrl()
        picasso.load(url)
            .placeholder(R.drawable.sizechart_ua_logo_placeholder)
            .into(imageView, object : Callback {
                override fun onSuccess() {
                    // Nothing to do...
                }

                override fun onError(e: Exception) {
                    // Load failures are logged only; the placeholder stays visible.
                    Timber.e("Unable to load size chart image for url - %s", url)
                }
            })
    }

    override fun onPause() {
        super.onPause()
        MobileCore.lifecyclePause()
    }

    override fun onResume() {
        super.onResume()
        MobileCore.lifecycleStart(null)
    }
}
