package com.caldetor.android.types;

import java.util.List;

/**
 * One media entry; every field comes from JSON and may be null, including the products list.
 */
public class MediaApiItem {
    private String id;
    private NetworkMedia media;
    private List<ProductDetails> products;
    private MediaSource source;

    public String getId() {
        return this.id;
    }

    public NetworkMedia getMedia() {
        return this.media;
    }

    public List<ProductDetails> getProducts() {
        return this.products;
    }

    public MediaSource getSource() {
        return this.source;
    }
}
