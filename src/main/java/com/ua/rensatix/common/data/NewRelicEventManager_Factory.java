package com.ua.rensatix.common.data;

import com.ua.rensatix.common.app.ShopPreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds NewRelicEventManager from the preference manager, producing a new instance on every get()
 * unless the component scopes it.
 */
public final class NewRelicEventManager_Factory implements Factory<NewRelicEventManager> {
    private final Provider<ShopPreferenceManager> preferenceManagerProvider;

    public NewRelicEventManager_Factory(Provider<ShopPreferenceManager> provider) {
        this.preferenceManagerProvider = provider;
    }

    public static NewRelicEventManager_Factory create(Provider<ShopPreferenceManager> provider) {
        return new NewRelicEventManager_Factory(provider);
    }

    /**
     * Creates the manager directly, bypassing providers.
     */
    public static NewRelicEventManager newInstance(ShopPreferenceManager shopPreferenceManager) {
        return new NewRelicEventManager(shopPreferenceManager);
    }

    @Override
    public NewRelicEventManager get() {
        return newInstance(this.preferenceManagerProvider.get());
    }
}
