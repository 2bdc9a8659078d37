package com.caldetor.android.types;

import java.util.Map;

/**
 * Free-form product metadata as string pairs; may be null.
 */
public class ProductDetails {
    private Map<String, String> metadata;

    public Map<String, String> getMetadata() {
        return this.metadata;
    }
}
