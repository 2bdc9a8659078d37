// The caldetor UGC client's media base type (missing from the tree; written from its callers).
package com.caldetor.android.types;

/**
 * Subclasses name their kind through getType, returning a MediaType constant.
 */
public abstract class NetworkMedia {
    public abstract MediaType getType();
}
