package com.melvalor.android.internal;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.Layout;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collections;

import org.json.JSONObject;

import com.melvalor.android.internal.util.DeviceInfo;
import com.melvalor.android.internal.util.ErrorReporter;
import com.melvalor.android.internal.util.MelvalorLogger;
import com.melvalor.android.internal.util.JSONUtil;
import com.melvalor.android.internal.util.NetworkingUtil;
import com.melvalor.android.internal.util.StringUtil;
import com.ua.rensatix.R;

/**
 * Manages the transformation of an {@link Campaign.InAppCampaign} to a
 * visual/tappable message.
 */
class InAppMessagePresenter { // Must be used/destroyed on UI thread

    /* Configurable */
    private long animDuration;
    @NonNull
    private String position; // top/bottom/center
    private int heightMin; // dp
    private int widthMin; // dp
    private int marginHorizontal; // dp
    private int marginVertical; // dp
    private int paddingHorizontal; // dp
    private int paddingVertical; // dp
    private int backgroundColor;
    private float cornerRadius; // dp
    private int borderWidth; // dp
    private int borderColor;
    private int buttonsHeightMin; // dp
    private int buttonsWidthMin; // dp
    private int buttonsSpacing; // dp
    private boolean buttonsWidthStrict;
    private int swipeAxisLockThreshold; // dp
    private int swipeKeepHoldThreshold; // dp
    private long swipeTimeThreshold; // ms
    private int swipeVelocityThreshold; // dp/s
    private long swipeResetAnimDuration; // ms

    /* Config/Settings */
    private long tapThreshold; // ms
    private boolean animAcrossActivities;
    private boolean useRawCoords;
    private boolean useDisplayFrame;
    private boolean useDisplaySize;
    private int velMaxSamples;
    private int velLookbackInterval; // ms

    /* Internal */
    @NonNull
    private InAppMessageManager manager;
    @NonNull
    final Campaign.InAppCampaign message;
    @Nullable
    private Context context;
    @NonNull
    private InAppMessageListener listener;
    private boolean impressionLogged;

    /* Reflection/Internal */
    private Method rawAxisMethod;
    private Field nativePtrField;
    private int historyCurrent;

    /* Runtime */
    @Nullable
    private MessageLayout currentLayout;

    InAppMessagePresenter(@NonNull Campaign.InAppCampaign message) {
        AppSettings settings = AppEnvironment.getSettings();
        this.context = AppEnvironment.getContext();
        this.listener = AppEnvironment.getContextTracker();
        this.manager = AppEnvironment.getInAppMessageManager();
        this.message = message;
        JSONObject dataMap = message.getDataMap();

        // Default
        this.animDuration = 300;
        this.position = "top";
        this.heightMin = 44;
        this.widthMin = 44;
        this.marginHorizontal = 10;
        this.marginVertical = 10;
        this.paddingHorizontal = 10;
        this.paddingVertical = 10;
        this.backgroundColor = Color.BLACK;
        this.cornerRadius = 0;
        this.borderWidth = 0;
        this.borderColor = Color.WHITE;
        this.buttonsHeightMin = 36;
        this.buttonsWidthMin = 36 * 3;
        this.buttonsSpacing = 10;
        this.buttonsWidthStrict = true;
        this.swipeAxisLockThreshold = 10;
        this.swipeKeepHoldThreshold = 20;
        this.swipeTimeThreshold = 100;
        this.swipeVelocityThreshold = 500;
        this.swipeResetAnimDuration = 300;

        // Config flags
        this.tapThreshold = 300;
        this.animAcrossActivities = true;
        this.useRawCoords = true;
        this.useDisplayFrame = true;
        this.useDisplaySize = true;
        this.velMaxSamples = 20;
        this.velLookbackInterval = 100;

        // Settings
        Double samplingValue = settings.getDouble("tapThreshold");
        if (samplingValue != null) {
            // Settings are given in seconds and stored in ms, so 0.3 becomes 300.
            this.tapThreshold = (long) (samplingValue * 1000);
        }

        // Config
        Boolean configValue = settings.getBoolean("uiAnimAcrossActivities");
        if (configValue != null) {
            this.animAcrossActivities = configValue;
        }
        configValue = settings.getBoolean("uiUseRawCoords");
        if (configValue != null) {
            this.useRawCoords = configValue;
        }
        configValue = settings.getBoolean("uiUseDisplayFrame");
        if (configValue != null) {
            this.useDisplayFrame = configValue;
        }
        configValue = settings.getBoolean("uiUseDisplaySize");
        if (configValue != null) {
            this.useDisplaySize = configValue;
        }
        Integer largeIntConfigValue = settings.getInteger("velMaxSamples");
        if (largeIntConfigValue != null) {
            this.velMaxSamples = largeIntConfigValue;
        }
        samplingValue = settings.getDouble("velLookbackInterval");
        if (samplingValue != null) {
            // Seconds are converted to ms, so 0.1 becomes 100. Non-positive results are replaced
            // by 100 inside VelocityTracker2.
            this.velLookbackInterval = (int) (samplingValue * 1000);
        }

        // Checked below
        Integer messageBuildTag;

        // Message
        samplingValue = JSONUtil.getObjectDouble(dataMap, "animDuration");
        if (samplingValue != null) {
            this.animDuration = (long) (samplingValue * 1000);
        }
        String position = JSONUtil.getObjectString(dataMap, "position");
        if (position != null) {
            // Matching ignores case. Unknown positions keep the default of "top".
            position = position.toLowerCase(Constants.posixLocale);
            switch (position) {
                // Valid
                case "top":
                case "center":
                case "bottom":
                    this.position = position;
                    break;
            }
        }
        messageBuildTag = JSONUtil.getObjectInt(dataMap, "heightMin");
        if (messageBuildTag != null) {
            this.heightMin = messageBuildTag;
        }
        messageBuildTag = JSONUtil.getObjectInt(dataMap, "widthMin");
        if (messageBuildTag != null) {
            this.widthMin = messageBuildTag;
        }
        messageBuildTag = JSONUtil.getObjectInt(dataMap, "marginHorizontal");
        if (messageBuildTag != null) {
            this.marginHorizontal = messageBuildTag;
        }
        messageBuildTag = JSONUtil.getObjectInt(dataMap, "marginVertical");
        if (messageBuildTag != null) {
            this.marginVertical = messageBuildTag;
        }
        messageBuildTag = JSONUtil.getObjectInt(dataMap, "paddingHorizontal");
        if (messageBuildTag != null) {
            this.paddingHorizontal = messageBuildTag;
        }
        messageBuildTag = JSONUtil.getObjectInt(dataMap, "paddingVertical");
        if (messageBuildTag != null) {
            this.paddingVertical = messageBuildTag;
        }
        String backgroundColorStr = JSONUtil.getObjectString(dataMap, "backgroundColor");
        if (backgroundColorStr != null) {
            messageBuildTag = StringUtil.parseColor(backgroundColorStr);
            if (messageBuildTag != null) {
                this.backgroundColor = messageBuildTag;
            }
        }
        samplingValue = JSONUtil.getObjectDouble(dataMap, "cornerRadius");
        if (samplingValue != null) {
            this.cornerRadius = (float) (double) samplingValue;
        }
        messageBuildTag = JSONUtil.getObjectInt(dataMap, "borderWidth");
        if (messageBuildTag != null) {
            this.borderWidth = messageBuildTag;
        }
        String borderColorString = JSONUtil.getObjectString(dataMap, "borderColor");
        if (borderColorString != null) {
            messageBuildTag = StringUtil.parseColor(borderColorString);
            if (messageBuildTag != null) {
                this.borderColor = messageBuildTag;
            }
        }

        // Interaction
        JSONObject interactionSettings = JSONUtil.getObjectJSONObject(dataMap, "interactionSettings");
        if (interactionSettings != null) {
            messageBuildTag = JSONUtil.getObjectInt(interactionSettings, "buttonsHeightMin");
            if (messageBuildTag != null) {
                this.buttonsHeightMin = messageBuildTag;
            }
            messageBuildTag = JSONUtil.getObjectInt(interactionSettings, "buttonsWidthMin");
            if (messageBuildTag != null) {
                this.buttonsWidthMin = messageBuildTag;
            }
            messageBuildTag = JSONUtil.getObjectInt(interactionSettings, "buttonsSpacing");
            if (messageBuildTag != null) {
                this.buttonsSpacing = messageBuildTag;
            }
            Boolean buttonsEqualWidth = JSONUtil.getObjectBoolean(interactionSettings, "buttonsWidthStrict");
            if (buttonsEqualWidth != null) {
                this.buttonsWidthStrict = buttonsEqualWidth;
            }
            messageBuildTag = JSONUtil.getObjectInt(interactionSettings, "swipesAxisLockThreshold");
            if (messageBuildTag != null) {
                this.swipeAxisLockThreshold = messageBuildTag;
            }
            messageBuildTag = JSONUtil.getObjectInt(interactionSettings, "swipesKeepHoldThreshold");
            if (messageBuildTag != null) {
                this.swipeKeepHoldThreshold = messageBuildTag;
            }
            samplingValue = JSONUtil.getObjectDouble(interactionSettings, "swipesTimeThreshold");
            if (samplingValue != null) {
                this.swipeTimeThreshold = (long) (samplingValue * 1000);
            }
            messageBuildTag = JSONUtil.getObjectInt(interactionSettings, "swipesVelocityThreshold");
            if (messageBuildTag != null) {
                this.swipeVelocityThreshold = messageBuildTag;
            }
            samplingValue = JSONUtil.getObjectDouble(interactionSettings, "swipesResetAnimDuration");
            if (samplingValue != null) {
                this.swipeResetAnimDuration = (long) (samplingValue * 1000);
            }
        }

        // Reflection
        if (this.useRawCoords) {
            // Raw screen coordinates are read through private MotionEvent members. Any lookup
            // failure switches to public relative coordinates.
            try {
                this.nativePtrField = MotionEvent.class.getDeclaredField("mNativePtr");
                this.nativePtrField.setAccessible(true);
                Field historyCurrentField = MotionEvent.class.getDeclaredField("HISTORY_CURRENT");
                historyCurrentField.setAccessible(true);
                this.historyCurrent = historyCurrentField.getInt(null);

                // Alternate signatures:
                // > public static native float nativeGetRawAxisValue(int motionEventPtr, int axis, int pointerIndex,
                //   int historyPos)
                // > public static native float nativeGetRawAxisValue(long motionEventPtr, int axis, int pointerIndex,
                //   int historyPos)
                try {
                    this.rawAxisMethod = MotionEvent.class.getDeclaredMethod("nativeGetRawAxisValue",
                            long.class, int.class, int.class, int.class);
                } catch (NoSuchMethodException ignored) {
                    this.rawAxisMethod =
                            MotionEvent.class.getDeclaredMethod("nativeGetRawAxisValue", int.class, int.class,
                                    int.class, int.class);
                }

                // A method with the right name but the wrong return type would fail the float cast
                // in readPointer, so it is rejected here and the fallback is used.
                if (this.rawAxisMethod.getReturnType() != float.class) { // Deeper check than just name/presence
                    throw new RuntimeException("Expected float class but found: " + this.rawAxisMethod.getReturnType());
                }
                this.rawAxisMethod.setAccessible(true);
            } catch (Exception ex) {
                this.useRawCoords = false;
                MelvalorLogger.log(MelvalorLogger.DEBUG, "InAppMessage", ex,
                        "Unable to access private raw coords, falling back to public relative coords");
            }
        }
    }

    private static int dpToPx(@NonNull DisplayMetrics metrics, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }

    @SuppressLint("RtlHardcoded")
    private static int alignmentToGravity(@Nullable String alignment, int defaultGravity) {
        String lowercaseAlign = (alignment != null ? alignment.toLowerCase(Constants.posixLocale) : null);
        if (lowercaseAlign != null) {
            switch (lowercaseAlign) {
                case "start":
                    return Gravity.START | Gravity.CENTER_VERTICAL;
                case "center":
                    return Gravity.CENTER;
                case "end":
                    return Gravity.END | Gravity.CENTER_VERTICAL;
                case "left":
                    return Gravity.LEFT | Gravity.CENTER_VERTICAL;
                case "right":
                    return Gravity.RIGHT | Gravity.CENTER_VERTICAL;
            }
        }
        // Unknown or null values are logged and the caller's default is used.
        MelvalorLogger.log(MelvalorLogger.WARN, "InAppMessage", null, "Gravity/Alignment not supported: ",
                lowercaseAlign);
        return defaultGravity;
    }

    @MainThread
    static void dismissFromActivity(@NonNull Activity activity) {
        ErrorReporter.assertMainThread();
        View decorView = findDecorView(activity);
        if (decorView != null) {
            Object tag = decorView.getTag(R.id.melvalor_in_app_message);
            if (tag != null) {
                if (tag instanceof MessageLayout) {
                    MessageLayout tagLayout = (MessageLayout) tag;
                    // A tag from another activity is cleared here, but the layout is still removed
                    // from its own window manager.
                    if (tagLayout.activityRef.get() != activity) {
                        MelvalorLogger.log(MelvalorLogger.WARN, "InAppMessage", null,
                                "Unexpectedly found Activity mismatch on tag");
                        // Clear it out of the tag
                        decorView.setTag(R.id.melvalor_in_app_message, null);
                    }
                    tagLayout.dismissView(false);
                } else {
                    // Found message is not MessageLayout
                    MelvalorLogger.log(MelvalorLogger.WARN, "InAppMessage", null,
                            "Unexpectedly found as tag on Activity: " + tag);
                }
            }
        }
    }

    @Nullable
    private static Float textSizeFromStyle(@NonNull Context context, @Nullable String style) {
        String lowercaseStyle = (style != null ? style.toLowerCase(Constants.posixLocale) : null);
        int t = 0;
        if (lowercaseStyle != null) {
            switch (lowercaseStyle) {
                case "small":
                    t = android.R.style.TextAppearance_Small;
                    break;

                case "medium":
                    t = android.R.style.TextAppearance_Medium;
                    break;

                case "large":
                    t = android.R.style.TextAppearance_Large;
                    break;
            }
        }
        if (t != 0) {
            TypedArray array = null;
            try {
                int resId = android.R.attr.textSize;
                array = context.obtainStyledAttributes(t, new int[]{resId});
                if (array.length() != 0) {
                    String dimensionStr = array.getString(0);
                    // The dimension string is only used when it is given in sp. The numeric part
                    // is returned, so "14.0sp" gives 14.0. Any other unit or a parse failure gives
                    // null, which leaves the default size.
                    if (dimensionStr != null && dimensionStr.length() >= 3 && dimensionStr.endsWith("sp")) {
                        return Float.parseFloat(dimensionStr.substring(0, dimensionStr.length() - 2));
                    }
                }
            } catch (Exception ignored) {
            } finally {
                if (array != null) {
                    array.recycle();
                }
            }
        }
        MelvalorLogger.log(MelvalorLogger.WARN, "InAppMessage", null, "Style not obtainable: ", lowercaseStyle);
        return null;
    }

    @Nullable
    private static View findDecorView(@NonNull Activity activity) {
        return (activity.getWindow() != null ? activity.getWindow().getDecorView() : null);
    }

    @MainThread
    void dismiss(boolean animate) {
        ErrorReporter.assertMainThread();
        if (currentLayout == null) {
            return;
        }
        currentLayout.dismissView(animate);
        currentLayout = null;
    }

    @MainThread
    void show() {
        ErrorReporter.assertMainThread();
        if (context == null) {
            return;
        }

        // Must exist for either create or update
        Activity activity = ActivityLifecycleEvents.getTopActivity();
        if (activity == null) {
            MelvalorLogger.log(MelvalorLogger.DEBUG, "InAppMessage", null,
                    "Unable to show/update view, no running activity yet");
            return;
        }

        View decorView = findDecorView(activity);
        if (decorView == null) {
            ErrorReporter.reportError(MelvalorLogger.WARN, "Unable to show/update view, no view for Activity: " +
                    activity.toString(), null, false);
            return;
        }
        // Building waits until the decor view has a window token, because adding a window before
        // then would fail.
        if (decorView.getApplicationWindowToken() == null) { // Not yet attached
            MelvalorLogger.log(MelvalorLogger.DEBUG, "InAppMessage", null,
                    "Waiting for activity to attach to window");

            decorView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // The listener removes itself on the first callback, so it runs at most once.
                    v.removeOnAttachStateChangeListener(this);
                    // Only build for the current activity's own decorView
                    if (manager.getCurrentMessage() != InAppMessagePresenter.this) {
                        return;
                    }
                    Activity currentActivity = ActivityLifecycleEvents.getTopActivity();
                    if (currentActivity == null || v != findDecorView(currentActivity)) {
                        return;
                    }
                    rebuildView(currentActivity);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                }
            });
            return;
        }

        rebuildView(activity);
    }

    private void rebuildView(@NonNull Activity activity) {
        if (context == null) {
            return;
        }

        // Detach from prior view (in current or prior activity)
        WindowManager windowManager = activity.getWindowManager();
        if (windowManager == null) {
            ErrorReporter.reportError(MelvalorLogger.WARN, "Unable to update view, windowManager null, activity: " +
                    activity.toString(), null, false);
            return;
        }

        float currentAlpha = 0;
        if (currentLayout != null) {
            // A layout that is still attached to the current activity is left alone, so repeated
            // show calls do not flicker.
            if (currentLayout.activityRef.get() == activity && currentLayout.getParent() != null) {
                return; // Current Activity and still attached
            }
            // The alpha is carried over so the message continues its fade in the new activity
            // instead of restarting from 0.
            if (this.animAcrossActivities) {
                currentAlpha = currentLayout.contentLayout.getAlpha();
            }
            dismiss(true); // In prior Activity
        }

        // Build the view and attach it
        try {
            currentLayout = new MessageLayout(context, windowManager, currentAlpha, activity);
            currentLayout.addToWindow();
        } catch (ErrorReporter.ViewParseException ex) {
            // A message that fails to parse is cleared only if it is still the manager's current
            // message.
            if (manager.getCurrentMessage() == this) {
                MelvalorLogger.log(MelvalorLogger.ERROR, "InAppMessage", ex, "Unable to parse view");
                manager.clearMessage();
            }
        }
    }

    private class MessageLayout extends FrameLayout {
        @Nullable
        private ValueAnimator animator;
        private boolean dismissing;
        @NonNull
        private final WindowManager windowManager;
        @NonNull
        private final WeakReference<Activity> activityRef;
        @NonNull
        private final DisplayMetrics displayMetrics;
        @NonNull
        private final android.graphics.Rect displayFrame; // Visible display frame
        @NonNull
        private final android.graphics.Point displaySize;
        @NonNull
        private final LinearLayout contentLayout;
        private final int swipeAxisLock; // px
        private final int swipeKeepHold; // px
        private final int swipeVelocityThreshold; // px/s
        @Nullable
        private String pendingLink;

        /**
         * Builds the whole view tree from the message data. All dp settings are converted to px
         * here with this display's metrics.
         */
        private MessageLayout(@NonNull Context context, @NonNull WindowManager windowManager, float initialAlpha,
                              @NonNull Activity parentActivity) throws ErrorReporter.ViewParseException {
            super(context);
            this.windowManager = windowManager;
            this.activityRef = new WeakReference<>(parentActivity);

            this.displayMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(this.displayMetrics);
            this.displayFrame = new android.graphics.Rect(0, 0, 0, 0);
            this.displaySize = new android.graphics.Point(0, 0);
            if (InAppMessagePresenter.this.useDisplaySize) {
                windowManager.getDefaultDisplay().getSize(this.displaySize);
            }

            // Structure:
            // > contentLayout (vertical linear, centered, top-level border/bg)
            // > > title (wrap_content, centered)
            // > > body (wrap_content, centered)
            // > > buttons (horizontal, center, spacing via leftMargin)
            // > > > button1 (0, equal weight via layout_weight)
            // > > > ...

            // Main message layout
            int dpMinHeight = dpToPx(this.displayMetrics, InAppMessagePresenter.this.heightMin);
            int dpMinWidth = dpToPx(this.displayMetrics, InAppMessagePresenter.this.widthMin);
            int dpHorizontalMargin = dpToPx(this.displayMetrics, InAppMessagePresenter.this.marginHorizontal);
            int dpVerticalMargin = dpToPx(this.displayMetrics, InAppMessagePresenter.this.marginVertical);
            int dpPaddingHorizontal = dpToPx(this.displayMetrics, InAppMessagePresenter.this.paddingHorizontal);
            int dpPaddingVertical = dpToPx(this.displayMetrics, InAppMessagePresenter.this.paddingVertical);

            // Buttons
            int dpButtonsMinHeight = dpToPx(this.displayMetrics, InAppMessagePresenter.this.buttonsHeightMin);
            int dpButtonsMinWidth = dpToPx(this.displayMetrics, InAppMessagePresenter.this.buttonsWidthMin);
            int dpButtonsSpacing = dpToPx(this.displayMetrics, InAppMessagePresenter.this.buttonsSpacing);

            // Swipe
            this.swipeAxisLock = dpToPx(this.displayMetrics, InAppMessagePresenter.this.swipeAxisLockThreshold);
            this.swipeKeepHold = dpToPx(this.displayMetrics, InAppMessagePresenter.this.swipeKeepHoldThreshold);
            this.swipeVelocityThreshold = dpToPx(this.displayMetrics, InAppMessagePresenter.this.swipeVelocityThreshold);

            // Content layout
            this.contentLayout = new LinearLayout(context);
            this.contentLayout.setOrientation(LinearLayout.VERTICAL);
            this.contentLayout.setGravity(Gravity.CENTER);

            GradientDrawable bgRect = new GradientDrawable();
            bgRect.setColor(InAppMessagePresenter.this.backgroundColor);
            bgRect.setCornerRadius(dpToPx(this.displayMetrics, InAppMessagePresenter.this.cornerRadius));
            bgRect.setStroke(
                    dpToPx(this.displayMetrics, InAppMessagePresenter.this.borderWidth),
                    InAppMessagePresenter.this.borderColor
            );
            this.contentLayout.setBackground(bgRect);
            this.contentLayout.setMinimumWidth(dpMinWidth);
            this.contentLayout.setMinimumHeight(dpMinHeight);
            this.contentLayout.setPadding(dpPaddingHorizontal, dpPaddingVertical, dpPaddingHorizontal,
                    dpPaddingVertical);

            LayoutParams containerLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);
            containerLayoutParams.setMargins(dpHorizontalMargin, dpVerticalMargin, dpHorizontalMargin,
                    dpVerticalMargin);
            this.addView(this.contentLayout, containerLayoutParams);

            // Title
            JSONObject titleMap = JSONUtil.getObjectJSONObject(InAppMessagePresenter.this.message.getDataMap(), "title");
            if (titleMap != null) {
                TextView titleView = new EllipsizeTextView(context);
                this.bindText(titleView, titleMap, 1, "small");
                titleView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                // A title or body whose text ends up empty is left out of the layout.
                if (StringUtil.hasLength(titleView.getText())) {
                    LinearLayout.LayoutParams titleLayoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    );
                    this.contentLayout.addView(titleView, titleLayoutParams);
                }
            }

            // Body
            JSONObject bodyMap = JSONUtil.getObjectJSONObject(InAppMessagePresenter.this.message.getDataMap(), "body");
            if (bodyMap != null) {
                TextView bodyView = new EllipsizeTextView(context);
                this.bindText(bodyView, bodyMap, 2, "small");
                if (StringUtil.hasLength(bodyView.getText())) {
                    LinearLayout.LayoutParams bodyLayoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    );
                    this.contentLayout.addView(bodyView, bodyLayoutParams);
                }
            }

            // Buttons
            LinearLayout buttonsLayout = null;
            JSONObject buttonsMap = JSONUtil.getObjectJSONObject(InAppMessagePresenter.this.message.getDataMap(),
                    "buttonMap");
            if (buttonsMap != null) {
                buttonsLayout = new LinearLayout(context);
                buttonsLayout.setMeasureWithLargestChildEnabled(InAppMessagePresenter.this.buttonsWidthStrict);
                buttonsLayout.setOrientation(LinearLayout.HORIZONTAL);
                buttonsLayout.setGravity(Gravity.CENTER);

                Button lastButton = null;
                // Buttons are read from keys "0", "1", ... in order. The first missing key ends
                // the list, so later keys after a gap are ignored.
                for (int i = 0; i < buttonsMap.length(); i++) {
                    String key = Integer.toString(i);
                    JSONObject buttonMap = JSONUtil.getObjectJSONObject(buttonsMap, key);
                    if (buttonMap == null) {
                        break;
                    }
                    Button button = this.createButton(buttonMap, key);
                    if (button != null) {
                        button.setMinHeight(dpButtonsMinHeight);
                        button.setMinimumHeight(dpButtonsMinHeight);
                        button.setMinWidth(dpButtonsMinWidth);
                        button.setMinimumWidth(dpButtonsMinWidth);
                        LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                        );
                        buttonLayoutParams.weight = 1.0F;
                        // In strict mode the buttons use zero width and equal weight, which splits
                        // the row evenly. The row measures against its largest child.
                        if (InAppMessagePresenter.this.buttonsWidthStrict) {
                            buttonLayoutParams.width = 0;
                        }
                        if (lastButton != null) {
                            buttonLayoutParams.leftMargin = dpButtonsSpacing;
                        }
                        buttonsLayout.addView(button, buttonLayoutParams);
                        lastButton = button;
                    }
                }
                if (lastButton != null) { // If had any
                    LinearLayout.LayoutParams buttonsLayoutParams = new LinearLayout.LayoutParams(
                            (InAppMessagePresenter.this.buttonsWidthStrict ?
                                    LinearLayout.LayoutParams.MATCH_PARENT : LinearLayout.LayoutParams.WRAP_CONTENT),
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    );
                    // Vertical padding separates the buttons from the title or body, but only when
                    // one of those is above them.
                    if (this.contentLayout.getChildCount() > 0) {
                        buttonsLayoutParams.topMargin = dpPaddingVertical;
                    }
                    this.contentLayout.addView(buttonsLayout, buttonsLayoutParams);
                } else {
                    // With no valid buttons, a null layout makes the drag listener treat the whole
                    // message as tappable.
                    buttonsLayout = null; // Not used in layout, don't need from now on
                }
            }

            // Touch handling
            JSONObject interactionMap = JSONUtil.getObjectJSONObject(InAppMessagePresenter.this.message.getDataMap(),
                    "interactionMap");
            this.contentLayout.setOnTouchListener(new DragTouchListener(interactionMap, buttonsLayout == null));

            // Update display size after each layout
            if (InAppMessagePresenter.this.useDisplaySize) {
                this.contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (InAppMessagePresenter.this.useDisplaySize) {
                            windowManager.getDefaultDisplay().getSize(MessageLayout.this.displaySize); // Ignore result
                        }
                    }
                });
            }

            // Animate in
            this.setEnabled(false);
            this.contentLayout.setAlpha(initialAlpha);
        }

        private void addToWindow() {
            // The window is full width and wraps its height. It never takes focus, and touches
            // outside it pass through to the activity.
            WindowManager.LayoutParams windowLayoutParams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                    PixelFormat.TRANSPARENT
            );
            windowLayoutParams.setTitle("MelvalorInAppMessage");
            switch (InAppMessagePresenter.this.position) {
                // With no gravity set, the window manager centers the window.
                case "center":
                    // Keeps the default gravity
                    break;

                case "bottom":
                    windowLayoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                    break;

                case "top":
                default:
                    windowLayoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
                    break;
            }

            MelvalorLogger.log(MelvalorLogger.INFO, "InAppMessage", null, "Adding view");

            Activity parentActivity = this.activityRef.get();
            try {
                // The layout is tagged on the activity's decor view only after the window add
                // succeeds, so dismissFromActivity can find it later.
                this.windowManager.addView(this, windowLayoutParams);
                if (parentActivity != null) {
                    View decorView = InAppMessagePresenter.findDecorView(parentActivity);
                    if (decorView != null) {
                        decorView.setTag(R.id.melvalor_in_app_message, this);
                    }
                }
            } catch (Exception ex) {
                ErrorReporter.reportError(MelvalorLogger.WARN, "Unable to add view to windowManager, parentActivity: " +
                        (parentActivity != null ? parentActivity.toString() : null), ex, false);
            }
        }

        private void animateIn() {
            final MessageLayout self = this;
            // The fade-in time is the remaining part of the full duration. When carrying over
            // alpha 0.4 from a previous activity, 300 ms becomes 180 ms.
            long duration = (long) (InAppMessagePresenter.this.animDuration *
                    (1.0F - this.contentLayout.getAlpha() / 1.0F));
            this.contentLayout.animate()
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // If the fade-in was cut short (for example by animateOut), it does
                            // not enable the view or count an impression.
                            if (self.contentLayout.getAlpha() != 1.0F) {
                                return;
                            }
                            MelvalorLogger.log(MelvalorLogger.INFO, "InAppMessage", null, "View enabled");
                            self.setEnabled(true);
                            // The impression is reported once per presenter, even if the view is
                            // rebuilt in later activities.
                            if (!InAppMessagePresenter.this.impressionLogged) {
                                InAppMessagePresenter.this.impressionLogged = true;
                                InAppMessagePresenter.this.listener.trackImpression(InAppMessagePresenter.this.message);
                            }
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }
                    })
                    .setDuration(duration)
                    .alpha(1.0F);
        }

        private void animateOut() {
            // The dismissing flag makes this run only once. Cancelling the running alpha animation
            // first stops the fade-in from finishing and enabling touch.
            if (this.dismissing) {
                return;
            }
            this.dismissing = true;
            this.contentLayout.animate().cancel();
            // Once detached, nothing is animated. Any pending link is left unopened here.
            if (this.getParent() == null) {
                return;
            }

            MelvalorLogger.log(MelvalorLogger.DEBUG, "InAppMessage", null, "View animating out");
            final MessageLayout self = this;
            // The fade-out time scales with the current alpha. At alpha 0.5 with a 300 ms duration
            // it lasts 150 ms.
            long duration = (long) (InAppMessagePresenter.this.animDuration * this.contentLayout.getAlpha() / 1.0F);
            this.setEnabled(false);
            this.contentLayout.animate()
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Removal comes before opening the link, so the message is gone before
                            // the link is handled.
                            self.dismissView(false);
                            if (self.pendingLink != null) {
                                NetworkingUtil.openUrl(self.getContext(), self.pendingLink);
                                self.pendingLink = null;
                            }
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }
                    })
                    .setDuration(duration)
                    .alpha(0.0F);
        }

        private void bindText(@NonNull TextView textView, @NonNull JSONObject textMap, int maxLines,
                              @Nullable String defaultTextStyle) {
            textView.setMaxLines(maxLines);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTypeface(Typeface.DEFAULT);
            textView.setAllCaps(false);

            String textStyle = JSONUtil.getObjectString(textMap, "textStyle");
            if (textStyle == null) {
                textStyle = defaultTextStyle;
            }
            if (textStyle != null) {
                Float textSize = textSizeFromStyle(textView.getContext(), textStyle);
                if (textSize != null) {
                    textView.setTextSize(textSize);
                }
            }
            String colorString = JSONUtil.getObjectString(textMap, "textColor");
            Integer color = null;
            if (colorString != null) {
                color = StringUtil.parseColor(colorString);
            }
            if (color != null) {
                textView.setTextColor(color);
            } else {
                textView.setTextColor(Color.WHITE);
            }

            String alignment = JSONUtil.getObjectString(textMap, "textAlignment");
            if (alignment != null) {
                textView.setGravity(alignmentToGravity(alignment, Gravity.CENTER));
            } else {
                textView.setGravity(Gravity.CENTER);
            }

            // Set the text last
            String text = JSONUtil.getObjectString(textMap, "text");
            if (text != null) {
                textView.setText(text);
            }
        }

        /**
         * Non-animated removal stops both the drag animator and the alpha animation, so neither
         * touches layout params after removal.
         */
        private void dismissView(boolean animate) {
            if (animate) {
                this.animateOut();
                return;
            }
            if (this.animator != null) {
                this.animator.cancel();
            }
            this.contentLayout.animate().cancel();
            if (this.getParent() == null) {
                return;
            }

            MelvalorLogger.log(MelvalorLogger.INFO, "InAppMessage", null, "Removing view");

            Activity parentActivity = this.activityRef.get();
            try {
                // Removal is synchronous, so the tag is cleared in the same step and the next show
                // in this activity sees no stale layout.
                this.windowManager.removeViewImmediate(this);
                if (parentActivity != null) {
                    View decorView = InAppMessagePresenter.findDecorView(parentActivity);
                    if (decorView != null) {
                        decorView.setTag(R.id.melvalor_in_app_message, null);
                    }
                }
            } catch (Exception ex) {
                ErrorReporter.reportError(MelvalorLogger.ERROR, "Unable to remove view from windowManager, parentActivity: " +
                        (parentActivity != null ? parentActivity.toString() : null), ex, false);
                // If removal fails, the view is at least hidden.
                this.setVisibility(GONE);
            }
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            MelvalorLogger.log(MelvalorLogger.DEBUG, "InAppMessage", null, "View attached");

            if (InAppMessagePresenter.this.useDisplaySize) {
                this.windowManager.getDefaultDisplay().getSize(this.displaySize); // Ignore result
            }
            if (InAppMessagePresenter.this.useDisplayFrame) {
                // Display size and frame are read on attach because the window is needed to read
                // the visible frame. Swipe bounds depend on these values.
                this.getWindowVisibleDisplayFrame(this.displayFrame); // Ignore result
            }

            // Will be animated in (may have custom initial alpha set as well)
            this.animateIn();
        }

        @Nullable
        private Button createButton(@NonNull JSONObject buttonMap, @NonNull String index) {
            String buttonLogPrefix = "Button [" + index + "]: ";
            if (buttonMap == null) {
                MelvalorLogger.log(MelvalorLogger.WARN, "InAppMessage", null, buttonLogPrefix, "Missing JSON");
                return null;
            }

            // A button with empty text is skipped. Style, color and alignment default the same way
            // as for the title and body.
            Button button = new EllipsizeButton(this.getContext());
            this.bindText(button, buttonMap, 1, "small");
            if (!StringUtil.hasLength(button.getText())) {
                MelvalorLogger.log(MelvalorLogger.WARN, "InAppMessage", null, buttonLogPrefix, "Missing text");
                return null;
            }

            GradientDrawable buttonBgRect = new GradientDrawable();
            float radiusDp = 10;
            float horizontalPadDp = 10;
            float verticalPadDp = 0;
            int buttonColor = Color.TRANSPARENT, borderColor = Color.BLACK, radiusPx;
            Integer messageBuildTag;
            String buttonColorString, borderColorString;
            Double samplingValue;

            buttonColorString = JSONUtil.getObjectString(buttonMap, "backgroundColor");
            if (buttonColorString != null) {
                messageBuildTag = StringUtil.parseColor(buttonColorString);
                if (messageBuildTag != null) {
                    buttonColor = messageBuildTag;
                }
            }
            samplingValue = JSONUtil.getObjectDouble(buttonMap, "cornerRadius");
            if (samplingValue != null) {
                radiusDp = (float) (double) samplingValue;
            }
            borderColorString = JSONUtil.getObjectString(buttonMap, "borderColor");
            if (borderColorString != null) {
                messageBuildTag = StringUtil.parseColor(borderColorString);
                if (messageBuildTag != null) {
                    borderColor = messageBuildTag;
                }
            }
            samplingValue = JSONUtil.getObjectDouble(buttonMap, "borderWidth");
            // A fractional border width is truncated to whole dp before scaling.
            int borderWidthPx = (samplingValue != null ? dpToPx(this.displayMetrics, samplingValue.intValue()) : 0);
            samplingValue = JSONUtil.getObjectDouble(buttonMap, "paddingHorizontal");
            if (samplingValue != null) {
                horizontalPadDp = (float) (double) samplingValue;
            }
            samplingValue = JSONUtil.getObjectDouble(buttonMap, "paddingVertical");
            if (samplingValue != null) {
                verticalPadDp = (float) (double) samplingValue;
            }
            int horizontalPadPx = dpToPx(this.displayMetrics, horizontalPadDp);
            int verticalPadPx = dpToPx(this.displayMetrics, verticalPadDp);

            radiusPx = dpToPx(this.displayMetrics, radiusDp);
            buttonBgRect.setColor(buttonColor);
            buttonBgRect.setCornerRadius(radiusPx);
            buttonBgRect.setStroke(borderWidthPx, borderColor);
            button.setBackground(buttonBgRect);
            button.setPadding(horizontalPadPx, verticalPadPx, horizontalPadPx, verticalPadPx);

            JSONObject actionMap = JSONUtil.getObjectJSONObject(buttonMap, "tap");
            if (actionMap == null) {
                // A button without a tap map gets the default action, which hides the message and
                // tracks a dismissal.
                actionMap = new JSONObject();
                MelvalorLogger.log(MelvalorLogger.DEBUG, "InAppMessage", null,
                        "No button action defined, will use default tap action");
            }
            final MessageAction action = new MessageAction(actionMap, "button" + index + "-tap");
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    action.perform();
                }
            });
            return button;
        }

        /**
         * While disabled, the layout intercepts and consumes every touch, so buttons and the drag
         * listener receive nothing. This holds until the fade-in ends or a recenter finishes.
         */
        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            return !this.isEnabled();
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return !this.isEnabled() || super.onTouchEvent(event);
        }

        private class MessageAction {
            private boolean hideOnTap;
            private boolean trackDismissal;
            @Nullable
            private String link;
            @Nullable
            private String trackAction;
            private final String logPrefix;

            @MainThread
            private void perform() {
                ErrorReporter.assertMainThread();
                MelvalorLogger.log(MelvalorLogger.INFO, "InAppMessage", null, this.logPrefix, "Performing");
                if (StringUtil.hasLength(this.link)) {
                    InAppMessagePresenter.this.listener.trackClickthrough(InAppMessagePresenter.this.message);
                }
                if (this.trackDismissal) {
                    InAppMessagePresenter.this.listener.trackDismissal(InAppMessagePresenter.this.message);
                }
                // The link is stored first so that, if hideOnTap starts a fade-out, it opens when
                // the fade ends instead of over a visible message.
                MessageLayout.this.pendingLink = this.link;
                if (this.hideOnTap) {
                    MessageLayout.this.animateOut();
                    // The manager is cleared only if it still points at this presenter, so a newer
                    // message is not dropped.
                    if (InAppMessagePresenter.this.manager.getCurrentMessage() == InAppMessagePresenter.this) {
                        InAppMessagePresenter.this.manager.clearMessage();
                    }
                }
                if (StringUtil.hasLength(this.trackAction)) {
                    InAppMessagePresenter.this.listener.trackAction(this.trackAction);
                }
                if (StringUtil.hasLength(this.link)) {
                    // The link opens now unless a fade-out is actually running. If the view is
                    // already detached or not dismissing, waiting would mean it never opens.
                    if (!(MessageLayout.this.getParent() != null && MessageLayout.this.dismissing)) {
                        // Open now if not animating out
                        NetworkingUtil.openUrl(MessageLayout.this.getContext(), this.link);
                        MessageLayout.this.pendingLink = null;
                    }
                }
            }

            /**
             * With no keys set, an action hides the message and reports a dismissal, with no link
             * and no tracked action.
             */
            private MessageAction(@NonNull JSONObject actionMap, @NonNull String index) {
                this.hideOnTap = true;
                this.trackDismissal = true;
                this.link = null;
                this.trackAction = null;
                this.logPrefix = "Action [" + index + "]: ";
                Boolean boolValue;
                String strValue;
                boolValue = JSONUtil.getObjectBoolean(actionMap, "hide");
                if (boolValue != null) {
                    this.hideOnTap = boolValue;
                }
                boolValue = JSONUtil.getObjectBoolean(actionMap, "trackDismissal");
                if (boolValue != null) {
                    this.trackDismissal = boolValue;
                }
                strValue = JSONUtil.getObjectString(actionMap, "link");
                if (strValue != null) {
                    this.link = strValue;
                }
                strValue = JSONUtil.getObjectString(actionMap, "trackAction");
                if (strValue != null) {
                    this.trackAction = strValue;
                }
            }
        }

        private class DragTouchListener implements View.OnTouchListener {
            private int activePointer = MotionEvent.INVALID_POINTER_ID;
            private float downX;
            private float downY;
            private float dragX;
            private float dragY;
            private float lockedX;
            private float lockedY;
            private float rawX;
            private float rawY;
            private Rect swipeBounds = new Rect();
            private long lastMoveTime;
            @NonNull
            private VelocityTracker2 velocityTracker;
            @Nullable
            private final MessageAction tapAction;
            @NonNull
            private final java.util.Map<String, MessageAction> swipeActions;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int actionMasked = event.getActionMasked();
                float currentX, currentY;
                WindowManager.LayoutParams windowLayoutParams;
                switch (actionMasked) {
                    case MotionEvent.ACTION_DOWN:
                        MelvalorLogger.log(MelvalorLogger.INFO, "InAppMessage", null, "onTouch down");
                        this.activePointer = MotionEvent.INVALID_POINTER_ID;
                        this.downX = 0;
                        this.downY = 0;
                        this.dragX = 0;
                        this.dragY = 0;
                        this.lockedX = 0;
                        this.lockedY = 0;
                        this.rawX = 0;
                        this.rawY = 0;
                        this.lastMoveTime = 0;
                        // Dragging needs at least one of the display frame or display size to
                        // compute swipe bounds. When neither is known, the touch is consumed
                        // without starting a drag.
                        if (MessageLayout.this.displayFrame.isEmpty() &&
                                (MessageLayout.this.displaySize.x == 0 || MessageLayout.this.displaySize.y == 0)) {
                            MelvalorLogger.log(MelvalorLogger.WARN, "InAppMessage", null,
                                    "Unable to move/drag window, couldn't determine display frame/size");
                            return true;
                        }
                        try {
                            // Allow the window to be dragged beyond the screen bounds
                            windowLayoutParams =
                                    (WindowManager.LayoutParams) MessageLayout.this.getLayoutParams();
                            // Without FLAG_LAYOUT_NO_LIMITS the window manager clamps the window
                            // to the screen, so it could not be dragged or swiped off-screen.
                            windowLayoutParams.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
                            MessageLayout.this.windowManager.updateViewLayout(MessageLayout.this,
                                    windowLayoutParams);
                        } catch (Exception ex) {
                            MelvalorLogger.log(MelvalorLogger.WARN, "InAppMessage", ex,
                                    "Unable to move/drag window, couldn't update window flags");
                            return true;
                        }
                        actionMasked = event.getActionIndex();
                        this.activePointer = event.getPointerId(actionMasked);
                        this.readPointer(event, actionMasked);
                        this.downX = this.rawX;
                        this.downY = this.rawY;
                        // The tracker is restarted at this down's time, because the constructor
                        // could only seed it with time 0.
                        this.velocityTracker.reset(event.getEventTime());
                        return true;

                    case MotionEvent.ACTION_UP: // Fall through
                    case MotionEvent.ACTION_CANCEL:
                        boolean wasUp = (actionMasked == MotionEvent.ACTION_UP);
                        // An up with no active pointer (for example after a failed down) is
                        // handled as a cancel, so no tap or swipe fires.
                        if (this.activePointer == MotionEvent.INVALID_POINTER_ID) {
                            MelvalorLogger.log(MelvalorLogger.DEBUG, "InAppMessage", null, "Unexpected ",
                                    (wasUp ? "up" : "cancel"), " while active pointer invalid, processing as cancel");
                            wasUp = false;
                        }
                        MelvalorLogger.log(MelvalorLogger.INFO, "InAppMessage", null, "onTouch ",
                                (wasUp ? "up" : "cancel"));
                        long duration = event.getEventTime() - event.getDownTime();
                        boolean wasTap = false;
                        boolean wasSwipe = false;
                        try {
                            windowLayoutParams = (WindowManager.LayoutParams) MessageLayout.this.getLayoutParams();
                            // A quick release counts as a tap only if the window was not dragged
                            // away from its resting position. A release after dragging is treated
                            // as a possible swipe or a recenter instead.
                            if (wasUp && this.tapAction != null && duration <= InAppMessagePresenter.this.tapThreshold) {
                                // Only perform the tap action when the window isn't at some offset
                                if (windowLayoutParams.x == 0 && windowLayoutParams.y == 0) {
                                    this.tapAction.perform();
                                    wasTap = true;
                                }
                            }
                            if (wasUp && !wasTap) {
                                // The gap since the last pointer read is passed in. A long hold
                                // before release means the finger had stopped, and trySwipe
                                // refuses to fling.
                                wasSwipe = this.trySwipe(event.getEventTime() - this.lastMoveTime, windowLayoutParams);
                            }
                            if (!wasSwipe) {
                                this.recenter(windowLayoutParams);
                            }
                        } catch (Exception ex) {
                            MelvalorLogger.log(MelvalorLogger.WARN, "InAppMessage", ex,
                                    "Unable to recenter/swipe");
                            MessageLayout.this.animateOut();
                            if (InAppMessagePresenter.this.manager.getCurrentMessage() == InAppMessagePresenter.this) {
                                InAppMessagePresenter.this.manager.clearMessage();
                            }
                        } finally {
                            this.activePointer = MotionEvent.INVALID_POINTER_ID;
                            this.downX = 0;
                            this.downY = 0;
                            this.dragX = 0;
                            this.dragY = 0;
                            this.lockedX = 0;
                            this.lockedY = 0;
                            this.rawX = 0;
                            this.rawY = 0;
                            this.lastMoveTime = 0;
                            this.velocityTracker.reset(0);
                        }
                        return true;

                    case MotionEvent.ACTION_MOVE:
                        if (this.activePointer == MotionEvent.INVALID_POINTER_ID) { // Nothing active to update
                            MelvalorLogger.log(MelvalorLogger.DEBUG, "InAppMessage", null,
                                    "Ignoring unexpected move while active pointer invalid");
                            return true;
                        }
                        actionMasked = event.findPointerIndex(this.activePointer);
                        if (actionMasked < 0) {
                            MelvalorLogger.log(MelvalorLogger.WARN, "InAppMessage", null,
                                    "Unable to move/drag window, couldn't find pointer index");
                            return true;
                        }
                        this.readPointer(event, actionMasked);
                        // Raw screen coordinates do not move when the window is dragged, so the
                        // offset is simply current minus down. Relative coordinates are measured
                        // inside the window, which moves with each update, so each move adds only
                        // the step since the last reading.
                        if (InAppMessagePresenter.this.useRawCoords) {
                            this.dragX = this.rawX - this.downX;
                            this.dragY = this.rawY - this.downY;
                        } else {
                            this.dragX += this.rawX - this.downX;
                            this.dragY += this.rawY - this.downY;
                        }

                        currentX = this.dragX;
                        currentY = this.dragY;
                        // Once an axis is locked, the other axis is zeroed. The lock distance is
                        // subtracted so motion continues from where the lock engaged, rather than
                        // jumping by the threshold.
                        if (this.lockedX != 0) {
                            currentX = this.dragX - this.lockedX;
                            currentY = 0;
                        } else if (this.lockedY != 0) {
                            currentX = 0;
                            currentY = this.dragY - this.lockedY;
                        }

                        // Direction flags are only set for directions that have a swipe action. A
                        // message with no swipeLeft cannot be dragged left.
                        float deltaX = Math.abs(this.dragX), deltaY = Math.abs(this.dragY);
                        boolean negX = (currentX < 0 &&
                                this.swipeActions.get("swipeLeft") != null);
                        boolean posX =
                                (currentX > 0 && this.swipeActions.get("swipeRight") != null);
                        boolean negY = (currentY < 0 && this.swipeActions.get("swipeUp") != null);
                        boolean posY = (currentY > 0 && this.swipeActions.get("swipeDown") != null);
                        boolean outX = (negX || posX);
                        boolean outY = (negY || posY);
                        // The first axis to move at least swipeAxisLock px toward a swipeable
                        // direction takes the lock. When both qualify, X wins on ties. Until then,
                        // outX and outY are cleared, so the window stays in place for small
                        // jitters.
                        if (MessageLayout.this.swipeAxisLock > 0) {
                            if (this.lockedX == 0 && this.lockedY == 0) {
                                if (outX && deltaX >= MessageLayout.this.swipeAxisLock &&
                                        (!outY || deltaX >= deltaY)) {
                                    this.lockedX = Math.copySign(MessageLayout.this.swipeAxisLock, currentX);
                                    currentX -= this.lockedX;
                                    outY = false;
                                } else {
                                    if (outY && deltaY >= MessageLayout.this.swipeAxisLock) {
                                        this.lockedY = Math.copySign(MessageLayout.this.swipeAxisLock, currentY);
                                        currentY -= this.lockedY;
                                        outX = false;
                                    } else {
                                        outX = outY = false;
                                    }
                                }
                            }
                        }

                        // Tolerate the user losing touch on the content
                        if (MessageLayout.this.swipeKeepHold > 0) {
                            float touchX = event.getX(actionMasked);
                            float touchY = event.getY(actionMasked);
                            if (!outX && (touchX < 0 - MessageLayout.this.swipeKeepHold ||
                                    touchX > MessageLayout.this.contentLayout.getWidth() +
                                            MessageLayout.this.swipeKeepHold)) {
                                MelvalorLogger.log(MelvalorLogger.DEBUG, "InAppMessage", null,
                                        "Swipe lost hold");
                                MessageLayout.this.setEnabled(false);
                                return true;
                            }
                            if (!outY && (touchY < 0 - MessageLayout.this.swipeKeepHold ||
                                    touchY > MessageLayout.this.contentLayout.getHeight() +
                                            MessageLayout.this.swipeKeepHold)) {
                                MelvalorLogger.log(MelvalorLogger.DEBUG, "InAppMessage", null,
                                        "Swipe lost hold");
                                MessageLayout.this.setEnabled(false);
                                return true;
                            }
                        }

                        try {
                            windowLayoutParams = (WindowManager.LayoutParams) MessageLayout.this.getLayoutParams();
                            windowLayoutParams.x = (!outX ? 0 : (int) currentX);
                            // For bottom gravity, WindowManager y grows upward, so the sign is
                            // flipped. A drag down (positive currentY) still moves the window
                            // down.
                            windowLayoutParams.y =
                                    (!outY ? 0 :
                                            ((windowLayoutParams.gravity & Gravity.VERTICAL_GRAVITY_MASK) ==
                                                    Gravity.BOTTOM ? -(int) currentY : (int) currentY));
                            MessageLayout.this.windowManager.updateViewLayout(MessageLayout.this,
                                    windowLayoutParams);
                            this.updateAlpha(windowLayoutParams);
                        } catch (Exception ex) {
                            MelvalorLogger.log(MelvalorLogger.WARN, "InAppMessage", null,
                                    "Unable to move/drag window, couldn't update window position");
                        }
                        // The tracker gets the unlocked drag offsets, not the displayed position,
                        // so velocity reflects the real finger motion.
                        this.velocityTracker.addSample(event.getEventTime(), this.dragX, this.dragY);
                        return true;

                    // When the tracked finger lifts but others remain, tracking moves to another
                    // pointer. The down point is re-based so the current drag offset is kept and
                    // the window does not jump. This assumes the replacement is index 0, or index
                    // 1 if index 0 lifted.
                    case MotionEvent.ACTION_POINTER_UP:
                        actionMasked = event.getActionIndex();
                        if (event.getPointerId(actionMasked) == this.activePointer) {
                            // Hand over to the remaining pointer, keeping the current drag offset
                            this.readPointer(event, actionMasked);
                            currentX = this.rawX - this.downX;
                            currentY = this.rawY - this.downY;
                            this.activePointer = event.getPointerId(
                                    (actionMasked != 0 ? 0 : 1)
                            );
                            this.readPointer(event, (actionMasked != 0 ? 0 : 1));
                            this.downX = this.rawX - currentX;
                            this.downY = this.rawY - currentY;
                        }
                        return true;

                    default: // All other actions are ignored
                        return true;
                }
            }

            /**
             * Also records the time of the read, which trySwipe uses to tell a fling from a
             * hold-then-release.
             */
            private void readPointer(@NonNull MotionEvent event, int index) {
                this.lastMoveTime = event.getEventTime();
                if (InAppMessagePresenter.this.useRawCoords) {
                    try {
                        // The private native pointer is an int on some platform builds and a long
                        // on others. The matching reflective method was picked in the constructor,
                        // so the argument type must match the field type.
                        if (InAppMessagePresenter.this.nativePtrField.getType() == long.class) {
                            long nativePtr = InAppMessagePresenter.this.nativePtrField.getLong(event);
                            this.rawX = (float) InAppMessagePresenter.this.rawAxisMethod.invoke(null,
                                    nativePtr, MotionEvent.AXIS_X, index, InAppMessagePresenter.this.historyCurrent);
                            this.rawY = (float) InAppMessagePresenter.this.rawAxisMethod.invoke(null,
                                    nativePtr, MotionEvent.AXIS_Y, index, InAppMessagePresenter.this.historyCurrent);
                        } else {
                            int nativePtr = InAppMessagePresenter.this.nativePtrField.getInt(event);
                            this.rawX = (float) InAppMessagePresenter.this.rawAxisMethod.invoke(null,
                                    nativePtr, MotionEvent.AXIS_X, index, InAppMessagePresenter.this.historyCurrent);
                            this.rawY = (float) InAppMessagePresenter.this.rawAxisMethod.invoke(null,
                                    nativePtr, MotionEvent.AXIS_Y, index, InAppMessagePresenter.this.historyCurrent);
                        }
                        return;
                    } catch (Exception ex) {
                        // After the first reflective failure, raw coords are turned off for the
                        // rest of this presenter's life, and the public relative coords are used.
                        InAppMessagePresenter.this.useRawCoords = false;
                        MelvalorLogger.log(MelvalorLogger.DEBUG, "InAppMessage", ex,
                                "Unable to get private raw coords, falling back to public relative coords");
                    }
                }
                this.rawX = event.getX(index);
                this.rawY = event.getY(index);
            }

            private void recenter(@NonNull WindowManager.LayoutParams windowLayoutParams) {
                int startX = windowLayoutParams.x;
                int startY = windowLayoutParams.y;
                // The layout is re-enabled even when there is nothing to move, because a lost hold
                // may have disabled it.
                if (startX == 0 && startY == 0) {
                    MessageLayout.this.setEnabled(true); // Safety
                    return; // Nothing to recenter
                }

                MelvalorLogger.log(MelvalorLogger.INFO, "InAppMessage", null, "View recenter");
                if (MessageLayout.this.animator != null) {
                    MessageLayout.this.animator.cancel();
                }
                // Touches are blocked while the window animates back, and re-enabled on end unless
                // the message is being dismissed.
                MessageLayout.this.setEnabled(false);
                MessageLayout.this.animator = ValueAnimator.ofFloat(1.0F, 0.0F);
                MessageLayout.this.animator.setDuration(InAppMessagePresenter.this.swipeResetAnimDuration);
                MessageLayout.this.animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        try {
                            WindowManager.LayoutParams windowLayoutParams =
                                    (WindowManager.LayoutParams) MessageLayout.this.getLayoutParams();
                            // The animated value runs from 1 to 0, so x and y shrink linearly from
                            // their start offsets back to 0. A start x of 200 is at 100 halfway
                            // through.
                            windowLayoutParams.x = (int) (startX * (float) animation.getAnimatedValue());
                            windowLayoutParams.y = (int) (startY * (float) animation.getAnimatedValue());
                            MessageLayout.this.windowManager.updateViewLayout(MessageLayout.this, windowLayoutParams);
                            // If a dismissal started during the recenter, the fade-out owns alpha.
                            // Updating alpha here would fight it.
                            if (!MessageLayout.this.dismissing) { // Dismissal animator may take over
                                DragTouchListener.this.updateAlpha(windowLayoutParams);
                            }
                        } catch (Exception ex) {
                            MelvalorLogger.log(MelvalorLogger.WARN, "InAppMessage", null,
                                    "Unable to recenter, couldn't update window position");
                            animation.cancel();
                        }
                    }
                });
                MessageLayout.this.animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (!MessageLayout.this.dismissing) {
                            MessageLayout.this.setEnabled(true);
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
                MessageLayout.this.animator.start();
            }

            private void updateAlpha(@NonNull WindowManager.LayoutParams windowLayoutParams) {
                this.updateSwipeBounds();
                if (this.swipeBounds.isEmpty()) {
                    return;
                }
                int x = windowLayoutParams.x;
                // y is normalised so positive always means downward, matching the swipeBounds
                // layout.
                int y = ((windowLayoutParams.gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM ?
                        -windowLayoutParams.y : windowLayoutParams.y);

                float alphaX = 1;
                float alphaY = 1;
                // Alpha falls linearly from 1 at rest to 0 at the bound on each side. The lower of
                // the two axes wins. With right bound 400 and x 100, alphaX is 0.75. The left and
                // top bounds are negative, so negative offsets also give positive fractions.
                if (x > 0) {
                    alphaX = Math.max(0, 1 - (float) x / this.swipeBounds.right);
                } else if (x < 0) {
                    alphaX = Math.max(0, 1 - (float) x / this.swipeBounds.left);
                }
                if (y > 0) {
                    alphaY = Math.max(0, 1 - (float) y / this.swipeBounds.bottom);
                } else if (y < 0) {
                    alphaY = Math.max(0, 1 - (float) y / this.swipeBounds.top);
                }
                MessageLayout.this.contentLayout.setAlpha(Math.min(alphaX, alphaY));
            }

            private boolean trySwipe(long timeSincePositionUpdate,
                                     @NonNull WindowManager.LayoutParams windowLayoutParams) {
                int x = windowLayoutParams.x;
                int y = ((windowLayoutParams.gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM ?
                        -windowLayoutParams.y : windowLayoutParams.y);

                this.velocityTracker.computeVelocity();
                MelvalorLogger.log(MelvalorLogger.DEBUG, "InAppMessage", null,
                        "View drag release, evaluating for swipe, ",
                        "timeSincePositionUpdate: ", Long.toString(timeSincePositionUpdate),
                        " X: ", Float.toString(x), " Y: ", Float.toString(y),
                        " velX: ", Float.toString(this.velocityTracker.getVelocityX()),
                        " velY: ", Float.toString(this.velocityTracker.getVelocityY()));

                // Read border positions and bail out if unknown
                this.updateSwipeBounds();
                if (this.swipeBounds.isEmpty()) {
                    return false;
                }

                float velocityX = this.velocityTracker.getVelocityX();
                float velocityY = this.velocityTracker.getVelocityY();
                // When axis-locked, only the locked axis counts
                if (this.lockedX != 0) {
                    velocityY = 0;
                } else if (this.lockedY != 0) {
                    velocityX = 0;
                }
                boolean negX = (velocityX < 0 && this.swipeActions.get("swipeLeft") != null);
                boolean posX = (velocityX > 0 && this.swipeActions.get("swipeRight") != null);
                boolean negY = (velocityY < 0 && this.swipeActions.get("swipeUp") != null);
                boolean posY = (velocityY > 0 && this.swipeActions.get("swipeDown") != null);
                boolean outX = (negX || posX);
                boolean outY = (negY || posY);
                float absVelX = Math.abs(velocityX);
                float absVelY = Math.abs(velocityY);
                // Swipe only when a swipeable axis reaches the velocity threshold
                if (!((outX && !(absVelX < MessageLayout.this.swipeVelocityThreshold)) ||
                        (outY && !(absVelY < MessageLayout.this.swipeVelocityThreshold)))) {
                    return false;
                }
                if (timeSincePositionUpdate > InAppMessagePresenter.this.swipeTimeThreshold) {
                    MelvalorLogger.log((DeviceInfo.isEmulator() ? MelvalorLogger.WARN : MelvalorLogger.INFO),
                            "InAppMessage", null,
                            "Will recenter instead of swipe animation, ms between last movement and 'release' : ",
                            Long.toString(timeSincePositionUpdate),
                            " ms. If using an emulator, try physically clicking & releasing the mouse/trackpad."
                    );
                    return false;
                }

                String action = null;
                float seconds = Float.MAX_VALUE, secondsX = Float.MAX_VALUE, secondsY = Float.MAX_VALUE;
                MelvalorLogger.log(MelvalorLogger.INFO, "InAppMessage", null, "View swipe");

                // Distances from the current position to the swipe bounds
                float distX = Math.max(0, (velocityX >= 0 ? this.swipeBounds.right - x : x - this.swipeBounds.left));
                float distY = Math.max(0, (velocityY >= 0 ? this.swipeBounds.bottom - y : y - this.swipeBounds.top));
                // The time to the bound is distance over speed. 300 px at 1500 px/s takes 0.2 s.
                // An axis with no swipe action keeps MAX_VALUE, so the other axis is chosen.
                if (absVelX != 0 && outX) {
                    secondsX = distX / absVelX; // pixels / (pixels / second)
                }
                if (absVelY != 0 && outY) {
                    secondsY = distY / absVelY;
                }
                // The axis that reaches its bound first decides which swipe action fires.
                if (secondsX <= secondsY) { // Ok if infinity
                    seconds = secondsX;
                    action = (velocityX < 0 ? "swipeLeft" : "swipeRight");
                } else {
                    seconds = secondsY; // Ok if infinity
                    action = (velocityY < 0 ? "swipeUp" : "swipeDown");
                }
                // Both axes move for the chosen time at their release velocities. An axis without
                // a swipe action stays still.
                final float swipeX = (!outX ? 0 : velocityX * seconds);
                final float swipeY = (!outY ? 0 : velocityY * seconds);

                float startAlpha = MessageLayout.this.contentLayout.getAlpha();
                if (seconds > InAppMessagePresenter.this.animDuration) {
                    seconds = InAppMessagePresenter.this.animDuration;
                }

                // Set before the animator starts so recenter updates and animateOut stand down.
                // Touch is disabled for the rest of the dismissal.
                MessageLayout.this.dismissing = true;
                if (MessageLayout.this.animator != null) {
                    MessageLayout.this.animator.cancel();
                }
                MessageLayout.this.setEnabled(false);
                MessageLayout.this.animator = ValueAnimator.ofFloat(0.0F, 1.0F);
                MessageLayout.this.animator.setDuration((long) (seconds * 1000));

                final int startX = windowLayoutParams.x, startY = y;
                final String swipeAction = action;
                MessageLayout.this.animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        try {
                            float fraction = (float) animation.getAnimatedValue();
                            WindowManager.LayoutParams windowLayoutParams =
                                    (WindowManager.LayoutParams) MessageLayout.this.getLayoutParams();
                            windowLayoutParams.x = (int) (startX + swipeX * fraction);
                            // The animation works in downward-positive y and converts back to
                            // window y for bottom gravity.
                            int effectiveY = (int) (startY + swipeY * fraction);
                            windowLayoutParams.y =
                                    ((windowLayoutParams.gravity & Gravity.VERTICAL_GRAVITY_MASK) ==
                                            Gravity.BOTTOM ? -effectiveY : effectiveY);
                            MessageLayout.this.windowManager.updateViewLayout(MessageLayout.this, windowLayoutParams);
                            // Fades from the alpha the drag reached, down to 0.
                            MessageLayout.this.contentLayout.setAlpha(startAlpha * (1 - fraction));
                        } catch (Exception ex) {
                            MelvalorLogger.log(MelvalorLogger.WARN, "InAppMessage", null,
                                    "Unable to animate swipe, couldn't update window position");
                            animation.cancel();
                        }
                    }
                });
                MessageLayout.this.animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        MelvalorLogger.log(MelvalorLogger.DEBUG, "InAppMessage", null, "Swiped ",
                                swipeAction);
                        // The window is removed and the manager cleared before the swipe action
                        // runs. The action's own animateOut then finds no parent and does nothing,
                        // and its link opens at once.
                        MessageLayout.this.dismissView(false);
                        if (InAppMessagePresenter.this.manager.getCurrentMessage() == InAppMessagePresenter.this) {
                            InAppMessagePresenter.this.manager.clearMessage();
                        }
                        final MessageAction action = DragTouchListener.this.swipeActions.get(swipeAction);
                        if (action != null) {
                            action.perform();
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
                MessageLayout.this.animator.start();

                return true;
            }

            /**
             * Bounds are read on demand because the content size and display info are only known
             * after layout.
             */
            private void updateSwipeBounds() { // Lazy reading for more complete size info
                // The smaller of the visible frame and the display size is used. If neither is
                // known, the bounds are left empty, which turns off swiping and alpha fading.
                int width = Integer.MAX_VALUE;
                if (MessageLayout.this.displayFrame.width() > 0) {
                    width = MessageLayout.this.displayFrame.width();
                }
                if (MessageLayout.this.displaySize.x > 0 && MessageLayout.this.displaySize.x < width) {
                    width = MessageLayout.this.displaySize.x;
                }
                int height = Integer.MAX_VALUE;
                if (MessageLayout.this.displayFrame.height() > 0) {
                    height = MessageLayout.this.displayFrame.height();
                }
                if (MessageLayout.this.displaySize.y > 0 && MessageLayout.this.displaySize.y < height) {
                    height = MessageLayout.this.displaySize.y;
                }
                if (width == Integer.MAX_VALUE || height == Integer.MAX_VALUE) {
                    this.swipeBounds.set(0, 0, 0, 0);
                } else {
                    // Horizontal bounds are the offset at which the content is fully off-screen.
                    // For example, width 1080 and content 1000 give (1080+1000)/2 = 1040, so the
                    // left bound is -1040.
                    this.swipeBounds.right = (width + MessageLayout.this.contentLayout.getWidth()) / 2;
                    this.swipeBounds.left = -this.swipeBounds.right;
                    // A top message rests at the top, so it leaves upward after its own height and
                    // downward after the full height. Bottom is the mirror image. Center uses half
                    // of screen plus content, like the horizontal case.
                    if ("top".equals(InAppMessagePresenter.this.position)) {
                        this.swipeBounds.top = -MessageLayout.this.contentLayout.getHeight();
                        this.swipeBounds.bottom = height;
                    } else if ("bottom".equals(InAppMessagePresenter.this.position)) {
                        this.swipeBounds.top = -height;
                        this.swipeBounds.bottom = MessageLayout.this.contentLayout.getHeight();
                    } else {
                        this.swipeBounds.bottom = (height + MessageLayout.this.contentLayout.getHeight()) / 2;
                        this.swipeBounds.top = -this.swipeBounds.bottom;
                    }
                }
            }

            /**
             * A tap on the whole message is only handled when there are no buttons. Then a missing
             * tap action becomes an empty one, which uses MessageAction's defaults (hide and track
             * dismissal).
             */
            private DragTouchListener(@Nullable JSONObject interactionMap, boolean forcePerformTap) {
                JSONObject actionMap = null;
                if (interactionMap != null) {
                    actionMap = JSONUtil.getObjectJSONObject(interactionMap, "tap");
                }
                if (!forcePerformTap) {
                    // Buttons handle taps themselves
                    if (actionMap != null) {
                        MelvalorLogger.log(MelvalorLogger.DEBUG, "InAppMessage", null,
                                "Ignoring defined tap action: ", actionMap.toString());
                    }
                    this.tapAction = null;
                } else {
                    // No buttons, so the whole message is tappable
                    if (actionMap == null) {
                        actionMap = new JSONObject();
                        MelvalorLogger.log(MelvalorLogger.DEBUG, "InAppMessage", null,
                                "No tap action defined, will use default tap action");
                    }
                    this.tapAction = new MessageAction(actionMap, "message-tap");
                }

                // Only the four known swipe keys are read. The map is made read-only after
                // construction.
                java.util.Map<String, MessageAction> map = new java.util.HashMap<>();
                if (interactionMap != null) {
                    String[] swipes = {
                            "swipeLeft",
                            "swipeRight",
                            "swipeUp",
                            "swipeDown"
                    };
                    for (String swipe : swipes) {
                        actionMap = JSONUtil.getObjectJSONObject(interactionMap, swipe);
                        if (actionMap != null) {
                            map.put(swipe, new MessageAction(actionMap, swipe));
                        }
                    }
                }
                this.swipeActions = Collections.unmodifiableMap(map);
                MelvalorLogger.log(MelvalorLogger.DEBUG, "InAppMessage", null, "Swipe directions: ",
                        map.keySet().toString());

                // This doesn't start with a eventTime value, so update manually on down
                this.velocityTracker = new VelocityTracker2(0,
                        InAppMessagePresenter.this.velMaxSamples, InAppMessagePresenter.this.velLookbackInterval);
            }
        }
    }

    // Auto-ellipsized version of TextView
    private static class EllipsizeTextView extends TextView {
        private EllipsizeTextView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // If any line is ellipsized, the view reports MEASURED_STATE_TOO_SMALL so the parent
            // can give it more room.
            Layout layout = this.getLayout();
            if (layout != null) {
                for (int i = 0; i < layout.getLineCount(); ++i) {
                    if (layout.getEllipsisCount(i) > 0) {
                        this.setMeasuredDimension(
                                this.getMeasuredWidthAndState() | View.MEASURED_STATE_TOO_SMALL,
                                this.getMeasuredHeightAndState()
                        );
                        break;
                    }
                }
            }
        }
    }

    // Auto-ellipsized version of Button
    private static class EllipsizeButton extends Button {
        private EllipsizeButton(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // This does the same as EllipsizeTextView.onMeasure, for buttons.
            Layout layout = this.getLayout();
            if (layout != null) {
                for (int i = 0; i < layout.getLineCount(); ++i) {
                    if (layout.getEllipsisCount(i) > 0) {
                        this.setMeasuredDimension(
                                this.getMeasuredWidthAndState() | View.MEASURED_STATE_TOO_SMALL,
                                this.getMeasuredHeightAndState()
                        );
                        break;
                    }
                }
            }
        }
    }

    /**
     * Estimates release velocity from recent drag offsets. It only looks at samples within a short
     * lookback window, so a pause before release is reflected in the result.
     */
    private static class VelocityTracker2 {
        private int lookbackMs;
        private int sampleCount;
        private long[] times;
        private float[] xs;
        private float[] ys;
        private float velocityX;
        private float velocityY;

        /**
         * When the arrays are full, shift everything left by one so the oldest sample drops out.
         * Samples stay ordered by time, oldest at index 0.
         */
        private void addSample(long time, float x, float y) {
            if (this.sampleCount == this.times.length) {
                System.arraycopy(this.times, 1, this.times, 0, this.sampleCount - 1);
                System.arraycopy(this.xs, 1, this.xs, 0, this.sampleCount - 1);
                System.arraycopy(this.ys, 1, this.ys, 0, this.sampleCount - 1);
                --this.sampleCount;
            }
            this.times[this.sampleCount] = time;
            this.xs[this.sampleCount] = x;
            this.ys[this.sampleCount] = y;
            ++this.sampleCount;
        }

        private void computeVelocity() {
            long nowTime = this.times[this.sampleCount - 1];
            // Report zero velocity when there are fewer than two samples, or when every kept
            // sample has the same timestamp. This avoids dividing by zero below.
            if (this.sampleCount < 2 || nowTime == this.times[0]) {
                this.velocityX = 0;
                this.velocityY = 0;
                return;
            }

            // Walk back to the oldest sample within the lookback interval
            int startIndex = this.sampleCount - 2; // Already did current index
            while (startIndex >= 0 && nowTime - this.times[startIndex] <= this.lookbackMs) {
                --startIndex; // Lookback time
            }
            // The loop overshoots by one, so step forward to the oldest sample inside the window.
            // If that sample shares the newest timestamp, keep the older one so the divisor below
            // is not zero. In the example above startIndex becomes 2, and velocity is (x at 150
            // minus x at 90) divided by 0.06 s.
            if (this.times[startIndex + 1] != nowTime) {
                // Use the oldest sample within the lookback window, unless it has the newest time
                ++startIndex;
            }

            // Velocity is in px/s because the times are in ms. A 30 px move over 60 ms gives 500
            // px/s, which is the default swipe threshold before dp scaling.
            float seconds = (nowTime - this.times[startIndex]) / 1000.0F;
            this.velocityX = (this.xs[this.sampleCount - 1] - this.xs[startIndex]) / seconds;
            this.velocityY = (this.ys[this.sampleCount - 1] - this.ys[startIndex]) / seconds;
        }

        private float getVelocityX() {
            return this.velocityX;
        }

        private float getVelocityY() {
            return this.velocityY;
        }

        /**
         * The first sample is the drag origin, with offset 0 at the down time. Later samples are
         * drag offsets from that point.
         */
        private void reset(long eventTime) {
            this.times[0] = eventTime;
            this.xs[0] = 0;
            this.ys[0] = 0;
            this.sampleCount = 1;
        }

        /**
         * Non-positive settings fall back to 20 samples and 100 ms. A zero-length array would make
         * addSample and reset index out of bounds.
         */
        private VelocityTracker2(long initialTime, int maxSamples, int lookbackMs) {
            if (maxSamples <= 0) {
                maxSamples = 20;
            }
            if (lookbackMs <= 0) {
                lookbackMs = 100;
            }
            this.lookbackMs = lookbackMs;
            this.times = new long[maxSamples];
            this.xs = new float[maxSamples];
            this.ys = new float[maxSamples];
            this.velocityX = 0;
            this.velocityY = 0;
            this.reset(initialTime);
        }
    }
}
