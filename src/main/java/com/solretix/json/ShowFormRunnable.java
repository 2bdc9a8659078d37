package com.solretix.json;

/**
 * Undoes HideFormRunnable. It re-enables the controls, hides the access$30800 view and lets the
 * window take touches again.
 */
final class ShowFormRunnable implements Runnable {
    private ChallengeActivity owner;

    private static int state = 0;

    private static int counter = 1;

    ShowFormRunnable(ChallengeActivity cs) {
        this.owner = cs;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int next = counter + 17;
        state = next % 128;
        enableButton: {
            if (next % 2 != 0) {
                boolean hasButton = ChallengeActivity.access$47600(this.owner) != null;
                // always throws ArithmeticException on this path
                int trap = 46 / 0;
                if (!hasButton) {
                    break enableButton;
                }
            } else if (ChallengeActivity.access$47600(this.owner) == null) {
                break enableButton;
            }
            next = counter + 115;
            state = next % 128;
            // The access$47600 control is re-enabled only when it exists and access$36400 is true.
            // Otherwise it keeps its current state.
            if (ChallengeActivity.access$36400(this.owner)) {
                next = state + 87;
                counter = next % 128;
                ChallengeActivity.access$47600(this.owner).setEnabled(true);
                next = counter + 77;
                state = next % 128;
            }
        }
        if (ChallengeActivity.access$47700(this.owner).equals("01")) {
            next = state + 67;
            counter = next % 128;
            ChallengeActivity.access$39600(this.owner).setFocusable(true);
            next = state + 45;
            counter = next % 128;
        }
        // 8 is View.GONE. Clearing flag 16 (FLAG_NOT_TOUCHABLE) lets the window receive touches
        // again.
        ChallengeActivity.access$30800(this.owner).setVisibility(8);
        this.owner.getWindow().clearFlags(16);
        ChallengeActivity.access$47900(this.owner).setEnabled(true);
        next = state + 13;
        counter = next % 128;
    }
}
