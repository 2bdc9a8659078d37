package com.ua.rensatix.common.app.injection.module;

import com.ua.velsania.service.CmsContentApiRx;
import com.ua.rensatix.common.app.ShopPreferenceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds CmsContentApiRx from ShopModule, pulling the preference manager from its provider on each
 * call.
 */
public final class ShopModule_ProvideCmsContentApiRxFactory implements Factory<CmsContentApiRx> {
    private final ShopModule module;
    private final Provider<ShopPreferenceManager> preferenceManagerProvider;

    public ShopModule_ProvideCmsContentApiRxFactory(ShopModule shopModule, Provider<ShopPreferenceManager> provider) {
        this.module = shopModule;
        this.preferenceManagerProvider = provider;
    }

    public static ShopModule_ProvideCmsContentApiRxFactory create(ShopModule shopModule, Provider<ShopPreferenceManager> provider) {
        return new ShopModule_ProvideCmsContentApiRxFactory(shopModule, provider);
    }

    /**
     * A null from the module fails here with NullPointerException instead of reaching injection
     * sites.
     */
    public static CmsContentApiRx provideCmsContentApiRx(ShopModule shopModule, ShopPreferenceManager shopPreferenceManager) {
        return Preconditions.checkNotNull(shopModule.provideCmsContentApiRx(shopPreferenceManager), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CmsContentApiRx get() {
        // The preference manager is fetched lazily, only when get() runs, not when the factory is
        // built.
        return provideCmsContentApiRx(this.module, this.preferenceManagerProvider.get());
    }
}
