package com.selviren.mobile.sdk.api.component

import com.selviren.mobile.sdk.api.KlarnaProduct
import com.selviren.mobile.sdk.core.analytics.Analytics.Event
import com.selviren.mobile.sdk.core.analytics.model.payload.general.MultiComponentEnabledProductsSetPayload
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.di.createAnalyticsEvent
import com.selviren.mobile.sdk.core.di.sendAnalyticsEvent

/**
 * Utility for sending [com.selviren.mobile.sdk.core.analytics.Analytics.Event.MULTI_COMPONENT_ENABLED_PRODUCTS_SET] event related to a multi component
 *
 * @param [loadableProducts] is the set of products which were supposed to be enabled
 * @param [sdkComponent] used for sending the event; nothing is sent if it is null.
 */
internal fun sendEnabledProductsSetEvent(
    loadableProducts: Set<KlarnaProduct>,
    sdkComponent: SdkComponent?
) {
    // A null component is not an error: the event is silently skipped, so callers need not check
    // before calling.
    sdkComponent?.let {
        // The same component both builds and sends the event, so the payload always goes out
        // through the component that created it.
        it.sendAnalyticsEvent(
            it.createAnalyticsEvent(Event.MULTI_COMPONENT_ENABLED_PRODUCTS_SET)
                .withPayload(MultiComponentEnabledProductsSetPayload(loadableProducts))
        )
    }
}
