// The caldetor UGC client's media kinds (missing from the tree; written from its callers).
package com.caldetor.android.types;

/**
 * NetworkMedia subclasses report one of these three from getType.
 */
public enum MediaType { PHOTO, VIDEO, GIF }
