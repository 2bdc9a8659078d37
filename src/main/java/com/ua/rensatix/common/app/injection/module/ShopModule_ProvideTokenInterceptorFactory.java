package com.ua.rensatix.common.app.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

/**
 * Supplies an OkHttp Interceptor from the module with no inputs of its own.
 */
public final class ShopModule_ProvideTokenInterceptorFactory implements Factory<Interceptor> {
  private final ShopModule module;

  public ShopModule_ProvideTokenInterceptorFactory(ShopModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    return provideTokenInterceptor(module);
  }

  public static ShopModule_ProvideTokenInterceptorFactory create(ShopModule module) {
    return new ShopModule_ProvideTokenInterceptorFactory(module);
  }

  /** Proxies {@link ShopModule#provideTokenInterceptor()}. */
  public static Interceptor provideTokenInterceptor(ShopModule instance) {
    // A null interceptor from the module is rejected here, before it could be added to an HTTP
    // client.
    return Preconditions.checkNotNullFromProvides(instance.provideTokenInterceptor());
  }
}
