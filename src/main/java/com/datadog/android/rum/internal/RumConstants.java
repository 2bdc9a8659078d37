package com.datadog.android.rum.internal;

/**
 * Holds no members.
 */
public final class RumConstants {
}
