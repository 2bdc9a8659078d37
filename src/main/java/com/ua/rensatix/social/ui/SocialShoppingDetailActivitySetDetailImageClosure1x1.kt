package com.ua.rensatix.social.ui

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.squareup.picasso.Callback
import com.ua.rensatix.R
import com.ua.rensatix.databinding.ActivitySocialShoppingDetailBinding
import timber.log.Timber

class SocialShoppingDetailActivitySetDetailImageClosure1x1 internal constructor(
    private val binding: ActivitySocialShoppingDetailBinding,
    private val activity: SocialShoppingDetailActivity,
) : Callback {

    /**
     * Failed images show the logo centred on a background colour, but products are still searched
     * as on success.
     */
    override fun onError(e: Exception?) {
        Timber.i("Unexpected error when loading image: %s", activity.socialPostImageUrl)
        binding.run {
            loadingIndicatorView.visibility = View.GONE
            socialPostDetailImage.setBackgroundColor(
                ContextCompat.getColor(
                    activity.applicationContext,
                    R.color.quarternary_background
                )
            )
            socialPostDetailImage.scaleType = ImageView.ScaleType.CENTER
            socialPostDetailImage.setImageResource(R.drawable.ua_logo_white)
        }

        // Without style codes there is nothing to search, so the thumbnail row and product details
        // are hidden.
        if (activity.styleCodes.isNotEmpty()) {
            activity.socialShoppingDetailPresenter.searchWithStyleCodes(activity.styleCodes)
        } else {
            binding.apply {
                thumbImageRowContainer.visibility = View.GONE
                productDetail.pdpLayout.visibility = View.GONE
            }
        }
    }

    override fun onSuccess() {
        binding.loadingIndicatorView.visibility = View.GONE
        // Product search starts only after the image settles, so the spinner is gone first.
        if (activity.styleCodes.isNotEmpty()) {
            activity.socialShoppingDetailPresenter.searchWithStyleCodes(activity.styleCodes)
        } else {
            binding.apply {
                thumbImageRowContainer.visibility = View.GONE
                productDetail.pdpLayout.visibility = View.GONE
            }
        }
    }
}
