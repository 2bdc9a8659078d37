package com.melvalor.android.promote;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvalor.android.internal.util.JSONUtil;
import com.melvalor.android.internal.util.MelvalorLogger;
import com.melvalor.android.internal.util.StringUtil;

import java.util.Date;

import org.json.JSONObject;

public class Review {
    /**
     * An identifier for the item. This should not be null or empty.
     */
    @NonNull
    public String itemId;
    /**
     * Indicates when a review was left.
     */
    @Nullable
    public Date date;
    /**
     * An integer rating value.
     */
    @Nullable
    @IntRange(from = 1, to = 100)
    public Integer rating;
    /**
     * Short version of the review.
     */
    @Nullable
    public String title;
    /**
     * Longer version of the review.
     */
    @Nullable
    public String content;
    /**
     * The name of the reviewer.
     */
    @Nullable
    public String userDisplayName;
    /**
     * Indicates whether this reviewer has purchased this product.
     */
    @Nullable
    public Boolean purchased;


    /**
     * An empty or null itemId is only logged and still stored. toJSONObject later drops such a
     * review.
     */
    public Review(@NonNull String itemId,
                  @Nullable Date date,
                  @Nullable @IntRange(from = 1, to = 100) Integer rating,
                  @Nullable String title,
                  @Nullable Boolean purchased) {
        if (!StringUtil.hasLength(itemId)) {
            Exception e = new IllegalArgumentException();
            MelvalorLogger.log(MelvalorLogger.ERROR, "Review", e,
                    "Review created with invalid field: itemId is null or empty.");
        }
        this.itemId = itemId;
        this.date = date;
        this.rating = rating;
        this.title = title;
        this.purchased = purchased;
    }

    @Nullable
    public static Review fromJSONObject(@NonNull JSONObject json) {
        if (json == null) return null;
        String itemId = JSONUtil.getObjectString(json, "itemId");
        // Unlike the constructor, parsing returns null here instead of building a review that
        // could never be sent.
        if (!StringUtil.hasLength(itemId))
            return null;

        Date date = null;
        // The date is carried as epoch milliseconds. For example, 1500 becomes a Date 1.5 seconds
        // after the epoch.
        Long epochMillis = JSONUtil.getObjectLong(json, "date");
        if (epochMillis != null)
            date = new Date(epochMillis);

        // The 1 to 100 range in the annotation is not checked when parsing.
        Integer rating = JSONUtil.getObjectInt(json, "rating");
        String title = JSONUtil.getObjectString(json, "title");
        Boolean purchased = JSONUtil.getObjectBoolean(json, "purchased");

        Review review = new Review(itemId, date, rating, title, purchased);
        review.content = JSONUtil.getObjectString(json, "content");
        review.userDisplayName = JSONUtil.getObjectString(json, "userDisplayName");

        return review;
    }

    @Nullable
    public JSONObject toJSONObject() {
        // Returns null, so the caller sends nothing for a review without an itemId.
        if (!StringUtil.hasLength(this.itemId)) {
            MelvalorLogger.log(MelvalorLogger.ERROR, "Review", null,
                    "Dropping Review before sending to server: itemId is null or empty.");
            return null;
        }

        JSONObject json = new JSONObject();
        JSONUtil.putObjectValue(json, "itemId", this.itemId);
        // A null date leaves the key out entirely.
        if (this.date != null)
            JSONUtil.putObjectValue(json, "date", this.date.getTime());
        JSONUtil.putObjectValue(json, "rating", this.rating);
        // Only title and content are passed through truncate, keyed by field name. The other
        // strings are sent as they are.
        JSONUtil.putObjectValue(json, "title", StringUtil.truncate("title", this.title));
        JSONUtil.putObjectValue(json, "content", StringUtil.truncate("content", this.content));
        JSONUtil.putObjectValue(json, "userDisplayName", this.userDisplayName);
        JSONUtil.putObjectValue(json, "purchased", this.purchased);
        return json;
    }
}
