package com.melvalor.android.promote;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvalor.android.internal.util.JSONUtil;

import org.json.JSONObject;

/**
 * An extension of {@link Item} representing a category.
 */
public class Category extends Item {

    /**
     * Whether the category is a department.
     */
    @Nullable
    public Boolean isDepartment;

    public Category(@NonNull String id) {
        super(id);
    }

    /**
     * The type code "c" in getItemFromJSONObject routes here. Shared fields are set before
     * isDepartment.
     */
    @Nullable
    public static Category fromJSONObject(@NonNull JSONObject json, @NonNull String id) {
        Category ret = new Category(id);
        ret.setFieldsFromJson(json);
        ret.isDepartment = JSONUtil.getObjectBoolean(json, "isDepartment");
        return ret;
    }

    @Override
    @Nullable
    public JSONObject toJSONObject() {
        JSONObject ret = super.toJSONObject();
        // Null when the base class rejects the item, for an empty id.
        if (ret == null) return null;
        JSONUtil.putObjectValue(ret, "isDepartment", isDepartment);
        return ret;
    }
}
