package com.melvalor.android.internal;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvalor.android.IntentRouter;
import com.melvalor.android.internal.util.MelvalorLogger;

@SuppressLint("StaticFieldLeak")
public class AppEnvironment {
  /**
   * Besides locking, this object marks an unset lazy value, so a created null can still be cached.
   */
  private static final Object lock = new Object();
  private static Application application;
  private static MelvalorCore melvalor;
  private static AnalyticsTracker contextTracker;
  private static PushTokenManager network;
  private static EventQueue prefs;
  private static InAppMessageManager logger;
  private static ConfigFetcher promoter;
  private static AppLifecycleManager cache;
  private static CampaignDispatcher dispatcher;
  private static ForegroundTracker storage;
  private static AppSettings settings;

  static Object getLock() {
    return lock;
  }

  @Nullable
  public static Context getContext() {
    // Locking on the class uses the same monitor as the static synchronized accessors.
    synchronized (AppEnvironment.class) {
      return application != null ? application.getApplicationContext() : null;
    }
  }

  /**
   * Marked nullable, but as shown it always creates and returns an instance.
   */
  @Nullable
  static synchronized AppLifecycleManager getLifecycle() {
    if (cache == null) {
      cache = new AppLifecycleManager();
    }
    return cache;
  }

  @Nullable
  public static synchronized Application getApplication() {
    return application;
  }

  @NonNull
  static synchronized CampaignDispatcher getDispatcher() {
    if (dispatcher == null) {
      dispatcher = new CampaignDispatcher();
    }
    return dispatcher;
  }

  @NonNull
  static synchronized AppSettings getSettings() {
    if (settings == null) {
      settings = new AppSettings();
    }
    return settings;
  }

  @NonNull
  static synchronized ForegroundTracker getForegroundTracker() {
    if (storage == null) {
      storage = new ForegroundTracker();
    }
    return storage;
  }

  @NonNull
  public static synchronized IntentRouter getSdk() {
    if (melvalor == null) {
      melvalor = new MelvalorCore();
    }
    return melvalor;
  }

  @NonNull
  static synchronized AnalyticsTracker getContextTracker() {
    if (contextTracker == null) {
      contextTracker = new AnalyticsTracker("Global");
    }
    return contextTracker;
  }

  @NonNull
  static synchronized PushTokenManager getScreenTracker() {
    if (network == null) {
      network = new PushTokenManager();
    }
    return network;
  }

  @NonNull
  static synchronized EventQueue getEventQueue() {
    if (prefs == null) {
      prefs = new EventQueue();
    }
    return prefs;
  }

  @NonNull
  static synchronized ConfigFetcher getConfigFetcher() {
    if (promoter == null) {
      promoter = new ConfigFetcher();
    }
    return promoter;
  }

  @NonNull
  static synchronized InAppMessageManager getInAppMessageManager() {
    if (logger == null) {
      logger = new InAppMessageManager();
    }
    return logger;
  }

  public static synchronized void init(@NonNull Application app) {
    setApplication(app);
    MelvalorLogger.initLogLevel(true);
    MelvalorCore.initialize();
  }

  /**
   * A new holder is made on each call. Each holder resolves getSdk once and then keeps its own
   * reference.
   */
  @NonNull
  static LazyValue<MelvalorCore> getSdkProvider() {
    return new LazyValue<MelvalorCore>() {
      @NonNull
      @Override
      protected MelvalorCore create() {
        return (MelvalorCore) getSdk();
      }
    };
  }

  private static synchronized void setApplication(@NonNull Application app) {
    // Given the parameter type, this is true only for null, which clears the stored application.
    if (!(app instanceof Application)) {
      MelvalorLogger.log(
              Integer.MAX_VALUE,
              "Melvalor",
              null,
              "Expected instance of Application but given: " + app);
      application = null;
    } else {
      application = app;
    }
  }

  /**
   * Double-checked initialization. The volatile field makes the created value visible to other
   * threads, and create runs at most once per holder.
   */
  abstract static class LazyValue<T> {
    private volatile Object value = AppEnvironment.getLock();

    @NonNull
    public T get() {
      if (value == AppEnvironment.getLock()) {
        synchronized (this) {
          if (value == AppEnvironment.getLock()) {
            value = create();
          }
        }
      }
      // noinspection ConstantConditions
      return (T) value;
    }

    @NonNull
    protected abstract T create();
  }

  /**
   * Like LazyValue, but create may return null, and that null is cached, so create is not retried.
   */
  abstract static class NullableLazy<T> {
    private volatile Object value = AppEnvironment.getLock();

    @Nullable
    public T get() {
      if (value == AppEnvironment.getLock()) {
        synchronized (this) {
          if (value == AppEnvironment.getLock()) {
            value = create();
          }
        }
      }
      // noinspection ConstantConditions,unchecked
      return (T) value;
    }

    @Nullable
    protected abstract T create();
  }
}
