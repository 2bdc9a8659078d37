/*
 * Per-screen event calls: commerce actions on items, cart lines and orders, a named custom action,
 * and impression, clickthrough and dismissal statistics for a campaign.
 */
package com.melvalor.android.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvalor.android.promote.Item;
import com.melvalor.android.promote.LineItem;
import com.melvalor.android.promote.Order;

/**
 * Commerce actions and campaign statistics sent for a screen.
 */
public interface InAppMessageListener {
    /**
     * The only item argument that may be null; the other calls require non-null values.
     */
    void viewItemDetail(@Nullable Item item);

    void addToCart(@NonNull LineItem lineItem);

    void removeFromCart(@NonNull LineItem lineItem);

    void viewCart(@NonNull Order order);

    void purchaseOrder(@NonNull Order order);

    void favoriteItem(@NonNull Item item);

    void trackAction(@NonNull String eventName);

    void trackImpression(@NonNull CampaignTypes.Campaign campaign);

    void trackClickthrough(@NonNull CampaignTypes.Campaign campaign);

    void trackDismissal(@NonNull CampaignTypes.Campaign campaign);
}
