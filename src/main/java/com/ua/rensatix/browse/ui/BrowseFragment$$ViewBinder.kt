package com.ua.rensatix.browse.ui

import butterknife.ButterKnife
import com.ua.rensatix.R

// ButterKnife resolves this binder by its generated class name.
class `BrowseFragment$$ViewBinder`<T : BrowseFragment> : ButterKnife.ViewBinder<T> {
    /**
     * Each findRequiredView throws if the id is absent from source, so the fragment's layout must
     * contain every id listed here.
     */
    override fun bind(finder: ButterKnife.Finder, t: T, source: Any?) {
        // castView checks the found view against the field's declared type, so a layout view of
        // the wrong type fails here rather than at first use.
        t.browseContentContainer = finder.castView(finder.findRequiredView(source, R.id.browse_content_container, "field 'browseContentContainer'"), R.id.browse_content_container, "field 'browseContentContainer'")
        t.browseRecyclerView = finder.castView(finder.findRequiredView(source, R.id.browse_recycler_view, "field 'browseRecyclerView'"), R.id.browse_recycler_view, "field 'browseRecyclerView'")
        // These fields take a plain View, so no cast is needed.
        t.breadcrumbHolder = finder.findRequiredView(source, R.id.breadcrumb_holder, "field 'breadcrumbHolder'")
        t.breadcrumbRecyclerView = finder.castView(finder.findRequiredView(source, R.id.breadcrumb_recycler_view, "field 'breadcrumbRecyclerView'"), R.id.breadcrumb_recycler_view, "field 'breadcrumbRecyclerView'")
        t.breadcrumbAnimatorView = finder.castView(finder.findRequiredView(source, R.id.breadcrumb_animator_view, "field 'breadcrumbAnimatorView'"), R.id.breadcrumb_animator_view, "field 'breadcrumbAnimatorView'")
        t.browseContainer = finder.findRequiredView(source, R.id.browse_container, "field 'browseContainer'")
        t.globalMessageBannerContainer = finder.castView(finder.findRequiredView(source, R.id.global_msg_banner_container, "field 'globalMessageBannerContainer'"), R.id.global_msg_banner_container, "field 'globalMessageBannerContainer'")
        t.autoApplyPromoCodeBanner = finder.castView(finder.findRequiredView(source, R.id.auto_apply_promo_code_view, "field 'autoApplyPromoCodeBanner'"), R.id.auto_apply_promo_code_view, "field 'autoApplyPromoCodeBanner'")
        // The lookup uses the generic dismiss_icon id and takes the first match under source, so a
        // second view with that id elsewhere in the layout could be bound instead.
        t.globalMsgBannerDismissIcon = finder.findRequiredView(source, R.id.dismiss_icon, "field 'globalMsgBannerDismissIcon'")
        t.merchZonesViewPager = finder.castView(finder.findRequiredView(source, R.id.merch_zones_view_pager, "field 'merchZonesViewPager'"), R.id.merch_zones_view_pager, "field 'merchZonesViewPager'")
        t.productRecommendationsContainer = finder.castView(finder.findRequiredView(source, R.id.product_recommendations_container, "field 'productRecommendationsContainer'"), R.id.product_recommendations_container, "field 'productRecommendationsContainer'")
        t.bottomShadow = finder.findRequiredView(source, R.id.bottom_shadow, "field 'bottomShadow'")
        t.topShadow = finder.findRequiredView(source, R.id.top_shadow, "field 'topShadow'")
        t.browseRecyclerViewContainer = finder.findRequiredView(source, R.id.browse_recycler_view_container, "field 'browseRecyclerViewContainer'")
        t.loadingIndicatorView = finder.castView(finder.findRequiredView(source, R.id.loading_indicator_view, "field 'loadingIndicatorView'"), R.id.loading_indicator_view, "field 'loadingIndicatorView'")
        t.browseToutContainer = finder.castView(finder.findRequiredView(source, R.id.browse_tout_container, "field 'browseToutContainer'"), R.id.browse_tout_container, "field 'browseToutContainer'")
    }

    /**
     * Clears every field set in bind so the fragment holds no views after its view is destroyed;
     * add any new binding to both methods.
     */
    override fun unbind(t: T) {
        t.browseContentContainer = null
        t.browseRecyclerView = null
        t.breadcrumbHolder = null
        t.breadcrumbRecyclerView = null
        t.breadcrumbAnimatorView = null
        t.browseContainer = null
        t.globalMessageBannerContainer = null
        t.autoApplyPromoCodeBanner = null
        t.globalMsgBannerDismissIcon = null
        t.merchZonesViewPager = null
        t.productRecommendationsContainer = null
        t.bottomShadow = null
        t.topShadow = null
        t.browseRecyclerViewContainer = null
        t.loadingIndicatorView = null
        t.browseToutContainer = null
    }
}
