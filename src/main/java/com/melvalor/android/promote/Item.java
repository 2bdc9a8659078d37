package com.melvalor.android.promote;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvalor.android.internal.util.MelvalorLogger;
import com.melvalor.android.internal.util.JSONUtil;
import com.melvalor.android.internal.util.StringUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A promoted item.
 */
public abstract class Item {

    static final String TAG = "Item";

    /**
     * An ID that uniquely identifies the item.
     */
    @NonNull
    public String id;

    /**
     * The name of the item.
     */
    @Nullable
    public String name;

    /**
     * A description of the item.
     */
    @Nullable
    public String description;

    /**
     * The url of the item.
     */
    @Nullable
    public String url;

    /**
     * The url of the image associated with the item.
     */
    @Nullable
    public String imageUrl;

    /**
     * The date the item was published on the page.
     */
    @Nullable
    public Date published;

    /**
     * The expiration date of the item.
     */
    @Nullable
    public Date expiration;

    /**
     * The location associated with the item.
     */
    @Nullable
    public Location location;

    /**
     * The rating associated with the item.
     */
    @Nullable
    public Double rating;

    /**
     * The number of ratings associated with the item.
     */
    @IntRange(from = 0L)
    @Nullable
    public Integer numRatings;

    /**
     * A list of {@link Tag}s associated with the item.
     */
    @Nullable
    public List<Tag> tags;

    /**
     * The promotion state of the item ("Prioritized" or "Excluded").
     */
    @Nullable
    public String promotionState;

    /**
     * Creates an item with the given id; a null or empty id is logged as invalid.
     */
    Item(@NonNull String id) {
        // Does not throw. It logs with an exception for the stack trace and still stores the id;
        // toJSONObject later drops an item with an empty id.
        if (!StringUtil.hasLength(id)) {
            IllegalArgumentException e = new IllegalArgumentException();
            MelvalorLogger.log(MelvalorLogger.ERROR, TAG, e,
                getClass().getSimpleName(), " is invalid: id is null or empty. Set id to a valid value to fix."
            );
        }
        this.id = id;
    }

    @Nullable
    public static Item fromJSONString(@NonNull String itemJSONString) {
        return getItemFromJSONObject(JSONUtil.parseJSONObject(itemJSONString));
    }

    @Nullable
    static Item getItemFromJSONObject(@NonNull JSONObject itemJSON) {
        Item ret;
        if (itemJSON == null) {
            MelvalorLogger.log(MelvalorLogger.WARN, TAG, null, "from JSON, json null");
            ret = null;
        } else {
            String id = JSONUtil.getObjectString(itemJSON, "_id");
            if (!StringUtil.hasLength(id)) {
                MelvalorLogger.log(MelvalorLogger.WARN, TAG, null, "from JSON, missing or empty id");
                ret = null;
            } else {
                String type = JSONUtil.getObjectString(itemJSON, "type");
                // Switching on a null String throws NullPointerException, so a missing type is
                // mapped to "" and falls to default.
                switch (type == null ? "" : type) {
                    case "a": ret = Article.fromJSONObject(itemJSON, id); break;
                    case "b": ret = Blog.fromJSONObject(itemJSON, id); break;
                    case "c": ret = Category.fromJSONObject(itemJSON, id); break;
                    case "p": ret = Product.fromJSONObject(itemJSON, id); break;
                    case "t": ret = Tag.fromJSONObject(itemJSON, id); break;
                    default: ret = null;
                }
                if (ret == null) MelvalorLogger.log(MelvalorLogger.WARN, TAG, null, "from JSON, invalid item type ", type);
            }
        }
        return ret;
    }

    /**
     * promotionState is assigned only for the two accepted values, so any other value keeps the
     * previous one. tags, by contrast, is reset to null.
     */
    void setFieldsFromJson(JSONObject json) {
        name = JSONUtil.getObjectString(json, "name");
        description = JSONUtil.getObjectString(json, "description");
        url = JSONUtil.getObjectString(json, "url");
        imageUrl = JSONUtil.getObjectString(json, "imageUrl");
        location = Location.fromJSONObject(JSONUtil.getObjectJSONObject(json, "location"));
        rating = JSONUtil.getObjectDouble(json, "rating");
        numRatings = JSONUtil.getObjectInt(json, "numRatings");
        Long published = JSONUtil.getObjectLong(json, "published");
        this.published = published == null ? null : new Date(published);
        Long expiration = JSONUtil.getObjectLong(json, "expiration");
        this.expiration = expiration == null ? null : new Date(expiration);
        String promotionState = JSONUtil.getObjectString(json, "promotionState");
        if (promotionState != null && (promotionState.equals("Prioritized") || promotionState.equals("Excluded"))) {
            this.promotionState = promotionState;
        }
        tags = null;
        JSONArray tagsJSON = JSONUtil.getObjectJSONArray(json, "tags");
        List<Tag> tagsList = new ArrayList<>();
        if (tagsJSON != null) {
            // Entries that are not valid items are skipped, and an array with no valid tag leaves
            // tags null.
            for (int i = 0; i < tagsJSON.length(); i++) {
                Tag tag = (Tag) getItemFromJSONObject(JSONUtil.getArrayJSONObject(tagsJSON, i));
                if (tag != null) tagsList.add(tag);
            }
            if (tagsList.size() > 0) tags = tagsList;
        }
    }

    @Nullable
    public JSONObject toJSONObject() {
        if (!StringUtil.hasLength(id)) {
            MelvalorLogger.log(MelvalorLogger.ERROR, TAG, null,
                "Dropping ", getClass().getSimpleName(), " before sending to server: id is null or empty."
            );
            return null;
        }

        JSONObject ret;
        String type;
        // Keyed on the simple class name. A renamed class or any other subclass gets null, so this
        // mapping must stay in step with the parser's codes.
        switch (getClass().getSimpleName()) {
            case "Product": type = "p"; break;
            case "Article": type = "a"; break;
            case "Category": type = "c"; break;
            case "Blog": type = "b"; break;
            case "Tag": type = "t"; break;
            default: {
                MelvalorLogger.log(MelvalorLogger.ERROR, TAG, null,
                    "toJSONObject failed, unknown Item class: ", getClass().getSimpleName()
                );
                return null;
            }
        }

        ret = new JSONObject();
        JSONUtil.putObjectValue(ret, "type", type);
        JSONUtil.putObjectValue(ret, "_id", id);
        // Only name and description are cut to 1024 characters; url and imageUrl are sent whole.
        JSONUtil.putObjectValue(ret, "name", StringUtil.truncate("name", name));
        JSONUtil.putObjectValue(ret, "description", StringUtil.truncate("description", description));
        JSONUtil.putObjectValue(ret, "url", url);
        JSONUtil.putObjectValue(ret, "imageUrl", imageUrl);
        // Dates go out as epoch milliseconds, the form setFieldsFromJson reads back.
        if (published != null) JSONUtil.putObjectValue(ret, "published", this.published.getTime());
        if (expiration != null) JSONUtil.putObjectValue(ret, "expiration", this.expiration.getTime());
        if (location != null) JSONUtil.putObjectValue(ret, "location", this.location.toJSONObject());
        JSONUtil.putObjectValue(ret, "rating", rating);
        JSONUtil.putObjectValue(ret, "numRatings", numRatings);
        if (tags != null) {
            JSONArray itemTags = new JSONArray();
            for (Tag t : new ArrayList<>(tags)) { // Iterate over a copy
                if (t == null) continue;
                JSONObject tJSON = t.toJSONObject();
                if (tJSON != null) JSONUtil.putArrayValue(itemTags, tJSON, true);
            }
            // Omit the field when no tag could be serialized
            if (itemTags.length() > 0) JSONUtil.putObjectValue(ret, "tags", itemTags);
        }
        // Checked again because the field is public and can be set to any string; other values are
        // left out.
        if (promotionState != null && (promotionState.equals("Excluded") || promotionState.equals("Prioritized"))) {
            JSONUtil.putObjectValue(ret, "promotionState", promotionState);
        }

        return ret;
    }
}
