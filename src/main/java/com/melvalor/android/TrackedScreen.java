package com.melvalor.android;

import com.melvalor.android.internal.InAppMessageListener;

/**
 * The tracking surface of one activity's screen.
 */
public interface TrackedScreen extends InAppMessageListener {
}
