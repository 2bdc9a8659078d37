package com.melvalor.android.promote;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvalor.android.internal.util.MelvalorLogger;
import com.melvalor.android.internal.util.JSONUtil;

import org.json.JSONObject;

/**
 * Represents a single item in a cart on the page.
 */
public class LineItem {

    private final static String TAG = "LineItem";

    /**
     * If provided, the term used to find the item.
     */
    @Nullable
    public String attributedTerm;

    /**
     * The quantity of the item in the cart.
     */
    @Nullable
    public Integer quantity;

    /**
     * The item in the cart.
     */
    @NonNull
    public Item item;

    /**
     * @param item A valid Promote Item
     * @param quantity The item's quantity
     */
    public LineItem(@NonNull Item item, @Nullable Integer quantity) {
        // Does not throw. A null item or zero quantity is logged and kept, and toJSONObject
        // refuses it later.
        if (item == null) {
            IllegalArgumentException e = new IllegalArgumentException();
            MelvalorLogger.log(MelvalorLogger.ERROR, TAG, e, "LineItem created is invalid: Item provided is null");
        }
        // Only zero is flagged here. Negative quantities pass.
        if (quantity != null && quantity == 0) {
            IllegalArgumentException e = new IllegalArgumentException();
            MelvalorLogger.log(MelvalorLogger.ERROR, TAG, e, "LineItem created is invalid: Quantity is 0");
        }
        this.item = item;
        this.quantity = quantity;
    }

    @Nullable
    static LineItem fromJSONObject(@NonNull JSONObject lineItemJSON) {
        // Returns null for null JSON or an item that fails to parse. A parsed quantity of 0 is
        // logged by the constructor.
        if (lineItemJSON == null) {
            return null;
        }

        Item item = Item.getItemFromJSONObject(JSONUtil.getObjectJSONObject(lineItemJSON, "item"));
        if (item == null) {
            return null;
        }
        Integer quantity = JSONUtil.getObjectInt(lineItemJSON, "quantity");
        LineItem result = new LineItem(item, quantity);
        result.attributedTerm = JSONUtil.getObjectString(lineItemJSON, "attributedTerm");
        return result;
    }

    @Nullable
    public JSONObject toJSONObject() {
        // A zero quantity drops the whole line item instead of sending it.
        if (quantity != null && quantity == 0) {
            MelvalorLogger.log(MelvalorLogger.ERROR, TAG, null, "toJSONObject failed, quantity is 0");
            return null;
        }
        // A null item, or one whose toJSONObject returns null (for an empty id or an unknown
        // class), also drops the line item.
        JSONObject itemJSON = item == null ? null : item.toJSONObject();
        if (itemJSON == null) {
            return null;
        }
        JSONObject result = new JSONObject();
        JSONUtil.putObjectValue(result, "quantity", quantity);
        JSONUtil.putObjectValue(result, "item", itemJSON);
        JSONUtil.putObjectValue(result, "attributedTerm", attributedTerm);
        return result;
    }
}
