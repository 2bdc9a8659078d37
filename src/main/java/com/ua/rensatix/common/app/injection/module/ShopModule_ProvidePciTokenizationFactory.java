package com.ua.rensatix.common.app.injection.module;

import pci.tokenization.client.TokenizationSdk;

import com.ua.rensatix.common.app.ShopPreferenceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the TokenizationSdk from ShopModule using a preference manager obtained from its
 * provider.
 */
public final class ShopModule_ProvidePciTokenizationFactory implements Factory<TokenizationSdk> {
    private final ShopModule module;
    private final Provider<ShopPreferenceManager> preferenceManagerProvider;

    public ShopModule_ProvidePciTokenizationFactory(ShopModule shopModule, Provider<ShopPreferenceManager> provider) {
        this.module = shopModule;
        this.preferenceManagerProvider = provider;
    }

    public static ShopModule_ProvidePciTokenizationFactory create(ShopModule shopModule, Provider<ShopPreferenceManager> provider) {
        return new ShopModule_ProvidePciTokenizationFactory(shopModule, provider);
    }

    /**
     * A null SDK from the module throws NullPointerException here rather than being injected.
     */
    public static TokenizationSdk providePciTokenization(ShopModule shopModule, ShopPreferenceManager shopPreferenceManager) {
        return Preconditions.checkNotNull(shopModule.providePciTokenization(shopPreferenceManager), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public TokenizationSdk get() {
        // The preference manager is resolved at get() time, so it must be bindable whenever this
        // runs.
        return providePciTokenization(this.module, this.preferenceManagerProvider.get());
    }
}
