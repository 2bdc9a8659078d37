package com.melvalor.android.internal.util;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

// Error reporting and helpers for running tasks safely on the main or background threads
public class ErrorReporter {
    public static final Looper MAIN_LOOPER = Looper.getMainLooper();

    public static final Handler MAIN_HANDLER = new Handler(MAIN_LOOPER);

    /**
     * Volatile so a change made on one thread is seen by reporters on every other thread. When
     * true, every reportError call throws after logging, including the calls inside
     * TaskRunnable.run().
     */
    static volatile boolean throwOnError = false;

    /**
     * Always logs under the "SafetyUtil" tag. The flag decides whether the Error wrapping t is
     * attached to the log entry; the Error itself is built either way, so it can be thrown when
     * throwOnError is set.
     */
    public static void reportError(
        int level, @NonNull String tag, @Nullable Throwable t, boolean type
    ) {
        Error error = new Error(tag, t);
        MelvalorLogger.log(level, "SafetyUtil", type? error : null, tag);
        if (throwOnError) throw error; // Rethrow when enabled
    }

    public static void assertMainThread() {
        // This compares looper identity. A thread without a looper has a null looper, so it also
        // counts as non-main.
        if (Looper.myLooper() != MAIN_LOOPER) {
            reportError(0, "Called on non-main thread", null, false);
        }
    }

    public static void closeQuietly(Closeable c, boolean report) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException e) {
            if (report) {
                MelvalorLogger.log(MelvalorLogger.WARN, "SafetyUtil", e, "Error closing");
            }
        }
    }

    /**
     * Returns false after reporting in three cases: a null handler, a null task, or postDelayed
     * refusing the message (for example, when the handler's looper is quitting).
     */
    public static boolean runAfterDelay(long delayMS, @NonNull Handler handler, @NonNull ScheduledTask weakSafeRunnable) {
        boolean ret = true;
        if (handler == null) {
            reportError(MelvalorLogger.ERROR, "RunAfterDelay exception", new NullPointerException("null handler"), true);
            ret = false;
        }
        else if (weakSafeRunnable == null) {
            reportError(MelvalorLogger.WARN, "RunAfterDelay exception", new NullPointerException("null weakSafeRunnable"), true);
            ret = false;
        }
        else if (!handler.postDelayed(weakSafeRunnable, delayMS)) {
            reportError(MelvalorLogger.ERROR, "RunAfterDelay exception", new IllegalThreadStateException("postDelayed rejected"), true);
            ret = false;
        }
        return ret;
    }

    /** Runs the task on a later turn of the main thread. */
    public static boolean postTask(@NonNull TaskRunnable safeRunnable) {
        return runAsyncOnHandler(MAIN_HANDLER, safeRunnable);
    }

    public static boolean runAsyncOnHandler(@NonNull Handler handler, @NonNull TaskRunnable safeRunnable) {
        boolean ret = true;
        if (handler == null) {
            reportError(MelvalorLogger.ERROR, "RunAsyncOnHandler exception", new NullPointerException("null handler"), true);
            ret = false;
        }
        else if (safeRunnable == null) {
            reportError(MelvalorLogger.WARN, "RunAsyncOnHandler exception", new NullPointerException("null safeRunnable"), true);
            ret = false;
        }
        else if (!handler.post(safeRunnable)) {
            reportError(MelvalorLogger.ERROR, "RunAsyncOnHandler exception", new IllegalThreadStateException("post rejected"), true);
            ret = false;
        }
        return ret;
    }

    private static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
        private final AtomicInteger counter = new AtomicInteger(1);

        public Thread newThread(@NonNull Runnable r) {
            // Threads are numbered from 1. The counter is atomic because the pool may create
            // threads from several threads at once.
            return new Thread(r, "EVG #" + counter.getAndIncrement());
        }
    };

    /**
     * Example: with 2 cores, max(3, 2) + 1 = 4 core threads and 4 * 2 + 1 = 9 maximum. Threads
     * beyond the core count start only once the 128-slot queue is full. When the queue is full and
     * all maximum threads are busy, execute throws RejectedExecutionException, which
     * runInBackground catches.
     */
    private static final Executor BACKGROUND_EXECUTOR = new ThreadPoolExecutor(
        Math.max(3, Runtime.getRuntime().availableProcessors()) + 1, // Core pool size: cores + 1, at least 4
        (Math.max(3, Runtime.getRuntime().availableProcessors()) + 1) * 2 + 1, // Maximum pool size: core size x 2 + 1
        1,
        TimeUnit.SECONDS, // Keep alive 1 second
        new LinkedBlockingQueue<Runnable>(128), // Holds up to 128 outstanding tasks
        THREAD_FACTORY
    );

    public static boolean runInBackground(@NonNull TaskRunnable safeRunnable) {
        boolean ret = true;
        if (safeRunnable == null) {
            reportError(MelvalorLogger.WARN, "RunInBackground exception", new NullPointerException("null safeRunnable"), true);
            ret = false;
        }
        else try {
            BACKGROUND_EXECUTOR.execute(safeRunnable);
        } catch (RejectedExecutionException e) {
            reportError(MelvalorLogger.ERROR, "RunInBackground exception", e, true);
            ret = false;
        }
        return ret;
    }

    public static boolean runOnMain(@NonNull TaskRunnable safeRunnable) {
        boolean ret = true;
        if (safeRunnable == null) {
            reportError(MelvalorLogger.WARN, "RunOnMain exception", new NullPointerException("null safeRunnable"), true);
            ret = false;
        }
        else if (Looper.myLooper() == MAIN_LOOPER) {
            safeRunnable.run();
        }
        else {
            ret = runAsyncOnHandler(MAIN_HANDLER, safeRunnable);
        }
        return ret;
    }

    /**
     * Takes a plain Runnable, so nothing here catches its exceptions. When it runs inline they
     * reach the caller.
     */
    public static boolean runOnMainExternal(@NonNull Runnable runnable) {
        boolean ret = true;
        if (runnable == null) {
            reportError(MelvalorLogger.WARN, "RunOnMainExternal exception", new NullPointerException("null runnable"), true);
            ret = false;
        }
        else if (Looper.myLooper() == MAIN_LOOPER) {
            runnable.run();
        }
        else if (!MAIN_HANDLER.post(runnable)) {
            reportError(MelvalorLogger.ERROR, "RunOnMainExternal exception", new IllegalThreadStateException("post rejected"), true);
            ret = false;
        }
        return ret;
    }

    // Runnable that catches and reports any exception thrown by execute(), recording start and end times
    public abstract static class TaskRunnable implements Runnable {
        private final CountDownLatch latch = new CountDownLatch(1);
        volatile long startTime;
        volatile long endTime;
        volatile Exception exception;
        public volatile String tag;

        public abstract void execute(); // Can throw general exceptions, these are caught by run()

        /**
         * Final so subclasses cannot bypass the catch. The finally block sets endTime and releases
         * the latch even when execute throws, or when reportError throws.
         */
        public final void run() {
            try {
                startTime = System.currentTimeMillis();
                execute();
            }
            catch (Exception e) { // Public run() method cannot throw exceptions
                exception = e;
                // The volatile tag is read once so the null/empty check and its use see the same
                // value.
                String currentTag = tag;
                ErrorReporter.reportError(MelvalorLogger.ERROR, currentTag == null || currentTag.isEmpty() ? "SafeRunnable run exception" : currentTag, e, true);
            }
            finally {
                endTime = System.currentTimeMillis();
                latch.countDown();
            }
        }
    }

    // Holds the wrapped task through a WeakReference; if it has been collected, running only logs.
    public static class ScheduledTask extends TaskRunnable {
        /**
         * Weak, so a task posted to a handler does not keep the wrapped task alive. Whoever owns
         * it must hold a strong reference until it runs.
         */
        final WeakReference<TaskRunnable> runnableRef;

        // Just wrap the instance passed in
        public ScheduledTask(@NonNull TaskRunnable runnable) {
            WeakReference<TaskRunnable> ref = new WeakReference<>(runnable);
            runnableRef = ref;
        }

        // Runs the wrapped task if it is still referenced
        public void execute() {
            TaskRunnable runnable = runnableRef.get();
            if (runnable == null) {
                MelvalorLogger.log(MelvalorLogger.DEBUG, "SafetyUtil", null, "WeakSafeRunnable run, instance null");
            } else {
                // run() catches and reports the wrapped task's own exceptions.
                runnable.run();
            }
        }
    }

    /**
     * Holds the task strongly, so the weak reference in pending stays valid for as long as this
     * object lives. At most one run is pending at a time.
     */
    public static class DelayedTask {
        private final Handler handler;
        private final TaskRunnable runnable;
        private ScheduledTask pending;

        public DelayedTask(@NonNull Handler handler, @NonNull TaskRunnable runnable) {
            this.handler = handler;
            this.runnable = runnable;
        }

        public void cancel() {
            if (handler != null && pending != null) {
                handler.removeCallbacks(pending);
                if (pending != runnable) pending.runnableRef.clear();
                pending = null;
            }
        }

        public boolean isIdle() {
            // pending is not cleared when the task runs. This therefore reports false until
            // cancel() or a failed schedule.
            return pending == null;
        }

        public void schedule(long delayMillis) {
            // Cancelling first makes a reschedule replace the earlier run instead of adding a
            // second one.
            cancel();
            if (runnable instanceof ScheduledTask) {
                pending = (ScheduledTask) runnable;
            } else {
                pending = new ScheduledTask(runnable);
            }
            if (!runAfterDelay(delayMillis, handler, pending)) {
                pending = null; // Failed to schedule run
            }
        }
    }

    // Exception that logs itself on creation when level is positive
    public static class ViewParseException extends Exception {
        public ViewParseException(int level, @NonNull String tag, @Nullable Throwable t, @NonNull String message) {
            super(message, t);
            // Logging happens at construction, whether or not the exception is thrown. A level of
            // 0 or below skips it.
            if (level > 0) MelvalorLogger.log(level, tag, t, message);
        }
    }
}
