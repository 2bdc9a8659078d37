package com.ua.rensatix.pdp

import android.view.View
import com.bumptech.glide.Glide
import com.ua.rensatix.R
import com.ua.rensatix.databinding.FragmentMiniProductDetailDialogBinding
import com.ua.rensatix.pdp.data.ImageViewData
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Loads the first product image, or shows the no-images indicator, then always hides the loading
 * spinner and shows the favourite button.
 */
class MiniProductDetailDialogFragmentOnViewCreatedClosure1x7(
    private val binding: FragmentMiniProductDetailDialogBinding
) : Consumer<ImageViewData> {
    override fun accept(imageViewData: ImageViewData) {
        Timber.d("MiniProductDetailDialogFragment.imageUrlDataViewModel.getImageViewDataListObservable: $imageViewData")
        val indicatorNoImages = when (imageViewData) {
            is ImageViewData.Available -> {
                // An empty image list gives a null URL. Glide then shows the fallback drawable
                // rather than the error drawable, and the thumbnail request gets a null URL the
                // same way.
                Glide
                    .with(binding.imageProduct.context)
                    .load(imageViewData.imageUrlsList.getOrNull(0)?.url)
                    .thumbnail(
                        Glide.with(binding.imageProduct.context).load(imageViewData.imageUrlsList.getOrNull(0)?.thumbnailUrl)
                    )
                    .fallback(R.drawable.ua_logo_blue)
                    .error(R.drawable.ua_logo_red)
                    .placeholder(R.drawable.product_ua_logo_placeholder_1up)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.imageProduct)
                false
            }
            is ImageViewData.Unavailable -> {
                true
            }
        }
        // INVISIBLE keeps the image's space, so the indicator appears without the layout changing
        // size.
        binding.imageProduct.visibility = if (indicatorNoImages) View.INVISIBLE else View.VISIBLE
        binding.imageCarouselNoImagesIndicator.visibility = if (indicatorNoImages) View.VISIBLE else View.GONE
        binding.loadingIndicator.visibility = View.GONE
        binding.favorite.visibility = View.VISIBLE
    }
}
