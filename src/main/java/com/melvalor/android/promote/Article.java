package com.melvalor.android.promote;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvalor.android.internal.util.JSONUtil;
import com.melvalor.android.internal.util.StringUtil;

import java.util.Date;

import org.json.JSONObject;

/**
 * An extension of {@link CategorizedItem} representing an article type.
 */
public class Article extends CategorizedItem {

    /**
     * The date the item was last modified.
     */
    @Nullable
    public Date modifiedDate;

    /**
     * A short description of the item.
     */
    @Nullable
    public String subTitle;

    public Article(@NonNull String id) {
        super(id);
    }

    /**
     * Common fields come from setFieldsFromJson. The JSON key is lowercase "subtitle" while the
     * field is subTitle, and modifiedDate is epoch milliseconds.
     */
    @Nullable
    public static Article fromJSONObject(@NonNull JSONObject json, @NonNull String id) {
        Article ret = new Article(id);
        ret.setFieldsFromJson(json);
        Long modifiedDate = JSONUtil.getObjectLong(json, "modifiedDate");
        ret.modifiedDate = modifiedDate == null ? null : new Date(modifiedDate);
        ret.subTitle = JSONUtil.getObjectString(json, "subtitle");
        return ret;
    }

    @Override
    @Nullable
    public JSONObject toJSONObject() {
        JSONObject ret = super.toJSONObject();
        // Null when the base class drops the item, for an empty id or an unknown class.
        if (ret == null) return null;
        JSONUtil.putObjectValue(ret, "modifiedDate", modifiedDate == null? null : modifiedDate.getTime());
        // The subtitle is cut to 1024 characters. The key must stay "subtitle" to match
        // fromJSONObject.
        JSONUtil.putObjectValue(ret, "subtitle", StringUtil.truncate("subTitle", subTitle));
        return ret;
    }
}
