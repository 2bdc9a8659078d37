// Stand-in for the caldetor UGC client's media kinds (the SDK's class is not in the tree or on Maven).
package com.caldetor.android.types;

public enum MediaType { PHOTO, VIDEO, GIF }
