package com.melvalor.android.promote;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvalor.android.internal.util.JSONUtil;
import com.melvalor.android.internal.util.StringUtil;

import java.util.Date;

import org.json.JSONObject;

/**
 * An extension of {@link CategorizedItem} representing a blog type.
 */
public class Blog extends CategorizedItem {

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

    public Blog(@NonNull String id) {
        super(id);
    }

    /**
     * Shared fields come from setFieldsFromJson. modifiedDate is read as epoch milliseconds, and
     * "subtitle" fills subTitle.
     */
    @Nullable
    public static Blog fromJSONObject(@NonNull JSONObject json, @NonNull String id) {
        Blog ret = new Blog(id);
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
        // The base class returns null for an empty id or an unknown class; that result is passed
        // on.
        if (ret == null) return null;
        JSONUtil.putObjectValue(ret, "modifiedDate", modifiedDate == null? null : modifiedDate.getTime());
        // Cut to 1024 characters, under the same "subtitle" key the parser reads.
        JSONUtil.putObjectValue(ret, "subtitle", StringUtil.truncate("subTitle", subTitle));
        return ret;
    }
}
