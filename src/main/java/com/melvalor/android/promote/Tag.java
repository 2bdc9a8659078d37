package com.melvalor.android.promote;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvalor.android.internal.util.JSONUtil;
import com.melvalor.android.internal.util.MelvalorLogger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.json.JSONObject;

/**
 * Identifies a single category classification for an item. For example, "Men", "Women", "Suit",
 * "Halter" or "Dresses" might all be valid tags to be sent with an item.
 */
@SuppressWarnings("unused")
public class Tag extends Item {
    /**
     * A string identifies a general type of classification. The value must be one of the types in
     * {@link Tag.Type} for this item to be sent to the server.
     */
    @NonNull
    public String tagType;

    /**
     * An unknown tagType is logged and still stored, and toJSONObject later returns null for it.
     */
    public Tag(@NonNull String id, @NonNull String tagType) {
        super(id);
        if (isTypeInvalid(tagType)) {
            Exception e = new IllegalArgumentException();
            MelvalorLogger.log(MelvalorLogger.ERROR, Item.TAG, e,
                    "Created Tag with invalid field: tagType must be one of the specified Tag.Type values");
        }
        this.tagType = tagType;
    }

    /**
     * Returns null if tag cannot be constructed.
     */
    @Nullable
    public static Tag fromJSONObject(@NonNull JSONObject json, @NonNull String id) {
        // The type is checked before construction, so an unknown type from the server returns null
        // without the constructor logging.
        String tagType = JSONUtil.getObjectString(json, "tagType");
        if (isTypeInvalid(tagType)) return null;

        Tag tag = new Tag(id, tagType);
        tag.setFieldsFromJson(json);
        return tag;
    }

    /**
     * Only the eight Type constants pass. The match is exact and case-sensitive, so "brand" is
     * invalid.
     */
    private static boolean isTypeInvalid(@NonNull String type) {
        // A switch on a null String throws NullPointerException, so null must be rejected first
        // despite the annotation.
        if (type == null)
            return true;

        switch (type) {
            case Type.ItemClass:
            case Type.Size:
            case Type.Brand:
            case Type.Style:
            case Type.Keyword:
            case Type.ContentClass:
            case Type.Author:
            case Type.Gender:
                return false;
            default:
                return true;
        }
    }

    /**
     * Strings that are used by compiler and not run-time code.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        String ItemClass = "ItemClass";
        String Size = "Size";
        String Brand = "Brand";
        String Style = "Style";
        String Keyword = "Keyword";
        String ContentClass = "ContentClass";
        String Author = "Author";
        String Gender = "Gender";
    }

    @Override
    @Nullable
    public JSONObject toJSONObject() {
        // The type is checked before the base class serializes, so an invalid tag does no other
        // work before being dropped.
        if (isTypeInvalid(this.tagType)) {
            MelvalorLogger.log(MelvalorLogger.ERROR, Item.TAG, null,
                    "Dropping Tag before sending to server: tagType is invalid or null");
            return null;
        }

        JSONObject json = super.toJSONObject();
        // The base class can reject the item too, and then the tag is dropped.
        if (json == null) {
            return null;
        }

        JSONUtil.putObjectValue(json, "tagType", this.tagType);
        return json;
    }
}
