package com.melvalor.android.promote;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvalor.android.internal.util.JSONUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Order {
    @Nullable
    public String orderId;
    @Nullable
    public List<LineItem> lineItems;
    @Nullable
    public Double totalValue;
    @Nullable
    public String totalValueCurrency;

    public Order(@Nullable String orderId,
                 @Nullable List<LineItem> lineItems,
                 @Nullable Double totalValue) {
        this.orderId = orderId;
        this.lineItems = lineItems;
        this.totalValue = totalValue;
    }

    /**
     * Returns null only for null input; missing keys leave the matching fields null.
     */
    @Nullable
    public static Order fromJSONObject(@NonNull JSONObject json) {
        if (json == null) return null;

        String orderId = JSONUtil.getObjectString(json, "orderId");
        Double totalValue = JSONUtil.getObjectDouble(json, "totalValue");
        JSONArray lineItemsJSON = JSONUtil.getObjectJSONArray(json, "lineItems");
        List<LineItem> lineItems = new ArrayList<>();
        if (lineItemsJSON != null) {
            for (int i = 0; i < lineItemsJSON.length(); i++) {
                // Entries that fail to parse are skipped, so the list can be shorter than the
                // array.
                LineItem lineItem = LineItem.fromJSONObject(JSONUtil.getArrayJSONObject(lineItemsJSON, i));
                if (lineItem != null) {
                    lineItems.add(lineItem);
                }
            }
            // An array with no parseable entries gives null, but a missing "lineItems" key leaves
            // an empty list.
            if (lineItems.isEmpty()) lineItems = null;
        }
        Order order = new Order(orderId, lineItems, totalValue);
        order.totalValueCurrency = JSONUtil.getObjectString(json, "totalValueCurrency");
        return order;
    }

    @Nullable
    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        JSONUtil.putObjectValue(json, "orderId", this.orderId);
        JSONUtil.putObjectValue(json, "totalValue", this.totalValue);
        JSONUtil.putObjectValue(json, "totalValueCurrency", this.totalValueCurrency);

        if (this.lineItems != null) {
            JSONArray lineItemsJSON = new JSONArray();
            // The loop walks a copy rather than the caller's list itself.
            for (LineItem lineItem : new ArrayList<>(this.lineItems)) {
                JSONObject lineItemJSON = lineItem.toJSONObject();
                if (lineItemJSON != null)
                    JSONUtil.putArrayValue(lineItemsJSON, lineItemJSON, true);
            }
            // An empty array is left out instead of being sent.
            if (lineItemsJSON.length() > 0)
                JSONUtil.putObjectValue(json, "lineItems", lineItemsJSON);
        }
        return json;
    }
}
