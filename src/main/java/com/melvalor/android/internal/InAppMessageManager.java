package com.melvalor.android.internal;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvalor.android.internal.util.ErrorReporter;
import com.melvalor.android.internal.util.MelvalorLogger;

/** Implements {@link CampaignTypes.CampaignListener} and handles showing and dismissing in-app messages and designer alerts. */
@MainThread
class InAppMessageManager implements CampaignTypes.CampaignListener {
  private AppEnvironment.LazyValue<MelvalorCore> callbacks = AppEnvironment.getSdkProvider();
  private @Nullable Context context = AppEnvironment.getContext();
  private @NonNull AppSettings config = AppEnvironment.getSettings();
  private @NonNull AnalyticsTracker tracker = AppEnvironment.getContextTracker();
  /**
   * The timer callback returns early once the timer was cancelled, so the alert is only cancelled
   * by a run that is still scheduled.
   */
  private final @NonNull ErrorReporter.DelayedTask timer = new ErrorReporter.DelayedTask(ErrorReporter.MAIN_HANDLER, new ErrorReporter.TaskRunnable() {
    @Override
    public void execute() {
      if (timer.isIdle()) {
        return;
      }
      cancelAlert();
    }
  });
  private @Nullable InAppMessagePresenter currentMessage;
  private @Nullable AlertToast currentAlert;
  private boolean enabled = false;

  /**
   * Requires the main thread; does nothing without a context or while disabled, so a disabled
   * manager never renders or tracks.
   */
  private void showMessage(@NonNull final InAppMessagePresenter toShow) {
    ErrorReporter.assertMainThread();
    if (context == null || !enabled) {
      return;
    }
    // Control group - Track impression but don't render.
    if (toShow.message.isControlGroup()) {
      MelvalorLogger.log(MelvalorLogger.INFO, "UIManager", null,
          "Tracking impression but not rendering, control group, InAppMessage [", toShow.message.getCampaignId(), ":",
          toShow.message.getExperienceId(), ":", toShow.message.getMessageId(), "]");
      tracker.trackImpression(toShow.message);
      return;
    }
    // Dismiss whatever is currently shown before showing the new message.
    dismissMessage(true, true);
    currentMessage = toShow;
    toShow.show();
  }

  /**
   * Only in-app campaigns are shown; any other campaign type is logged and dropped.
   */
  @Override
  public void handleCampaign(@NonNull final CampaignTypes.Campaign toShow) {
    ErrorReporter.assertMainThread();
    if (!enabled) {
      return;
    }
    final ErrorReporter.TaskRunnable mainParser = new ErrorReporter.TaskRunnable() {
      @Override
      public void execute() {
        if (toShow instanceof Campaign.InAppCampaign) {
          Campaign.InAppCampaign toShowAsInAppMessage = (Campaign.InAppCampaign) toShow;
          @Nullable InAppMessagePresenter current = getCurrentMessage();
          // If the current message is the same as the incoming message, don't override it.
          if (toShowAsInAppMessage.equals(current == null ? null : current.message)) {
            MelvalorLogger.log(MelvalorLogger.DEBUG, "UIManager", null,
                "Ignoring equivalent InAppMessage [", toShowAsInAppMessage.getCampaignId(), ":", toShowAsInAppMessage.getExperienceId(), ":",
                toShowAsInAppMessage.getMessageId(), "], already showing or will show");
            return;
          }
          InAppMessagePresenter toShowAsPresenter = new InAppMessagePresenter(toShowAsInAppMessage);
          showMessage(toShowAsPresenter);
        } else {
          MelvalorLogger.log(MelvalorLogger.WARN, "UIManager", null, "Ignoring unexpected campaign: ", ((Campaign) toShow).json.toString());
        }
      }
    };
    mainParser.run();
  }

  @Nullable
  InAppMessagePresenter getCurrentMessage() {
    ErrorReporter.assertMainThread();
    return currentMessage;
  }

  void reset() {
    ErrorReporter.assertMainThread();
    cancelAlert();
    clearMessage();
  }

  void clearMessage() {
    ErrorReporter.assertMainThread();
    dismissMessage(true, true);
  }

  void onActivityDestroyed(@NonNull Activity activity) {
    InAppMessagePresenter.dismissFromActivity(activity);
  }

  /**
   * Shows the stored message again without the enabled or context checks in showMessage, and does
   * not check the thread.
   */
  void resumeMessage() {
    if (currentMessage != null) {
      currentMessage.show();
    }
  }

  /**
   * Disables first while the old core is still referenced, then reloads every dependency from the
   * environment.
   */
  void resetState() {
    ErrorReporter.assertMainThread();
    disable();
    callbacks = AppEnvironment.getSdkProvider();
    context = AppEnvironment.getContext();
    config = AppEnvironment.getSettings();
    tracker = AppEnvironment.getContextTracker();
  }

  void showAlert (@NonNull String title, @NonNull String message) {
    ErrorReporter.assertMainThread();
    if (context == null) {
      return;
    }
    // The "Melvalor " prefix is stripped only for the log tag; the toast keeps the full title.
    String tag = title.startsWith("Melvalor ") ? title.substring("Melvalor ".length()) : title;
    MelvalorLogger.log(MelvalorLogger.INFO, tag, null, message);
    // Any previous alert and its timer are cancelled before the setting is read, so a missing or
    // non-positive time still removes the old alert.
    cancelAlert();
    Double designerAlertTime = config.getDouble("designerAlertTime");
    if (designerAlertTime == null || designerAlertTime <= 0) {
      return;
    }
    currentAlert = new AlertToast(title, message);
    currentAlert.show();
    // The setting is in seconds; 2.5 schedules the dismissal after 2500 ms.
    timer.schedule((long)(designerAlertTime * 1000));
  }

  void enable() {
    ErrorReporter.assertMainThread();
    // Enabling is a no-op when already enabled or when the core is not started and enabled.
    if (enabled || !callbacks.get().isStartedAndEnabled()) {
      return;
    }
    enabled = true;
    tracker.setCampaignHandler(this, "evg_mn", false);
  }

  void disable() {
    ErrorReporter.assertMainThread();
    // Disabling only happens while the core is no longer started and enabled; otherwise the call
    // is ignored.
    if (!enabled || callbacks.get().isStartedAndEnabled()) {
      return;
    }
    enabled = false;
    cancelAlert();
    // Dismisses without animation but still clears the current message.
    dismissMessage(false, true);
    tracker.setCampaignHandler(null, "evg_mn", false);
  }


  private void cancelAlert() {
    timer.cancel();
    if (currentAlert == null) {
      return;
    }
    currentAlert.dismiss();
    currentAlert = null;
  }

  /**
   * With finalPresent false the message is dismissed on screen yet kept as current, so
   * resumeMessage can show it again.
   */
  private void dismissMessage(boolean animated, boolean finalPresent) {
    if (currentMessage == null) {
      return;
    }
    currentMessage.dismiss(animated);
    if (!finalPresent) {
      return;
    }
    currentMessage = null;
  }
}
