package com.ua.rensatix.common.app.injection.module;

import com.ua.zenvenix.ecomm.components.outfit.data.OutfitDataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies OutfitDataManager from ShopModule; each get() calls the module method again.
 */
public final class ShopModule_ProvideOutfitDataManagerFactory implements Factory<OutfitDataManager> {
    private final ShopModule module;

    public ShopModule_ProvideOutfitDataManagerFactory(ShopModule shopModule) {
        this.module = shopModule;
    }

    public static ShopModule_ProvideOutfitDataManagerFactory create(ShopModule shopModule) {
        return new ShopModule_ProvideOutfitDataManagerFactory(shopModule);
    }

    /**
     * Rejects a null manager with NullPointerException because the provides method is not
     * nullable.
     */
    public static OutfitDataManager provideOutfitDataManager(ShopModule shopModule) {
        return Preconditions.checkNotNull(shopModule.provideOutfitDataManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public OutfitDataManager get() {
        return provideOutfitDataManager(this.module);
    }
}
