package com.solretix.json;

import android.view.View;

/**
 * Toggles the access$16900 view between visible and gone. The access$35200 end drawable is swapped
 * to match: minus when open, plus when closed.
 */
final class ExpandClickListener implements ViewListeners.ClickHandler {
    private ChallengeActivity owner;

    private static int state = 0;

    private static int counter = 1;

    ExpandClickListener(ChallengeActivity cs) {
        this.owner = cs;
    }

    @Override // com.solretix.json.ViewListeners.ClickHandler
    public final void onClick(View view) {
        int next = counter + 59;
        state = next % 128;
        collapse: {
            if (next % 2 != 0) {
                int visibility = ChallengeActivity.access$16900(this.owner).getVisibility();
                // always throws ArithmeticException on this path
                int trap = 61 / 0;
                if (visibility != 0) {
                    break collapse;
                }
            } else if (ChallengeActivity.access$16900(this.owner).getVisibility() != 0) {
                break collapse;
            }
            // Visibility 0 (VISIBLE) means open, so this hides the view. Any other value,
            // including INVISIBLE, opens it below.
            ChallengeActivity.access$16900(this.owner).setVisibility(8);
            // Only the end slot gets a drawable. Passing 0 leaves the other three slots empty.
            ChallengeActivity.access$35200(this.owner).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.plus, 0);
            next = counter + 97;
            state = next % 128;
            return;
        }
        ChallengeActivity.access$16900(this.owner).setVisibility(0);
        ChallengeActivity.access$35200(this.owner).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.minus, 0);
        next = counter + 7;
        state = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }
}
