package com.fennora.core.database;

import android.database.Cursor;

import java.util.HashMap;
import java.util.Map;

public class CursorMapper extends ColumnMapper<CursorMapper> {

    private final Cursor cursor;
    private final Map<String, Integer> columnIndexMap = new HashMap<>();

    /**
     * This stays null unless it is set, so lookups use the plain column names.
     */
    private Class<?> clazz;

    public CursorMapper(final Cursor cursor) {
        this.cursor = cursor;
    }

    private int getColumnIndex(final String column) {
        final String actualColumn = getActualColumnName(clazz, column);
        // Misses are cached too, so a missing column (-1) is looked up in the cursor only once.
        final Integer idxBoxed = columnIndexMap.get(actualColumn);
        if (idxBoxed != null) {
            return idxBoxed.intValue();
        } else {
            final int idx = cursor.getColumnIndex(actualColumn);
            columnIndexMap.put(actualColumn, idx);
            return idx;
        }
    }

    public Boolean getBoolean(final String column) {
        final int value = getInt(column);
        // A missing column reads as 0 and so gives false, never null.
        return (value != 0);
    }

    public int getInt(final String column) {
        final int idx = getColumnIndex(column);
        // A negative index means the cursor has no such column; 0 is returned instead of throwing.
        if (idx >= 0) {
            return cursor.getInt(idx);
        }
        return 0;
    }

    public String getString(final String column) {
        final int idx = getColumnIndex(column);
        if (idx >= 0) {
            return cursor.getString(idx);
        }
        // A missing column gives null, the same as a SQL NULL value.
        return null;
    }

}
