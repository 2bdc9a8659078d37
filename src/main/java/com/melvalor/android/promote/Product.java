package com.melvalor.android.promote;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvalor.android.internal.util.JSONUtil;

import org.json.JSONObject;

/**
 * Contains information about a product.
 */
@SuppressWarnings("unused")
public class Product extends CategorizedItem {
    /**
     * The price for the product. The currency is defined by {@link #currency}.
     */
    @Nullable
    public Double price;

    /**
     * An optional name corresponding to the {@link #price}
     */
    @Nullable
    public String priceDescription;

    /**
     * The list price for the product. The currency is defined by {@link #currency}.
     */
    @Nullable
    public Double listPrice;

    /**
     * The amount of the product in stock.
     */
    @Nullable
    public Integer inventoryCount;

    /**
     * The currency code for the {@link #price} and {@link #listPrice}.
     */
    @Nullable
    public String currency;

    /**
     * An optional secondary product identifier.
     */
    @Nullable
    public String alternateId;

    public Product(@NonNull String itemId) {
        super(itemId);
    }

    /**
     * Missing keys leave the matching fields null. No null check or null return happens here.
     */
    @Nullable
    public static Product fromJSONObject(@NonNull JSONObject json, @NonNull String itemId) {
        Product product = new Product(itemId);

        // The fields shared with the base class are read first, then the product-specific fields.
        product.setFieldsFromJson(json);

        product.price = JSONUtil.getObjectDouble(json, "price");
        product.priceDescription = JSONUtil.getObjectString(json, "priceDescription");
        product.listPrice = JSONUtil.getObjectDouble(json, "listPrice");
        product.currency = JSONUtil.getObjectString(json, "currency");
        product.inventoryCount = JSONUtil.getObjectInt(json, "inventoryCount");
        product.alternateId = JSONUtil.getObjectString(json, "alternateId");

        return product;
    }

    @Override
    @Nullable
    public JSONObject toJSONObject() {
        // If the base class rejects the item, the whole product is dropped.
        JSONObject json = super.toJSONObject();
        if (json == null) return null;

        JSONUtil.putObjectValue(json, "price", this.price);
        JSONUtil.putObjectValue(json, "priceDescription", this.priceDescription);
        JSONUtil.putObjectValue(json, "listPrice", this.listPrice);
        JSONUtil.putObjectValue(json, "currency", this.currency);
        JSONUtil.putObjectValue(json, "inventoryCount", this.inventoryCount);
        JSONUtil.putObjectValue(json, "alternateId", this.alternateId);

        // Every serialized product carries this flag set to true.
        JSONUtil.putObjectValue(json, "isProduct", Boolean.TRUE);

        return json;
    }
}
