package com.ua.rensatix.bag

import android.view.View
import io.reactivex.rxjava3.functions.Consumer
import com.bumptech.glide.Glide
import com.ua.rensatix.R
import com.ua.rensatix.common.util.PerformanceMonitoringCustomTraces
import com.ua.rensatix.databinding.FragmentCurrentBagBinding
import timber.log.Timber

/**
 * Shows the global message banner on the empty-cart view.
 */
class CurrentBagFragmentOnViewCreatedClosure1x2(private val binding: FragmentCurrentBagBinding) : Consumer<Banner> {
    override fun accept(it: Banner) {
        Timber.d("CurrentBagFragment.globalMessageObservable: $it")

        binding.emptyCart.cartBanner.root.visibility = View.VISIBLE
        binding.emptyCart.cartBanner.cartBannerText.text = it.message
        // Without an image URL the icon is hidden rather than left empty.
        binding.emptyCart.cartBanner.cartBannerIcon.visibility =
            if (it.scene7Url != null) View.VISIBLE else View.GONE
        // Loads the banner image into the icon with placeholder and fallback drawables. This also
        // runs when the URL is null.
        Glide.with(binding.emptyCart.cartBanner.cartBannerIcon.context).load(it.scene7Url)
            .fallback(R.drawable.ua_logo_blue).placeholder(R.drawable.ua_logo_placeholder)
            .error(R.drawable.ua_logo_red).into(binding.emptyCart.cartBanner.cartBannerIcon)

        // One of the bag load trace end points; the item list consumer also ends it.
        PerformanceMonitoringCustomTraces.bagScreenLoadTraceEnd()
    }
}
