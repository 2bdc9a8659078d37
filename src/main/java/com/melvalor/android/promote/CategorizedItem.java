package com.melvalor.android.promote;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvalor.android.internal.util.JSONUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * An item with categories.
 */
public abstract class CategorizedItem extends Item {

    /**
     * A list of Categories associated with the item.
     */
    @Nullable
    public List<Category> categories;

    CategorizedItem(@NonNull String id) {
        super(id);
    }

    @Override
    void setFieldsFromJson(@NonNull JSONObject json) {
        super.setFieldsFromJson(json);
        categories = null;
        JSONArray categoriesJSON = JSONUtil.getObjectJSONArray(json, "categories");
        List<Category> categoriesList = new ArrayList<>();
        if (categoriesJSON != null) {
            for (int i = 0; i < categoriesJSON.length(); i++) {
                Category category = (Category) Item.getItemFromJSONObject(JSONUtil.getArrayJSONObject(categoriesJSON, i));
                if (category != null) categoriesList.add(category);
            }
            if (categoriesList.size() > 0) categories = categoriesList;
        }
    }

    @Override
    @Nullable
    public JSONObject toJSONObject() {
        JSONObject ret = super.toJSONObject();
        if (ret == null) return null;
        // A null list writes no field. Null entries and entries whose toJSONObject returns null
        // are skipped.
        if (categories != null) {
            JSONArray itemCategories = new JSONArray();
            for (Category c : new ArrayList<>(categories)) { // Iterate over a copy
                if (c == null) continue;
                JSONObject cJSON = c.toJSONObject();
                if (cJSON != null) JSONUtil.putArrayValue(itemCategories, cJSON, true);
            }
            // Omit the field when no category could be serialized
            if (itemCategories.length() > 0) JSONUtil.putObjectValue(ret, "categories", itemCategories);
        }

        return ret;
    }
}
