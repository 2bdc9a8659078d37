package com.solretix.json;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows the soft keyboard for the access$39600 field of the listener's owner.
 */
final class ShowKeyboardRunnable implements Runnable {
    private KeyboardFocusListener owner;

    private static int state = 0;

    private static int counter = 1;

    ShowKeyboardRunnable(KeyboardFocusListener keyboardFocusListener) {
        this.owner = keyboardFocusListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int next = state + 109;
        counter = next % 128;
        InputMethodManager inputMethodManager = (InputMethodManager) ((Context) ChallengeActivity.access$48100(this.owner.owner).get())
                .getSystemService("input_method");
        // If getSystemService returns null, no keyboard is requested.
        if (inputMethodManager != null) {
            next = counter + 73;
            state = next % 128;
            // Flag 1 is InputMethodManager.SHOW_IMPLICIT, an implicit rather than forced request.
            inputMethodManager.showSoftInput(ChallengeActivity.access$39600(this.owner.owner), 1);
        }
        next = counter + 111;
        state = next % 128;
    }
}
