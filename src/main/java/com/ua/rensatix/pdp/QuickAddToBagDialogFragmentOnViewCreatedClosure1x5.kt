package com.ua.rensatix.pdp

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.ua.rensatix.R
import com.ua.rensatix.databinding.FragmentQuickAddToBagDialogBinding
import com.ua.rensatix.pdp.data.ImageViewData
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Shows the first product image, or the no-images indicator when none is available.
 */
internal class QuickAddToBagDialogFragmentOnViewCreatedClosure1x5(
        private val binding: FragmentQuickAddToBagDialogBinding
) : Consumer<ImageViewData> {

    override fun accept(imageViewData: ImageViewData) {
        Timber.d("QuickAddToBagDialogFragment.imageUrlDataViewModel.getImageViewDataListObservable: $imageViewData")
        val isEmpty = when(imageViewData) {
            is ImageViewData.Available -> {
                // Only the first URL is used; with an empty list both loads get null, and Glide
                // shows the fallback drawable instead.
                Glide.with(binding.imageProduct.context)
                        .load(imageViewData.imageUrlsList.getOrNull(0)?.url)
                        .thumbnail(
                                Glide.with(binding.imageProduct.context)
                                        .load(imageViewData.imageUrlsList.getOrNull(0)?.thumbnailUrl)
                        )
                        .fallback(R.drawable.ua_logo_blue)
                        .error(R.drawable.ua_logo_red)
                        .placeholder(R.drawable.product_ua_logo_placeholder_1up)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(binding.imageProduct)
                // An Available state counts as having an image even when its list is empty, since
                // Glide's fallback then fills the view.
                false
            }
            is ImageViewData.Unavailable -> {
                true
            }
        }
        binding.imageProduct.isInvisible = isEmpty
        binding.imageCarouselNoImagesIndicator.isVisible = isEmpty
        // The loading indicator is hidden for both outcomes, so it never outlives the first
        // emission.
        binding.loadingIndicator.isVisible = false
    }

}
