package com.ua.rensatix.common.app.injection.module;

import com.ua.rensatix.bluecore.Bluecore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory that hands out the Bluecore from ShopModule; every get() goes back to the module,
 * so any caching is up to the module or component.
 */
public final class ShopModule_ProvideBluecoreFactory implements Factory<Bluecore> {
    private final ShopModule module;

    public ShopModule_ProvideBluecoreFactory(ShopModule module) {
        this.module = module;
    }

    public static ShopModule_ProvideBluecoreFactory create(ShopModule shopModule) {
        return new ShopModule_ProvideBluecoreFactory(shopModule);
    }

    /**
     * Throws NullPointerException if the module returns null, since this provider is not marked
     * nullable.
     */
    public static Bluecore provideBluecore(ShopModule shopModule) {
        return Preconditions.checkNotNull(shopModule.provideBluecore(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Bluecore get() {
        return provideBluecore(this.module);
    }
}
