package com.solretix.json;

import android.view.View;

/**
 * Sends a resend request whose only field is resendChallenge = "Y". It uses the same two calls as
 * submit, with no enabled-button check.
 */
final class ResendClickListener implements setFontFeatureSettings.ClickHandler {
    private static int cursorCounter = 0;
    private static int cursorSeed = 1;
    private setTextLocales locales;

    ResendClickListener(setTextLocales setlocales) {
        this.locales = setlocales;
    }

    @Override
    public final void onClick(View view) {
        AnalyticsTracker.getInstance().log("Native Challenge Screen", "Resend challenge pressed", null);
        ChallengeInput input = new ChallengeInput();
        input.resendChallenge = TextValue.of("Y");
        setTextLocales.access$48000(this.locales, new ChallengeRequest(setTextLocales.access$47500(this.locales), input));
        setTextLocales.access$18300(this.locales, setTextLocales.access$42500(this.locales));
        int seed = cursorSeed;
        int i = ((seed | 0x77) << 1) - (seed ^ 0x77);
        cursorCounter = i % 128;
        if ((i % 2 != 0 ? 20 : 12) == 20) {
            throw null;
        }
    }
}
