package com.fennora.core.database;

import java.util.HashMap;
import java.util.Map;

/**
 * Subclasses fill columnMap per class so that logical column names can be renamed for each mapped
 * type.
 */
public abstract class ColumnMapper<T extends ColumnMapper> {

    private final Map<Class<?>, Map<String, String>> columnMap = new HashMap<>();

    protected ColumnMapper() {
        // don't allow direct instantiation
    }

    /**
     * A null class, an unmapped class or an unmapped name each return columnName unchanged.
     */
    public String getActualColumnName(final Class<?> clazz, final String columnName) {
        String actualColumnName = columnName;
        if (clazz != null) {
            final Map<String, String> columnNames = columnMap.get(clazz);
            if (columnNames != null) {
                final String mappedColumnName = columnNames.get(columnName);
                if (mappedColumnName != null) {
                    actualColumnName = mappedColumnName;
                }
            }
        }
        return actualColumnName;
    }
}
