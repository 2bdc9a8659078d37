package com.melvalor.android.internal;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

class ReservedAttributes {
    /**
     * Attribute keys the SDK writes itself, including ".item", ".itemAction", ".lineItem" and
     * ".order" from AnalyticsTracker. The set cannot be modified.
     */
    static final Set<String> RESERVED_KEYS = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            "timestamp",
            ".d",
            ".on",
            ".ov",
            ".an",
            ".av",
            ".mbv",
            ".s",
            "userId",
            "company",
            "action",
            ".ri",
            ".top",
            "_ak",
            "_ds",
            ".se",
            "_anon",
            ".anonId",
            ".aaId",
            ".testMessages",
            ".cStat",
            ".pv",
            ".item",
            ".itemAction",
            ".lineItem",
            ".order",
            ".review"
    )));
}
