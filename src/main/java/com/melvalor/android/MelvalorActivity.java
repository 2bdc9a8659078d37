package com.melvalor.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Invisible trampoline activity: hands each intent to the router and then closes its task.
 */
public class MelvalorActivity extends Activity {
    private void routeIntent(Intent intent) {
        IntentRouter.getInstance().handleDeepLink(intent);
        // Removing the task keeps this invisible activity out of recents and the back stack.
        finishAndRemoveTask();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Hidden before routing so the activity never shows a frame.
        setVisible(false);
        routeIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Needed because a relaunch of a live instance delivers its intent here, not to onCreate.
        super.onNewIntent(intent);
        routeIntent(intent);
    }
}
