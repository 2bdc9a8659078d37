package com.ua.rensatix.common.ui;

import com.ua.rensatix.common.app.ShopDeepLinkManager;
import com.ua.rensatix.common.data.NewRelicEventManager;


/**
 * Field injectors for MainActivity; each writes a non-private field directly.
 */
public final class MainActivity_MembersInjector {
    public static void injectDeepLinkManager(MainActivity mainActivity, ShopDeepLinkManager shopDeepLinkManager) {
        mainActivity.deepLinkManager = shopDeepLinkManager;
    }

    public static void injectNewRelicEventManager(MainActivity mainActivity, NewRelicEventManager newRelicEventManager) {
        mainActivity.newRelicEventManager = newRelicEventManager;
    }

    /**
     * Sets the bag badge presenter on the activity.
     */
    public static void injectPresenter(MainActivity mainActivity, BagBadgePresenter bagBadgePresenter) {
        mainActivity.presenter = bagBadgePresenter;
    }
}
