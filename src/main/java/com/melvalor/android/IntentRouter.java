/*
 * SDK front where static calls handle setup and the abstract methods are the runtime actions,
 * carried out by the instance that AppEnvironment hands back. initialize gives the Application to
 * AppEnvironment, so it must run before getInstance or setLogLevel is relied on.
 */
package com.melvalor.android;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvalor.android.internal.AppEnvironment;
import com.melvalor.android.internal.util.MelvalorLogger;

/**
 * The SDK's public entry: {@link #initialize} once from Application.onCreate, then {@link #getInstance}.
 */
public abstract class IntentRouter {

    public static void initialize(@NonNull Application application) {
        AppEnvironment.init(application);
    }

    @NonNull
    public static IntentRouter getInstance() {
        return AppEnvironment.getSdk();
    }

    /** 0 logs nothing, 4000 logs everything. */
    public static void setLogLevel(int level) {
        MelvalorLogger.setLogLevel(level);
    }

    public abstract void start(@NonNull Link clientConfig);

    public abstract void setUserId(@Nullable String userId);

    public abstract void setAttribute(@NonNull String name, @Nullable String value);

    /**
     * Nullable, so callers must handle an activity for which no screen is returned.
     */
    @Nullable
    public abstract TrackedScreen getScreenForActivity(@NonNull Activity activity);

    public abstract boolean handleDeepLink(@NonNull Intent intent);

    public abstract void setPushToken(@Nullable String token);
}
