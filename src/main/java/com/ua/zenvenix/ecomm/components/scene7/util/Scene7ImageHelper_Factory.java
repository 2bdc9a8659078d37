package com.ua.zenvenix.ecomm.components.scene7.util;

import dagger.internal.Factory;

import com.shop.scene7.ImageRequestFactory;
import com.squareup.picasso.Picasso;

import javax.inject.Provider;

/**
 * Injection factory that builds Scene7ImageHelper from provided Picasso and ImageRequestFactory.
 */
public final class Scene7ImageHelper_Factory implements Factory<Scene7ImageHelper> {
    private final Provider<Picasso> picassoProvider;
    private final Provider<ImageRequestFactory> scene7UrlBuilderProvider;

    public Scene7ImageHelper_Factory(Provider<Picasso> provider, Provider<ImageRequestFactory> provider2) {
        this.picassoProvider = provider;
        this.scene7UrlBuilderProvider = provider2;
    }

    @Override
    public Scene7ImageHelper get() {
        // Each call asks both providers again, so every get() builds a new Scene7ImageHelper; any
        // sharing of the Picasso or ImageRequestFactory instances depends on what the providers
        // return.
        return newInstance(this.picassoProvider.get(), this.scene7UrlBuilderProvider.get());
    }

    public static Scene7ImageHelper_Factory create(Provider<Picasso> provider, Provider<ImageRequestFactory> provider2) {
        return new Scene7ImageHelper_Factory(provider, provider2);
    }

    /**
     * Static path that builds the helper from ready instances, bypassing the providers.
     */
    public static Scene7ImageHelper newInstance(Picasso picasso, ImageRequestFactory imageRequestFactory) {
        return new Scene7ImageHelper(picasso, imageRequestFactory);
    }
}
