package com.solretix.json;

import com.solretix.dependencies.internal.minidev.asm.FieldFilter;

public final class FieldFilterHolder {
    /**
     * One shared instance; the nested class declares no members of its own.
     */
    public static final PassThroughFieldFilter PASS_THROUGH_FILTER = new PassThroughFieldFilter();

    public static final class PassThroughFieldFilter implements FieldFilter {
    }
}
