package com.solretix.json;

import android.view.View;

/**
 * The same open/close toggle as ExpandClickListener, applied to the access$44600 view and the
 * access$7000 icon. It tests the closed state first.
 */
final class CollapseClickListener implements ViewListeners.ClickHandler {
    private ChallengeActivity owner;

    private static int state = 0;

    private static int counter = 1;

    CollapseClickListener(ChallengeActivity cs) {
        this.owner = cs;
    }

    @Override // com.solretix.json.ViewListeners.ClickHandler
    public final void onClick(View view) {
        int next = state + 111;
        counter = next % 128;
        // Any visibility other than 0 (VISIBLE), including INVISIBLE, counts as closed, so the
        // view is opened and given the minus icon.
        if (ChallengeActivity.access$44600(this.owner).getVisibility() != 0) {
            ChallengeActivity.access$44600(this.owner).setVisibility(0);
            ChallengeActivity.access$7000(this.owner).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.minus, 0);
            next = counter + 39;
            state = next % 128;
            return;
        }
        next = state + 105;
        counter = next % 128;
        if (next % 2 != 0) {
            ChallengeActivity.access$44600(this.owner).setVisibility(8);
            ChallengeActivity.access$7000(this.owner).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.plus, 0);
        } else {
            ChallengeActivity.access$44600(this.owner).setVisibility(49);
            ChallengeActivity.access$7000(this.owner).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.plus, 1);
        }
        next = counter + 73;
        state = next % 128;
    }
}
