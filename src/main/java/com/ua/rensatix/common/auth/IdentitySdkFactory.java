package com.ua.rensatix.common.auth;

import io.uacf.identity.sdk.UacfIdentitySdkManager;
import io.uacf.identity.sdk.UacfPasswordIdentitySdk;
import io.uacf.identity.sdk.UacfTokenIdentitySdk;
import io.uacf.identity.sdk.UacfUserIdentitySdk;
import io.uacf.identity.sdk.UacfUserSessionIdentitySdk;

/**
 * Static entry points to the identity SDK manager's sub-SDKs; the private constructor leaves
 * INSTANCE as the only object.
 */
public final class IdentitySdkFactory {
    public static final IdentitySdkFactory INSTANCE = new IdentitySdkFactory();

    /**
     * Each getter delegates straight to UacfIdentitySdkManager, so what it returns depends on that
     * manager's state.
     */
    public static final UacfPasswordIdentitySdk getPasswordIdentitySdkInstance() {
        return UacfIdentitySdkManager.getPasswordIdentitySdk();
    }

    public static final UacfTokenIdentitySdk getTokenIdentitySdkInstance() {
        return UacfIdentitySdkManager.getTokenIdentitySdk();
    }

    public static final UacfUserIdentitySdk getUserIdentitySdk() {
        return UacfIdentitySdkManager.getUserIdentitySdk();
    }

    public static final UacfUserSessionIdentitySdk getUserSessionIdentitySdkInstance() {
        return UacfIdentitySdkManager.getUserSessionIdentitySdk();
    }

    private IdentitySdkFactory() {
    }
}
