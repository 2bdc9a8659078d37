package com.melvalor.android.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvalor.android.internal.util.ErrorReporter;
import com.melvalor.android.internal.util.MelvalorLogger;

import java.lang.ref.WeakReference;

/**
 * Tracks network connectivity and notifies the registered listener and
 * callback when it changes.
 */
class ForegroundTracker {

    interface ForegroundListener {
        void onConnectivityChanged(boolean connected);
    }

    /**
     * Receiver for connectivity changes; non-null while registered.
     */
    private BroadcastReceiver receiver;
    /**
     * Held weakly, so the listener is not kept alive by the tracker.
     */
    volatile WeakReference<ForegroundListener> listener;
    private Context context;
    private ConnectivityManager connectivityManager;
    /**
     * Current state of connectivity.
     */
    private volatile boolean connected;

    /**
     * Callback to run when connectivity state is <b>changed</b>.
     */
    private volatile WeakReference<Runnable> callback;

    ForegroundTracker() {
        initialize();
    }

     /**
      * The receiver is static and holds the tracker weakly, so registration with the context does
      * not keep the tracker alive.
      */
     static class ConnectivityReceiver extends BroadcastReceiver {
        private final WeakReference<ForegroundTracker> owner;

         /**
         * Constructor for a ConnectivityReceiver.
         * @param owner Tracker to notify of connectivity changes
         *
          */
         ConnectivityReceiver(@NonNull WeakReference<ForegroundTracker> owner) {
             this.owner = owner;
         }
         @MainThread
         @Override
         public void onReceive(Context context, Intent intent) {
             ErrorReporter.assertMainThread();
             ForegroundTracker tracker = owner.get();
             // The tracker is gone, so the receiver unregisters itself to stop further broadcasts.
             if (tracker == null) {
                 MelvalorLogger.log(MelvalorLogger.WARN, "ConnectivityManager", null, "Unexpected onReceive, will unregisterReceiver");
                 context.unregisterReceiver(this);
                 return;
             }

             String action = intent.getAction();
             if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                 return;
             }

             tracker.updateState(tracker.connectivityManager);
         }
     }

    @MainThread
    private void updateState(@Nullable ConnectivityManager connectivityManager) {
        ErrorReporter.assertMainThread();
        boolean old = this.connected;
        // Without a receiver or manager, the state is reported as disconnected.
        if (isRegistered() && connectivityManager != null) {
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            this.connected = info != null && info.isConnected();
        } else {
            this.connected = false;
        }
        // Listener and callback run only when the state actually changes.
        if (this.connected == old) {
            return;
        }

        if(this.listener != null) {
            ForegroundListener listener = this.listener.get();
            if (listener != null) {
                listener.onConnectivityChanged(this.connected);
            }
        }
        if(this.callback != null){
            Runnable callback = this.callback.get();
            if(callback != null){
                callback.run();
            }
        }
    }

    boolean isRegistered() {
        return receiver != null;
    }

    void initialize() {
        // Must run before the context is replaced, because unregistering uses the current context.
        // The callback is not cleared.
        unregister();
        listener = null;
        context = AppEnvironment.getContext();
        connectivityManager = null;
        if (context != null) {
            connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        }
    }

    @MainThread
    void register() {
        ErrorReporter.assertMainThread();
        // Calling register again while registered does nothing.
        if (context != null && !isRegistered()) {
            IntentFilter connectivityFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            receiver = new ForegroundTracker.ConnectivityReceiver(new WeakReference<>(this));
            context.registerReceiver(receiver, connectivityFilter);
            // The initial state is read right after registering, so listeners learn of an existing
            // connection.
            updateState(connectivityManager);
        }
    }

    /**
     * Unregisters for changes only if we are already registered.
     */
    void unregister() {
        if (context != null && isRegistered()) {
            context.unregisterReceiver(receiver);
            // The receiver is cleared first, so updateState sees the tracker as unregistered and
            // reports disconnected. This also requires the main thread.
            receiver = null;
            updateState(null);
        }
    }

}
