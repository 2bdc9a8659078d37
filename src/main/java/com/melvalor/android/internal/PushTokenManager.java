package com.melvalor.android.internal;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.melvalor.android.internal.util.ErrorReporter;
import com.melvalor.android.internal.util.MelvalorLogger;
import com.melvalor.android.internal.util.JSONUtil;
import com.melvalor.android.internal.util.StringUtil;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

import com.melvalor.android.IntentRouter;

/**
 * Keeps the current and previous push token and reports changes as "ptu" events through the event
 * queue. State changes run on the main thread. A token is stored only while started, push is
 * enabled, and notifications are allowed.
 */
class PushTokenManager {

    protected static final String LOG_TAG = "r";

    private AppSettings config;
    private EventQueue eventQueue;

    private boolean started; // Are we started?
    private String token; // The latest token
    private String previousToken; // The previous token (if any)

    PushTokenManager() {
        initDependencies();
    }

    void reinitialize() {
        ErrorReporter.assertMainThread();
        initDependencies();
    }

    void onPushSettingChanged() {
        ErrorReporter.assertMainThread();

        if (!isPushEnabled()) {
            resetState(true);
        } else {
            boolean wasStarted = started;
            started = true;
            // On a first start the current state is always sent. On a restart it is sent only when
            // a replaced token has not yet been reported.
            if (!wasStarted || previousToken != null) {
                sendTokenUpdate();
            }
            // A fetch runs only when there is no token. Fetched tokens come back through
            // IntentRouter and may reach acceptToken later.
            if (token == null) {
                fetchTokenIfAllowed();
            }
        }
    }

    void refreshFromSettings() {
        ErrorReporter.assertMainThread();

        MelvalorCore core = AppEnvironment.getSdkProvider().get();

        // A disabled core drops the tokens. A core that is merely not started keeps them, so a
        // later restart can report the same token again.
        if (core.isDisabled()) {
            resetState(true);
        } else if (!core.isStarted()) {
            resetState(false);
        }
    }

    void sendTokenUpdate() {
        ErrorReporter.assertMainThread();

        // With both tokens null there is nothing to report. A previous token alone is still sent,
        // so the server learns that it was removed.
        if (!isPushEnabled() || !started || (token == null && previousToken == null)) {
            return;
        }

        MelvalorCore core = AppEnvironment.getSdkProvider().get();

        JSONObject event = core.buildBaseEvent();
        if (event == null) {
            return;
        }

        // Expected data structure (_ptu holds the serialized JSON):
        // {
        //   _ptu: "{GCM: {token: "ABCDEF...", previous: "123456..."}}",
        //   .se: "ptu"
        // }

        JSONObject ptu = new JSONObject();
        JSONObject fcm = new JSONObject();
        // Absent tokens are left out of the "GCM" object, not written as null. Clearing the only
        // token gives {GCM: {previous: "..."}}.
        if(token != null) {
            JSONUtil.putObjectValue(fcm, "token", token);
        }
        if(previousToken != null) {
            JSONUtil.putObjectValue(fcm, "previous", previousToken);
        }
        JSONUtil.putObjectValue(ptu, "GCM", fcm);

        // The payload is stored as a JSON string, not a nested object, to match the _ptu format
        // shown above.
        JSONUtil.putObjectValue(event, "_ptu", ptu.toString());
        JSONUtil.putObjectValue(event, ".se", "ptu");

        MelvalorLogger.log(MelvalorLogger.INFO, LOG_TAG, null, "Firebase push token update event");
        eventQueue.addEvent(event);

        // Cleared only after the event is queued. An early return above keeps the previous token
        // so a later update still reports it.
        previousToken = null;
    }

    /**
     * This can be called from any thread. The empty check runs on the caller's thread, and all
     * state checks and writes are posted to the main thread.
     */
    void acceptToken(final String newToken) {
        if (!StringUtil.hasLength(newToken)) {
            return;
        }

        // Expose only the first 4 characters so we can log for troubleshooting.
        final String shortToken = newToken.substring(0, Math.min(newToken.length(), 4)) + "...";

        // The checks run inside the task, not before posting, because "started" and "token" may
        // change before the task runs.
        ErrorReporter.runOnMain(new ErrorReporter.TaskRunnable() {
            @MainThread
            public void execute() {
                ErrorReporter.assertMainThread();

                if (!started) {
                    // Not started.
                    return;
                }

                if (!isSupportedTokenType(newToken)) {
                    // Not a supported token.
                    return;
                }

                if (newToken.equals(token)) {
                    // Token did not change.
                    return;
                }

                // Notification checks come after the cheap comparisons, so a repeated token never
                // triggers a system service lookup.
                if (!canAcceptToken(shortToken)) {
                    return;
                }

                // The old token becomes "previous" so that the next update reports the
                // replacement. A null old token simply leaves "previous" unset.
                previousToken = token;
                token = newToken;
                MelvalorLogger.log(MelvalorLogger.INFO, LOG_TAG, null, "Accepting token: " + shortToken);
                sendTokenUpdate();
            }
        });
    }

    void onNotificationsDisabled() {
        ErrorReporter.assertMainThread();

        if (!started) {
            // Not started.
            return;
        }

        if (isPushEnabled()) {
            // Push is still on.
            return;
        }
        resetState(true);
    }

    /**
     * When the argument is false, the tokens are kept, so restarting push can resend the existing
     * token.
     */
    private void resetState(boolean initiallyNoWithExistingToken) {
        ErrorReporter.assertMainThread();
        started = false;
        if (initiallyNoWithExistingToken) {
            token = null;
            previousToken = null;
        }
    }

    private boolean isSupportedTokenType(String newToken) {
        return StringUtil.hasLength(newToken) &&
            !newToken.equals("MESSENGER") &&
            !newToken.equals("AP");
    }

    /**
     * The fetcher is chosen once per process. A null result is cached, so later fetches silently
     * do nothing.
     */
    private static final AppEnvironment.LazyValue<java.lang.Runnable> tokenFetchers = createTokenFetchers();

    private static AppEnvironment.LazyValue<Runnable> createTokenFetchers() {
        return new AppEnvironment.LazyValue<Runnable>() {
            @Override
            @Nullable
            protected java.lang.Runnable create() {
                // Reading the constant fails when FirebaseMessaging is absent at runtime. That is
                // why the catch returns before any reflection.
                try {
                    // Touch the class to check that it is available.
                    String scope = FirebaseMessaging.INSTANCE_ID_SCOPE;
                } catch (Exception ex) {
                    MelvalorLogger.log(MelvalorLogger.INFO, LOG_TAG, null,
                        "Class FirebaseMessaging not found. If you are using a newer/different version of Firebase: Please see Melvalor.setFirebaseToken method doc on when to additionally call the method to ensure timely token updates.");
                    return null;
                }
                // The FirebaseMessaging token fetcher is preferred. FirebaseInstanceId variants
                // are tried only if its reflective lookups fail.
                java.lang.Runnable r = createMessagingTokenFetcher(FirebaseMessaging.class);
                if (r != null) {
                    return r;
                }
                try {
                    // Touch the class to check that it is available.
                    Class<?> probe = FirebaseInstanceId.class;
                    // The listener-based getInstanceId path is tried before the synchronous
                    // getToken path.
                    r = createInstanceIdListenerFetcher(FirebaseInstanceId.class);
                    if (r != null) {
                        return r;
                    }
                    r = createInstanceIdTokenFetcher(FirebaseInstanceId.class);
                    if (r != null) {
                        return r;
                    }
                } catch (Exception ex) {
                }
                MelvalorLogger.log(MelvalorLogger.WARN, LOG_TAG, null,
                    "Unable to automatically fetch Firebase token. Please see Melvalor.setFirebaseToken method doc on when to additionally call the method to ensure timely token updates.");
                return null;
            }
        };
    }

    private void initDependencies() {
        this.config = AppEnvironment.getSettings();
        this.eventQueue = AppEnvironment.getEventQueue();
    }

    private boolean isPushEnabled() {
        ErrorReporter.assertMainThread();
        // A missing setting counts as disabled.
        Boolean usePush = this.config.getBoolean("usePushNotifications");
        return usePush != null && usePush;
    }

    private boolean canAcceptToken(final String shortToken) {
        final Context context = AppEnvironment.getContext();
        if (context == null) {
            MelvalorLogger.log(MelvalorLogger.WARN, LOG_TAG, null,
                "No Application (SDK not initialized appropriately), cannot accept token: " + shortToken);
            return false;
        }
        // Disabled notifications block a token on every API level. From API 33, the
        // POST_NOTIFICATIONS runtime permission is also required.
        final NotificationManager nm = (NotificationManager)context.getSystemService(
            Context.NOTIFICATION_SERVICE);
        final int sdkVersion = Build.VERSION.SDK_INT;
        if (!nm.areNotificationsEnabled()) {
            MelvalorLogger.log(MelvalorLogger.DEBUG, LOG_TAG, null,
                "Notifications not enabled, cannot accept token: " + shortToken);
            return false;
        }
        if (sdkVersion >= Build.VERSION_CODES.TIRAMISU) {
            if (context.checkPermission(
                    Manifest.permission.POST_NOTIFICATIONS,
                    android.os.Process.myPid(), android.os.Process.myUid()) !=
                    PackageManager.PERMISSION_GRANTED) {
                MelvalorLogger.log(MelvalorLogger.DEBUG, LOG_TAG, null,
                    "Permission not granted, cannot accept token: " + shortToken);
                return false;
            }
        }
        return true;
    }

    private static void postOnMainThread(ErrorReporter.TaskRunnable task) {
        ErrorReporter.postTask(task);
    }

    private static Runnable createInstanceIdListenerFetcher(Class<? extends Object> instanceIdClass) {
        try {
            // This code is equivalent to the reflection-free statement:
            // FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(
            //     new OnSuccessListener<InstanceIdResult>() {
            //         public void onSuccess(InstanceIdResult idResult) {
            //             IntentRouter.getInstance().setPushToken(idResult.getToken());
            //         }
            //     });
            final Method getInstanceMethod = instanceIdClass.getDeclaredMethod("getInstance");
            final Method getInstanceIdMethod = instanceIdClass.getDeclaredMethod("getInstanceId");

            final Method getTokenMethod = InstanceIdResult.class.getDeclaredMethod("getToken");
            // This holds the task most recently passed to addOnSuccessListener. The proxy returns
            // it from every call.
            final AtomicReference<Object> task = new AtomicReference<>(null);
            ClassLoader classLoader = OnSuccessListener.class.getClassLoader();
            Class<?>[] interfaces = { OnSuccessListener.class };
            // The proxy implements OnSuccessListener, so this code compiles against any Firebase
            // version that provides the class. Errors are logged, never thrown into Firebase.
            InvocationHandler handler = (proxy, method, args) -> {
                try {
                    if (!"onSuccess".equals(method.getName())) {
                        throw new RuntimeException("Unexpected method name: " + method.getName());
                    }
                    Object idResult = args[0];
                    String token = (String)getTokenMethod.invoke(idResult);
                    IntentRouter.getInstance().setPushToken(token);
                } catch (Exception ex) {
                    MelvalorLogger.log(MelvalorLogger.WARN, LOG_TAG, null,
                        "Unable to fetch Firebase token via FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(...)." +
                        "Please see Melvalor.setFirebaseToken method doc on when to additionally call the method to ensure timely token updates.");
                }
                return task.get();
            };
            // One listener instance is shared by every run of the returned fetcher.
            final Object listener = Proxy.newProxyInstance(classLoader, interfaces, handler);
            final Method addOnSuccessListenerMethod =
                Task.class.getDeclaredMethod("addOnSuccessListener", OnSuccessListener.class);

            return () -> {
                try {
                    // Get the instance:
                    Object fcm = getInstanceMethod.invoke(null);
                    // Fetch the instance ID and add our listener:
                    Object idTask = getInstanceIdMethod.invoke(fcm);
                    task.set(idTask);
                    addOnSuccessListenerMethod.invoke(idTask, listener);
                } catch (Exception ex) {
                    MelvalorLogger.log(MelvalorLogger.WARN, LOG_TAG, null,
                        "Unable to fetch Firebase token via FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(...)." +
                        "Please see Melvalor.setFirebaseToken method doc on when to additionally call the method to ensure timely token updates.");
                }
            };
        } catch (Exception ex) {
            return null;
        }
    }

    private static Runnable createInstanceIdTokenFetcher(Class<? extends Object> instanceIdClass) {
        try {
            // This code is equivalent to the reflection-free statement:
            // IntentRouter.getInstance().setPushToken(FirebaseInstanceId.getInstance().getToken());
            final Method getTokenMethod = instanceIdClass.getDeclaredMethod("getToken");
            final Method getInstanceMethod = instanceIdClass.getDeclaredMethod("getInstance");
            ErrorReporter.TaskRunnable task = new ErrorReporter.TaskRunnable() {
                public void execute() {
                    try {
                        // Get the instance:
                        Object fcm = getInstanceMethod.invoke(null);
                        // Get the token:
                        String token = (String)getTokenMethod.invoke(fcm);
                        IntentRouter.getInstance().setPushToken(token);
                    } catch (Exception ex) {
                        MelvalorLogger.log(MelvalorLogger.WARN, LOG_TAG, null,
                            "Unable to fetch Firebase token via FirebaseInstanceId.getInstance().getToken(). " +
                            "Please see Melvalor.setFirebaseToken method doc on when to additionally call the method to ensure timely token updates.");
                    }
                }
            };
            // The synchronous getToken call is posted to the main thread, not run by the caller of
            // the fetcher.
            return () -> postOnMainThread(task);
        } catch (Exception ex) {
            return null;
        }
    }

    private static Runnable createMessagingTokenFetcher(Class<? extends Object> messagingClass) {
        try {
            // This code is equivalent to the reflection-free statement:
            // FirebaseMessaging.getInstance().getToken().addOnSuccessListener(
            //     new OnSuccessListener<String>() {
            //         public void onSuccess(String token) {
            //             IntentRouter.getInstance().setPushToken(token);
            //         }
            //     });
            final Method getInstanceMethod = messagingClass.getDeclaredMethod("getInstance");
            final Method getTokenMethod = messagingClass.getDeclaredMethod("getToken");
            // See createInstanceIdListenerFetcher. Here the success argument is the token string
            // itself.
            final AtomicReference<Object> task = new AtomicReference<>(null);
            ClassLoader classLoader = OnSuccessListener.class.getClassLoader();
            Class<?>[] interfaces = { OnSuccessListener.class };
            InvocationHandler handler = (proxy, method, args) -> {
                try {
                    if (!"onSuccess".equals(method.getName())) {
                        throw new RuntimeException("Unexpected method name: " + method.getName());
                    }
                    String token = (String)args[0];
                    IntentRouter.getInstance().setPushToken(token);
                } catch (Exception ex) {
                    MelvalorLogger.log(MelvalorLogger.WARN, LOG_TAG, null,
                        "Unable to fetch Firebase token via FirebaseMessaging.getInstance().getToken().addOnSuccessListener(...)." +
                        "Please see Melvalor.setFirebaseToken method doc on when to additionally call the method to ensure timely token updates.");
                }
                return task.get();
            };
            final Object listener = Proxy.newProxyInstance(classLoader, interfaces, handler);
            final Method addOnSuccessListenerMethod =
                Task.class.getDeclaredMethod("addOnSuccessListener", OnSuccessListener.class);

            return () -> {
                try {
                    // Get the messaging instance:
                    Object fcm = getInstanceMethod.invoke(null);
                    // Fetch the token and add our listener:
                    Object idTask = getTokenMethod.invoke(fcm);
                    task.set(idTask);
                    addOnSuccessListenerMethod.invoke(idTask, listener);
                } catch (Exception ex) {
                    MelvalorLogger.log(MelvalorLogger.WARN, LOG_TAG, null,
                        "Unable to fetch Firebase token via FirebaseMessaging.getInstance().getToken().addOnSuccessListener(...)." +
                        "Please see Melvalor.setFirebaseToken method doc on when to additionally call the method to ensure timely token updates.");
                }
            };
        } catch (Exception ex) {
            return null;
        }
    }

    private void fetchTokenIfAllowed() {
        Boolean pushTokenFetchAllowed = AppEnvironment.getSettings().getBoolean("allowPushTokenFetch");
        // A missing setting means no automatic fetch. The app must supply the token itself.
        if (pushTokenFetchAllowed != null && pushTokenFetchAllowed) {
            Runnable pushTokenFetcher = tokenFetchers.get();
            if (pushTokenFetcher != null) {
                pushTokenFetcher.run();
            }
        }
    }

}
