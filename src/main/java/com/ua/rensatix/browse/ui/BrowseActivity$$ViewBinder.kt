package com.ua.rensatix.browse.ui

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import butterknife.ButterKnife
import com.ua.rensatix.R
import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView

/**
 * Binds each view of BrowseActivity by id onto the activity's fields and clears them again in
 * unbind.
 */
class `BrowseActivity$$ViewBinder`<T : BrowseActivity> :
    ButterKnife.ViewBinder<T> {
    override fun bind(
        finder: ButterKnife.Finder,
        target: T,
        source: Any
    ) {
        // The toolbar id comes from the PayPal checkout library's resources rather than this
        // app's, so the layout must use that id for the lookup to succeed.
        target.toolbar = finder.castView<Toolbar>(finder.findRequiredView<View>(
            source,
            com.paypal.pyplcheckout.R.id.toolbar,
            "field 'toolbar'"
        ), com.paypal.pyplcheckout.R.id.toolbar, "field 'toolbar'")
        // Each lookup is required: an id missing from the layout fails at bind time, with the
        // quoted field name in the message, rather than leaving a null field.
        target.browseContentContainer = finder.castView<LinearLayout>(
            finder.findRequiredView<View>(
                source,
                R.id.browse_content_container,
                "field 'browseContentContainer'"
            ), R.id.browse_content_container,
            "field 'browseContentContainer'"
        )
        target.browseRecyclerView = finder.castView<RecyclerView>(finder.findRequiredView<View>(
            source,
            R.id.browse_recyclerview,
            "field 'browseRecyclerView'"
        ), R.id.browse_recyclerview, "field 'browseRecyclerView'")
        // No castView here: the field takes a plain View, so any view type with this id is
        // accepted.
        target.breadcrumbHolder = finder.findRequiredView<View>(
            source,
            R.id.breadcrumb_holder,
            "field 'breadcrumbHolder'"
        )
        // castView checks the found view against the field's type and reports the id and field
        // name if it does not match.
        target.breadcrumbRecyclerView = finder.castView<RecyclerView>(
            finder.findRequiredView<View>(
                source,
                R.id.breadcrumb_recyclerview,
                "field 'breadcrumbRecyclerView'"
            ), R.id.breadcrumb_recyclerview,
            "field 'breadcrumbRecyclerView'"
        )
        target.breadcrumbAnimatorView = finder.castView<RelativeLayout>(
            finder.findRequiredView<View>(
                source,
                R.id.breadcrumb_animator_param,
                "field 'breadcrumbAnimatorView'"
            ), R.id.breadcrumb_animator_param,
            "field 'breadcrumbAnimatorView'"
        )
        target.browseContainer = finder.findRequiredView<View>(
            source,
            R.id.browse_container,
            "field 'browseContainer'"
        )
        target.globalMessageBannerContainer = finder.castView<RelativeLayout>(
            finder.findRequiredView<View>(
                source,
                R.id.global_message_banner_container,
                "field 'globalMessageBannerContainer'"
            ),
            R.id.global_message_banner_container, "field 'globalMessageBannerContainer'"
        )
        target.autoApplyPromoCodeBanner = finder.castView<ViewGroup>(
            finder.findRequiredView<View>(
                source,
                R.id.auto_apply_promo_code_banner,
                "field 'autoApplyPromoCodeBanner'"
            ), R.id.auto_apply_promo_code_banner,
            "field 'autoApplyPromoCodeBanner'"
        )
        target.globalMsgBannerDismissIcon = finder.findRequiredView<View>(
            source,
            R.id.global_msg_banner_dismiss_icon,
            "field 'globalMsgBannerDismissIcon'"
        )
        target.merchZonesViewPager = finder.castView<ViewPager>(finder.findRequiredView<View>(
            source,
            R.id.merch_zones_viewpager,
            "field 'merchZonesViewPager'"
        ), R.id.merch_zones_viewpager, "field 'merchZonesViewPager'")
        target.productRecommendationsContainer = finder.castView<LinearLayout>(
            finder.findRequiredView<View>(
                source,
                R.id.product_recommendations_container,
                "field 'productRecommendationsContainer'"
            ), R.id.product_recommendations_container,
            "field 'productRecommendationsContainer'"
        )
        target.bottomShadow = finder.findRequiredView<View>(
            source,
            R.id.bottom_shadow,
            "field 'bottomShadow'"
        )
        target.topShadow =
            finder.findRequiredView<View>(source, R.id.top_shadow, "field 'topShadow'")
        target.browseRecyclerViewContainer = finder.findRequiredView<View>(
            source,
            R.id.browse_recyclerview_container,
            "field 'browseRecyclerViewContainer'"
        )
        target.loadingIndicatorView = finder.castView<LoadingIndicatorView>(
            finder.findRequiredView<View>(
                source,
                R.id.loading_indicator,
                "field 'loadingIndicatorView'"
            ), R.id.loading_indicator, "field 'loadingIndicatorView'"
        )
        target.browseToutContainer = finder.castView<LinearLayout>(finder.findRequiredView<View>(
            source,
            R.id.browse_tout_container,
            "field 'browseToutContainer'"
        ), R.id.browse_tout_container, "field 'browseToutContainer'")
    }

    /**
     * The bound views are lateinit fields of the activity, which cannot be cleared; they go with the
     * activity.
     */
    override fun unbind(target: T) {
    }
}
