package com.ua.rensatix.bag.ui

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife
import butterknife.internal.DebouncingOnClickListener

import com.paypal.pyplcheckout.R
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView
import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView
import com.ua.rensatix.misc.ui.EmptyContentView

/**
 * Binds the bag screen views and wires up the checkout click.
 */
class `BagFragment$$ViewBinder`<T : BagFragment> : ButterKnife.ViewBinder<T> {

    override fun bind(finder: ButterKnife.Finder, target: T, source: Any) {
        target.contentEmpty = finder.findRequiredView(source, 2131362298, "field \'contentEmpty\'")
        target.emptyContentView = finder.castView(finder.findRequiredView(source, 2131362300, "field \'emptyContentView\'"), 2131362300, "field \'emptyContentView\'") as EmptyContentView
        target.contentHolder = finder.findRequiredView(source, 2131362122, "field \'contentHolder\'")
        target.content = finder.findRequiredView(source, 2131361983, "field \'content\'")
        target.cartFooter = finder.findRequiredView(source, 2131361984, "field \'cartFooter\'")
        target.cartSubtotalLayout = finder.findRequiredView(source, 2131362157, "field \'cartSubtotalLayout\'")
        // The list of bag items must be a RecyclerView, or the cast fails.
        target.basketItemsRecyclerView = finder.castView(finder.findRequiredView(source, 2131362140, "field \'basketItemsRecyclerView\'"), 2131362140, "field \'basketItemsRecyclerView\'") as RecyclerView
        target.cartCheckoutContainer = finder.findRequiredView(source, 2131362121, "field \'cartCheckoutContainer\'")
        target.loadingIndicatorView = finder.castView(finder.findRequiredView(source, 2131361989, "field \'loadingIndicatorView\'"), 2131361989, "field \'loadingIndicatorView\'") as LoadingIndicatorView
        target.cartBanner = finder.castView(finder.findRequiredView(source, 2131362117, "field \'cartBanner\'"), 2131362117, "field \'cartBanner\'") as LinearLayout
        target.cartBannerTextView = finder.castView(finder.findRequiredView(source, 2131362119, "field \'cartBannerTextView\'"), 2131362119, "field \'cartBannerTextView\'") as ArmourTextView
        target.cartBannerIcon = finder.castView(finder.findRequiredView(source, 2131362118, "field \'cartBannerIcon\'"), 2131362118, "field \'cartBannerIcon\'") as ImageView
        // The checkout id comes from the imported R class. The debouncing listener drops fast
        // repeated taps, so checkout starts only once.
        finder.findRequiredView<View>(source,
                R.id.checkout,
                "method 'onCheckout'").setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) {
                return target.onCheckout()
            }
        })
    }

    /**
     * The checkout listener is not cleared here; only view fields are set to null.
     */
    override fun unbind(target: T) {
        target.contentEmpty = null
        target.emptyContentView = null
        target.contentHolder = null
        target.content = null
        target.cartFooter = null
        target.cartSubtotalLayout = null
        target.basketItemsRecyclerView = null
        target.cartCheckoutContainer = null
        target.loadingIndicatorView = null
        target.cartBanner = null
        target.cartBannerTextView = null
        target.cartBannerIcon = null
    }
}
