package com.melvalor.android.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.WindowManager;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvalor.android.MelvalorActivity;
import com.melvalor.android.TrackedScreen;
import com.melvalor.android.internal.util.ErrorReporter;
import com.melvalor.android.internal.util.MelvalorLogger;
import com.melvalor.android.internal.util.JSONUtil;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;

/**
 * Encapsulates basic {@link android.app.Activity} lifecycle events.
 */
class ActivityLifecycleEvents extends AnalyticsTracker implements TrackedScreen {
    /**
     * Starts at -1 so the first screen is named "0"; names are unique per process.
     */
    private static final AtomicInteger idCounter = new AtomicInteger(-1);

    /**
     * Insertion order is recency: setState re-adds a screen on reaching Running, so the last entry
     * is the most recently resumed and the first is the oldest.
     */
    private final static LinkedHashSet<WeakReference<ActivityLifecycleEvents>> runningScreens =
            new LinkedHashSet<>();
    private final static List<ActivityLifecycleEvents> screens =
        new LinkedList<>();

    /**
     * The numeric order matters: setState and isVisible compare states with < and >=.
     */
    private final static int STATE_INVISIBLE = 0;
    private final static int STATE_VISIBLE = 1;
    private final static int STATE_RUNNING = 2;

    private final static int STATE_FLAG_SKIP_BACKGROUND = 0x1;
    private final static int STATE_FLAG_SKIP_COLLECTION_MANAGEMENT = 0x2;

    private volatile int state = STATE_INVISIBLE;
    private final WeakReference<ActivityLifecycleEvents> selfRef = new WeakReference<>(this);
    private final WeakReference<Activity> activityRef;
    private ErrorReporter.DelayedTask pendingDispatch;

    private ActivityLifecycleEvents(@Nullable Activity parentActivity) {
        super(Integer.toString(idCounter.incrementAndGet()));
        this.activityRef = new WeakReference<>(parentActivity);

        if (parentActivity != null) {
            MelvalorLogger.log(MelvalorLogger.DEBUG, "Screen", null, "[", name,
                "], Init, parent activity [", parentActivity.toString(), "]");
        }
    }

    @NonNull
    private static String stateName(int state) {
        switch (state) {
        case STATE_INVISIBLE:
            return "Invisible";

        case STATE_VISIBLE:
            return "Visible";

        case STATE_RUNNING:
            return "Running";

        default:
            return "";
        }
    }

    @Override
    @MainThread
    protected void onBackground() {
        super.onBackground();

        // Only once the SDK is inactive. SKIP_BACKGROUND stops setState from calling onBackground
        // again, which would recurse.
        if (sdkProvider.get().isInactive()) {
            this.setState(STATE_INVISIBLE, STATE_FLAG_SKIP_BACKGROUND);
        }
    }

    @Override
    protected boolean canStart(boolean includeNonRunning) {
        // With includeNonRunning, this screen must also be running. Without it, a screen that is
        // not running may start even when the base check refuses.
        if (includeNonRunning) {
            return super.canStart(true) && isRunning();
        } else {
            return super.canStart(false) || !isRunning();
        }
    }

    /**
     * Does nothing when the state is unchanged, so foreground and background callbacks fire only
     * on real transitions. Any change cancels a pending deferred clear.
     */
    @MainThread
    private void setState(int newState, int stateFlags) {
        ErrorReporter.assertMainThread();

        int oldState = this.state;
        if (oldState == newState) {
            return;
        }

        if (pendingDispatch != null) {
            pendingDispatch.cancel();
            pendingDispatch = null;
        }

        boolean skipBackground = (stateFlags & STATE_FLAG_SKIP_BACKGROUND) != 0;
        boolean skipCollectionManagement = (stateFlags & STATE_FLAG_SKIP_COLLECTION_MANAGEMENT)
            != 0;

        // A jump to Running from anything but Visible is logged but still applied, unless the
        // max-screens check refuses it.
        if (newState == STATE_RUNNING) {
            if (oldState != STATE_VISIBLE) {
                MelvalorLogger.log(MelvalorLogger.WARN, "Screen", null, "[", name,
                    "] Unexpected attempt to transition state from ", stateName(oldState), " to ",
                    stateName(newState));
            }

            // Set only when enforceMaxScreens demotes screens while iterating runningScreens;
            // going Running here would modify that set mid-iteration.
            if (skipCollectionManagement) {
                MelvalorLogger.log(MelvalorLogger.WARN, "Screen", null, "[", name, "] "
                    + "Ignoring attempt to set running, cannot modify collection");
                return; // Collection state does not allow this change
            } else if (!enforceMaxScreens()) {
                return; // Disabled via settings
            }
        }

        this.state = newState;

        logState();

        // Any downward move (Running to Visible, or to Invisible) drops the screen from
        // runningScreens and reports background. Reaching Invisible also clears its handlers and
        // held campaigns.
        if (this.state < oldState) {
            if (!skipCollectionManagement) {
                runningScreens.remove(selfRef);
            }

            if (!skipBackground) {
                onBackground();
            }

            if (this.state == STATE_INVISIBLE) {
                MelvalorLogger.log(MelvalorLogger.INFO, "Screen", null, "[", name,
                    "] Clearing all handlers and held campaigns, screen no longer visible");
                dispatcher.unregister(name);
            }
        } else if (this.state == STATE_RUNNING) {
            // Remove then add moves this screen to the end, marking it as the newest running one.
            runningScreens.remove(selfRef);
            runningScreens.add(selfRef);

            onForeground();
        } else {
            onForeground();
        }
    }

    public boolean isRunning() {
        return state == STATE_RUNNING;
    }

    private boolean isVisible() {
        return state >= STATE_VISIBLE;
    }

    @MainThread
    @Nullable
    public static ActivityLifecycleEvents getScreen(@NonNull Activity activity) {
        return findScreen(activity, true);
    }

    /**
     * Returns null off the main thread or when the SDK is inactive. The scan also purges screens
     * whose activity has been collected, setting them Invisible so their handlers are cleared.
     */
    @MainThread
    @Nullable
    private static ActivityLifecycleEvents findScreen(@NonNull Activity activity,
                                                      boolean warnOnMissingScreen) {
        if (Looper.myLooper() != ErrorReporter.MAIN_LOOPER) {
            ErrorReporter.reportError(MelvalorLogger.ERROR, "getScreenForActivity() called from "
                + "non-main thread", null, true);
            return null;
        }

        if (((MelvalorCore) AppEnvironment.getSdk()).isInactive()) {
            return null;
        }

        Iterator<ActivityLifecycleEvents> iterator = screens.iterator();
        while (iterator.hasNext()) {
            ActivityLifecycleEvents screen = iterator.next();

            if (screen == null) {
                iterator.remove();
                MelvalorLogger.log(MelvalorLogger.WARN, "Screen", null,
                    "getScreenForActivity(): cleanup found null reference");
                continue;
            }

            Activity screenActivity = screen.activityRef.get();
            if (screenActivity == null) {
                MelvalorLogger.log(MelvalorLogger.WARN, "Screen", null, "forActivity: "
                    + "cleanup found screen [", screen.name,
                    "] with missing activity");
                iterator.remove();
                screen.setState(STATE_INVISIBLE, 0);
                continue;
            }

            if (screenActivity.equals(activity)) {
                return screen;
            }
        }

        // A null activity never matches in the loop above, so it is only reported here.
        if (activity == null) {
            MelvalorLogger.log(MelvalorLogger.WARN, "Screen",
                new NullPointerException(), "forActivity: activity null");
        } else if (warnOnMissingScreen) {
            MelvalorLogger.log(MelvalorLogger.WARN, "Screen", null, "forActivity: screen"
                + " not found, called outside lifecycle or ignorable activity: ",
                activity.toString());
        }

        return null;
    }

    @MainThread
    private static boolean isIgnorableActivity(@NonNull Activity activity) {
        ErrorReporter.assertMainThread();

        if (activity == null) { //can't catch with @NonNull, but it seems to be happening
            MelvalorLogger.log(MelvalorLogger.DEBUG, "Screen", null, "isIgnorableActivity:"
                + " null");
            return true;
        }

        // Check that this isn't an MelvalorActivity
        if (activity.getClass() == MelvalorActivity.class) {
            MelvalorLogger.log(MelvalorLogger.DEBUG, "Screen", null, "isIgnorableActivity:"
                + " Melvalor Activity");
            return true;
        }

        Intent intent = activity.getIntent();
        // Checked before the window checks, so a testing intent keeps an activity tracked even
        // without a window.
        if (intent != null && "MelvalorTesting".equals(intent.getAction())) {
            // For testing we never ignore
            return false;
        }

        // Without a window the activity doesn't affect screen anyways.
        // Root > floating > application > sub > system
        if (activity.getWindow() == null) {
            MelvalorLogger.log(MelvalorLogger.DEBUG, "Screen", null, "isIgnorableActivity:"
                + " has no window: ", activity.toString());
            return true;
        }

        // Types above LAST_SUB_WINDOW are system window types, which do not count as app screens.
        if (activity.getWindow().getAttributes().type > WindowManager.LayoutParams.LAST_SUB_WINDOW) {
            MelvalorLogger.log(MelvalorLogger.DEBUG, "Screen", null, "isIgnorableActivity:"
                + " has system window: ", activity.toString());
            return true;
        }

        // Matched by exact class name, so subclasses of a listed class are still tracked.
        if (ignorableClasses.contains(activity.getClass().getName())) {
            MelvalorLogger.log(MelvalorLogger.DEBUG, "Screen", null, "isIgnorableActivity:"
                + " ignorable class: ", activity.getClass().getName());
            return true;
        }

        return false;
    }

    @MainThread
    @Nullable
    static Activity getTopActivity() {
        ErrorReporter.assertMainThread();

        // Copied into a LinkedList because LinkedHashSet has no descending iterator. Walking
        // backwards returns the most recently running activity that still has a window.
        Iterator iterator = new LinkedList<>(runningScreens).descendingIterator();
        while (iterator.hasNext()) {
            ActivityLifecycleEvents screen = ((WeakReference<ActivityLifecycleEvents>)
                iterator.next()).get();
            if (screen != null && screen.isRunning()) {
                Activity activity = screen.activityRef.get();
                if (activity != null && activity.getWindow() != null) {
                    return activity;
                }
            }
        }
        return null;
    }

    private void logState() {
        Activity activity = activityRef.get();
        MelvalorLogger.log(MelvalorLogger.INFO, "Screen", null, "[", name, "] ",
            stateName(state), ", activity: [", activity != null ? activity.toString() : null, "]");
    }

    /**
     * Demotes the oldest running screens to Visible so one slot is left for the caller. Returns
     * false when maxScreens is 0 or less, which blocks Running entirely.
     */
    @MainThread
    private boolean enforceMaxScreens() {
        ErrorReporter.assertMainThread();

        Integer max = settings.getInteger("maxScreens");
        if (max == null) {
            max = 50;
        }

        // There will be at least 1 screen running, otherwise we may not have been able to call
        int removeCount = runningScreens.size() - Math.max(0, max - 1);
        if (removeCount > 0) {
            MelvalorLogger.log(MelvalorLogger.WARN, "Screen", null, "Setting ",
                Integer.toString(removeCount), "/", Integer.toString(runningScreens.size()),
                " screens to not running due to ", Integer.toString(max), " max screens");

            Iterator<WeakReference<ActivityLifecycleEvents>> iterator = runningScreens.iterator();
            // Null and cleared entries are dropped too and still use up removeCount.
            for (; iterator.hasNext() && removeCount-- > 0;) {
                WeakReference<ActivityLifecycleEvents> entry = iterator.next();
                if (entry == null) {
                    iterator.remove();
                    MelvalorLogger.log(MelvalorLogger.WARN, "Screen", null,
                        "maxScreens found null element");
                    continue;
                }

                ActivityLifecycleEvents melvalorScreen = entry.get();
                if (melvalorScreen == null) {
                    iterator.remove();
                    MelvalorLogger.log(MelvalorLogger.WARN, "Screen", null,
                        "maxScreens found missing strong reference");
                    continue;
                }

                // Removed through the iterator before setState; the skip flag keeps setState from
                // touching the set again.
                iterator.remove();
                if (!melvalorScreen.isRunning()) {
                    ErrorReporter.reportError(MelvalorLogger.WARN, "Screen [" +
                        melvalorScreen.name + "] Already not running", null, false);
                    continue;
                }

                // Set not running
                melvalorScreen.setState(STATE_VISIBLE, STATE_FLAG_SKIP_COLLECTION_MANAGEMENT);
            }
        }

        if (max <= 0) {
            MelvalorLogger.log(MelvalorLogger.WARN, "Screen", null, "[", name, "] "
                + "Ignoring attempt to set running, ", Integer.toString(max), " max screens");
            return false;
        }

        return true;
    }

    @MainThread
    @SuppressWarnings("unsued")
    static void onCreateActivity(@NonNull Activity activity) {
        ErrorReporter.assertMainThread();

        if (((MelvalorCore) AppEnvironment.getSdk()).isInactive()) {
            return;
        }

        if (activity == null) { // @NonNull isn't enforced
            MelvalorLogger.log(MelvalorLogger.DEBUG, "Screen", null, "onCreateActivity,"
                + " null");
            return;
        }

        // Any screen already tracked for this activity is retired first, even if the activity is
        // now ignorable.
        ActivityLifecycleEvents screen = findScreen(activity, false);
        if (screen != null) {
            MelvalorLogger.log(MelvalorLogger.WARN, "Screen", null,
                "onCreateActivity, removing existing screen [", screen.name, "]");
            screens.remove(screen);
            screen.setState(STATE_INVISIBLE, 0);
        }

        if (isIgnorableActivity(activity)) {
            MelvalorLogger.log(MelvalorLogger.DEBUG, "Screen", null, "onCreateActivity,"
                + " ignorable Activity: ", activity.toString());
            return;
        }

        screen = new ActivityLifecycleEvents(activity);
        screens.add(screen);
    }

    @MainThread
    @SuppressWarnings("unsued")
    static void onDestroyActivity(@NonNull Activity activity) {
        ActivityLifecycleEvents screen = findScreen(activity, false);
        if (screen == null) {
            return;
        }

        MelvalorLogger.log(MelvalorLogger.DEBUG, "Screen", null, "onDestroyActivity,"
            + " removing screen [", screen.name, "]");
        screens.remove(screen);
        screen.setState(STATE_INVISIBLE, 0);
    }

    @MainThread
    @SuppressWarnings("unsued")
    static void onActivityStarted(@NonNull Activity activity) {
        ActivityLifecycleEvents screen = findScreen(activity, false);
        if (screen == null) {
            return;
        }

        screen.setState(STATE_VISIBLE, 0);
    }

    @MainThread
    @SuppressWarnings("unsued")
    static void onActivityResumed(@NonNull Activity activity) {
        ActivityLifecycleEvents screen = findScreen(activity, false);
        if (screen == null) {
            return;
        }

        screen.setState(STATE_RUNNING, 0);

        // Runs even when the max-screens check left the screen Visible.
        AppEnvironment.getInAppMessageManager().resumeMessage();
    }

    @MainThread
    @SuppressWarnings("unsued")
    static void onActivityPaused(@NonNull Activity activity) {
        ActivityLifecycleEvents screen = findScreen(activity, false);
        if (screen == null) {
            return;
        }

        screen.setState(STATE_VISIBLE, 0);
    }

    @MainThread
    @SuppressWarnings("unsued")
    static void onActivityStopped(@NonNull Activity activity) {
        // Only this callback warns when no screen is found; the others look up quietly.
        ActivityLifecycleEvents screen = findScreen(activity, true);
        if (screen == null) {
            return;
        }

        screen.setState(STATE_INVISIBLE, 0);
    }

    @MainThread
    static void refreshAll() {
        ErrorReporter.assertMainThread();

        for (ActivityLifecycleEvents screen : screens) {
            screen.initialize();
        }
    }

    @SuppressWarnings("unsued")
    private static Set<String> ignorableClasses = new HashSet<>();
    @MainThread
    static void setIgnorableClasses(@Nullable JSONArray array) {
        ErrorReporter.assertMainThread();

        // Built apart and then swapped in whole. A null or empty array clears the list, and
        // entries for which getArrayString gives null are skipped.
        HashSet<String> classes = new HashSet<>();

        if (array != null && array.length() > 0) {
            for (int index = 0; index < array.length(); index++) {
                String value = JSONUtil.getArrayString(array, index);
                if (value != null) {
                    classes.add(value);
                }
            }
        }

        ignorableClasses = classes;
    }

    @MainThread
    static void notifyAllRunning() {
        ErrorReporter.assertMainThread();

        for (ActivityLifecycleEvents screen : screens) {
            screen.onForeground();
        }
    }

    @MainThread
    static void notifyAllHidden() {
        ErrorReporter.assertMainThread();

        for (ActivityLifecycleEvents screen : screens) {
            screen.onBackground();
        }

        // Drop all screens once the SDK is inactive
        if (((MelvalorCore) AppEnvironment.getSdk()).isInactive()) {
            screens.clear();
        }
    }

    @Override
    @MainThread
    protected void checkState() {
        super.checkState();

        // A screen that is not visible keeps its handlers for campaignDispatchTimeout seconds
        // before they are cleared. A missing or non-positive timeout schedules nothing.
        if (!isVisible()) {
            if (pendingDispatch != null) {
                pendingDispatch.cancel();
            }

            Double delay = settings.getDouble("campaignDispatchTimeout");
            if (delay == null || delay <= 0) {
                pendingDispatch = null;
            } else {
                this.pendingDispatch = new ErrorReporter.DelayedTask(ErrorReporter.MAIN_HANDLER,
                    new ErrorReporter.TaskRunnable() {
                        @Override
                        @MainThread
                        public void execute() {
                            ErrorReporter.assertMainThread();

                            // A null here means the task was cancelled after it was queued.
                            if (pendingDispatch == null) {
                                return;
                            }
                            pendingDispatch.cancel();
                            pendingDispatch = null;

                            // The screen may have become visible again before the timeout ran.
                            if (ActivityLifecycleEvents.this.isVisible()) {
                                return;
                            }

                            MelvalorLogger.log(MelvalorLogger.WARN, "Screen", null, "[",
                                ActivityLifecycleEvents.this.name, "] Clearing all handlers and "
                                + "held campaigns, screen still not visible");
                            ActivityLifecycleEvents.this.dispatcher.unregister(name);
                        }
                    });

                // Seconds to milliseconds, e.g. 2.5 becomes 2500.
                this.pendingDispatch.schedule((long) (delay * 1000));
            }
        }
    }

    @Override
    void initialize() {
        super.initialize();
    }
}
