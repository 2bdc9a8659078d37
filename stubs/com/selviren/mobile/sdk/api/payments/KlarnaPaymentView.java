// Stand-in for the pay-over-time payment view of the bundled payment SDK (its provider's web form and servers
// can't be had here), with the members the checkout screens call. It checks the order of the calls the screens
// rely on (initialize with a client token, then load, then authorize) and reports each step to the registered
// callbacks. Authorization answers not approved unless a test's own call sets an approved token.
package com.selviren.mobile.sdk.api.payments;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.List;

public class KlarnaPaymentView extends FrameLayout {
    private final List<KlarnaPaymentViewCallback> callbacks = new ArrayList<>();
    private String category;
    private String approvedAuthToken;
    private String clientToken;
    private boolean loaded;

    public KlarnaPaymentView(Context context) {
        this(context, null);
    }

    public KlarnaPaymentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /** Called only by a test: the token that an approved authorization hands back. */
    public void setApprovedAuthToken(String authToken) {
        approvedAuthToken = authToken;
    }

    public void registerPaymentViewCallback(KlarnaPaymentViewCallback callback) {
        if (!callbacks.contains(callback)) callbacks.add(callback);
    }

    public void unregisterPaymentViewCallback(KlarnaPaymentViewCallback callback) {
        callbacks.remove(callback);
    }

    public void initialize(String clientToken, String returnUrl) {
        if (clientToken == null || clientToken.trim().isEmpty()) {
            fail("Initialize", "InvalidClientToken", "Initialize needs a client token");
            return;
        }
        this.clientToken = clientToken;
        loaded = false;
        for (KlarnaPaymentViewCallback callback : new ArrayList<>(callbacks)) callback.onInitialized(this);
    }

    public void load(String sessionData) {
        if (clientToken == null) {
            fail("Load", "NotInitialized", "Load before Initialize");
            return;
        }
        loaded = true;
        for (KlarnaPaymentViewCallback callback : new ArrayList<>(callbacks)) callback.onLoaded(this);
    }

    public void authorize(boolean autoFinalize, String sessionData) {
        if (!loaded) {
            fail("Authorize", "NotLoaded", "Authorize before Load");
            return;
        }
        String token = approvedAuthToken;
        Boolean finalizeRequired = token != null ? !autoFinalize : null;
        for (KlarnaPaymentViewCallback callback : new ArrayList<>(callbacks)) {
            callback.onAuthorized(this, token != null, token, finalizeRequired);
        }
    }

    private void fail(String action, String name, String message) {
        KlarnaPaymentsSDKError error = new KlarnaPaymentsSDKError(name, message, action);
        for (KlarnaPaymentViewCallback callback : new ArrayList<>(callbacks)) callback.onErrorOccurred(this, error);
    }
}
