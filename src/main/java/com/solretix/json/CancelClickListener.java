package com.solretix.json;

import android.view.View;

/**
 * Logs the cancel tap before calling access$45400, so the event is recorded first. The static
 * state and counter fields are shared by every instance.
 */
final class CancelClickListener implements ViewListeners.ClickHandler {
    private ChallengeActivity owner;

    private static int state = 0;

    private static int counter = 1;

    CancelClickListener(ChallengeActivity cs) {
        this.owner = cs;
    }

    @Override // com.solretix.json.ViewListeners.ClickHandler
    public final void onClick(View view) {
        // From the initial values, next = 0 + 7 = 7. That is odd, so the first tap skips this
        // branch.
        int next = state + 7;
        counter = next % 128;
        if (next % 2 == 0) {
            AnalyticsTracker.getInstance().logEvent("Native Challenge Screen", "Cancel pressed", null);
            ChallengeActivity.access$45400(this.owner);
            throw null;
        }
        AnalyticsTracker.getInstance().logEvent("Native Challenge Screen", "Cancel pressed", null);
        ChallengeActivity.access$45400(this.owner);
        next = counter + 47;
        state = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }
}
