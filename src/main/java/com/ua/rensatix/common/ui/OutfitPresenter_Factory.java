package com.ua.rensatix.common.ui;

import com.ua.zenvenix.ecomm.components.outfit.data.OutfitDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds OutfitPresenter, taking a fresh OutfitDataManager from its provider on every get().
 */
public final class OutfitPresenter_Factory implements Factory<OutfitPresenter> {
    private final Provider<OutfitDataManager> outfitDataManagerProvider;

    public OutfitPresenter_Factory(Provider<OutfitDataManager> provider) {
        this.outfitDataManagerProvider = provider;
    }

    public static OutfitPresenter_Factory create(Provider<OutfitDataManager> provider) {
        return new OutfitPresenter_Factory(provider);
    }

    /**
     * Constructs the presenter directly without going through providers.
     */
    public static OutfitPresenter newInstance(OutfitDataManager outfitDataManager) {
        return new OutfitPresenter(outfitDataManager);
    }

    @Override
    public OutfitPresenter get() {
        return newInstance(this.outfitDataManagerProvider.get());
    }
}
