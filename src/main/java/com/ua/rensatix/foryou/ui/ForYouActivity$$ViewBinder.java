package com.ua.rensatix.foryou.ui;

import butterknife.ButterKnife;

import com.ua.rensatix.R;

/**
 * Binds each annotated field to its view by id. Every view is required, so a layout missing any of
 * these ids fails at bind time instead of leaving a lateinit field unset.
 */
public class ForYouActivity$$ViewBinder<T extends ForYouActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The header container and toolbar ids come from library R classes, not the app's own, so
        // the inflated layout must use those exact ids.
        target.headerContainer = finder.castView(finder.findRequiredView(source, R.id.header_container, "field 'headerContainer'"), R.id.header_container, "field 'headerContainer'");
        target.activityToolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'activityToolbar'"), R.id.toolbar, "field 'activityToolbar'");
        target.errorContainer = finder.castView(finder.findRequiredView(source, com.ua.rensatix.R.id.error_container, "field 'errorContainer'"), com.ua.rensatix.R.id.error_container, "field 'errorContainer'");
        target.loadingIndicator = finder.castView(finder.findRequiredView(source, com.ua.rensatix.R.id.loading_indicator, "field 'loadingIndicator'"), com.ua.rensatix.R.id.loading_indicator, "field 'loadingIndicator'");
        target.globalMessageBannerContainer = finder.castView(finder.findRequiredView(source, com.ua.rensatix.R.id.global_message_banner_container, "field 'globalMessageBannerContainer'"), com.ua.rensatix.R.id.global_message_banner_container, "field 'globalMessageBannerContainer'");
        target.autoApplyPromoCodeBanner = finder.castView(finder.findRequiredView(source, com.ua.rensatix.R.id.auto_apply_promo_code_banner, "field 'autoApplyPromoCodeBanner'"), com.ua.rensatix.R.id.auto_apply_promo_code_banner, "field 'autoApplyPromoCodeBanner'");
        // No cast is needed, since the field is declared as a plain View.
        target.globalMsgBannerDismissIcon = finder.findRequiredView(source, com.ua.rensatix.R.id.global_msg_banner_dismiss_icon, "field 'globalMsgBannerDismissIcon'");
        target.forYouRecyclerView = finder.castView(finder.findRequiredView(source, com.ua.rensatix.R.id.for_you_module_recycler_view, "field 'forYouRecyclerView'"), com.ua.rensatix.R.id.for_you_module_recycler_view, "field 'forYouRecyclerView'");
        target.uaToolbarLogo = finder.castView(finder.findRequiredView(source, com.ua.rensatix.R.id.ua_toolbar_logo, "field 'uaToolbarLogo'"), com.ua.rensatix.R.id.ua_toolbar_logo, "field 'uaToolbarLogo'");
    }

    @Override
    public void unbind(T target) {
        target.headerContainer = null;
        target.activityToolbar = null;
        target.errorContainer = null;
        target.loadingIndicator = null;
        target.globalMessageBannerContainer = null;
        target.autoApplyPromoCodeBanner = null;
        target.globalMsgBannerDismissIcon = null;
        target.forYouRecyclerView = null;
        target.uaToolbarLogo = null;
    }
}
