package com.solretix.json;

import android.view.View;

/**
 * Raises the soft keyboard when the access$39600 field gains focus. It does so only if the field
 * is both enabled and focusable.
 */
final class KeyboardFocusListener implements ViewListeners.FocusHandler {
    final ChallengeActivity owner;

    private static int state = 0;

    private static int counter = 1;

    KeyboardFocusListener(ChallengeActivity cs) {
        this.owner = cs;
    }

    @Override // com.solretix.json.ViewListeners.FocusHandler
    public final void onFocusChange(View view, boolean hasFocus) {
        int next = state + 121;
        counter = next % 128;
        showKeyboard: {
            // Losing focus does nothing here, and the keyboard is not hidden.
            if (hasFocus) {
                next = state + 23;
                counter = next % 128;
                if (ChallengeActivity.access$39600(this.owner).isEnabled()) {
                    next = state + 77;
                    counter = next % 128;
                    if (next % 2 == 0) {
                        boolean focusable = ChallengeActivity.access$39600(this.owner).isFocusable();
                        // always throws ArithmeticException on this path
                        int trap = 81 / 0;
                        if (!focusable) {
                            break showKeyboard;
                        }
                    } else if (!ChallengeActivity.access$39600(this.owner).isFocusable()) {
                        break showKeyboard;
                    }
                    // Posting runs the request later on the UI thread, after this focus callback
                    // has returned.
                    ChallengeActivity.access$39600(this.owner).post(new ShowKeyboardRunnable(this));
                    next = counter + 123;
                    state = next % 128;
                }
            }
        }
        next = counter + 19;
        state = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }
}
