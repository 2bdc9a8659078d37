package com.ua.zenvenix.ecomm.components.scene7;

import dagger.internal.Factory;

import java.io.InputStream;

import javax.inject.Provider;

/**
 * Factory for Scene7UrlBuilder that takes its InputStream from an injected provider.
 */
public final class Scene7UrlBuilder_Factory implements Factory<Scene7UrlBuilder> {
  private final Provider<InputStream> fileInputStreamProvider;

  public Scene7UrlBuilder_Factory(Provider<InputStream> fileInputStreamProvider) {
    this.fileInputStreamProvider = fileInputStreamProvider;
  }

  @Override
  public Scene7UrlBuilder get() {
    // A fresh stream is pulled from the provider on every get(); this factory never closes it, so
    // the built Scene7UrlBuilder holds it.
    return newInstance(fileInputStreamProvider.get());
  }

  public static Scene7UrlBuilder_Factory create(Provider<InputStream> fileInputStreamProvider) {
    return new Scene7UrlBuilder_Factory(fileInputStreamProvider);
  }

  public static Scene7UrlBuilder newInstance(InputStream fileInputStream) {
    return new Scene7UrlBuilder(fileInputStream);
  }
}
