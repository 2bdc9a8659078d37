// Stand-in for the caldetor UGC client's media base type (the SDK's class is not in the tree or on Maven).
package com.caldetor.android.types;

public abstract class NetworkMedia {
    public abstract MediaType getType();
}
