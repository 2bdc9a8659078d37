package com.datadog.android.core.internal;

/**
 * Holds no members.
 */
public final class CoreConstants {
}
