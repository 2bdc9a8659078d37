package com.ua.rensatix.common.app.injection.module;

import com.ua.zenvenix.ecomm.components.common.util.StopWatch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the module's StopWatch; the suffixed name has to track the module method's name
 * exactly.
 */
public final class ShopModule_ProvidesStopWatch$uashop_2_16_2_11042021_defaultMainReleaseFactory implements Factory<StopWatch> {
    private final ShopModule module;

    public ShopModule_ProvidesStopWatch$uashop_2_16_2_11042021_defaultMainReleaseFactory(ShopModule shopModule) {
        this.module = shopModule;
    }

    public static ShopModule_ProvidesStopWatch$uashop_2_16_2_11042021_defaultMainReleaseFactory create(ShopModule shopModule) {
        return new ShopModule_ProvidesStopWatch$uashop_2_16_2_11042021_defaultMainReleaseFactory(shopModule);
    }

    /**
     * Throws NullPointerException if the module returns null, since the binding is non-nullable.
     */
    public static StopWatch providesStopWatch$uashop_2_16_2_11042021_defaultMainRelease(ShopModule shopModule) {
        return Preconditions.checkNotNull(shopModule.providesStopWatch$uashop_2_16_2_11042021_defaultMainRelease(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public StopWatch get() {
        return providesStopWatch$uashop_2_16_2_11042021_defaultMainRelease(this.module);
    }
}
