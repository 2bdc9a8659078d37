package com.solretix.json;

import android.view.View;

/**
 * Click handler whose only effect is updating its own static counter.
 */
final class NoOpClickListener implements setFontFeatureSettings.ClickHandler {
    private static int flagState = 0;
    private static int flagSeed = 1;

    NoOpClickListener() {
    }

    @Override
    public final void onClick(View view) {
        int i = flagSeed + 95;
        flagState = i % 128;
        int i1 = i % 2;
    }
}
