package com.ua.rensatix.common.app.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

/**
 * Factory for the module's OkHttpClient; the suffixed method name must match the module's method
 * exactly or this class stops compiling.
 */
public final class ShopModule_ProvideOkHttpClient$uashop_2_16_2_11042021_defaultMainReleaseFactory implements Factory<OkHttpClient> {
    private final ShopModule module;

    public ShopModule_ProvideOkHttpClient$uashop_2_16_2_11042021_defaultMainReleaseFactory(ShopModule shopModule) {
        this.module = shopModule;
    }

    public static ShopModule_ProvideOkHttpClient$uashop_2_16_2_11042021_defaultMainReleaseFactory create(ShopModule shopModule) {
        return new ShopModule_ProvideOkHttpClient$uashop_2_16_2_11042021_defaultMainReleaseFactory(shopModule);
    }

    /**
     * Fails fast with NullPointerException when the module yields null, because the binding is
     * non-nullable.
     */
    public static OkHttpClient provideOkHttpClient$uashop_2_16_2_11042021_defaultMainRelease(ShopModule shopModule) {
        return Preconditions.checkNotNull(shopModule.provideOkHttpClient$uashop_2_16_2_11042021_defaultMainRelease(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override // javax.inject.Provider
    public OkHttpClient get() {
        return provideOkHttpClient$uashop_2_16_2_11042021_defaultMainRelease(this.module);
    }
}
