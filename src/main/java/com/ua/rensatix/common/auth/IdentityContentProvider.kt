package com.ua.rensatix.common.auth

import io.uacf.core.app.UacfAppId
import io.uacf.identity.sdk.contentProvider.UacfIdentityContentProvider

class IdentityContentProvider : UacfIdentityContentProvider() {

    override fun getAppId(): UacfAppId {
        // Throws if the provider is queried before onCreate attaches its Context, since context is
        // null until then.
        return ShopSettings.getInstance(context!!).appId
    }
}
