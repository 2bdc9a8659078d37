package com.melvalor.android.internal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvalor.android.internal.util.MelvalorLogger;

/**
 * Centered long toast showing a title and message; does nothing when no context is available.
 */
class AlertToast {
    @Nullable
    private Toast toast;

    @SuppressLint("ShowToast")
    AlertToast(@NonNull String title, @NonNull String message) {
        Context context = AppEnvironment.getContext();
        // Without a context the toast stays null, so show and dismiss become no-ops.
        if (context == null) {
            this.toast = null;
            return;
        }
        TextView textView = null;
        // The two strings are placed on separate lines.
        this.toast = Toast.makeText(context, title + "\n" + message, Toast.LENGTH_LONG);
        this.toast.setGravity(Gravity.CENTER, 0, 0);
        // getView can return null for text toasts, so the text view lookup and centering are
        // skipped then.
        if (!(this.toast.getView() == null || (textView = this.toast.getView().findViewById(android.R.id.message)) == null)) {
            textView.setGravity(Gravity.CENTER);
        }
    }

    void dismiss() {
        if (this.toast != null) {
            MelvalorLogger.log(MelvalorLogger.INFO, "Alert", null, "Removing view");
            this.toast.cancel();
            // Cleared so a second dismiss or a later show does nothing.
            this.toast = null;
        }
    }

    void show() {
        if (this.toast != null) {
            MelvalorLogger.log(MelvalorLogger.INFO, "Alert", null, "Showing view");
            this.toast.show();
        }
    }
}
