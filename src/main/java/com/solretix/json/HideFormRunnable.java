package com.solretix.json;

/**
 * Locks the form. It disables the controls, shows the access$30800 view and stops the window from
 * taking touches.
 */
final class HideFormRunnable implements Runnable {
    private ChallengeActivity owner;

    private static int state = 0;

    private static int counter = 1;

    HideFormRunnable(ChallengeActivity cs) {
        this.owner = cs;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int next = state + 103;
        counter = next % 128;
        boolean hasButton = ChallengeActivity.access$47600(this.owner) != null;
        disableButton: {
            // A null access$47600 only skips the button step. Every later step still runs.
            if (hasButton) {
                next = counter + 117;
                state = next % 128;
                if (next % 2 != 0) {
                    boolean enabled = ChallengeActivity.access$36400(this.owner);
                    // always throws ArithmeticException on this path
                    int trap = 84 / 0;
                    if (!enabled) {
                        break disableButton;
                    }
                } else if (!ChallengeActivity.access$36400(this.owner)) {
                    break disableButton;
                }
                ChallengeActivity.access$47600(this.owner).setEnabled(false);
                next = counter + 125;
                state = next % 128;
            }
        }
        // Focusability changes only when access$47700 equals "01".
        if (ChallengeActivity.access$47700(this.owner).equals("01")) {
            next = counter + 47;
            state = next % 128;
            ChallengeActivity.access$39600(this.owner).setFocusable(false);
            next = state + 99;
            counter = next % 128;
        }
        ChallengeActivity.access$47900(this.owner).setEnabled(false);
        ChallengeActivity.access$30800(this.owner).setVisibility(0);
        // setFlags(16, 16) sets FLAG_NOT_TOUCHABLE, so the window ignores touches until
        // ShowFormRunnable clears the flag.
        this.owner.getWindow().setFlags(16, 16);
        next = counter + 11;
        state = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }
}
